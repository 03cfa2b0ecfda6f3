/*
 * Lazily creates and caches one instance per class through its no-arg constructor; synchronized,
 * so each type is made once. A reflective failure becomes IllegalStateException.
 */
package games.my.mrgs.internal.integration;

import java.util.HashMap;
import java.util.Map;

public final class MRGSIntegrationCheck {

    private static final Map<Class<?>, Object> diagnostics = new HashMap<>();

    public static synchronized <T> T getDiagnosticInfo(Class<T> type) {
        try {
            if (!diagnostics.containsKey(type)) {
                diagnostics.put(type, type.getDeclaredConstructor().newInstance());
            }
            return type.cast(diagnostics.get(type));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
