// Stand-in for com.arcsoft.imageutil (image helpers of the face engine SDK, served by no registry here); own small implementation.
package com.arcsoft.imageutil;

/** Raw image formats: BGR24 is 3 bytes per pixel, B, G, R. */
public enum ArcSoftImageFormat {
    BGR24
}
