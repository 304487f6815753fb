/*
 * Shows the about screen: BaseActivity takes its layout from getLayout, initView binds the version
 * TextView and sets the title and back button, and initDate writes a fixed version label, which
 * needs initView to have bound tvVersion first.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;

public class MN1100AboutActivity extends BaseActivity {


    @BindView(R.id.tv_v)
    TextView tvVersion;


    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.about_us));
        setBackVisibily();

    }

    @Override
    public void initDate() {

        tvVersion.setText("V 1.1.2");

    }

    @Override
    public int getLayout() {
        return R.layout.mn1100_about_activity;
    }

}
