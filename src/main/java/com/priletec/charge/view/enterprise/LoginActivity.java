/*
 * Login screen. It checks that the phone and password are filled, asks LoginPresenter to log in,
 * and on loginSuccess broadcasts a LoginSuccess event through RxBus and closes. Register opens
 * RegisterActivity for a result and closes this screen too when that returns RESULT_OK. Forget
 * password opens ForgetPasswordActivity and leaves this screen underneath it.
 */
package com.priletec.charge.view.enterprise;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.LoginView;
import com.priletec.charge.model.entity.LoginSuccess;
import com.priletec.charge.presenter.LoginPresenter;
import com.priletec.charge.widget.NavBar;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginView, LoginPresenter> implements LoginView {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, LoginActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_login;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("登录");
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Phone is checked before password, so with both empty only the phone prompt
                // appears. Either empty field stops the request.
                if (TextUtils.isEmpty(getText(etPhone))) {
                    ToastMgr.show("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(getText(etPassword))) {
                    ToastMgr.show("请输入密码");
                    return;
                }
                getPresenter().login(getText(etPhone), getText(etPassword));
                break;
            case R.id.tv_register:
                // onActivityResult below matches request code 0, so changing one requires changing
                // the other.
                startActivityForResult(RegisterActivity.getLaunchIntent(getViewContext()), 0);
                break;
            case R.id.tv_forget_password:
                startActivity(ForgetPasswordActivity.getLaunchIntent(getViewContext()));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册后已自动登录
        if (requestCode == 0 && resultCode == RESULT_OK) {
            // Any other result, such as a cancelled registration, keeps the login screen open.
            finish();
        }
    }

    @Override
    public void loginSuccess() {
        // The event is sent before finish so RxBus subscribers hear of the login as this screen
        // closes.
        RxBus.getDefault().send(new LoginSuccess());
        finish();
    }
}
