/*
 * Logs in with a phone number and password plus an area code chosen from a list sent by the
 * server. The area codes load once in initDate; onViewClicked checks the fields for the
 * forgot-password and next views and starts the reset or login request. A successful login puts
 * the user and token into Constant statics and saves the user before leaving for the home page.
 * The static Constant.INTERNAL marks a login reached after a logout and changes both back handling
 * and how the home page is opened.
 */
package com.sollelix.bt.sollelix.viewController.main;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.api.Api;
import com.sollelix.bt.sollelix.bean.BaseBean;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.common.utils.ApiServiceManager;
import com.sollelix.bt.sollelix.common.utils.CommonUtils;
import com.sollelix.bt.sollelix.common.utils.DeviceId;
import com.sollelix.bt.sollelix.common.utils.NetUtils;
import com.sollelix.bt.sollelix.common.view.ClearEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.angmarch.views.NiceSpinner;
import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login by area code, phone and password; a user with no sex yet goes through the onboarding,
 * which ends on the home page.
 */
public class LoginActivity extends BaseActivity {

    NiceSpinner spinner;
    ClearEditText etLoginPhone;
    TextView tvWjmm;
    ClearEditText etLoginpassword;
    ImageView next;
    LinearLayout llC;

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.login));
    }

    @Override
    public void initDate() {
        requestAreaCode();
    }

    @Override
    public void onBackPressed() {
        // After a logout, back leaves the app rather than return to the logged-out user's screens.
        if (Constant.INTERNAL) {
            // finishAffinity finishes this activity and those below it in the task, leaving
            // nothing to go back to.
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }

    public void onViewClicked(View view) {
        // Read before the switch because both branches check it.
        String phone = etLoginPhone.getText().toString();
        switch (view.getId()) {
            case R.id.tv_wjmm:
                // StringUtils.isEmpty counts null and "" as empty, while a phone of only spaces
                // counts as filled.
                if (StringUtils.isEmpty(phone)) {
                    showToast(getString(R.string.input_phone));
                } else {
                    requestResetPassword(phone);
                }
                break;
            case R.id.next:
                // Phone is checked before password, so only the first missing field is reported.
                if (StringUtils.isEmpty(phone)) {
                    showToast(getString(R.string.input_phone));
                } else if (StringUtils.isEmpty(etLoginpassword.getText().toString())) {
                    showToast(getString(R.string.input_password));
                } else {
                    requestLogin(phone, etLoginpassword.getText().toString());
                }
                break;
        }
    }

    public void requestAreaCode() {
        // The loading dialog is hidden in both callbacks, so it goes away on either outcome.
        showLoadingDialog();
        ApiServiceManager.createRetrofit().create(Api.class).getAreaCode().enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoadingDialog();
                if (NetUtils.checkRequest(LoginActivity.this, response)) {
                    // The untyped result is cast unchecked to the list of strings the spinner
                    // shows; login and reset later send the spinner's text as areaCode.
                    spinner.attachDataSource((List<String>) response.body().getResult());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                hideLoadingDialog();
                showToast(getString(R.string.request_failed));
            }
        });
    }

    public void requestLogin(String phone, String password) {
        showLoadingDialog();
        Map<Object, Object> map = new HashMap<>();
        map.put("areaCode", spinner.getText().toString());
        map.put("phone", phone);
        map.put("password", password);
        ApiServiceManager.createRetrofit().create(Api.class).login(DeviceId.id(this), map).enqueue(new Callback<BaseBean<UserBean>>() {
            @Override
            public void onResponse(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response) {
                hideLoadingDialog();
                if (NetUtils.checkRequest(LoginActivity.this, response)) {
                    // The user goes into Constant before the token is read from it, and both are
                    // set before saveUserInfo stores the user.
                    Constant.baseUserBean = response.body().getResult();
                    Constant.baseToken = Constant.baseUserBean.getToken();
                    CommonUtils.saveUserInfo(getApplicationContext(), Constant.baseUserBean);
                    Intent home = new Intent(LoginActivity.this, HomePageActivity.class);
                    if (Constant.INTERNAL) {
                        // After a logout, the screens below belong to the logged-out user.
                        Constant.INTERNAL = false;
                        // NEW_TASK with CLEAR_TASK empties the task, so the home page becomes its
                        // only activity.
                        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    }
                    startActivity(home);
                    // The onboarding opens above the home page, where its last screen returns.
                    if (StringUtils.isEmpty(Constant.baseUserBean.getSex())) {
                        startActivity(SelectSexActivity.class);
                    }
                    // finish comes last so the login screen is not left below the home page.
                    finish();
                }
            }

            @Override
            public void onFailure(Call<BaseBean<UserBean>> call, Throwable t) {
                hideLoadingDialog();
                showToast(getString(R.string.request_failed));
            }
        });
    }

    public void requestResetPassword(String phone) {
        showLoadingDialog();
        Map<Object, Object> map = new HashMap<>();
        map.put("areaCode", spinner.getText().toString());
        map.put("phone", phone);
        ApiServiceManager.createRetrofit().create(Api.class).resetPassword(DeviceId.id(this), map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoadingDialog();
                if (NetUtils.checkRequest(LoginActivity.this, response)) {
                    // The toast shows the server's own message for the reset.
                    showToast(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                hideLoadingDialog();
                showToast(getString(R.string.request_failed));
            }
        });
    }
}
