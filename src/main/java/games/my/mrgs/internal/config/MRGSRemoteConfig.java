/*
 * Holds the listener interface that MRGServiceImpl calls with each init config map.
 */
package games.my.mrgs.internal.config;

import androidx.annotation.NonNull;

public final class MRGSRemoteConfig {

    public interface OnUpdateConfigListener {

        void onConfigUpdated(@NonNull MRGSConfig newConfig);
    }
}
