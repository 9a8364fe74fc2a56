/*
 * Partnership page that only sets its title; tvContent is bound but not changed here, and there is
 * no presenter.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.priletec.charge.R;
import com.priletec.charge.widget.NavBar;

/**
 * 合作加盟
 */
public class WorkTogetherActivity extends BaseActivity {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, WorkTogetherActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_work_together;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("合作加盟");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
