/*
 * Wires the showcase feature into the SDK. init takes the shared MRGSShowcase instance and
 * registers this module as transfer delegate for two campaign request names, and the first
 * onAppStart starts a content load. Upload callbacks handle only requests whose sending parameters
 * carry a showcase entry under SENDING_PARAMS. A success with a "response" map goes to
 * processContentCheck, while a missing response is turned into a failure and forwarded, like a
 * real failure, to onRequestFailure. Config updates are passed straight on to the showcase.
 */
package games.my.mrgs.showcase.internal;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSModuleParams;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.MRGSLifecycleModule;
import games.my.mrgs.internal.MRGSModules;
import games.my.mrgs.internal.MRGSTransferManager;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.config.MRGSConfig;
import games.my.mrgs.internal.config.MRGSRemoteConfig;
import games.my.mrgs.internal.integration.MRGSIntegrationCheck;
import games.my.mrgs.showcase.MRGSShowcase;
import games.my.mrgs.utils.MRGSJson;

import java.util.Map;

import org.json.JSONObject;

final class MRGSShowcaseModule extends MRGSLifecycleModule
        implements MRGSTransferManager.MRGSTransferManagerDelegate, MRGSRemoteConfig.OnUpdateConfigListener {

    /**
     * Held as the implementation type and cast in init; it stays null until init runs, which
     * onAppStart and the upload callbacks check before use.
     */
    private MRGSShowcaseImpl showcase;

    /**
     * Limits the content load to the first onAppStart that finds a showcase; later starts do
     * nothing.
     */
    private boolean onAppStartCalled = false;

    @Override
    public boolean init(@NonNull final MRGService service,
                        @NonNull MRGServiceParams serviceParams, @NonNull Map<Class<? extends MRGSModuleParams>,
            MRGSModuleParams> paramsList, @NonNull Map<String, JSONObject> sdkConfigs) {
        MRGSIntegrationCheck.getDiagnosticInfo(ShowcaseDiagnostic.class);
        // The cast expects MRGSShowcase.getInstance() to return an MRGSShowcaseImpl; any other
        // type throws ClassCastException here.
        showcase = (MRGSShowcaseImpl) MRGSShowcase.getInstance();
        ((MRGServiceImpl) service).registerTransferManagerDelegate("iuas_check_campaign", this);
        ((MRGServiceImpl) service).registerTransferManagerDelegate("iuas_test_campaign", this);
        return true;
    }

    @NonNull
    @Override
    public String getName() {
        return MRGSModules.SHOWCASE.moduleName;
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

    @Override
    public void onAppStart(@NonNull Activity activity) {
        if (showcase != null && !onAppStartCalled) {
            showcase.loadContent(false);
            // The flag is set only after a load was started, so a start before init leaves the
            // load for a later start.
            onAppStartCalled = true;
        }
    }

    @Override
    public void uploadFinished(@Nullable String json, @NonNull MRGSMap sendingParams) {

        // Returns early for any upload not marked as a showcase request, leaving other requests'
        // responses alone.
        if (!isShowcaseRequest(sendingParams)) {
            return;
        }

        final MRGSMap responseMap = MRGSJson.mapWithString(json);

        // If mapWithString returns null, or the map has no "response" key, the upload is treated
        // as a failure below.
        final boolean isContainsResponse = responseMap != null && responseMap.containsKey("response");

        if (isContainsResponse) {
            if (showcase != null) {
                Object res = responseMap.get("response");
                // A "response" value that is not a map is dropped: it is neither processed nor
                // reported as a failure.
                if (res instanceof MRGSMap) {
                    showcase.processContentCheck((MRGSMap) res);
                }
            }
        } else {
            // Reports the missing response through the failure path, with no response map and the
            // message passed in place of the json.
            uploadFailed(null, "Response is null", sendingParams);
        }
    }

    @Override
    public void uploadFailed(@Nullable MRGSMap responseMap, @NonNull String json, @NonNull MRGSMap sendingParams) {
        if (!isShowcaseRequest(sendingParams)) {
            return;
        }
        if (showcase != null) {
            showcase.onRequestFailure(responseMap, json, sendingParams);
        }
    }

    private boolean isShowcaseRequest(@Nullable MRGSMap sendingParams) {
        // Any non-null value at SENDING_PARAMS then showcase marks the request, e.g.
        // {SENDING_PARAMS: {showcase: ...}} matches, while a map without SENDING_PARAMS does not.
        return sendingParams != null
                && sendingParams.getFromPath("SENDING_PARAMS", "showcase") != null;
    }

    @Override
    public void onConfigUpdated(@NonNull MRGSConfig newConfig) {
        showcase.onConfigUpdated(newConfig);
    }
}
