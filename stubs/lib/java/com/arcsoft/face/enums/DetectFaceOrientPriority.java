// Stand-in for com.arcsoft.face (face engine SDK, served by no registry here); own small implementation.
package com.arcsoft.face.enums;

/** Face orientation searched for: upright only. */
public enum DetectFaceOrientPriority {
    ASF_OP_0_ONLY
}
