// Replacement for Filbert (cn.walkpast.filbert): a touch in the root view outside the focused EditText hides the soft keyboard.
package cn.walkpast.filbert;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class RecursInputMethod {
    private final Activity activity;
    private final View.OnTouchListener hider;

    public RecursInputMethod(Activity activity) {
        this.activity = activity;
        this.hider = (v, event) -> {
            View focus = this.activity.getWindow().getDecorView().findFocus();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && focus instanceof EditText) {
                Rect r = new Rect();
                if (!focus.getGlobalVisibleRect(r) || !r.contains((int) event.getRawX(), (int) event.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
            }
            return false;
        };
    }

    /** Listens on the root and every view under it except the EditTexts, since a child that takes a touch hides it from its parents. */
    public void setRootView(View root) {
        if (root == null || root instanceof EditText) return;
        root.setOnTouchListener(hider);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                setRootView(((ViewGroup) root).getChildAt(i));
            }
        }
    }
}
