package com.comm.lib.network.transformer;

import com.comm.lib.bean.ApiResult;
import com.comm.lib.network.callback.ApiException;

import java.io.IOException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;

/**
 * Unwraps the envelope on io and delivers on the main thread. A non-zero code becomes an
 * ApiException with the server's msg; network and HTTP failures become one with a readable
 * message.
 */
public class ResponseTransformer<T> implements ObservableTransformer<ApiResult<T>, T> {

    @Override
    @SuppressWarnings("unchecked")
    public ObservableSource<T> apply(Observable<ApiResult<T>> upstream) {
        return upstream
                .onErrorResumeNext(new Function<Throwable, ObservableSource<ApiResult<T>>>() {
                    @Override
                    public ObservableSource<ApiResult<T>> apply(Throwable e) {
                        return Observable.error(readable(e));
                    }
                })
                // Rx refuses null items, so a success without data (calls whose callers read
                // none) emits the envelope itself in place of the data.
                .flatMap(result -> result.isSuccess()
                        ? Observable.just(result.getData() != null ? result.getData() : (T) result)
                        : Observable.<T>error(new ApiException(result.getCode(), result.getMsg())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private static Throwable readable(Throwable e) {
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            return new ApiException(code, "服务器错误(" + code + ")");
        }
        if (e instanceof IOException) {
            return new ApiException(-1, "网络连接失败，请检查网络");
        }
        return e;
    }
}
