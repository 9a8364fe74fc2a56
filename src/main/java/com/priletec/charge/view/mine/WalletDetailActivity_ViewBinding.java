/*
 * Assigns the navigation bar, tab layout and pager of WalletDetailActivity from its layout and
 * nulls them on unbind; no click listeners are set.
 */
package com.priletec.charge.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  private WalletDetailActivity target;

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target) {
    // The decor view is the search root when no view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletDetailActivity_ViewBinding(WalletDetailActivity target, View source) {
    this.target = target;

    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavBar.class);
    // These classes must match the layout's widgets; otherwise binding throws before init can call
    // setViewPager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpWalletDetail = Utils.findRequiredViewAsType(source, R.id.vp_wallet_detail, "field 'vpWalletDetail'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a second unbind throws.
    this.target = null;

    target.nav = null;
    target.tabLayout = null;
    target.vpWalletDetail = null;
  }
}
