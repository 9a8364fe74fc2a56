// Replacement for com.corelibs (the app's MVP base library): base presenter holding the view, API access and lifecycle binding.
package com.corelibs.base;

import android.content.Context;

import com.corelibs.api.ApiFactory;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.ObservableTransformer;

public abstract class BasePresenter<V extends BaseView> {
    protected V view;

    void attachView(V view) {
        this.view = view;
        onViewAttach();
    }

    void detachView() {
        view = null;
    }

    protected void onViewAttach() {
    }

    public abstract void onStart();

    protected <T> T getApi(Class<T> clz) {
        return ApiFactory.create(clz);
    }

    protected <T> ObservableTransformer<T, T> bindToLifeCycle() {
        if (view instanceof RxAppCompatActivity)
            return ((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY);
        if (view instanceof RxFragment)
            return ((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW);
        return upstream -> upstream;
    }

    protected Context getContext() {
        return view.getViewContext();
    }

    protected boolean stringIsNull(String s) {
        return s == null || s.trim().isEmpty();
    }
}
