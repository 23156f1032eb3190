/*
 * Runs as a JUnit test so the app can be started under Robolectric. It starts a TranslationServer
 * on port 0, points TranslateClient at it through the system property, and launches the translate
 * screen with AppStartTest.launch. It then prints the toolbar title, the language pair, each text
 * box and the translate button. The server is stopped in finally, so a failed launch does not
 * leave it running.
 */
package jp.co.brimeren.translate.ui;

import android.view.View;
import android.widget.TextView;

import jp.co.brimeren.translate.api.TranslateClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import translationservice.TranslationServer;

/**
 * The app's start command (see README): starts the translation service stand-in, launches the app
 * through its launcher intent under Robolectric and prints what the translate screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        TranslationServer server = new TranslationServer(0).start();
        // Must be set before the launch so the client built by the app picks up this server's
        // address.
        System.setProperty(TranslateClient.BASE_URL_PROPERTY, server.getBaseUrl());
        try {
            TranslationActivity activity = AppStartTest.launch();
            android.support.v7.widget.Toolbar toolbar = activity.findViewById(jp.co.brimeren.translate.R.id.toolbar);
            System.out.println("== " + toolbar.getTitle() + " ==");
            System.out.println("[" + activity.languageFragment.fromLanguageButton.getText() + "] <-> ["
                    + activity.languageFragment.toLanguageButton.getText() + "]");
            android.view.ViewGroup boxes = activity.findViewById(jp.co.brimeren.translate.R.id.translation_container);
            // Prints one line per child of the translation container, numbered from 1.
            for (int i = 0; i < boxes.getChildCount(); i++) {
                TextView box = boxes.getChildAt(i).findViewById(jp.co.brimeren.translate.R.id.text_box);
                System.out.println("box " + (i + 1) + ": \"" + box.getText() + "\"");
            }
            TextView button = activity.findViewById(jp.co.brimeren.translate.R.id.translation_button);
            System.out.println("[" + button.getText() + "]"
                    + (button.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
            System.out.println("translation service stand-in: " + server.getBaseUrl());
        } finally {
            server.stop();
        }
    }
}
