/*
 * Top-up screen where the user picks an amount, either from a preset tile or typed into a dialog,
 * and chooses WeChat Pay or Alipay. Tapping charge asks the presenter for payment data, which
 * comes back through obtainWeChatPayInfo or obtainAliPayInfo. The Alipay result comes from a
 * worker thread posted to mHandler, while WeChat success arrives as a WeChatPaySuccess event on
 * RxBus. Either success path opens ChargeSuccessActivity with the current money and finishes. The
 * field money is the shared state: the tiles and the dialog write it, and the charge button and
 * both success paths read it.
 */
package com.priletec.charge.view.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.walkpast.filbert.RecursInputMethod;

import com.alipay.sdk.app.PayTask;
import com.corelibs.base.BaseActivity;
import com.corelibs.subscriber.RxBusSubscriber;
import com.corelibs.utils.ToastMgr;
import com.corelibs.utils.rxbus.RxBus;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.WalletChargeView;
import com.priletec.charge.model.entity.WeChatPayInfoBean;
import com.priletec.charge.model.entity.WeChatPaySuccess;
import com.priletec.charge.presenter.WalletChargePresenter;
import com.priletec.charge.utils.alipay.PayResult;
import com.priletec.charge.utils.wechatpay.WeChatPayApi;
import com.priletec.charge.view.WebActivity;
import com.priletec.charge.widget.InputMoneyDialog;
import com.priletec.charge.widget.NavBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 充值界面
 */

public class WalletChargeActivity extends BaseActivity<WalletChargeView, WalletChargePresenter> implements WalletChargeView {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.ll_wechat_pay)
    LinearLayout llWechatPay;
    @BindView(R.id.ll_ali_pay)
    LinearLayout llAliPay;
    @BindView(R.id.tv_100)
    TextView tv100;
    @BindView(R.id.tv_200)
    TextView tv200;
    @BindView(R.id.tv_500)
    TextView tv500;
    @BindView(R.id.tv_1000)
    TextView tv1000;
    @BindView(R.id.tv_charge)
    Button btnCharge;
    /**
     * Declared as a Button and used only as a click target that opens the amount dialog.
     */
    @BindView(R.id.et_money)
    Button etMoney;
    @BindView(R.id.tv_charge_money)
    TextView tvChargeMoney;
    @BindView(R.id.iv_choice)
    ImageView ivChoice;
    @BindView(R.id.iv_wechat_status)
    ImageView ivWechatStatus;
    @BindView(R.id.iv_ali_status)
    ImageView ivAliStatus;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    /**
     * Zero means no amount chosen yet; the charge button refuses to proceed while it stays zero.
     */
    private double money = 0;
    /**
     * The four preset amount tiles, kept together so selecting one can deselect the others.
     */
    private List<TextView> textViews = new ArrayList<>();

    @Override
    protected WalletChargePresenter createPresenter() {
        return new WalletChargePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_wallet_charge;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        new RecursInputMethod(this).setRootView(findViewById(R.id.root_layout));
        nav.setTitle("充值");
        nav.setLeftBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textViews.add(tv100);
        textViews.add(tv200);
        textViews.add(tv500);
        textViews.add(tv1000);

        // Single choice: each tile clears the selection on all four and then selects itself.
        for (final TextView textView : textViews) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (TextView tv : textViews) {
                        tv.setSelected(false);
                    }
                    textView.setSelected(true);
                    // The tile text minus the unit must be an integer, e.g. "200元" becomes 200, so
                    // money is 200.0 and the label reads "200.0元".
                    money = Integer.parseInt(textView.getText().toString().replace("元", ""));
                    setMoneyText(money);
                }
            });

        }
        // Subscribed during init so a WeChat Pay success event can be received once payment
        // starts.
        initRxbus();
        etMoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final InputMoneyDialog dialog = new InputMoneyDialog(getViewContext());
                dialog.show();
                // Waits 200 ms so the dialog's window is showing before the soft keyboard is
                // toggled for it.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
                        InputMethodManager imm = (InputMethodManager) getViewContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }, 200);
                dialog.setOnMoneyChangeListener(new InputMoneyDialog.onMoneyChangeListener() {
                    @Override
                    public void onMoneyChange(String s) {
                        // The dialog's string must parse as a double; it replaces any tile choice,
                        // though the tile's selected look is left as it was.
                        money = Double.parseDouble(s);
                        setMoneyText(money);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Needs a focused view inside the dialog to obtain the window token for
                        // hiding the keyboard.
                        imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏软键盘
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏软键盘
                        dialog.dismiss();
                    }
                });
            }
        });
        // WeChat Pay starts selected, so the charge button has a payment method by default.
        wechatSelect();
    }

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, WalletChargeActivity.class);
    }


    private void initRxbus() {
        // WeChat Pay completion is reported here as a bus event rather than a callback, and it
        // leads to the same success screen as Alipay with the current money.
        RxBus.getDefault().toObservable(WeChatPaySuccess.class).compose(bindToLifecycle()).subscribe(new RxBusSubscriber<WeChatPaySuccess>() {
            @Override
            public void receive(WeChatPaySuccess weChatPaySuccess) {
                startActivity(ChargeSuccessActivity.getLaunchIntent(getViewContext(), money));
                finish();
            }
        });
    }


    @OnClick({R.id.ll_wechat_pay, R.id.ll_ali_pay, R.id.iv_choice, R.id.tv_charge, R.id.tv_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat_pay:
                wechatSelect();
                break;
            case R.id.ll_ali_pay:
                aliPaySelect();
                break;
            case R.id.tv_charge:
                // Checked before any payment method so no payment request goes out with a zero
                // amount.
                if (money == 0) {
                    ToastMgr.show("请输入或选择充值金额");
                    return;
                }

                // WeChat Pay is checked first; wechatSelect and aliPaySelect each select one
                // layout and clear the other, so the final toast shows only if neither is
                // selected.
                if (llWechatPay.isSelected()) {
                    getPresenter().weChatPay(money);
                    return;
                }

                if (llAliPay.isSelected()) {
                    getPresenter().aliPay(money);
                    return;
                }

                ToastMgr.show("请选择一种支付方式");
                break;

            // Opens the payment agreement page in WebActivity.
            case R.id.tv_agreement:
                startActivity(WebActivity.getLaunchIntent(getViewContext(), "", "http://api.charge-service.example:7080/static/html/pay.html",null,true));
            default:
                break;
        }
    }

    /**
     * The layouts' selected state is what the charge button reads; the status icons only mirror
     * it.
     */
    private void wechatSelect() {
        llAliPay.setSelected(false);
        llWechatPay.setSelected(true);
        ivWechatStatus.setBackgroundResource(R.mipmap.icon_pay_selected);
        ivAliStatus.setBackgroundResource(R.mipmap.icon_pay_unselect);
    }

    private void aliPaySelect() {
        llWechatPay.setSelected(false);
        llAliPay.setSelected(true);
        ivAliStatus.setBackgroundResource(R.mipmap.icon_pay_selected);
        ivWechatStatus.setBackgroundResource(R.mipmap.icon_pay_unselect);
    }

    /**
     * Plain double concatenation, e.g. 100 shows as "100.0元".
     */
    private void setMoneyText(double money) {
        tvChargeMoney.setText(money + "元");
    }

    @Override
    public void obtainAliPayInfo(final String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(WalletChargeActivity.this);
                Map<String, String> result = alipay.payV2(data,true);
                Log.i("msp", result.toString());

                // Tags the raw result map with SDK_PAY_FLAG so handleMessage knows how to read it.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Wraps the SDK's raw result map so the status code can be compared below.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Same success path as the WeChat Pay event: the success screen gets the
                        // amount chosen here.
                        startActivity(ChargeSuccessActivity.getLaunchIntent(getViewContext(), money));
                        finish();
                    } else {
                        Toast.makeText(WalletChargeActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }
        }
    };

    /**
     * The only message type mHandler handles.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void obtainWeChatPayInfo(WeChatPayInfoBean weChatPayInfoBean) {
        // Starts the WeChat Pay flow; its outcome comes back later as a WeChatPaySuccess event on
        // RxBus, not through this method.
        new WeChatPayApi().weChatPay(getViewContext(), weChatPayInfoBean);
    }
}
