/*
 * Scans a charging pile's QR code with the back camera and starts charging on it. The camera is
 * opened in onResume and released in onPause, and the preview starts only once both the camera and
 * the SurfaceView's surface exist. Each preview frame is decoded with ZXing while the decoding
 * flag is set. A hit clears the flag, extracts a 13-digit pile number and asks the presenter for
 * its site, and obtainSiteInfo then shows a confirm dialog that starts the charge. resumeDecode
 * sets the flag again; it is posted with a two-second delay after a frame without a number, after
 * a lookup ends, or when the dialog is dismissed.
 */
package com.priletec.charge.view.homepage;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.corelibs.base.BaseActivity;
import com.corelibs.utils.ToastMgr;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.priletec.charge.R;
import com.priletec.charge.interfaces.CaptureView;
import com.priletec.charge.model.entity.SiteInfo;
import com.priletec.charge.presenter.CapturePresenter;
import com.priletec.charge.utils.StatusBarUtils;
import com.priletec.charge.widget.ConfirmScanDialog;

import java.io.IOException;
import java.util.EnumMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 扫码充电: 相机预览帧交给zxing解码, 从二维码内容中取出13位充电桩编号
 */
public class CaptureActivity extends BaseActivity<CaptureView, CapturePresenter>
        implements CaptureView, SurfaceHolder.Callback, Camera.PreviewCallback {

    @BindView(R.id.rl_top_capture)
    RelativeLayout rlTopCapture;

    /**
     * Matches any run of 13 digits, and getPileNumber takes the first match, so a longer run
     * yields its first 13 digits.
     */
    private static final Pattern PILE_NUMBER = Pattern.compile("\\d{13}");
    /**
     * 暂停解码后多久继续扫码(毫秒)
     */
    private static final long RESUME_DELAY = 2000;

    /**
     * The flash button label, switched between 开灯 and 关灯 so it matches isFlashLightOpen.
     */
    private TextView tvLight;
    private SurfaceHolder surfaceHolder;
    /**
     * True between surfaceCreated and surfaceDestroyed; openCamera starts the preview only while
     * it holds.
     */
    private boolean hasSurface;
    /**
     * Non-null only between a successful openCamera and releaseCamera, and every use of the camera
     * checks it first.
     */
    private Camera camera;
    /**
     * The preview size read when the camera opens; decode needs it because an NV21 frame carries
     * no dimensions.
     */
    private int previewWidth;
    private int previewHeight;
    /**
     * Reset on release so that the state and the label agree when the camera is reopened.
     */
    private boolean isFlashLightOpen;
    /**
     * 查询充电桩信息和弹出确认框期间不再解码
     */
    private boolean decoding = true;
    /**
     * Created on the main thread during construction, so resumeDecode runs on the main looper.
     */
    private Handler handler = new Handler();
    /**
     * Only re-enables decoding; it is removed in onDestroy and when a site's confirm dialog opens.
     */
    private Runnable resumeDecode = new Runnable() {
        @Override
        public void run() {
            decoding = true;
        }
    };

    @Override
    protected int getLayoutId() {
        setStatusBarFontWhite();
        return R.layout.ac_capture;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // 解决状态栏遮挡问题
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopCapture.getLayoutParams();
        // getStatusBarHeight returns 0 when the dimension is unavailable, which leaves the bar at
        // the top edge.
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(getViewContext());
        rlTopCapture.setLayoutParams(layoutParams);

        tvLight = findViewById(R.id.tv_light);
        // The holder callback lets surfaceCreated start the preview when the camera opened before
        // the surface existed.
        surfaceHolder = ((SurfaceView) findViewById(R.id.sv_preview)).getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected CapturePresenter createPresenter() {
        return new CapturePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is reopened on every resume because onPause always releases it.
        openCamera();
    }

    @Override
    protected void onPause() {
        // Released on every pause, so the camera is held only while the activity is in the
        // foreground.
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes a queued resumeDecode so it cannot run after destruction; releaseCamera returns
        // at once if onPause has already released the camera.
        handler.removeCallbacks(resumeDecode);
        releaseCamera();
        super.onDestroy();
    }

    private void openCamera() {
        // Returns early when the camera is already open, because a second Camera.open would fail
        // while this instance holds the camera.
        if (camera != null) {
            return;
        }
        // Camera.open throws when the camera is in use or unavailable, and returns null when there
        // is no back-facing camera; both cases end in the toast below.
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            ToastMgr.show("无法打开相机");
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Continuous focus is set only when the device lists it, since setParameters rejects
        // unsupported values.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // The preview size stays at the device default and is only read here for decode.
        Camera.Size size = parameters.getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // Rotates only the on-screen preview to portrait; the frame bytes keep the sensor's
        // orientation, which QR decoding tolerates.
        camera.setDisplayOrientation(90);
        camera.setPreviewCallback(this);
        // If the surface doesn't exist yet, surfaceCreated starts the preview instead.
        if (hasSurface) {
            startPreview();
        }
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException e) {
            ToastMgr.show("无法打开相机");
        }
    }

    private void releaseCamera() {
        if (camera == null) {
            return;
        }
        // The callback is cleared before stopping so that no frame reaches onPreviewFrame for a
        // released camera.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
        isFlashLightOpen = false;
        tvLight.setText("开灯");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Whichever of surfaceCreated and openCamera runs second starts the preview.
        hasSurface = true;
        if (camera != null) {
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive while a lookup or the dialog is pending are dropped without decoding.
        if (!decoding) {
            return;
        }
        // Every frame is decoded while the flag is set, and most frames yield null and are
        // ignored.
        String text = decode(data, previewWidth, previewHeight);
        if (text == null) {
            return;
        }
        // Decoding pauses on any readable QR code, even one without a pile number, so a code held
        // in view doesn't repeat lookups or toasts.
        decoding = false;
        String number = getPileNumber(text);
        if (number == null) {
            ToastMgr.show("未识别到充电桩编号");
            // Without a number, decoding resumes after RESUME_DELAY, which is 2000 ms.
            handler.postDelayed(resumeDecode, RESUME_DELAY);
        } else {
            // Decoding stays paused through the lookup; hideLoading or the dialog's dismissal
            // queues the resume.
            getPresenter().getSiteInfo(number);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // 查询有了结果: 没有弹出确认框(查询失败)时稍后继续扫码
        if (!isDestroyed()) {
            // The isDestroyed check keeps a resume from being queued for a destroyed activity.
            handler.postDelayed(resumeDecode, RESUME_DELAY);
        }
    }

    /**
     * 解码一帧NV21预览数据中的二维码
     *
     * @return 二维码内容, 没有识别到时为null
     */
    public static String decode(byte[] data, int width, int height) {
        // Reads only the first width*height bytes, the NV21 luminance plane; for 640x480 that is
        // 307200 of the 460800 bytes, cropped to the whole frame and not reversed.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER trades speed for accuracy, and CHARACTER_SET fixes how the code's bytes
        // become text.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new QRCodeReader().decode(bitmap, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /**
     * 二维码内容中的13位充电桩编号(内容可以是编号本身, 也可以是带编号的链接)
     */
    public static String getPileNumber(String text) {
        Matcher matcher = PILE_NUMBER.matcher(text);
        return matcher.find() ? matcher.group() : null;
    }

    @Override
    public void obtainSiteInfo(SiteInfo data) {
        // Cancels any resume already queued, so decoding stays paused while the dialog is up.
        handler.removeCallbacks(resumeDecode);
        ConfirmScanDialog confirmScanDialog = new ConfirmScanDialog(getViewContext());
        confirmScanDialog.show();
        String typeString = null;
        // Types 0, 1 and 2 map to 直流快充, 交流慢充 and 交流快充, and any other value passes null as the type
        // text.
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
        // The price is the unit price followed by 元/度, so 1.9 is shown as 1.9元/度.
        confirmScanDialog.setData(data.getStationName(), data.getUnitPrice() + "元/度",
                typeString);
        confirmScanDialog.setOnConfimClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting the charge is left to the presenter, and obtainStartSuccess finishes
                // this screen when the start succeeds.
                getPresenter().startCharge(data.getDeviceId());
                confirmScanDialog.dismiss();
            }
        });
        // 取消(或开启失败)后继续扫码
        confirmScanDialog.setOnDismissListener(dialog -> handler.postDelayed(resumeDecode, RESUME_DELAY));
    }

    @Override
    public void obtainStartSuccess() {
        ToastMgr.show("开启充电成功");
        // RESULT_OK tells the launching screen that charging has started.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick({R.id.tv_light, R.id.tv_enter_num, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_light:
                // The click is ignored while no camera is open, for example after the camera
                // failed to open.
                if (camera == null) {
                    return;
                }
                // The flag is flipped first so that the flash mode and the label below follow the
                // new state.
                isFlashLightOpen = !isFlashLightOpen;
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(isFlashLightOpen ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                tvLight.setText(isFlashLightOpen ? "关灯" : "开灯");
                break;
            case R.id.tv_enter_num:
                // Request code 1 is the code that onActivityResult checks.
                startActivityForResult(InputNumberActivity.getLaunchIntent(getViewContext()), 1);
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 手动输入编号后已开启充电
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Passes the success up so the launching screen handles it like a start made by
            // scanning.
            setResult(RESULT_OK);
            finish();
        }
    }
}
