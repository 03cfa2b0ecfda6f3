/*
 * Records whether the notification system service is available. The assignment both stores and
 * returns the flag, and volatile lets other threads read it.
 */
package games.my.mrgs.notifications.internal;

import android.app.NotificationManager;

import games.my.mrgs.MRGSApplication;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.MRGSApplicationImpl;

final class NotificationCenterImpl {

    private static volatile boolean initialized;

    static boolean initialize(MRGServiceParams serviceParams) {
        return initialized = ((MRGSApplicationImpl) MRGSApplication.getInstance()).getContext()
                .getSystemService(NotificationManager.class) != null;
    }

    static boolean isInitialized() {
        return initialized;
    }
}
