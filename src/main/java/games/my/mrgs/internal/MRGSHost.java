/*
 * Wraps a single URL string, stored as given and readable only within this package.
 */
package games.my.mrgs.internal;

public final class MRGSHost {

    final String url;

    public MRGSHost(String url) {
        this.url = url;
    }
}
