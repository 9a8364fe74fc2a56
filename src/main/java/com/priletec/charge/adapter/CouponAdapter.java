/*
 * Fills coupon rows with the value, the minimum spend, the title and the validity range.
 */
package com.priletec.charge.adapter;

import android.content.Context;

import com.corelibs.utils.MoneyOperation;
import com.priletec.charge.R;
import com.priletec.charge.model.entity.CouponBean;

/**
 * 我的优惠券
 */
public class CouponAdapter extends BaseListAdapter<CouponBean> {

    public CouponAdapter(Context context) {
        super(context, R.layout.item_coupon);
    }

    @Override
    protected void bind(ViewHolder holder, CouponBean coupon) {
        holder.setText(R.id.tv_money, "￥" + MoneyOperation.format(coupon.getAmount()));
        holder.setText(R.id.tv_level_money, "满" + MoneyOperation.format(coupon.getLimitAmount()) + "元可用");
        holder.setText(R.id.tv_des, coupon.getTitle());
        // Only the date parts of the start and end times are shown, joined by "-"; a null time
        // shows as empty.
        holder.setText(R.id.tv_use_time, day(coupon.getStartTime()) + "-" + day(coupon.getEndTime()));
    }
}
