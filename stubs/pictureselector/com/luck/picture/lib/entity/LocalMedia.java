/*
 * Stand-in for PictureSelector 2.x's LocalMedia: one picked image file. The stand-in neither
 * compresses nor crops, so nothing is marked compressed and the compressed and cut paths are the
 * file's own path.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }

    public String getCutPath() {
        return path;
    }

    public boolean isCompressed() {
        return false;
    }
}
