/*
 * Invite screen: the nav bar's right text opens a rules web page, and the invite button builds and
 * shows a bottom popup holding a close icon and two share entries. Each button tap inflates a
 * fresh popup view and wires its three listeners, then createPopWindow configures the popup and
 * shows it over the scroll view. The popupWindow field keeps the latest popup so the close icon
 * can dismiss it.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.base.BasePresenter;
import com.corelibs.utils.DisplayUtil;
import com.priletec.charge.R;
import com.priletec.charge.view.WebActivity;
import com.priletec.charge.widget.NavBar;

import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.share.ShareListener;

public class InviteFriendActivity extends BaseActivity {

    @BindView(R.id.btn_invite)
    Button btnInvite;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.nav)
    NavBar nav;

    private PopupWindow popupWindow;

    /**
     * Explicit intent with no extras; MineActivity starts this screen through it.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, InviteFriendActivity.class);
    }

    private ShareListener shareListener = new ShareListener() {
        @Override
        public void shareSuccess() {
        }

        @Override
        public void shareFailure(Exception e) {
        }

        @Override
        public void shareCancel() {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.ac_invite_friend;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("邀请好友送积分");
        nav.setRightTextStr("活动规则",new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Starts WebActivity on the rules page with an empty title string.
                startActivity(WebActivity.getLaunchIntent(getViewContext(),"","http://api.charge.example:7080/static/html/integral.html",null,true));
            }
        });
    }

    @OnClick(R.id.btn_invite)
    public void onViewClicked() {

        // With a null parent the root's XML layout params are ignored, so the width and height set
        // in createPopWindow decide the popup size.
        View view = LayoutInflater.from(getViewContext()).inflate(R.layout.view_invite_friend, null);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        LinearLayout ll_wechat_friend = view.findViewById(R.id.ll_wechat_friend);
        LinearLayout ll_wechat_circle = view.findViewById(R.id.ll_wechat_circle);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking isShowing makes a tap on an already dismissed popup do nothing.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        ll_wechat_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes platform code 3 to ShareUtil; the sibling entry below differs only in
                // code 4, with the same title, text, link and image.
                ShareUtil.shareMedia(InviteFriendActivity.this, 3, "积分规则", "积分规则", "https://baidu.com", "https://mmbiz.qlogo.cn/mmbiz_png/tqDibdGgtdIzq5Kxyl29zAe8dFfPibrlOic9ibRBxSqBfHopLmDQiajELGYmYjRr9f94icjysNAaqA4kdIxcO2M7870w/0?wx_fmt=png", shareListener);
            }
        });
        ll_wechat_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtil.shareMedia(InviteFriendActivity.this, 4, "积分规则", "积分规则", "https://baidu.com", "https://mmbiz.qlogo.cn/mmbiz_png/tqDibdGgtdIzq5Kxyl29zAe8dFfPibrlOic9ibRBxSqBfHopLmDQiajELGYmYjRr9f94icjysNAaqA4kdIxcO2M7870w/0?wx_fmt=png", shareListener);
            }
        });
        // Every tap replaces the field with a new popup that is already showing, so the field
        // refers only to the latest one.
        popupWindow = createPopWindow(view);

    }

    private PopupWindow createPopWindow(View view) {

        // Also stores the popup in the field, so the assignment in onViewClicked writes the same
        // object.
        popupWindow = new PopupWindow(view);

        //pop出的界面宽高
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //可点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Focusable and outside-touchable, together with the background set above, let the back
        // key or a touch outside dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);

        //调用showAtLocation()让popupWindow显示在底部
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            // Here the anchor only supplies the window; BOTTOM gravity with zero offsets pins the
            // popup to the bottom edge.
            popupWindow.showAtLocation(scrollView, Gravity.BOTTOM, 0, 0);
        } else {
            //这里需要用到工具类,获取屏幕的高,得出显示在底部的坐标
            popupWindow.showAtLocation(scrollView, Gravity.NO_GRAVITY, 0, DisplayUtil.getScreenDispaly(
                    getViewContext())[1]);
        }

        return popupWindow;
    }
}
