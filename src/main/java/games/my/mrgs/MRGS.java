/*
 * Gives Unix time in whole seconds; the division truncates, so 1999 ms gives 1.
 */
package games.my.mrgs;

public final class MRGS {

    public static long timeUnix() {
        return System.currentTimeMillis() / 1000;
    }
}
