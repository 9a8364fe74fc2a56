/*
 * Password reset screen where the user requests an SMS code and then submits the phone, code and
 * new password. A code request must pass a local phone check before it reaches
 * ForgetPasswordPresenter. The presenter reports back through obtainGetCodeSuccess, which starts
 * the 60-second button countdown, and through updatePasswordSuccess, which shows a toast and
 * closes the screen.
 */
package com.priletec.charge.view.enterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.ValidationUtil;
import com.priletec.charge.R;
import com.priletec.charge.utils.CodeCountDown;
import com.priletec.charge.interfaces.ForgetPasswordView;
import com.priletec.charge.presenter.ForgetPasswordPresenter;
import com.priletec.charge.widget.NavBar;

/**
 * 找回密码
 */
public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordView, ForgetPasswordPresenter> implements ForgetPasswordView {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private CodeCountDown timer;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ForgetPasswordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_forget_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Created in init because tvGetCode is bound by then. onDestroy relies on timer being
        // non-null.
        timer = new CodeCountDown(tvGetCode);
        nav.setTitle("找回密码");
    }

    @Override
    protected ForgetPasswordPresenter createPresenter() {
        return new ForgetPasswordPresenter();
    }

    @OnClick({R.id.tv_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // An invalid phone gets a toast from ValidationUtil and no request. The countdown
                // starts only on the success callback, not here.
                if (ValidationUtil.validatePhoneWithToast(getText(etPhone))) {
                    getPresenter().getSmsCode(getText(etPhone));
                }
                break;
            case R.id.btn_submit:
                // No local checks are made, so empty fields are passed to the presenter as they
                // are.
                getPresenter().updatePassword(getText(etPhone), getText(etCode), getText(etPassword));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from writing to the button after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void obtainGetCodeSuccess() {
        timer.begin();
    }

    @Override
    public void updatePasswordSuccess() {
        ToastMgr.show("密码修改成功");
        finish();
    }
}
