/*
 * Public showcase entry point. The implementation is created with the class, so a content listener
 * can be set before the service starts.
 */
package games.my.mrgs.showcase;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.showcase.internal.MRGSShowcaseImpl;
import games.my.mrgs.utils.optional.Consumer;

public abstract class MRGSShowcase {

    private static final MRGSShowcase instance = new MRGSShowcaseImpl();

    public static MRGSShowcase getInstance() {
        return instance;
    }

    public abstract void setContentListener(Consumer<MRGSMap> listener);
}
