/*
 * Checks the membership screen for a new man. The grid fills with three VIP levels, and the test
 * waits until it holds three cells with the store's prices. It then taps the second level and
 * buys. The test server records ordered product ids, so the test can check the order and also that
 * the user's VIP flag stays "N". The text and level helpers read a cell's labels by view id.
 */
package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sollelix.bt.sollelix.bean.PriceBean;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.viewController.mine.MN1100MemberAcitivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The membership screen shows the store's details of the server's VIP levels and selects a
 * tapped one; buying creates an order on the server, the store answers unpaid, nobody becomes VIP.
 */
public class MemberTest extends AppTestBase {

    @Test
    public void storeLevelsShownTapSelectsAndBuyingStaysUnpaid() throws Exception {
        UserBean me = profile("13800000001", "MALE", "Tom");
        MN1100MemberAcitivity activity = start(MN1100MemberAcitivity.class, null);
        GridView grid = activity.findViewById(R.id.gridView);
        // Waiting on the cell count and on the third cell's price ensures the cells carry the
        // store's prices and not just the server's levels.
        await(() -> grid.getChildCount() == 3 && "CN¥268.00".equals(text(grid.getChildAt(2), R.id.tv_price)));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_time).getVisibility());
        assertEquals(Arrays.asList("VIP 1个月", "VIP 3个月", "VIP 12个月"),
                Arrays.asList(text(grid.getChildAt(0), R.id.tv_level), text(grid.getChildAt(1), R.id.tv_level),
                        text(grid.getChildAt(2), R.id.tv_level)));
        assertEquals("CN¥78.00", text(grid.getChildAt(1), R.id.tv_price));
        // Before any tap, the first level is the selected one.
        assertTrue(((PriceBean) grid.getAdapter().getItem(0)).isSelect());

        // Position 1 and id 1 stand for the three-month level.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The selection shows as a text colour, so the test waits until the first two level labels
        // differ before it reads the beans' isSelect flags.
        await(() -> level(grid, 0).getCurrentTextColor() != level(grid, 1).getCurrentTextColor());
        assertTrue(((PriceBean) grid.getAdapter().getItem(1)).isSelect());
        assertFalse(((PriceBean) grid.getAdapter().getItem(0)).isSelect());

        click(activity, R.id.tv_buy);
        // Waits until the order has reached the server and the progress dialog is closed; the
        // ordered list is then exactly the three-month product.
        await(() -> !server.orderedProducts().isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Collections.singletonList("vip_3_months"), server.orderedProducts());
        assertNull("the store opened no purchase", shadowOf(activity).getNextStartedActivity());
        Map<Object, Object> map = new HashMap<>();
        map.put("beOpUserId", me.getId());
        // The user's own info is asked for by id under beOpUserId, and the store's unpaid answer
        // leaves isVip at "N".
        assertEquals("N", api().getUserInfo(Constant.baseToken, "device", map).execute().body().getResult().getIsVip());
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    /**
     * Gives a cell's level label, whose text colour shows whether the cell is selected.
     */
    private TextView level(GridView grid, int position) {
        return grid.getChildAt(position).findViewById(R.id.tv_level);
    }
}
