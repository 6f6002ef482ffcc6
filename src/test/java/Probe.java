/*
 * printed swaps System.out for an autoflushing buffer while the code runs and restores it in
 * finally, so code that throws can't leave output redirected. pixels waits up to five seconds for
 * the image to be produced.
 */
import static org.junit.Assert.assertTrue;

import java.awt.Image;
import java.awt.image.PixelGrabber;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Test helper: what code prints, and the pixels of an image.
 */
class Probe {
  static String printed(Runnable code) {
    PrintStream old = System.out;
    ByteArrayOutputStream buf = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buf, true));
    try {
      code.run();
    } finally {
      System.setOut(old);
    }
    // The buffered bytes are decoded with the platform default charset.
    return buf.toString();
  }

  /** The pixels in the default RGB model; fails when the image can't be produced. */
  static int[] pixels(Image image) throws InterruptedException {
    // A width and height of -1 grab the whole image at whatever size it has, and true requests the
    // default RGB model.
    PixelGrabber grabber = new PixelGrabber(image, 0, 0, -1, -1, true);
    assertTrue("image produced", grabber.grabPixels(5000));
    return (int[]) grabber.getPixels();
  }
}
