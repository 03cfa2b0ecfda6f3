/*
 * Behaves exactly as DeleteProfileHandler; only the class name in its error log differs.
 */
package games.my.mrgs.support.internal.api;

import games.my.mrgs.support.MRGSMyGamesSupport;

public class CancelProfileDeletionHandler extends DeleteProfileHandler {

    public CancelProfileDeletionHandler(MRGSMyGamesSupport support) {
        super(support);
    }
}
