/*
 * Checks how clipped translations are saved, ordered and deleted. clip() saves a ja to en
 * Translations through saveWithClip, which also creates its Clips row. The tests then read the
 * clips back with findAllOrderedByPriority, which lists only clipped rows, highest priority first.
 */
package jp.co.brimeren.translate.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TranslationsTest {

    static Translations clip(String original) {
        Translations t = new Translations();
        t.originalText = original;
        // Distinct prefixes let the assertions tell the three text fields apart.
        t.translationText = "[en] " + original;
        t.retranslationText = "[ja] [en] " + original;
        t.fromLanguage = Languages.findByCode("ja");
        t.toLanguage = Languages.findByCode("en");
        // Saves the translation together with a linked Clips row.
        t.saveWithClip();
        return t;
    }

    @Test
    public void saveWithClipTakesTheNextPriorityAndIsListedFirst() {
        Translations plain = new Translations();
        plain.originalText = "not clipped";
        // A plain save() makes no clip, so this row must not show up in the list below.
        plain.save();
        Translations first = clip("one");
        Translations second = clip("two");

        // Priorities count up from 1 in save order: "one" gets 1 and "two" gets 2.
        assertEquals(1, first.clip.priority);
        assertEquals(2, second.clip.priority);
        assertNotNull(second.createdAt);

        List<Translations> clips = Translations.findAllOrderedByPriority();
        // Two rows, not three, because the unclipped one is left out; "two" has the higher
        // priority and comes first.
        assertEquals(2, clips.size());
        assertEquals(second.getId(), clips.get(0).getId());
        assertEquals("two", clips.get(0).originalText);
        assertEquals("[en] two", clips.get(0).translationText);
        assertEquals("en", clips.get(0).toLanguage.code);
        assertEquals(first.getId(), clips.get(1).getId());
    }

    @Test
    public void priorityWrittenLaterChangesTheOrder() {
        Translations first = clip("one");
        clip("two");
        // Raising "one" to 10, above the 2 of "two", moves it to the top, so the order comes from
        // the stored priority, not from the order of creation.
        first.clip.priority = 10;
        first.clip.save();

        assertEquals("one", Translations.findAllOrderedByPriority().get(0).originalText);
    }

    @Test
    public void deleteWithClipRemovesBothRows() {
        Translations t = clip("gone");
        // Taken before the delete, so the Clips row can still be looked up afterwards.
        long clipId = t.clip.getId();
        t.deleteWithClip();

        // load() returning null for both ids shows that both rows were removed, not just unlinked.
        assertNull(Translations.load(Translations.class, t.getId()));
        assertNull(Clips.load(Clips.class, clipId));
        assertTrue(Translations.findAllOrderedByPriority().isEmpty());
    }
}
