/*
 * Builds thirteen equal-width single-digit boxes in a row and moves focus between them: a digit
 * moves focus on, delete in an empty box clears the previous box and focuses it, and pasted text
 * spills into the following boxes. After each change that is not trimmed, the leading filled boxes
 * are joined and passed to the listener, so it also receives partial input.
 */
package com.priletec.charge.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.priletec.charge.R;

/**
 * 13 位充电桩编号输入: 每格一位数字, 输入后跳到下一格, 删除时回到上一格
 */
public class VerificationCodeInput extends LinearLayout {

    private static final int SIZE = 13;

    public interface Listener {
        void onComplete(String content);
    }

    private final EditText[] boxes = new EditText[SIZE];
    private Listener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int margin = (int) (getResources().getDisplayMetrics().density * 2);
        for (int i = 0; i < SIZE; i++) {
            final int index = i;
            EditText box = new EditText(context);
            box.setBackgroundResource(R.drawable.bg_input);
            box.setGravity(Gravity.CENTER);
            box.setPadding(0, 0, 0, 0);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setTextSize(16);
            // Zero width with weight 1 shares the row equally among the boxes.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(margin, 0, margin, 0);
            addView(box, params);
            boxes[i] = box;
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    onBoxChanged(index, s);
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Acts only when the current box is already empty and is not the first;
                    // otherwise returning false lets the box delete its own digit.
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && boxes[index].length() == 0 && index > 0) {
                        // Clearing fires that box's watcher, which reports the shortened content.
                        boxes[index - 1].setText("");
                        boxes[index - 1].requestFocus();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    private void onBoxChanged(int index, Editable s) {
        // Pasting "123" into index 4 keeps "1" there and sets "23" into index 5, which runs this
        // again, keeping "2" and passing "3" on; text past the last box is dropped. The delete
        // re-enters the watcher with one digit, which moves focus and reports, and the return
        // skips reporting the untrimmed text.
        if (s.length() > 1) {
            // 多于一位 (粘贴): 留下第一位, 其余依次填入后面的格子
            String rest = s.subSequence(1, s.length()).toString();
            s.delete(1, s.length());
            if (index + 1 < SIZE) {
                boxes[index + 1].setText(rest);
            }
            return;
        }
        if (s.length() == 1 && index + 1 < SIZE) {
            boxes[index + 1].requestFocus();
        }
        StringBuilder content = new StringBuilder();
        // Stops at the first empty box, so boxes "1", "2", empty, "4" give "12".
        for (EditText box : boxes) {
            if (box.length() == 0) {
                break;
            }
            content.append(box.getText());
        }
        if (listener != null) {
            listener.onComplete(content.toString());
        }
    }
}
