/*
 * Shows site tags as plain strings, one per row, with single-tag appends.
 */
package com.priletec.charge.adapter;

import android.content.Context;

import com.priletec.charge.R;

import java.util.Collections;

/**
 * 充电站标签
 */
public class TagAdapter extends BaseListAdapter<String> {

    public TagAdapter(Context context) {
        super(context, R.layout.item_tag);
    }

    public void add(String tag) {
        // Each add goes through addAll, so the list is redrawn after every tag.
        addAll(Collections.singletonList(tag));
    }

    @Override
    protected void bind(ViewHolder holder, String tag) {
        holder.setText(R.id.tv_tag, tag);
    }
}
