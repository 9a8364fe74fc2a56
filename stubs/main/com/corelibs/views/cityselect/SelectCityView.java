// Replacement for com.corelibs (the app's MVP base library): city list sorted by initial, with a letter header on each section's first row.
package com.corelibs.views.cityselect;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCityView extends ListView {
    private final List<ICity> cities = new ArrayList<>();
    private CityAdapter adapter;

    public SelectCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupAdapter() {
        adapter = new CityAdapter();
        setAdapter(adapter);
    }

    public void addHeader(View header) {
        addHeaderView(header);
    }

    public void setData(List<? extends ICity> data) {
        cities.clear();
        cities.addAll(data);
        Collections.sort(cities, (a, b) -> initial(a).compareTo(initial(b)));
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private static String initial(ICity city) {
        return city.getInitial() == null ? "" : city.getInitial().toUpperCase();
    }

    private class CityAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.VERTICAL);
                row.addView(text(Color.parseColor("#EEEEEE"), Color.GRAY));
                row.addView(text(Color.WHITE, Color.BLACK));
            }
            String letter = initial(cities.get(position));
            boolean first = position == 0 || !letter.equals(initial(cities.get(position - 1)));
            TextView header = (TextView) row.getChildAt(0);
            header.setText(letter);
            header.setVisibility(first ? VISIBLE : GONE);
            ((TextView) row.getChildAt(1)).setText(cities.get(position).getCityName());
            return row;
        }

        private TextView text(int background, int color) {
            TextView tv = new TextView(getContext());
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            tv.setBackgroundColor(background);
            tv.setTextColor(color);
            return tv;
        }
    }
}
