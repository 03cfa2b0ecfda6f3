/*
 * Reads mygamesUserId from the shared preferences, null if never stored; the service must have
 * been started.
 */
package games.my.mrgs.internal.mygames;

import games.my.mrgs.MRGSApplication;
import games.my.mrgs.internal.MRGSApplicationImpl;

public final class MyGamesUtils {

    public static String retrieveUserId() {
        return ((MRGSApplicationImpl) MRGSApplication.getInstance()).getPreferences().getString("mygamesUserId", null);
    }
}
