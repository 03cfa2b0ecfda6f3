/*
 * Holds the current user id process-wide; it is volatile so any thread sees the latest value, and
 * it is null until set.
 */
package games.my.mrgs;

public final class MRGSUsers {

    private static final MRGSUsers instance = new MRGSUsers();

    private volatile String userId;

    public static MRGSUsers getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCurrentUserId() {
        return userId;
    }
}
