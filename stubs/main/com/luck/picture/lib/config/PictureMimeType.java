// Stand-in for PictureSelector (the served 2.7.3 needs AndroidX/CameraX): the media type constants.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
