import java.awt.Image;
import java.awt.Toolkit;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A simple class to load an image file from a resource path
 * and return an Image object.
 * The toolkit is also retrieved and made available.<br/>
 * Use :
<pre>
    Image ima = ImageLoader.getImage("/i18n/a.gif");
    Toolkit tkt = ImageLoader.getToolkit();
</pre>
 *
**/
public class ImageLoader {

  /**
   * Exists only so static code can call getClass() for resource lookup.
   */
  private static ImageLoader loader = new ImageLoader();
  private static Toolkit tkt;

  private ImageLoader () {}

  /**
   * Gets an image from a resource path.
   *
   * @param path E.g. <code>/i18n/folder.gif</code>.  Note must start with '/'
   *
   * @return the image, or null if reading failed.
   */
  public static Image getImage(String path) {

    // Set on each call, so getToolkit returns null before the first getImage.
    tkt = Toolkit.getDefaultToolkit();

    try {
      // loader is static, must be in order to make this static.
      InputStream fin = loader.getClass().getResourceAsStream(path);
      if (fin == null)
        return null;

      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[1024];
      int sz;
      // Buffers the whole resource, since createImage(byte[]) takes the complete encoded data.
      while((sz=fin.read(buf,0,buf.length))>-1) {
        out.write(buf,0,sz);
      }
      out.close();

      fin.close();

      return tkt.createImage(out.toByteArray());

    } catch(IOException e) {
      debug(e.getMessage());
    }
    return null;
  }

  public static Toolkit getToolkit() {
    return tkt;
  }

  private static void debug(String s) {
    System.out.println(s);
  }
}
