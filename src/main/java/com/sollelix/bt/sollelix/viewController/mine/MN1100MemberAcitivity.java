/*
 * Sells membership levels through the billing library and records each purchase with the server.
 * On start the billing client connects, and the server's level list for code CN supplies the
 * product ids. querySkuDetails looks those ids up in the store and rebuilds the grid from the
 * store's titles and prices, with the first item selected. Buying first asks the server for an
 * order number, kept in mOrderID, then launches the store's purchase flow. A successful purchase
 * is consumed and reported with that order number and the chosen SkuDetails; purchases found at
 * connection time or after an already-owned error are consumed without a report.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.api.Api;
import com.sollelix.bt.sollelix.bean.BaseBean;
import com.sollelix.bt.sollelix.bean.OrderBean;
import com.sollelix.bt.sollelix.bean.PriceBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.common.utils.ApiServiceManager;
import com.sollelix.bt.sollelix.common.utils.DeviceId;
import com.sollelix.bt.sollelix.common.utils.NetUtils;
import com.sollelix.bt.sollelix.viewController.mine.adapter.MN1100PriceListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MN1100MemberAcitivity extends BaseActivity {
    TextView tvTime;
    TextView title;
    ImageView imgBack;
    GridView gridView;

    private MN1100PriceListAdapter adapter;
    private List<PriceBean> list;
    /**
     * Item chosen at the last buy tap. getCreateOrderID and uploadToServer both read its price,
     * currency and SKU, so it must be set before either runs.
     */
    private SkuDetails skuDetails;
    /**
     * Grid position of the chosen item. The grid rows are built from skuGoodsList in the same
     * order, so this position indexes it directly.
     */
    private int select = 0;
    private BillingClient mBillingClient;
    /**
     * Store results behind the current grid; it stays empty until a SKU query succeeds, and while
     * empty the buy tap does nothing.
     */
    private List<SkuDetails> skuGoodsList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.mn1100_member_activity;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle("会员");
        init();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int index, long l) {
                // Only one item stays marked: every flag is cleared before the tapped one is set.
                select = index;
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelect(false);
                }
                list.get(index).setSelect(true);
                adapter.notifyDataSetChanged();
            }
        });

    }
    @Override
    public void initDate() {
        list = new ArrayList<>();
        adapter = new MN1100PriceListAdapter(this, list);
        gridView.setAdapter(adapter);
        // With no expiry time the line is hidden; otherwise the expiry text is shown exactly as
        // the user bean holds it.
        if (Constant.baseUserBean.getExpireTime() == null) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setText("Sollelix VIP 到： " + Constant.baseUserBean.getExpireTime());

        }

        // This call can run before the billing client is connected; querySkuDetails then does
        // nothing, and the second requestLevel from onBillingSetupFinished fills the SKU list.
        requestLevel("CN");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_buy:
                // Both lists must be non-empty; otherwise the buy tap does nothing.
                if (skuGoodsList.size() > 0 && list.size() > 0) {
                    skuDetails = skuGoodsList.get(select);
                    recharge(skuDetails);
                }

                break;
        }
    }

    /**
     * Loads the level list for a region code; its product ids are what querySkuDetails asks the
     * store about.
     */
    public void requestLevel(final String code) {
        showLoadingDialog();
        Api api = ApiServiceManager.createRetrofit().create(Api.class);
        api.getLevel(Constant.baseToken, DeviceId.id(this), code).enqueue(new Callback<BaseBean<List<PriceBean>>>() {
            @Override
            public void onResponse(Call<BaseBean<List<PriceBean>>> call, Response<BaseBean<List<PriceBean>>> response) {
                hideLoadingDialog();
                if (NetUtils.checkRequest(MN1100MemberAcitivity.this, response)) {
                    list.clear();
                    // When the billing client is ready, the server's entries are soon replaced by
                    // the rows querySkuDetails builds from the store's answer.
                    list.addAll(response.body().getResult());
                    querySkuDetails();

                }
            }

            @Override
            public void onFailure(Call<BaseBean<List<PriceBean>>> call, Throwable t) {
                hideLoadingDialog();
                showToast("请求失败");
            }
        });
    }

    void init() {

        // Pending purchases are enabled at build time, and every purchase update goes to
        // mPurchasesUpdatedListener.
        mBillingClient = BillingClient.newBuilder(this).setListener(mPurchasesUpdatedListener).enablePendingPurchases().build();
        if (!mBillingClient.isReady()) {
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingServiceDisconnected() {

                }

                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    // A null result counts as a failure; only OK loads prices and consumes earlier
                    // purchases.
                    if (result != null && result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        requestLevel("CN");
                        queryHistory();
                    }
                }
            });
        }
    }

    /**
     * Receives the outcome of launchBillingFlow.
     */
    private PurchasesUpdatedListener mPurchasesUpdatedListener = new PurchasesUpdatedListener() {
        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            Log.e("TAG", billingResult.getDebugMessage());

            // Each purchase in an OK update is consumed with type 1, so it is reported to the
            // server after consumption. An already-owned error with no purchase list instead
            // consumes the owned items quietly, so the product can be bought again.
            if (list != null && list.size() > 0) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    for (Purchase purchase : list) {
                        consume(purchase.getPurchaseToken(), 1);
                    }
                }
            } else if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                queryHistory();
            }

        }
    };
    /**
     * Order number from the last getCreateOrderID; it is read when a consumed purchase is
     * reported.
     */
    private String mOrderID;

    private void querySkuDetails() {
        // Does nothing while the client is not connected.
        if (this.mBillingClient.isReady()) {
            List<String> skuList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                skuList.add(list.get(i).getProductId());

            }

            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            // Queried as one-time INAPP products, the same type queryHistory looks up and consume
            // releases.
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
            mBillingClient.querySkuDetailsAsync(params.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(final BillingResult billingResult,
                                                         final List<SkuDetails> skuDetailsList) {
                            // The billing library answers on its own thread; the list and the
                            // grid change on the main thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Process the result.
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                                        // The store's list replaces the server's, and rows are
                                        // rebuilt in the store's order with the first one
                                        // selected.
                                        skuGoodsList = skuDetailsList;
                                        list.clear();
                                        for (int i = 0; i < skuDetailsList.size(); i++) {
                                            PriceBean priceBean = new PriceBean();
                                            if (i == 0) {
                                                priceBean.setSelect(true);
                                            } else {
                                                priceBean.setSelect(false);
                                            }
                                            String title = skuDetailsList.get(i).getTitle();
                                            // Keeps the first two space-separated words of the
                                            // store title; for example, "Gold Month (App)" becomes
                                            // "Gold Month".
                                            priceBean.setLevelName(title.split(" ")[0] + " " + title.split(" ")[1]);
                                            priceBean.setPrice(skuDetailsList.get(i).getPrice());
                                            list.add(priceBean);
                                        }
                                        adapter.notifyDataSetChanged();

                                    }
                                }
                            });
                        }
                    });
        }
    }


    /**
     * Starts a purchase by requesting an order number; the request reads the skuDetails field set
     * in onViewClicked.
     */
    private void recharge(SkuDetails skuDetails) {
        getCreateOrderID();
    }

    private void queryHistory() {
        // queryPurchases returns its result directly rather than through a callback. Each owned
        // item is consumed with type 0, so nothing is sent to the server.
        List<Purchase> purchasesList = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
        for (int i = 0; i < purchasesList.size(); i++) {
            Purchase purchase = purchasesList.get(i);
            consume(purchase.getPurchaseToken(), 0);
        }
    }

    /**
     * type 1 marks a fresh purchase to report; any other value only consumes. Consuming lets the
     * same INAPP product be bought again.
     */
    private void consume(final String purchaseToken, final int type) {
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String consumedToken) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // The upload happens only after a successful consume, using whatever order
                    // number mOrderID holds at that moment.
                    if (type == 1)
                        uploadToServer(purchaseToken,mOrderID);
                }
            }
        };
        mBillingClient.consumeAsync(consumeParams, listener);
    }

    /**
     * The order must exist on the server before the store flow starts, so launchBillingFlow is
     * called only from the accepted response.
     */
    private void getCreateOrderID() {
        showLoadingDialog();
        Api api = ApiServiceManager.createRetrofit().create(Api.class);
        Map<Object, Object> map = new HashMap<>();
        map.put("price", skuDetails.getPrice());
        map.put("pricecurrencyCode", skuDetails.getPriceCurrencyCode());
        map.put("productId", skuDetails.getSku());

        api.setCreatOrder(Constant.baseToken, DeviceId.id(this), map).enqueue(new Callback<BaseBean<OrderBean>>() {
            @Override
            public void onResponse(Call<BaseBean<OrderBean>> call, Response<BaseBean<OrderBean>> response) {
                hideLoadingDialog();
                if (NetUtils.checkRequest(MN1100MemberAcitivity.this, response)) {
                    // Stored before the flow launches, because the purchase result arrives later
                    // through the listener, which reads it from this field.
                    mOrderID = response.body().getResult().getOrderNo();
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(skuDetails).build();
                    mBillingClient.launchBillingFlow(MN1100MemberAcitivity.this, billingFlowParams);
                }
            }

            @Override
            public void onFailure(Call<BaseBean<OrderBean>> call, Throwable t) {
                hideLoadingDialog();
            }
        });
    }

    /**
     * Reports a consumed purchase. The price fields come from the skuDetails field, so they
     * describe the item chosen at the last buy tap.
     */
    private void uploadToServer(String token, final String orderID) {
        showLoadingDialog();
        Api api = ApiServiceManager.createRetrofit().create(Api.class);
        Map<Object, Object> map = new HashMap<>();
        map.put("orderNo", orderID);
        // The package name is sent as a fixed string, not read from the context.
        map.put("packageName", "com.sollelix.bt.sollelix");
        map.put("price", skuDetails.getPrice());
        map.put("pricecurrencyCode", skuDetails.getPriceCurrencyCode());
        map.put("productId", skuDetails.getSku());
        map.put("purchaseToken", token);

        api.setCallBack(Constant.baseToken, DeviceId.id(this), map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoadingDialog();
                // The response only passes through checkRequest; nothing else is done with it
                // here.
                NetUtils.checkRequest(MN1100MemberAcitivity.this, response);
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                hideLoadingDialog();
            }
        });
    }
 }
