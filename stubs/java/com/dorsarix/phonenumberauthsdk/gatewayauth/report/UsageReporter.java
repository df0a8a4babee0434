// Stand-in for the carrier one-tap SDK's usage reporter: runs the SDK's background tasks on one
// thread; usage records go to the log (the SDK's report server is not reachable from here).
package com.dorsarix.phonenumberauthsdk.gatewayauth.report;

import android.content.Context;

import com.dorsarix.phonenumberauthsdk.gatewayauth.model.UStruct;
import com.dorsarix.phonenumberauthsdk.gatewayauth.util.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UsageReporter {
    private static UsageReporter instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized UsageReporter getInstance(Context context) {
        if (instance == null) {
            instance = new UsageReporter();
        }
        return instance;
    }

    public void report(UStruct u) {
        LogUtils.d("report " + u);
    }

    public void submit(Runnable task) {
        executor.submit(task);
    }
}
