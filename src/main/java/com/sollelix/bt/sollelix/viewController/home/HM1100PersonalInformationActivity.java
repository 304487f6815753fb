/*
 * Shows another user's profile from a UserBean shared with HM1000HomeFragment and lets the viewer
 * like, dislike or unlock that user's contact details. initDate reads the target user id from the
 * intent and calls initUser, which fills the views and album, then initLike, which paints the two
 * reaction buttons from the bean's flags. Taps arrive through onViewClicked and go to
 * requestSetLike or the unlock path. Their Retrofit callbacks update the shared bean and
 * Constant.baseUserBean, save the user info and repaint. The unlock response fills the app, phone
 * and wx fields, which showInfo and its copy buttons read.
 */
package com.sollelix.bt.sollelix.viewController.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.api.Api;
import com.sollelix.bt.sollelix.bean.BaseBean;
import com.sollelix.bt.sollelix.bean.ContactBean;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.common.utils.ApiServiceManager;
import com.sollelix.bt.sollelix.common.utils.AppUtils;
import com.sollelix.bt.sollelix.common.utils.CommonUtils;
import com.sollelix.bt.sollelix.common.utils.DeviceId;
import com.sollelix.bt.sollelix.common.utils.NetUtils;
import com.sollelix.bt.sollelix.common.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HM1100PersonalInformationActivity extends BaseActivity {

    /**
     * View fields filled by HM1100PersonalInformationActivity_ViewBinding; they are null before
     * binding and after unbind, so no method below may run outside that window.
     */
    ImageView imgBack;
    LinearLayout llDislike;
    LinearLayout llLike;
    CircleImageView imgPeple;
    TextView tvLocation;
    TextView tvSex;
    TextView tvAge;
    TextView tvWorker;
    TextView tvH;
    TextView tvW;
    TextView tvName;
    TextView tvOwn;
    TextView tvWechat;
    LinearLayout llWechat;
    TextView tvPhone;
    LinearLayout llPhone;
    TextView tvApp;
    LinearLayout llApp;
    TextView tvLook;
    LinearLayout llAlbum;
    ImageView imgDislike;
    TextView tvDislike;
    ImageView imgLike;
    TextView tvLike;
    TextView area;
    TextView location;
    TextView venue_type;
    TextView my_language;
    TextView home_town;

    /**
     * Holds the same object HM1100HomeFragment.bean referred to when this activity was
     * constructed, so every flag set here also changes the object seen through that reference.
     */
    private UserBean bean = HM1000HomeFragment.bean;

    /**
     * Server id of the profile being viewed, sent as beOpUserId by both requests.
     */
    private int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(activity) looks up the matching _ViewBinding class and wires fields and
        // click listeners against the window's content.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.hm1100_personal_information_activity;
    }

    @Override
    public void initView() {
        // Binds again, so the fields and listeners point at whatever content view is current when
        // BaseActivity calls initView.
        ButterKnife.bind(this);
    }

    @Override
    public void initDate() {
        // Integer.parseInt throws NumberFormatException when the intent string is null or not a
        // decimal integer, so the caller must pass the id as digits.
        userId = Integer.parseInt(getIntentData());
        initUser(bean);
    }

    /**
     * Needs non-null region, sex and unlock flag on the bean, since each is dereferenced or
     * compared with equals directly.
     */
    public void initUser(UserBean bean) {
        tvName.setText(bean.getNickName());
        tvLocation.setText(bean.getRegion().getAreaNameCn());
        // Only the exact string "MALE" shows the male label; any other value shows female.
        if (bean.getSex().equals("MALE")) {
            tvSex.setText(getString(R.string.male));
        } else {
            tvSex.setText(getString(R.string.female));
        }
        tvAge.setText(bean.getAge() + "");
        tvWorker.setText(bean.getOccupation());
        tvH.setText(bean.getHeight() + "cm");
        tvW.setText(bean.getWeight() + "kg");
        tvOwn.setText(bean.getIntroduction());

        area.setText(bean.getAreaInfo());
        location.setText(bean.getLocation());
        venue_type.setText(bean.getVenueType());
        my_language.setText(bean.getLanguage());
        home_town.setText(bean.getHomeInfo());
        if (bean.getHeaderPicture() != null)
            Glide.with(this).load(bean.getHeaderPicture().getFileUrl()).into(imgPeple);
        // Builds one 90 by 132 dp thumbnail per album picture, each with a 15 dp right margin,
        // converted to pixels for this screen.
        if (bean.getAlbumPictures() != null && bean.getAlbumPictures().size() > 0) {
            for (int i = 0; i < bean.getAlbumPictures().size(); i++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(HM1100PersonalInformationActivity.this, 90), AppUtils.dpToPx(HM1100PersonalInformationActivity.this, 132));
                layoutParams.setMargins(0, 0, AppUtils.dpToPx(HM1100PersonalInformationActivity.this, 15), 0);
                imageView.setLayoutParams(layoutParams);
                Glide.with(this).load(bean.getAlbumPictures().get(i).getFileUrl()).into(imageView);
                // The click listener is an anonymous class, so it needs an effectively final copy
                // of the loop index.
                int finalI = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The full-size image URL travels to HM1100ImageActivity through the
                        // static Constant.IMAGE, so it must be set before the activity starts.
                        Constant.IMAGE = bean.getAlbumPictures().get(finalI).getFileUrl();
                        startActivity(HM1100ImageActivity.class);
                    }
                });
                // Inserting at index 0 reverses the order: pictures A, B, C end up laid out as C,
                // B, A, ahead of any children llAlbum already had.
                llAlbum.addView(imageView, 0);
            }
        }
        // isNotEmpty is false for both null and "", so a missing contact hides its whole row.
        if (StringUtils.isNotEmpty(bean.getContactTelephone())) {
            tvPhone.setText(bean.getContactTelephone());
            llPhone.setVisibility(View.VISIBLE);
        } else {
            llPhone.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(bean.getContactWeChat())) {
            tvWechat.setText(bean.getContactWeChat());
            llWechat.setVisibility(View.VISIBLE);
        } else {
            llWechat.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(bean.getContactWhatApp())) {
            tvApp.setText(bean.getContactWhatApp());
            llApp.setVisibility(View.VISIBLE);
        } else {
            llApp.setVisibility(View.GONE);
        }
        // "N" means the contact details are still locked; any other value shows the look label.
        if (bean.getIsUnLock().equals("N")) {
            tvLook.setText(getString(R.string.unlock));
        } else {
            tvLook.setText(getString(R.string.look));
        }
        initLike();
    }

    /**
     * For each flag, "N" gives the unselected style and any other value the filled style with
     * white text, so it can be called again after any flag change.
     */
    public void initLike() {
        if (bean.getIsLike().equals("N")) {
            llLike.setBackgroundResource(R.drawable.like_bg_shape);
            tvLike.setTextColor(getResources().getColor(R.color.dislike));
            imgLike.setBackgroundResource(R.drawable.ic_like_n);
        } else {
            llLike.setBackgroundResource(R.drawable.like_line_bg_shape);
            tvLike.setTextColor(getResources().getColor(R.color.white));
            imgLike.setBackgroundResource(R.drawable.ic_like_s);
        }
        if (bean.getIsUnLike().equals("N")) {
            llDislike.setBackgroundResource(R.drawable.dislike_bg_shape);
            tvDislike.setTextColor(getResources().getColor(R.color.like));
            imgDislike.setBackgroundResource(R.drawable.ic_dislike_n);
        } else {
            llDislike.setBackgroundResource(R.drawable.dislike_line_bg_shape);
            tvDislike.setTextColor(getResources().getColor(R.color.white));
            imgDislike.setBackgroundResource(R.drawable.ic_dislike);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_dislike:
                requestSetLike(userId, "UNLIKE");
                break;
            case R.id.ll_like:
                requestSetLike(userId, "LIKE");
                break;
            // While locked, only a male viewer gets the VIP dialog; others get a toast. Once
            // unlocked, the same tap requests the contacts again to show them.
            case R.id.tv_look:
                if (bean.getIsUnLock().equals("N")) {
                    if (Constant.baseUserBean.getSex().equals("MALE")) {
                        showVipPop();
                    } else {
                        showToast(getString(R.string.look_people_info));
                    }
                } else {
                    requestUnLock(userId);
                }
                break;
        }
    }


    void showVipPop() {

        // The dialog cannot be cancelled by tapping outside it or pressing back; only its buttons
        // close it.
        new MaterialDialog.Builder(this)
                .content(getString(R.string.free_vip))
                .positiveText(getString(R.string.ok))
                .negativeText(getString(R.string.cancel))
                .negativeColorRes(R.color.content)
                .positiveColorRes(R.color.title)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // A viewer whose VIP flag is "N" only gets a toast; anyone else triggers
                        // the unlock request.
                        if (Constant.baseUserBean.getIsVip().equals("N")) {
                            showToast(getString(R.string.please_open_membership));
                        } else {
                            requestUnLock(userId);
                            dialog.dismiss();
                        }
                    }
                }).cancelable(false).show();
    }

    /**
     * Contact values from the last unlock response, read by showInfo and its copy buttons; null
     * until that response arrives.
     */
    private String app;
    private String phone;
    private String wx;

    /**
     * Shows a dialog with the unlocked contacts, each row with a copy button that copies the value
     * and closes the dialog.
     */
    void showInfo() {
        View view = getLayoutInflater().inflate(R.layout.mn1100_user_pop, null);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.customView(view, false);
        final MaterialDialog dialog = builder.show();

        TextView tvPhone = view.findViewById(R.id.tv_phone);
        TextView tvApp = view.findViewById(R.id.tv_app);
        TextView tvWechat = view.findViewById(R.id.tv_wx);
        TextView tvPhoneCopy = view.findViewById(R.id.tv_phone_copy);
        TextView tvAppCopy = view.findViewById(R.id.tv_app_copy);
        TextView tvWechatCopy = view.findViewById(R.id.tv_wx_copy);
        RelativeLayout rlPhone = view.findViewById(R.id.rl_phone);
        RelativeLayout rlApp = view.findViewById(R.id.rl_app);
        RelativeLayout rlWechat = view.findViewById(R.id.rl_wx);
        // Whether each row is visible comes from the profile bean, while the text shown and copied
        // comes from the unlock response fields.
        if (StringUtils.isNotEmpty(bean.getContactTelephone())) {
            tvPhone.setText(phone);
            rlPhone.setVisibility(View.VISIBLE);
        } else {
            rlPhone.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(bean.getContactWeChat())) {
            tvWechat.setText(wx);
            rlWechat.setVisibility(View.VISIBLE);
        } else {
            rlWechat.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(bean.getContactWhatApp())) {
            tvApp.setText(app);
            rlApp.setVisibility(View.VISIBLE);
        } else {
            rlApp.setVisibility(View.GONE);
        }
        tvPhoneCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyContentToClipboard(phone);
                dialog.dismiss();
            }
        });
        tvAppCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyContentToClipboard(app);
                dialog.dismiss();
            }
        });
        tvWechatCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyContentToClipboard(wx);
                dialog.dismiss();
            }
        });
    }

    /**
     * Puts the text on the system clipboard as plain text and shows a confirmation toast.
     */
    public void copyContentToClipboard(String text) {
        ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("Label", text);
        myClipboard.setPrimaryClip(myClip);
        showToast("复制成功");
    }

    // 喜欢与不喜欢
    public void requestSetLike(int beOpUserId, String like) {
        // Sends the LIKE or UNLIKE operation for beOpUserId with the session token and device id;
        // the loading dialog stays up until either callback hides it.
        showLoadingDialog();
        Api api = ApiServiceManager.createRetrofit().create(Api.class);
        Map<Object, Object> map = new HashMap<>();
        map.put("beOpUserId", beOpUserId);
        map.put("operating", like);
        // enqueue runs the call off the main thread, and Retrofit on Android delivers both
        // callbacks on the main thread, so they may touch views.
        api.setLike(Constant.baseToken, DeviceId.id(this), map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoadingDialog();
                // Local state changes only when checkRequest accepts the response; otherwise the
                // flags and count stay as they were.
                if (NetUtils.checkRequest(HM1100PersonalInformationActivity.this, response)) {
                    // Tapping the same button again acts as a toggle. Setting one flag to "Y"
                    // clears the other. Only a like set or cleared changes the stored I-like count.
                    // That count is kept at zero or above and saved after every such change,
                    // including a dislike that clears a like.
                    if (like.equals("LIKE")) {
                        if (bean.getIsLike().equals("N")) {
                            bean.setIsLike("Y");
                            bean.setIsUnLike("N");
                            Constant.baseUserBean.setIlikeCount(Constant.baseUserBean.getIlikeCount() + 1);
                            CommonUtils.saveUserInfo(HM1100PersonalInformationActivity.this, Constant.baseUserBean);
                        } else {
                            bean.setIsLike("N");
                            if (Constant.baseUserBean.getIlikeCount() > 0)
                                Constant.baseUserBean.setIlikeCount(Constant.baseUserBean.getIlikeCount() - 1);
                            CommonUtils.saveUserInfo(HM1100PersonalInformationActivity.this, Constant.baseUserBean);
                        }
                    } else {
                        if (bean.getIsUnLike().equals("N")) {
                            bean.setIsUnLike("Y");
                            // Example: like flag "Y", dislike "N", count 3; tapping dislike sets
                            // dislike "Y", drops the count to 2, saves it, then clears the like
                            // flag.
                            if (bean.getIsLike().equals("Y") && Constant.baseUserBean.getIlikeCount() > 0) {
                                Constant.baseUserBean.setIlikeCount(Constant.baseUserBean.getIlikeCount() - 1);
                                CommonUtils.saveUserInfo(HM1100PersonalInformationActivity.this, Constant.baseUserBean);
                            }
                            bean.setIsLike("N");
                        } else {
                            bean.setIsUnLike("N");
                        }
                    }
                    // Repaints both buttons from the updated flags before the success toast.
                    initLike();
                    showToast("设置成功");
                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A failed call only hides the loading dialog and changes no state.
                hideLoadingDialog();
            }
        });
    }

    // 解锁
    public void requestUnLock(int beOpUserId) {
        // Asks the server to unlock beOpUserId's contacts with the session token and device id.
        showLoadingDialog();
        Api api = ApiServiceManager.createRetrofit().create(Api.class);
        Map<Object, Object> map = new HashMap<>();
        map.put("beOpUserId", beOpUserId);
        api.unLock(Constant.baseToken, DeviceId.id(this), map).enqueue(new Callback<BaseBean<ContactBean>>() {
            @Override
            public void onResponse(Call<BaseBean<ContactBean>> call, Response<BaseBean<ContactBean>> response) {
                hideLoadingDialog();
                if (NetUtils.checkRequest(HM1100PersonalInformationActivity.this, response)) {
                    // The contacts are stored in fields before showInfo runs, because that dialog
                    // and its copy listeners read them from there.
                    app = response.body().getResult().getContactWhatApp();
                    phone = response.body().getResult().getContactTelephone();
                    wx = response.body().getResult().getContactWeChat();
                    showInfo();
                    tvLook.setText(getString(R.string.look));
                    // Marking the bean unlocked sends later taps on the look button straight to
                    // this request, skipping the VIP check.
                    bean.setIsUnLock("Y");
                }
            }

            @Override
            public void onFailure(Call<BaseBean<ContactBean>> call, Throwable t) {
                hideLoadingDialog();
            }
        });
    }

}
