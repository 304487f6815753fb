/*
 * Checks the settings screen. Each row starts a page, which opened() builds from the started
 * intent. Log out clears the stored user and starts login, and a back press there finishes the
 * whole task. Logging in again starts the home page in a fresh task. The language row switches
 * between Chinese and English, stores the choice under "language" and restarts the home page.
 * restartIn changes the device locale to show that the stored choice wins at later starts.
 */
package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.TextView;

import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.utils.CommonUtils;
import com.sollelix.bt.sollelix.common.utils.PreferencesUtils;
import com.sollelix.bt.sollelix.common.view.BPWebviewActivity;
import com.sollelix.bt.sollelix.viewController.main.HomePageActivity;
import com.sollelix.bt.sollelix.viewController.main.LoginActivity;
import com.sollelix.bt.sollelix.viewController.mine.MN1100AboutActivity;
import com.sollelix.bt.sollelix.viewController.mine.MN1100SetUpActivity;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The settings rows (agreement, policy, about with its version), log out, and the
 * language switch that restarts the home page and applies at every later start.
 */
public class SettingsTest extends AppTestBase {

    @Test
    public void rowsOpenPagesAndAbout() throws Exception {
        profile("13800000021", "MALE", "Tom");
        MN1100SetUpActivity activity = start(MN1100SetUpActivity.class, null);
        // Shows Chinese by default for this new user.
        assertEquals("中文", text(activity, R.id.tv_language));
        Activity page = opened(activity, R.id.rl_agreement);
        assertTrue(page instanceof BPWebviewActivity);
        assertEquals("用户协议", text(page, R.id.title));
        page = opened(activity, R.id.rl_policy);
        assertTrue(page instanceof BPWebviewActivity);
        assertEquals("隐私协议", text(page, R.id.title));
        Activity about = opened(activity, R.id.rl_about);
        assertTrue(about instanceof MN1100AboutActivity);
        assertEquals("关于我们", text(about, R.id.title));
        assertEquals("V 1.1.2", text(about, R.id.tv_v));
    }

    @Test
    public void logOutForgetsTheUserAndTheScreensBelowLogin() throws Exception {
        profile("13800000022", "MALE", "Tom");
        MN1100SetUpActivity activity = start(MN1100SetUpActivity.class, null);
        click(activity, R.id.tv_cancel);
        assertNull(Constant.baseUserBean);
        assertNull(CommonUtils.getUserInfo(app));
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Building the subclass from the started intent lets the test see whether back called
        // finishAffinity.
        BackWatchedLogin back = Robolectric.buildActivity(BackWatchedLogin.class, login).setup().get();
        back.onBackPressed();
        assertTrue(back.finishedAffinity);

        LoginActivity again = openLogin("13800000022", "secret");
        click(again, R.id.next);
        await(again::isFinishing);
        Intent home = shadowOf(again).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        // New task together with clear task leaves nothing beneath the home page.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertFalse(Constant.INTERNAL);
    }

    /** The login screen, telling whether it finished its whole task (the screens below it too). */
    public static class BackWatchedLogin extends LoginActivity {
        /**
         * Set only by the override below, which still calls super so the screen finishes as usual.
         */
        boolean finishedAffinity;

        @Override
        public void finishAffinity() {
            finishedAffinity = true;
            super.finishAffinity();
        }
    }

    @Test
    public void languageSwitchRestartsHomeAndLasts() throws Exception {
        profile("13800000023", "MALE", "Tom");
        MN1100SetUpActivity activity = start(MN1100SetUpActivity.class, null);
        click(activity, R.id.rl_language);
        // One tap switches from Chinese to English and stores "en" under "language".
        assertEquals("en", PreferencesUtils.getString(app, "language", null));
        assertEquals("English", text(activity, R.id.tv_language));
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.getFlags());
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class, restart).setup().get();
        assertEquals("Me", text(home, R.id.title));
        // isChangeLanguage is false again once the restarted home page is up.
        assertFalse(Constant.isChangeLanguage);

        // The device is switched to Chinese while the stored choice is English; an English title
        // proves the stored choice applied, and the second round checks the reverse.
        restartIn(Locale.CHINESE);
        activity = start(MN1100SetUpActivity.class, null);
        assertEquals("Settings", text(activity, R.id.title));
        assertEquals("English", text(activity, R.id.tv_language));
        click(activity, R.id.rl_language);
        assertEquals("zh", PreferencesUtils.getString(app, "language", null));
        restartIn(Locale.ENGLISH);
        assertEquals("设置", text(start(MN1100SetUpActivity.class, null), R.id.title));
    }

    /** A new process starts in the device's language, not in the app's last choice. */
    private void restartIn(Locale device) {
        // Updating the app's resource configuration stands in for a new process starting under
        // another system language.
        Configuration config = app.getResources().getConfiguration();
        config.locale = device;
        app.getResources().updateConfiguration(config, app.getResources().getDisplayMetrics());
    }

    private Activity opened(Activity activity, int row) throws Exception {
        click(activity, row);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // nextClass turns the started intent's class name into a class, so Robolectric can build
        // that activity with the same intent.
        return Robolectric.buildActivity(nextClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> nextClass(Intent intent) throws ClassNotFoundException {
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
