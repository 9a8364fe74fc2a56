/*
 * A dialog with one amount field and confirm and cancel buttons that reports the outcome to a
 * single listener. It never dismisses itself, so the listener decides what follows either button.
 */
package com.priletec.charge.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.priletec.charge.R;

/**
 * 输入充值金额
 */
public class InputMoneyDialog extends Dialog {

    public interface onMoneyChangeListener {
        void onMoneyChange(String s);

        void onCancelClick();
    }

    private final EditText etMoney;
    private onMoneyChangeListener listener;

    public InputMoneyDialog(Context context) {
        super(context);
        // Must come before setContentView, because the window rejects feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_input_money);
        // The window background is made transparent so only the layout's own background shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        etMoney = findViewById(R.id.et_input_money);
        etMoney.requestFocus();
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String money = etMoney.getText().toString().trim();
                // Empty input and a lone dot are dropped silently, and other text is trimmed and
                // passed on unchecked, so ' 12.5 ' arrives as 12.5.
                if (listener != null && !TextUtils.isEmpty(money) && !".".equals(money)) {
                    listener.onMoneyChange(money);
                }
            }
        });
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancelClick();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener, and passing null makes both buttons do nothing.
     */
    public void setOnMoneyChangeListener(onMoneyChangeListener listener) {
        this.listener = listener;
    }
}
