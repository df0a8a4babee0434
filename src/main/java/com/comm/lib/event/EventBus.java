package com.comm.lib.event;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * App-wide event bus on RxJava. Subscriptions are grouped by owner so that one
 * unsubscribe(owner) in onDestroy drops them all.
 */
public class EventBus {

    private static final Subject<Object> bus = PublishSubject.create().toSerialized();
    private static final Map<Object, CompositeDisposable> subscriptions = new HashMap<>();

    public static void post(Object event) {
        bus.onNext(event);
    }

    /**
     * Only events of the given type reach the handler, always on the main thread.
     */
    public static synchronized <T> void subscribe(Object owner, Class<T> type, Consumer<T> handler) {
        CompositeDisposable disposables = subscriptions.get(owner);
        if (disposables == null) {
            disposables = new CompositeDisposable();
            subscriptions.put(owner, disposables);
        }
        disposables.add(bus.ofType(type).observeOn(AndroidSchedulers.mainThread()).subscribe(handler));
    }

    public static synchronized void unsubscribe(Object owner) {
        CompositeDisposable disposables = subscriptions.remove(owner);
        if (disposables != null) {
            disposables.dispose();
        }
    }
}
