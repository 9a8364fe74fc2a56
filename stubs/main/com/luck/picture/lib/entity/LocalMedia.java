// Stand-in for PictureSelector (the served 2.7.3 needs AndroidX/CameraX): one picked picture (never cropped).
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final boolean compressed;

    /** compressed: the caller asked for compression; the picture itself is then its compressed version. */
    public LocalMedia(String path, boolean compressed) {
        this.path = path;
        this.compressed = compressed;
    }

    public String getPath() {
        return path;
    }

    public boolean isCut() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public String getCompressPath() {
        return compressed ? path : null;
    }
}
