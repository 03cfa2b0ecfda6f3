/*
 * Reads secure settings through the application context's ContentResolver. The service must have
 * been started, and a setting that is absent gives null.
 */
package games.my.mrgs.internal.utils;

import android.content.ContentResolver;
import android.provider.Settings;

import games.my.mrgs.MRGSApplication;
import games.my.mrgs.internal.MRGSApplicationImpl;

public final class DeviceUtils {

    public static String getAdvertisingId() {
        return Settings.Secure.getString(getContentResolver(), "advertising_id");
    }

    public static String getVendorId() {
        // ANDROID_ID is a hex string fixed per device and user, and since Android 8 also per
        // signing key.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static ContentResolver getContentResolver() {
        return ((MRGSApplicationImpl) MRGSApplication.getInstance()).getContext().getContentResolver();
    }
}
