/*
 * Connects a ForwardActivity to its layout. Each field is looked up under the source view and
 * assigned, and the bank name, get-code and forward views get debouncing click listeners. These
 * listeners pass the clicked view to onViewClicked, which picks the action from the view's id. The
 * three clickable views are also kept in their own fields, so unbind can remove their listeners
 * after nulling the activity's fields. unbind works once; a second call throws because target is
 * already null.
 */
package com.priletec.charge.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;

public class ForwardActivity_ViewBinding implements Unbinder {
  private ForwardActivity target;

  /**
   * Bank name view, kept so unbind can clear its listener.
   */
  private View view2131296370;

  /**
   * Get-code view, kept so unbind can clear its listener.
   */
  private View view2131296742;

  /**
   * Forward button, kept so unbind can clear its listener.
   */
  private View view2131296316;

  @UiThread
  public ForwardActivity_ViewBinding(ForwardActivity target) {
    // Searches under the window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForwardActivity_ViewBinding(final ForwardActivity target, View source) {
    this.target = target;

    View view;
    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavBar.class);
    target.etForwardMoney = Utils.findRequiredViewAsType(source, R.id.et_forward_money, "field 'etForwardMoney'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    // Looked up once as a plain view, so the same instance gets the field, the stored reference
    // and the listener.
    view = Utils.findRequiredView(source, R.id.et_bank_name, "field 'etBankName' and method 'onViewClicked'");
    target.etBankName = Utils.castView(view, R.id.et_bank_name, "field 'etBankName'", TextView.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on because all three views share one handler, which switches on
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    view2131296742 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav = null;
    target.etForwardMoney = null;
    target.etName = null;
    target.etCardNum = null;
    target.etBankName = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnForward = null;

    // Removing the listeners from the stored views keeps them from holding on to the activity
    // after unbind.
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296742.setOnClickListener(null);
    view2131296742 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
  }
}
