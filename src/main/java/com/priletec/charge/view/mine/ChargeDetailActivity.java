/*
 * Shows one charging session passed in through the intent. getLaunchIntent stores the
 * EleChargeRecordBean under "KEY_CHARGE_RECORD", and init reads it back and fills the labels.
 * Duration formatting is shared with ChargeEleDetailActivity, and the money amount is formatted by
 * MoneyOperation.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.MoneyOperation;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.ChargeDetailView;
import com.priletec.charge.model.entity.EleChargeRecordBean;
import com.priletec.charge.presenter.ChargeDetailPresenter;
import com.priletec.charge.view.homepage.ChargeEleDetailActivity;
import com.priletec.charge.widget.NavBar;

/**
 * 充电详情
 */
public class ChargeDetailActivity extends BaseActivity<ChargeDetailView, ChargeDetailPresenter> implements ChargeDetailView {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_device_number)
    TextView tvDeviceNumber;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_electricity)
    TextView tvElectricity;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * The record goes in as a Serializable extra, because init reads it back with
     * getSerializableExtra.
     */
    public static Intent getLaunchIntent(Context context, EleChargeRecordBean record) {
        Intent intent = new Intent(context, ChargeDetailActivity.class);
        intent.putExtra("KEY_CHARGE_RECORD", record);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_charge_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("充电详情");
        // Without this extra, record is null and the next line throws, so this screen must be
        // started through getLaunchIntent with a non-null record.
        EleChargeRecordBean record = (EleChargeRecordBean) getIntent().getSerializableExtra("KEY_CHARGE_RECORD");
        tvStationName.setText(record.getStationName());
        tvDeviceNumber.setText(record.getDeviceNumber());
        tvStartTime.setText(record.getStartTime());
        tvEndTime.setText(record.getEndTime());
        tvDuration.setText(ChargeEleDetailActivity.formatDateTime(record.getDuration()));
        // Electricity is shown with the unit 度 appended, and money with 元 appended after
        // formatting.
        tvElectricity.setText(record.getElectricity() + "度");
        tvMoney.setText(MoneyOperation.format(record.getMoney()) + "元");
    }

    @Override
    protected ChargeDetailPresenter createPresenter() {
        return new ChargeDetailPresenter();
    }
}
