/*
 * Looks up CityActivity's nav bar and city list by id under the given root, checks each view's
 * type and assigns both to the activity. unbind nulls both fields and throws if it has already
 * run; there are no click listeners to detach.
 */
package com.priletec.charge.view.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.corelibs.views.cityselect.SelectCityView;
import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavBar.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", SelectCityView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav = null;
    target.list = null;
  }
}
