/*
 * Checks Compress.zipFile in a fresh temporary folder per test. The source file is replaced by an
 * archive at its path plus ".zip", which holds one entry under the given name.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CompressTest {
  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  @Test
  public void zipsTheFileIntoOneEntryAndDeletesIt() throws Exception {
    File file = dir.newFile("index.txt");
    byte[] data = "word 1 2\n".getBytes("UTF-8");
    Files.write(file.toPath(), data);
    Compress.zipFile(file.getPath(), "index");
    assertFalse(file.exists());
    try (ZipFile zip = new ZipFile(file.getPath() + ".zip")) {
      assertEquals(1, zip.size());
      // The entry's bytes must equal the original, so the content is stored unchanged.
      assertArrayEquals(data, zip.getInputStream(zip.getEntry("index")).readAllBytes());
    }
  }

  @Test
  public void aMissingFileThrowsAndWritesNothing() {
    String file = new File(dir.getRoot(), "missing.txt").getPath();
    assertThrows(IOException.class, () -> Compress.zipFile(file, "index"));
    // A missing input must not leave a partial archive behind.
    assertFalse(new File(file + ".zip").exists());
  }
}
