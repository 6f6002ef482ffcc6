/*
 * Drives a real Applet against HouseSpiderStub, so each check passes through the Applet's own
 * delegation to its stub. setStub runs before each test with a fresh stub and captures what the
 * constructor prints while it parses the arguments.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.Applet;
import java.awt.Dimension;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.junit.Before;
import org.junit.Test;

/**
 * The stub set on a real applet, which reaches it as its AppletStub and AppletContext.
 */
public class HouseSpiderStubTest {
  private Applet applet = new Applet();
  private HouseSpiderStub stub;
  private String printed;

  @Before
  public void setStub() {
    // Three argument cases. "Width=400" shows that names match without regard to case. "lang="
    // with an empty value stays unset and prints nothing. "page" without '=' is reported as the
    // wrong format and stays unset.
    printed = Probe.printed(() -> stub = new HouseSpiderStub(new String[] {"Width=400", "lang=", "page"}, applet));
    applet.setStub(stub);
  }

  @Test
  public void runsTheAppletOnItsArguments() {
    assertEquals("400", applet.getParameter("WIDTH"));
    assertNull(applet.getParameter("lang"));
    assertFalse(printed.contains("lang"));
    assertNull(applet.getParameter("page"));
    assertTrue(printed.contains("Wrong format") && printed.contains("\"page\" is NOT set"));
    assertSame(stub, applet.getAppletContext());
    // The resize is passed on to the applet, so its size changes.
    stub.appletResize(300, 200);
    assertEquals(new Dimension(300, 200), applet.getSize());
  }

  @Test
  public void urlsRelativeToTheCodeBaseNameFilesInTheWorkingDirectory() throws Exception {
    // The code base maps to the working directory. The file is deleted in finally, so a failed
    // read leaves nothing behind.
    File file = new File(System.getProperty("user.dir"), "codebase-test.txt");
    Files.write(file.toPath(), "found".getBytes());
    try (InputStream in = new URL(applet.getCodeBase(), file.getName()).openStream()) {
      assertEquals("found", new String(in.readAllBytes()));
    } finally {
      file.delete();
    }
  }

  @Test
  public void servesImagesAndStatus() throws Exception {
    int[] icon = Probe.pixels(applet.getImage(getClass().getResource("/icon.gif")));
    // The transparent black pixel reads as 0, then opaque red, green and dark yellow.
    assertArrayEquals(new int[] {0, 0xffff0000, 0xff00ff00, 0xff404000}, icon);
    assertEquals("Ready" + System.lineSeparator(), Probe.printed(() -> applet.showStatus("Ready")));
    // An empty status prints nothing, not even a line separator.
    assertEquals("", Probe.printed(() -> applet.showStatus("")));
  }

  @Test
  public void showsDocumentsInTheWebBrowser() throws Exception {
    // The test expects browser.log to get one line per shown URL. It is deleted first, so lines
    // from earlier runs don't count.
    File log = new File("browser.log");
    log.delete();
    URL page = new URL(applet.getCodeBase(), "index.html");
    URL help = new URL(page, "help.html");
    applet.getAppletContext().showDocument(page);
    applet.getAppletContext().showDocument(help, "_blank");
    List<String> shown = Collections.emptyList();
    // Polls up to 100 times at 50 ms, about five seconds in all, because the browser starts
    // without being waited for.
    for (int i = 0; i < 100 && shown.size() < 2; i++) {
      Thread.sleep(50);
      if (log.exists())
        shown = Files.readAllLines(log.toPath());
    }
    // The URLs are compared as sets, since the two launches may finish in either order and the
    // "_blank" target shows the same URL.
    assertEquals(new HashSet<>(Arrays.asList(page.toString(), help.toString())), new HashSet<>(shown));
  }
}
