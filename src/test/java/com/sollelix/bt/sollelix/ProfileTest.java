/*
 * Opens another user's profile the way the home page does. openAnna creates Anna on the server
 * with height, weight and two album pictures, then creates and logs in the viewer. It stores Anna
 * as the viewer sees her in HM1000HomeFragment.bean and starts the profile with her id as data.
 * annaSeenByMe reads Anna again with the current token, so her like, dislike and unlock flags can
 * be checked after each tap. The tests cover details and album, like and dislike toggles,
 * unlocking contacts as a VIP man, and the refusals.
 */
package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.viewController.home.HM1000HomeFragment;
import com.sollelix.bt.sollelix.viewController.home.HM1100ImageActivity;
import com.sollelix.bt.sollelix.viewController.home.HM1100PersonalInformationActivity;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Another user's profile as the app opens it (the user from the server in
 * HM1000HomeFragment.bean, their id as data): details, album, likes, unlocking contacts.
 */
public class ProfileTest extends AppTestBase {

    /**
     * Set by openAnna and read by annaSeenByMe and by the last test.
     */
    private UserBean anna;

    /** Anna (a woman with two album pictures, 165cm, 50kg), then the viewer logged in. */
    private HM1100PersonalInformationActivity openAnna(String viewer, String sex) throws Exception {
        anna = profile("13900000021", "FEMALE", "Anna");
        anna.setHeight(165);
        anna.setWeight(50);
        api().update(anna.getToken(), "device", anna).execute();
        List<MultipartBody.Part> parts = new ArrayList<>();
        // Two passes, with sizes 10 and 20, build two PNG parts named "file" that are uploaded
        // together in one call.
        for (int size = 10; size <= 20; size += 10) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", png);
            parts.add(MultipartBody.Part.createFormData("file", size + ".png",
                    RequestBody.create(MediaType.parse("image/png"), png.toByteArray())));
        }
        api().upLoadAlbum(anna.getToken(), "device", parts).execute();
        profile(viewer, sex, "Viewer");
        // annaSeenByMe uses Constant.baseToken, so it must run after the viewer's profile() call
        // for the flags to be the viewer's.
        HM1000HomeFragment.bean = annaSeenByMe();
        return start(HM1100PersonalInformationActivity.class, anna.getId() + "");
    }

    private UserBean annaSeenByMe() throws Exception {
        Map<Object, Object> map = new HashMap<>();
        map.put("beOpUserId", anna.getId());
        return api().getUserInfo(Constant.baseToken, "device", map).execute().body().getResult();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsDetailsAndAlbumPictureOpensFullScreen() throws Exception {
        HM1100PersonalInformationActivity profile = openAnna("13900000022", "MALE");
        assertEquals("Anna", text(profile, R.id.tv_name));
        assertEquals("广州市", text(profile, R.id.tv_location));
        assertEquals("女", text(profile, R.id.tv_sex));
        assertEquals(Period.between(LocalDate.of(1995, 3, 8), LocalDate.now()).getYears() + "", text(profile, R.id.tv_age));
        assertEquals("165cm", text(profile, R.id.tv_h));
        assertEquals("50kg", text(profile, R.id.tv_w));
        // The contact phone shows only its first two and last two digits, so 13912345678 becomes
        // 13****78 until it is unlocked.
        assertEquals("13****78", text(profile, R.id.tv_phone));
        assertEquals("解锁联系方式", text(profile, R.id.tv_look));

        ViewGroup album = profile.findViewById(R.id.ll_album);
        assertEquals(2, album.getChildCount());
        click(album.getChildAt(0));
        // The first child of the album row opens index 1 of the bean's picture list, whose address
        // is kept in Constant.IMAGE for the image screen.
        assertEquals(HM1000HomeFragment.bean.getAlbumPictures().get(1).getFileUrl(), Constant.IMAGE);
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(HM1100ImageActivity.class.getName(), next.getComponent().getClassName());
        HM1100ImageActivity image = Robolectric.buildActivity(HM1100ImageActivity.class, next).setup().get();
        android.view.View show = image.findViewById(R.id.img_show);
        // The full-screen picture spans the window width, and a tap on it closes the screen.
        assertEquals(image.getWindow().getDecorView().getWidth(), show.getWidth());
        click(show);
        assertTrue(image.isFinishing());
    }

    @Test
    public void likeAndDislikeToggleOnTheServerAndOnTheButtons() throws Exception {
        HM1100PersonalInformationActivity profile = openAnna("13900000023", "MALE");
        TextView like = profile.findViewById(R.id.tv_like);
        TextView dislike = profile.findViewById(R.id.tv_dislike);
        int white = profile.getResources().getColor(R.color.white);

        // Each tap waits for the success toast; toasts are reset between taps so awaitToast sees
        // the new one and not the last one.
        click(profile, R.id.ll_like);
        awaitToast("设置成功");
        assertEquals("Y", annaSeenByMe().getIsLike());
        assertEquals(white, like.getCurrentTextColor());
        assertEquals(1, Constant.baseUserBean.getIlikeCount());

        ShadowToast.reset();
        click(profile, R.id.ll_like);
        awaitToast("设置成功");
        assertEquals("N", annaSeenByMe().getIsLike());
        assertEquals(profile.getResources().getColor(R.color.dislike), like.getCurrentTextColor());
        assertEquals(0, Constant.baseUserBean.getIlikeCount());

        ShadowToast.reset();
        click(profile, R.id.ll_dislike);
        awaitToast("设置成功");
        assertEquals("Y", annaSeenByMe().getIsUnLike());
        // Disliking whitens the dislike button and sets isUnLike on the server.
        assertEquals(white, dislike.getCurrentTextColor());

        ShadowToast.reset();
        // Liking after a dislike clears the dislike on the server, and the dislike button goes
        // back to the like colour.
        click(profile, R.id.ll_like);
        awaitToast("设置成功");
        UserBean seen = annaSeenByMe();
        assertEquals("Y", seen.getIsLike());
        assertEquals("N", seen.getIsUnLike());
        assertEquals(white, like.getCurrentTextColor());
        assertEquals(profile.getResources().getColor(R.color.like), dislike.getCurrentTextColor());
    }

    @Test
    public void vipManUnlocksContactsAndCopiesThePhone() throws Exception {
        login("13900000024");
        // The viewer's phone is made VIP before openAnna creates the profile, so confirming the
        // unlock takes the VIP path.
        server.makeVip("13900000024", "2099-01-01 00:00:00");
        HM1100PersonalInformationActivity profile = openAnna("13900000024", "MALE");
        click(profile, R.id.tv_look);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("会员可免费解锁联系方式，是否解锁？", ask.getContentView().getText().toString());
        click(ask.getActionButton(DialogAction.POSITIVE));
        // The confirm dialog is replaced by the contact popup, which shows the full number while
        // the button switches to viewing contacts.
        await(() -> ShadowDialog.getLatestDialog() != ask);
        MaterialDialog pop = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("13912345678", ((TextView) pop.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals("查看联系方式", text(profile, R.id.tv_look));
        assertEquals("Y", annaSeenByMe().getIsUnLock());

        // Copying puts the full number on the clipboard, toasts, and dismisses the popup.
        click(pop.findViewById(R.id.tv_phone_copy));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13912345678", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertFalse(pop.isShowing());
    }

    @Test
    public void nonVipManIsRefusedAndAWomanIsToldOnlyMenMayUnlock() throws Exception {
        HM1100PersonalInformationActivity profile = openAnna("13900000025", "MALE");
        click(profile, R.id.tv_look);
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        // A man without VIP gets a toast on confirming, and the server keeps isUnLock at "N".
        click(ask.getActionButton(DialogAction.POSITIVE));
        assertEquals("请先开通会员", ShadowToast.getTextOfLatestToast());
        assertEquals("N", annaSeenByMe().getIsUnLock());

        profile("13900000026", "FEMALE", "Eve");
        // The bean is refreshed as Eve sees Anna before a second profile screen is started for
        // her.
        HM1000HomeFragment.bean = annaSeenByMe();
        HM1100PersonalInformationActivity seenByEve = start(HM1100PersonalInformationActivity.class, anna.getId() + "");
        click(seenByEve, R.id.tv_look);
        assertEquals("仅男士会员可解锁联系方式", ShadowToast.getTextOfLatestToast());
        // A woman gets only a toast: no new dialog opens, so the latest dialog is still the man's.
        assertEquals(ask, ShadowDialog.getLatestDialog());
    }
}
