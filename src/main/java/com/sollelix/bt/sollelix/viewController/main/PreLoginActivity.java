/*
 * Screen shown before login. Its clicks arrive through the ButterKnife binding and do one of three
 * things: open the login screen, open a web view with one of two string arguments, or record the
 * check box state that decides whether the login tap proceeds.
 */
package com.sollelix.bt.sollelix.viewController.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.common.view.BPWebviewActivity;

public class PreLoginActivity extends BaseActivity {

    TextView tvLogin;
    CheckBox checkBox;
    TextView tvAgreement;
    TextView tvService;
    /**
     * Starts true, so tapping login before the check box is ever toggled still proceeds.
     */
    private boolean select = true;

    @Override
    public int getLayout() {
        return R.layout.activity_pre_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view fields stay null and no click reaches onViewClicked until this call attaches
        // the binding and its listeners.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                if (select) {
                    // Finishing after starting LoginActivity removes this screen from the back
                    // stack.
                    startActivity(LoginActivity.class);
                    finish();
                } else {
                    showToast("请勾选协议");
                }

                break;
            case R.id.checkBox:
                // The flag is read from the CheckBox, which has toggled itself before this runs.
                select = checkBox.isChecked();


                break;
            case R.id.tv_agreement:
                startActivity(BPWebviewActivity.class, "用户协议");
                break;
            case R.id.tv_service:
                startActivity(BPWebviewActivity.class, "隐私协议");
                break;
        }
    }

    @Override
    public void initDate() {

    }
}
