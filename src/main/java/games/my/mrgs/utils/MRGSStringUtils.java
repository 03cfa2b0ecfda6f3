/*
 * isNotEmpty is false for null and "", and true for " ".
 */
package games.my.mrgs.utils;

public final class MRGSStringUtils {

    public static boolean isNotEmpty(String value) {
        return value != null && !value.isEmpty();
    }
}
