/*
 * Parses JSON object text into an MRGSMap, turning nested objects into nested MRGSMaps so
 * getFromPath works on them.
 */
package games.my.mrgs.utils;

import games.my.mrgs.MRGSMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class MRGSJson {

    public static MRGSMap mapWithString(String json) {
        try {
            // Null text, invalid JSON, or a non-object such as "[1]" give null.
            return json == null ? null : map(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    private static MRGSMap map(JSONObject object) {
        MRGSMap map = new MRGSMap();
        object.keys().forEachRemaining(key -> {
            Object value = object.opt(key);
            // Arrays stay JSONArray, and JSON null stays JSONObject.NULL.
            map.put(key, value instanceof JSONObject ? map((JSONObject) value) : value);
        });
        return map;
    }
}
