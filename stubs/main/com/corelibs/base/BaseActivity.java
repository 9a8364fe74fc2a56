// Replacement for com.corelibs (the app's MVP base library): base activity wiring layout, presenter, ButterKnife and a loading dialog.
package com.corelibs.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.corelibs.common.AppManager;
import com.corelibs.utils.ToastMgr;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity<V extends BaseView, P extends BasePresenter<V>> extends RxAppCompatActivity implements BaseView {
    private P presenter;
    private ProgressDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void init(Bundle savedInstanceState);

    protected abstract P createPresenter();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        AppManager.getAppManager().addActivity(this);
        presenter = createPresenter();
        if (presenter != null) presenter.attachView((V) this);
        ButterKnife.bind(this);
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setCanceledOnTouchOutside(false);
        init(savedInstanceState);
        if (presenter != null) presenter.onStart();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
        if (presenter != null) presenter.detachView();
        AppManager.getAppManager().removeActivity(this);
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    public Context getViewContext() {
        return this;
    }

    @Override
    public void showLoading() {
        showLoadingWithText("加载中...");
    }

    public void showLoadingWithText(String text) {
        if (loadingDialog == null || isFinishing()) return;
        loadingDialog.setMessage(text);
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }

    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public void showToast(String msg) {
        ToastMgr.show(msg);
    }

    public String getText(TextView tv) {
        return tv.getText().toString().trim();
    }

    public void setStatusBarFontWhite() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public void call(String tel) {
        startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel)));
    }
}
