/*
 * Lets the user pick a city from a SelectCityView list headed by the city last stored under the
 * City preference, which SplashActivity writes from location fixes. A tapped item is sent on the
 * default RxBus as an ICity and the screen closes, so the caller learns the choice through that
 * bus, not through an activity result. renderCity and obtainCityList both replace the list data
 * and ignore null lists.
 */
package com.priletec.charge.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.PreferencesHelper;
import com.corelibs.utils.rxbus.RxBus;
import com.corelibs.views.cityselect.ICity;
import com.corelibs.views.cityselect.SelectCityView;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.CityView;
import com.priletec.charge.model.entity.City;
import com.priletec.charge.model.entity.CityBean;
import com.priletec.charge.presenter.CityPresenter;
import com.priletec.charge.utils.ListHelper;
import com.priletec.charge.widget.NavBar;

import java.util.ArrayList;
import java.util.List;

public class CityActivity extends BaseActivity<CityView, CityPresenter> implements CityView {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.list)
    SelectCityView list;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, CityActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_city;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("选择城市");

        // Inflated with no parent, so layout parameters on the header's root view are not applied.
        View headView = getLayoutInflater().inflate(R.layout.view_city_head, null);
        ((TextView) headView.findViewById(R.id.tv_current_city)).setText("当前城市: " + PreferencesHelper.getData("City"));
        list.setupAdapter();
        list.addHeader(headView);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item comes from the list's own adapter; a null item returns early, so
                // nothing is sent and the screen stays open.
                ICity city = (ICity) parent.getAdapter().getItem(position);
                if (city == null) {
                    return;
                }
                RxBus.getDefault().send(city);
                finish();
            }
        });
    }

    @Override
    protected CityPresenter createPresenter() {
        return new CityPresenter();
    }

    /**
     * 显示城市列表
     */
    @Override
    public void renderCity(List<City> cityList) {
        if (cityList == null) {
            return;
        }
        // City entities go through ListHelper.convert into a new raw list before they are shown.
        list.setData(ListHelper.convert(cityList, new ArrayList()));
    }

    @Override
    public void obtainCityList(List<CityBean> cityList) {
        if (cityList == null) {
            return;
        }
        list.setData(cityList);
    }
}
