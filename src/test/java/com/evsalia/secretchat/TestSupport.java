package com.evsalia.secretchat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.server.AppServer;
import com.evsalia.secretchat.server.UserEndpoints;

import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/** The server replacement in-process, a logged-in session, and waiting for the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    /** A new user on the server, logged in as the app's session. */
    public static UserEndpoints.User login(String nickname, String gender) {
        AppServer server = AppServer.ensureStarted();
        resetClicks();
        UserEndpoints.User user = UserEndpoints.login(server, UserEndpoints.create(nickname, gender));
        AppHolder.SessionHolder.getInstance().userInfo = AppServer.GSON.fromJson(AppServer.GSON.toJson(user), UserInfoBean.class);
        return user;
    }

    /**
     * Static library state outlives a test: ButterKnife ignores clicks until its re-enable task
     * runs on the main looper, and screens of earlier tests (never destroyed) still listen on the
     * EventBus. Both are reset for the test that starts.
     */
    public static void resetClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            java.lang.reflect.Field field = com.comm.lib.event.EventBus.class.getDeclaredField("subscriptions");
            field.setAccessible(true);
            java.util.Map<?, ?> subscriptions = (java.util.Map<?, ?>) field.get(null);
            for (Object owner : new java.util.ArrayList<>(subscriptions.keySet())) {
                android.content.Context context = owner instanceof android.content.Context ? (android.content.Context) owner
                        : owner instanceof android.support.v4.app.Fragment ? ((android.support.v4.app.Fragment) owner).getContext() : null;
                if (context != null && context.getApplicationContext() != org.robolectric.RuntimeEnvironment.getApplication()) {
                    com.comm.lib.event.EventBus.unsubscribe(owner);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (requests answer on io threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A finger pulling the list down on its refresh layout. */
    public static void pullDown(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 400, 0));
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 400, 0));
    }

    /** Runs the step while the session's token is one the server does not know, until the screen toasts the refusal. */
    public static void withExpiredSession(Runnable step) {
        AppHolder session = AppHolder.SessionHolder.getInstance();
        UserInfoBean user = session.userInfo;
        session.userInfo = AppServer.GSON.fromJson("{\"token\":\"expired\"}", UserInfoBean.class);
        ShadowToast.reset();
        step.run();
        waitUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        session.userInfo = user;
    }
}
