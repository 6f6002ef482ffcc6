/*
 * Runs an applet's startup outside a browser by giving a plain Applet a HouseSpiderStub built from
 * the command-line arguments. The stub must be set first, because getParameter, showStatus,
 * getAppletContext and getCodeBase on an Applet all go through its stub.
 */
import java.applet.Applet;
import java.net.URL;

/**
 * What an applet's own start does with this library, run outside a browser. Its name=value
 * arguments are the applet's parameters: lang picks the translation ("en" when there is none),
 * page the page shown in the web browser, relative to the code base.
 */
public class Example {
  public static void main(String[] args) throws Exception {
    Applet applet = new Applet();
    applet.setStub(new HouseSpiderStub(args, applet));

    String lang = applet.getParameter("lang");
    // The language is set before any text is fetched, because the I18n getters return the texts
    // that the last setLang loaded.
    I18n.setLang(lang == null ? "en" : lang);
    applet.showStatus(I18n.getStatus());
    applet.showStatus(I18n.getSearchStart());
    applet.showStatus(I18n.getSearchDone(3, 10));
    applet.showStatus(I18n.getIndexLog("index.zip", 10));

    String page = applet.getParameter("page");
    applet.getAppletContext().showDocument(new URL(applet.getCodeBase(), page == null ? "index.html" : page));
  }
}
