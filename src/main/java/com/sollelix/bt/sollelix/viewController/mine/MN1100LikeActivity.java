/*
 * Shows a paged list of users from like records, in one of two directions chosen by the text
 * passed in the intent, which also becomes the title. initDate creates the shared list and adapter
 * and loads page one. Pull to refresh resets currentPage to 1 and replaces the rows, while load
 * more appends the next page. Tapping a row fetches that user's profile and stores it in the
 * static HM1000HomeFragment.bean before opening the personal information screen with the user id.
 * requestLike writes into page, so page must exist before any request runs.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.api.Api;
import com.sollelix.bt.sollelix.bean.BaseBean;
import com.sollelix.bt.sollelix.bean.LikeBean;
import com.sollelix.bt.sollelix.bean.PageBean;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.common.utils.ApiServiceManager;
import com.sollelix.bt.sollelix.common.utils.DeviceId;
import com.sollelix.bt.sollelix.common.utils.NetUtils;
import com.sollelix.bt.sollelix.viewController.home.HM1000HomeFragment;
import com.sollelix.bt.sollelix.viewController.home.HM1100PersonalInformationActivity;
import com.sollelix.bt.sollelix.viewController.mine.adapter.MN1100LikeListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MN1100LikeActivity extends BaseActivity {
    ListView lvPeople;
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list shared with the adapter; it is changed in place and the adapter is notified,
     * never swapped for a new list.
     */
    List<LikeBean> page;
    MN1100LikeListAdapter adapter;
    @Override
    public int getLayout() {
        return R.layout.mn1100_like_acticity;
    }

    /**
     * Sent as opType with each request: LIKE unless initView switches it to BELIKE.
     */
    private String opType = "LIKE";
    /**
     * Page number sent with each request, starting at 1; after a failed load more it returns to
     * the last page that loaded.
     */
    private int currentPage = 1;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle(getIntentData());
        // getIntentData() is compared with a fixed label; only an exact match selects BELIKE, and
        // any other title falls back to LIKE.
        if (getIntentData().equals("喜欢我的")) {
            opType = "BELIKE";
        } else {
            opType = "LIKE";
        }
        setBackVisibily();
        lvPeople.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // The row position indexes page directly, because the adapter is built on this
                // same list.
                requestUserInfo(page.get(index).getBeOpUserId());
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page, dropping whatever page load more
                // had reached.
                currentPage = 1;
                requestLike(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number moves forward before the request; a failure or refusal steps it
                // back so a failed load more can be retried on the same page.
                currentPage++;
                requestLike(false);
            }
        });
    }

    @Override
    public void initDate() {
        page = new ArrayList<>();
        adapter = new MN1100LikeListAdapter(page, this);
        lvPeople.setAdapter(adapter);
        requestLike(true);


    }

    /**
     * isRefresh decides how the rows are merged and which indicator of the refresh layout is
     * stopped. For example, currentPage 3 with isRefresh false appends page 3 to the rows already
     * shown.
     */
    public void requestLike(final boolean isRefresh) {
        showLoadingDialog();
        Api api = ApiServiceManager.createRetrofit().create(Api.class);
        Map<Object, Object> map = new HashMap<>();
        map.put("currentPage", currentPage);
        map.put("opType", opType);
        map.put("pageSize", Constant.PAGE_SIZE);
        api.getLike(Constant.baseToken, DeviceId.id(this), map).enqueue(new Callback<BaseBean<PageBean<LikeBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<PageBean<LikeBean>>> call, Response<BaseBean<PageBean<LikeBean>>> response) {
                hideLoadingDialog();
                // The body is read only after NetUtils.checkRequest accepts the response.
                if (NetUtils.checkRequest(MN1100LikeActivity.this, response)) {
                    if (isRefresh) {
                        // Clearing before adding makes a reload of page 1 replace the rows instead
                        // of duplicating them.
                        page.clear();
                        page.addAll(response.body().getResult().getResult());
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    } else {
                        page.addAll(response.body().getResult().getResult());
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }
                } else if (isRefresh) {
                    // A rejected refresh only stops the indicator; the old rows and currentPage
                    // stay as they were.
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    currentPage--;
                }

            }

            @Override
            public void onFailure(Call<BaseBean<PageBean<LikeBean>>> call, Throwable t) {
                hideLoadingDialog();
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                    currentPage--;
                }
            }
        });
    }
    /**
     * Fetches one user's profile. On success it fills the static bean first and only then starts
     * the screen, which receives just the id.
     */
    public void requestUserInfo (final int id) {
        showLoadingDialog();
        Api api = ApiServiceManager.createRetrofit().create(Api.class);
        Map<Object, Object> map = new HashMap<>();
        map.put("beOpUserId", id);
        api.getUserInfo(Constant.baseToken, DeviceId.id(this), map).enqueue(new Callback<BaseBean<UserBean>>() {
            @Override
            public void onResponse(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response) {
                hideLoadingDialog();
                if (NetUtils.checkRequest(MN1100LikeActivity.this, response)) {
                    HM1000HomeFragment.bean =  response.body().getResult();
                    // id+"" turns the int into the string extra that the startActivity helper
                    // takes.
                    startActivity(HM1100PersonalInformationActivity.class,id+"");
                }
            }

            @Override
            public void onFailure(Call<BaseBean<UserBean>> call, Throwable t) {
                // On failure the dialog is closed and no screen opens.
                hideLoadingDialog();
            }
        });
    }
}
