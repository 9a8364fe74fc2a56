/*
 * Binds SiteDetailActivity's fields to views in its layout and sends taps on the go label to
 * onViewClicked. All lookups are by id under the given root. unbind nulls every field and the
 * single listener, and a binding can be unbound only once.
 */
package com.priletec.charge.view.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;
import com.priletec.charge.widget.RatingView;

public class SiteDetailActivity_ViewBinding implements Unbinder {
    private SiteDetailActivity target;

    private View tvGoView;

    @UiThread
    public SiteDetailActivity_ViewBinding(SiteDetailActivity target) {
        // Searches from the decor view, which holds the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SiteDetailActivity_ViewBinding(final SiteDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the layout lacks the id or the view is of another class,
        // and the message names the field.
        target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.vRating = Utils.findRequiredViewAsType(source, R.id.v_rating, "field 'vRating'", RatingView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
        target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
        tvGoView = view;
        // Debounced, so a quick double tap does not launch navigation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no arguments, so the clicked view p0 is dropped.
                target.onViewClicked();
            }
        });
        // These fields are display-only and bound without listeners, so unbind only nulls them.
        target.tvChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_money, "field 'tvChargeMoney'", TextView.class);
        target.tvPartMoney = Utils.findRequiredViewAsType(source, R.id.tv_part_money, "field 'tvPartMoney'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.tvLowUse = Utils.findRequiredViewAsType(source, R.id.tv_low_use, "field 'tvLowUse'", TextView.class);
        target.tvLowFree = Utils.findRequiredViewAsType(source, R.id.tv_low_free, "field 'tvLowFree'", TextView.class);
        target.tvFastUse = Utils.findRequiredViewAsType(source, R.id.tv_fast_use, "field 'tvFastUse'", TextView.class);
        target.tvFastFree = Utils.findRequiredViewAsType(source, R.id.tv_fast_free, "field 'tvFastFree'", TextView.class);
        target.ivSiteImage = Utils.findRequiredViewAsType(source, R.id.iv_site_image, "field 'ivSiteImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteDetailActivity target = this.target;
        // A second unbind throws, because target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nav = null;
        target.tvName = null;
        target.tvAddress = null;
        target.vRating = null;
        target.tvDistance = null;
        target.tvGo = null;
        target.tvChargeMoney = null;
        target.tvPartMoney = null;
        target.tvTotal = null;
        target.tvLowUse = null;
        target.tvLowFree = null;
        target.tvFastUse = null;
        target.tvFastFree = null;
        target.ivSiteImage = null;

        // tvGoView is the only view here with a listener. Removing it drops that view's reference
        // to the activity.
        tvGoView.setOnClickListener(null);
        tvGoView = null;
    }
}
