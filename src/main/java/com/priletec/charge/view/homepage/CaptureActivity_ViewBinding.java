/*
 * Binds the scan screen's top bar layout into CaptureActivity and sends clicks from the light,
 * enter-number and back views to its single onViewClicked(View) handler. Only rlTopCapture is
 * stored on the activity; the three clickable views are kept here so unbind can remove their
 * listeners. unbind clears both and throws if it is called a second time.
 */
package com.priletec.charge.view.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletec.charge.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View tvLightView;
  private View tvEnterNumView;
  private View ivBackView;

  @UiThread
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    target.rlTopCapture = Utils.findRequiredViewAsType(source, R.id.rl_top_capture, "field 'rlTopCapture'", RelativeLayout.class);
    // These three ids get click handling only, with no activity field; a missing id still throws
    // when binding.
    view = Utils.findRequiredView(source, R.id.tv_light, "method 'onViewClicked'");
    tvLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_enter_num, "method 'onViewClicked'");
    tvEnterNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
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
    CaptureActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTopCapture = null;

    tvLightView.setOnClickListener(null);
    tvLightView = null;
    tvEnterNumView.setOnClickListener(null);
    tvEnterNumView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
