/*
 * Lets the user pick a country, then a province, then a city from one list that is reloaded from
 * the area API at each level. clickTime counts the levels chosen and decides what a tap means.
 * Each tap stores the picked id in a shared static field of Constant and requests the next level's
 * areas, and a failed request steps the count back. After the third tap the city name is stored
 * too, written to preferences when the intent carries data, and the screen closes.
 */
package com.sollelix.bt.sollelix.viewController.main;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.api.Api;
import com.sollelix.bt.sollelix.bean.AdressBean;
import com.sollelix.bt.sollelix.bean.BaseBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.common.utils.ApiServiceManager;
import com.sollelix.bt.sollelix.common.utils.DeviceId;
import com.sollelix.bt.sollelix.common.utils.NetUtils;
import com.sollelix.bt.sollelix.common.utils.PreferencesUtils;
import com.sollelix.bt.sollelix.viewController.main.adapter.SelectAddressAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Response;

public class SelectAddressActivity extends BaseActivity {

    TextView tvCountry;
    TextView tvProvince;
    TextView tvCity;
    ListView lvAddress;
    SelectAddressAdapter adapter;
    List<AdressBean> adressBeanList;
    /**
     * Number of levels picked so far: 0 means the list shows countries, 1 provinces, 2 cities, and
     * 3 or more means a city was chosen.
     */
    private int clickTime = 0;

    @Override
    public int getLayout() {
        return R.layout.select_address_activity;
    }

    @Override
    public void initView() {
        // initDate uses lvAddress, so this binding must happen before it.
        ButterKnife.bind(this);

        setBackVisibily();
        setRightName(getString(R.string.save));
        setTitle("请选择您所在的地区");

    }


    @Override
    public void initDate() {
        // Loads the top level with parent id 0; the reply is delivered asynchronously, after the
        // list and adapter below exist.
        requestAreaCode(0);
        adressBeanList = new ArrayList<>();
        adapter = new SelectAddressAdapter(adressBeanList, this);
        lvAddress.setAdapter(adapter);
        lvAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Example: on the second tap (clickTime 1) the tapped row's name goes to
                // tvProvince and its id to Constant.PROVINCE, its children are requested, and
                // clickTime becomes 2.
                if (clickTime == 0) {
                    tvCountry.setText(adressBeanList.get(position).getAreaNameCn());
                    Constant.COUNTRY = adressBeanList.get(position).getAreaId();
                } else if (clickTime == 1) {
                    tvProvince.setText(adressBeanList.get(position).getAreaNameCn());
                    Constant.PROVINCE = adressBeanList.get(position).getAreaId();
                } else if (clickTime == 2) {
                    tvCity.setText(adressBeanList.get(position).getAreaNameCn());
                    Constant.CITY = adressBeanList.get(position).getAreaId();
                }

                if (clickTime == 0 || clickTime == 1) {
                    requestAreaCode(adressBeanList.get(position).getAreaId());
                }
                // The count advances at once, before the requested list arrives; a failed request
                // undoes it in requestAreaCode.
                clickTime++;
                if (clickTime >= 3) {
                    Constant.CITY_NAME=tvCity.getText().toString();
                    // isNotEmpty is false for both null and empty text, so without intent data the
                    // picked ids stay only in Constant.
                    if (StringUtils.isNotEmpty(getIntentData())){

                        PreferencesUtils.putInt(getApplicationContext(),Constant.HOME_COUNTRY,Constant.COUNTRY);
                        PreferencesUtils.putInt(getApplicationContext(),Constant.HOME_PROVINCE,Constant.PROVINCE);
                        PreferencesUtils.putInt(getApplicationContext(),Constant.HOME_CITY,Constant.CITY);
                        PreferencesUtils.putString(getApplicationContext(),Constant.HOME_CITY_NAME,tvCity.getText().toString());

                    }
                    finish();
                }

            }
        });
    }

    /**
     * Fetches the child areas of areaId and replaces the whole list on success, leaving it
     * unchanged on failure, when the tap that asked for it no longer counts.
     */
    public void requestAreaCode(int areaId) {
        showLoadingDialog();
        Map<Object, Object> map = new HashMap<>();
        // The areaId is sent as the parent whose child areas the reply lists.
        map.put("areaId", areaId);
        ApiServiceManager.createRetrofit()
                .create(Api.class)
                .getArea(Constant.baseToken, DeviceId.id(getApplicationContext()), map)
                .enqueue(new retrofit2.Callback<BaseBean<List<AdressBean>>>() {
                    @Override
                    public void onResponse(Call<BaseBean<List<AdressBean>>> call, Response<BaseBean<List<AdressBean>>> response) {
                        hideLoadingDialog();
                        if (NetUtils.checkRequest(SelectAddressActivity.this, response)) {
                            adressBeanList.clear();
                            adressBeanList.addAll(response.body().getResult());
                            adapter.notifyDataSetChanged();
                        } else if (areaId != 0) {
                            clickTime--;
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<AdressBean>>> call, Throwable t) {
                        hideLoadingDialog();
                        if (areaId != 0) {
                            clickTime--;
                        }
                    }
                });
    }

    @Override
    public void clickRightButton(View view) {
        // The save button only closes the screen once three levels are picked; before that it
        // shows a toast.
        if (clickTime < 3) {
            showToast("请选择地址");
        } else {
            finish();
        }

    }
}
