package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.res.Configuration;
import android.widget.TextView;

import com.sollelix.bt.sollelix.bean.BaseBean;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.utils.CommonUtils;
import com.sollelix.bt.sollelix.common.utils.NetUtils;
import com.sollelix.bt.sollelix.common.utils.PreferencesUtils;
import com.sollelix.bt.sollelix.viewController.mine.MN1100AboutActivity;

import java.util.Locale;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/**
 * The common base's rules: NetUtils.checkRequest's branches, the saved user, and the saved language
 * applied when a screen starts.
 */
public class CommonBaseTest extends AppTestBase {

    @Test
    public void checkRequestTellsSuccessFromRefusalAndFailure() throws Exception {
        BaseBean<Object> ok = new BaseBean<>();
        ok.setCode(NetUtils.SUCCESS);
        assertTrue(NetUtils.checkRequest(app, Response.success(ok)));
        assertNull(ShadowToast.getLatestToast());

        assertFalse(NetUtils.checkRequest(app, api().getLevel("nobody", "device", "CN").execute()));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        assertFalse(NetUtils.checkRequest(app, Response.<BaseBean>error(500, ResponseBody.create(null, "oops"))));
        assertEquals(app.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        assertFalse(NetUtils.checkRequest(app, Response.success(new BaseBean<Object>())));
        assertEquals(app.getString(R.string.request_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedUserRoundTripsAndClears() throws Exception {
        UserBean user = new UserBean();
        user.setId(7);
        user.setNickName("Amy");
        user.setToken("t0k");
        UserBean.HeaderPictureBean header = new UserBean.HeaderPictureBean();
        header.setFileUrl("http://h/1.png");
        user.setHeaderPicture(header);
        CommonUtils.saveUserInfo(app, user);
        UserBean back = CommonUtils.getUserInfo(app);
        assertEquals(7, back.getId());
        assertEquals("Amy", back.getNickName());
        assertEquals("t0k", back.getToken());
        assertEquals("http://h/1.png", back.getHeaderPicture().getFileUrl());

        CommonUtils.saveUserInfo(app, null);
        assertNull(CommonUtils.getUserInfo(app));
    }

    @Test
    public void savedLanguageAppliesAtStart() throws Exception {
        device(Locale.ENGLISH);
        assertEquals("关于我们", title(start(MN1100AboutActivity.class, null)));

        PreferencesUtils.putString(app, "language", "en");
        device(Locale.CHINESE);
        assertEquals("About us", title(start(MN1100AboutActivity.class, null)));
    }

    private void device(Locale locale) {
        Configuration config = app.getResources().getConfiguration();
        config.locale = locale;
        app.getResources().updateConfiguration(config, app.getResources().getDisplayMetrics());
    }

    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.title)).getText().toString();
    }
}
