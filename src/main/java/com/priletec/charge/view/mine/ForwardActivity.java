/*
 * Withdrawal screen. The amount comes in with the launch intent and is shown read-only. The bank
 * is picked in BankListActivity and read back in onActivityResult, and an SMS code is requested
 * for the saved user's mobile. The presenter reports back through obtainGetCodeSuccess, which
 * starts a countdown that keeps the code button disabled, and through forwardSuccess, which shows
 * a toast and closes the screen. Submitting sends the name, card number, chosen bank, amount and
 * code to the presenter.
 */
package com.priletec.charge.view.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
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
import com.priletec.charge.interfaces.ForwardView;
import com.priletec.charge.model.entity.BankBean;
import com.priletec.charge.presenter.ForwardPresenter;
import com.priletec.charge.utils.UserHelper;
import com.priletec.charge.widget.NavBar;

/**
 * 提现
 */
public class ForwardActivity extends BaseActivity<ForwardView, ForwardPresenter> implements ForwardView {


    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.et_forward_money)
    EditText etForwardMoney;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_card_num)
    EditText etCardNum;
    @BindView(R.id.et_bank_name)
    TextView etBankName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.btn_forward)
    Button btnForward;


    /**
     * Amount read from KEY_MONEY in init; it is 0 when the intent has no such extra.
     */
    private double money;

    /**
     * Bank chosen in BankListActivity. It stays null until a RESULT_OK result arrives, and
     * putForward receives it as it is.
     */
    private BankBean currentBank;

    /**
     * Puts the amount under KEY_MONEY, the same key init reads back.
     */
    public static Intent getLaunchIntent(Context context, double money) {
        Intent intent = new Intent(context, ForwardActivity.class);
        intent.putExtra("KEY_MONEY", money);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_forward;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("提现");
        money = getIntent().getDoubleExtra("KEY_MONEY", 0);
        // Shows the amount as Java prints a double, so 100 appears as "100.0". The field is then
        // disabled so the amount can't be edited.
        etForwardMoney.setText(money + "");
        etForwardMoney.setEnabled(false);
    }

    @Override
    protected ForwardPresenter createPresenter() {
        return new ForwardPresenter();
    }





    @OnClick({R.id.et_bank_name, R.id.tv_get_code, R.id.btn_forward})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_bank_name:
                // Request code 0 is the case onActivityResult matches to read the chosen bank.
                startActivityForResult(BankListActivity.getLaunchIntent(getViewContext()), 0);
                break;
            case R.id.tv_get_code:
                // A code is requested only for the saved user's mobile, and only when
                // ValidationUtil accepts that number.
                if (ValidationUtil.validatePhoneWithToast(UserHelper.getSavedUser().getMobile())) {
                    getPresenter().getSmsCode(UserHelper.getSavedUser().getMobile());
                }
                break;
            case R.id.btn_forward:
                // The amount is parsed back from the locked field as a float, so it is the text
                // init wrote, for example "100.0" gives 100.0f.
                getPresenter().putForward(UserHelper.getSavedUser().getMobile(), getText(etName), getText(etCardNum), currentBank, Float.parseFloat(getText(etForwardMoney)), getText(etCode));
                break;
        }
    }

    /**
     * Counts down 59 seconds in 1-second ticks. Each tick shows the remaining whole seconds, so
     * 58500 ms left shows "58S".
     */
    private CountDownTimer timer = new CountDownTimer(59000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setTextColor(Color.WHITE);
            tvGetCode.setText(millisUntilFinished / 1000 + "S");
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.get_code_enable_style));
        }

        @Override
        public void onFinish() {
            // Restores the idle color, text and background, and re-enables the button that
            // obtainGetCodeSuccess disabled.
            tvGetCode.setTextColor(Color.parseColor("#527EE6"));
            tvGetCode.setEnabled(true);
            tvGetCode.setText("获取验证码");
            tvGetCode.setBackground(getResources().getDrawable(R.drawable.get_code_btn_style));
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks, so they don't update views after the activity is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void obtainGetCodeSuccess() {
        // Disabling the button blocks another code request until onFinish enables it again.
        timer.start();
        tvGetCode.setEnabled(false);
    }

    @Override
    public void forwardSuccess() {
        ToastMgr.show("已收到您的提现请求,请等待后台处理");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result is ignored, so any earlier bank selection stays in place.
        if (resultCode!= Activity.RESULT_OK){
            return;
        }
        switch (requestCode){
            case 0:
                // Reads the bank the picker put under KEY_BANK and shows its name in the bank
                // field.
                currentBank = (BankBean) data.getSerializableExtra("KEY_BANK");
                etBankName.setText(currentBank.getName());
                break;
            default:
                break;
        }


    }
}
