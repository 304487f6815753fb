/*
 * Shows a paged list of users filtered by the home country, province and city saved in
 * preferences. A kept fragmentView is returned as is, so views, listeners and the adapter are
 * created once per fragment instance. lazyLoad resets to page 1 and refetches, and the load-more
 * listener advances the page. Every response lands in the users list shared with the adapter: page
 * 1 replaces its contents and later pages append. The static bean hands the tapped user to the
 * profile screen.
 */
package com.sollelix.bt.sollelix.viewController.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.api.Api;
import com.sollelix.bt.sollelix.bean.BaseBean;
import com.sollelix.bt.sollelix.bean.PageBean;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.fragment.BaseFragment;
import com.sollelix.bt.sollelix.common.utils.ApiServiceManager;
import com.sollelix.bt.sollelix.common.utils.DeviceId;
import com.sollelix.bt.sollelix.common.utils.NetUtils;
import com.sollelix.bt.sollelix.common.utils.PreferencesUtils;
import com.sollelix.bt.sollelix.viewController.home.adapter.HM1000HomeListAdapter;
import com.sollelix.bt.sollelix.viewController.main.SelectAddressActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home tab: the other users of the saved home city, reloaded each time the tab is shown; a tap
 * opens that user's profile.
 */
public class HM1000HomeFragment extends BaseFragment {

    /** The user the profile screen shows. */
    public static UserBean bean;

    TextView tvCity;
    ListView lvHome;
    SmartRefreshLayout refreshLayout;
    /**
     * Shared by reference with the adapter, so it is cleared and refilled in place and shown after
     * notifyDataSetChanged.
     */
    List<UserBean> users;
    HM1000HomeListAdapter adapter;
    /**
     * 1-based page index sent to the server; load-more raises it before the request and a failed
     * request lowers it again.
     */
    private int currentPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (fragmentView == null) {
            setFragmentView(R.layout.hm1000_home_fragment, inflater, container);
            initView();
            initDate();
        }
        return fragmentView;
    }

    @Override
    public void initView() {
        tvCity = fragmentView.findViewById(R.id.tv_city);
        lvHome = fragmentView.findViewById(R.id.lv_home);
        refreshLayout = fragmentView.findViewById(R.id.refreshLayout);
        tvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With data, the address screen saves its choice as the home city.
                startActivity(SelectAddressActivity.class, "home");
            }
        });
        lvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // bean is stored before the screen starts so the profile can read the whole user;
                // only the id is passed as data.
                bean = users.get(position);
                startActivity(HM1100PersonalInformationActivity.class, bean.getId() + "");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request; onFailure steps it back so the next load-more asks
                // for the same page again.
                currentPage++;
                requestHome();
            }
        });
    }

    @Override
    public void initDate() {
        // users must exist before any request, because the callback writes into it; lvHome is
        // already found by initView here.
        users = new ArrayList<>();
        adapter = new HM1000HomeListAdapter(users, getActivity());
        lvHome.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        // Falls back to the all-city label while no home city has been saved.
        tvCity.setText(PreferencesUtils.getString(getActivity(), Constant.HOME_CITY_NAME, getString(R.string.all_city)));
        currentPage = 1;
        requestHome();
    }

    public void requestHome() {
        Map<Object, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", Constant.PAGE_SIZE);
        // 0 is sent for any level not saved yet, e.g. all three ids are 0 before a home city is
        // picked.
        map.put("countryId", PreferencesUtils.getInt(getActivity(), Constant.HOME_COUNTRY, 0));
        map.put("provinceId", PreferencesUtils.getInt(getActivity(), Constant.HOME_PROVINCE, 0));
        map.put("regionId", PreferencesUtils.getInt(getActivity(), Constant.HOME_CITY, 0));
        ApiServiceManager.createRetrofit().create(Api.class)
                .getHomeList(Constant.baseToken, DeviceId.id(getActivity()), map)
                .enqueue(new Callback<BaseBean<PageBean<UserBean>>>() {
                    @Override
                    public void onResponse(Call<BaseBean<PageBean<UserBean>>> call, Response<BaseBean<PageBean<UserBean>>> response) {
                        // Called first in both callbacks so the loading footer stops even when the
                        // response is rejected or the fragment is detached.
                        refreshLayout.finishLoadMore();
                        // getActivity() is null once the fragment is detached, and the list is
                        // then left alone.
                        if (getActivity() != null && NetUtils.checkRequest(getActivity(), response)) {
                            // A first page replaces the list, e.g. after the city changed; with
                            // currentPage 3 the results are appended after those of pages 1 and 2.
                            if (currentPage == 1) {
                                users.clear();
                            }
                            users.addAll(response.body().getResult().getResult());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<PageBean<UserBean>>> call, Throwable t) {
                        refreshLayout.finishLoadMore();
                        // Page 1 is never lowered, so the counter stays at least 1.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                    }
                });
    }
}
