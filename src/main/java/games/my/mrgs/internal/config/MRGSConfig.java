/*
 * Shallow copy of a config map; nested maps stay shared.
 */
package games.my.mrgs.internal.config;

import games.my.mrgs.MRGSMap;

public final class MRGSConfig extends MRGSMap {

    public MRGSConfig(MRGSMap config) {
        putAll(config);
    }
}
