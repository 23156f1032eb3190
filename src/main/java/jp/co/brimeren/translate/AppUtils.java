/*
 * Static helpers that the screens call with a Context: a check of the default locale's language,
 * and intents that open a URL, share plain text through a chooser, or start an animation on a
 * view.
 */
package jp.co.brimeren.translate;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.Locale;

public final class AppUtils {

    private AppUtils() {
    }

    public static boolean isJapanese() {
        // Compares language codes only, so any Japanese locale matches whatever its country, for
        // example ja_JP.
        return Locale.JAPANESE.getLanguage().equals(Locale.getDefault().getLanguage());
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Lets the user pick an app to send the text to. */
    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void applyStateListAnimator(View view, int animRes) {
        // Runs the animation resource once on the view through startAnimation; no state list
        // animator is set.
        view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), animRes));
    }
}
