// Stand-in for com.arcsoft.face (face engine SDK, served by no registry here); own small implementation.
package com.arcsoft.face;

/** Result codes of the stand-in engine. */
public class ErrorInfo {

    /** Success. */
    public static final int MOK = 0;
    /** The engine is not activated (the stand-in can never be activated). */
    public static final int STANDIN_NOT_ACTIVATED = 90001;

    private ErrorInfo() {
    }
}
