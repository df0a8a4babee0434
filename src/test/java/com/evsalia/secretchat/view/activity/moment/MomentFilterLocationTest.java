/*
 * Covers two moment screens. The filter screen must post a MomentFilterEvent carrying the chosen
 * range and checkboxes when done is clicked. The location picker must search a typed keyword and
 * return the chosen place as its activity result.
 */
package com.evsalia.secretchat.view.activity.moment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.comm.lib.event.EventBus;
import com.evsalia.secretchat.R;
import com.evsalia.secretchat.TestSupport;
import com.evsalia.secretchat.bean.emums.BrowsingInEnum;
import com.evsalia.secretchat.bean.emums.InterestedInEnum;
import com.evsalia.secretchat.bean.other.AddressChooseBean;
import com.evsalia.secretchat.bean.rxbus.MomentFilterEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
public class MomentFilterLocationTest {

    @Test
    public void filterDoneCarriesTheChosenValues() {
        MomentFilterActivity activity = Robolectric.buildActivity(MomentFilterActivity.class).setup().get();
        // A one-element array lets the lambda store the received event, because a local captured
        // by a lambda must be effectively final.
        MomentFilterEvent[] got = new MomentFilterEvent[1];
        EventBus.subscribe(this, MomentFilterEvent.class, e -> got[0] = e);
        // The range is set to 10 and 50 and is expected back in the event's distance getters;
        // checking look-female and like-male is expected to map to BABY browsing and Men interest.
        activity.momentfilterAgeRange.setValue(10, 50);
        activity.momentfilterLookFemale.setChecked(true);
        activity.momentfilterLikeMale.setChecked(true);
        activity.findViewById(R.id.base_right_text).performClick();
        TestSupport.waitUntil(() -> got[0] != null);
        // Unsubscribing stops this test object from receiving later events on the shared bus.
        EventBus.unsubscribe(this);
        assertEquals(10, got[0].getMinDistance());
        assertEquals(50, got[0].getMaxDistance());
        assertEquals(BrowsingInEnum.BABY, got[0].getBrowsingCate());
        assertEquals(InterestedInEnum.Men, got[0].getInterestedIn());
    }

    @Test
    public void placeSearchAnswersAndChoosingReturnsThePlace() {
        TestSupport.login("小林", "MALE");
        ChooseLocationActivity activity = Robolectric.buildActivity(ChooseLocationActivity.class,
                new Intent().putExtra("keyword", "")).setup().get();
        ((EditText) activity.findViewById(R.id.choose_location_keyword)).setText("外滩");
        // Advancing the main looper by 600 ms lets any delayed search on the typed keyword run
        // before the list is polled.
        ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        RecyclerView list = activity.findViewById(R.id.choose_location_recyclerview);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        // The item handler is called directly, with position 0 picking the single search hit.
        activity.onItemChildClick(null, null, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AddressChooseBean bean = (AddressChooseBean) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals("外滩", bean.getLocation());
        // The latitude is compared with a 1e-6 tolerance because it is a double.
        assertEquals(31.240018, bean.getLat(), 1e-6);
    }
}
