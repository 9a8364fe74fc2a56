/*
 * A base ListView adapter that keeps its items in its own list and inflates one row layout.
 * getView inflates a row the first time, stores a ViewHolder as the row's tag and reuses it when
 * the row is recycled, then hands the holder and the item to the subclass's bind. The
 * list-changing methods all end with notifyDataSetChanged.
 */
package com.priletec.charge.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器的公共部分: 数据, 行布局的创建与复用; 子类只把一条数据填进行里
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected final Context context;
    private final int layoutId;
    /**
     * Items from callers are copied in by addAll; the caller's list itself is never kept.
     */
    private final List<T> data = new ArrayList<>();

    BaseListAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public void replaceAll(List<T> list) {
        data.clear();
        // addAll does the notification, so replaceAll refreshes the view once.
        addAll(list);
    }

    public void addAll(List<T> list) {
        // A null list adds nothing but still notifies, so replaceAll(null) shows an empty list.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    /**
     * The id is the position, so ids change when items are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows that are recycled already carry the holder set at inflation, so findViewById is not
        // repeated for them.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bind(holder, getItem(position));
        return convertView;
    }

    /** "yyyy-MM-dd HH:mm:ss" 的日期部分 */
    static String day(String time) {
        // Returns the text before the first space, the whole string if there is no space, and an
        // empty string for null.
        return time == null ? "" : time.split(" ")[0];
    }

    /** 把 item 显示到这一行 */
    protected abstract void bind(ViewHolder holder, T item);

    /** 一行里按 id 找到过的控件 */
    protected static class ViewHolder {
        private final View row;
        private final SparseArray<View> views = new SparseArray<>();

        ViewHolder(View row) {
            this.row = row;
        }

        /**
         * Looks each id up once and caches it in the SparseArray; the id must name a TextView or
         * the cast throws.
         */
        TextView text(int id) {
            View view = views.get(id);
            if (view == null) {
                view = row.findViewById(id);
                views.put(id, view);
            }
            return (TextView) view;
        }

        void setText(int id, CharSequence text) {
            text(id).setText(text);
        }
    }
}
