/*
 * Assigns the navigation bar and content text view of WorkTogetherActivity and clears them on
 * unbind; nothing here is clickable.
 */
package com.priletec.charge.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;

public class WorkTogetherActivity_ViewBinding implements Unbinder {
  private WorkTogetherActivity target;

  @UiThread
  public WorkTogetherActivity_ViewBinding(WorkTogetherActivity target) {
    // Searches the activity's window decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTogetherActivity_ViewBinding(WorkTogetherActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkTogetherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws.
    this.target = null;

    target.nav = null;
    target.tvContent = null;
  }
}
