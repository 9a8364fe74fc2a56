/*
 * Registration screen where the user enters a phone number, an SMS code and a password, and must
 * tick the agreement box before registering. Clicks go through onViewClicked to RegisterPresenter,
 * which answers through the RegisterView callbacks below. When registration succeeds, the screen
 * logs in straight away with the same phone and password. When login succeeds, it posts a
 * LoginSuccess event on RxBus, returns RESULT_OK and closes. The countdown on the get-code text
 * starts only after the presenter reports that the code was sent.
 */
package com.priletec.charge.view.enterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.ValidationUtil;
import com.corelibs.utils.rxbus.RxBus;
import com.priletec.charge.App;
import com.priletec.charge.R;
import com.priletec.charge.utils.CodeCountDown;
import com.priletec.charge.interfaces.RegisterView;
import com.priletec.charge.model.entity.LoginSuccess;
import com.priletec.charge.presenter.RegisterPresenter;
import com.priletec.charge.view.WebActivity;
import com.priletec.charge.widget.NavBar;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity<RegisterView, RegisterPresenter> implements RegisterView {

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
    @BindView(R.id.iv_show_password)
    ImageView ivShowPassword;
    @BindView(R.id.iv_choice)
    ImageView ivChoice;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;

    /**
     * Created in init and cancelled in onDestroy, so onDestroy relies on init having run.
     */
    private CodeCountDown timer;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_register;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        timer = new CodeCountDown(tvGetCode);
        nav.setTitle("注册");
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @OnClick({R.id.tv_get_code, R.id.iv_show_password, R.id.iv_choice, R.id.tv_agreement, R.id.btn_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // An invalid number shows the validator's toast and sends no request.
                if (ValidationUtil.validatePhoneWithToast(getText(etPhone))) {
                    getPresenter().getSmsCode(getText(etPhone));
                }
                break;
            case R.id.iv_show_password:
                // The icon's selected state is the only record of whether the password is visible;
                // it is flipped first so the line below reads the new state.
                ivShowPassword.setSelected(!ivShowPassword.isSelected());
                etPassword.setTransformationMethod(ivShowPassword.isSelected()
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end of the text after the transformation is swapped,
                // so typing continues after the existing characters.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.iv_choice:
                // Whether the agreement is accepted lives only in this selected flag, which the
                // btn_register branch reads.
                ivChoice.setSelected(!ivChoice.isSelected());
                ivChoice.setImageResource(ivChoice.isSelected() ? R.mipmap.icon_pay_selected : R.mipmap.icon_pay_unselect);
                break;
            case R.id.tv_agreement:
                startActivity(WebActivity.getLaunchIntent(getViewContext(), "用户协议",
                        App.getInstance().getBaseUrl() + "static/html/agreement.html", null, true));
                break;
            case R.id.btn_register:
                // Registration is blocked with a toast until the agreement is selected; the code
                // and password are passed on as typed, with no local checks.
                if (!ivChoice.isSelected()) {
                    ToastMgr.show("请阅读并同意用户协议");
                    return;
                }
                getPresenter().registerUser(getText(etPhone), getText(etCode), getText(etPassword));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer updates tvGetCode once the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void obtainGetCodeSuccess() {
        timer.begin();
    }

    @Override
    public void registerSuccess() {
        // The fields are read again at callback time, so any edits made while registration was
        // running are the values used for login.
        getPresenter().login(getText(etPhone), getText(etPassword));
    }

    @Override
    public void loginSuccess() {
        // Subscribers to LoginSuccess on the default bus learn of the login, and RESULT_OK tells a
        // caller that started this screen for a result.
        RxBus.getDefault().send(new LoginSuccess());
        setResult(RESULT_OK);
        finish();
    }
}
