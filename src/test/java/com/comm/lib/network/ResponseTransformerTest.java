/*
 * Feeds ResponseTransformer three responses and records what reaches the callback. A code-0
 * envelope, a non-zero envelope and an IOException are each recorded in seen, as the data or as
 * "code:message". Both Rx scheduler hooks run inline, so every result is recorded before the
 * assertions.
 */
package com.comm.lib.network;

import static org.junit.Assert.assertEquals;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.network.callback.ApiCallback;
import com.comm.lib.network.callback.ApiException;
import com.comm.lib.network.transformer.ResponseTransformer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** The envelope is unwrapped; server, network errors reach onFailure as ApiException. */
@RunWith(RobolectricTestRunner.class)
public class ResponseTransformerTest {

    private final List<Object> seen = new ArrayList<>();

    @Before
    public void setUp() {
        // Trampoline turns the transformer's io and main-thread hops into synchronous calls on the
        // test thread. Without it, seen could still be empty when the assertions run.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Resetting the hooks keeps inline schedulers from leaking into other tests.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /**
     * Successes and failures go into the same list, so each test reads seen.get(0) whichever path
     * ran.
     */
    private void run(Observable<ApiResult<String>> response) {
        response.compose(new ResponseTransformer<>()).subscribe(new ApiCallback<String>() {
            @Override public void onSubscribe(Disposable d) { }
            @Override public void onSuccess(String data) { seen.add(data); }
            @Override public void onFailure(ApiException e) { seen.add(e.code + ":" + e.message); }
        });
    }

    private static Observable<ApiResult<String>> envelope(String json) {
        // The TypeToken keeps the generic argument, so Gson builds ApiResult<String> with data as
        // a String.
        return Observable.just(new Gson().fromJson(json, new TypeToken<ApiResult<String>>() { }.getType()));
    }

    @Test
    public void successUnwrapsData() {
        run(envelope("{\"code\":0,\"msg\":\"ok\",\"data\":\"hello\"}"));
        assertEquals("hello", seen.get(0));
    }

    @Test
    public void nonZeroCodeCarriesServerMessage() {
        // The data field is absent; a non-zero code alone sends the envelope to onFailure with the
        // server's msg.
        run(envelope("{\"code\":1001,\"msg\":\"余额不足\"}"));
        assertEquals("1001:余额不足", seen.get(0));
    }

    @Test
    public void networkFailureGetsReadableMessage() {
        // A transport error gets code -1 and a fixed readable message instead of the exception's
        // own text.
        run(Observable.error(new IOException("connect refused")));
        assertEquals("-1:网络连接失败，请检查网络", seen.get(0));
    }
}
