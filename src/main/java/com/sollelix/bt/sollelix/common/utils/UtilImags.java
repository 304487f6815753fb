package com.sollelix.bt.sollelix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Picture helpers for uploads.
 */
public class UtilImags {

    private static final int MAX_SIDE = 1280;

    /** Scales the bitmap down so that its longer side is at most 1280 pixels. */
    public static Bitmap compressScale(Bitmap bitmap) {
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        // A picture already within bounds is returned as is, not copied.
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        // Example: 4000x3000 gives scale 0.32, so 1280x960; the aspect ratio is kept.
        float scale = (float) MAX_SIDE / side;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /** The folder where pictures are written before upload. */
    public static String SHOWFILEURL(Context context) {
        // Under the cache dir, so the system may clear it when space runs low.
        return context.getCacheDir().getAbsolutePath() + "/upload";
    }
}
