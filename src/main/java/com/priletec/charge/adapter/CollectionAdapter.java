/*
 * Fills charging-site rows with name, address, distance, unit price, and free versus active counts
 * for the fast and slow charger groups.
 */
package com.priletec.charge.adapter;

import android.content.Context;

import com.corelibs.utils.MoneyOperation;
import com.priletec.charge.R;
import com.priletec.charge.model.entity.SiteBean;

/**
 * 充电站列表 (收藏, 搜索, 距离/价格/筛选)
 */
public class CollectionAdapter extends BaseListAdapter<SiteBean> {

    public CollectionAdapter(Context context) {
        super(context, R.layout.item_site);
    }

    @Override
    protected void bind(ViewHolder holder, SiteBean site) {
        holder.setText(R.id.tv_name, site.getName());
        holder.setText(R.id.tv_address, site.getAddress());
        // The raw distance is divided by 1000 before the "km" label, so 2500 is formatted from
        // 2.5.
        holder.setText(R.id.tv_distance, MoneyOperation.format(site.getDistance() / 1000d) + "km");
        holder.setText(R.id.tv_money, MoneyOperation.format(site.getUnitPrice()) + "元/度");
        // Free is active minus busy; for example 10 active and 3 busy show "7/10".
        holder.setText(R.id.tv_direct_current,
                "快充 空闲" + (site.getZLActiveNum() - site.getZLBusyNum()) + "/" + site.getZLActiveNum());
        holder.setText(R.id.tv_ac_current,
                "慢充 空闲" + (site.getJLActiveNum() - site.getJLBusyNum()) + "/" + site.getJLActiveNum());
    }
}
