/*
 * Walks every constant of three enums and asserts that each drawable id they return loads through
 * the application context, so a renamed or dropped resource fails here rather than on a screen.
 */
package com.evsalia.secretchat.bean;

import static org.junit.Assert.assertNotNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.evsalia.secretchat.bean.emums.DatingType;
import com.evsalia.secretchat.bean.emums.MenuMine;
import com.evsalia.secretchat.bean.emums.OnlineState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The enums' drawables resolve in the app's resource table that the build links. */
@RunWith(RobolectricTestRunner.class)
public class EnumResourceTest {

    @Test
    public void enumIconsResolve() {
        Context ctx = RuntimeEnvironment.getApplication();
        for (MenuMine m : MenuMine.values()) assertNotNull(ctx.getDrawable(m.getImg()));
        for (DatingType t : DatingType.values()) assertNotNull(ctx.getDrawable(t.getIcon()));
        // OnlineState carries two drawables, an icon and a background, and both must load.
        for (OnlineState s : OnlineState.values()) {
            assertNotNull(ctx.getDrawable(s.getResId()));
            assertNotNull(ctx.getDrawable(s.getBgResId()));
        }
    }
}
