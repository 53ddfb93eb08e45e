// Stand-in for the RC server: it records and answers each command, running no browser; each
// page shows the text after the port.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;

public class RcServer {
  static int sessions;

  public static void main(String[] args) throws Exception {
    HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
    server.createContext("/selenium-server/driver/", exchange -> {
      var form = new HashMap<String, String>();
      String shown = "";
      for (String field : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
        String[] pair = field.split("=", 2);
        form.put(pair[0], URLDecoder.decode(pair[1], "UTF-8"));
        shown += pair[0].matches("[12]") ? " " + form.get(pair[0]) : "";
      }
      String cmd = form.get("cmd"), reply = "OK";
      if (cmd.equals("getNewBrowserSession")) {
        // Session ids here count up from 1, unlike the real server, which issues generated ids.
        reply = "OK," + ++sessions;
      } else if (cmd.startsWith("is")) {
        reply = "OK," + args[1].contains(form.get("1"));
      }
      System.out.println(cmd + shown);
      exchange.sendResponseHeaders(200, reply.length());
      exchange.getResponseBody().write(reply.getBytes());
      exchange.close();
    });
    server.start();
    System.out.println("Listening on port " + args[0]);
  }
}
