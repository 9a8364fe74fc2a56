/*
 * Looks up MenuListActivity's annotated views in its layout, assigns them to its fields and sends
 * back-button and search-field clicks to onViewClicked. Views are found by id under the root
 * passed in, so binding needs the content view to exist. unbind clears each field and both
 * listeners, and after that the binding cannot be used again.
 */
package com.priletec.charge.view.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.priletec.charge.R;

public class MenuListActivity_ViewBinding implements Unbinder{
    private MenuListActivity target;

    private View ivBackView;
    private View etSearchView;

    @UiThread
    public MenuListActivity_ViewBinding(MenuListActivity target) {
        // Defaults the search root to the window's decor view, which holds the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MenuListActivity_ViewBinding(final MenuListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is absent or the view's class does not match the field,
        // so a layout change shows up at bind time.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        target.vpMenuList = Utils.findRequiredViewAsType(source, R.id.vp_menu_list, "field 'vpMenuList'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
        ivBackView = view;
        // With a debounced listener a quick second tap is ignored, so the back button cannot call
        // finish twice and search cannot open twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
        target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
        etSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        // vStatusBar is a plain View field, so it needs no type cast.
        target.vStatusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuListActivity target = this.target;
        // Guards against a double unbind. target is nulled first, so any repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vpMenuList = null;
        target.ivBack = null;
        target.etSearch = null;
        target.rlTop = null;
        target.vStatusBar = null;

        // Only these two views had listeners set. Removing them means the views no longer reach
        // the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        etSearchView.setOnClickListener(null);
        etSearchView = null;
    }
}
