/*
 * Plugs the notifications feature into the SDK's module lifecycle. init sets up the notification
 * center from the service parameters and returns whether that worked, and onAppStart clears all
 * grouped push notifications, but only once the center reports itself initialized. It also takes
 * part in the integration check: it adds a 0/1 flag for whether notifications are initialized to
 * the outgoing request, and hands the raw response to the notification diagnostic. The result of
 * NotificationCenterImpl.initialize gates both later steps, since onAppStart and the request flag
 * each read NotificationCenterImpl.isInitialized().
 */
package games.my.mrgs.notifications.internal;

import android.app.Activity;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import games.my.mrgs.MRGSModuleParams;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.MRGSLifecycleModule;
import games.my.mrgs.internal.MRGSModules;
import games.my.mrgs.internal.integration.CheckIntegrationRequest;
import games.my.mrgs.internal.integration.CheckIntegrationResult;
import games.my.mrgs.internal.integration.MRGSIntegrationCheck;
import games.my.mrgs.internal.integration.OnIntegrationInterceptor;

import java.util.Map;

import org.json.JSONObject;

final class MRGSNotificationsModule extends MRGSLifecycleModule implements OnIntegrationInterceptor {

    /**
     * Post parameter name under which the integration check request reports whether notifications
     * are active.
     */
    private static final String KEY_USING_NOTIFICATIONS = "is_using_mrgs_notifications";

    @CallSuper
    @Override
    public boolean init(@NonNull final MRGService service,
                        @NonNull final MRGServiceParams serviceParams,
                        @NonNull final Map<Class<? extends MRGSModuleParams>, MRGSModuleParams> paramsList,
                        @NonNull final Map<String, JSONObject> sdkConfigs) {
        // The diagnostic object returned here is not kept; onIntegrationResult looks it up again
        // by the same class.
        MRGSIntegrationCheck.getDiagnosticInfo(NotificationDiagnostic.class);
        // The module's init result is whatever NotificationCenterImpl.initialize returns, so a
        // failed setup is passed back to the caller.
        return NotificationCenterImpl.initialize(serviceParams);
    }

    @NonNull
    @Override
    public String getName() {
        return MRGSModules.NOTIFICATIONS.moduleName;
    }

    @NonNull
    @Override
    public String getVersion() {
        return "6.0.0-a04";
    }

    @NonNull
    @Override
    public String getBuild() {
        return String.valueOf(11364);
    }

    @NonNull
    @Override
    public String getVersionString() {
        // Joins version and build with a colon, e.g. "6.0.0-a04" and "11364" give
        // "6.0.0-a04:11364".
        return getVersion() + ":" + getBuild();
    }

    @Override
    @CallSuper
    public void onAppStart(@NonNull final Activity activity) {
        if (NotificationCenterImpl.isInitialized()) {
            // The grouping instance is obtained with the application context, while clearAll is
            // given the starting activity itself.
            MRGSPushNotificationGrouping.instance(activity.getApplicationContext()).clearAll(activity);
        }
    }

    @Override
    public void onInterceptRequest(@NonNull CheckIntegrationRequest request) {
        // Sends 1 when the notification center is initialized and 0 otherwise, so a failed init
        // shows up as 0.
        request.addPostParam(KEY_USING_NOTIFICATIONS, NotificationCenterImpl.isInitialized() ? 1 : 0);
    }

    @Override
    public void onIntegrationResult(@NonNull CheckIntegrationResult result) {
        MRGSIntegrationCheck.getDiagnosticInfo(NotificationDiagnostic.class).onIntegrationResult(result.getOriginalResponse());
    }
}
