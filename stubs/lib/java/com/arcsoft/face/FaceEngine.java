// Stand-in for com.arcsoft.face (face engine SDK, served by no registry here); own small implementation.
package com.arcsoft.face;

import android.content.Context;

import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;

import java.util.List;

/**
 * Face engine without a licence server or engine behind it: activation is always refused, so every
 * engine call answers ErrorInfo.STANDIN_NOT_ACTIVATED (unInit answers MOK) and fills nothing.
 */
public class FaceEngine {

    public static final int ASF_FACE_DETECT = 1;
    public static final int ASF_AGE = 1 << 1;
    public static final int ASF_GENDER = 1 << 2;
    public static final int ASF_FACE3DANGLE = 1 << 3;
    public static final int ASF_FACE_RECOGNITION = 1 << 4;
    /** Image format: 3 bytes per pixel, B, G, R. */
    public static final int CP_PAF_BGR24 = 1;

    /** Always refuses, whatever the keys. */
    public static int activeOnline(Context context, String appId, String sdkKey) {
        // This stub always refuses, whatever the keys, unlike the real face engine, which
        // activates online when the keys are valid.
        return ErrorInfo.STANDIN_NOT_ACTIVATED;
    }

    /** There is never an active file. */
    public static int getActiveFileInfo(Context context, ActiveFileInfo activeFileInfo) {
        return ErrorInfo.STANDIN_NOT_ACTIVATED;
    }

    /** The stand-in has no native library, so no ABI. */
    public static String getRuntimeABI() {
        return "none";
    }

    public int init(Context context, DetectMode detectMode, DetectFaceOrientPriority orientPriority,
                    int scale, int maxFaceNum, int mask) {
        return ErrorInfo.STANDIN_NOT_ACTIVATED;
    }

    public int detectFaces(byte[] data, int width, int height, int format, List<FaceInfo> faceInfoList) {
        return ErrorInfo.STANDIN_NOT_ACTIVATED;
    }

    public int process(byte[] data, int width, int height, int format, List<FaceInfo> faceInfoList, int mask) {
        return ErrorInfo.STANDIN_NOT_ACTIVATED;
    }

    public int getAge(List<AgeInfo> ageInfoList) {
        return ErrorInfo.STANDIN_NOT_ACTIVATED;
    }

    public int getGender(List<GenderInfo> genderInfoList) {
        return ErrorInfo.STANDIN_NOT_ACTIVATED;
    }

    public int getFace3DAngle(List<Face3DAngle> face3DAngleList) {
        return ErrorInfo.STANDIN_NOT_ACTIVATED;
    }

    public int extractFaceFeature(byte[] data, int width, int height, int format, FaceInfo faceInfo,
                                  FaceFeature feature) {
        return ErrorInfo.STANDIN_NOT_ACTIVATED;
    }

    public int compareFaceFeature(FaceFeature feature1, FaceFeature feature2, FaceSimilar faceSimilar) {
        return ErrorInfo.STANDIN_NOT_ACTIVATED;
    }

    public int unInit() {
        return ErrorInfo.MOK;
    }
}
