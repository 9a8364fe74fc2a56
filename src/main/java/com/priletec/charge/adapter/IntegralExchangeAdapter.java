/*
 * Fills rows of coupons that can be bought with points: the same coupon fields as the coupon list,
 * plus the points cost.
 */
package com.priletec.charge.adapter;

import android.content.Context;

import com.corelibs.utils.MoneyOperation;
import com.priletec.charge.R;
import com.priletec.charge.model.entity.IntegralExchangeBean;

/**
 * 可用积分兑换的优惠券
 */
public class IntegralExchangeAdapter extends BaseListAdapter<IntegralExchangeBean> {

    public IntegralExchangeAdapter(Context context) {
        super(context, R.layout.item_integral_exchange);
    }

    @Override
    protected void bind(ViewHolder holder, IntegralExchangeBean bean) {
        holder.setText(R.id.tv_money, "￥" + MoneyOperation.format(bean.getAmount()));
        holder.setText(R.id.tv_level_money, "满" + MoneyOperation.format(bean.getLimitAmount()) + "元可用");
        holder.setText(R.id.tv_des, bean.getTitle());
        holder.setText(R.id.tv_use_time, day(bean.getStartTime()) + "-" + day(bean.getEndTime()));
        // The points cost is shown with the points suffix.
        holder.setText(R.id.tv_integral, bean.getIntegral() + "积分");
    }
}
