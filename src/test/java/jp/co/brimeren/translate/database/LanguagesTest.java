/*
 * Checks the shipped language rows against the database that BaseApplication opens under
 * Robolectric: the four codes in findAll order, each language's allowed targets, a known id, and
 * null for an unknown code. It also checks that AppPreferences reports ja to en before any choice
 * is made, and returns the languages that are set later.
 */
package jp.co.brimeren.translate.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import jp.co.brimeren.translate.BaseApplication;
import jp.co.brimeren.translate.support.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LanguagesTest {

    /**
     * Reduces the rows to their codes, so lists can be compared with equals.
     */
    private static List<String> codes(List<Languages> languages) {
        List<String> codes = new ArrayList<>();
        for (Languages language : languages) {
            codes.add(language.code);
        }
        return codes;
    }

    @Test
    public void shippedLanguagesAndTheirTargets() {
        assertEquals(List.of("ja", "en", "zh", "ko"), codes(Languages.findAll()));
        // ja targets the other three languages, while en targets only ja.
        assertEquals(List.of("en", "zh", "ko"), codes(Languages.findByCode("ja").getTargets()));
        assertEquals(List.of("ja"), codes(Languages.findByCode("en").getTargets()));
        assertEquals(Long.valueOf(3), Languages.findByCode("zh").getId());
        assertNull(Languages.findByCode("xx"));
    }

    @Test
    public void preferencesFallBackToRowsOneAndTwoThenKeepTheChoice() {
        AppPreferences preferences = ((BaseApplication) RuntimeEnvironment.getApplication()).appPreferences;
        assertEquals("ja", preferences.getFromLanguage().code);
        // These are the defaults that BaseApplication's preferences give on a fresh database.
        assertEquals("en", preferences.getToLanguage().code);

        preferences.setFromLanguage(Languages.findByCode("ko"));
        preferences.setToLanguage(Languages.findByCode("ja"));
        assertEquals("ko", preferences.getFromLanguage().code);
        assertEquals("ja", preferences.getToLanguage().code);
    }
}
