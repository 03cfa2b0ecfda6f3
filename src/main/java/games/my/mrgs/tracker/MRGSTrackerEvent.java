/*
 * Event map keyed by eventName; putParam overwrites any key, eventName included.
 */
package games.my.mrgs.tracker;

import games.my.mrgs.MRGSMap;

public final class MRGSTrackerEvent extends MRGSMap {

    public MRGSTrackerEvent(String name) {
        put("eventName", name);
    }

    public void putParam(String key, Object value) {
        put(key, value);
    }
}
