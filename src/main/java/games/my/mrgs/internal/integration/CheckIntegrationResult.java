/*
 * Wraps the raw init answer text, which is unparsed and may not be JSON.
 */
package games.my.mrgs.internal.integration;

public final class CheckIntegrationResult {

    private final String originalResponse;

    public CheckIntegrationResult(String originalResponse) {
        this.originalResponse = originalResponse;
    }

    public String getOriginalResponse() {
        return originalResponse;
    }
}
