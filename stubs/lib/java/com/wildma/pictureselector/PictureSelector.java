// Stand-in for com.wildma.pictureselector (library served by no registry here); own small implementation.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

/** Starts PictureSelectActivity for a result; the result Intent holds a PictureBean under "picture_result". */
public class PictureSelector {

    public static final String PICTURE_RESULT = "picture_result";

    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /** Picks a picture; when cut is true it is cropped to aspectX:aspectY and scaled to width x height. */
    public void selectPicture(boolean cut, int width, int height, int aspectX, int aspectY) {
        Intent intent = new Intent(activity, PictureSelectActivity.class);
        intent.putExtra(PictureSelectActivity.EXTRA_CUT, cut);
        intent.putExtra(PictureSelectActivity.EXTRA_WIDTH, width);
        intent.putExtra(PictureSelectActivity.EXTRA_HEIGHT, height);
        intent.putExtra(PictureSelectActivity.EXTRA_ASPECT_X, aspectX);
        intent.putExtra(PictureSelectActivity.EXTRA_ASPECT_Y, aspectY);
        activity.startActivityForResult(intent, requestCode);
    }
}
