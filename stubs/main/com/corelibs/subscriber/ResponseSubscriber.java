// Replacement for com.corelibs (the app's MVP base library): API observer that hides loading, toasts failures and calls success().
package com.corelibs.subscriber;

import com.corelibs.api.IBaseData;
import com.corelibs.base.BaseView;
import com.corelibs.utils.ToastMgr;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class ResponseSubscriber<T> implements Observer<T> {
    private final BaseView baseView;

    public ResponseSubscriber(BaseView view) {
        this.baseView = view;
    }

    public abstract void success(T t);

    public boolean operationError(T t, int status, String message) {
        ToastMgr.show(message);
        return true;
    }

    public boolean checkListNotNull(List list) {
        return list != null;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (baseView != null) baseView.hideLoading();
        if (t instanceof IBaseData && !((IBaseData) t).isSuccess()) {
            IBaseData data = (IBaseData) t;
            operationError(t, data.status(), data.msg());
        } else {
            success(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (baseView != null) baseView.hideLoading();
        ToastMgr.show("网络异常，请稍后重试");
    }

    @Override
    public void onComplete() {
    }
}
