import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Class to supply Internationalisation support.  setLang() should be called
 * from the control program and the get methods from the gui.
 * Translation files to <i>lang</i> are loaded as the resource
 * <tt><i>lang</i>.txt</tt> (in i18n.jar) where <i>lang</i> is the language code
 * ("en" for the default English).
 * Keyword/text pairs should be on a single line as
 * <pre>
 *   <tt><i>keyword</i> "<i>text</i>"</tt>
 * </pre>
 * where keywords can be one of
 * <ul>
 * 	<li>status</li>
 * 	<li>logNotFound</li>
 * 	<li>indexNotFound</li>
 * 	<li>searchStart</li>
 * 	<li>searchProg</li>
 * 	<li>searchDoneMax</li>
 * 	<li>searchDone</li>
 * 	<li>noResults</li>
 * 	<li>indexStart</li>
 * 	<li>indexProg</li>
 * 	<li>indexStatus</li>
 * 	<li>indexAbort</li>
 * 	<li>indexLog</li>
 * </ul>
 * There should be a getMethod for each keyword.
 *
**/
public class I18n {
	// singleton
	private static I18n i18n = new I18n();

	// text strings
	private static String status = "Status";
	private static String logNotFound = "Log file not found - no information about index file.";
	private static String indexNotFound = "Index file not found - will do spider search.";
	private static String searchStart = "Started searching.";
	private static String searchProg = "%n1 matches found, %n2 pages searched ...";
	private static String searchDone = "Done - %n1 matches found, %n2 pages searched.";
	private static String searchDoneMax = "%n1 matches found - stopping. %n2 pages searched.";
	private static String noResults = "No results were found for your search.";

	private static String indexStart = "Started indexing.";
	private static String indexProg = "Indexed %n pages.";
	private static String indexAbort = "Indexing aborted.";
	private static String indexStatus = "Done - indexed %n pages in total.";
  private static String indexLog = "Index file generated %s - containing %n pages.";

  /**
   * The single instance in i18n serves only as the getClass() target for loading resources.
   */
  private I18n() {
    // don't need to do anything here to initialize default English terms
  }

  /**
   * Loads specified language file <pre><i>lang</i>.txt</pre> and assigns the text.
   *
   * @param  lang  specified language code (<tt>en</tt> = default English)
   */
  public static void setLang(String lang) {
    // "en" in any case keeps the built-in English strings without reading a file.
    if (lang.equalsIgnoreCase("en")) {
      System.out.println("Default language selected - doing nothing.");
      return;
    }

    // The name has no leading '/', so it resolves against this class's package.
    InputStream fin = i18n.getClass().getResourceAsStream(lang + ".txt");
    if (fin == null) {
      System.out.println("Translation file " + lang + ".txt not found (in i18n.jar) - using default.");
      return;
    }

    String line;
    int start, end;
    String s;
    try {
      BufferedReader in = new BufferedReader(new InputStreamReader(fin, "UTF-8"));
      while((line = in.readLine())!=null) {
        if (!(line.startsWith("#"))) {
          // Text is taken between the first two double quotes, so it cannot contain one; a line
          // without a closing quote yields "Error".
          start = line.indexOf('\"')+1;
          end = line.indexOf('\"',start);
          if (start != -1 && end != -1)
            s = line.substring(start,end);
          else
            s = "Error";
          // Keywords match by prefix from column 0. searchDoneMax must be tested before
          // searchDone, because its lines also start with "searchDone". Keywords missing from the
          // file keep their current text.
          if (line.startsWith("status"))
            status = s;
          else if (line.startsWith("logNotFound"))
            logNotFound = s;
          else if (line.startsWith("indexNotFound"))
            indexNotFound = s;
          else if (line.startsWith("searchStart"))
            searchStart = s;
          else if (line.startsWith("searchProg"))
            searchProg = s;
          else if (line.startsWith("searchDoneMax"))
            searchDoneMax = s;
          else if (line.startsWith("searchDone"))
            searchDone = s;
          else if (line.startsWith("noResults"))
            noResults = s;
          else if (line.startsWith("indexStart"))
            indexStart = s;
          else if (line.startsWith("indexProg"))
            indexProg = s;
          else if (line.startsWith("indexAbort"))
            indexAbort = s;
          else if (line.startsWith("indexStatus"))
            indexStatus = s;
          else if (line.startsWith("indexLog"))
            indexLog = s;
          else
            System.out.println("Unknown translation keyword in string - " + line + " - in " + lang + ".txt.");
        }
      }
      in.close();
    } catch(IOException e) {
      // Strings assigned before the failure keep their translated values.
      System.out.println("Error reading translation file " + lang + ".txt (in i18n.jar).");
    }
  }

  public static String getStatus() {
    return status;
  }

  public static String getLogNotFound() {
    return logNotFound;
  }

  public static String getIndexNotFound() {
    return indexNotFound;
  }

  public static String getSearchStart() {
    return searchStart;
  }

  public static String getSearchProg(int hits, int total) {
    // %n1 takes the hit count and %n2 the page total. If a translation lacks one, an error is
    // printed and that placeholder is left as is.
    return replaceFirst(replaceFirst(searchProg,"%n1",Integer.toString(hits)),"%n2",Integer.toString(total));
  }

  public static String getSearchDone(int hits, int total) {
    return replaceFirst(replaceFirst(searchDone,"%n1",Integer.toString(hits)), "%n2",Integer.toString(total));
  }

  public static String getSearchDoneMax(int hits, int total) {
    return replaceFirst(replaceFirst(searchDoneMax,"%n1",Integer.toString(hits)),"%n2",Integer.toString(total));
  }

  public static String getNoResults() {
    return noResults;
  }

  public static String getIndexStart() {
    return indexStart;
  }

  public static String getIndexProg(int n) {
    // String.replaceFirst reads its arguments as regex and replacement patterns; "%n" and the
    // digits of an int contain no special characters, so they act literally.
    return indexProg.replaceFirst("%n",Integer.toString(n));
  }

  public static String getIndexStatus(int n) {
    return indexStatus.replaceFirst("%n",Integer.toString(n));
  }

  public static String getIndexAbort() {
    return indexAbort;
  }

  public static String getIndexLog(String indexFile, int total) {
    // %s takes the index file name and %n the page total.
    return replaceFirst(replaceFirst(indexLog, "%s", indexFile),"%n",Integer.toString(total));
  }

  /**
   * Replaces the first occurrence of <i>search</i> in <i>target</i> with <i>replace</i>,
   * without regular expressions.
   **/
  private static String replaceFirst(String target, String search, String replace) {
    // Replaces literally and only once, so "Indexed %n pages." with "%n" and "12" gives "Indexed
    // 12 pages."; a missing search string is reported and target returned unchanged.
    int index;
    String s = target;
    if ((index = s.indexOf(search)) != -1) {
      StringBuffer t = new StringBuffer(s.substring(0, index));
      t.append(replace).append(s.substring(index + search.length(), s.length()));
      s = t.toString();
    } else
      System.out.println("I18n.replaceFirst: Error - \"" + search + "\" not found in string \"" + target + "\".");
    return s;
  }
}
