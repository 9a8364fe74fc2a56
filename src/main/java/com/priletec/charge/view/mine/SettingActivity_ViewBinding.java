/*
 * Binds the settings screen's views, found under a root view, onto SettingActivity's fields and
 * routes clicks on five of them to the activity's single onViewClicked handler. The constructor
 * looks each view up by id and casts it where a field needs a specific type. It keeps each
 * clickable view in a private field so unbind can detach its listener later. unbind reverses
 * everything and may run only once, because it clears target first and a second call finds it null
 * and throws.
 */
package com.priletec.charge.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value is what marks the bindings as already cleared.
   */
  private SettingActivity target;

  /**
   * These five fields hold the clickable views only so unbind can remove their listeners; the
   * views themselves are not otherwise used here.
   */
  private View view2131296477;

  private View view2131296480;

  private View view2131296463;

  private View view2131296459;

  private View view2131296319;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content is
    // reachable; the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with the quoted description when the id is absent from source, so
    // a layout missing any of these views stops binding at that point.
    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavBar.class);
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    view2131296477 = view;
    // Every clickable view shares target.onViewClicked, which tells them apart by view id; the
    // debouncing listener suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_use_introduce, "field 'llUseIntroduce' and method 'onViewClicked'");
    target.llUseIntroduce = Utils.castView(view, R.id.ll_use_introduce, "field 'llUseIntroduce'", LinearLayout.class);
    view2131296480 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound from R.id.ll_layout with no click handler, so no private view field is kept for it.
    target.llVersionLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llVersionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "field 'llClearCache' and method 'onViewClicked'");
    target.llClearCache = Utils.castView(view, R.id.ll_clear_cache, "field 'llClearCache'", LinearLayout.class);
    view2131296463 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    target.tvNewVersion = Utils.findRequiredViewAsType(source, R.id.tv_new_version, "field 'tvNewVersion'", TextView.class);
    // The logout button gets a click handler but no activity field, so view2131296319 is the only
    // reference kept to it.
    view = Utils.findRequiredView(source, R.id.btn_login_out, "method 'onViewClicked'");
    view2131296319 = view;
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
    SettingActivity target = this.target;
    // Guards against a second unbind, since target was nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so that any later call hits the guard above.
    this.target = null;

    // Drops the activity's references to the views so they are not used after unbinding.
    target.nav = null;
    target.llService = null;
    target.llUseIntroduce = null;
    target.llAboutUs = null;
    target.llVersionLayout = null;
    target.llClearCache = null;
    target.tvCacheSize = null;
    target.tvVersionCode = null;
    target.tvNewVersion = null;

    // Removing each listener breaks the link from the view back to target through the anonymous
    // listener.
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296480.setOnClickListener(null);
    view2131296480 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296319.setOnClickListener(null);
    view2131296319 = null;
  }
}
