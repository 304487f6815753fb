/*
 * Tests the home list of HomePageActivity. profile() puts each user in city 10101 and leaves the
 * last one logged in, so the list holds the others in the home city. The second test stores a home
 * city in preferences under the Constant.HOME_ keys and checks that the list follows it. It also
 * checks a change made while SelectAddressActivity would be open.
 */
package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.common.utils.PreferencesUtils;
import com.sollelix.bt.sollelix.viewController.home.HM1000HomeFragment;
import com.sollelix.bt.sollelix.viewController.home.HM1100PersonalInformationActivity;
import com.sollelix.bt.sollelix.viewController.main.HomePageActivity;
import com.sollelix.bt.sollelix.viewController.main.SelectAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The home tab lists the other users of the home city; a tap opens that profile.
 */
public class HomeTest extends AppTestBase {

    @Test
    public void homeTabListsAnotherUserAndOpensTheirProfile() throws Exception {
        UserBean anna = profile("13900000011", "FEMALE", "Anna");
        profile("13900000012", "MALE", "Tom");
        HomePageActivity home = start(HomePageActivity.class, null);
        ListView list = home.findViewById(R.id.lv_home);
        // Only Anna is listed. Tom, who is logged in, is not.
        await(() -> list.getAdapter().getCount() == 1);
        shadowOf(list).performItemClick(0);
        // A tap starts the profile screen with Anna's id as a string in DATA and leaves her bean
        // in HM1000HomeFragment.bean.
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(HM1100PersonalInformationActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(anna.getId() + "", profile.getStringExtra(BaseActivity.DATA));
        assertEquals("Anna", HM1000HomeFragment.bean.getNickName());
    }

    @Test
    public void homeListKeepsToTheSavedHomeCityWhichTheCityRowChanges() throws Exception {
        profile("13900000013", "FEMALE", "Anna");
        UserBean bea = profile("13900000015", "FEMALE", "Bea");
        // Moves Bea to city 10102 with a direct update. profile() then logs Tom in last.
        bea.setRegionId(10102);
        api().update(bea.getToken(), "device", bea).execute();
        profile("13900000014", "MALE", "Tom");
        // These are stored before the activity is built, so the first load already uses "深圳市"
        // (10102), where only Bea lives.
        PreferencesUtils.putInt(app, Constant.HOME_COUNTRY, 1);
        PreferencesUtils.putInt(app, Constant.HOME_PROVINCE, 101);
        PreferencesUtils.putInt(app, Constant.HOME_CITY, 10102);
        PreferencesUtils.putString(app, Constant.HOME_CITY_NAME, "深圳市");
        ActivityController<HomePageActivity> controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        HomePageActivity home = controller.get();
        ListView list = home.findViewById(R.id.lv_home);
        TextView city = home.findViewById(R.id.tv_city);
        await(() -> list.getAdapter().getCount() == 1 && "深圳市".equals(city.getText().toString()));
        assertEquals("Bea", ((UserBean) list.getAdapter().getItem(0)).getNickName());

        click(city);
        Intent address = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectAddressActivity.class.getName(), address.getComponent().getClassName());
        // Only the stored home city changes, as the address screen would change it. pause and
        // resume then reload the list for 10101, where Anna is.
        PreferencesUtils.putInt(app, Constant.HOME_CITY, 10101);
        controller.pause().resume();
        await(() -> list.getAdapter().getCount() == 1
                && "Anna".equals(((UserBean) list.getAdapter().getItem(0)).getNickName()));
    }
}
