// Stand-in for com.arcsoft.face (face engine SDK, served by no registry here); own small implementation.
package com.arcsoft.face;

/** Result of a face comparison: the stand-in engine never fills it, so the score stays 0. */
public class FaceSimilar {

    private float score;

    public float getScore() {
        return score;
    }
}
