/*
 * Enriches an event, then posts the result as tracker_event with empty sending parameters; this
 * needs a started MRGServiceImpl.
 */
package games.my.mrgs.tracker;

import games.my.mrgs.MRGSMap;
import games.my.mrgs.MRGService;
import games.my.mrgs.internal.MRGSTransferManager;
import games.my.mrgs.internal.MRGServiceImpl;

public final class MRGSTracker {

    public static void trackEvent(MRGSTrackerEvent event) {
        EventEnrichment.enrich(event, enriched -> MRGSTransferManager.send(
                ((MRGServiceImpl) MRGService.getInstance()).getHost(), "tracker_event", enriched, new MRGSMap()));
    }
}
