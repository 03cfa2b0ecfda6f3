/*
 * Sends profile-deletion and cancellation requests for the app and returns a yes-or-no answer
 * through a callback.
 */
package games.my.mrgs.support;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.MRGSHost;
import games.my.mrgs.internal.MRGSTransferManager;
import games.my.mrgs.utils.optional.Consumer;

public final class MRGSMyGamesSupport {

    private final String appId;
    private final MRGSHost host;

    MRGSMyGamesSupport(String appId, MRGSHost host) {
        this.appId = appId;
        this.host = host;
    }

    public static MRGSMyGamesSupport getInstance() {
        return MRGSMyGamesSupportModule.getInstance();
    }

    public void deleteProfile(Consumer<Boolean> callback) {
        send("support_deleteProfile", callback);
    }

    public void cancelProfileDeletion(Consumer<Boolean> callback) {
        send("support_cancelProfileDeletion", callback);
    }

    /**
     * Only post is serialized. The callback travels in sendingParams, so the delegate registered
     * for the action can call it on the transfer thread.
     */
    private void send(String action, Consumer<Boolean> callback) {
        MRGSMap post = new MRGSMap();
        post.put("appId", appId);
        MRGSMap sendingParams = new MRGSMap();
        sendingParams.put("callback", callback);
        MRGSTransferManager.send(host, action, post, sendingParams);
    }
}
