/*
 * Connects ChargeEleDetailActivity's fifteen view fields to views under the given root and
 * forwards back-button clicks to the activity's onViewClicked(View). Each lookup checks both that
 * the view is present and its type, so layout ids and the field types declared on the activity
 * have to agree. The back view is also held here so unbind can remove its listener. unbind nulls
 * every field and then that listener, and refuses a second call.
 */
package com.priletec.charge.view.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.priletec.charge.widget.RateTextCircularProgressBar;

public class ChargeEleDetailActivity_ViewBinding implements Unbinder {
  private ChargeEleDetailActivity target;

  private View ivBackView;

  @UiThread
  public ChargeEleDetailActivity_ViewBinding(ChargeEleDetailActivity target) {
    // Binds against the whole window, so the activity's content must already be in place or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeEleDetailActivity_ViewBinding(final ChargeEleDetailActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a plain View first so the same object serves both the ivBack field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    // The debouncing listener drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing or differently typed view throws here, with the field name in the message.
    target.rlTopCharge = Utils.findRequiredViewAsType(source, R.id.rl_top_charge, "field 'rlTopCharge'", RelativeLayout.class);
    target.tvNowEle = Utils.findRequiredViewAsType(source, R.id.tv_now_ele, "field 'tvNowEle'", TextView.class);
    target.tvCurrentPrice = Utils.findRequiredViewAsType(source, R.id.tv_current_price, "field 'tvCurrentPrice'", TextView.class);
    target.tvHasChargeTime = Utils.findRequiredViewAsType(source, R.id.tv_has_charge_time, "field 'tvHasChargeTime'", TextView.class);
    target.tvFullTime = Utils.findRequiredViewAsType(source, R.id.tv_full_time, "field 'tvFullTime'", TextView.class);
    target.tvAvW = Utils.findRequiredViewAsType(source, R.id.tv_av_w, "field 'tvAvW'", TextView.class);
    target.tvAvA = Utils.findRequiredViewAsType(source, R.id.tv_av_a, "field 'tvAvA'", TextView.class);
    target.tvAvB = Utils.findRequiredViewAsType(source, R.id.tv_av_b, "field 'tvAvB'", TextView.class);
    target.tvAvC = Utils.findRequiredViewAsType(source, R.id.tv_av_c, "field 'tvAvC'", TextView.class);
    target.tvStationPrice = Utils.findRequiredViewAsType(source, R.id.tv_station_price, "field 'tvStationPrice'", TextView.class);
    target.tvStationType = Utils.findRequiredViewAsType(source, R.id.tv_station_type, "field 'tvStationType'", TextView.class);
    target.tvStationNumber = Utils.findRequiredViewAsType(source, R.id.tv_station_number, "field 'tvStationNumber'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    // The progress ring is cast to the app's RateTextCircularProgressBar, so the layout must
    // declare that widget class or a subclass of it.
    target.rateProgressBar = Utils.findRequiredViewAsType(source, R.id.rate_progress_bar, "field 'rateProgressBar'", RateTextCircularProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeEleDetailActivity target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlTopCharge = null;
    target.tvNowEle = null;
    target.tvCurrentPrice = null;
    target.tvHasChargeTime = null;
    target.tvFullTime = null;
    target.tvAvW = null;
    target.tvAvA = null;
    target.tvAvB = null;
    target.tvAvC = null;
    target.tvStationPrice = null;
    target.tvStationType = null;
    target.tvStationNumber = null;
    target.tvStationName = null;
    target.rateProgressBar = null;

    // Removing the listener stops clicks from reaching an activity whose fields are now null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
