/*
 * Fills charge-record rows with the station name, cost, start time, energy in kWh units and
 * duration.
 */
package com.priletec.charge.adapter;

import android.content.Context;

import com.corelibs.utils.MoneyOperation;
import com.priletec.charge.R;
import com.priletec.charge.model.entity.EleChargeRecordBean;
import com.priletec.charge.view.MainActivity;

/**
 * 充电记录
 */
public class EleChargeRecordAdapter extends BaseListAdapter<EleChargeRecordBean> {

    public EleChargeRecordAdapter(Context context) {
        super(context, R.layout.item_charge_record);
    }

    @Override
    protected void bind(ViewHolder holder, EleChargeRecordBean record) {
        holder.setText(R.id.tv_station_name, record.getStationName());
        holder.setText(R.id.tv_money, MoneyOperation.format(record.getMoney()) + "元");
        holder.setText(R.id.tv_time, record.getStartTime());
        holder.setText(R.id.tv_ele, "充电量 " + MoneyOperation.format(record.getElectricity()) + "度");
        // The raw Duration value goes through MainActivity's static formatDateTime before display.
        holder.setText(R.id.tv_duration, "时长 " + MainActivity.formatDateTime(record.getDuration()));
    }
}
