/*
 * Lets an applet run outside a browser by acting as both its AppletStub and its AppletContext. The
 * constructor turns command-line arguments into a parameter table keyed by lower-cased name, which
 * getParameter reads. Images and audio load directly from URLs, documents open through
 * BrowserControl, and status text goes to standard output.
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/* AppletStub */
public class HouseSpiderStub implements AppletStub, AppletContext {

	// Hash table that holds name/value pairs
	private Hashtable properties;
	private Applet stubApplet;
  
  // for debugging
  private static boolean DEBUG = false;

	public HouseSpiderStub(String[] arguments, Applet inst) {
		String name = null;

		stubApplet = inst;
		properties = new Hashtable();

		for (int i = 0; i < arguments.length; i++) {

			try {
				// For "title=Hello", the first token is "title". Switching the delimiter to a
				// quote returns "=Hello", and substring(1) drops the "=". An argument with no "="
				// throws NoSuchElementException, so it is reported and skipped.
				StringTokenizer tk = new StringTokenizer(arguments[i],"=");
				name = tk.nextToken().toLowerCase();
				String param = tk.nextToken("\"").substring(1);
				// A value that comes out empty is not stored, so getParameter returns null for it.
				if (!param.equals(""))
					properties.put(name,param);
			} catch (NoSuchElementException e) {
				System.out.println("Wrong format in argument list - should be \"<name>=<value>\".");
				System.out.println("-> \"" + name + "\" is NOT set.");
			}
		}
	}

	// AppletStub methods
	public void appletResize(int width, int height) {

		stubApplet.resize(width,height);

	}

	public URL getCodeBase() {
    URL u = null;
    try {
      // The code base is the current working directory. If the URL cannot be built, the exception
      // is swallowed and null is returned.
      u = new URL("file:///" + System.getProperty("user.dir") + "/");
    } catch(Exception e) {
    }
		return u;
	}

	public URL getDocumentBase() {
		return null;
	}

	public String getParameter(String name) {

		// Lower-casing matches the lower-cased keys stored by the constructor, so lookups ignore
		// case.
		return (String)properties.get(name.toLowerCase());
	}

	public boolean isActive() {

		return true;
	}

	// AppletContext methods

	public AppletContext getAppletContext() {

		return this;
	}

	public Applet getApplet(String name) {

		return null;
	}

	public Enumeration getApplets() {
		return Collections.enumeration(Collections.EMPTY_LIST);
	}

	public AudioClip getAudioClip(URL url) {
    if (DEBUG) System.out.println("getAudioClip: url=" + url);
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
    if (DEBUG) System.out.println("getImage: url=" + url);
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public void showDocument(URL url) {
    BrowserControl.displayURL(url.toString());
	}

	public void showDocument(URL url, String target) {
    BrowserControl.displayURL(url.toString());
	}

	public void showStatus(String status) {
		// Empty status strings are dropped so that blank lines are not printed.
		if (!status.equals("")) {
        System.out.println(status);
    }

	}

	public void setStream(String key, InputStream stream)
	{
	}

	public InputStream getStream(String key)
	{
    return null;
	}

	public Iterator getStreamKeys()
	{
    return null;
	}
}
