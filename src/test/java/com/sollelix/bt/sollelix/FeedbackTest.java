/*
 * Tests MN1100SuggestActicity, the feedback screen. The server's feedback() and feedbackPictures()
 * report what arrived. The first test checks the length counter, and checks that a send with a
 * refused token keeps the screen open and stores nothing. The second sends a picked picture with
 * the text. NATIVE graphics mode lets the picked picture's drawable keep its real width.
 */
package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.viewController.mine.MN1100SuggestActicity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The feedback screen counts the text, sends it, and uploads a picked picture too.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackTest extends AppTestBase {

    @Test
    public void textIsCountedAndSent() throws Exception {
        login("13800000011");
        MN1100SuggestActicity activity = start(MN1100SuggestActicity.class, null);
        EditText text = activity.findViewById(R.id.et_own);
        TextView count = activity.findViewById(R.id.tv_num);
        // Types 250 'x' characters, made from a zero-filled char array. The counter stops at
        // 200/200.
        text.setText(new String(new char[250]).replace('\0', 'x'));
        assertEquals("200/200", count.getText().toString());
        text.setText("希望多一些城市");
        // The counter counts characters, so the 7 Chinese characters give 7/200.
        assertEquals("7/200", count.getText().toString());

        String token = Constant.baseToken;
        // With the token "expired" the send only gets "请先登录". The real token is put back for the
        // second send.
        Constant.baseToken = "expired";
        click(activity, R.id.right_title);
        awaitToast("请先登录");
        assertFalse(activity.isFinishing());
        assertEquals(Collections.emptyList(), server.feedback());

        Constant.baseToken = token;
        click(activity, R.id.right_title);
        awaitToast("反馈成功");
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("希望多一些城市"), server.feedback());
        // No picture was picked, so none was uploaded.
        assertEquals(0, server.feedbackPictures());
    }

    @Test
    public void pickedPictureIsUploadedToo() throws Exception {
        login("13800000012");
        MN1100SuggestActicity activity = start(MN1100SuggestActicity.class, null);
        ((EditText) activity.findViewById(R.id.et_own)).setText("头像加载慢");
        click(activity, R.id.img_add);
        pickPicture(activity, 400, 300);
        // The 400 x 300 pick is shown in img_add itself at its full width of 400.
        assertEquals(400, ((ImageView) activity.findViewById(R.id.img_add)).getDrawable().getIntrinsicWidth());
        click(activity, R.id.right_title);
        awaitToast("反馈成功");
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList("头像加载慢"), server.feedback());
        assertEquals(1, server.feedbackPictures());
    }
}
