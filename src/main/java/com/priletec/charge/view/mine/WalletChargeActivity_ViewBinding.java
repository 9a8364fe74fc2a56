/*
 * Binds the views of WalletChargeActivity to its fields and sends clicks on five views to the
 * activity's onViewClicked: the WeChat pay row, the Alipay row, the charge button, the agreement
 * checkbox image and the agreement text. Each of these five views is kept in its own field, so
 * unbind can detach its listener after clearing the activity's fields. The amount labels, status
 * icons and remaining display views are bound without listeners.
 */
package com.priletec.charge.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;

public class WalletChargeActivity_ViewBinding implements Unbinder {
  private WalletChargeActivity target;

  /**
   * These five View fields hold the clickable views found below, one per listener, so unbind can
   * still reach them after the activity's fields are nulled.
   */
  private View view2131296595;

  private View view2131296597;

  private View view2131296599;

  private View view2131296424;

  private View view2131296561;

  @UiThread
  public WalletChargeActivity_ViewBinding(WalletChargeActivity target) {
    // Binding against the decor view searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletChargeActivity_ViewBinding(final WalletChargeActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the found view can be cast into the activity field and
    // also given a listener.
    View view;
    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavBar.class);
    // The description string names both the field and the method, and it appears in the exception
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'onViewClicked'");
    target.llWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
    view2131296595 = view;
    // All five listeners forward to the same onViewClicked and pass the clicked view, so the
    // handler can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ali_pay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.ll_ali_pay, "field 'llAliPay'", LinearLayout.class);
    view2131296597 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four fixed-amount labels are bound here without listeners.
    target.tv100 = Utils.findRequiredViewAsType(source, R.id.tv_100, "field 'tv100'", TextView.class);
    target.tv200 = Utils.findRequiredViewAsType(source, R.id.tv_200, "field 'tv200'", TextView.class);
    target.tv500 = Utils.findRequiredViewAsType(source, R.id.tv_500, "field 'tv500'", TextView.class);
    target.tv1000 = Utils.findRequiredViewAsType(source, R.id.tv_1000, "field 'tv1000'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_charge, "field 'btnCharge' and method 'onViewClicked'");
    target.btnCharge = Utils.castView(view, R.id.tv_charge, "field 'btnCharge'", Button.class);
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", Button.class);
    target.tvChargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_charge_money, "field 'tvChargeMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_choice, "field 'ivChoice' and method 'onViewClicked'");
    target.ivChoice = Utils.castView(view, R.id.iv_choice, "field 'ivChoice'", ImageView.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Status icons for the two payment rows, bound for display only.
    target.ivWechatStatus = Utils.findRequiredViewAsType(source, R.id.iv_wechat_status, "field 'ivWechatStatus'", ImageView.class);
    target.ivAliStatus = Utils.findRequiredViewAsType(source, R.id.iv_ali_status, "field 'ivAliStatus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClicked'");
    target.tvAgreement = Utils.castView(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    view2131296561 = view;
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
    WalletChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of touching fields that are
    // already cleared.
    this.target = null;

    target.nav = null;
    target.llWechatPay = null;
    target.llAliPay = null;
    target.tv100 = null;
    target.tv200 = null;
    target.tv500 = null;
    target.tv1000 = null;
    target.btnCharge = null;
    target.etMoney = null;
    target.tvChargeMoney = null;
    target.ivChoice = null;
    target.ivWechatStatus = null;
    target.ivAliStatus = null;
    target.tvAgreement = null;

    // Removing the listeners stops any click after unbind from reaching the activity.
    view2131296595.setOnClickListener(null);
    view2131296595 = null;
    view2131296597.setOnClickListener(null);
    view2131296597 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
