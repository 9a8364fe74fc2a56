/*
 * Collects feedback text and submits it through the presenter. init attaches a RecursInputMethod
 * to the root layout, makes the nav bar's back action close the screen and sets the title. The
 * submit click sends the entered text. On success, feedBackSuccess shows a thank-you toast and
 * closes the screen.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.walkpast.filbert.RecursInputMethod;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.FeedBackView;
import com.priletec.charge.presenter.FeedBackPresenter;
import com.priletec.charge.widget.NavBar;

public class FeedBackActivity extends BaseActivity<FeedBackView, FeedBackPresenter>
        implements FeedBackView {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, FeedBackActivity.class);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // This runs after the layout is inflated, because findViewById needs R.id.root_layout to
        // exist.
        new RecursInputMethod(this).setRootView(findViewById(R.id.root_layout));
        // The nav bar's back button is wired to finish, the same as leaving the screen.
        nav.setLeftBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nav.setTitle("意见反馈");
    }

    @Override
    protected FeedBackPresenter createPresenter() {
        return new FeedBackPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_feed_back;
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // The text is passed as entered. No empty-input check is made in this class.
        getPresenter().feedback(getText(etContent));
    }

    @Override
    public void feedBackSuccess() {
        ToastMgr.show("感谢您的反馈");
        finish();
    }
}
