// Server replacement: the launch-time settings (which registration page logged-out users get).
package com.evsalia.secretchat.server;

import java.util.Map;

public final class StartEndpoints {
    /** "v1" = WeChat/phone login page, "v2" = carrier one-tap registration. */
    public static volatile String regPageVersion = "v1";

    private StartEndpoints() {
    }

    static void register(AppServer s) {
        s.route("/api/config/regPageVersion", c -> Map.of("regPageVersion", regPageVersion));
    }
}
