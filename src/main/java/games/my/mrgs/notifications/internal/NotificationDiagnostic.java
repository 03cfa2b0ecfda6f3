/*
 * Logs the raw integration answer at debug level under the tag MRGS.
 */
package games.my.mrgs.notifications.internal;

import games.my.mrgs.MRGSLog;

public final class NotificationDiagnostic {

    public void onIntegrationResult(String response) {
        MRGSLog.d("Notifications integration result: " + response);
    }
}
