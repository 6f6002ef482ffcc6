/*
 * Checks that setLang loads a language's texts and reports on standard output what it did. It also
 * checks that the getters fill counts and file names into those texts.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * I18n keeps its texts in static fields, so the cases run in name order: English first.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class I18nTest {
  @Test
  public void a_englishKeepsTheBuiltInTextsAndFillsTheirPlaceholders() {
    // The upper-case "EN" still selects the built-in texts.
    assertTrue(Probe.printed(() -> I18n.setLang("EN")).contains("Default language selected"));
    assertEquals("3 matches found, 10 pages searched ...", I18n.getSearchProg(3, 10));
    assertEquals("Indexed 12 pages.", I18n.getIndexProg(12));
    assertEquals("Index file generated index.zip - containing 7 pages.", I18n.getIndexLog("index.zip", 7));
  }

  @Test
  public void b_aMissingTranslationKeepsTheTexts() {
    // A missing translation file, named by the language plus ".txt", is reported, and the texts
    // loaded before it stay in place.
    assertTrue(Probe.printed(() -> I18n.setLang("fr")).contains("fr.txt not found"));
    assertEquals("Status", I18n.getStatus());
  }

  @Test
  public void c_aTranslationReplacesTheTextsItNames() {
    // An unknown keyword in the translation is reported, but the rest of the file is still
    // applied.
    assertTrue(Probe.printed(() -> I18n.setLang("de")).contains("Unknown translation keyword in string - bogus"));
    assertEquals("Zustand", I18n.getStatus());
    assertEquals("Fertig - 3 Treffer, 10 Seiten.", I18n.getSearchDone(3, 10));
    assertEquals("3 Treffer - Stopp nach 10 Seiten.", I18n.getSearchDoneMax(3, 10));
    assertEquals("Indexdatei index.zip enthält 7 Seiten.", I18n.getIndexLog("index.zip", 7));
    // A text that the translation doesn't name keeps its English version.
    assertEquals("Started searching.", I18n.getSearchStart());
  }
}
