/*
 * Shows the splash layout, asks for fine location permission and, once the user answers, waits
 * three seconds before either opening MainActivity or, if permission was refused, just finishing.
 * When permission is granted it starts a location client that reports every second. The listener
 * writes the city, coordinates, direction and radius to preferences, and it stops the client after
 * a fix with positive latitude and longitude. The delayed runnable reads isLocationGranted, which
 * the permission callback sets before scheduling it; onDestroy cancels the runnable and stops the
 * client.
 */
package com.priletec.charge.view.enterprise;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.priletec.charge.R;
import com.priletec.charge.view.MainActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * @描述：闪屏页面
 */
public class SplashActivity extends BaseActivity {

    /**
     * 权限请求
     */
    RxPermissions rxPermissions;

    /**
     * 判断定位权限是否被授权
     */
    private boolean isLocationGranted = false;


    @Override
    protected int getLayoutId() {
        setStatusBarFontWhite();
        return R.layout.ac_splash;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The handler must exist before the permission callback posts to it.
        mHandler = new Handler();
        //权限请求
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) { // 获得授权
                        isLocationGranted = true;
                        startLocation();
                    } else {
                        ToastMgr.show("定位权限被拒绝");
                    }
                    // Scheduled on both branches, so the screen always closes three seconds after
                    // the answer; after a refusal it finishes without launching anything.
                    mHandler.postDelayed(runnable, 3000);
                });
    }

    /**
     * 本地定位
     */
    private void startLocation() {
        locationClient = new LocationClient(this);
        //注册监听函数
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a new fix every 1000 ms until the listener or onDestroy stops the client.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);

        locationClient.setLocOption(option);
        //调用LocationClient的start()方法，便可发起定位请求
        locationClient.start();
    }

    private Handler mHandler;
    /**
     * 采用Handler的PostDelay方式在权限请求有了结果3秒后启动主界面
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // A refusal leaves this false, so finish() alone ends the screen.
            if (isLocationGranted) {
                startActivity(MainActivity.getLaunchIntent(getViewContext()));
            }
            finish();
        }
    };

    private LocationClient locationClient;
    private LocationListener locationListener = new LocationListener();

    public class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            if (bdLocation == null)
                return;
            // The plain keys and the CURRENT_ keys get the same values on every fix, and later
            // fixes overwrite earlier ones; CityActivity reads the City key for its header.
            PreferencesHelper.saveData("City", bdLocation.getCity());
            PreferencesHelper.saveData("Latitude", bdLocation.getLatitude());
            PreferencesHelper.saveData("Longitude", bdLocation.getLongitude());
            PreferencesHelper.saveData("CURRENT_LATITUDE", bdLocation.getLatitude());
            PreferencesHelper.saveData("CURRENT_LONGITUDE", bdLocation.getLongitude());
            PreferencesHelper.saveData("CURRENT_CITY", bdLocation.getCity());
            PreferencesHelper.saveData("CURRENT_DIRECTION", bdLocation.getDirection());
            PreferencesHelper.saveData("CURRENT_RADIUS", bdLocation.getRadius());

            // A fix with either coordinate at zero or below leaves updates running once per second
            // until onDestroy stops the client.
            if (bdLocation.getLatitude() > 0d && bdLocation.getLongitude() > 0d) {
                locationClient.stop();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable keeps it from starting MainActivity or calling finish
        // after the activity is gone.
        mHandler.removeCallbacks(runnable);
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
