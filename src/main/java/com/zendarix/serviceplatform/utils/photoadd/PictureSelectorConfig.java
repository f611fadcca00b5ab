package com.zendarix.serviceplatform.utils.photoadd;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Starts the picture picker for a screen's photo grid. Every way delivers its result to the
 * activity's onActivityResult with request code 188 (PictureConfig.CHOOSE_REQUEST), where
 * PictureSelector.obtainMultipleResult(data) reads the chosen images.
 */
public class PictureSelectorConfig {

    /**
     * Album, several images, at most maxTotal (the grid's free slots).
     */
    public static void initMultiConfig(Activity activity, int maxTotal) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxTotal)
                .selectionMode(PictureConfig.MULTIPLE)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Album, one image, cropped (the caller shows the cut path, e.g. an avatar).
     */
    public static void initSingleConfig(Activity activity) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .enableCrop(true)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Camera, one photo.
     */
    public static void takePicture(Activity activity) {
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofImage())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
