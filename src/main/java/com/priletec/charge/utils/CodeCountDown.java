/*
 * Turns a get-code TextView into a 60-second countdown. begin disables and restyles the view and
 * starts the timer, onTick shows the whole seconds left, and onFinish restores the enabled style
 * and text.
 */
package com.priletec.charge.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.priletec.charge.R;

/**
 * 获取验证码按钮的60秒倒计时
 */
public class CodeCountDown extends CountDownTimer {
    private final TextView tvGetCode;

    public CodeCountDown(TextView tvGetCode) {
        // Sixty seconds in total, with one tick per second.
        super(60000, 1000);
        this.tvGetCode = tvGetCode;
    }

    /**
     * 验证码已发送，开始倒计时
     */
    public void begin() {
        tvGetCode.setEnabled(false);
        tvGetCode.setTextColor(Color.WHITE);
        tvGetCode.setText("60s");
        tvGetCode.setBackgroundResource(R.drawable.get_code_enable_style);
        start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up, so 59,400 ms shows "60s" and 400 ms shows "1s", and the label never reads
        // "0s" before onFinish.
        tvGetCode.setText((millisUntilFinished + 999) / 1000 + "s");
    }

    @Override
    public void onFinish() {
        tvGetCode.setTextColor(Color.parseColor("#527EE6"));
        tvGetCode.setEnabled(true);
        tvGetCode.setText("获取验证码");
        tvGetCode.setBackgroundResource(R.drawable.get_code_btn_style);
    }
}
