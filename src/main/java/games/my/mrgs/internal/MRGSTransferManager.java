/*
 * Posts JSON to host plus action and hands the answer to the delegate registered for that action.
 * The body is serialized at once. The HTTP call and the callback run later on one worker thread,
 * one request at a time in submission order.
 */
package games.my.mrgs.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import games.my.mrgs.MRGSMap;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class MRGSTransferManager {

    public interface MRGSTransferManagerDelegate {

        void uploadFinished(@Nullable String json, @NonNull MRGSMap sendingParams);

        void uploadFailed(@Nullable MRGSMap responseMap, @NonNull String json, @NonNull MRGSMap sendingParams);
    }

    /**
     * One delegate per action, shared by all services; putting again replaces it.
     */
    static final ConcurrentHashMap<String, MRGSTransferManagerDelegate> delegates = new ConcurrentHashMap<>();
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static void send(MRGSHost host, String action, MRGSMap post, MRGSMap sendingParams) {
        // The body is serialized on the caller's thread, so later changes to post are not sent.
        byte[] body = new JSONObject(post).toString().getBytes();
        executor.execute(() -> {
            // The delegate is looked up when the task runs. With none, the answer is ignored.
            MRGSTransferManagerDelegate delegate = delegates.get(action);
            try {
                URLConnection connection = new URL(host.url + action).openConnection();
                connection.setDoOutput(true);
                connection.getOutputStream().write(body);
                try (InputStream in = connection.getInputStream()) {
                    if (delegate != null) {
                        delegate.uploadFinished(new String(in.readAllBytes()), sendingParams);
                    }
                }
            } catch (IOException e) {
                if (delegate != null) {
                    // responseMap is always null here, and json carries the exception text. For an
                    // http URL an error status also lands here, because getInputStream throws for
                    // it.
                    delegate.uploadFailed(null, e.toString(), sendingParams);
                }
            }
        });
    }
}
