/*
 * Records a relationship type choice. Tapping one of three rows sets relationShip to SHORT, LONG
 * or OPEN and highlights that row's text. The next button writes the choice into the shared
 * Constant.baseUserBean, marks Constant.isEditInfo and moves on to MN1100EditMineInfoActivity.
 * Clicks arrive through the ButterKnife binding, and the listed hardware keys are swallowed so
 * back cannot leave this screen.
 */
package com.sollelix.bt.sollelix.viewController.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.viewController.mine.MN1100EditMineInfoActivity;

public class SelectRelationShipActivity extends BaseActivity {


    TextView tvShort;
    RelativeLayout rlShort;
    TextView tvLong;
    RelativeLayout rlLong;
    TextView tvOpen;
    RelativeLayout rlOpen;
    ImageView next;
    /**
     * Defaults to SHORT, so pressing next without tapping an option stores SHORT.
     */
    private String relationShip = "SHORT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_raltionship;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initDate() {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_short:
                relationShip = "SHORT";

                // Exactly one option text gets the selected color and the other two are reset to
                // white, whatever was highlighted before.
                tvShort.setTextColor(getResources().getColor(R.color.tab_title_select));
                tvLong.setTextColor(getResources().getColor(R.color.white));
                tvOpen.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_long:
                relationShip = "LONG";

                tvShort.setTextColor(getResources().getColor(R.color.white));
                tvLong.setTextColor(getResources().getColor(R.color.tab_title_select));
                tvOpen.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.rl_open:
                relationShip = "OPEN";

                tvShort.setTextColor(getResources().getColor(R.color.white));
                tvLong.setTextColor(getResources().getColor(R.color.white));
                tvOpen.setTextColor(getResources().getColor(R.color.tab_title_select));
                break;
            case R.id.next:
                Constant.baseUserBean.setRelationType(relationShip);

                Constant.isEditInfo = true;
                startActivity(MN1100EditMineInfoActivity.class);
                // Finishing removes this screen, so returning from the edit screen doesn't land
                // here.
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_SYM:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Returning true marks the key as handled, so the base class never sees it and
                // back does not close the screen.
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }

    }
}
