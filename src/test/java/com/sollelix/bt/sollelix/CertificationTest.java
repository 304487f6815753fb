/*
 * Tests MN1100CertificationGirlActivity with a finished female profile logged in. Two tests read
 * the activity's private faceEngine and faceEngineCode fields by reflection to see whether the
 * face engine was made. The others drive the header picker, the liveness screen, the service
 * dialog and an upload to a server that only answers 502. Server state is read back through
 * info(), and the service request count through server.serviceRequests().
 */
package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import ai.advance.liveness.lib.LivenessResult;
import ai.advance.liveness.sdk.activity.LivenessActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.arcsoft.face.ErrorInfo;
import com.sun.net.httpserver.HttpServer;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.utils.CommonUtils;
import com.sollelix.bt.sollelix.viewController.mine.MN1100CertificationGirlActivity;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Certification for women: the permission check, the refused face engine, the liveness
 * check without a camera, the header upload and the manual review request.
 */
public class CertificationTest extends AppTestBase {

    @Test
    public void headerUploadsAndLivenessFailsWithoutCamera() throws Exception {
        UserBean me = profile("13800000031", "FEMALE", "Amy");
        // With Constant.NEEDED_PERMISSIONS granted before start, the activity goes on to make the
        // face engine. withoutPermissionsNoEngine leaves them out.
        shadowOf(app).grantPermissions(Constant.NEEDED_PERMISSIONS);
        MN1100CertificationGirlActivity activity = start(MN1100CertificationGirlActivity.class, null);
        // Polled, since the engine may be set only after the looper ran.
        await(() -> field(activity, "faceEngine") != null);
        // The engine field is set even though activation is refused. faceEngineCode holds the
        // activation result.
        assertEquals(ErrorInfo.STANDIN_NOT_ACTIVATED, field(activity, "faceEngineCode"));

        click(activity, R.id.img_peple);
        pickPicture(activity, 300, 400);
        awaitToast("头像保存成功");
        // After the upload, the server record, Constant.baseUserBean and the saved user must all
        // carry the same header URL.
        String header = info(me).getHeaderPicture().getFileUrl();
        assertEquals(header, Constant.baseUserBean.getHeaderPicture().getFileUrl());
        assertEquals(header, CommonUtils.getUserInfo(app).getHeaderPicture().getFileUrl());

        click(activity, R.id.tv_certification);
        // The certify button starts LivenessActivity for a result. That screen, built with the
        // same intent, ends without a camera, and its result code and intent are fed back.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LivenessActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity liveness = Robolectric.buildActivity(LivenessActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        // The toast must be the error code LivenessResult reports, and the server must still have
        // isAuth "N".
        assertEquals(LivenessResult.getErrorCode(), ShadowToast.getTextOfLatestToast());
        assertEquals("N", info(me).getIsAuth());
    }

    @Test
    public void withoutPermissionsNoEngine() throws Exception {
        profile("13800000032", "FEMALE", "Amy");
        MN1100CertificationGirlActivity activity = start(MN1100CertificationGirlActivity.class, null);
        // Without permissions the R.string.auto_des toast is shown during start, so no await is
        // needed, and faceEngine stays null.
        assertEquals(app.getString(R.string.auto_des), ShadowToast.getTextOfLatestToast());
        assertNull(field(activity, "faceEngine"));
    }

    @Test
    public void manualReviewAskedInDialog() throws Exception {
        profile("13800000033", "FEMALE", "Amy");
        MN1100CertificationGirlActivity activity = start(MN1100CertificationGirlActivity.class, null);
        click(activity, R.id.tv_service);
        // The latest dialog is the MaterialDialog opened by tv_service, and its content is the
        // authentication_exception_fail text.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.authentication_exception_fail), dialog.getContentView().getText().toString());
        click(dialog.getActionButton(DialogAction.NEGATIVE));
        // After NEGATIVE no other dialog has appeared and this one is dismissed. The count checked
        // at the end shows this tap sent nothing.
        assertSame("no request under way", dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());

        click(activity, R.id.tv_service);
        click(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        awaitToast("已受理，请等待");
        // Exactly one request reached the server, the one from the POSITIVE tap.
        assertEquals(1, server.serviceRequests());
    }

    @Test
    public void uploadAnsweredWithAnErrorStatusShowsTheFailure() throws Exception {
        profile("13800000034", "FEMALE", "Amy");
        // A local HttpServer on a free port that answers every path with 502 and no body; a length
        // of -1 means no body.
        HttpServer broken = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        broken.createContext("/", ex -> {
            ex.sendResponseHeaders(502, -1);
            ex.close();
        });
        broken.start();
        // Points the app at the failing server only after profile() has used the working one.
        // startBackend resets BASE_URL for the next test.
        Constant.BASE_URL = "http://127.0.0.1:" + broken.getAddress().getPort() + "/";
        try {
            MN1100CertificationGirlActivity activity = start(MN1100CertificationGirlActivity.class, null);
            click(activity, R.id.img_peple);
            pickPicture(activity, 300, 400);
            // An error status on the header upload must turn into the R.string.request_failed
            // toast.
            awaitToast(app.getString(R.string.request_failed));
        } finally {
            // stop(0) closes at once. It sits in finally so the server goes down even when the
            // toast never comes.
            broken.stop(0);
        }
    }

    /**
     * Asks, as the logged-in user, for me's record by its id.
     */
    private UserBean info(UserBean me) throws Exception {
        Map<Object, Object> map = new HashMap<>();
        map.put("beOpUserId", me.getId());
        return api().getUserInfo(Constant.baseToken, "device", map).execute().body().getResult();
    }

    /**
     * getDeclaredField looks only at the activity's own class, not its superclasses. A field not
     * declared there fails the test with an AssertionError.
     */
    private static Object field(Activity activity, String name) {
        try {
            Field field = activity.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
