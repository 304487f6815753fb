/*
 * Tests MN1100EditMineInfoActivity, the profile editor, and checks each save on the server through
 * stored(), not only on screen. open builds the screen with no extra and waits until the area-code
 * spinner shows the expected code, which marks that the codes have loaded. type and text set and
 * read a view's text directly. Most tests set the sex on the bean login() returns, which is the
 * same object as Constant.baseUserBean, before opening the screen. Uploads go through pickPicture
 * and are confirmed by their toast.
 */
package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.utils.CommonUtils;
import com.sollelix.bt.sollelix.viewController.main.SelectAddressActivity;
import com.sollelix.bt.sollelix.viewController.mine.MN1100EditMineInfoActivity;

import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Editing the profile and its save rules, the header picture, the album.
 */
public class EditProfileTest extends AppTestBase {

    /** Opens the edit screen for the logged-in user once the area codes arrived. */
    private ActivityController<MN1100EditMineInfoActivity> open(String shownCode) {
        // Returns the controller rather than the activity, so a test can take the screen through
        // pause, stop, restart and resume.
        ActivityController<MN1100EditMineInfoActivity> c = Robolectric.buildActivity(MN1100EditMineInfoActivity.class).setup();
        // shownCode is the code the spinner should show: "86" for a new user, or the contact area
        // code the user already has.
        await(() -> shownCode.equals(text(c.get(), R.id.spinner)));
        return c;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Works on any TextView, including the birthday and city labels, so values can be set without
     * their pickers.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private UserBean stored() throws Exception {
        Map<Object, Object> map = new HashMap<>();
        map.put("beOpUserId", Constant.baseUserBean.getId());
        // Reads the record as the logged-in user, so the result is what the server stored.
        return api().getUserInfo(Constant.baseToken, "device", map).execute().body().getResult();
    }

    private static BufferedImage fetch(String url) throws Exception {
        // Downloads the picture from its files URL so its pixel size can be checked.
        return ImageIO.read(new URL(url));
    }

    @Test
    public void filledProfileIsSavedOnTheServerAndItsReplyKept() throws Exception {
        // setSex changes Constant.baseUserBean itself, the same object, so the screen sees a male
        // user without a server update.
        login("13900000061").setSex("MALE");
        ActivityController<MN1100EditMineInfoActivity> c = open("86");
        MN1100EditMineInfoActivity edit = c.get();
        type(edit, R.id.et_name, "Tom");
        click(edit, R.id.tv_birthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March and the label reads "1995-03-08".
        picker.updateDate(1995, 2, 8);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("1995-03-08", text(edit, R.id.tv_birthday));
        click(edit, R.id.tv_city);
        assertEquals(SelectAddressActivity.class, nextStarted(edit));
        // Sets the statics that the address screen would fill. City 10102 in province 101 is
        // "深圳市".
        Constant.COUNTRY = 1;
        Constant.PROVINCE = 101;
        Constant.CITY = 10102;
        Constant.CITY_NAME = "深圳市";
        // This cycle imitates coming back from SelectAddressActivity, after which the city label
        // must show the new name.
        c.pause().stop().restart().start().resume();
        assertEquals("深圳市", text(edit, R.id.tv_city));
        type(edit, R.id.et_job, "工程师");
        type(edit, R.id.et_h, "180");
        type(edit, R.id.et_w, "70");
        type(edit, R.id.et_own, "你好");
        type(edit, R.id.et_phone, "13912345678");
        type(edit, R.id.et_app, "+8613912345678");
        type(edit, R.id.et_weixin, "tom_wx");
        click(edit, R.id.right_title);
        await(edit::isFinishing);

        UserBean user = stored();
        assertEquals("Tom", user.getNickName());
        // The server keeps the birthday with a time part, the same form profile() sends.
        assertEquals("1995-03-08 00:00:00", user.getBirthday());
        assertEquals(10102, user.getRegionId());
        // Checks all detail and contact fields in one string joined by "|". "86" is the area code
        // the spinner showed.
        assertEquals("工程师|180|70|你好|86|13912345678|+8613912345678|tom_wx", user.getOccupation() + "|" + user.getHeight()
                + "|" + user.getWeight() + "|" + user.getIntroduction() + "|" + user.getContactAreaCode() + "|"
                + user.getContactTelephone() + "|" + user.getContactWhatApp() + "|" + user.getContactWeChat());
        // The area text built from the ids must reach both the saved user and
        // Constant.baseUserBean, and the local age must match the server's.
        assertEquals("中国 广东省 深圳市", CommonUtils.getUserInfo(app).getAreaInfo());
        assertEquals("中国 广东省 深圳市", Constant.baseUserBean.getAreaInfo());
        assertEquals(user.getAge(), Constant.baseUserBean.getAge());
    }

    @Test
    public void saveRefusesEachMissingPieceInTurnForAWoman() throws Exception {
        login("13900000062").setSex("FEMALE");
        MN1100EditMineInfoActivity edit = open("86").get();
        // For a woman, save refuses in this order. Each pass taps save, checks the toast for the
        // first missing field, then fills that field so the next pass reaches the next check. For
        // example, pass 0 toasts "请填写昵称" and then types "Anna" into et_name.
        String[] refusals = {"请填写昵称", "请选择生日", "请选择城市", "请至少填写一种联系方式"};
        int[] fills = {R.id.et_name, R.id.tv_birthday, R.id.tv_city, R.id.et_weixin};
        String[] values = {"Anna", "1996-05-01", "广州市", "anna"};
        for (int i = 0; i < refusals.length; i++) {
            click(edit, R.id.right_title);
            assertEquals(refusals[i], ShadowToast.getTextOfLatestToast());
            type(edit, fills[i], values[i]);
        }
        // With the four fields filled, the album is required next, then the header, and then the
        // contact format check.
        click(edit, R.id.right_title);
        assertEquals("请上传相册", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.img_add);
        pickPicture(edit, 300, 400);
        awaitToast("相册保存成功");
        click(edit, R.id.right_title);
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
        click(edit, R.id.img_peple);
        pickPicture(edit, 300, 300);
        awaitToast("头像保存成功");
        click(edit, R.id.right_title);
        assertEquals("联系方式格式不对", ShadowToast.getTextOfLatestToast());
        // The format refusal keeps the screen open, and nothing is stored yet, so the nickname on
        // the server is still null.
        assertTrue(!edit.isFinishing() && stored().getNickName() == null);
        type(edit, R.id.et_weixin, "anna_");
        click(edit, R.id.right_title);
        await(edit::isFinishing);
        // With WeChat id "anna_" the save is accepted and reaches the server.
        assertEquals("anna_", stored().getContactWeChat());
    }

    @Test
    public void womanWithStoredPicturesSavesUntilSheClearsTheAlbum() throws Exception {
        // profile() leaves the user with no pictures, so both are uploaded first on this screen.
        profile("13900000066", "FEMALE", "Anna");
        MN1100EditMineInfoActivity edit = open("86").get();
        click(edit, R.id.img_add);
        pickPicture(edit, 300, 400);
        awaitToast("相册保存成功");
        click(edit, R.id.img_peple);
        pickPicture(edit, 300, 300);
        awaitToast("头像保存成功");
        // A second screen is opened after the uploads and saves without complaint. A third then
        // clears the album, after which save asks for the album again.
        edit = open("86").get();
        click(edit, R.id.right_title);
        await(edit::isFinishing);
        edit = open("86").get();
        click(edit, R.id.tv_clean);
        awaitToast("清除成功");
        click(edit, R.id.right_title);
        assertEquals("请上传相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void areaCodePickedAfterOrBeforeTheSavedOneIsTheOneSaved() throws Exception {
        // Only the local bean, Constant.baseUserBean, is changed to "886", so the first screen
        // shows it although the server still holds "86". Each round opens a screen showing the
        // code saved last, picks the next code by its text and saves. For example, round one
        // expects "886" and picks "44", and round two expects "44".
        profile("13900000063", "MALE", "Tom").setContactAreaCode("886");
        String[] picks = {"44", "852"};
        String shown = "886";
        for (String pick : picks) {
            MN1100EditMineInfoActivity edit = open(shown).get();
            click(edit, R.id.spinner);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            int at = 0;
            // Walks the list adapter until an item's text matches. A code not in the list runs
            // past the end and throws.
            while (!pick.equals(dialog.getListView().getAdapter().getItem(at).toString())) {
                at++;
            }
            shadowOf(dialog).clickOnItem(at);
            click(edit, R.id.right_title);
            await(edit::isFinishing);
            assertEquals(pick, stored().getContactAreaCode());
            assertEquals(pick, Constant.baseUserBean.getContactAreaCode());
            shown = pick;
        }
    }

    @Test
    public void headerPictureIsCroppedUploadedAndServed() throws Exception {
        login("13900000064").setSex("MALE");
        MN1100EditMineInfoActivity edit = open("86").get();
        click(edit, R.id.img_peple);
        // A 400 x 300 pick must come back from the server as a 200 x 200 picture.
        pickPicture(edit, 400, 300);
        awaitToast("头像保存成功");
        String url = stored().getHeaderPicture().getFileUrl();
        // The URL must lie under the files/ path of this test's server.
        assertTrue(url.startsWith(server.url() + "files/"));
        assertEquals(url, CommonUtils.getUserInfo(app).getHeaderPicture().getFileUrl());
        assertEquals(url, Constant.baseUserBean.getHeaderPicture().getFileUrl());
        BufferedImage image = fetch(url);
        assertEquals(200, image.getWidth());
        assertEquals(200, image.getHeight());
        // The header is also shown in img_peple itself.
        assertNotNull(((ImageView) edit.findViewById(R.id.img_peple)).getDrawable());
    }

    @Test
    public void albumTakesThreePicturesAndClearsOnServerAndScreen() throws Exception {
        login("13900000065").setSex("MALE");
        MN1100EditMineInfoActivity edit = open("86").get();
        click(edit, R.id.tv_clean);
        // With no album, clearing only shows "您还没有相册", at once and without a request.
        assertEquals("您还没有相册", ShadowToast.getTextOfLatestToast());
        LinearLayout album = edit.findViewById(R.id.ll_album);
        View add = edit.findViewById(R.id.img_add);
        // Three rounds. add is visible before each pick, and the row gains one child per upload. n
        // is copied to a final local because the lambda needs it.
        for (int n = 1; n <= 3; n++) {
            assertEquals(View.VISIBLE, add.getVisibility());
            click(add);
            pickPicture(edit, 600, 600);
            final int count = n;
            await(() -> album.getChildCount() == count);
        }
        // After the third picture, add is hidden, so three is the album's limit.
        assertEquals(View.GONE, add.getVisibility());
        assertEquals(3, stored().getAlbumPictures().size());
        BufferedImage image = fetch(stored().getAlbumPictures().get(0).getFileUrl());
        // A 600 x 600 pick is served as 540 x 792.
        assertEquals(540, image.getWidth());
        assertEquals(792, image.getHeight());

        click(edit, R.id.tv_clean);
        awaitToast("清除成功");
        // Clearing empties the row, shows add again, and empties the album on the server and in
        // Constant.baseUserBean.
        assertEquals(0, album.getChildCount());
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals(0, stored().getAlbumPictures().size());
        assertEquals(0, Constant.baseUserBean.getAlbumPictures().size());
    }
}
