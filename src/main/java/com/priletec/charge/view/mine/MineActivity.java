/*
 * Account hub screen. On every start it either asks MinePresenter for fresh user info or closes
 * itself if no one is logged in, and the presenter answers through the MineView callbacks.
 * getUserInfoSuccess merges the returned money, integral and coupon values into the locally saved
 * user and fills the header views, while obtainLoginStatusError swaps this screen for the login
 * screen. The two top buttons and every menu row go through one click handler that starts the
 * matching screen.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.MoneyOperation;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.MineView;
import com.priletec.charge.model.entity.User;
import com.priletec.charge.presenter.MinePresenter;
import com.priletec.charge.utils.StatusBarUtils;
import com.priletec.charge.utils.UserHelper;
import com.priletec.charge.utils.authority.AuthorityContext;
import com.priletec.charge.view.enterprise.LoginActivity;
import com.priletec.charge.widget.NiceImageView;

public class MineActivity extends BaseActivity<MineView, MinePresenter> implements MineView {


    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, MineActivity.class);
    }

    @Override
    protected int getLayoutId() {
        // White status bar text is set here as a side effect of the base class asking for the
        // layout id.
        setStatusBarFontWhite();
        return R.layout.ac_mine;
    }

    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.iv_setting)
    ImageButton ivSetting;
    @BindView(R.id.rl_top_mine)
    RelativeLayout rlTopMine;
    @BindView(R.id.ll_personal_info)
    LinearLayout llPersonalInfo;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.ll_charge_record)
    LinearLayout llChargeRecord;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_invite_friend)
    LinearLayout llInviteFriend;
    @BindView(R.id.ll_work_together)
    LinearLayout llWorkTogether;
    @BindView(R.id.iv_head)
    NiceImageView ivHead;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The cast requires rlTopMine's parent to be a RelativeLayout; any other parent makes this
        // throw a ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopMine.getLayoutParams();
        // Adding the status bar height as top margin keeps the top bar out from under the status
        // bar; for example, a 72 px status bar gives a 72 px margin.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getViewContext());
        rlTopMine.setLayoutParams(layoutParams);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs in onStart, so the login check and the fetch repeat each time the screen becomes
        // visible again, for example on returning from wallet or settings.
        if(AuthorityContext.getContext().isLoggedIn()){
            getPresenter().getUserInfo() ;
        } else{
            finish();
        }
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    @OnClick({R.id.iv_back, R.id.iv_setting, R.id.ll_personal_info, R.id.ll_wallet, R.id.ll_integral, R.id.ll_coupon, R.id.ll_charge_record, R.id.ll_collection, R.id.ll_feedback, R.id.ll_invite_friend, R.id.ll_work_together})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick reach this handler, so every case maps one view to one
        // action and no default branch is needed.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                startActivity(SettingActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_personal_info:
                startActivity(PersonalInfoActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_wallet:
                startActivity(WalletActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_integral:
                startActivity(IntegralActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_coupon:
                startActivity(CouponActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_charge_record:
                startActivity(EleChargeRecordActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_collection:
                startActivity(CollectionActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_feedback:
                startActivity(FeedBackActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_invite_friend:
                startActivity(InviteFriendActivity.getLaunchIntent(getViewContext()));
                break;
            case R.id.ll_work_together:
                startActivity(WorkTogetherActivity.getLaunchIntent(getViewContext()));
                break;

        }
    }

    @Override
    public void getUserInfoSuccess(User user) {
        // Only balance, frozen balance, fee, integral and coupons are copied, so the other saved
        // fields survive this refresh; getSavedUser must return a user here or the setters throw.
        User oldUser = UserHelper.getSavedUser();
        oldUser.setBalance(user.getBalance());
        oldUser.setFrozenBalance(user.getFrozenBalance());
        oldUser.setFee(user.getFee());
        oldUser.setIntegral(user.getIntegral());
        oldUser.setCoupons(user.getCoupons());
        UserHelper.saveUser(oldUser);
        // The header is filled from the response itself, not from the merged saved user.
        tvTel.setText(user.getMobile());
        if(!TextUtils.isEmpty(user.getAvatar())) {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.app_logo)
                    .error(R.mipmap.app_logo);
            // An avatar not starting with "http" is treated as a server-relative path and prefixed
            // with the API base address; the app logo shows while it loads and if it fails.
            Glide.with(getViewContext()).load(user.getAvatar().startsWith("http") ? user.getAvatar() : "http://api.charge.example:7080/" + user.getAvatar()).apply(options).into(ivHead);
        } else{
            // A null or empty avatar loads the logo, so an avatar shown on an earlier start is
            // replaced.
            Glide.with(getViewContext()).load(R.mipmap.app_logo).into(ivHead);
        }
        // Concatenating with an empty string turns the value into text; if it were passed as an
        // int, setText would treat it as a string resource id.
        tvIntegral.setText("" + user.getIntegral());
        // Shows spendable money, balance minus frozen balance; for example, 100 with 30 frozen
        // shows the formatted value of 70.
        tvBalance.setText(MoneyOperation.format(user.getBalance() - user.getFrozenBalance()));
        tvCoupon.setText("" + user.getCoupons());
    }

    @Override
    public void obtainLoginStatusError() {
        // This screen is closed and the login screen started, so pressing back from login does not
        // return here.
        finish();
        startActivity(LoginActivity.getLaunchIntent(getViewContext()));
    }
}
