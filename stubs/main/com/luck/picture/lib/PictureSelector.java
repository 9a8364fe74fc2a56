// Stand-in for PictureSelector (the served 2.7.3 needs AndroidX/CameraX): picks one picture with the system camera or gallery and reads back its file path.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static Context appContext;
    static File cameraFile;
    static boolean compress;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    /**
     * Gives at most one item here, from the returned Uri or the last camera file, copying content
     * Uris into the cache; the library reads its whole selection from the result Intent.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        String path;
        if (uri == null) {
            path = cameraFile == null ? null : cameraFile.getPath();
        } else if ("content".equals(uri.getScheme())) {
            path = copy(uri);
        } else {
            path = uri.getPath();
        }
        if (path != null) result.add(new LocalMedia(path, compress));
        return result;
    }

    static File cacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        return dir != null ? dir : context.getCacheDir();
    }

    private static String copy(Uri uri) {
        File file = new File(cacheDir(appContext), "IMG_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file.getPath();
        } catch (IOException | NullPointerException e) {
            return null;
        }
    }
}
