/*
 * Hosts two tab fragments in one container and switches by show and hide rather than replace, so
 * each keeps its view and state. The home fragment is added in initDate and the mine fragment on
 * its first use; showTab then sets the title and tab colours. The static Constant.isChangeLanguage
 * picks the starting tab and is cleared right after.
 */
package com.sollelix.bt.sollelix.viewController.main;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.viewController.home.HM1000HomeFragment;
import com.sollelix.bt.sollelix.viewController.mine.MN1000MineFragment;

/**
 * The home page: the home tab and the mine tab behind two bottom tabs; after a language change it
 * opens on the mine tab.
 */
public class HomePageActivity extends BaseActivity {

    TextView tvHome;
    TextView tvMine;
    private HM1000HomeFragment homeFragment;
    /** Created when its tab is first shown. */
    private MN1000MineFragment mineFragment;

    @Override
    public int getLayout() {
        return R.layout.activity_home_page;
    }

    @Override
    public void initView() {
        tvHome = findViewById(R.id.tv_home);
        tvMine = findViewById(R.id.tv_mine);
        View.OnClickListener tabs = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any click not on tvMine shows the home tab.
                showTab(v == tvMine);
            }
        };
        tvHome.setOnClickListener(tabs);
        tvMine.setOnClickListener(tabs);
    }

    @Override
    public void initDate() {
        homeFragment = new HM1000HomeFragment();
        getFragmentManager().beginTransaction().add(R.id.fl_content, homeFragment).commit();
        showTab(Constant.isChangeLanguage);
        // Cleared so a later start of this activity opens on the home tab.
        Constant.isChangeLanguage = false;
    }

    void showTab(boolean mine) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The mine fragment is added in the same transaction that shows it.
        if (mine && mineFragment == null) {
            mineFragment = new MN1000MineFragment();
            transaction.add(R.id.fl_content, mineFragment);
        }
        Fragment shown = mine ? mineFragment : homeFragment;
        Fragment hidden = mine ? homeFragment : mineFragment;
        transaction.show(shown);
        // Before the mine tab is first opened mineFragment is null, so showing home has nothing to
        // hide.
        if (hidden != null) {
            transaction.hide(hidden);
        }
        transaction.commit();
        setTitle(mine ? getString(R.string.mine) : getString(R.string.home));
        tvHome.setTextColor(getResources().getColor(mine ? R.color.tab_title_default : R.color.tab_title_select));
        tvMine.setTextColor(getResources().getColor(mine ? R.color.tab_title_select : R.color.tab_title_default));
    }
}
