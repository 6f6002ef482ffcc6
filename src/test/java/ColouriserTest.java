/*
 * Checks Colouriser as an AWT image filter. recolour feeds an image's producer through the filter,
 * and Probe reads the result back as default-RGB pixels.
 */
import static org.junit.Assert.assertArrayEquals;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.FilteredImageSource;
import java.awt.image.MemoryImageSource;
import org.junit.Test;

public class ColouriserTest {
  private static int[] recolour(Image image, Colouriser colouriser) throws InterruptedException {
    // The filter only runs when Probe grabs the pixels, because image production is on demand.
    return Probe.pixels(Toolkit.getDefaultToolkit().createImage(new FilteredImageSource(image.getSource(), colouriser)));
  }

  @Test
  public void recoloursAPaletteIconWhoseTransparentColourIsBlack() throws Exception {
    Colouriser colouriser = new Colouriser();
    colouriser.setColours(0x336699, 0xff0000);
    // black (transparent), red, green, dark yellow
    int[] icon = recolour(ImageLoader.getImage("/icon.gif"), colouriser);
    // 0x404000 has r+g = 128, so it gets the midpoint of the two colours: (0x33+0xff)/2 = 0x99,
    // 0x66/2 = 0x33, 0x99/2 = 0x4c. Red and green sum to 255 and so turn white.
    assertArrayEquals(new int[] {0, 0xffffffff, 0xffffffff, 0xff99334c}, icon);
  }

  @Test
  public void mixesByRedAndGreenKeepingBlackAndAlpha() throws Exception {
    int[] rgb = {0xff800000, 0xff008000, 0xff404000, 0xff202000, 0xff7f8000, 0xff000000, 0x80404000, 0xff0000ff, 0xffffffff};
    Image image = Toolkit.getDefaultToolkit().createImage(new MemoryImageSource(rgb.length, 1, rgb, 0, rgb.length));
    int[] blackOnWhite = recolour(image, new Colouriser());
    // With the default colours, red 128 alone comes out black and green 128 alone comes out white.
    assertArrayEquals(new int[] {0xff000000, 0xffffffff}, new int[] {blackOnWhite[0], blackOnWhite[1]});

    Colouriser colouriser = new Colouriser();
    // Red 128 alone yields the second colour, 0xff0000, and green 128 alone yields the first,
    // 0x336699. Red weighs toward the second colour and green toward the first.
    colouriser.setColours(0x336699, 0xff0000);
    // r+g = 128 keeps the mix, 64 darkens it, 255 gives white, 0 (blue) black, over 255 white
    assertArrayEquals(new int[] {0xffff0000, 0xff336699, 0xff99334c, 0xff4d1a26, 0xffffffff, 0xff000000, 0x8099334c,
        0xff000000, 0xffffffff},
        recolour(image, colouriser));
  }
}
