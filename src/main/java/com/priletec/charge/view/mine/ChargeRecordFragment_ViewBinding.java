/*
 * Assigns the list view and refresh layout of ChargeRecordFragment from the fragment's root view,
 * and nulls them on unbind.
 */
package com.priletec.charge.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChargeRecordFragment_ViewBinding implements Unbinder {
  private ChargeRecordFragment target;

  /**
   * Only the constructor that takes an explicit root exists here, so the caller must pass the
   * fragment's inflated view.
   */
  @UiThread
  public ChargeRecordFragment_ViewBinding(ChargeRecordFragment target, View source) {
    this.target = target;

    target.lsCharge = Utils.findRequiredViewAsType(source, R.id.ls_charge, "field 'lsCharge'", ListView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeRecordFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lsCharge = null;
    target.ptrLayout = null;
  }
}
