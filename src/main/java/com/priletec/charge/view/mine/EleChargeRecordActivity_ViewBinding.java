/*
 * Binds EleChargeRecordActivity's list, refresh layout and nav bar by id during creation, and
 * nulls those fields in unbind. No listeners are attached here, so there is nothing else to
 * release.
 */
package com.priletec.charge.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EleChargeRecordActivity_ViewBinding implements Unbinder {
  private EleChargeRecordActivity target;

  @UiThread
  public EleChargeRecordActivity_ViewBinding(EleChargeRecordActivity target) {
    // The activity's window decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EleChargeRecordActivity_ViewBinding(EleChargeRecordActivity target, View source) {
    this.target = target;

    // The lookups are required and checked by type, so a layout that lacks one of these ids fails
    // here instead of in init.
    target.lsRecord = Utils.findRequiredViewAsType(source, R.id.ls_record, "field 'lsRecord'", ListView.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", SmartRefreshLayout.class);
    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EleChargeRecordActivity target = this.target;
    // After the first unbind target is null, so a second call throws this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lsRecord = null;
    target.ptrLayout = null;
    target.nav = null;
  }
}
