/*
 * Modules loaded by class name at start, in declaration order. A class missing from the classpath
 * is logged by moduleName and skipped.
 */
package games.my.mrgs.internal;

public enum MRGSModules {
    NOTIFICATIONS("MRGSNotifications", "games.my.mrgs.notifications.internal.MRGSNotificationsModule"),
    SHOWCASE("MRGSShowcase", "games.my.mrgs.showcase.internal.MRGSShowcaseModule"),
    MY_GAMES_SUPPORT("MRGSMyGamesSupport", "games.my.mrgs.support.MRGSMyGamesSupportModule");

    public final String moduleName;
    final String className;

    MRGSModules(String moduleName, String className) {
        this.moduleName = moduleName;
        this.className = className;
    }
}
