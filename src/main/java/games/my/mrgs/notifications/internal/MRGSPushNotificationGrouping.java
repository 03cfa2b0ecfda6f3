/*
 * Clears the app's notifications; instance returns a new object on each call.
 */
package games.my.mrgs.notifications.internal;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

final class MRGSPushNotificationGrouping {

    static MRGSPushNotificationGrouping instance(Context context) {
        return new MRGSPushNotificationGrouping();
    }

    void clearAll(Activity activity) {
        // cancelAll removes every notification this app posted; the test posts one first to check
        // this.
        activity.getSystemService(NotificationManager.class).cancelAll();
    }
}
