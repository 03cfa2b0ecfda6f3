/*
 * Runs the SDK start sequence and receives the init answer. start loads each MRGSModules class and
 * keeps those whose init returns true. It lets interceptors add fields to one
 * CheckIntegrationRequest, posts it as "init", and then calls onAppStart on lifecycle modules.
 * uploadFinished runs on the transfer thread: it gives interceptors the raw answer and gives
 * config listeners the map under "response".
 */
package games.my.mrgs.internal;

import android.app.Activity;
import android.content.Context;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.config.MRGSConfig;
import games.my.mrgs.internal.config.MRGSRemoteConfig;
import games.my.mrgs.internal.integration.CheckIntegrationRequest;
import games.my.mrgs.internal.integration.CheckIntegrationResult;
import games.my.mrgs.internal.integration.OnIntegrationInterceptor;
import games.my.mrgs.utils.MRGSJson;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MRGServiceImpl extends MRGService implements MRGSTransferManager.MRGSTransferManagerDelegate {

    private final List<MRGSModule> modules = new ArrayList<>();
    private final MRGSApplicationImpl application;
    private final MRGSHost host;

    public MRGServiceImpl(Context context, MRGServiceParams params) {
        application = new MRGSApplicationImpl(context, params.appId);
        host = new MRGSHost(params.serverUrl);
    }

    public void start(Activity activity, MRGServiceParams params) {
        CheckIntegrationRequest request = new CheckIntegrationRequest();
        for (MRGSModules value : MRGSModules.values()) {
            try {
                // setAccessible allows module classes with non-public constructors.
                Constructor<?> constructor = Class.forName(value.className).getDeclaredConstructor();
                constructor.setAccessible(true);
                MRGSModule module = (MRGSModule) constructor.newInstance();
                // Each module gets fresh empty maps. Modules that fail init are neither kept nor
                // asked to add request fields.
                if (module.init(this, params, new HashMap<>(), new HashMap<>())) {
                    modules.add(module);
                    if (module instanceof OnIntegrationInterceptor) {
                        ((OnIntegrationInterceptor) module).onInterceptRequest(request);
                    }
                }
            } catch (ReflectiveOperationException e) {
                MRGSLog.error("Can't create " + value.moduleName + ": " + e);
            }
        }
        // Registered before send, so the init answer has a delegate to reach.
        registerTransferManagerDelegate("init", this);
        // The request is serialized here, so every interceptor field must be added in the loop
        // above.
        MRGSTransferManager.send(host, "init", request, new MRGSMap());
        // Runs after init is queued, so requests these hooks send go out after it.
        for (MRGSModule module : modules) {
            if (module instanceof MRGSLifecycleModule) {
                ((MRGSLifecycleModule) module).onAppStart(activity);
            }
        }
    }

    @Override
    public void uploadFinished(String json, MRGSMap sendingParams) {
        MRGSMap answer = MRGSJson.mapWithString(json);
        // Unparsable text gives null, so listeners are skipped while interceptors still get the
        // raw text.
        Object config = answer == null ? null : answer.get("response");
        for (MRGSModule module : modules) {
            if (module instanceof OnIntegrationInterceptor) {
                ((OnIntegrationInterceptor) module).onIntegrationResult(new CheckIntegrationResult(json));
            }
            // Example: {"response": {"showcase": false}} gives each listener its own MRGSConfig
            // copy of {showcase=false}.
            if (config instanceof MRGSMap && module instanceof MRGSRemoteConfig.OnUpdateConfigListener) {
                ((MRGSRemoteConfig.OnUpdateConfigListener) module).onConfigUpdated(new MRGSConfig((MRGSMap) config));
            }
        }
    }

    @Override
    public void uploadFailed(MRGSMap responseMap, String json, MRGSMap sendingParams) {
        MRGSLog.error("init failed: " + json);
    }

    public void registerTransferManagerDelegate(String action, MRGSTransferManager.MRGSTransferManagerDelegate delegate) {
        MRGSTransferManager.delegates.put(action, delegate);
    }

    public MRGSHost getHost() {
        return host;
    }

    public String getAppsFlyerId() {
        // Null when the preferences hold no appsflyerId.
        return application.getPreferences().getString("appsflyerId", null);
    }
}
