/*
 * Connects a SiteListDistanceFragment to its inflated view. The constructor finds each bound id in
 * source, stores the views in the fragment's fields, and routes clicks on the three type labels to
 * onViewClicked. unbind undoes this once: it nulls the fragment's fields and removes the label
 * listeners, using its own saved copies of those views.
 */
package com.priletec.charge.view.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SiteListDistanceFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call finds null and throws.
   */
  private SiteListDistanceFragment target;

  /**
   * Held apart from the fragment's fields so unbind can still reach these views to remove their
   * listeners after those fields are cleared.
   */
  private View tvTypeAllView;
  private View tvTypeMineView;
  private View tvTypeNotMineView;

  @UiThread
  public SiteListDistanceFragment_ViewBinding(final SiteListDistanceFragment target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView fails with a message that names this field and method,
    // so a broken layout shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.tv_type_all, "field 'tvTypeAll' and method 'onViewClicked'");
    target.tvTypeAll = Utils.castView(view, R.id.tv_type_all, "field 'tvTypeAll'", TextView.class);
    tvTypeAllView = view;
    // The debouncing listener ignores clicks that come in quick succession, so a double tap
    // produces one onViewClicked call and one filter request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_mine, "field 'tvTypeMine' and method 'onViewClicked'");
    target.tvTypeMine = Utils.castView(view, R.id.tv_type_mine, "field 'tvTypeMine'", TextView.class);
    tvTypeMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_not_mine, "field 'tvTypeNotMine' and method 'onViewClicked'");
    target.tvTypeNotMine = Utils.castView(view, R.id.tv_type_not_mine, "field 'tvTypeNotMine'", TextView.class);
    tvTypeNotMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views take no listener, so only the fragment's fields are set.
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    target.lsList = Utils.findRequiredViewAsType(source, R.id.ls_list, "field 'lsList'", ListView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteListDistanceFragment target = this.target;
    // Stops a second unbind from running on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTypeAll = null;
    target.tvTypeMine = null;
    target.tvTypeNotMine = null;
    target.llFilter = null;
    target.lsList = null;
    target.ptrLayout = null;

    // Removing each listener drops the view's reference, held through that listener, to the
    // fragment.
    tvTypeAllView.setOnClickListener(null);
    tvTypeAllView = null;
    tvTypeMineView.setOnClickListener(null);
    tvTypeMineView = null;
    tvTypeNotMineView.setOnClickListener(null);
    tvTypeNotMineView = null;
  }
}
