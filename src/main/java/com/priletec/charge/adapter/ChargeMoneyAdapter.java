/*
 * Fills top-up record rows with the pay type, the time as received, and the amount with a leading
 * "+" and a yuan suffix.
 */
package com.priletec.charge.adapter;

import android.content.Context;

import com.corelibs.utils.MoneyOperation;
import com.priletec.charge.R;
import com.priletec.charge.model.entity.ChargeMoneyBean;

/**
 * 充值记录
 */
public class ChargeMoneyAdapter extends BaseListAdapter<ChargeMoneyBean> {

    public ChargeMoneyAdapter(Context context) {
        super(context, R.layout.item_charge_money);
    }

    /**
     * The amount always gets "+", because these rows list money added.
     */
    @Override
    protected void bind(ViewHolder holder, ChargeMoneyBean record) {
        holder.setText(R.id.tv_pay_type, record.getPayType());
        holder.setText(R.id.tv_time, record.getCreateTime());
        holder.setText(R.id.tv_amount, "+" + MoneyOperation.format(record.getAmount()) + "元");
    }
}
