/*
 * Shows the signed-in user's profile, read from the shared static Constant.baseUserBean, and sends
 * taps on its rows to other screens. onCreateView inflates and binds the layout once, and onResume
 * calls initUser each time the fragment resumes, so changes made in screens opened from here show
 * on return. initUser chooses by sex: "MALE" sees the membership row as open or renew, and any
 * other value sees the certification row. An uncertified "FEMALE" user also gets a modal prompt.
 * onViewClicked handles the seven views that the generated binding class wires to it.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.fragment.BaseFragment;
import com.sollelix.bt.sollelix.common.utils.AppUtils;
import com.sollelix.bt.sollelix.common.view.CircleImageView;

public class MN1000MineFragment extends BaseFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears
     * every bound view field and click listener.
     */
    Unbinder unbinder;
    /** The certification prompt last shown, so a resume does not stack another on it. */
    private MaterialDialog authDialog;
    @BindView(R.id.img_peple)
    CircleImageView imgPeple;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_worker)
    TextView tvWorker;
    @BindView(R.id.tv_h)
    TextView tvH;
    @BindView(R.id.tv_w)
    TextView tvW;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.tv_own)
    TextView tvOwn;
    @BindView(R.id.tv_ship)
    TextView tvShip;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.ll_certification)
    LinearLayout llCertification;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;
    @BindView(R.id.ll_set)
    LinearLayout llSet;
    @BindView(R.id.ll_likeme)
    LinearLayout llLikeme;
    @BindView(R.id.ll_ilike)
    LinearLayout llIlike;
    @BindView(R.id.tv_ilike)
    TextView tvIlike;
    @BindView(R.id.li_keme)
    TextView tvLikeme;
    @BindView(R.id.tv_certified)
    TextView tvCertified;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating, binding and init run only while fragmentView is null, so a later onCreateView
        // returns the same view without binding it a second time.
        if (fragmentView == null) {
            setFragmentView(R.layout.mn1000_mine_fragment, inflater, container);
            unbinder = ButterKnife.bind(this, fragmentView);
            initView();
            initDate();
        }
        return fragmentView;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initDate() {
        super.initDate();
    }

    /**
     * Needs the views bound first, which holds because onResume comes after onCreateView. It does
     * nothing while Constant.baseUserBean is null, and it reads every value from that shared bean
     * rather than from arguments.
     */
    public void initUser() {
        if (Constant.baseUserBean != null) {
            tvName.setText(Constant.baseUserBean.getNickName());
            tvLocation.setText(Constant.baseUserBean.getRegion().getAreaNameCn());
            // Only the exact value "MALE" takes this branch; every other value, including
            // "FEMALE", falls to the else branch, while the prompt below needs exactly "FEMALE".
            if (Constant.baseUserBean.getSex().equals("MALE")) {
                tvSex.setText(getString(R.string.male));
                llCertification.setVisibility(View.GONE);
                // "N" shows the open label. Any other value shows the renew label and appends the
                // expiry time, formatted as yyyy-MM-dd, to the vip_until text on tvShip.
                if (Constant.baseUserBean.getIsVip().equals("N")) {
                    tvOpen.setText(getString(R.string.open));
                } else {
                    tvOpen.setText(getString(R.string.Renew));
                    tvShip.setText(getString(R.string.vip_until) + AppUtils.getStringToDate(Constant.baseUserBean.getExpireTime(), "yyyy-MM-dd"));
                }

            } else {
                tvSex.setText(getString(R.string.female));
                llVip.setVisibility(View.GONE);
                llCertification.setVisibility(View.VISIBLE);
                // tvCertified is shown only for "Y"; this method never sets it back to hidden.
                if (Constant.baseUserBean.getIsAuth().equals("Y")) {
                    tvCertified.setVisibility(View.VISIBLE);
                }
            }
            // Appending "" turns the value into a String, so setText gets text rather than an int
            // that it would read as a resource id.
            tvAge.setText(Constant.baseUserBean.getAge() + "");
            tvWorker.setText(Constant.baseUserBean.getOccupation());
            tvH.setText(Constant.baseUserBean.getHeight() + "cm");
            tvW.setText(Constant.baseUserBean.getWeight() + "kg");
            tvOwn.setText(Constant.baseUserBean.getIntroduction());
            tvIlike.setText(Constant.baseUserBean.getIlikeCount() + "");
            tvLikeme.setText(Constant.baseUserBean.getLikeMeCount() + "");

            // With no header picture, imgPeple keeps whatever image it already holds.
            if (Constant.baseUserBean.getHeaderPicture() != null) {
                Glide.with(this).load(Constant.baseUserBean.getHeaderPicture().getFileUrl()).into(imgPeple);
            }
            // Prompt uncertified female users to get certified, once while the prompt is up
            if (Constant.baseUserBean.getIsAuth().equals("N") && Constant.baseUserBean.getSex().equals("FEMALE")
                    && (authDialog == null || !authDialog.isShowing())) {
                // Kept in authDialog so the isShowing check stops a second prompt on the next
                // resume. cancelable(false) means only the two buttons close it.
                authDialog = new MaterialDialog.Builder(getContext())
                        .title(getString(R.string.Charming_girl_certification))
                        .content(getString(R.string.certified_des))
                        .negativeText(getString(R.string.cancel))
                        .negativeColorRes(R.color.text_color)
                        .positiveText(getString(R.string.ok))
                        .positiveColorRes(R.color.login_button)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                // The positive button dismisses the prompt first and then opens
                                // the certification screen.
                                startActivity(MN1100CertificationGirlActivity.class);
                            }
                        })
                        .cancelable(false)
                        .show();
            }
        }
    }

    /**
     * Only delegates, so showing the fragment again through hide/show does not refresh the
     * profile; that refresh happens only in onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
    }




    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the bean on every resume makes changes from the edit, member or certification
        // screens appear when the user comes back.
        initUser();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Left empty; data is shown from onResume through initUser instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * These seven ids are exactly the views that MN1000MineFragment_ViewBinding gives debounced
     * listeners forwarding here.
     */
    @OnClick({R.id.img_edit, R.id.tv_open, R.id.ll_certification, R.id.ll_feedback, R.id.ll_set, R.id.ll_likeme, R.id.ll_ilike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_edit:
                startActivity(MN1100EditMineInfoActivity.class);
                break;
            case R.id.tv_open:
                startActivity(MN1100MemberAcitivity.class);
                break;
            case R.id.ll_certification:
                // Only "N" opens certification; any other value, such as "Y", shows a toast
                // instead.
                if (Constant.baseUserBean.getIsAuth().equals("N")) {
                    startActivity(MN1100CertificationGirlActivity.class);
                }else {
                    showToast("您已认证成功，无需再次认证");
                }
                break;
            case R.id.ll_feedback:
                startActivity(MN1100SuggestActicity.class);
                break;
            case R.id.ll_set:
                startActivity(MN1100SetUpActivity.class);
                break;
            case R.id.ll_likeme:
                // Both like rows open the same activity, and only the string extra differs, which
                // sets which list it shows.
                startActivity(MN1100LikeActivity.class,"喜欢我的");
                break;
            case R.id.ll_ilike:
                startActivity(MN1100LikeActivity.class,"我喜欢的");
                break;
        }
    }
}
