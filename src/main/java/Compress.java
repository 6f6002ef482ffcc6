import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
*  Compress a search index file using ZIP.
**/

public class Compress {

	/**
	 * Use ZipOutputStream to compress specified file, and then delete the original file.
	 *
	 * @param  file  the full path name of the file
	 * @param  entry  a short name describing the file (used only inside the ZipFile)
	 **/
  public static void zipFile(String file, String entry) throws IOException {
    FileInputStream in = new FileInputStream(file);
    // The archive is file + ".zip" and holds one entry named entry.
    ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file + ".zip"));
    out.putNextEntry(new ZipEntry(entry));

    byte[] buf = new byte[4096];
    int len;
    while ((len = in.read(buf)) != -1) {
      out.write(buf, 0, len);
    }

    in.close();
    out.closeEntry();
    // Closing writes the zip directory, so the original is deleted only afterwards; the result of
    // delete is not checked.
    out.close();

    // delete the original file (which is not zipped)
    new File(file).delete();
  }
}
