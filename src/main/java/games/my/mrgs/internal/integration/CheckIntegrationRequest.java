/*
 * Map that becomes the init POST body; a repeated key overwrites the earlier value.
 */
package games.my.mrgs.internal.integration;

import games.my.mrgs.MRGSMap;

public final class CheckIntegrationRequest extends MRGSMap {

    public void addPostParam(String key, Object value) {
        put(key, value);
    }
}
