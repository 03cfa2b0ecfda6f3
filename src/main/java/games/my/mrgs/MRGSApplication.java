/*
 * Process-wide application object: a subclass sets instance, which is null until then, and
 * supplies the app id, version and build.
 */
package games.my.mrgs;

public abstract class MRGSApplication {

    protected static MRGSApplication instance;

    public static MRGSApplication getInstance() {
        return instance;
    }

    public abstract String getAppId();

    public abstract String getApplicationVersion();

    public abstract String getApplicationBuild();
}
