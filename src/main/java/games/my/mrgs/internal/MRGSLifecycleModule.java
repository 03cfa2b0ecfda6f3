/*
 * Module hook that MRGServiceImpl.start runs after the init request is queued; by default it does
 * nothing.
 */
package games.my.mrgs.internal;

import android.app.Activity;

import androidx.annotation.NonNull;

public abstract class MRGSLifecycleModule implements MRGSModule {

    public void onAppStart(@NonNull Activity activity) {
    }
}
