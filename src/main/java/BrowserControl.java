/*
 * Chooses a launcher command by operating system and passes the URL to it as its own array
 * element, so no shell splits the URL on spaces.
 */
import java.io.IOException;

/**
 * Shows a URL in the system's web browser.
 **/
public class BrowserControl {

  /**
   * Starts the browser on the URL without waiting for it: rundll32 on Windows, xdg-open
   * elsewhere. A browser that can't be started gets a message.
   *
   * @param  url  the URL to show
   **/
  public static void displayURL(String url) {
    String[] cmd;
    if (System.getProperty("os.name").startsWith("Windows"))
      cmd = new String[] {"rundll32", "url.dll,FileProtocolHandler", url};
    else
      cmd = new String[] {"xdg-open", url};
    try {
      // exec returns as soon as the process starts, and the Process it returns is dropped.
      Runtime.getRuntime().exec(cmd);
    } catch(IOException e) {
      // The failure is only printed, so displayURL returns normally whether or not a browser came
      // up.
      System.out.println("Could not start the web browser for " + url + " - " + e.getMessage());
    }
  }
}
