/*
 * Tests MN1100LikeActivity, which takes the list kind as its DATA extra. Likes are made through
 * the API with like(), and ids() turns the shown rows into one space-separated id string. Paging
 * is driven by touch events on the refresh layout. An upward drag at the list's end loads the next
 * page, and a downward drag at the top reloads page one. Pages hold ten rows, newest like first.
 */
package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sollelix.bt.sollelix.bean.LikeBean;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.viewController.home.HM1000HomeFragment;
import com.sollelix.bt.sollelix.viewController.home.HM1100PersonalInformationActivity;
import com.sollelix.bt.sollelix.viewController.mine.MN1100LikeActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * The like lists ("我喜欢的", "喜欢我的"), paged, with pull to refresh, load more and a tap
 * through to the profile.
 */
public class LikeListTest extends AppTestBase {

    private void like(String token, int id) throws Exception {
        Map<Object, Object> map = new HashMap<>();
        // beOpUserId is the user being liked, and operating is "LIKE".
        map.put("beOpUserId", id);
        map.put("operating", "LIKE");
        // The answer is not checked, so a failed like only shows later as a missing row.
        api().setLike(token, "device", map).execute();
    }

    /** The ids of the listed users, top first. */
    private static String ids(ListView list) {
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            ids.append(((LikeBean) list.getAdapter().getItem(i)).getBeOpUserId()).append(' ');
        }
        // trim drops the last space, and an empty list gives "".
        return ids.toString().trim();
    }

    /** Drags the refresh layout from y=from to y=to and lets go. */
    private void drag(View layout, float from, float to) {
        long t = SystemClock.uptimeMillis();
        // Down, move and up events at x 100, 50 ms apart. From 400 to 100 is an upward drag, and
        // from 100 to 400 a downward one.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, to, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, to, 0));
    }

    @Test
    public void iLikeListsWhomILikeAndATapOpensTheirProfile() throws Exception {
        UserBean anna = profile("13900000041", "FEMALE", "Anna");
        UserBean bea = profile("13900000042", "FEMALE", "Bea");
        UserBean tom = profile("13900000043", "MALE", "Tom");
        like(tom.getToken(), anna.getId());
        like(tom.getToken(), bea.getId());
        like(anna.getToken(), tom.getId());

        MN1100LikeActivity activity = start(MN1100LikeActivity.class, "我喜欢的");
        assertEquals("我喜欢的", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        ListView list = activity.findViewById(R.id.lv_people);
        await(() -> list.getAdapter().getCount() == 2);
        // Tom, logged in last, liked Bea after Anna, so Bea comes first. Anna's like of Tom is not
        // in his "我喜欢的" list.
        assertEquals(bea.getId() + " " + anna.getId(), ids(list));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Bea", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());

        // Tapping row 1, Anna, sets the static bean. It is awaited since it may be set only after
        // an answer arrives.
        shadowOf(list).performItemClick(1);
        await(() -> HM1000HomeFragment.bean != null);
        assertEquals("Anna", HM1000HomeFragment.bean.getNickName());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HM1100PersonalInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(anna.getId() + "", next.getStringExtra(BaseActivity.DATA));
    }

    @Test
    public void likeMeListsWhoLikesMe() throws Exception {
        UserBean anna = profile("13900000044", "FEMALE", "Anna");
        UserBean bea = profile("13900000045", "FEMALE", "Bea");
        UserBean tom = profile("13900000046", "MALE", "Tom");
        like(anna.getToken(), tom.getId());
        like(tom.getToken(), bea.getId());

        MN1100LikeActivity activity = start(MN1100LikeActivity.class, "喜欢我的");
        ListView list = activity.findViewById(R.id.lv_people);
        // Only Anna liked Tom. Tom's own like of Bea does not count here.
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals(anna.getId() + "", ids(list));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshReloadsPageOne() throws Exception {
        String[] others = new String[13];
        for (int i = 0; i < others.length; i++) {
            // Thirteen other users with phones 13900000510 to 13900000522. The id strings below
            // expect them to get ids 1 to 13 on this test's server.
            others[i] = login("139000005" + (10 + i)).getToken();
        }
        UserBean me = login("13900000060");
        // Only the first twelve like me. The thirteenth is kept for the refresh check.
        for (int i = 0; i < 12; i++) {
            like(others[i], me.getId());
        }

        MN1100LikeActivity activity = start(MN1100LikeActivity.class, "喜欢我的");
        ListView list = activity.findViewById(R.id.lv_people);
        View layout = activity.findViewById(R.id.refreshLayout);
        await(() -> list.getAdapter().getCount() == 10);
        // Page one holds ten rows, newest first, ids 12 down to 3.
        assertEquals("12 11 10 9 8 7 6 5 4 3", ids(list));

        // Selects the last row so the upward drag counts as load more.
        list.setSelection(9);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String token = Constant.baseToken;
        // The first load-more uses a refused token and only gets "请先登录". The second, with the
        // token restored, appends page two with ids 2 and 1.
        Constant.baseToken = "expired";
        drag(layout, 400, 100);
        awaitToast("请先登录");
        Constant.baseToken = token;
        drag(layout, 400, 100);
        await(() -> list.getAdapter().getCount() == 12);
        assertEquals("12 11 10 9 8 7 6 5 4 3 2 1", ids(list));

        // A thirteenth like arrives after the load. A refresh from the top reloads only page one,
        // ten rows from 13 down to 4, and drops the appended page.
        like(others[12], me.getId());
        list.setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        drag(layout, 100, 400);
        await(() -> list.getAdapter().getCount() == 10);
        assertEquals("13 12 11 10 9 8 7 6 5 4", ids(list));
    }
}
