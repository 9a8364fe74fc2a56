/*
 * Shows live details of one charging session from a bar-separated data string passed in the
 * launching intent, then asks the presenter for station information by device number. init splits
 * the string once and reads fields at fixed indexes: energy, elapsed and full-charge times,
 * progress, fees, power, and the current and voltage of each of three phases. obtainSiteInfo fills
 * the station name, number and type. formatDateTime turns second counts into a day, hour, minute
 * and second string for both time fields.
 */
package com.priletec.charge.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.MoneyOperation;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.ChargeEleView;
import com.priletec.charge.model.entity.SiteInfo;
import com.priletec.charge.presenter.ChargeElePresenter;
import com.priletec.charge.utils.StatusBarUtils;
import com.priletec.charge.widget.RateTextCircularProgressBar;

/**
 * @描述：充电详情信息页面
 */
public class ChargeEleDetailActivity extends BaseActivity<ChargeEleView, ChargeElePresenter> implements ChargeEleView{

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.rl_top_charge)
    RelativeLayout rlTopCharge;
    @BindView(R.id.tv_now_ele)
    TextView tvNowEle;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_has_charge_time)
    TextView tvHasChargeTime;
    @BindView(R.id.tv_full_time)
    TextView tvFullTime;
    @BindView(R.id.tv_av_w)
    TextView tvAvW;
    @BindView(R.id.tv_av_a)
    TextView tvAvA;
    @BindView(R.id.tv_av_b)
    TextView tvAvB;
    @BindView(R.id.tv_av_c)
    TextView tvAvC;
    @BindView(R.id.tv_station_price)
    TextView tvStationPrice;
    @BindView(R.id.tv_station_type)
    TextView tvStationType;
    @BindView(R.id.tv_station_number)
    TextView tvStationNumber;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.rate_progress_bar)
    RateTextCircularProgressBar rateProgressBar;

    /**
     * The extra keys here must match the ones init reads; deviceNumber is later sent to the
     * presenter and shown as the station number.
     */
    public static Intent getLaunchIntent(Context context, String chargeDetailInfo, String deviceId, String deviceNumber) {
        Intent intent = new Intent(context, ChargeEleDetailActivity.class);
        intent.putExtra("KEY_MQTT_DATA", chargeDetailInfo);
        intent.putExtra("KEY_DEVICE_ID", deviceId);
        intent.putExtra("KEY_DEVICE_NUMBER", deviceNumber);
        return intent;
    }
    private String[] mqttData;
    private String deviceNumber;
    private String deviceId;

    @Override
    protected int getLayoutId() {
        setStatusBarFontWhite();
        return R.layout.ac_charge_ele_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 解决状态栏遮挡问题
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopCharge.getLayoutParams();
        // Pushes the header down by the status bar height so it is not drawn under the status bar.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getViewContext());
        rlTopCharge.setLayoutParams(layoutParams);
        // 以"|"分隔的充电数据
        mqttData = getIntent().getStringExtra("KEY_MQTT_DATA").split("[|]");
        deviceNumber = getIntent().getStringExtra("KEY_DEVICE_NUMBER");
        deviceId = getIntent().getStringExtra("KEY_DEVICE_ID");
        // Fields 2, 6 to 9, 12 and 13 are read outside the try block, so a short array or a
        // non-numeric value there throws from init.
        tvNowEle.setText(mqttData[7]+"度");// 当前码数
        tvHasChargeTime.setText(formatDateTime(Long.parseLong(mqttData[6])));// 已充时间（秒）
        // Progress from field 8 is shown only when status field 2 equals "5"; any other status
        // resets the ring to 0.
        if (mqttData[2].equals("5")){
            rateProgressBar.setProgress(Integer.parseInt(mqttData[8]));
        }else {
            rateProgressBar.setProgress(0);
        }
        tvCurrentPrice.setText(mqttData[9]+"元"); // 当前电费
        tvStationPrice.setText(mqttData[12]+"元/度"); // 每度电费
        // A full-charge time of 0 shows "-"; otherwise the value is read as whole seconds, so 5400
        // becomes 1小时30分钟0秒.
        tvFullTime.setText(Float.parseFloat(mqttData[13])==0 ? "-" : formatDateTime(Long.parseLong(mqttData[13]))); // 充满时间
        // Any exception from the power or phase fields is swallowed, which leaves those views with
        // their layout text.
        try {
            double kw = Double.parseDouble(mqttData[14]); // 当前功率
            // Power at or above 1000 W is shown in kW: 2500 is divided to 2.5 and passed to
            // MoneyOperation.format. Below 1000 the double is printed as it is, so 800 shows
            // "800.0w".
            if (kw>=1000){
                tvAvW.setText(MoneyOperation.format(kw / 1000.0) + "kW");
            }else {
                tvAvW.setText(kw + "w");
            }
            // Each phase has a voltage and current pair, and the current at the higher index is
            // printed first: phase A shows field 16, then field 15.
            tvAvA.setText(mqttData[16] + "A" + "\n" + mqttData[15] + "V"); // A相电流、A相电压
            tvAvB.setText(mqttData[18] + "A" + "\n" + mqttData[17] + "V"); // B相电流、B相电压
            tvAvC.setText(mqttData[20] + "A" + "\n" + mqttData[19] + "V"); // C相电流、C相电压
        }catch (Exception e){

        }
        // Station name and type are not set here; obtainSiteInfo fills them.
        getPresenter().getSiteInfo(deviceNumber);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 将秒转换为天时分秒显示
     */
    public static String formatDateTime(long seconds) {
        // Worked example: 90061 seconds gives 1 day, 1 hour, 1 minute and 1 second, returned as
        // 1天1小时1分钟1秒.
        long days = seconds / (60 * 60 * 24);
        long hours = (seconds % (60 * 60 * 24)) / (60 * 60);
        long minutes = (seconds % (60 * 60)) / 60;
        long secs = seconds % 60;
        String strHour = "";
        String strDay = "";
        String strMinute = "";
        String strSecond = "";
        // Once a larger unit is nonzero, every smaller unit is printed even when it is zero, so
        // 3600 gives 1小时0分钟0秒. Under a minute only seconds appear, and 0 gives 0秒.
        if (days > 0) {
            strDay = days + "天";
            strHour = hours + "小时";
            strMinute = minutes + "分钟";
            strSecond = secs + "秒";
            return strDay + strHour + strMinute + strSecond;
        }else if (hours > 0){
            strHour = hours + "小时";
            strMinute = minutes + "分钟";
            strSecond = secs + "秒";
            return strHour + strMinute + strSecond;
        }else if (minutes > 0){
            strMinute = minutes + "分钟";
            strSecond = secs + "秒";
            return strMinute + strSecond;
        }else {
            strSecond = secs + "秒";
            return strSecond;
        }
    }

    /**
     * 创建Presenter
     */
    @Override
    protected ChargeElePresenter createPresenter() {
        return new ChargeElePresenter();
    }

    @Override
    public void obtainSiteInfo(SiteInfo siteInfo) {
        tvStationName.setText(siteInfo.getStationName());
        tvStationNumber.setText(deviceNumber);
        String siteType = null;
        // Type codes 0, 1 and 2 map to DC fast, AC slow and AC fast labels; any other code passes
        // null to setText.
        switch (siteInfo.getType()){
            case 0:
                siteType = "直流快充";
                break;
            case 1:
                siteType = "交流慢充";
                break;
            case 2:
                siteType = "交流快充";
                break;
        }
        tvStationType.setText(siteType);
    }
}
