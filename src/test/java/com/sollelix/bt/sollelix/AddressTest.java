/*
 * Drives SelectAddressActivity against server data with the AppTestBase helpers: log in, start the
 * screen, then pick one row per level once the list shows that level's first entry. The first test
 * checks that a request with an expired token is rejected with a login prompt and that the same
 * pick then succeeds, ending in the Constant address fields. The second checks that the screen
 * started with "home" refuses an early confirm and saves the home-city preferences after the city
 * pick.
 */
package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.sollelix.bt.sollelix.bean.AdressBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.utils.PreferencesUtils;
import com.sollelix.bt.sollelix.viewController.main.SelectAddressActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The address picker walks country, province and city from the server.
 */
public class AddressTest extends AppTestBase {

    /** Waits for the list to start with first, then taps row. */
    private void pick(SelectAddressActivity activity, String first, int row) {
        ListView list = activity.findViewById(R.id.lv_address);
        // Waiting for the first row's name, not just a non-empty list, makes sure the next level
        // has replaced the previous one before the tap.
        await(() -> list.getCount() > 0 && first.equals(((AdressBean) list.getItemAtPosition(0)).getAreaNameCn()));
        shadowOf(list).performItemClick(row);
    }

    private static String text(SelectAddressActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void pickingCountryProvinceCitySetsTheChosenAddress() throws Exception {
        login("13900000091");
        SelectAddressActivity activity = start(SelectAddressActivity.class, null);
        String token = Constant.baseToken;
        // The rejected request leaves the country list in place, so the same pick is repeated
        // after the token is restored.
        Constant.baseToken = "expired";
        pick(activity, "中国", 1);
        awaitToast("请先登录");
        Constant.baseToken = token;
        pick(activity, "中国", 1);
        assertEquals("日本", text(activity, R.id.tv_country));
        pick(activity, "东京都", 1);
        assertEquals("大阪府", text(activity, R.id.tv_province));
        pick(activity, "大阪市", 1);
        assertEquals("堺市", text(activity, R.id.tv_city));
        assertTrue(activity.isFinishing());
        assertEquals("2 202 20202 堺市", Constant.COUNTRY + " " + Constant.PROVINCE + " " + Constant.CITY + " " + Constant.CITY_NAME);
        // Without data the picks reach only the Constant fields, so the saved home city stays at
        // its default 0.
        assertEquals(0, PreferencesUtils.getInt(app, Constant.HOME_CITY, 0));
    }

    @Test
    public void startedWithDataItSavesTheHomeCityButNotBeforeTheThirdPick() throws Exception {
        login("13900000092");
        SelectAddressActivity activity = start(SelectAddressActivity.class, "home");
        pick(activity, "中国", 0);
        pick(activity, "广东省", 1);
        // Confirming after two picks brings a toast, and the screen stays open.
        click(activity, R.id.right_title);
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Picking the city row finishes the screen by itself, with no confirm tap.
        pick(activity, "杭州市", 0);
        assertTrue(activity.isFinishing());
        assertEquals(1, PreferencesUtils.getInt(app, Constant.HOME_COUNTRY, 0));
        assertEquals(102, PreferencesUtils.getInt(app, Constant.HOME_PROVINCE, 0));
        assertEquals(10201, PreferencesUtils.getInt(app, Constant.HOME_CITY, 0));
        assertEquals("杭州市", PreferencesUtils.getString(app, Constant.HOME_CITY_NAME, ""));
        // The home pick also updates Constant.CITY_NAME, not only the preferences.
        assertEquals("杭州市", Constant.CITY_NAME);
    }
}
