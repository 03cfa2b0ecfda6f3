/*
 * Requests showcase campaigns from the server and passes the content to the app's listener, unless
 * a config has turned the feature off. Both fields are volatile because different threads read and
 * write them.
 */
package games.my.mrgs.showcase.internal;

import games.my.mrgs.MRGSApplication;
import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.MRGSTransferManager;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.internal.config.MRGSConfig;
import games.my.mrgs.showcase.MRGSShowcase;
import games.my.mrgs.utils.MRGSJson;
import games.my.mrgs.utils.optional.Consumer;

public final class MRGSShowcaseImpl extends MRGSShowcase {

    private volatile Consumer<MRGSMap> listener;
    private volatile boolean enabled = true;

    @Override
    public void setContentListener(Consumer<MRGSMap> listener) {
        this.listener = listener;
    }

    void loadContent(boolean isTest) {
        if (!enabled) {
            return;
        }
        MRGSMap post = new MRGSMap();
        post.put("appId", MRGSApplication.getInstance().getAppId());
        // sendingParams parse to {SENDING_PARAMS={showcase=isTest}}, a nested MRGSMap that
        // getFromPath can read. This needs a started MRGServiceImpl.
        MRGSTransferManager.send(((MRGServiceImpl) MRGService.getInstance()).getHost(),
                isTest ? "iuas_test_campaign" : "iuas_check_campaign", post,
                MRGSJson.mapWithString("{\"SENDING_PARAMS\": {\"showcase\": " + isTest + "}}"));
    }

    void processContentCheck(MRGSMap content) {
        // The listener runs on the calling thread; with none set, the content is dropped.
        if (listener != null) {
            listener.accept(content);
        }
    }

    void onRequestFailure(MRGSMap responseMap, String json, MRGSMap sendingParams) {
        MRGSLog.error("Showcase request failed: " + json);
    }

    void onConfigUpdated(MRGSConfig config) {
        // Only Boolean false disables. A missing key, null, or the string "false" enables, so a
        // later config can turn it back on.
        enabled = !Boolean.FALSE.equals(config.get("showcase"));
    }
}
