// Stand-in for ai.advance.liveness.lib.LivenessResult (liveness SDK, served by no registry here); own small implementation.
package ai.advance.liveness.lib;

import android.graphics.Bitmap;

/** Outcome of the last liveness check. Without a camera every check fails, so there is never a bitmap. */
public class LivenessResult {

    public static final String NO_CAMERA = "NO_CAMERA: no camera available";

    private static String errorCode;

    private LivenessResult() {
    }

    public static boolean isSuccess() {
        return false;
    }

    public static Bitmap getLivenessBitmap() {
        return null;
    }

    /** Why the last check failed (null before any check). */
    public static String getErrorCode() {
        return errorCode;
    }

    /** Records that the last check failed, and why. */
    public static void setFailed(String code) {
        errorCode = code;
    }
}
