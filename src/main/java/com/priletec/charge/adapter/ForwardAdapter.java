/*
 * Fills withdrawal rows with the bank and card tail, the time, the amount as a negative, and a
 * status text.
 */
package com.priletec.charge.adapter;

import android.content.Context;

import com.corelibs.utils.MoneyOperation;
import com.priletec.charge.R;
import com.priletec.charge.model.entity.ForwardRecordBean;

/**
 * 提现记录
 */
public class ForwardAdapter extends BaseListAdapter<ForwardRecordBean> {

    public ForwardAdapter(Context context) {
        super(context, R.layout.item_forward);
    }

    @Override
    protected void bind(ViewHolder holder, ForwardRecordBean record) {
        // A null card becomes empty, so substring below cannot fail.
        String card = record.getCard() == null ? "" : record.getCard();
        // Keeps the last four characters, so "12345678" shows "5678"; a card shorter than four
        // shows whole.
        holder.setText(R.id.tv_bank, record.getBank() + " 尾号" + card.substring(Math.max(0, card.length() - 4)));
        holder.setText(R.id.tv_time, record.getCreateTime());
        holder.setText(R.id.tv_money, "-" + MoneyOperation.format(record.getAmount()) + "元");
        // Status 1 shows as arrived; any other value shows as processing.
        holder.setText(R.id.tv_status, record.getStatus() == 1 ? "已到账" : "处理中");
    }
}
