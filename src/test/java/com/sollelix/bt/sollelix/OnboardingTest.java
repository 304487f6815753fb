/*
 * Walks the onboarding screens by hand. Each screen is built from the intent the one before it
 * started, and every choice is checked on Constant.baseUserBean as it is made. The last step sets
 * Constant.isEditInfo before the profile editor opens. The second test starts each of the three
 * screens with isEditInfo already set and sends it the back key and two other keys.
 */
package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.viewController.main.SelectRelationShipActivity;
import com.sollelix.bt.sollelix.viewController.main.SelectSexActivity;
import com.sollelix.bt.sollelix.viewController.mine.MN1100EditMineInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Onboarding picks sex and relationship, then opens the profile editor; back keys do not leave.
 */
public class OnboardingTest extends AppTestBase {

    @Test
    public void newUserPicksFemaleThenLongAndReachesTheEditScreen() throws Exception {
        login("13900000051");
        SelectSexActivity sex = start(SelectSexActivity.class, null);
        click(sex, R.id.ll_female);
        // Tapping the female row colours its label with the selected tab colour.
        assertEquals(sex.getColor(R.color.tab_title_select), ((TextView) sex.findViewById(R.id.tv_female)).getCurrentTextColor());
        click(sex, R.id.next);
        assertTrue(sex.isFinishing());
        // Next finishes the sex screen and stores the sex on the shared bean before the
        // relationship screen is started.
        assertEquals("FEMALE", Constant.baseUserBean.getSex());

        Intent next = shadowOf(sex).getNextStartedActivity();
        assertEquals(SelectRelationShipActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent, so any extras the sex screen passed reach the
        // relationship screen.
        SelectRelationShipActivity relation = Robolectric.buildActivity(SelectRelationShipActivity.class, next).setup().get();
        click(relation, R.id.rl_long);
        click(relation, R.id.next);
        assertTrue(relation.isFinishing());
        assertEquals("LONG", Constant.baseUserBean.getRelationType());
        // isEditInfo being true marks the editor that opens next as part of onboarding.
        assertTrue(Constant.isEditInfo);

        next = shadowOf(relation).getNextStartedActivity();
        assertEquals(MN1100EditMineInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity edit = Robolectric.buildActivity(MN1100EditMineInfoActivity.class, next).setup().get();
        // Waits for the area code field to show 86; in onboarding, the back icon is hidden and the
        // name starts empty.
        await(() -> "86".equals(((TextView) edit.findViewById(R.id.spinner)).getText().toString()));
        assertFalse(edit.findViewById(R.id.img_back).isShown());
        assertEquals("", ((TextView) edit.findViewById(R.id.et_name)).getText().toString());
    }

    @Test
    public void backKeysAreSwallowedOnEveryOnboardingScreen() throws Exception {
        login("13900000052");
        // Set by hand as the relationship step would set it, so the editor behaves as it does in
        // onboarding.
        Constant.isEditInfo = true;
        for (Class<? extends Activity> cls : java.util.Arrays.asList(SelectSexActivity.class,
                SelectRelationShipActivity.class, MN1100EditMineInfoActivity.class)) {
            Activity activity = start(cls, null);
            // A full down and up pair, like a real press; no screen may finish because of it.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            assertFalse(cls.getSimpleName(), activity.isFinishing());
            // Each screen's onKeyDown reports volume up as handled and enter as not handled.
            assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
            assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)));
        }
    }
}
