/*
 * Settings screen that opens the agreement, privacy and about pages, logs the user out, and
 * switches the app language between Chinese and English. initDate reads the stored language into
 * Language, defaulting to "zh", and shows its label. onViewClicked is reached through the view
 * binder's listeners and uses that value to decide which way to switch. A switch updates the
 * resource configuration, stores the new code in preferences and restarts HomePageActivity in a
 * fresh task.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.common.utils.CommonUtils;
import com.sollelix.bt.sollelix.common.utils.PreferencesUtils;
import com.sollelix.bt.sollelix.common.view.BPWebviewActivity;
import com.sollelix.bt.sollelix.viewController.main.HomePageActivity;
import com.sollelix.bt.sollelix.viewController.main.LoginActivity;

import java.util.Locale;

public class MN1100SetUpActivity extends BaseActivity {


    RelativeLayout rlAgreement;
    RelativeLayout rlPolicy;
    RelativeLayout rlAbout;
    RelativeLayout rl;
    TextView tvCancel;
    RelativeLayout rlLanguage;
    TextView tvLanguage;

    /**
     * Read once in initDate, and any value other than "zh" is treated as English. It is not
     * rewritten after a switch because the switch then clears the task.
     */
    private String Language;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.set));
        setBackVisibily();


    }

    @Override
    public void initDate() {

        Language = PreferencesUtils.getString(this, "language", "zh");
        if (Language.equals("zh")) {
            tvLanguage.setText("中文");
        } else {
            tvLanguage.setText("English");
        }
    }


    @Override
    public int getLayout() {
        return R.layout.mn1100_setup_activity;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rl_agreement:
                startActivity(BPWebviewActivity.class, "用户协议");
                break;
            case R.id.rl_policy:
                startActivity(BPWebviewActivity.class, "隐私协议");
                break;
            case R.id.rl_about:
                startActivity(MN1100AboutActivity.class);
                break;
            // Logout clears the in-memory user and the saved user info and sets Constant.INTERNAL,
            // then opens LoginActivity.
            case R.id.tv_cancel:
                Constant.baseUserBean = null;
                CommonUtils.saveUserInfo(MN1100SetUpActivity.this, null);
                Constant.INTERNAL = true;
                startActivity(LoginActivity.class);
                break;

            case R.id.rl_language:
                Resources resources = getResources();// 获得res资源对象
                DisplayMetrics dm = resources.getDisplayMetrics();// 获得屏幕参数：主要是分辨率，像素等。
                Configuration config = resources.getConfiguration();// 获得设置对象

                // Toggles from the current value: "zh" switches to Locale.ENGLISH and stores "en",
                // and anything else switches to Locale.CHINESE and stores "zh". After a switch the
                // stored code is one of those two.
                if (Language.equals("zh")) {
                    config.locale = Locale.ENGLISH;// 英文语言
                    tvLanguage.setText("English");
                    PreferencesUtils.putString(MN1100SetUpActivity.this, "language", "en");
                } else {
                    config.locale = Locale.CHINESE;// 中文语言
                    tvLanguage.setText("中文");
                    PreferencesUtils.putString(MN1100SetUpActivity.this, "language", "zh");
                }


                resources.updateConfiguration(config, dm);
                // The flag is set before the restart so code running afterwards can see that a
                // language switch happened.
                Constant.isChangeLanguage=true;

                    // NEW_TASK together with CLEAR_TASK finishes every activity in the current
                    // task, this one included, so the screens are built again under the updated
                    // configuration.
                    Intent intent = new Intent(MN1100SetUpActivity.this, HomePageActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                    break;
        }
    }
}
