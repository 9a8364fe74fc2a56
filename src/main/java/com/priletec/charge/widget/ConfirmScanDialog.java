/*
 * Shows a title-less dialog on a transparent window whose three text fields are filled by setData
 * with a station name, price text and charge-type text. Cancel dismisses it, while the confirm
 * button runs whatever listener the caller sets and does not dismiss the dialog by itself.
 */
package com.priletec.charge.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.priletec.charge.R;

/**
 * 开始充电前确认: 充电站, 电价, 充电类型
 */
public class ConfirmScanDialog extends Dialog {

    public ConfirmScanDialog(Context context) {
        super(context);
        // Must run before setContentView, since Android refuses window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm_scan);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setData(String stationName, String priceText, String typeText) {
        ((TextView) findViewById(R.id.tv_station_name)).setText(stationName);
        ((TextView) findViewById(R.id.tv_station_price)).setText(priceText);
        ((TextView) findViewById(R.id.tv_station_type)).setText(typeText);
    }

    public void setOnConfimClickListener(View.OnClickListener listener) {
        findViewById(R.id.btn_confirm).setOnClickListener(listener);
    }
}
