/*
 * Fetches the city list when the presenter starts and hands it to the view. The whole list comes
 * in one response with no paging parameters.
 */
package com.priletec.charge.presenter;

import com.corelibs.api.ResponseTransformer;
import com.corelibs.base.BasePresenter;
import com.corelibs.subscriber.ResponseSubscriber;
import com.priletec.charge.interfaces.CityView;
import com.priletec.charge.model.apis.UserApi;
import com.priletec.charge.model.entity.CityBean;
import com.priletec.charge.model.entity.PageListData;

public class CityPresenter extends BasePresenter<CityView> {

    private UserApi userApi;

    @Override
    protected void onViewAttach() {
        super.onViewAttach();
        userApi = getApi(UserApi.class);
    }

    public void getCityList(){
        userApi.getCityList()
                .compose(new ResponseTransformer<PageListData<CityBean>>())
                .compose(bindToLifeCycle())
                .subscribe(new ResponseSubscriber<PageListData<CityBean>>(view) {
                    @Override
                    public void success(PageListData<CityBean> data) {
                        // When checkListNotNull rejects the list, the view gets no callback at
                        // all, so it must cope with never hearing back.
                        if (checkListNotNull(data.Data))
                            view.obtainCityList(data.Data);
                    }
                });
    }

    @Override
    public void onStart() {
        getCityList();
    }


}
