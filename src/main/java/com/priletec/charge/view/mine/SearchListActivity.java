/*
 * Search screen for charging sites. The user types a keyword and submits with the keyboard's
 * search action or the search button, and goSearch sends the saved longitude, latitude and keyword
 * to the presenter. Results come back through obtainSiteListBySearch, which replaces the adapter's
 * contents, and emptying the text field clears the list. Pull-to-refresh and load-more are both
 * disabled, so the list changes only on a new search or when the field is emptied.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.walkpast.filbert.RecursInputMethod;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.IMEUtil;
import com.corelibs.utils.ToastMgr;
import com.priletec.charge.R;
import com.priletec.charge.adapter.CollectionAdapter;
import com.priletec.charge.interfaces.SearchListView;
import com.priletec.charge.model.entity.SiteBean;
import com.priletec.charge.presenter.SearchListPresenter;
import com.priletec.charge.utils.StatusBarUtils;
import com.priletec.charge.utils.UserHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class SearchListActivity extends BaseActivity<SearchListView, SearchListPresenter> implements SearchListView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.v_status_bar)
    View vStatusBar;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ls_list)
    ListView lsList;
    @BindView(R.id.ptr_layout)
    SmartRefreshLayout ptrLayout;

    private CollectionAdapter adapter;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, SearchListActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_search_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        new RecursInputMethod(this).setRootView(findViewById(R.id.root_layout));
        // Sizes the spacer view to the status bar height so the content starts below it; the cast
        // requires vStatusBar's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) vStatusBar.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(getViewContext());
        vStatusBar.setLayoutParams(layoutParams);

        adapter = new CollectionAdapter(getViewContext());
        lsList.setAdapter(adapter);
        ptrLayout.setEnableLoadMore(false);
        ptrLayout.setEnableRefresh(false);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        goSearch();
                        break;
                    default:
                        break;
                }
                // Returning true consumes every editor action, not only search, so the keyboard's
                // default handling never runs for this field.
                return true;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an empty field clears the list; editing non-empty text keeps the old
                // results until the next search.
                if (TextUtils.isEmpty(s)) {
                    adapter.clear();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // toggleSoftInput flips the keyboard's current state, so after the 200 ms delay this opens
        // the keyboard only if it is hidden at that moment.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getViewContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);
    }

    @Override
    protected SearchListPresenter createPresenter() {
        return new SearchListPresenter();
    }

    @Override
    public void obtainSiteListBySearch(List<SiteBean> sites) {
        // A null or empty result clears any earlier results and shows a toast instead of leaving
        // stale sites on screen.
        if (sites != null && sites.size() > 0) {
            adapter.replaceAll(sites);
        } else {
            adapter.clear();
            ToastMgr.show("未搜索到相关的充电桩");
        }
    }

    private void goSearch() {
        // An empty keyword is rejected with a toast before any request is made.
        if (TextUtils.isEmpty(getText(etSearch))) {
            ToastMgr.show("请输入搜索关键字");
            return;
        }
        getPresenter().getSiteListBySearch(UserHelper.getLongitude(), UserHelper.getLatitude(), getText(etSearch));
    }

    @OnClick({R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Any failure while closing the keyboard is swallowed, so finish always runs.
                try {
                    IMEUtil.closeIME(etSearch, this);
                } catch (Exception e) {

                }
                finish();
                break;
            case R.id.tv_search:
                goSearch();
                break;
        }
    }
}
