// Replacement for com.corelibs (the app's MVP base library): RxBus observer that hands each event to receive().
package com.corelibs.subscriber;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class RxBusSubscriber<T> implements Observer<T> {
    public abstract void receive(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        receive(t);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
