// Replacement for com.corelibs (the app's MVP base library): app-wide event bus over a serialized PublishSubject.
package com.corelibs.utils.rxbus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> clz) {
        return bus.ofType(clz);
    }
}
