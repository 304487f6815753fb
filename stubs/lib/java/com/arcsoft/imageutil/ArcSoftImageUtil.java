// Stand-in for com.arcsoft.imageutil (image helpers of the face engine SDK, served by no registry here); own small implementation.
package com.arcsoft.imageutil;

import android.graphics.Bitmap;

import com.arcsoft.face.ErrorInfo;

/** Turns bitmaps into raw BGR24 image data for the face engine. */
public class ArcSoftImageUtil {

    /** Returned by bitmapToImageData when the bitmap or buffer is missing or the buffer is too small. */
    private static final int ERR_BAD_BUFFER = 2;

    private ArcSoftImageUtil() {
    }

    /**
     * A copy cropped (from the top left) to a width that is a multiple of 4 and a height that is a
     * multiple of 2; null when nothing is left. The flag is accepted and ignored: it always crops.
     */
    public static Bitmap getAlignedBitmap(Bitmap bitmap, boolean crop) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth() & ~3;
        int height = bitmap.getHeight() & ~1;
        if (width == 0 || height == 0) {
            return null;
        }
        Bitmap argb = bitmap.copy(Bitmap.Config.ARGB_8888, false);
        if (argb == null) {
            return null;
        }
        if (width == argb.getWidth() && height == argb.getHeight()) {
            return argb;
        }
        return Bitmap.createBitmap(argb, 0, 0, width, height);
    }

    /** A buffer for a width x height image in the format (BGR24: 3 bytes per pixel). */
    public static byte[] createImageData(int width, int height, ArcSoftImageFormat format) {
        return new byte[width * height * 3];
    }

    /** Fills data with the bitmap's pixels as B, G, R bytes, row by row; returns ErrorInfo.MOK. */
    public static int bitmapToImageData(Bitmap bitmap, byte[] data, ArcSoftImageFormat format) {
        if (bitmap == null || data == null) {
            return ERR_BAD_BUFFER;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (data.length < width * height * 3) {
            return ERR_BAD_BUFFER;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            data[i * 3] = (byte) p;
            data[i * 3 + 1] = (byte) (p >> 8);
            data[i * 3 + 2] = (byte) (p >> 16);
        }
        return ErrorInfo.MOK;
    }
}
