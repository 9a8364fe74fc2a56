/*
 * Connects a FeedBackActivity to its layout: the constructor finds the nav bar, submit button and
 * content field under the source view and stores them on the activity, and unbind clears them
 * again. The submit button's clicks go through a debouncing listener to the activity's no-argument
 * onViewClicked. A binding can be unbound only once, because unbind nulls target first and throws
 * on any later call.
 */
package com.priletec.charge.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  /**
   * Holds the submit button so unbind can remove its click listener after the activity's fields
   * are cleared.
   */
  private View view2131296324;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // Searches under the window's decor view, so the activity's layout must already be set when
    // binding runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavBar.class);
    // The button is both a field and a click source, so it is looked up once and that same
    // instance is cast, stored and given the listener.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nav = null;
    target.btnSubmit = null;
    target.etContent = null;

    view2131296324.setOnClickListener(null);
    view2131296324 = null;
  }
}
