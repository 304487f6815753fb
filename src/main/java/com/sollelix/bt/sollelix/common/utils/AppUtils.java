package com.sollelix.bt.sollelix.common.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

/**
 * The screens' date, size and file helpers; dates and sizes are $'s work.
 */
public class AppUtils {

    /** Reformats a date text such as "1995-03-08 00:00:00" into format. */
    public static String getStringToDate(String date, String format) {
        return $.dateFormat(date, format);
    }

    public static String getDateToString(Date date, String format) {
        return $.dateToStr(date, format);
    }

    public static int dpToPx(Context context, float dp) {
        return $.dipToPx(context, dp);
    }

    /** Writes the bitmap as a JPEG to path. */
    public static void saveBitmapFile(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        // Creates missing folders first so the stream can open the file.
        file.getParentFile().mkdirs();
        // try-with-resources closes the file even if compressing fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 of 100; an existing file is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }
}
