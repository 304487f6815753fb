// Stand-in for com.wildma.pictureselector.FileUtils (library served by no registry here); own small implementation.
package com.wildma.pictureselector;

import android.content.Context;

import java.io.File;

/** The cache folder where PictureSelectActivity writes its pictures. */
public class FileUtils {

    private FileUtils() {
    }

    static File cacheFolder(Context context) {
        return new File(context.getCacheDir(), "pictureselector");
    }

    /** Deletes every picture in the cache folder. */
    public static void deleteAllCacheImage(Context context) {
        File[] files = cacheFolder(context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
