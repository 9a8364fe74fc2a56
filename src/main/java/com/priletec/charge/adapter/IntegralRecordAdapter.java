/*
 * Fills points-history rows with the title, the time and a signed points change.
 */
package com.priletec.charge.adapter;

import android.content.Context;

import com.priletec.charge.R;
import com.priletec.charge.model.entity.IntegralRecordBean;

/**
 * 积分记录
 */
public class IntegralRecordAdapter extends BaseListAdapter<IntegralRecordBean> {

    public IntegralRecordAdapter(Context context) {
        super(context, R.layout.item_integral_record);
    }

    @Override
    protected void bind(ViewHolder holder, IntegralRecordBean record) {
        holder.setText(R.id.tv_des, record.getTitle());
        holder.setText(R.id.tv_time, record.getCreateTime());
        // Only positive values get an explicit "+"; negative values already carry "-", and zero
        // shows as "0".
        holder.setText(R.id.tv_integral, (record.getIntegral() > 0 ? "+" : "") + record.getIntegral());
    }
}
