/*
 * Binds MineActivity's seventeen views to its fields and attaches a debouncing click listener to
 * eleven of them. Each of those listeners forwards the clicked view to the single onViewClicked
 * handler, which switches on its id. Each clickable view is looked up once, cast into its field
 * and kept in its own private field so unbind can remove the listener later. A missing id or wrong
 * view type fails the constructor with an exception naming the field. unbind clears the activity's
 * fields, then detaches and drops each kept view.
 */
package com.priletec.charge.view.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.priletec.charge.widget.NiceImageView;

public class MineActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as already cleared.
   */
  private MineActivity target;

  /**
   * Each of the eleven private view fields holds one clickable view, so unbind can clear its
   * listener after the activity's matching field has been nulled.
   */
  private View ivBackView;

  private View ivSettingView;

  private View llPersonalInfoView;

  private View llWalletView;

  private View llIntegralView;

  private View llCouponView;

  private View llChargeRecordView;

  private View llCollectionView;

  private View llFeedbackView;

  private View llInviteFriendView;

  private View llWorkTogetherView;

  @UiThread
  public MineActivity_ViewBinding(MineActivity target) {
    // Uses the window decor view as the lookup root, so it must run after the activity's layout
    // has been set; otherwise each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineActivity_ViewBinding(final MineActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view's error says which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    ivBackView = view;
    // Passing p0, the clicked view, lets onViewClicked switch on its id; all eleven listeners
    // share this form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same steps as the back button: find the view, cast it into the field, keep it, then attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageButton.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlTopMine gets no listener, so a typed lookup is enough and no view is kept for it.
    target.rlTopMine = Utils.findRequiredViewAsType(source, R.id.rl_top_mine, "field 'rlTopMine'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_personal_info, "field 'llPersonalInfo' and method 'onViewClicked'");
    target.llPersonalInfo = Utils.castView(view, R.id.ll_personal_info, "field 'llPersonalInfo'", LinearLayout.class);
    llPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
    target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onViewClicked'");
    target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
    llIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon' and method 'onViewClicked'");
    target.llCoupon = Utils.castView(view, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_charge_record, "field 'llChargeRecord' and method 'onViewClicked'");
    target.llChargeRecord = Utils.castView(view, R.id.ll_charge_record, "field 'llChargeRecord'", LinearLayout.class);
    llChargeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onViewClicked'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
    target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Together with MineActivity's handler, a click on this row starts InviteFriendActivity.
    view = Utils.findRequiredView(source, R.id.ll_invite_friend, "field 'llInviteFriend' and method 'onViewClicked'");
    target.llInviteFriend = Utils.castView(view, R.id.ll_invite_friend, "field 'llInviteFriend'", LinearLayout.class);
    llInviteFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_work_together, "field 'llWorkTogether' and method 'onViewClicked'");
    target.llWorkTogether = Utils.castView(view, R.id.ll_work_together, "field 'llWorkTogether'", LinearLayout.class);
    llWorkTogetherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header image and the four text views only display data and get no listener.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", NiceImageView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineActivity target = this.target;
    // A second unbind throws rather than repeating the cleanup on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy because this.target was already set to null.
    target.ivBack = null;
    target.ivSetting = null;
    target.rlTopMine = null;
    target.llPersonalInfo = null;
    target.llWallet = null;
    target.llIntegral = null;
    target.llCoupon = null;
    target.llChargeRecord = null;
    target.llCollection = null;
    target.llFeedback = null;
    target.llInviteFriend = null;
    target.llWorkTogether = null;
    target.ivHead = null;
    target.tvTel = null;
    target.tvBalance = null;
    target.tvIntegral = null;
    target.tvCoupon = null;

    // Removing each listener drops the view's reference to the activity before the kept view is
    // released.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llPersonalInfoView.setOnClickListener(null);
    llPersonalInfoView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llIntegralView.setOnClickListener(null);
    llIntegralView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llChargeRecordView.setOnClickListener(null);
    llChargeRecordView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llInviteFriendView.setOnClickListener(null);
    llInviteFriendView = null;
    llWorkTogetherView.setOnClickListener(null);
    llWorkTogetherView = null;
  }
}
