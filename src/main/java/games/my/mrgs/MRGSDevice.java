/*
 * Reads device facts: a persistent random identifier kept in the MRGSApplicationImpl preferences,
 * plus locale and OS release. getOpenUDID casts the global application instance and calls it, so
 * the service must have been started first, or the call fails.
 */
package games.my.mrgs;

import android.content.SharedPreferences;
import android.os.Build;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.MRGSApplicationImpl;

import java.util.Locale;
import java.util.UUID;

public final class MRGSDevice {

    private static final MRGSDevice instance = new MRGSDevice();

    public interface CallbackOpenUDID {
        void result(@NonNull String openUDID);
    }

    public static MRGSDevice getInstance() {
        return instance;
    }

    public void getOpenUDID(CallbackOpenUDID callback) {
        SharedPreferences preferences = ((MRGSApplicationImpl) MRGSApplication.getInstance()).getPreferences();
        // The identifier is made once and then reused. apply updates memory at once, so the read
        // below already sees the new value. The callback runs synchronously on the caller's
        // thread.
        if (!preferences.contains("openUDID")) {
            preferences.edit().putString("openUDID", UUID.randomUUID().toString()).apply();
        }
        callback.result(preferences.getString("openUDID", null));
    }

    public String getCountry() {
        // Gives an empty string when the default locale has no country.
        return Locale.getDefault().getCountry();
    }

    public String getLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
