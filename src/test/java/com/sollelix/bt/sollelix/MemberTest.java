package com.sollelix.bt.sollelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sollelix.bt.sollelix.bean.BaseBean;
import com.sollelix.bt.sollelix.bean.PriceBean;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.viewController.mine.MN1100MemberAcitivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 14: the membership screen shows the server's VIP levels and selects a tapped one; with no
 * Play Store nothing is bought, and the server refuses a purchase callback.
 */
public class MemberTest extends AppTestBase {

    @Test
    public void levelsFromServerShownAndTapSelects() throws Exception {
        profile("13800000001", "MALE", "Tom");
        MN1100MemberAcitivity activity = start(MN1100MemberAcitivity.class, null);
        GridView grid = activity.findViewById(R.id.gridView);
        await(() -> grid.getAdapter().getCount() == 3);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_time).getVisibility());
        View cell = grid.getAdapter().getView(1, null, grid);
        assertEquals("VIP 3个月", ((TextView) cell.findViewById(R.id.tv_level)).getText().toString());
        assertEquals("¥78", ((TextView) cell.findViewById(R.id.tv_price)).getText().toString());

        grid.performItemClick(cell, 1, 1);
        assertTrue(((PriceBean) grid.getAdapter().getItem(1)).isSelect());
        assertFalse(((PriceBean) grid.getAdapter().getItem(0)).isSelect());
        assertNotEquals(level(grid, 0).getCurrentTextColor(), level(grid, 1).getCurrentTextColor());
    }

    @Test
    public void nothingIsBoughtWithoutTheStore() throws Exception {
        UserBean me = profile("13800000002", "MALE", "Jim");
        MN1100MemberAcitivity activity = start(MN1100MemberAcitivity.class, null);
        GridView grid = activity.findViewById(R.id.gridView);
        await(() -> grid.getAdapter().getCount() == 3);
        click(activity, R.id.tv_buy);
        assertFalse("no order is being created", ShadowDialog.getLatestDialog().isShowing());

        Map<Object, Object> map = new HashMap<>();
        map.put("productId", "vip_1_month");
        String orderNo = api().setCreatOrder(Constant.baseToken, "device", map).execute().body().getResult().getOrderNo();
        assertTrue("the tap created no order", orderNo.endsWith("0001"));
        map.put("orderNo", orderNo);
        map.put("purchaseToken", "token");
        BaseBean answer = api().setCallBack(Constant.baseToken, "device", map).execute().body();
        assertEquals(402, answer.getCode());
        assertEquals("无法验证购买凭证，会员未开通", answer.getMsg());

        map.clear();
        map.put("beOpUserId", me.getId());
        assertEquals("N", api().getUserInfo(Constant.baseToken, "device", map).execute().body().getResult().getIsVip());
    }

    private TextView level(GridView grid, int position) {
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv_level);
    }
}
