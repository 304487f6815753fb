/*
 * Drives the pre-login flow through Robolectric with the app, server, start, click and nextStarted
 * members inherited from AppTestBase. Each test builds its own PreLoginActivity, so the tick state
 * set in one test does not carry into the next.
 */
package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.common.view.BPWebviewActivity;
import com.sollelix.bt.sollelix.viewController.main.LoginActivity;
import com.sollelix.bt.sollelix.viewController.main.PreLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher opens the pre-login screen with the agreement ticked; login only
 * while it is ticked; the agreement pages.
 */
public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensPreLoginWithAgreementTicked() throws Exception {
        // Resolved from the manifest's launcher entry, so the next assertion checks which activity
        // the app icon opens.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(PreLoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible, which isShown()
        // needs before it can return true.
        PreLoginActivity activity = Robolectric.buildActivity(PreLoginActivity.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.checkBox).isShown());
        assertTrue(((android.widget.CheckBox) activity.findViewById(R.id.checkBox)).isChecked());
    }

    @Test
    public void loginOnlyWhileAgreementTicked() throws Exception {
        PreLoginActivity activity = start(PreLoginActivity.class, null);
        // The box starts ticked, so this first click unticks it and the login tap below must be
        // refused.
        click(activity, R.id.checkBox);
        click(activity, R.id.tv_login);
        assertEquals("请勾选协议", ShadowToast.getTextOfLatestToast());
        // A refused login must start no activity at all.
        assertEquals(null, nextStarted(activity));

        // Ticking the box again lets the same tap start LoginActivity, and the pre-login screen
        // must then finish itself.
        click(activity, R.id.checkBox);
        click(activity, R.id.tv_login);
        assertEquals(LoginActivity.class, nextStarted(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementPagesOpenTitledByTheirName() throws Exception {
        PreLoginActivity activity = start(PreLoginActivity.class, null);
        click(activity, R.id.tv_service);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("隐私协议", intent.getStringExtra(BaseActivity.DATA));
        // Builds the page from the intent the click produced, so the title checked below must come
        // from the DATA extra.
        BPWebviewActivity page = Robolectric.buildActivity(BPWebviewActivity.class, intent).setup().get();
        assertEquals("隐私协议", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The page must load privacy.html relative to the test server's base URL.
        assertEquals(server.url() + "privacy.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
