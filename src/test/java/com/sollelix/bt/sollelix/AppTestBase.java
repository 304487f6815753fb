/*
 * Gives every test a new backend and a reset app state, along with helpers that drive the screens
 * and call the API. startBackend starts a StubServer and points Constant.BASE_URL at it. It also
 * clears the static login, edit, area, image and home-bean fields, so no test starts with another
 * test's login or picked city. stopBackend shuts that server down. Answers reach the app on the
 * main looper, so await and click idle it. login and profile call the Api synchronously and keep
 * the user where the screens read it: in Constant and through CommonUtils.saveUserInfo.
 */
package com.sollelix.bt.sollelix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.sollelix.bt.sollelix.api.Api;
import com.sollelix.bt.sollelix.backend.StubServer;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.common.utils.ApiServiceManager;
import com.sollelix.bt.sollelix.common.utils.CommonUtils;
import com.sollelix.bt.sollelix.store.StubStore;
import com.sollelix.bt.sollelix.viewController.home.HM1000HomeFragment;
import com.sollelix.bt.sollelix.viewController.main.LoginActivity;
import com.wildma.pictureselector.PictureSelectActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The app against the backend stand-in, started in-process on a free port for each test, on a
 * device with the stand-in store installed.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected StubServer server;
    protected Application app;

    /**
     * Runs before each test. Every field below is static, so each one is reset here rather than
     * left as the previous test set it.
     */
    @Before
    public void startBackend() {
        // Port 0 leaves the port choice to StubServer, and url() gives the address the app must
        // use. It is set on every run because a test may point BASE_URL at another server.
        server = StubServer.start(0);
        Constant.BASE_URL = server.url();
        // An empty token and a null user mean each test starts logged out. login() fills both
        // again.
        Constant.baseToken = "";
        Constant.baseUserBean = null;
        Constant.isEditInfo = false;
        Constant.isChangeLanguage = false;
        Constant.INTERNAL = false;
        // Zero means no country, province or city picked. EditProfileTest sets these itself, as if
        // SelectAddressActivity had returned.
        Constant.COUNTRY = Constant.PROVINCE = Constant.CITY = 0;
        Constant.CITY_NAME = "";
        Constant.IMAGE = null;
        // The static bean is set when a list row is tapped, and tests wait for it to become
        // non-null. It must therefore start null.
        HM1000HomeFragment.bean = null;
        app = RuntimeEnvironment.getApplication();
        StubStore.install(app);
    }

    @After
    public void stopBackend() {
        // JUnit runs this even when the test fails, so each server is stopped before the next test
        // starts its own.
        server.stop();
    }

    /** Runs the main looper, where the server's answers arrive, until cond holds. */
    protected void await(BooleanSupplier cond) {
        // The deadline is 15 seconds of wall time. Each pass idles the looper, checks the
        // condition, then sleeps 10 ms, because answers come from other threads and idle only runs
        // what is already queued. A condition true after the first idle returns without sleeping.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of letting the loop spin on.
                throw new AssertionError(e);
            }
        }
    }

    /** Taps the view; ButterKnife's debounce takes the next tap only once the main looper ran. */
    protected void click(android.view.View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * findViewById returns null for an id not in the layout, and performClick on it then throws a
     * NullPointerException.
     */
    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void awaitToast(String text) {
        // Only the latest toast is checked. If it already shows this text from an earlier step,
        // await returns at once.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected Api api() {
        // A client is built for each call rather than kept in a field.
        return ApiServiceManager.createRetrofit().create(Api.class);
    }

    /** Logs phone in (registering it) and keeps the user as LoginActivity does. */
    protected UserBean login(String phone) throws Exception {
        // Every test user gets the password "secret". Users within one test must therefore differ
        // by phone, as several tests log in two or more.
        Map<Object, Object> map = new HashMap<>();
        map.put("areaCode", "86");
        map.put("phone", phone);
        map.put("password", "secret");
        // execute() runs on the test thread, so the user is known when login returns. On an error
        // status Retrofit's body() is null, and the test fails here with a NullPointerException.
        UserBean user = api().login("device", map).execute().body().getResult();
        // Both the statics and the saved copy are set, since CertificationTest and EditProfileTest
        // check each of them after uploads.
        Constant.baseUserBean = user;
        Constant.baseToken = user.getToken();
        CommonUtils.saveUserInfo(app, user);
        return user;
    }

    /** Logs phone in with a finished profile of that sex in 广州市 (中国, 广东省). */
    protected UserBean profile(String phone, String sex, String name) throws Exception {
        UserBean user = login(phone);
        user.setSex(sex);
        user.setNickName(name);
        // The birthday uses the "yyyy-MM-dd HH:mm:ss" form, which EditProfileTest also expects
        // back from the server. Ids 1, 101 and 10101 are the country, province and city named in
        // the method comment.
        user.setBirthday("1995-03-08 00:00:00");
        user.setCountryId(1);
        user.setProvinceId(101);
        user.setRegionId(10101);
        user.setIntroduction("hi, " + name);
        user.setContactTelephone("13912345678");
        user = api().update(user.getToken(), "device", user).execute().body().getResult();
        // The login token is copied onto the reply, so callers such as LikeListTest can use
        // user.getToken() for later requests as this user.
        user.setToken(Constant.baseToken);
        Constant.baseUserBean = user;
        CommonUtils.saveUserInfo(app, user);
        return user;
    }

    /** Opens the login screen once its area codes are in, with phone and password typed. */
    protected LoginActivity openLogin(String phone, String password) {
        LoginActivity activity = start(LoginActivity.class, null);
        // The spinner shows "86", the code every test logs in with, only once the area codes have
        // loaded.
        await(() -> "86".equals(((TextView) activity.findViewById(R.id.spinner)).getText().toString()));
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_loginpassword)).setText(password);
        return activity;
    }

    protected <T extends Activity> T start(Class<T> cls, String data) {
        Intent intent = new Intent(app, cls);
        if (data != null) {
            // The extra goes under BaseActivity.DATA. LikeListTest passes the list kind this way,
            // and a null data adds no extra.
            intent.putExtra(BaseActivity.DATA, data);
        }
        // setup() runs the activity through create, start and resume and makes it visible.
        // Requests it starts then still need await.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected Class<?> nextStarted(Activity activity) throws ClassNotFoundException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Robolectric's getNextStartedActivity removes the intent it returns, so a second call
        // gives the next started activity, or null when none is left.
        return next == null ? null : Class.forName(next.getComponent().getClassName());
    }

    /** Answers the caller's picture request with a width x height picture from the gallery. */
    protected void pickPicture(Activity caller, int width, int height) throws Exception {
        // Takes the request the caller started for a result. If nothing was started it is null,
        // and the next line throws.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        // The picker is built with the caller's own intent, so it sees the caller's extras. Its
        // setup starts its own gallery request.
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class, request.intent).setup().get();
        File file = new File(app.getCacheDir(), "gallery.png");
        // Writes a blank RGB PNG of the asked size, replacing any earlier gallery.png. The final
        // size is up to the app: EditProfileTest gets 200 x 200 back for a 400 x 300 header.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        // Answers the picker's gallery request with RESULT_OK and the file's uri, as a gallery
        // would, so the picker sets its own result.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The picker's result code and intent are handed to the caller unchanged, which closes the
        // round trip opened by the caller's request.
        shadowOf(caller).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
