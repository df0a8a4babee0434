// Stand-in for the Tencent location SDK: no location service stands behind it, so every accepted
// request ends, on the main thread, in onLocationChanged(null, ERROR_UNKNOWN, reason), as the SDK
// reports a request it cannot fix.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TencentLocationManager {
    private static TencentLocationManager instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /** Returns 0: the request is registered; its outcome arrives through the listener. */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        handler.postAtTime(() -> listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN,
                "no location provider available"), listener, android.os.SystemClock.uptimeMillis());
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        handler.removeCallbacksAndMessages(listener);
    }
}
