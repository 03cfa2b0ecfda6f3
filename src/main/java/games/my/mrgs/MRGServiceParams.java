/*
 * Immutable start-up settings: the app id, and the server URL that is used as a prefix for action
 * names.
 */
package games.my.mrgs;

public class MRGServiceParams {

    public final String appId;
    public final String serverUrl;

    public MRGServiceParams(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }
}
