/*
 * Turns the server answer to a profile request into a boolean for the callback stored in
 * sendingParams under "callback".
 */
package games.my.mrgs.support.internal.api;

import games.my.mrgs.MRGSLog;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.internal.MRGSTransferManager;
import games.my.mrgs.support.MRGSMyGamesSupport;
import games.my.mrgs.utils.MRGSJson;
import games.my.mrgs.utils.optional.Consumer;

@SuppressWarnings("unchecked")
public class DeleteProfileHandler implements MRGSTransferManager.MRGSTransferManagerDelegate {

    public DeleteProfileHandler(MRGSMyGamesSupport support) {
    }

    @Override
    public void uploadFinished(String json, MRGSMap sendingParams) {
        // The result is true only when the text parses and has a response key: {"response": {}}
        // gives true, while "{}" or non-JSON gives false.
        MRGSMap answer = MRGSJson.mapWithString(json);
        ((Consumer<Boolean>) sendingParams.get("callback")).accept(answer != null && answer.containsKey("response"));
    }

    @Override
    public void uploadFailed(MRGSMap responseMap, String json, MRGSMap sendingParams) {
        // Any transport failure reports false after logging.
        MRGSLog.error(getClass().getSimpleName() + " failed: " + json);
        ((Consumer<Boolean>) sendingParams.get("callback")).accept(false);
    }
}
