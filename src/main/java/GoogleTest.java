/*
 * Drives a browser through a Selenium server to search for "bromine", follow the Wikipedia result
 * and check that the page mentions it. main calls setUp, testNew and tearDown in turn on one
 * instance, sharing the session that setUp creates.
 */
import com.thoughtworks.selenium.DefaultSelenium;
import com.thoughtworks.selenium.SeleneseTestCase;

/**
* Description : Functional Test Case 
*/
public class GoogleTest extends SeleneseTestCase {
 /**
  * Must run before testNew, as it creates and starts the shared session.
  */
 public void setUp(String host, int port, String brows, String sitetotest) throws Exception {
      selenium = new DefaultSelenium(host,port,brows,sitetotest);
        selenium.start();
        }

        public void testNew() throws Exception {
	  try{
		  selenium.open("/");
		  selenium.type("q", "bromine");
		  selenium.click("btnG");
		  selenium.waitForPageToLoad("30000");
		  selenium.click("link=Bromine - Wikipedia, the free encyclopedia");
		  selenium.waitForPageToLoad("30000");
		  verifyTrue(selenium.isTextPresent("Bromine"));
	} 
	catch(Exception ex)
           {
			// The session is stopped here because the rethrown exception skips the tearDown call
			// in main.
			tearDown();
			throw ex;
           }
        }

        public void tearDown() throws Exception {
        	selenium.stop();
		super.tearDown();
        }
	public static void main(String args[]){		
		try{
                	// Fewer than seven arguments throw here and end up wrapped at the catch below.
                	String host = args[0];
	                int port = Integer.parseInt(args[1]);
        	        String brows = args[2];
                	String sitetotest = args[3];
			String nodepath = args[4];
			String u_id = args[5];
			String t_id = args[6];
			// browser string carries node path and user/test ids along to the server
			String brows2 = brows+","+nodepath+","+u_id+","+t_id;
                	GoogleTest t = new GoogleTest();
	                t.setUp(host,port,brows2,sitetotest);
        	        t.testNew();
                	t.tearDown();


		}
		catch(Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}
}
