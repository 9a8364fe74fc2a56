/*
 * Shows one charging station's details and lets the user navigate to it and mark it as a favorite
 * or unmark it. The station passed in the intent supplies the id for a fresh detail request.
 * obtainSiteDetail then replaces siteBean, fills the views and sets up the favorite icon. A
 * favorite click asks the presenter for the opposite of the current collected flag, and
 * obtainSiteCollectionStatus writes the new flag back into siteBean, so the next click flips it
 * again.
 */
package com.priletec.charge.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.MoneyOperation;
import com.corelibs.utils.ToastMgr;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.SiteDetailView;
import com.priletec.charge.model.entity.SiteBean;
import com.priletec.charge.presenter.SiteDetailPresenter;
import com.priletec.charge.utils.NavigationUtils;
import com.priletec.charge.widget.NavBar;
import com.priletec.charge.widget.RatingView;

public class SiteDetailActivity extends BaseActivity<SiteDetailView, SiteDetailPresenter> implements SiteDetailView {
    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.v_rating)
    RatingView vRating;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_go)
    TextView tvGo;
    @BindView(R.id.tv_charge_money)
    TextView tvChargeMoney;
    @BindView(R.id.tv_part_money)
    TextView tvPartMoney;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_low_use)
    TextView tvLowUse;
    @BindView(R.id.tv_low_free)
    TextView tvLowFree;
    @BindView(R.id.tv_fast_use)
    TextView tvFastUse;
    @BindView(R.id.tv_fast_free)
    TextView tvFastFree;
    @BindView(R.id.iv_site_image)
    ImageView ivSiteImage;

    private SiteBean siteBean;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SiteDetailActivity.class);
    }

    /**
     * The bean travels as a Serializable extra under the SITE_BEAN key, which is the key init
     * reads.
     */
    public static Intent getLaunchIntent(Context context, SiteBean siteBean) {
        Intent intent = new Intent(context, SiteDetailActivity.class);
        intent.putExtra("SITE_BEAN", siteBean);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_site_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("充电站详情");
        siteBean = (SiteBean) getIntent().getSerializableExtra("SITE_BEAN");
        // Only the id is used here. The views are filled when the detail arrives, not from the
        // intent's bean.
        getPresenter().getSiteDetail(siteBean.getId());
    }

    private void setUIWithData(SiteBean siteBean) {
        // Null data leaves the views as they were laid out.
        if (siteBean == null) {
            return;
        }
        tvName.setText(siteBean.getName());
        tvAddress.setText(siteBean.getAddress());
        // Distance is divided by 1000 before formatting and a km suffix is added, e.g. 2500
        // becomes 2.5 before format is applied.
        tvDistance.setText(MoneyOperation.format(siteBean.getDistance() / 1000d) + "km");
        tvChargeMoney.setText(siteBean.getUnitPrice() + "");
        // A parking fee of exactly 0 shows a notice text instead of a price.
        tvPartMoney.setText(siteBean.getParkingFee() == 0 ? "以场地管理方信息为准" : siteBean.getParkingFee() + "元");
        // The total is fast plus slow active points. Each free count subtracts busy from active,
        // e.g. 4 active slow points with 1 busy shows 3.
        tvTotal.setText("充电位:" + (siteBean.getZLActiveNum() + siteBean.getJLActiveNum()) + "个");
        tvLowUse.setText("慢充: " + siteBean.getJLActiveNum());
        tvLowFree.setText("空闲: " + (siteBean.getJLActiveNum() - siteBean.getJLBusyNum()));
        tvFastUse.setText("快充: " +siteBean.getZLActiveNum() );
        tvFastFree.setText("空闲: " + (siteBean.getZLActiveNum() - siteBean.getZLBusyNum()));
        // A value of 0 means not collected and shows the empty star; any other value shows the
        // filled star.
        if (siteBean.getCollected() == 0) {
            nav.setRightImageRes(R.mipmap.ic_stars_n);
        } else {
            nav.setRightImageRes(R.mipmap.ic_stars);
        }
        vRating.setRating(siteBean.getStar());
        if (!TextUtils.isEmpty(siteBean.getAvatar())) {
            // Avatar values that start with http are loaded as given, which also covers https.
            // Other values are treated as a path and prefixed with the server base address. The
            // placeholder and the error image are the same default image.
            Glide.with(getViewContext())
                    .load(siteBean.getAvatar().startsWith("http") ? siteBean.getAvatar() :
                            "http://api.charge.example:7080/" + siteBean.getAvatar())
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.site_default_image)
                            .error(R.mipmap.site_default_image))
                    .into(ivSiteImage);
        } else {
            Glide.with(getViewContext()).load(R.mipmap.site_default_image).into(ivSiteImage);
        }
    }

    @Override
    protected SiteDetailPresenter createPresenter() {
        return new SiteDetailPresenter();
    }

    @OnClick(R.id.tv_go)
    public void onViewClicked() {
        // Uses the current siteBean, which after obtainSiteDetail is the fetched one.
        NavigationUtils.startNavigation(getViewContext(), siteBean.getLatitude(), siteBean.getLongitude());
    }

    @Override
    public void obtainSiteCollectionStatus(boolean flag) {
        // flag is the new state: true after collecting and false after removing. Updating siteBean
        // keeps the next click going the opposite way.
        if (flag) {
            ToastMgr.show("收藏成功");
            nav.setRightImageRes(R.mipmap.ic_stars);
            siteBean.setCollected(1);
        } else {
            ToastMgr.show("取消收藏成功");
            nav.setRightImageRes(R.mipmap.ic_stars_n);
            siteBean.setCollected(0);
        }
    }

    @Override
    public void obtainSiteDetail(SiteBean siteBean) {
        // Stored before the listener is set, because the listener reads this field at click time.
        this.siteBean = siteBean;
        setUIWithData(siteBean);
        // The listener reads SiteDetailActivity.this.siteBean rather than the parameter, so it
        // sees the collected flag that obtainSiteCollectionStatus updates.
        nav.setRightImageRes(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是收藏还是取消收藏
                if (SiteDetailActivity.this.siteBean.getCollected() == 0) {
                    //接口收藏
                    getPresenter().setSiteCollection(true, SiteDetailActivity.this.siteBean.getId());
                } else {
                    //接口取消收藏
                    getPresenter().setSiteCollection(false, SiteDetailActivity.this.siteBean.getId());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
