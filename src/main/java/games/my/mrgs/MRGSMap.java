/*
 * HashMap used for payloads, with lookup through nested maps.
 */
package games.my.mrgs;

import java.util.HashMap;

public class MRGSMap extends HashMap<Object, Object> {

    public Object getFromPath(Object... keys) {
        Object value = this;
        for (Object key : keys) {
            // For {a={b=1}}, keys "a","b" give 1. Keys "a","b","c" give null, because 1 is not an
            // MRGSMap. No keys give the map itself.
            value = value instanceof MRGSMap ? ((MRGSMap) value).get(key) : null;
        }
        return value;
    }
}
