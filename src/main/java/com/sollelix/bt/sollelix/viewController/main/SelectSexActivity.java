/*
 * Records a sex choice. Tapping either option sets sex to MALE or FEMALE and swaps the text colors
 * and icons so only the chosen one looks selected. The next button writes the value into the
 * shared Constant.baseUserBean and opens SelectRelationShipActivity. Clicks reach onViewClicked
 * through the ButterKnife binding, and the listed hardware keys are consumed so back cannot leave
 * the screen.
 */
package com.sollelix.bt.sollelix.viewController.main;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;

public class SelectSexActivity extends BaseActivity {


    TextView tvMale;
    ImageView imgMale;
    LinearLayout llMale;
    TextView tvFemale;
    ImageView imgFemale;
    LinearLayout llFemale;
    ImageView next;

    /**
     * MALE is the default, so pressing next without any tap stores MALE.
     */
    private String sex = "MALE";//MALE FEMALE

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_sex;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initDate() {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_male:
                sex = "MALE";

                tvMale.setTextColor(getResources().getColor(R.color.tab_title_select));
                // Each branch sets both options' color and icon, so the look never depends on the
                // previous choice.
                imgMale.setBackgroundResource(R.drawable.s_male);

                tvFemale.setTextColor(getResources().getColor(R.color.tab_title_default));
                imgFemale.setBackgroundResource(R.drawable.un_female);
                break;
            case R.id.ll_female:
                sex = "FEMALE";

                tvMale.setTextColor(getResources().getColor(R.color.tab_title_default));
                imgMale.setBackgroundResource(R.drawable.un_male);

                tvFemale.setTextColor(getResources().getColor(R.color.tab_title_select));
                imgFemale.setBackgroundResource(R.drawable.s_female);
                break;
            case R.id.next:

                Constant.baseUserBean.setSex(sex);
                startActivity(SelectRelationShipActivity.class);

                // Finishing leaves only the next step on top, so this screen isn't returned to.
                finish();


                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // These keys return true, which consumes them before the base class can act, so back
        // doesn't finish the activity; other keys keep their default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_SYM:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;

            default:
                return super.onKeyDown(keyCode, event);
        }

    }
}
