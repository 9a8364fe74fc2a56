/*
 * Wires the views of ChargeSuccessActivity to their fields and routes two clicks to its
 * onViewClicked. The constructor looks up each view by id, casts it, stores it on the target and
 * attaches listeners. unbind reverses all of this and may run only once per binding.
 */
package com.priletec.charge.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;

public class ChargeSuccessActivity_ViewBinding implements Unbinder {
  private ChargeSuccessActivity target;

  /**
   * These references are kept only so unbind can detach the click listeners after the target's
   * fields have been cleared.
   */
  private View viewBtnSeeRecord;
  private View viewTvBackMain;

  @UiThread
  public ChargeSuccessActivity_ViewBinding(ChargeSuccessActivity target) {
    // With no explicit source, the lookup searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeSuccessActivity_ViewBinding(final ChargeSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavBar.class);
    // The view is required: if the layout lacks this id, the lookup throws instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.btn_see_record, "field 'btnSeeRecord' and method 'onViewClicked'");
    target.btnSeeRecord = Utils.castView(view, R.id.btn_see_record, "field 'btnSeeRecord'", Button.class);
    viewBtnSeeRecord = view;
    // The view is passed through to onViewClicked, so the activity can tell the two clickable
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_main, "field 'tvBackMain' and method 'onViewClicked'");
    target.tvBackMain = Utils.castView(view, R.id.tv_back_main, "field 'tvBackMain'", TextView.class);
    viewTvBackMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no click handler, so only a field assignment is needed.
    target.tvChargedMoney = Utils.findRequiredViewAsType(source, R.id.tv_charged_money, "field 'tvChargedMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeSuccessActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception rather than touch
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav = null;
    target.btnSeeRecord = null;
    target.tvBackMain = null;
    target.tvChargedMoney = null;

    // Listeners are removed because each one captures the activity, which would otherwise stay
    // reachable from the views.
    viewBtnSeeRecord.setOnClickListener(null);
    viewBtnSeeRecord = null;
    viewTvBackMain.setOnClickListener(null);
    viewTvBackMain = null;
  }
}
