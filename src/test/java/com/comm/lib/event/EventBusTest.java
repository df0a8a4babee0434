/*
 * Checks type filtering and unsubscription on the shared EventBus. A list subscribes to String
 * events; then a String and an Integer are posted. After the main looper runs its queue, only the
 * String is in the list. Once the owner unsubscribes, another post leaves the list unchanged.
 */
package com.comm.lib.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Events of the subscribed type arrive on the main thread until the owner unsubscribes. */
@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void postSubscribeUnsubscribe() {
        Object owner = new Object();
        List<String> got = new ArrayList<>();
        EventBus.subscribe(owner, String.class, got::add);
        EventBus.post("paid");
        EventBus.post(42);
        // Delivery happens on the main looper, so it has to be idled before anything is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        assertEquals("paid", got.get(0));

        EventBus.unsubscribe(owner);
        EventBus.post("again");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
    }
}
