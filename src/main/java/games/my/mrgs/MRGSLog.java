/*
 * Writes debug and error lines to the Android log under the tag MRGS.
 */
package games.my.mrgs;

import android.util.Log;

public final class MRGSLog {

    public static void d(String message) {
        Log.d("MRGS", message);
    }

    public static void error(String message) {
        Log.e("MRGS", message);
    }
}
