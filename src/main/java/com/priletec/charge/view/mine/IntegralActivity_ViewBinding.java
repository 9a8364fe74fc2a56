/*
 * Attaches IntegralActivity's views from the source view and wires three click targets. The back
 * button calls the no-argument onViewClicked, while the detail text and exchange button call
 * onViewClicked with the clicked view. Each clickable view is also kept in its own field, so
 * unbind can remove its listener after clearing the activity's fields. unbind can be called once;
 * after that target is null and a second call throws.
 */
package com.priletec.charge.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  /**
   * Back button, kept so unbind can clear its listener.
   */
  private View view2131296423;

  /**
   * Exchange-detail text, kept so unbind can clear its listener.
   */
  private View view2131296734;

  /**
   * Exchange button, kept so unbind can clear its listener.
   */
  private View view2131296315;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Back goes to the no-argument overload, which just finishes the activity.
        target.onViewClicked();
      }
    });
    target.rlTopIntegral = Utils.findRequiredViewAsType(source, R.id.rl_top_integral, "field 'rlTopIntegral'", RelativeLayout.class);
    target.lsRecord = Utils.findRequiredViewAsType(source, R.id.ls_record, "field 'lsRecord'", ListView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SmartRefreshLayout.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange_detail, "field 'tvExchangeDetail' and method 'onViewClicked'");
    target.tvExchangeDetail = Utils.castView(view, R.id.tv_exchange_detail, "field 'tvExchangeDetail'", TextView.class);
    view2131296734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, since the shared handler tells the detail text and exchange
        // button apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange' and method 'onViewClicked'");
    target.btnExchange = Utils.castView(view, R.id.btn_exchange, "field 'btnExchange'", TextView.class);
    view2131296315 = view;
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
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTopIntegral = null;
    target.lsRecord = null;
    target.ptrLayout = null;
    target.tvIntegral = null;
    target.tvExchangeDetail = null;
    target.btnExchange = null;

    // Listeners are removed from the stored views, so they no longer reach the activity after
    // unbind.
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;
  }
}
