/*
 * Settings screen with links to web pages, logout, a displayed cache size and an update prompt.
 * The cache figure is kept in preferences under KEY_CURRENT_CACHE_SIZE. Clearing sets it to "0M"
 * and saves the time under KEY_UPDATE_TIME, and once more than a day has passed since that time,
 * init replaces it with a new random value and removes the stamp. obtainVersionData compares the
 * server's version with the installed versionName and, if the server's is higher, makes the
 * version row open a dialog that requests storage permission and starts the APK download.
 */
package com.priletec.charge.view.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.SettingView;
import com.priletec.charge.model.entity.Logout;
import com.priletec.charge.model.entity.MapData;
import com.priletec.charge.presenter.SettingPresenter;
import com.priletec.charge.utils.UpdateAppManager;
import com.priletec.charge.utils.UserHelper;
import com.priletec.charge.utils.authority.AuthorityContext;
import com.priletec.charge.view.WebActivity;
import com.priletec.charge.widget.NavBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.Random;

public class SettingActivity extends BaseActivity<SettingView, SettingPresenter> implements SettingView {
    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.ll_about_us)
    LinearLayout llAboutUs;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.ll_use_introduce)
    LinearLayout llUseIntroduce;
    @BindView(R.id.ll_layout)
    LinearLayout llVersionLayout;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.tv_new_version)
    TextView tvNewVersion;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.ll_clear_cache)
    LinearLayout llClearCache;
    private RxPermissions rxPermissions;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_setting;
    }

    /**
     * Created during construction on the main thread, so the cache runnable posted to it runs on
     * the UI thread and may touch views.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("设置");
        rxPermissions = new RxPermissions(this);
        // Three cases: no stored size generates and saves one; a stored size with a clear stamp
        // older than a day is regenerated; otherwise the stored size is shown unchanged.
        if (!TextUtils.isEmpty(PreferencesHelper.getData("KEY_CURRENT_CACHE_SIZE"))) {
            tvCacheSize.setText(PreferencesHelper.getData("KEY_CURRENT_CACHE_SIZE"));
            if (!TextUtils.isEmpty(PreferencesHelper.getData("KEY_UPDATE_TIME"))) {
                long refreshTime = PreferencesHelper.getData("KEY_UPDATE_TIME", Long.class);
                // The threshold is 86,400,000 ms. A clear at time T followed by opening the screen
                // at T plus 25 hours generates a new size and drops the stamp.
                if (System.currentTimeMillis() - refreshTime > 1 * 24 * 60 * 60 * 1000L) {
                    tvCacheSize.setText(getRandomCacheSize() + "M");
                    PreferencesHelper.saveData("KEY_CURRENT_CACHE_SIZE", getText(tvCacheSize));
                    PreferencesHelper.remove("KEY_UPDATE_TIME");
                }
            }
        } else {
            tvCacheSize.setText(getRandomCacheSize() + "M");
            PreferencesHelper.saveData("KEY_CURRENT_CACHE_SIZE", getText(tvCacheSize));
        }
        tvVersionCode.setText("v" + getVersionName(getViewContext()));
    }

    private double getRandomCacheSize() {
        Random random = new Random();
        // nextInt(9) yields 0 to 8, the modulo leaves it unchanged, and adding 1 gives 1 to 9, so
        // the result runs from 0.1 to 0.9; a draw of 4 gives 0.5, shown as "0.5M".
        int tenths = random.nextInt(9) % 9 + 1;
        return tenths / 10.0;
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @OnClick({R.id.ll_about_us, R.id.ll_service, R.id.ll_use_introduce, R.id.btn_login_out,R.id.ll_clear_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_about_us:
                startActivity(WebActivity.getLaunchIntent(getViewContext(), "", "http://api.charging.example:7080/static/html/about.html", null, true));
                break;
            case R.id.ll_service:
                startActivity(WebActivity.getLaunchIntent(getViewContext(), "", "http://api.charging.example:7080/static/html/service.html", null, true));
                break;
            case R.id.ll_use_introduce:
                startActivity(WebActivity.getLaunchIntent(getViewContext(), "", "https://www.baidu.com/", null, true));
                break;
            case R.id.btn_login_out:
                // Logout order: broadcast a Logout event on RxBus, mark the authority context as
                // logged out, clear the saved user, then close this screen.
                RxBus.getDefault().send(new Logout());
                AuthorityContext.getContext().loggedOut();
                UserHelper.clear();
                finish();
                break;
            case R.id.ll_clear_cache:
                showLoadingWithText("清理缓存中...");
                // The loading dialog stays up for 2 s before the runnable updates the figure.
                mHandler.postDelayed(runnable, 2000);
                break;
        }
    }

    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // hideLoading is called only while the dialog is actually showing, since the screen
            // may have changed in the 2 s delay.
            if (getLoadingDialog() != null && getLoadingDialog().isShowing()) {
                hideLoading();
            }
            tvCacheSize.setText("0M");
            // Saving the clear time is what lets init regenerate the size a day later.
            PreferencesHelper.saveData("KEY_UPDATE_TIME", System.currentTimeMillis());
            PreferencesHelper.saveData("KEY_CURRENT_CACHE_SIZE", getText(tvCacheSize));
            ToastMgr.show("缓存清理成功");
        }
    };

    /**
     * Returns null if the package lookup fails.
     */
    public String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        String name = null;
        try {
            name = manager.getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    @Override
    public void obtainVersionData(final MapData data) {
        // Both versions are parsed as single decimal numbers, so "1.3" beats "1.2", but a value
        // such as "1.2.1" throws NumberFormatException, and "1.10" counts as lower than "1.9".
        if (Double.parseDouble(data.getAppVersion()) > Double.parseDouble(getVersionName(getViewContext()))) {
            //需要显示更新按钮
            tvNewVersion.setVisibility(View.VISIBLE);
            // The click handler is attached only when an update exists; otherwise the version row
            // gets no action from here.
            llVersionLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new MaterialDialog.Builder(getViewContext()).title("版本提示")
                            .content("是否下载更新新版本")
                            .positiveText("更新").negativeText("再想想").onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull final MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    // The download starts only after WRITE_EXTERNAL_STORAGE is
                                    // granted; a refusal shows a toast and does nothing else.
                                    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
                                        if (granted) {
                                            String downloadUrl = "";
                                            // A fileName that starts with "http" is used as is;
                                            // otherwise it is appended to the fixed server root.
                                            if (data.getFileName().startsWith("http")) {
                                                downloadUrl = data.getFileName();
                                            } else {
                                                downloadUrl = "http://api.charging.example:7080/" + data.getFileName();
                                            }
                                            UpdateAppManager.downloadApk(SettingActivity.this, downloadUrl, "版本升级", "在哪充");
                                        } else {
                                            ToastMgr.show("读写权限被拒绝");
                                        }
                                    });
                                }
                            }).show();
                }
            });
        }
    }
}
