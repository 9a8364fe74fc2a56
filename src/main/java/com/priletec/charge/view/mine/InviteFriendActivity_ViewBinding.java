/*
 * Binds InviteFriendActivity's button, scroll view and nav bar to its fields, and routes button
 * clicks to onViewClicked through a debouncing listener. The button view is also kept in
 * btnInviteView so unbind can detach that listener after clearing the activity's fields.
 */
package com.priletec.charge.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * Kept only so unbind can remove the click listener, because the activity's btnInvite field is
   * nulled before that step.
   */
  private View btnInviteView;

  @UiThread
  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view's error says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.btn_invite, "field 'btnInvite' and method 'onViewClicked'");
    target.btnInvite = Utils.castView(view, R.id.btn_invite, "field 'btnInvite'", Button.class);
    btnInviteView = view;
    // The debouncing listener ignores a second click that arrives before its reset runs, so a
    // quick double tap opens one popup rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInvite = null;
    target.scrollView = null;
    target.nav = null;

    btnInviteView.setOnClickListener(null);
    btnInviteView = null;
  }
}
