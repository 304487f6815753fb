package com.sollelix.bt.sollelix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollelix.bt.sollelix.backend.StubServer;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.store.StubStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host, Robolectric: the backend stand-in on a free loopback port, the app
 * pointed at it, the stand-in store installed on the device, the manifest's launcher activity
 * created as Android would, and what its window shows printed. Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 asks for a free port; server.url() gives the one actually bound, and every later
        // step uses it.
        StubServer server = StubServer.start(0);
        // Set before the launcher is built, since each new API client reads BASE_URL when it is
        // created.
        Constant.BASE_URL = server.url();
        StubStore.install(RuntimeEnvironment.getApplication());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launcher class comes from the manifest's launch intent, so moving or renaming it
            // needs no change here.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, resume and visible, so the window holds laid-out views.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("backend " + server.url() + "\nstarted " + launcher.getSimpleName() + ", its window shows:");
            print(activity.getWindow().getDecorView());
        } finally {
            // Stops the server even when launching throws.
            server.stop();
        }
    }

    /**
     * Prints depth first; a view that is not shown is skipped with its whole subtree.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out. Buttons and edit fields are TextViews, so they print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
