/*
 * Starts the stub RC server as a child process on a free port, runs GoogleTest.main against it,
 * then compares the commands the stub echoed to its stdout with the expected search sequence.
 */
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import org.junit.Test;

public class GoogleTestTest {
  @Test(timeout = 60000)
  public void mainRunsTheSearchThroughTheRcServer() throws Exception {
    // Port 0 lets the OS pick a free port; closing it frees that port for the child to bind.
    ServerSocket socket = new ServerSocket(0);
    String port = "" + socket.getLocalPort(), lines = "";
    socket.close();
    Process server = new ProcessBuilder("java", "stubs/RcServer.java", port, "Bromine").start();
    BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream()));
    // Blocks on the stub's "Listening" line so that main connects only after the server has
    // started.
    out.readLine();
    GoogleTest.main(new String[] {"localhost", port, "*firefox", "http://site", "n", "7", "42"});
    while (out.ready()) {
      lines += "\n" + out.readLine();
    }
    server.destroy();
    assertEquals("\ngetNewBrowserSession *firefox,n,7,42 http://site\nopen /\ntype q bromine"
        + "\nclick btnG\nwaitForPageToLoad 30000"
        + "\nclick link=Bromine - Wikipedia, the free encyclopedia\nwaitForPageToLoad 30000"
        + "\nisTextPresent Bromine\ntestComplete", lines);
  }
}
