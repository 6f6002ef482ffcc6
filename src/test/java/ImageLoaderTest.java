/*
 * Checks that ImageLoader reads images by classpath resource path through the default toolkit, and
 * returns null rather than throwing for a path with no resource.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Toolkit;
import org.junit.Test;

public class ImageLoaderTest {
  @Test
  public void loadsAnImageFromAResourcePath() throws Exception {
    assertArrayEquals(new int[] {0, 0xffff0000, 0xff00ff00, 0xff404000}, Probe.pixels(ImageLoader.getImage("/icon.gif")));
    assertSame(Toolkit.getDefaultToolkit(), ImageLoader.getToolkit());
    assertNull(ImageLoader.getImage("/missing.gif"));
  }
}
