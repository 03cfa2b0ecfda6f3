/*
 * Starts the SDK: service builds an MRGServiceImpl, publishes it, then starts it with the
 * activity.
 */
package games.my.mrgs;

import android.app.Activity;

import androidx.annotation.NonNull;

import games.my.mrgs.internal.MRGServiceImpl;

public abstract class MRGService {

    private static MRGService instance;

    public static synchronized void service(@NonNull Activity activity, @NonNull MRGServiceParams params) {
        MRGServiceImpl service = new MRGServiceImpl(activity.getApplicationContext(), params);
        // It is published before start, so modules that call getInstance during start get this
        // service. A later call replaces it.
        instance = service;
        service.start(activity, params);
    }

    public static MRGService getInstance() {
        return instance;
    }
}
