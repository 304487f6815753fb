// Stand-in for com.arcsoft.face (face engine SDK, served by no registry here); own small implementation.
package com.arcsoft.face;

/** Empty data holder: the stand-in engine never fills it. */
public class AgeInfo {
}
