/*
 * Assigns the fragment's list view and refresh layout from the given source view and nulls them
 * again in unbind, which throws if it is called a second time. No listeners are attached, so
 * unbind only clears the fields.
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

public class ForwardRecordFragment_ViewBinding implements Unbinder {
  private ForwardRecordFragment target;

  /**
   * The source view must contain both ids; if either is missing, the required lookup fails.
   */
  @UiThread
  public ForwardRecordFragment_ViewBinding(ForwardRecordFragment target, View source) {
    this.target = target;

    target.lsForward = Utils.findRequiredViewAsType(source, R.id.ls_forward, "field 'lsForward'", ListView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lsForward = null;
    target.ptrLayout = null;
  }
}
