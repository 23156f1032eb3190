/*
 * Typed accessors over the default SharedPreferences: the stored app version, a UUID created on
 * first use, the boot and translation counters, the chosen source and target languages, and the
 * back-translation switch. Writes use apply, so readers in this process see the new value at once
 * while it is written to disk asynchronously. The language getters fall back to the Languages
 * defaults when the stored id loads nothing. Changing the back-translation switch also updates an
 * analytics custom dimension.
 */
package jp.co.brimeren.translate.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.UUID;

import jp.co.brimeren.translate.database.Languages;

public class AppPreferences {

    private SharedPreferences preferences;
    private AnalyticsTracker analytics;

    public AppPreferences(Context context, AnalyticsTracker analytics) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        this.analytics = analytics;
    }

    // App Version Code

    public int getAppVersionCode() {
        // 0 means that no version has been stored yet, and AppStartTracker treats that as a first
        // run.
        return preferences.getInt("app_version_code", 0);
    }

    public void setAppVersionCode(int versionCode) {
        preferences.edit()
                .putInt("app_version_code", versionCode)
                .apply();
    }

    // UUID

    public String getUuid() {
        String uuid = preferences.getString("uuid", "");
        // The UUID is generated on the first call and reused afterwards. If the preferences are
        // cleared, a new one is generated.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            preferences.edit()
                    .putString("uuid", uuid)
                    .apply();
        }
        return uuid;
    }

    // Boot Count

    public int getBootCount() {
        return preferences.getInt("boot_count", 0);
    }

    public void incrementBootCount() {
        int count = getBootCount();
        preferences.edit()
                .putInt("boot_count", count + 1)
                .apply();
    }

    // Translation Count

    public int getTranslationCount() {
        return preferences.getInt("translation_count", 0);
    }

    public void incrementTranslationCount() {
        int count = getTranslationCount();
        // Stops at Integer.MAX_VALUE so that the count never wraps to a negative number.
        if (count < Integer.MAX_VALUE) {
            preferences.edit()
                    .putInt("translation_count", count + 1)
                    .apply();
        }
    }

    /**
     * Removing the key makes getTranslationCount return its default of 0.
     */
    public void resetTranslationCount() {
        preferences.edit()
                .remove("translation_count")
                .apply();
    }

    // Languages

    public Languages getFromLanguage() {
        // An unset key gives id 0. When load finds no row for the id, the default row with id 1 is
        // returned instead.
        long fromId = preferences.getLong("from_language_id", 0L);

        Languages language = Languages.load(Languages.class, fromId);
        if (language == null) language = Languages.getDefaultFromLanguage();
        return language;
    }

    public void setFromLanguage(Languages language) {
        preferences.edit()
                .putLong("from_language_id", language.getId())
                .apply();
    }

    public Languages getToLanguage() {
        long toId = preferences.getLong("to_language_id", 0L);

        Languages language = Languages.load(Languages.class, toId);
        if (language == null) language = Languages.getDefaultToLanguage();
        return language;
    }

    public void setToLanguage(Languages language) {
        preferences.edit()
                .putLong("to_language_id", language.getId())
                .apply();
    }

    // Retranslation

    public boolean isRetranslation() {
        // Back-translation is on unless it has been turned off.
        return preferences.getBoolean("retranslation", true);
    }

    public void setRetranslation(boolean retranslation) {
        preferences.edit().putBoolean("retranslation", retranslation).apply();
        // Dimension 3 records "On" or "Off", and every later analytics event carries it.
        analytics.setCustomDimension(3, retranslation ? "On" : "Off");
    }
}
