/*
 * Lets the user type a charging-pile number, look up the site behind it and, after confirming,
 * start charging, with a torch toggle on the same screen. The code input reports its finished text
 * into num. The charge button checks num and asks the presenter for site info, which comes back
 * through obtainSiteInfo as a confirmation dialog. Its confirm button asks the presenter to start
 * charging on the returned device id, and success arrives in obtainStartSuccess. The torch uses
 * one back camera that is opened on first use and released in onDestroy.
 */
package com.priletec.charge.view.homepage;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.walkpast.filbert.RecursInputMethod;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.InputNumberView;
import com.priletec.charge.model.entity.SiteInfo;
import com.priletec.charge.presenter.InputNumberPresenter;
import com.priletec.charge.widget.ConfirmScanDialog;
import com.priletec.charge.widget.NavBar;
import com.priletec.charge.widget.VerificationCodeInput;

public class InputNumberActivity extends BaseActivity<InputNumberView, InputNumberPresenter> implements InputNumberView {
    @BindView(R.id.nav)
    NavBar nav;
    @BindView(R.id.et_number)
    VerificationCodeInput etNumber;
    /**
     * Set only when the code input reports completion, so it stays null until then; the charge
     * button treats null as empty.
     */
    private String num;
    @BindView(R.id.btn_charge)
    Button btnCharge;
    @BindView(R.id.tv_light)
    TextView tvLight;

    public static Intent getLaunchIntent(Context context) {
        return new Intent(context, InputNumberActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_input_number;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        new RecursInputMethod(this).setRootView(findViewById(R.id.root_layout));

        nav.setTitle("输入编号");

        nav.setLeftBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        etNumber.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                num = content;
            }
        });

        // Runs on the main thread 200 ms after init. toggleSoftInput flips the keyboard state, so
        // it opens the keyboard when it is hidden and would close it if it were already shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getViewContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 200);

    }

    @Override
    protected InputNumberPresenter createPresenter() {
        return new InputNumberPresenter();
    }

    @Override
    public void obtainStartSuccess() {
        ToastMgr.show("开启充电成功");
        // A caller that started this screen for a result sees RESULT_OK before the screen closes.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void obtainSiteInfo(SiteInfo data) {
        ConfirmScanDialog confirmScanDialog = new ConfirmScanDialog(getViewContext());
        // The dialog is shown first and filled afterwards. typeString stays null for any type
        // other than 0, 1 or 2, and setData receives that null.
        confirmScanDialog.show();
        String typeString = null;
        switch (data.getType()) {
            case 0:
                typeString = "直流快充";
                break;
            case 1:
                typeString = "交流慢充";
                break;
            case 2:
                typeString = "交流快充";
                break;
            default:
                break;
        }
        // The price label is the unit price followed by a fixed unit suffix, e.g. 1.2 becomes
        // "1.2" plus the suffix.
        confirmScanDialog.setData(data.getStationName(), data.getUnitPrice() + "元/度",
                typeString);
        confirmScanDialog.setOnConfimClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is captured from this callback, so the charge starts on the device id of
                // this lookup even if another lookup follows.
                getPresenter().startCharge(data.getDeviceId());
                confirmScanDialog.dismiss();
            }
        });
    }

    /**
     * Records whether the torch was last turned on. It is flipped only after a camera was found,
     * so it never changes when there is no back camera.
     */
    private boolean isFlashLightOpen;

    /**
     * Both flash methods assume getCamera() is non-null; onViewClicked checks that before calling
     * either of them.
     */
    private void offFlash() {
        Camera camera = getCamera();
        Camera.Parameters params = camera.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(params);
    }

    public void openFlash() {
        Camera camera = getCamera(); // getCamera 自定义
        Camera.Parameters params = camera.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(params);
    }

    /**
     * Opened on first use by getCamera and kept for the activity's lifetime.
     */
    private Camera mCamera = null;

    // Opens the first back-facing camera; stays null if there is none
    private Camera getCamera() {
        // Once a camera is open it is reused. With no back camera the search repeats on every call
        // and returns null.
        if (mCamera == null) {
            int numCameras = Camera.getNumberOfCameras();
            Camera.CameraInfo info = new Camera.CameraInfo();
            for (int index = 0; index < numCameras; index++) {
                Camera.getCameraInfo(index, info);
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    mCamera = Camera.open(index);
                    break;
                }
            }
        }
        return mCamera;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the device so it can be opened again. Nulling the field keeps a later getCamera
        // from returning the released object.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    @OnClick({R.id.btn_charge, R.id.tv_light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_charge:
                // The empty check comes first because num is null before any complete input. Any
                // value shorter than 13 characters is rejected, while longer ones pass this check.
                if (TextUtils.isEmpty(num)) {
                    ToastMgr.show("请输入充电桩编号");
                    return;
                }
                if (num.length() < 13) {
                    ToastMgr.show("请输入13位充电桩编号");
                    return;
                }
                getPresenter().getSiteInfo(num);
                break;
            case R.id.tv_light:
                if (getCamera() == null) {
                    break;
                }
                if (isFlashLightOpen) {
                    offFlash();
                } else {
                    openFlash();
                }
                isFlashLightOpen = !isFlashLightOpen;
                break;
            default:
                break;
        }
    }
}
