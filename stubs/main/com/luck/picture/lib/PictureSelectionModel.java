// Stand-in for PictureSelector (the served 2.7.3 needs AndroidX/CameraX): the options chain; forResult starts the system camera or gallery.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public class PictureSelectionModel {
    private final Activity activity;
    private final boolean camera;
    private boolean compress;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    /**
     * Every option here but compress just returns this, so selection counts, crop, aspect ratio,
     * GIF and drag-frame settings change nothing, unlike the library, which applies them in its
     * own picker screen.
     */
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        return this;
    }

    public void forResult(int requestCode) {
        PictureSelector.appContext = activity.getApplicationContext();
        PictureSelector.compress = compress;
        Intent intent;
        if (camera) {
            File file = new File(PictureSelector.cacheDir(activity), "IMG_" + System.currentTimeMillis() + ".jpg");
            PictureSelector.cameraFile = file;
            Uri output = Uri.fromFile(file);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output);
            // our own ClipData grant keeps Android 11+ from converting the file Uri through MediaStore
            intent.setClipData(ClipData.newRawUri("", output));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
