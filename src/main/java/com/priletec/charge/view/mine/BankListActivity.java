/*
 * Shows a fixed list of banks taken from string-array resources and returns the tapped one to the
 * caller with RESULT_OK, as a BankBean extra under "KEY_BANK". No presenter is used, so
 * createPresenter returns null.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import butterknife.BindView;

import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.priletec.charge.R;
import com.priletec.charge.model.entity.BankBean;
import com.priletec.charge.widget.NavBar;

/**
 * 选择银行, 选中的银行以"KEY_BANK"返回
 */
public class BankListActivity extends BaseActivity {

    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.ls_bank)
    ListView lsBank;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, BankListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_bank_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("选择银行");
        final String[] names = getResources().getStringArray(R.array.bank_names);
        // Codes are matched to names by position, so bank_codes needs at least as many entries as
        // bank_names; if it is shorter, tapping a later row throws.
        final String[] codes = getResources().getStringArray(R.array.bank_codes);
        lsBank.setAdapter(new ArrayAdapter<>(getViewContext(), R.layout.item_bank, names));
        lsBank.setOnItemClickListener((parent, view, position, id) -> {
            BankBean bank = new BankBean();
            bank.setName(names[position]);
            bank.setCode(codes[position]);
            // Leaving without a tap keeps the default RESULT_CANCELED, so callers should check for
            // RESULT_OK before reading KEY_BANK.
            setResult(RESULT_OK, new Intent().putExtra("KEY_BANK", bank));
            finish();
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
