/*
 * A Robolectric test that signs in a seeded user and fires tracker events. AppHost.settle then
 * lets the asynchronous work finish, and the test reads what the backend received, sorted by event
 * name so the order of arrival does not matter.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import com.quavarix.module_base.AppHost;
import com.quavarix.module_user.UserSeed;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {
    @Test
    public void theServerHearsCommonEventsAndAVipPageVisitOnlyOnceWithItsSource() {
        UserSeed.signIn("10000001", "123456");
        AnalyticsTracker tracker = AnalyticsTracker.getInstance();

        // This visit is tracked before any source is set. Together with the two repeats, the
        // assertions below expect a single reported VIP visit.
        tracker.track(EventNames.PAGE_TO_VIP);
        tracker.setVipSource("say_hi");
        tracker.track(EventNames.PAGE_TO_VIP);
        tracker.track(EventNames.PAGE_TO_VIP);
        tracker.track(EventNames.SLIDE_SHOW);
        AppHost.settle();

        List<EventPayload> events = new ArrayList<>();
        BackendServer.backend().events.forEach(e -> events.add((EventPayload) e));
        events.sort(Comparator.comparing(e -> e.eventName));
        assertEquals(2, events.size());
        assertEquals(EventNames.PAGE_TO_VIP, events.get(0).eventName);
        assertEquals("say_hi", events.get(0).source1);
        // The event carries the signed-in user's server id, which is asserted as 10001.
        assertEquals(10001, events.get(0).userId);
        assertEquals(EventNames.SLIDE_SHOW, events.get(1).eventName);
    }
}
