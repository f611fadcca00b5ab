/*
 * Stand-in for PictureSelector 2.x's PictureSelectionModel: the options of one request, then
 * forResult(requestCode) starts the system's gallery or camera (see PictureSelector). No crop is
 * done: the cut path is the picked file.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;

public class PictureSelectionModel {
    private final Activity activity;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;

    PictureSelectionModel(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** PictureConfig.SINGLE or PictureConfig.MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** No crop is done (see above). */
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        // The flag is ignored here; PictureSelector instead opens its UCrop screen after picking
        // when it is true.
        return this;
    }

    public void forResult(int requestCode) {
        boolean single = camera || selectionMode == PictureConfig.SINGLE || maxSelectNum <= 1;
        PictureSelector.maxSelectNum = single ? 1 : maxSelectNum;
        PictureSelector.cameraOutput = null;
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri output = PictureSelector.newCameraOutput(activity);
            if (output != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                PictureSelector.cameraOutput = output;
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !single);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
