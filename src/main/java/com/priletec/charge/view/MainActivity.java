/*
 * Runs the main map screen for finding charging sites and following a charge in progress. A
 * location fix or a chosen city goes through setCurrentCity to the presenter's getSiteList, whose
 * answer comes back in obtainSiteList as map markers. Tapping a marker leads through
 * getSiteDetailForPrice and obtainSiteDetailForPrice to a bottom popup, and closing that popup
 * reloads the markers. Charging updates arrive as Handler messages from the connection that
 * App.startConnectMQTT opens with mHandler, and they drive the rlLayout panel. The flags
 * clickedLocation and clickedChangeCity, rlLayout's visibility and the coordinates kept in
 * UserHelper are shared by these paths.
 */
package com.priletec.charge.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.corelibs.base.BaseActivity;
import com.corelibs.common.AppManager;
import com.corelibs.subscriber.RxBusSubscriber;
import com.corelibs.utils.DisplayUtil;
import com.corelibs.utils.MoneyOperation;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.github.onlynight.taglayout.library.TagLayout;
import com.priletec.charge.App;
import com.priletec.charge.R;
import com.priletec.charge.adapter.TagAdapter;
import com.priletec.charge.interfaces.MainView;
import com.priletec.charge.model.entity.CityBean;
import com.priletec.charge.model.entity.EleChargeRecordBean;
import com.priletec.charge.model.entity.EndTheCharge;
import com.priletec.charge.model.entity.LoginSuccess;
import com.priletec.charge.model.entity.Logout;
import com.priletec.charge.model.entity.SiteBean;
import com.priletec.charge.presenter.MainPresenter;
import com.priletec.charge.utils.NavigationUtils;
import com.priletec.charge.utils.StatusBarUtils;
import com.priletec.charge.utils.UserHelper;
import com.priletec.charge.utils.authority.AuthorityContext;
import com.priletec.charge.view.homepage.CaptureActivity;
import com.priletec.charge.view.homepage.ChargeEleDetailActivity;
import com.priletec.charge.view.homepage.CityActivity;
import com.priletec.charge.view.homepage.MenuListActivity;
import com.priletec.charge.view.homepage.SiteDetailActivity;
import com.priletec.charge.view.mine.ChargeDetailActivity;
import com.priletec.charge.view.mine.MineActivity;
import com.priletec.charge.view.mine.SearchListActivity;
import com.priletec.charge.view.mine.WalletChargeActivity;
import com.priletec.charge.widget.ConfirmFinishDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.math.BigDecimal;
import java.util.List;

/**
 * The presenter answers its requests through the MainView callbacks below; the BindView fields are
 * filled by ButterKnife from R.layout.activity_main.
 */
public class MainActivity extends BaseActivity<MainView, MainPresenter> implements MainView {

    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.iv_scan)
    LinearLayout ivScan;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    /**
     * Its visibility serves as the record of whether a charge is on screen: VISIBLE while updates
     * arrive, GONE after the charge ends, after logout or after a back press.
     */
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    /**
     * Taken from mapView in init. All markers and camera moves go through it, so it must be set
     * before startLocation delivers the first fix.
     */
    private BaiduMap mBaiduMap;
    /**
     * Requests the location, camera and phone permissions in onViewClicked; each result arrives
     * later, inside subscribe.
     */
    private RxPermissions rxPermissions;
    /**
     * Keeps the last city-switch prompt so afterReLocation can close it before building a new one.
     */
    private MaterialDialog materialDialog;
    /**
     * 百度地图 定位Client
     */
    private LocationClient locationClient;
    /**
     * 定位回调
     */
    private LocationListener locationListener = new LocationListener();
    /**
     * 是否点击重新定位
     */
    private boolean clickedLocation = false;
    /**
     * 是否切换城市
     */
    private boolean clickedChangeCity = false;

    /**
     * 充电中控件
     */
    private TextView tvNowChargeEle;
    /**
     * These and tvNowChargeEle are found in initView, which init calls first, so they exist before
     * onStart connects MQTT.
     */
    private TextView tvConsume;
    private TextView tvNeedTime;
    private TextView tvBalance;
    private TextView tvNowEle;

    /**
     * Built during construction on the UI thread with no looper argument, so it handles messages
     * on the main looper and may touch views directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Cases 0 and 1 both cancel the pending start timeout, so hideDialogRunnable's
                    // failure toast no longer shows once a message arrives.
                    if (getLoadingDialog().isShowing()) {
                        hideLoading();
                        mHandler.removeCallbacks(hideDialogRunnable);
                    }
                    break;

                case 1:
                    if (getLoadingDialog().isShowing()) {
                        hideLoading();
                        mHandler.removeCallbacks(hideDialogRunnable);
                    }
                    // The payload is a pipe-separated string under KEY_MQTT_DATA, and
                    // setUiNowIsCharge reads its fields by position.
                    Bundle data = msg.getData();
                    String mqttData = data.getString("KEY_MQTT_DATA");
                    String deviceNumber = data.getString("KEY_DEVICE_NUMBER");
                    setUiNowIsCharge(mqttData, deviceNumber);
                    break;

                case 4:
                    Bundle bundle = msg.getData();
                    // Passes the same kind of pipe-separated string on, so obtainSiteList can pick
                    // the id for the record request out of it.
                    String chargeData = bundle.getString("KEY_MQTT_DATA");
                    stopChargeAndChangeUI(chargeData);
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Posted 10000 ms after a successful scan. If no message 0 or 1 removes it first, it shows the
     * start-failure toast and closes the loading dialog.
     */
    private Runnable hideDialogRunnable = new Runnable() {

        @Override
        public void run() {
            ToastMgr.show("充电桩启动失败");
            if (getLoadingDialog().isShowing()) {
                hideLoading();
            }
        }
    };

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, MainActivity.class);
    }

    @Override
    protected void init(@Nullable Bundle savedInstanceState) {
        // initView comes first so the panel fields exist. The map is fetched before startLocation
        // because the location listener writes to mBaiduMap.
        initView();
        rxPermissions = new RxPermissions(this);
        mBaiduMap = mapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mapView.showZoomControls(false);
        // Gives the placeholder view the system status bar's height, so the top bar starts below
        // the bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vStatusBar.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getViewContext());
        vStatusBar.setLayoutParams(layoutParams);
        //启动百度定位
        startLocation();

        initRxBus();
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // addAMark stores a SiteBean under "MARK_ID". The marker for the site being
                // charged is stored with null, so tapping it skips the price lookup.
                Bundle extraInfo = marker.getExtraInfo();
                SiteBean siteBean = (SiteBean) extraInfo.getSerializable("MARK_ID");
                // 当前充电站点的描点不带站点信息
                if (siteBean == null) {
                    return false;
                }
                // Sends the marker position along, so obtainSiteDetailForPrice can draw the
                // selected icon at the same spot.
                getPresenter().getSiteDetailForPrice(siteBean.getId(), marker.getPosition());
                return false;
            }
        });
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void obtainSiteList(List<SiteBean> siteBeans, boolean isEnd, String data) {
        // Clearing first removes earlier markers, including a selected one, so each list is drawn
        // once with unselected icons.
        mBaiduMap.clear();
        for (int i = 0; i < siteBeans.size(); i++) {
            addAMark(siteBeans.get(i).getLatitude(), siteBeans.get(i).getLongitude(), siteBeans.get(i), false);
        }
        if (isEnd) {
            ToastMgr.show("充电已结束");
            if (!TextUtils.isEmpty(data)) {
                // The pattern "[|]" is a character class matching a literal pipe, because a bare
                // "|" regex matches the empty string. For example "a|b|c" gives ["a","b","c"], and
                // splitData[1] is "b"; data without a pipe throws here.
                String[] splitData = data.split("[|]");
                getPresenter().getChargeRecordDetail(splitData[1]);
            }
        }
    }

    @Override
    public void obtainSiteDetail(SiteBean siteBean) {
        // Leaves only the charging site on the map. It is drawn selected with no SiteBean attached
        // and centred at zoom 15.
        mBaiduMap.clear();
        addAMark(siteBean.getLatitude(), siteBean.getLongitude(), null, true);
        // 移动到当前站点
        LatLng latLng = new LatLng(siteBean.getLatitude(), siteBean.getLongitude());
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(15).build());
        mBaiduMap.setMapStatus(status);
    }

    @Override
    public void obtainSiteDetailForPrice(SiteBean siteBean, LatLng latLng) {
        // A null result leaves the map as it is and shows no popup. Otherwise the selected icon is
        // drawn over the existing plain marker.
        if (siteBean != null) {
            addAMark(latLng.latitude, latLng.longitude, siteBean, true);
            showCurrentSiteInfo(siteBean);
        }
    }


    /**
     * 加点描
     */
    private void addAMark(double latitude, double longitude, SiteBean siteBean, boolean selected) {
        // siteBean may be null; selected picks ic_location_s instead of ic_location.
        Bundle bundle = new Bundle();
        bundle.putSerializable("MARK_ID", siteBean);
        LatLng searchLatLng = new LatLng(latitude, longitude);
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(selected ? R.mipmap.ic_location_s : R.mipmap.ic_location);
        MarkerOptions option = new MarkerOptions().position(searchLatLng)
                .perspective(true)
                .icon(bitmap)
                .extraInfo(bundle);
        mBaiduMap.addOverlay(option);
    }

    private void showCurrentSiteInfo(SiteBean siteBean) {
        // Inflated with no parent because it becomes PopupWindow content. Free counts are active
        // minus busy: 8 active and 3 busy show "5" and "/8". Distance is divided by 1000.0 and
        // rounded half-up to two places, so 1234 shows "1.23km".
        View view = getLayoutInflater().inflate(R.layout.view_site_info, null);
        ((TextView) view.findViewById(R.id.tv_name)).setText(siteBean.getName());
        ((TextView) view.findViewById(R.id.tv_address)).setText(siteBean.getAddress());
        ((TextView) view.findViewById(R.id.tv_money)).setText(MoneyOperation.format(siteBean.getUnitPrice()));
        ((TextView) view.findViewById(R.id.tv_direct_current))
                .setText("" + (siteBean.getZLActiveNum() - siteBean.getZLBusyNum()));
        ((TextView) view.findViewById(R.id.tv_direct_total)).setText("/" + siteBean.getZLActiveNum());
        ((TextView) view.findViewById(R.id.tv_ac_current)).setText("" + (siteBean.getJLActiveNum() - siteBean.getJLBusyNum()));
        ((TextView) view.findViewById(R.id.tv_ac_total)).setText("/" + siteBean.getJLActiveNum());
        ((TextView) view.findViewById(R.id.tv_distance))
                .setText(new BigDecimal(siteBean.getDistance() / 1000.0)
                        .setScale(2, BigDecimal.ROUND_HALF_UP)
                        .doubleValue() + "km");
        TagLayout tagLayout = view.findViewById(R.id.tagLayout);
        TagAdapter adapter = new TagAdapter(getViewContext());

        // Tags are comma-separated: "A" gives one tag, "A,B" gives two, and an empty or null value
        // gives none.
        if (!TextUtils.isEmpty(siteBean.getTags())) {
            if (siteBean.getTags().indexOf(",") == -1) {
                adapter.add(siteBean.getTags());
            } else {
                String[] tags = siteBean.getTags().split(",");
                for (int i = 0; i < tags.length; i++) {
                    adapter.add(tags[i]);
                }
            }
        }
        // Tapping the card opens the site detail, and tv_go starts navigation to the site's
        // coordinates.
        view.findViewById(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SiteDetailActivity.getLaunchIntent(getViewContext(), siteBean));
            }
        });
        view.findViewById(R.id.tv_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NavigationUtils.startNavigation(getViewContext(), siteBean.getLatitude(), siteBean.getLongitude());
            }
        });
        tagLayout.setAdapter(adapter);
        // createPopWindow already shows the window, so the dismiss listener is attached to a popup
        // that is visible.
        PopupWindow window = createPopWindow(view);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the popup removes the selected marker and reloads markers around
                // UserHelper's saved coordinates.
                mBaiduMap.clear();
                getPresenter().getSiteList(UserHelper.getLongitude(), UserHelper.getLatitude(), false, null);
            }
        });
    }


    /**
     * 创建底部PopWindow
     */
    private PopupWindow createPopWindow(View view) {
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background together with focusable and outside-touchable lets a tap outside or the
        // back key close the window, which fires the reload in the dismiss listener.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Up to Android N the popup is anchored with BOTTOM gravity. Later versions use NO_GRAVITY
        // with a y offset taken from index 1 of DisplayUtil.getScreenDispaly.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            popupWindow.showAtLocation(mapView, Gravity.BOTTOM, 0, 0);
        } else {
            popupWindow.showAtLocation(mapView, Gravity.NO_GRAVITY, 0, DisplayUtil.getScreenDispaly(getViewContext())[1]);
        }
        return popupWindow;
    }

    /**
     * One handler for every top-bar and map button, chosen by view id.
     */
    @OnClick({R.id.iv_custom_service, R.id.iv_scan, R.id.iv_menu, R.id.iv_head, R.id.iv_current_location, R.id.tv_city, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 搜索
            case R.id.et_search:
                startActivity(SearchListActivity.getLaunchIntent(getViewContext()));
                break;
            // 切换城市
            case R.id.tv_city:
                startActivity(CityActivity.getLaunchIntent(getViewContext()));
                break;
            // 个人中心
            case R.id.iv_head:
                // The personal centre and the scanner open only when
                // AuthorityContext.checkAuthority passes.
                if (AuthorityContext.getContext().checkAuthority(getViewContext())) {
                    startActivity(MineActivity.getLaunchIntent(getViewContext()));
                }
                break;
            // 点击重新定位
            case R.id.iv_current_location:
                // clickedLocation is set only after the permission is granted, so the next fix
                // with positive coordinates runs afterReLocation.
                rxPermissions
                        .request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(granted -> {
                            if (granted) {
                                clickedLocation = true;
                                startLocation();
                            } else {
                                ToastMgr.show("定位权限被拒绝");
                            }
                        });
                break;
            // 扫码
            case R.id.iv_scan:
                if (!AuthorityContext.getContext().checkAuthority(getViewContext()))
                    return;
                rxPermissions
                        .request(Manifest.permission.CAMERA)
                        .subscribe(granted -> {
                            if (granted) {
                                // Request code 0 is the case that onActivityResult turns into a
                                // wait for the pile to start.
                                startActivityForResult(new Intent(getViewContext(), CaptureActivity.class), 0);
                            } else {
                                ToastMgr.show("拍照权限被拒绝");
                            }
                        });
                break;
            // 菜单
            case R.id.iv_menu:
                startActivity(MenuListActivity.getLaunchIntent(getViewContext()));
                break;
            // 拨打客服电话
            case R.id.iv_custom_service:
                rxPermissions
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(granted -> {
                            if (granted) {
                                call("400-0000000");
                            } else {
                                ToastMgr.show("拨号权限被拒绝");
                            }
                        });
                break;
            default:
                break;
        }
    }

    /**
     * Restores the fix saved under "Latitude", "Longitude", "CURRENT_RADIUS" and
     * "CURRENT_DIRECTION" by LocationListener. Nothing happens when either coordinate key is
     * empty.
     */
    private void initMap() {
        if (!TextUtils.isEmpty(PreferencesHelper.getData("Latitude"))
                && !TextUtils.isEmpty(PreferencesHelper.getData("Longitude"))) {
            double latitude = Double.parseDouble(PreferencesHelper.getData("Latitude"));
            double longitude = Double.parseDouble(PreferencesHelper.getData("Longitude"));
            float radius = Float.parseFloat(PreferencesHelper.getData("CURRENT_RADIUS"));
            float direction = Float.parseFloat(PreferencesHelper.getData("CURRENT_DIRECTION"));
            setCurrentCity(PreferencesHelper.getData("City"), latitude, longitude);
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(radius)
                    .direction(direction)
                    .latitude(latitude)
                    .longitude(longitude)
                    .build();
            MyLocationConfiguration configuration = new MyLocationConfiguration(
                    MyLocationConfiguration.LocationMode.NORMAL, true, null);
            mBaiduMap.setMyLocationConfiguration(configuration);
            mBaiduMap.setMyLocationData(locationData);
        }
    }


    /**
     * Each subscription is composed with bindToLifecycle, so events reach this screen only while
     * it is subscribed.
     */
    private void initRxBus() {
        RxBus.getDefault().toObservable(EndTheCharge.class)
                .compose(bindToLifecycle())
                .subscribe(new RxBusSubscriber<EndTheCharge>() {
                    @Override
                    public void receive(EndTheCharge endTheCharge) {
                        if (rlLayout.getVisibility() == View.VISIBLE) {
                            rlLayout.setVisibility(View.GONE);
                        }
                    }
                });
        RxBus.getDefault().toObservable(CityBean.class)
                .compose(bindToLifecycle())
                .subscribe(new RxBusSubscriber<CityBean>() {
                    @Override
                    public void receive(CityBean cityBean) {
                        // Setting clickedChangeCity makes LocationListener stop recentring the map
                        // and stop overwriting the saved keys. The chosen city stays until the
                        // user accepts a switch in afterReLocation.
                        clickedChangeCity = true;
                        setCurrentCity(cityBean.getCityName(), cityBean.getLatitude(), cityBean.getLongitude());

                    }
                });
        RxBus.getDefault().toObservable(LoginSuccess.class)
                .compose(bindToLifecycle())
                .subscribe(new RxBusSubscriber<LoginSuccess>() {
                    @Override
                    public void receive(LoginSuccess loginSuccess) {
                        // Opens the connection with this screen's handler, so charging messages
                        // after login come to handleMessage.
                        App.getInstance().startConnectMQTT(mHandler);
                    }
                });
        RxBus.getDefault().toObservable(Logout.class)
                .compose(bindToLifecycle())
                .subscribe(new RxBusSubscriber<Logout>() {
                    @Override
                    public void receive(Logout logout) {
                        // Closes the connection, reloads markers without a charge end, and hides
                        // the panel.
                        App.getInstance().disconnectMqtt();
                        getPresenter().getSiteList(UserHelper.getLongitude(), UserHelper.getLatitude(), false, null);
                        if (rlLayout.getVisibility() == View.VISIBLE) {
                            rlLayout.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 重新定位之后
     * 是否显示切换按钮
     */
    private void afterReLocation() {
        // Prompts only when the shown city is non-empty and does not contain CURRENT_CITY. A
        // normal fix already calls setCurrentCity with that city, so this shows when
        // clickedChangeCity or a visible panel kept a city such as A on screen while the fix
        // reports B.
        if (!TextUtils.isEmpty(getText(tvCity)) && !getText(tvCity).contains(PreferencesHelper.getData("CURRENT_CITY"))) {
            // Closes an older prompt so two dialogs do not stack.
            if (materialDialog != null && materialDialog.isShowing()) {
                materialDialog.dismiss();
            }
            materialDialog = new MaterialDialog.Builder(this)
                    .title("温馨提示")
                    .content("检测到当前城市在" + PreferencesHelper.getData("CURRENT_CITY") + "是否切换?")
                    .positiveText("切换")
                    .negativeText("不需要")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Clearing the flag lets later fixes recentre the map again. The
                            // switch uses the CURRENT_* coordinates saved by the last fix.
                            clickedChangeCity = false;
                            setCurrentCity(
                                    PreferencesHelper.getData("CURRENT_CITY"),
                                    PreferencesHelper.getData("CURRENT_LATITUDE", Double.class),
                                    PreferencesHelper.getData("CURRENT_LONGITUDE", Double.class));
                        }
                    }).show();
        }
    }

    private void setCurrentCity(String currentCity, double latitude, double longitude) {
        tvCity.setText(currentCity);
        // 城市
        PreferencesHelper.saveData(currentCity);
        // Popup dismissal, logout and charge end all reload around these UserHelper coordinates,
        // so they must be updated here.
        UserHelper.setLatitude(latitude);
        UserHelper.setLongitude(longitude);
        //清除描点,充电桩
        mBaiduMap.clear();
        getPresenter().getSiteList(longitude, latitude, false, null);
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatusUpdate status = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(latLng).zoom(15).build());
        mBaiduMap.setMapStatus(status);
    }

    private void initView() {
        tvNowChargeEle = findViewById(R.id.tv_now_charge_ele);
        tvConsume = findViewById(R.id.tv_consume);
        tvNeedTime = findViewById(R.id.tv_need_time);
        tvBalance = findViewById(R.id.tv_balance);
        tvNowEle = findViewById(R.id.tv_now_ele);
    }

    /**
     * 显示当前充电
     */
    private void setUiNowIsCharge(String data, String deviceNumber) {
        // Fields by position: 2 type, 6 duration in seconds, 7 charged amount, 8 current level, 9
        // cost, 10 balance, 11 the id used for getSiteDetail and the detail page. A string with
        // fewer than 12 fields throws here.
        String[] splitData = data.split("[|]");
        String chargeEle = splitData[7];
        String consume = splitData[9];
        String needTime = splitData[6];
        String type = splitData[2];
        String balance = splitData[10];
        String nowEle = splitData[8];
        String id = splitData[11];
        // The listener is replaced on every message, so a tap always opens ChargeEleDetailActivity
        // with the newest data string.
        findViewById(R.id.rl_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ChargeEleDetailActivity.getLaunchIntent(getViewContext(), data, id, deviceNumber));
            }
        });
        // When the panel is already showing, only the texts refresh and the method returns; the
        // buttons wired on first show stay as they are.
        if (rlLayout.getVisibility() == View.VISIBLE) {
            tvNowChargeEle.setText("充电量：" + chargeEle + "度");
            tvConsume.setText("充电费用：" + consume + "元");
            tvNeedTime.setText("充电时长：" + formatDateTime(Long.parseLong(needTime)));
            tvBalance.setText("可用余额" + balance + "元，立即充值");
            if (!TextUtils.isEmpty(balance)) {
                // A balance under 50 shows the recharge prompt: "32.5" shows it and "50" hides it.
                // An empty balance leaves the visibility unchanged.
                if (Double.parseDouble(balance) < 50) {
                    tvBalance.setVisibility(View.VISIBLE);
                } else {
                    tvBalance.setVisibility(View.INVISIBLE);
                }
            }
            // Type "5" shows the level as a percentage, so "80" becomes "80%". Other types show
            // the raw value, blanked when it is "0".
            if (type.equals("5")) {
                tvNowEle.setText(nowEle + "%");
            } else {
                tvNowEle.setText(nowEle);
                if (nowEle.equals("0")) {
                    tvNowEle.setText("");
                }
            }
            return;
        } else if (rlLayout.getVisibility() == View.GONE) {
            // Only a GONE panel is opened here. It asks for the site detail with id, or 1 when id
            // is empty, and obtainSiteDetail then centres on that site.
            rlLayout.setVisibility(View.VISIBLE);
            getPresenter().getSiteDetail(
                    Integer.parseInt(TextUtils.isEmpty(id) ? "1" : id)
            );

        }
        // The first-show path fills the same texts. Here a level of "0" stays visible, because the
        // blanking exists only in the refresh branch.
        tvNowChargeEle.setText("充电量：" + chargeEle + "度");
        tvConsume.setText("充电费用：" + consume + "元");
        tvNeedTime.setText("充电时长：" + formatDateTime(Long.parseLong(needTime)));
        tvBalance.setText("可用余额" + balance + "元，立即充值");
        if (!TextUtils.isEmpty(balance)) {
            if (Double.parseDouble(balance) < 50) {
                tvBalance.setVisibility(View.VISIBLE);
            } else {
                tvBalance.setVisibility(View.INVISIBLE);
            }
        }
        if (type.equals("5")) {
            tvNowEle.setText(nowEle + "%");
        } else {
            tvNowEle.setText(nowEle);
        }
        // Wired only on first show: after confirming, it shows a loading text and asks the
        // presenter to stop the charge with the saved user's mobile and the device number.
        findViewById(R.id.tv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmFinishDialog confirmFinishDialog = new ConfirmFinishDialog(getViewContext());
                confirmFinishDialog.show();
                confirmFinishDialog.setOnConfimClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmFinishDialog.dismiss();
                        showLoadingWithText("请等待充电桩停止");
                        getPresenter().stopCharge(UserHelper.getSavedUser().getMobile(), deviceNumber);
                    }
                });
            }
        });
        // tv_balance is the same view as tvBalance, so the low-balance prompt itself opens wallet
        // recharge.
        findViewById(R.id.tv_balance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(WalletChargeActivity.getLaunchIntent(getViewContext()));
            }
        });
    }

    @Override
    public void stopChargeSuccess() {

    }

    @Override
    public void loginSuccess() {
        // Routes charging messages to this screen's handler after a login reported by the
        // presenter.
        App.getInstance().startConnectMQTT(mHandler);
    }

    /**
     * 充电结束
     */
    private void stopChargeAndChangeUI(String data) {
        // Hides the panel, then reloads with isEnd true and the message data, so obtainSiteList
        // shows the end toast and asks for the charge record.
        if (rlLayout.getVisibility() == View.VISIBLE) {
            rlLayout.setVisibility(View.GONE);
        }
        // 重新请求附近数据
        getPresenter().getSiteList(UserHelper.getLongitude(), UserHelper.getLatitude(), true, data);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Connects only when logged in and not yet connected, so returning to the screen does not
        // open a second connection.
        if (AuthorityContext.getContext().isLoggedIn() && !App.getInstance().isClientConnected()) {
            if (mHandler == null)
                mHandler = new Handler();
            App.getInstance().startConnectMQTT(mHandler);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView must receive the activity's resume, pause and destroy calls to manage its
        // rendering.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Stops the periodic fixes started by startLocation, so the listener no longer touches
        // this screen.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    @Override
    public void onBackPressed() {
        // The first back press closes the charging panel instead of counting toward exit.
        if (rlLayout.getVisibility() == View.VISIBLE) {
            rlLayout.setVisibility(View.GONE);
        } else {
            doublePressBackToast();
        }
    }

    /**
     * True during the 2000 ms after a back press that showed the exit toast.
     */
    private boolean isBackPressed;

    /**
     * 双击退出
     */
    private void doublePressBackToast() {
        // A second press while the flag is set exits the app. Each press posts its own 2000 ms
        // reset, so presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms both
        // toast.
        if (!isBackPressed) {
            isBackPressed = true;
            showToast("再次点击退出App");
        } else {
            AppManager.getAppManager().appExit();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isBackPressed = false;
            }
        }, 2000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed scan returns without showing the wait dialog.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // 扫码返回后等待充电桩开启
            case 0:
                showLoadingWithText("请等待充电桩开启");
                // Starts the 10000 ms timeout that handler messages 0 and 1 cancel.
                mHandler.postDelayed(hideDialogRunnable, 10000);
                break;
            default:
                break;
        }
    }

    public static String formatDateTime(long totalSeconds) {
        // Splits total seconds into days, hours, minutes and seconds. 90061 gives 1, 1, 1 and 1,
        // shown as "1天1小时1分钟1秒". Leading zero units are dropped, so 125 gives "2分钟5秒" and 0 gives
        // "0秒".
        long days = totalSeconds / (60 * 60 * 24);
        long hours = (totalSeconds % (60 * 60 * 24)) / (60 * 60);
        long minutes = (totalSeconds % (60 * 60)) / 60;
        long seconds = totalSeconds % 60;
        return days > 0 ?
                days + "天" + hours + "小时" + minutes + "分钟" + seconds + "秒" :
                hours > 0 ?
                        hours + "小时" + minutes + "分钟" + seconds + "秒" :
                        minutes > 0 ?
                                minutes + "分钟" + seconds + "秒" : seconds + "秒";
    }

    @Override
    public void obtainRecordDetail(final EleChargeRecordBean data) {
        // Shows the loading dialog for 500 ms before opening the charge record page with the
        // received data.
        showLoadingWithText("");
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                startActivity(ChargeDetailActivity.getLaunchIntent(getViewContext(), data));
            }
        }, 500);
    }

    public class LocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            // Skips all map and preference updates while a city was chosen by hand or the charging
            // panel is visible, so neither the camera nor the saved keys change then.
            if (!clickedChangeCity) {
                if (rlLayout.getVisibility() != View.VISIBLE) {
                    MyLocationData locationData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                            .direction(location.getDirection())
                            .latitude(location.getLatitude())
                            .longitude(location.getLongitude())
                            .build();
                    mBaiduMap.setMyLocationData(locationData);
                    MyLocationConfiguration configuration = new MyLocationConfiguration(
                            MyLocationConfiguration.LocationMode.NORMAL, true, null);
                    mBaiduMap.setMyLocationConfiguration(configuration);
                    // Saves under two key sets: the plain keys read by initMap and the CURRENT_*
                    // keys read by afterReLocation's prompt and its switch button.
                    PreferencesHelper.saveData("City", location.getCity());
                    PreferencesHelper.saveData("Latitude", location.getLatitude());
                    PreferencesHelper.saveData("Longitude", location.getLongitude());
                    PreferencesHelper.saveData("CURRENT_LATITUDE", location.getLatitude());
                    PreferencesHelper.saveData("CURRENT_LONGITUDE", location.getLongitude());
                    PreferencesHelper.saveData("CURRENT_CITY", location.getCity());
                    PreferencesHelper.saveData("CURRENT_RADIUS", location.getRadius());
                    PreferencesHelper.saveData("CURRENT_DIRECTION", location.getDirection());
                    setCurrentCity(PreferencesHelper.getData("City"), location.getLatitude(), location.getLongitude());
                }
            }
            // Only a fix with both coordinates above zero answers a re-location tap. Otherwise
            // clickedLocation stays set, and the next periodic fix tries again.
            if (location.getLatitude() > 0 && location.getLongitude() > 0) {
                if (clickedLocation) {
                    clickedLocation = false;
                    afterReLocation();
                }
            }
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // Stops any earlier client, so repeated location taps do not leave several clients
        // reporting to the same listener.
        if (locationClient != null) {
            locationClient.stop();
        }
        locationClient = new LocationClient(this);
        // 注册监听函数
        locationClient.registerLocationListener(locationListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setOpenGps(true);
        // Coordinates come in bd09ll for the map. A fix is requested every 120000 ms, and address
        // data is asked for so that getCity in the listener has a value.
        option.setCoorType("bd09ll");
        option.setScanSpan(120000);
        option.setIsNeedAddress(true);
        locationClient.setLocOption(option);
        locationClient.start();
    }
}
