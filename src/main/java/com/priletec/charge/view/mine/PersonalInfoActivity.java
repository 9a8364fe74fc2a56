/*
 * Shows the logged-in user's phone number and avatar, and lets the user replace the avatar from
 * the camera or the gallery, or open the change-password screen. init reads the saved user through
 * UserHelper. onViewClicked starts PictureSelector with request code 2 for the camera or 188 for
 * the gallery, and onActivityResult picks the best file path from the result and passes it to the
 * presenter's uploadUserHead. The presenter returns the uploaded image's relative path through
 * obtainImageUrl, which shows the image and stores the absolute URL on the saved user so a later
 * init can load it.
 */
package com.priletec.charge.view.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.corelibs.base.BaseActivity;
import com.corelibs.utils.PreferencesHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.priletec.charge.App;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.PersonalInfoView;
import com.priletec.charge.model.entity.User;
import com.priletec.charge.presenter.PersonalInfoPresenter;
import com.priletec.charge.utils.UserHelper;
import com.priletec.charge.utils.authority.AuthorityContext;
import com.priletec.charge.widget.NavBar;
import com.priletec.charge.widget.NiceImageView;

import java.util.List;

public class PersonalInfoActivity extends BaseActivity<PersonalInfoView, PersonalInfoPresenter> implements PersonalInfoView {
    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.iv_head)
    NiceImageView ivHead;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rl_change_password)
    RelativeLayout rlChangePassword;

    /**
     * Plain launch intent with no extras, because the screen reads everything it needs from the
     * saved user.
     */
    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, PersonalInfoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_personal_info;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        nav.setTitle("用户信息");
        // When logged out, nothing below runs, and the phone text and avatar stay as the layout
        // declares them.
        if (AuthorityContext.getContext().isLoggedIn()) {
            tvPhone.setText(UserHelper.getSavedUser().getMobile());
            // An empty avatar falls through to the app logo; otherwise the logo shows while the
            // image loads and if it fails.
            if (!TextUtils.isEmpty(UserHelper.getSavedUser().getAvatar())) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.app_logo)
                        .error(R.mipmap.app_logo);
                // Avatars that already start with "http" load as they are; any other value is
                // taken as relative to the base URL, so "/img/a.png" loads from base URL +
                // "/img/a.png".
                Glide.with(getViewContext())
                        .load(UserHelper.getSavedUser().getAvatar().startsWith("http") ? UserHelper.getSavedUser().getAvatar() : App.getInstance().getBaseUrl() + UserHelper.getSavedUser().getAvatar())
                        .apply(options)
                        .into(ivHead);
            } else {
                Glide.with(getViewContext())
                        .load(R.mipmap.app_logo)
                        .into(ivHead);
            }

        }
    }

    @Override
    protected PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter();
    }

    @OnClick({R.id.iv_head, R.id.rl_change_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                // List position 0 opens the camera and 1 the gallery; the request codes passed to
                // forResult (2 and 188) must match the cases in onActivityResult.
                new MaterialDialog.Builder(getViewContext()).title("请选择头像的来源").items("相机", "相册")
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                switch (position) {
                                    case 0:
                                        //选择相机拍摄图片
                                        PictureSelector.create(PersonalInfoActivity.this)
                                                .openCamera(PictureMimeType.ofImage())
                                                .enableCrop(true)// 是否裁剪 true or false
                                                .withAspectRatio(1, 1)//裁剪比例,1:1
                                                .scaleEnabled(true)// 裁剪时是否可缩放图片 true or false
                                                .compress(true)// 是否压缩 true or false
                                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                                .isDragFrame(false)
                                                .forResult(2);//结果回调onActivityResult code
                                        break;
                                    case 1:
                                        //打开相册
                                        PictureSelector.create(PersonalInfoActivity.this)
                                                .openGallery(PictureMimeType.ofImage())
                                                .maxSelectNum(1)// 最大图片选择数量
                                                .minSelectNum(1)// 最小选择数量
                                                .isCamera(false)// 是否显示拍照按钮 true or false
                                                .enableCrop(true)// 是否裁剪 true or false
                                                .withAspectRatio(1, 1)//裁剪比例,1:1
                                                .isGif(false)// 是否显示gif图片 true or false
                                                .scaleEnabled(true)// 裁剪时是否可缩放图片 true or false
                                                .compress(true)// 是否压缩 true or false
                                                .minimumCompressSize(100)// 小于100kb的图片不压缩
                                                .isDragFrame(false)
                                                .forResult(188);//结果回调onActivityResult code
                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.rl_change_password:
                startActivity(ChangePasswordActivity.getLaunchIntent(getViewContext()));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the avatar changes only after a successful
        // selection.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only the first item is read, since the gallery allows exactly one selection.
                    // The path preference is compressed, then cropped, then original; a cropped
                    // image that was not compressed, for example, uploads the crop path.
                    String path = selectList.get(0).getPath();
                    String cut_path = selectList.get(0).isCut() ? selectList.get(0).getCutPath() : path;
                    String compress_path = selectList.get(0).isCompressed() ? selectList.get(0).getCompressPath() : cut_path;
                    getPresenter().uploadUserHead(compress_path);
                    break;
                case 2:
                    // 拍照结果回调
                    List<LocalMedia> selectList1 = PictureSelector.obtainMultipleResult(data);
                    // Same preference order as the gallery branch, written inline: compressed,
                    // then cropped, then the raw capture path.
                    String cut_path1 = selectList1.get(0).isCut() ? selectList1.get(0).getCutPath() : selectList1.get(0).getPath();
                    getPresenter().uploadUserHead(selectList1.get(0).isCompressed() ? selectList1.get(0).getCompressPath() : cut_path1);
                    break;
            }
        }
    }

    @Override
    public void obtainImageUrl(String url) {
        // The url from the presenter is always treated as relative and prefixed with the base URL.
        Glide.with(getViewContext())
                .load(App.getInstance().getBaseUrl() + url)
                .into(ivHead);
        // Persisting the updated user lets other screens and later launches see the new avatar
        // without fetching the profile again.
        User saved = UserHelper.getSavedUser();
        saved.setAvatar(App.getInstance().getBaseUrl() + url);
        PreferencesHelper.saveData(saved);
    }
}
