// Stand-in for ai.advance.liveness.sdk.activity.LivenessActivity (liveness SDK, served by no registry here); own small implementation.
package ai.advance.liveness.sdk.activity;

import android.app.Activity;
import android.os.Bundle;

import ai.advance.liveness.lib.LivenessResult;

/** Liveness check screen: there is no camera, so it records the failure and ends at once, cancelled. */
public class LivenessActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LivenessResult.setFailed(LivenessResult.NO_CAMERA);
        setResult(RESULT_CANCELED);
        finish();
    }
}
