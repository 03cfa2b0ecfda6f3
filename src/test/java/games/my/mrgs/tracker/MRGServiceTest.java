/*
 * Robolectric tests that start the real service against a local server that answers each POST with
 * {"response": body}. Each test posts a notification, sets a showcase listener and starts the
 * service. The tests then check notification clearing, showcase and profile requests, config
 * handling and event enrichment.
 */
package games.my.mrgs.tracker;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;

import com.sun.net.httpserver.HttpServer;

import games.my.mrgs.BackEnd;
import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGSUsers;
import games.my.mrgs.MRGService;
import games.my.mrgs.MRGServiceParams;
import games.my.mrgs.internal.MRGServiceImpl;
import games.my.mrgs.showcase.MRGSShowcase;
import games.my.mrgs.support.MRGSMyGamesSupport;

import java.util.concurrent.LinkedBlockingQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MRGServiceTest {

    private final LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
    private HttpServer backEnd;
    private Activity activity;

    @Before
    public void start() throws Exception {
        // Port 0 picks a free port, which startService reads back.
        backEnd = BackEnd.start(0);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Posted so the first test can see start clear it.
        activity.getSystemService(NotificationManager.class).notify(1, new Notification());
        // Set before start so the first showcase answer is caught.
        MRGSShowcase.getInstance().setContentListener(answers::add);
        startService();
    }

    private void startService() {
        MRGService.service(activity, new MRGServiceParams("my_game", "http://localhost:" + backEnd.getAddress().getPort() + "/"));
    }

    @After
    public void stop() {
        backEnd.stop(0);
    }

    /** Requests go one at a time: this one is answered after all sent before. */
    private Object deleteProfile() throws Exception {
        LinkedBlockingQueue<Boolean> deleted = new LinkedBlockingQueue<>();
        MRGSMyGamesSupport.getInstance().deleteProfile(deleted::add);
        // Waits up to five seconds; null means no answer arrived.
        return deleted.poll(5, SECONDS);
    }

    @Test
    public void appStartClearsNotificationsChecksIntegrationAndLoadsShowcase() throws Exception {
        assertEquals(0, shadowOf(activity.getSystemService(NotificationManager.class)).size());
        // The server echoes the posted appId, so the showcase listener receives it.
        assertEquals("my_game", ((MRGSMap) answers.poll(5, SECONDS)).get("appId"));
        // Expects the echoed init answer, carrying an interceptor's field, in the MRGS log.
        assertTrue(ShadowLog.getLogsForTag("MRGS").stream().anyMatch(log -> log.msg.contains("\"is_using_mrgs_notifications\":1")));
    }

    @Test
    public void configWithShowcaseOffStopsLoading() throws Exception {
        // Waits out the queued requests so their showcase answer can be cleared.
        deleteProfile();
        answers.clear();
        ((MRGServiceImpl) MRGService.getInstance()).uploadFinished("{\"response\": {\"showcase\": false}}", new MRGSMap());
        // Once the false config has reached listeners, a restart must queue no showcase request;
        // deleteProfile waits past where that request would be.
        startService();
        deleteProfile();
        assertNull(answers.poll());
    }

    @Test
    public void profileDeletionNeedsBackEnd() throws Exception {
        // With the server up, the echoed body has a response key, so the answer is true.
        assertEquals(true, deleteProfile());
        answers.clear();
        // With the server stopped, the connection fails and the callback gets false.
        backEnd.stop(0);
        MRGSMyGamesSupport.getInstance().cancelProfileDeletion(answers::add);
        assertEquals(false, answers.poll(5, SECONDS));
    }

    @Test
    public void enrichFillsContextAndHandsTheSameEventOn() {
        MRGSUsers.getInstance().setUserId("u7");
        MRGSTrackerEvent event = new MRGSTrackerEvent("level_up");
        MRGSTrackerEvent next = new MRGSTrackerEvent("level_up");
        // The consumer gets the same event object, so its change shows on event.
        EventEnrichment.enrich(event, enriched -> enriched.putParam("handedOn", true));
        EventEnrichment.enrich(next, enriched -> { });
        assertEquals(true, event.get("handedOn"));
        assertEquals("u7", event.get("userId"));
        // The device id matches across events, the user id comes from MRGSUsers, and appsflyerId
        // is absent.
        assertEquals(next.get("deviceId"), event.get("deviceId"));
        assertEquals("6.0.0-a04:11364", event.get("mrgsSDKVersion"));
        assertFalse(event.containsKey("appsflyerId"));
    }
}
