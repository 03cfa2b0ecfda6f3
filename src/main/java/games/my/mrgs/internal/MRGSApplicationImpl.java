/*
 * Application object made by each MRGServiceImpl; its constructor makes it the global
 * MRGSApplication instance. It owns the app context and a random session id per instance. It also
 * gives access to the private preferences file, which the device, user-id and appsflyerId lookups
 * share, and to package version data.
 */
package games.my.mrgs.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import games.my.mrgs.MRGSApplication;

import java.util.UUID;

public final class MRGSApplicationImpl extends MRGSApplication {

    private final String sessionId = UUID.randomUUID().toString();
    private final Context context;
    private final String appId;

    public MRGSApplicationImpl(Context context, String appId) {
        this.context = context;
        this.appId = appId;
        instance = this;
    }

    public String getSessionId() {
        return sessionId;
    }

    public Context getContext() {
        return context;
    }

    public SharedPreferences getPreferences() {
        // Every call uses the same file name, so all callers see one store.
        return context.getSharedPreferences("mrgs", Context.MODE_PRIVATE);
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getApplicationVersion() {
        return getPackageInfo().versionName;
    }

    @Override
    public String getApplicationBuild() {
        // getLongVersionCode joins versionCodeMajor and versionCode: major 0 with code 42 gives
        // "42".
        return String.valueOf(getPackageInfo().getLongVersionCode());
    }

    private PackageInfo getPackageInfo() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // Wraps the checked exception so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
