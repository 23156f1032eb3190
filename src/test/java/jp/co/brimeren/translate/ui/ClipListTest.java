/*
 * Covers the clip list screen. clips is a seeding helper shared with ClipEditTest that saves each
 * original through saveWithClip. open builds the activity and drains the main looper, and shown
 * reads the originals back from the ListView adapter. Searching sets the query without submitting
 * it, then polls with ServiceRule.await until the adapter holds the expected count, because
 * filtering finishes later on the looper. menu is reused by other tests to read the toolbar's menu
 * after pending work has run.
 */
package jp.co.brimeren.translate.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;

import com.google.android.gms.analytics.GoogleAnalytics;

import jp.co.brimeren.translate.R;
import jp.co.brimeren.translate.database.Translations;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ClipListTest {

    static void clips(String... originals) {
        for (String original : originals) {
            Translations t = new Translations();
            t.originalText = original;
            // Gives each clip a translation that differs from its original, for example apple
            // becomes APPLE (en), so searches can tell which field matched.
            t.translationText = original.toUpperCase() + " (en)";
            t.saveWithClip();
        }
    }

    private static ClipListActivity open() {
        ClipListActivity activity = Robolectric.buildActivity(ClipListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> shown(ClipListActivity activity) {
        List<String> originals = new ArrayList<>();
        for (int i = 0; i < activity.listView.getAdapter().getCount(); i++) {
            originals.add(((Translations) activity.listView.getAdapter().getItem(i)).originalText);
        }
        return originals;
    }

    private static List<String> search(ClipListActivity activity, String query, int expected) {
        activity.searchView.setQuery(query, false);
        // The expected count is only the stopping condition: if it is never reached, await gives
        // up after ten seconds and the returned list shows what was actually there.
        ServiceRule.await(() -> activity.listView.getAdapter().getCount() == expected);
        return shown(activity);
    }

    static Menu menu(BaseActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void listsClipsHighestPriorityFirstWithItsMenu() {
        clips("apple", "banana", "cherry");
        ClipListActivity activity = open();

        // Later saves get higher priority, so the newest clip is listed first.
        assertEquals(List.of("cherry", "banana", "apple"), shown(activity));
        assertNotNull(menu(activity).findItem(R.id.menu_edit));
        boolean viewSent = false;
        // Looks for a hit whose &ec is Clip, whose &ea is View and whose &el is 3, the number of
        // clips listed.
        for (Map<String, String> hit : GoogleAnalytics.getInstance(activity).getHits()) {
            viewSent |= "Clip".equals(hit.get("&ec")) && "View".equals(hit.get("&ea")) && "3".equals(hit.get("&el"));
        }
        assertTrue(viewSent);
    }

    @Test
    public void searchMatchesEitherTextIgnoringCase() {
        clips("apple", "banana", "cherry");
        ClipListActivity activity = open();

        // BaN matches banana's original regardless of case.
        assertEquals(List.of("banana"), search(activity, "BaN", 1));
        // rry (e matches only CHERRY (en), which shows that the translation text is searched too,
        // also ignoring case.
        assertEquals(List.of("cherry"), search(activity, "rry (e", 1));
        assertEquals(List.of(), search(activity, "kiwi", 0));
        // When nothing matches, the empty text switches to the search wording rather than the
        // no-clips wording.
        assertEquals(activity.getString(R.string.search_empty), activity.emptyText.getText().toString());
        // An empty query restores the full list of three.
        assertEquals(3, search(activity, "", 3).size());
    }

    @Test
    public void noClipsShowsTheEmptyTextAndNoMenu() {
        ClipListActivity activity = open();

        assertEquals(activity.getString(R.string.clip_empty), activity.emptyText.getText().toString());
        assertEquals(View.GONE, activity.searchView.getVisibility());
        // With no clips, the delete-all item is left out of the menu entirely, not merely hidden.
        assertNull(menu(activity).findItem(R.id.menu_delete_all));
    }

    @Test
    public void deleteAllAsksThenDeletesHiddenClipsTooAndCloses() {
        clips("apple", "banana");
        ClipListActivity activity = open();
        // Narrowing the list to apple first shows that deletion also covers clips the filter
        // hides: banana is removed as well.
        search(activity, "apple", 1);

        activity.onOptionsItemSelected(menu(activity).findItem(R.id.menu_delete_all));
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(Translations.findAllOrderedByPriority().isEmpty());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAClipOpensItOnTheTranslateScreen() {
        clips("apple", "banana");
        ClipListActivity activity = open();
        // With two clips the list reads banana, apple, so position 1 is apple.
        activity.listView.performItemClick(null, 1, 1);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TranslationActivity.class.getName(), started.getComponent().getClassName());
        // The started intent carries the clip's id under translation_id, and it is compared with
        // the second clip in priority order.
        assertEquals(Translations.findAllOrderedByPriority().get(1).getId(),
                started.getSerializableExtra("translation_id"));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
