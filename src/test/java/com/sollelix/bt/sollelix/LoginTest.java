/*
 * Drives the login screen against the test server: openLogin fills the phone and password fields,
 * a click on next sends them, and the test waits for the activity to finish before reading the
 * screens it started. A first login opens onboarding on top of the home page, and a user who
 * already has a profile lands on the home page alone. Empty fields get a local toast, while a
 * refused password and the forgotten-password link show the server's answer. After login, the
 * static token and user bean in Constant are compared with what CommonUtils stored.
 */
package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.utils.CommonUtils;
import com.sollelix.bt.sollelix.viewController.main.HomePageActivity;
import com.sollelix.bt.sollelix.viewController.main.LoginActivity;
import com.sollelix.bt.sollelix.viewController.main.SelectSexActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Login from the login screen, and the password reset.
 */
public class LoginTest extends AppTestBase {

    @Test
    public void newUserLoginGoesThroughOnboardingAboveTheHomePage() throws Exception {
        LoginActivity activity = openLogin("13900000001", "secret");
        click(activity, R.id.next);
        // The login answer arrives after the click returns, so the test waits for the screen to
        // finish before it reads what was started.
        await(activity::isFinishing);
        // The last started comes first: the onboarding above the home page.
        assertEquals(SelectSexActivity.class, nextStarted(activity));
        assertEquals(HomePageActivity.class, nextStarted(activity));
        // The token kept in Constant must be non-empty and equal to the one stored with the user
        // info, so a later start finds the same session.
        assertFalse(Constant.baseToken.isEmpty());
        assertEquals(Constant.baseToken, CommonUtils.getUserInfo(app).getToken());
    }

    @Test
    public void knownUserLandsOnTheHomePage() throws Exception {
        profile("13900000002", "MALE", "Tom");
        // Clearing the bean after profile() means the nickname check below proves that login
        // itself reloaded the user.
        Constant.baseUserBean = null;
        LoginActivity activity = openLogin("13900000002", "secret");
        click(activity, R.id.next);
        await(activity::isFinishing);
        assertEquals(HomePageActivity.class, nextStarted(activity));
        // Null here means only the home page was started and no onboarding screen was queued.
        assertNull(nextStarted(activity));
        assertEquals("Tom", Constant.baseUserBean.getNickName());
    }

    @Test
    public void loginRefusesEmptyFieldsAndAWrongPassword() throws Exception {
        login("13900000003");
        LoginActivity activity = openLogin("", "secret");
        click(activity, R.id.next);
        // With a password present but no phone, the toast must ask for the phone, so the phone is
        // checked before anything is sent.
        assertEquals(activity.getString(R.string.input_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13900000003");
        ((EditText) activity.findViewById(R.id.et_loginpassword)).setText("");
        click(activity, R.id.next);
        // With the phone filled but the password empty, the password message is shown instead.
        assertEquals(activity.getString(R.string.input_password), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_loginpassword)).setText("wrong");
        click(activity, R.id.next);
        // A wrong password reaches the server, so its toast is awaited; afterwards nothing has
        // started and the screen stays open.
        awaitToast("密码错误");
        assertNull(nextStarted(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void forgotPasswordAsksTheServerForTheTypedPhone() throws Exception {
        login("13900000004");
        LoginActivity activity = openLogin("", "");
        click(activity, R.id.tv_wjmm);
        // The forgotten-password link checks the phone field the same way login does, before any
        // request.
        assertEquals(activity.getString(R.string.input_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13900000004");
        click(activity, R.id.tv_wjmm);
        awaitToast("重置密码的短信已发送到您的手机");
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText("13900000005");
        // This test never set up this phone, so the server answers that it is not registered.
        click(activity, R.id.tv_wjmm);
        awaitToast("该手机号尚未注册");
        assertTrue(activity.findViewById(R.id.tv_wjmm).isShown());
    }
}
