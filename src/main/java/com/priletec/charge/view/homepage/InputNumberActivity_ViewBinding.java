/*
 * Connects InputNumberActivity's annotated fields to views in its layout and routes clicks on the
 * charge button and the light label to onViewClicked. The constructor looks views up by id, so the
 * content view must already be set. unbind undoes every field assignment and listener, so the
 * views stop referring to the activity.
 */
package com.priletec.charge.view.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;
import com.priletec.charge.widget.VerificationCodeInput;

public class InputNumberActivity_ViewBinding implements Unbinder {
    private InputNumberActivity target;

    private View btnChargeView;
    private View tvLightView;

    @UiThread
    public InputNumberActivity_ViewBinding(InputNumberActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity layout can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InputNumberActivity_ViewBinding(final InputNumberActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, so
        // the layout and the field types must agree.
        target.nav = Utils.findRequiredViewAsType(source, R.id.nav, "field 'nav'", NavBar.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", VerificationCodeInput.class);
        view = Utils.findRequiredView(source, R.id.btn_charge, "field 'btnCharge' and method 'onViewClicked'");
        target.btnCharge = Utils.castView(view, R.id.btn_charge, "field 'btnCharge'", Button.class);
        btnChargeView = view;
        // DebouncingOnClickListener drops a click that comes right after another one, so a double
        // tap does not start two lookups.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_light, "field 'tvLight' and method 'onViewClicked'");
        target.tvLight = Utils.castView(view, R.id.tv_light, "field 'tvLight'", TextView.class);
        tvLightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InputNumberActivity target = this.target;
        // A second unbind throws. target is cleared first, so this check trips on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nav = null;
        target.etNumber = null;
        target.btnCharge = null;
        target.tvLight = null;

        // The listeners hold the activity, so they are removed before the view references are
        // dropped.
        btnChargeView.setOnClickListener(null);
        btnChargeView = null;
        tvLightView.setOnClickListener(null);
        tvLightView = null;
    }
}
