// Stand-in for com.arcsoft.face (face engine SDK, served by no registry here); own small implementation.
package com.arcsoft.face.enums;

/** Detection mode: still images only. */
public enum DetectMode {
    ASF_DETECT_MODE_IMAGE
}
