/*
 * Sets up the support module. init builds the MRGSMyGamesSupport object from the application id
 * and the service host. It then registers two handlers as transfer delegates, one for profile
 * deletion and one for cancelling it, each under a prefixed and an unprefixed request name. The
 * object is kept in a static field that getInstance and isInitialized read, so init must run
 * before either sees a non-null instance.
 */
package games.my.mrgs.support;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.MRGSApplication;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSModuleParams;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.MRGSHost;
import games.my.mrgs.internal.MRGSModule;
import games.my.mrgs.internal.MRGSModules;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.integration.MRGSIntegrationCheck;
import games.my.mrgs.support.internal.SupportDiagnostic;
import games.my.mrgs.support.internal.api.CancelProfileDeletionHandler;
import games.my.mrgs.support.internal.api.DeleteProfileHandler;

import java.util.Map;

import org.json.JSONObject;

final class MRGSMyGamesSupportModule implements MRGSModule {

    /**
     * Static and volatile so an instance written by init is visible to threads that read it later;
     * the lint suppression covers holding it in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    @Nullable
    private static volatile MRGSMyGamesSupport instance;

    @Override
    public boolean init(@NonNull final MRGService service,
                        @NonNull final MRGServiceParams serviceParams,
                        @NonNull final Map<Class<? extends MRGSModuleParams>,
                                MRGSModuleParams> paramsList,
                        @NonNull final Map<String, JSONObject> sdkConfigs) {
        MRGSIntegrationCheck.getDiagnosticInfo(SupportDiagnostic.class);
        @NonNull final String appId = MRGSApplication.getInstance().getAppId();
        @NonNull final MRGServiceImpl serviceImpl = (MRGServiceImpl) service;
        @NonNull final MRGSHost host = serviceImpl.getHost();
        // Each init call replaces the stored instance; handlers created by earlier calls keep the
        // object they were given.
        instance = new MRGSMyGamesSupport(appId, host);

        // One handler object serves both deletion request names, and one cancellation handler
        // likewise serves both cancellation names below.
        final DeleteProfileHandler deleteProfileHandler = new DeleteProfileHandler(instance);
        serviceImpl.registerTransferManagerDelegate("support_deleteProfile", deleteProfileHandler);
        serviceImpl.registerTransferManagerDelegate("deleteProfile", deleteProfileHandler);
        final CancelProfileDeletionHandler cancelProfileDeletionHandler =
                new CancelProfileDeletionHandler(instance);
        serviceImpl.registerTransferManagerDelegate("support_cancelProfileDeletion",
                cancelProfileDeletionHandler);
        serviceImpl.registerTransferManagerDelegate("cancelProfileDeletion",
                cancelProfileDeletionHandler);
        return true;
    }

    /**
     * Reports only whether init has stored an instance, without logging, unlike getInstance.
     */
    static synchronized boolean isInitialized() {
        return instance != null;
    }

    @Nullable
    static synchronized MRGSMyGamesSupport getInstance() {
        if (instance == null) {
            // Logs an error but still returns null, so callers must handle a null result before
            // init.
            MRGSLog.error("MRGSGamesSupport#getInstance() called before init!!!");
        }
        return instance;
    }

    @NonNull
    @Override
    public String getName() {
        return MRGSModules.MY_GAMES_SUPPORT.moduleName;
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
        return getVersion() + ":" + getBuild();
    }
}
