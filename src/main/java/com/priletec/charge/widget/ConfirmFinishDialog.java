/*
 * Untitled confirmation dialog shown before charging is ended: cancel always dismisses it, and
 * confirm does whatever listener the caller installs.
 */
package com.priletec.charge.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.priletec.charge.R;

/**
 * 结束充电前确认
 */
public class ConfirmFinishDialog extends Dialog {

    public ConfirmFinishDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_finish);
        // The transparent window background lets the layout's own shape show instead of the
        // default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnConfimClickListener(View.OnClickListener listener) {
        // Confirm does not dismiss the dialog on its own, so the listener passed in must do that
        // if needed.
        findViewById(R.id.btn_confirm).setOnClickListener(listener);
    }
}
