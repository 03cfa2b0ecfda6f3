/*
 * Adds common device, user, app and session fields to a tracker event before handing it on. All
 * fields are written inside the OpenUDID callback, and the consumer is called from there as well.
 * The event therefore reaches the consumer whenever that callback runs, not necessarily before
 * enrich returns.
 */
package games.my.mrgs.tracker;

import androidx.annotation.NonNull;

import games.my.mrgs.MRGS;
import games.my.mrgs.MRGSApplication;
import games.my.mrgs.MRGSDevice;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.MRGSApplicationImpl;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.mygames.MyGamesUtils;
import games.my.mrgs.internal.utils.DeviceUtils;
import games.my.mrgs.utils.MRGSStringUtils;
import games.my.mrgs.utils.optional.Consumer;

final class EventEnrichment {

    /**
     * Parameter names written into each enriched event; the AppsFlyer id key is written inline in
     * enrich instead.
     */
    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String KEY_SESSION_ID = "sessionId";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_MY_GAMES_USER_ID = "mygamesUserId";
    private static final String KEY_IDFA = "idfa";
    private static final String KEY_IDFV = "idfv";
    private static final String KEY_COUNTRY = "country";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_APP_VERSION = "appVersion";
    private static final String KEY_APP_BUILD = "appBuild";
    private static final String KEY_EVENT_TIME = "eventTime";
    private static final String KEY_SYSTEM_VERSION = "systemVersion";
    private static final String KEY_MRGS_SDK_VERSION = "mrgsSDKVersion";

    public static void enrich(@NonNull final MRGSTrackerEvent event,
                              @NonNull final Consumer<MRGSTrackerEvent> onEvent) {
        MRGSDevice.getInstance().getOpenUDID(new MRGSDevice.CallbackOpenUDID() {
            @Override
            public void result(@NonNull String openUDID) {
                // The device id is the OpenUDID passed to this callback; every other value is read
                // at the moment the callback runs.
                event.putParam(KEY_DEVICE_ID, openUDID);
                // Expects MRGSApplication.getInstance() to be an MRGSApplicationImpl in order to
                // read the session id; any other type throws ClassCastException.
                event.putParam(KEY_SESSION_ID, ((MRGSApplicationImpl) MRGSApplication.getInstance()).getSessionId());
                event.putParam(KEY_USER_ID, MRGSUsers.getInstance().getCurrentUserId());
                event.putParam(KEY_MY_GAMES_USER_ID, MyGamesUtils.retrieveUserId());
                event.putParam(KEY_IDFA, DeviceUtils.getAdvertisingId());
                event.putParam(KEY_IDFV, DeviceUtils.getVendorId());
                event.putParam(KEY_COUNTRY, MRGSDevice.getInstance().getCountry());
                event.putParam(KEY_LANGUAGE, MRGSDevice.getInstance().getLanguage());
                event.putParam(KEY_APP_VERSION, MRGSApplication.getInstance().getApplicationVersion());
                event.putParam(KEY_APP_BUILD, MRGSApplication.getInstance().getApplicationBuild());
                // The event time is taken when enrichment runs, not when the event was created.
                event.putParam(KEY_EVENT_TIME, MRGS.timeUnix());
                event.putParam(KEY_SYSTEM_VERSION, MRGSDevice.getInstance().getSystemVersion());
                // SDK version and build joined with a colon, in the same form the modules'
                // getVersionString returns.
                event.putParam(KEY_MRGS_SDK_VERSION, "6.0.0-a04:11364");
                final String appsFlyerId = ((MRGServiceImpl) MRGService.getInstance()).getAppsFlyerId();
                // The appsflyerId key is added only for a non-empty id, while every other key is
                // put with whatever value its getter returned.
                if (MRGSStringUtils.isNotEmpty(appsFlyerId)) {
                    event.putParam("appsflyerId", appsFlyerId);
                }
                // Called once per callback, after all parameters are set.
                onEvent.accept(event);
            }
        });
    }
}
