/*
 * Shows a web page in a WebView under a NavBar. getLaunchIntent packs the title, URL and nav
 * visibility into extras. init reads them, enables JavaScript, keeps link loads inside the WebView
 * and loads the URL. Back steps through the page history before leaving, and the WebView is
 * destroyed with the activity.
 */
package com.priletec.charge.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;

/**
 * 网页
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * @param title   标题, 为空时显示网页自己的标题
     * @param url     网页地址
     * @param content 未使用
     * @param showNav 是否显示标题栏
     */
    public static Intent getLaunchIntent(Context context, String title, String url, String content, boolean showNav) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("KEY_SHOW_NAV", showNav);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_web;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        final String title = getIntent().getStringExtra("KEY_TITLE");
        nav.setTitle(title);
        // When the KEY_SHOW_NAV extra is missing, the bar stays visible.
        nav.setVisibility(getIntent().getBooleanExtra("KEY_SHOW_NAV", true) ? View.VISIBLE : View.GONE);

        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this WebView instead of an external
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // Page titles replace the NavBar title only when the launch title was null or
                // empty, so a title passed in is never overwritten.
                if (TextUtils.isEmpty(title)) {
                    nav.setTitle(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra("KEY_URL"));
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so the WebView is released while the activity is still
        // being torn down.
        webView.destroy();
        super.onDestroy();
    }
}
