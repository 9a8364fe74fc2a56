/*
 * Shows one points-exchange offer, passed in through the intent, and sends an exchange request
 * when the button is tapped. init reads the offer and fills the amount, threshold, title and
 * validity views. The click passes the offer's id to the presenter. exchangeSuccess is the
 * presenter's callback: it shows a toast and closes the screen.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.ExchangeDetailView;
import com.priletec.charge.model.entity.IntegralExchangeBean;
import com.priletec.charge.presenter.ExchangeDetailPresenter;
import com.priletec.charge.widget.NavBar;

public class ExchangeDetailActivity extends BaseActivity<ExchangeDetailView, ExchangeDetailPresenter>
        implements ExchangeDetailView {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_exchange)
    Button btnExchange;

    private IntegralExchangeBean exchangeBean;

    /**
     * The offer goes in as a Serializable extra under "KEY_EXCHANGE_DETAIL", the key init reads
     * back.
     */
    public static Intent getLaunchIntent(Context context, IntegralExchangeBean bean) {
        Intent intent = new Intent(context, ExchangeDetailActivity.class);
        intent.putExtra("KEY_EXCHANGE_DETAIL", bean);
        return intent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("兑换详情");
        // init needs the intent to carry the offer, so this screen should be launched through
        // getLaunchIntent. For each time string, the text before the first space is kept and the
        // two parts are joined by "-", so "A 10:00" and "B 12:00" become "A-B". A string with no
        // space is kept whole.
        exchangeBean = (IntegralExchangeBean) getIntent().getSerializableExtra("KEY_EXCHANGE_DETAIL");
        ((TextView) findViewById(R.id.tv_money)).setText(exchangeBean.getAmount() + "");
        ((TextView) findViewById(R.id.tv_level_money)).setText("满" + exchangeBean.getLimitAmount() + "元可用");
        ((TextView) findViewById(R.id.tv_des)).setText(exchangeBean.getTitle());
        ((TextView) findViewById(R.id.tv_use_time)).setText(exchangeBean.getStartTime().split(" ")[0]
                + "-" + exchangeBean.getEndTime().split(" ")[0]);
    }

    @Override
    protected ExchangeDetailPresenter createPresenter() {
        return new ExchangeDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_exchange_detail;
    }

    @OnClick(R.id.btn_exchange)
    public void onViewClicked() {
        // Only the offer's id is sent, and the result arrives later through exchangeSuccess.
        getPresenter().exchange(exchangeBean.getId());
    }

    @Override
    public void exchangeSuccess() {
        ToastMgr.show("兑换成功");
        finish();
    }
}
