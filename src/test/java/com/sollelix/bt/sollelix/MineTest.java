/*
 * Checks the mine tab of the home page for a man and for a woman, and where its rows lead.
 * openMine builds HomePageActivity through the controller field, taps the mine tab and returns the
 * view of MN1000MineFragment. The tests then read labels, visibility and started intents from that
 * view. Server state changes between steps through api() calls or server.makeVip. Each change is
 * followed by login again and controller.pause().resume(), so the tab shows the fresh user.
 * assertStarted takes the next started intent of the home activity, so each click must be checked
 * in the order it was made.
 */
package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.viewController.main.HomePageActivity;
import com.sollelix.bt.sollelix.viewController.mine.MN1000MineFragment;
import com.sollelix.bt.sollelix.viewController.mine.MN1100CertificationGirlActivity;
import com.sollelix.bt.sollelix.viewController.mine.MN1100EditMineInfoActivity;
import com.sollelix.bt.sollelix.viewController.mine.MN1100LikeActivity;
import com.sollelix.bt.sollelix.viewController.mine.MN1100MemberAcitivity;
import com.sollelix.bt.sollelix.viewController.mine.MN1100SetUpActivity;
import com.sollelix.bt.sollelix.viewController.mine.MN1100SuggestActicity;

import java.time.LocalDate;
import java.time.Period;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The mine tab of the home page for a man and for a woman, and its ways out.
 */
public class MineTest extends AppTestBase {

    /**
     * Set by openMine and read by assertStarted and the pause and resume steps, so openMine must
     * run first in each test.
     */
    private ActivityController<HomePageActivity> controller;

    /** Opens the home page and taps the mine tab; gives the mine tab's view. */
    private View openMine() {
        controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        click(controller.get(), R.id.tv_mine);
        // The fragment is found by its type among the home page's fragments after the tab switch;
        // if none matches, the test fails with an AssertionError.
        for (Fragment f : controller.get().getFragmentManager().getFragments()) {
            if (f instanceof MN1000MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    private static String text(View mine, int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    /**
     * The token's owner likes the user with this id, sent as beOpUserId with operating LIKE.
     */
    private void like(String token, int id) throws Exception {
        Map<Object, Object> map = new HashMap<>();
        map.put("beOpUserId", id);
        map.put("operating", "LIKE");
        api().setLike(token, "device", map).execute();
    }

    /**
     * Compares the started class by name and the DATA extra; a null data means the intent must
     * carry no such extra.
     */
    private void assertStarted(Class<?> cls, String data) throws Exception {
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        assertEquals(data, next.getStringExtra(BaseActivity.DATA));
    }

    @Test
    public void manSeesHisSummaryLikeCountsAndVipRow() throws Exception {
        UserBean anna = profile("13900000031", "FEMALE", "Anna");
        UserBean bob = profile("13900000032", "MALE", "Bob");
        UserBean tom = profile("13900000033", "MALE", "Tom");
        // Anna likes Tom, and Tom likes Anna and Bob, so his tab must show 2 he likes and 1 who
        // likes him.
        like(anna.getToken(), tom.getId());
        like(tom.getToken(), anna.getId());
        like(tom.getToken(), bob.getId());
        login("13900000033");

        View mine = openMine();
        assertEquals("我的", text(controller.get().getWindow().getDecorView(), R.id.title));
        assertEquals("Tom", text(mine, R.id.tv_name));
        assertEquals("广州市", text(mine, R.id.tv_location));
        assertEquals("男", text(mine, R.id.tv_sex));
        // The expected age is whole years from this birth date to today, so the check holds on any
        // day it runs.
        assertEquals(Period.between(LocalDate.of(1995, 3, 8), LocalDate.now()).getYears() + "", text(mine, R.id.tv_age));
        assertEquals("2", text(mine, R.id.tv_ilike));
        assertEquals("1", text(mine, R.id.li_keme));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_vip).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.ll_certification).getVisibility());
        assertEquals("开通", text(mine, R.id.tv_open));
        // A man gets no dialog when the tab opens, unlike the woman's certification prompt below.
        assertNull(ShadowDialog.getLatestDialog());

        // After makeVip, a new login refreshes the local user and pause and resume redraw the tab;
        // the button then reads renew and the expiry shows only the date part of the timestamp.
        server.makeVip("13900000033", "2099-06-30 12:00:00");
        login("13900000033");
        controller.pause().resume();
        assertEquals("续费", text(mine, R.id.tv_open));
        assertEquals("会员到期：2099-06-30", text(mine, R.id.tv_ship));
    }

    @Test
    public void womanSeesCertificationRowAndPromptUntilCertified() throws Exception {
        UserBean eve = profile("13900000034", "FEMALE", "Eve");
        View mine = openMine();
        assertEquals("女", text(mine, R.id.tv_sex));
        assertEquals(View.GONE, mine.findViewById(R.id.ll_vip).getVisibility());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_certification).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_certified).getVisibility());
        // A woman who is not yet certified gets a certification prompt as soon as the tab opens.
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("魅力女孩认证", prompt.getTitleView().getText().toString());
        controller.pause().resume();
        // Resuming again must reuse the open prompt rather than stack a second one.
        assertSame("one prompt at a time", prompt, ShadowDialog.getLatestDialog());
        // The prompt's positive button and the certification row both open the certification
        // screen with no data.
        click(prompt.getActionButton(DialogAction.POSITIVE));
        assertStarted(MN1100CertificationGirlActivity.class, null);
        click(mine.findViewById(R.id.ll_certification));
        assertStarted(MN1100CertificationGirlActivity.class, null);

        // After setAuth marks Eve certified, a new login and resume show the certified badge, and
        // the row then only toasts and starts nothing.
        api().setAuth(eve.getToken(), "device").execute();
        login("13900000034");
        controller.pause().resume();
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_certified).getVisibility());
        click(mine.findViewById(R.id.ll_certification));
        assertEquals("您已认证成功，无需再次认证", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void rowsOpenEditMembershipFeedbackSettingsAndBothLikeLists() throws Exception {
        profile("13900000035", "MALE", "Tom");
        View mine = openMine();
        // Each click uses up one started intent; both like lists open MN1100LikeActivity and are
        // told apart by their DATA string.
        click(mine.findViewById(R.id.img_edit));
        assertStarted(MN1100EditMineInfoActivity.class, null);
        click(mine.findViewById(R.id.tv_open));
        assertStarted(MN1100MemberAcitivity.class, null);
        click(mine.findViewById(R.id.ll_feedback));
        assertStarted(MN1100SuggestActicity.class, null);
        click(mine.findViewById(R.id.ll_set));
        assertStarted(MN1100SetUpActivity.class, null);
        click(mine.findViewById(R.id.ll_likeme));
        assertStarted(MN1100LikeActivity.class, "喜欢我的");
        click(mine.findViewById(R.id.ll_ilike));
        assertStarted(MN1100LikeActivity.class, "我喜欢的");
    }
}
