/*
 * Binds WalletActivity's views, found under a root view, onto its fields and sends clicks on four
 * views to its onViewClicked handler. The constructor keeps each clickable view in a private
 * field. unbind later uses those fields to detach the listeners after nulling the activity's
 * fields. unbind may run once only, since it clears target first and a repeat call throws.
 */
package com.priletec.charge.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletec.charge.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call.
   */
  private WalletActivity target;

  /**
   * Each of these four fields exists so unbind can remove the click listener from the matching
   * view.
   */
  private View view2131296423;

  private View view2131296312;

  private View view2131296316;

  private View view2131296798;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // The back button is both bound to a field and wired to onViewClicked, which branches on the
    // view id.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views carry no click handler, so no view field is kept for them.
    target.rlTopWallet = Utils.findRequiredViewAsType(source, R.id.rl_top_wallet, "field 'rlTopWallet'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onViewClicked'");
    target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", Button.class);
    view2131296312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_forward, "field 'btnForward' and method 'onViewClicked'");
    target.btnForward = Utils.castView(view, R.id.btn_forward, "field 'btnForward'", Button.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The wallet-detail link is only clickable, with no activity field, so view2131296798 is the
    // sole reference kept.
    view = Utils.findRequiredView(source, R.id.tv_wallet_detail, "method 'onViewClicked'");
    view2131296798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so they cannot be used after unbinding.
    target.ivBack = null;
    target.rlTopWallet = null;
    target.tvMoney = null;
    target.btnCharge = null;
    target.btnForward = null;

    // Clears each listener, which referenced target, then the stored view itself.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296312.setOnClickListener(null);
    view2131296312 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131296798.setOnClickListener(null);
    view2131296798 = null;
  }
}
