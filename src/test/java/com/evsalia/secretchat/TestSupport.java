package com.evsalia.secretchat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evsalia.secretchat.bean.response.UserInfoBean;
import com.evsalia.secretchat.manager.AppHolder;
import com.evsalia.secretchat.server.AppServer;
import com.evsalia.secretchat.server.UserEndpoints;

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
     * ButterKnife ignores clicks until its re-enable task runs on the main looper; a test that
     * ended before that would leave clicks off for the next one.
     */
    public static void resetClicks() {
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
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
}
