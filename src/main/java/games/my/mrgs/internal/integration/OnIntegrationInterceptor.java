/*
 * Module hooks around the init request: add fields before it is sent, then read the raw answer.
 */
package games.my.mrgs.internal.integration;

import androidx.annotation.NonNull;

public interface OnIntegrationInterceptor {

    void onInterceptRequest(@NonNull CheckIntegrationRequest request);

    void onIntegrationResult(@NonNull CheckIntegrationResult result);
}
