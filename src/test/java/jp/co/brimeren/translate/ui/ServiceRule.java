/*
 * JUnit rule that wraps each test. before starts a TranslationServer and publishes its base URL
 * through the system property TranslateClient reads. after drains the main looper, stops the
 * server and clears the property. await is the shared polling helper tests use to wait for
 * asynchronous results.
 */
package jp.co.brimeren.translate.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import jp.co.brimeren.translate.api.TranslateClient;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import translationservice.TranslationServer;

/** Runs the translation service stand-in on a free port for one test. */
public class ServiceRule extends ExternalResource {

    /**
     * Package-visible so a test can stop the server partway through and make the service
     * unreachable.
     */
    TranslationServer server;

    @Override
    protected void before() throws Throwable {
        server = new TranslationServer(0).start();
        System.setProperty(TranslateClient.BASE_URL_PROPERTY, server.getBaseUrl());
    }

    /** Also lets butterknife's click debounce end, which is shared by every test. */
    @Override
    protected void after() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
        System.clearProperty(TranslateClient.BASE_URL_PROPERTY);
    }

    /**
     * Runs the main looper, its clock moving on with real time so that frames are drawn, until the
     * condition holds, for at most ten seconds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked first, so a condition that already holds costs no waiting. On
        // timeout the loop simply returns, and the caller's assertion reports the failure.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                // The real sleep gives background threads, such as the HTTP call, time to finish.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt is rethrown as an unchecked exception, so await needs no throws
                // clause.
                throw new IllegalStateException(e);
            }
        }
        // A final idle runs anything posted by the last step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
