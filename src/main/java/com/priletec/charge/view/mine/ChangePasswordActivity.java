/*
 * Password change screen for the saved user. The phone number comes from the stored user and is
 * only displayed, while the user types an SMS code and a new password. Clicks go to
 * ChangePasswordPresenter, which calls obtainGetCodeSuccess to start the countdown and
 * updatePasswordSuccess to show a toast and close the screen.
 */
package com.priletec.charge.view.mine;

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
import com.priletec.charge.interfaces.ChangePasswordView;
import com.priletec.charge.presenter.ChangePasswordPresenter;
import com.priletec.charge.utils.UserHelper;
import com.priletec.charge.widget.NavBar;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity<ChangePasswordView, ChangePasswordPresenter> implements ChangePasswordView {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private CodeCountDown timer;
    /**
     * Set once in init from the saved user and used for both the code request and the update, so
     * the user cannot change which number is used.
     */
    private String phone;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, ChangePasswordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_change_password;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        timer = new CodeCountDown(tvGetCode);
        nav.setTitle("修改密码");
        phone = UserHelper.getSavedUser().getMobile();
        tvPhone.setText(phone);
    }

    @Override
    protected ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter();
    }

    @OnClick({R.id.tv_get_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The saved number is still validated; if it fails, only the validator's toast
                // appears and no code is requested.
                if (ValidationUtil.validatePhoneWithToast(phone)) {
                    getPresenter().getSmsCode(phone);
                }
                break;
            case R.id.btn_submit:
                // The code and new password are passed as typed, with no local checks.
                getPresenter().updatePassword(phone, getText(etCode), getText(etPassword));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the view it updates is torn down.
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
