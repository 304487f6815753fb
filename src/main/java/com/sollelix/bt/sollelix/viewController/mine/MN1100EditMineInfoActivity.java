/*
 * Edits the signed-in user's profile. It fills a form from the shared Constant.baseUserBean, loads
 * contact area codes into a spinner, and takes the birthday from a date picker and the city from a
 * separate address screen. Header and album pictures are uploaded as soon as the picker returns,
 * and the saved results are written into both the stored user info and the shared bean. Saving
 * checks the form, copies it into Constant.baseUserBean and sends the whole bean to the server. On
 * success it stores the returned user and closes.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.api.Api;
import com.sollelix.bt.sollelix.bean.BaseBean;
import com.sollelix.bt.sollelix.bean.UserBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.common.utils.ApiServiceManager;
import com.sollelix.bt.sollelix.common.utils.AppUtils;
import com.sollelix.bt.sollelix.common.utils.CommonUtils;
import com.sollelix.bt.sollelix.common.utils.DeviceId;
import com.sollelix.bt.sollelix.common.utils.NetUtils;
import com.sollelix.bt.sollelix.common.view.CircleImageView;
import com.sollelix.bt.sollelix.viewController.main.SelectAddressActivity;
import com.wildma.pictureselector.FileUtils;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.angmarch.views.NiceSpinner;
import org.apache.commons.lang.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MN1100EditMineInfoActivity extends BaseActivity {


    @BindView(R.id.img_peple)
    CircleImageView imgPeple;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_job)
    EditText etJob;
    @BindView(R.id.et_h)
    EditText etH;
    @BindView(R.id.et_w)
    EditText etW;
    @BindView(R.id.et_own)
    EditText etOwn;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_app)
    EditText etApp;
    @BindView(R.id.et_weixin)
    EditText etWeixin;
    @BindView(R.id.spinner)
    NiceSpinner spinner;
    /**
     * Built once in initView and shown from the birthday field; it only writes the picked date
     * into tvBirthday as yyyy-MM-dd.
     */
    private TimePickerView pvTime;
    /**
     * Contact area code sent on save; it stays "86" unless the spinner callback or requestAreaCode
     * sets it, for example when the saved code is not in the server list.
     */
    private String areaCode = "86";
    /**
     * Filled only by the area code response, so the spinner listener and the save path rely on
     * that request having succeeded.
     */
    private List<String> spinnerData;
    /**
     * Index of the entry the spinner currently shows; the item listener shifts tapped positions
     * past it, and requestAreaCode seeds it with the saved code's index.
     */
    private int first = 0;//控制变量
    @BindView(R.id.img_add)
    ImageView imgAdd;
    @BindView(R.id.ll_album)
    LinearLayout llAlbum;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Request codes passed to PictureSelector; onActivityResult uses them to decide whether a
     * returned picture goes to upLoadHeader or upLoadAlbum.
     */
    private int HEADER_CODE = 10001;
    private int ALBUM_CODE = 10002;
    /**
     * HEADER and ALBUM are true while the profile has a header and album pictures, stored or
     * uploaded in this screen; FEMALE users cannot save without both.
     */
    private boolean HEADER = false;//用于判断必须存在，不然无法完成
    private boolean ALBUM = false;


    /**
     * Pictures picked but not yet uploaded; each upload sends every entry and clears the list when
     * it answers, so it normally holds just the latest pick.
     */
    List<PictureBean> imageList;

    @Override
    public int getLayout() {
        return R.layout.mn1100_edit_mineinfo_acticity;
    }


    @Override
    public void initView() {
        setTitle(getString(R.string.per_info));
        // The title back arrow is offered only when Constant.isEditInfo is false; onKeyDown also
        // swallows the hardware back key, so with the flag set, saving is the way out.
        if (!Constant.isEditInfo) {
            setBackVisibily();
        }
        setRightName(getString(R.string.save));
        ButterKnife.bind(this);
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tvBirthday.setText(AppUtils.getDateToString(date, "yyyy-MM-dd"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//分别是年，月，日，时，分，秒
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.ok))//确认按钮文字
                .setOutSideCancelable(false)//点击屏幕,点在控件外部范围时,是否取消显示
                .isCenterLabel(false)
                .build();


        //地区码选择器

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position is read against a list that leaves out the entry at first,
                // so positions at or past it move up one. With first = 2, tapping 2 picks index 3
                // and tapping 1 picks index 1; first then records the picked index for the next
                // tap.
                if (position >= first) {//设置初始值不能修改spinner的数值，只能通过点选更改
                    position++;
                }
                first = position;
                areaCode = spinnerData.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    @Override
    public void initDate() {
        // Created before any picture can come back, since onActivityResult adds to it straight
        // away.
        imageList = new ArrayList<>();
        requestAreaCode();
        // A profile without a nickname is treated as new, so the form stays empty and only the
        // area code list is loaded.
        if (Constant.baseUserBean.getNickName() != null && StringUtils.isNotEmpty(Constant.baseUserBean.getNickName()))
            initUser();
    }

    public void initUser() {
        etName.setText(Constant.baseUserBean.getNickName());
        tvBirthday.setText(AppUtils.getStringToDate(Constant.baseUserBean.getBirthday(), "yyyy-MM-dd"));
        tvCity.setText(Constant.baseUserBean.getRegion().getAreaNameCn());
        etJob.setText(Constant.baseUserBean.getOccupation());
        // Height and weight are numbers in the bean, so they are turned into text for the fields.
        etH.setText(Constant.baseUserBean.getHeight() + "");
        etW.setText(Constant.baseUserBean.getWeight() + "");
        etOwn.setText(Constant.baseUserBean.getIntroduction());
        etPhone.setText(Constant.baseUserBean.getContactTelephone());
        etApp.setText(Constant.baseUserBean.getContactWhatApp());
        etWeixin.setText(Constant.baseUserBean.getContactWeChat());
        // The area ids are seeded from the stored profile so a save without picking a new address
        // sends the same ids back.
        Constant.COUNTRY = Constant.baseUserBean.getCountry().getAreaId();
        Constant.PROVINCE = Constant.baseUserBean.getProvince().getAreaId();
        Constant.CITY = Constant.baseUserBean.getRegion().getAreaId();
        if (Constant.baseUserBean.getHeaderPicture() != null)
            Glide.with(this).load(Constant.baseUserBean.getHeaderPicture().getFileUrl()).into(imgPeple);
        // HEADER follows whether the stored profile already has a header picture, so a saved
        // header counts for the FEMALE check without uploading again.
        HEADER = Constant.baseUserBean.getHeaderPicture() != null;
        if (Constant.baseUserBean.getAlbumPictures() != null && Constant.baseUserBean.getAlbumPictures().size() > 0) {
            ALBUM = true;
            for (int i = 0; i < Constant.baseUserBean.getAlbumPictures().size(); i++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(this, 90), AppUtils.dpToPx(this, 132));
                layoutParams.setMargins(0, 0, AppUtils.dpToPx(this, 15), 0);
                imageView.setLayoutParams(layoutParams);
                Glide.with(this).load(Constant.baseUserBean.getAlbumPictures().get(i).getFileUrl()).into(imageView);
                // Each picture is inserted at index 0, ahead of the earlier ones and of the add
                // button, so the last stored picture ends up first in the row.
                llAlbum.addView(imageView, 0);
            }
            // Three is the album size at which the add button is hidden; with fewer it stays
            // visible.
            if (Constant.baseUserBean.getAlbumPictures().size() == 3) {
                imgAdd.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_birthday, R.id.tv_city, R.id.img_peple, R.id.tv_clean, R.id.img_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_birthday:
                pvTime.show();
                break;
            case R.id.tv_city:
                // The address screen is started without asking for a result; the chosen city is
                // read back from Constant.CITY_NAME in onRestart.
                startActivity(SelectAddressActivity.class);
                break;
            case R.id.img_peple:
                // The header is cropped square (200 by 200, ratio 1:1); the album call below uses
                // 540 by 792 with ratio 270:396, the same proportion halved.
                PictureSelector.create(this, HEADER_CODE).selectPicture(true, 200, 200, 1, 1);
                break;
            case R.id.tv_clean: {
                cleanAlbum();
                break;
            }
            case R.id.img_add: {
                PictureSelector.create(this, ALBUM_CODE).selectPicture(true, 540, 792, 270, 396);
                break;
            }
            default:
        }
    }

    public void requestAreaCode() {
        // The loading dialog is hidden on both success and failure; NetUtils.checkRequest decides
        // whether the body is used.
        showLoadingDialog();
        ApiServiceManager.createRetrofit()
                .create(Api.class)
                .getAreaCode()
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        hideLoadingDialog();
                        if (NetUtils.checkRequest(MN1100EditMineInfoActivity.this, response)) {

                            // The result is used as a plain list of code strings and also becomes
                            // the spinner's data source, so spinner positions index into
                            // spinnerData.
                            spinnerData = (List<String>) response.body().getResult();
                            spinner.attachDataSource(spinnerData);


                            if (StringUtils.isNotEmpty(Constant.baseUserBean.getContactAreaCode())) {
                                // The loop does not stop at the first match, so if a code is
                                // listed twice the last index wins. With no match, the spinner
                                // keeps its default entry and areaCode keeps its old value.
                                for (int i = 0; i < spinnerData.size(); i++) {
                                    if (spinnerData.get(i).equals(Constant.baseUserBean.getContactAreaCode())) {
                                        first = i;
                                        spinner.setSelectedIndex(i);
                                        areaCode = Constant.baseUserBean.getContactAreaCode();
                                    }
                                }
                            } else {
                                // With no saved code, the first listed code is both shown and
                                // used.
                                spinner.setSelectedIndex(0);
                                areaCode = spinnerData.get(0);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        hideLoadingDialog();
                    }
                });
    }


    public void update() {
        showLoadingDialog();
        // The body is the whole shared bean, already filled in by clickRightButton, so if the
        // request fails those edits remain in Constant.baseUserBean.
        ApiServiceManager.createRetrofit()
                .create(Api.class)
                .update(Constant.baseToken, DeviceId.id(this), Constant.baseUserBean)
                .enqueue(new Callback<BaseBean<UserBean>>() {
                    @Override
                    public void onResponse(Call<BaseBean<UserBean>> call, Response<BaseBean<UserBean>> response) {
                        hideLoadingDialog();
                        if (NetUtils.checkRequest(MN1100EditMineInfoActivity.this, response)) {
                            Log.e("data--", response.body().getResult().toString());
                            // The returned user is stored, then read back into
                            // Constant.baseUserBean, so the shared bean matches what was persisted
                            // before the screen closes.
                            CommonUtils.saveUserInfo(getApplicationContext(), response.body().getResult());
                            Constant.baseUserBean = CommonUtils.getUserInfo(getApplicationContext());
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean<UserBean>> call, Throwable t) {
                        hideLoadingDialog();
                        // getMessage can be null, and Log.e rejects a null message, so it is
                        // logged as text.
                        Log.e("data--", String.valueOf(t.getMessage()));
                        showToast("请求失败");
                    }
                });
    }

    public void upLoadHeader() {

        showLoadingDialog();
        Api api = ApiServiceManager.createRetrofit()
                .create(Api.class);
        List<MultipartBody.Part> parts = new ArrayList<>();

        // One part per pending picture, all under the form field "file"; the same code builds the
        // album upload.
        for (int i = 0; i < imageList.size(); i++) {
            File file = new File(imageList.get(i).getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        api.upLoadHeader(Constant.baseToken, DeviceId.id(this), parts)
                .enqueue(new Callback<BaseBean<List<UserBean.HeaderPictureBean>>>() {
                    @Override
                    public void onResponse(Call<BaseBean<List<UserBean.HeaderPictureBean>>> call, Response<BaseBean<List<UserBean.HeaderPictureBean>>> response) {
                        hideLoadingDialog();
                        if (NetUtils.checkRequest(MN1100EditMineInfoActivity.this, response)) {
                            UserBean.HeaderPictureBean headerPicture = new UserBean.HeaderPictureBean();
                            // The response can hold several files; only those tagged HEADER are
                            // kept and, if there are several, the last one wins.
                            for (int i = 0; i < response.body().getResult().size(); i++) {
                                if (response.body().getResult().get(i).getFileCategory().equals("HEADER")) {
                                    headerPicture = response.body().getResult().get(i);
                                }
                            }
                            // The stored copy is updated as well as the shared bean, so the new
                            // header is kept even if the user leaves without saving the form.
                            UserBean bean = CommonUtils.getUserInfo(MN1100EditMineInfoActivity.this);
                            bean.setHeaderPicture(headerPicture);
                            CommonUtils.saveUserInfo(MN1100EditMineInfoActivity.this, bean);
                            Constant.baseUserBean.setHeaderPicture(headerPicture);
                            showToast("头像保存成功");
                            // The picker's cached images are removed only after a successful
                            // upload; on failure they remain.
                            FileUtils.deleteAllCacheImage(MN1100EditMineInfoActivity.this);
                            HEADER = true;
                        }

                        // Cleared on every response, success or not, so a later pick does not
                        // resend this file.
                        imageList.clear();
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<UserBean.HeaderPictureBean>>> call, Throwable t) {
                        hideLoadingDialog();
                        Log.e("data--", String.valueOf(t.getMessage()));
                        showToast("请求失败");
                        imageList.clear();
                    }
                });
    }

    public void upLoadAlbum() {

        showLoadingDialog();
        Api api = ApiServiceManager.createRetrofit()
                .create(Api.class);
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            File file = new File(imageList.get(i).getPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            parts.add(part);
        }
        api.upLoadAlbum(Constant.baseToken, DeviceId.id(this), parts)
                .enqueue(new Callback<BaseBean<List<UserBean.AlbumPicturesBean>>>() {
                    @Override
                    public void onResponse(Call<BaseBean<List<UserBean.AlbumPicturesBean>>> call, Response<BaseBean<List<UserBean.AlbumPicturesBean>>> response) {
                        hideLoadingDialog();
                        if (NetUtils.checkRequest(MN1100EditMineInfoActivity.this, response)) {
                            // Only entries tagged ALBUM are kept, and this list replaces the
                            // stored album rather than being added to it.
                            List<UserBean.AlbumPicturesBean> albumPictures = new ArrayList<>();
                            for (int i = 0; i < response.body().getResult().size(); i++) {
                                if (response.body().getResult().get(i).getFileCategory().equals("ALBUM")) {
                                    albumPictures.add(response.body().getResult().get(i));
                                }
                            }
                            UserBean bean = CommonUtils.getUserInfo(MN1100EditMineInfoActivity.this);
                            bean.setAlbumPictures(albumPictures);
                            CommonUtils.saveUserInfo(MN1100EditMineInfoActivity.this, bean);
                            Constant.baseUserBean.setAlbumPictures(albumPictures);
                            showToast("相册保存成功");
                            FileUtils.deleteAllCacheImage(MN1100EditMineInfoActivity.this);
                            // The row is rebuilt from the new list the same way initUser builds
                            // it; with three pictures the add button is hidden again.
                            llAlbum.removeAllViews();
                            if (Constant.baseUserBean.getAlbumPictures().size() > 0) {
                                for (int i = 0; i < Constant.baseUserBean.getAlbumPictures().size(); i++) {
                                    ImageView imageView = new ImageView(MN1100EditMineInfoActivity.this);
                                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(AppUtils.dpToPx(MN1100EditMineInfoActivity.this, 90), AppUtils.dpToPx(MN1100EditMineInfoActivity.this, 132));
                                    layoutParams.setMargins(0, 0, AppUtils.dpToPx(MN1100EditMineInfoActivity.this, 15), 0);
                                    imageView.setLayoutParams(layoutParams);
                                    Glide.with(MN1100EditMineInfoActivity.this).load(Constant.baseUserBean.getAlbumPictures().get(i).getFileUrl()).into(imageView);
                                    llAlbum.addView(imageView, 0);
                                }
                                if (Constant.baseUserBean.getAlbumPictures().size() == 3) {
                                    imgAdd.setVisibility(View.GONE);
                                }
                            }
                            ALBUM = true;
                        }


                        imageList.clear();
                    }

                    @Override
                    public void onFailure(Call<BaseBean<List<UserBean.AlbumPicturesBean>>> call, Throwable t) {
                        hideLoadingDialog();
                        Log.e("data--", String.valueOf(t.getMessage()));
                        showToast("请求失败");
                        imageList.clear();
                    }
                });
    }


    public void cleanAlbum() {
        // With nothing to clear, the request is skipped and a toast is shown instead.
        if (Constant.baseUserBean.getAlbumPictures() == null || Constant.baseUserBean.getAlbumPictures().size() == 0) {
            showToast("您还没有相册");
            return;
        }
        showLoadingDialog();
        ApiServiceManager.createRetrofit()
                .create(Api.class)
                .cleanAlbum(Constant.baseToken, DeviceId.id(this), Constant.baseUserBean.getAlbumPictures())
                .enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        hideLoadingDialog();
                        if (NetUtils.checkRequest(MN1100EditMineInfoActivity.this, response)) {
                            // The list is cleared in place inside the shared bean; the copy stored
                            // through CommonUtils is not changed here and is replaced only on the
                            // next successful update.
                            Constant.baseUserBean.getAlbumPictures().clear();
                            llAlbum.removeAllViews();
                            // The add button comes back because the album is empty again, and
                            // ALBUM goes false so a FEMALE user must upload again before saving.
                            imgAdd.setVisibility(View.VISIBLE);
                            ALBUM = false;
                            showToast("清除成功");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {
                        hideLoadingDialog();
                        Log.e("data--", String.valueOf(t.getMessage()));
                        showToast("请求失败");
                    }
                });
    }

    @Override
    public void clickRightButton(View view) {

        // Checks run in order and the first failure shows its toast and stops the save; the
        // remaining checks apply only when the profile's sex is FEMALE.
        if (StringUtils.isEmpty(etName.getText().toString())) {
            showToast("请填写昵称");
            return;
        }
        if (StringUtils.isEmpty(tvBirthday.getText().toString())) {
            showToast("请选择生日");
            return;
        }
        if (StringUtils.isEmpty(tvCity.getText().toString())) {
            showToast("请选择城市");
            return;
        }
        if (Constant.baseUserBean.getSex().equals("FEMALE") && StringUtils.isEmpty(etPhone.getText().toString()) && StringUtils.isEmpty(etWeixin.getText().toString()) && StringUtils.isEmpty(etApp.getText().toString())) {
            showToast("请至少填写一种联系方式");
            return;
        }
        if (Constant.baseUserBean.getSex().equals("FEMALE") && !ALBUM) {
            showToast("请上传相册");
            return;
        }
        if (Constant.baseUserBean.getSex().equals("FEMALE") && !HEADER) {
            showToast("请上传头像");
            return;
        }
        // A FEMALE user must have at least one contact of five or more characters. For example
        // phone "1234" with the other two empty passes the earlier check but fails here.
        if (Constant.baseUserBean.getSex().equals("FEMALE") && etPhone.getText().toString().length() < 5 && etWeixin.getText().toString().length() < 5 && etApp.getText().toString().length() < 5) {
            showToast("联系方式格式不对");
            return;
        }
        Constant.baseUserBean.setNickName(etName.getText().toString());
        // The field holds yyyy-MM-dd, so "1990-05-01" is sent as "1990-05-01 00:00:00".
        Constant.baseUserBean.setBirthday(tvBirthday.getText().toString() + " 00:00:00");

        // The ids are whatever the shared Constant fields hold at save time, seeded by initUser or
        // changed by the address screen.
        Constant.baseUserBean.setCountryId(Constant.COUNTRY);
        Constant.baseUserBean.setProvinceId(Constant.PROVINCE);
        Constant.baseUserBean.setRegionId(Constant.CITY);
        // Empty height or weight leaves the bean's earlier number in place instead of clearing it.
        if (StringUtils.isNotEmpty(etH.getText().toString()))
            Constant.baseUserBean.setHeight(Integer.parseInt(etH.getText().toString()));
        if (StringUtils.isNotEmpty(etW.getText().toString()))
            Constant.baseUserBean.setWeight(Integer.parseInt(etW.getText().toString()));
        Constant.baseUserBean.setOccupation(etJob.getText().toString());
        // Contacts are copied only when filled in, so emptying a field keeps the old value in the
        // bean.
        if (StringUtils.isNotEmpty(etPhone.getText().toString()))
            Constant.baseUserBean.setContactTelephone(etPhone.getText().toString());
        if (StringUtils.isNotEmpty(etWeixin.getText().toString()))
            Constant.baseUserBean.setContactWeChat(etWeixin.getText().toString());
        if (StringUtils.isNotEmpty(etApp.getText().toString()))
            Constant.baseUserBean.setContactWhatApp(etApp.getText().toString());
        Constant.baseUserBean.setIntroduction(etOwn.getText().toString());
        // areaCode comes from the spinner or requestAreaCode, so it can differ from the stored
        // code only after a list entry is picked or matched.
        Constant.baseUserBean.setContactAreaCode(areaCode);
        update();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Runs each time the screen comes back to the front; an empty CITY_NAME leaves the city
        // text as it was.
        if (StringUtils.isNotEmpty(Constant.CITY_NAME))
            tvCity.setText(Constant.CITY_NAME);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HEADER_CODE || requestCode == ALBUM_CODE) {
            // Null data means nothing was picked; resultCode is not checked, and the picture is
            // read from the "picture_result" extra.
            if (data != null) {
                Log.e("data--", data.toString());
                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                imageList.add(pictureBean);
                if (requestCode == HEADER_CODE) {

                    // A cropped picture is shown from its file path, an uncropped one from its
                    // URI, before the upload result comes back.
                    if (pictureBean.isCut()) {
                        imgPeple.setImageBitmap(BitmapFactory.decodeFile(pictureBean.getPath()));
                    } else {
                        imgPeple.setImageURI(pictureBean.getUri());
                    }
                    upLoadHeader();
                } else if (requestCode == ALBUM_CODE) {
                    upLoadAlbum();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so back, volume and the others do nothing on this
        // screen; all other keys go to the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_STAR:
            case KeyEvent.KEYCODE_SYM:
            case KeyEvent.KEYCODE_VOLUME_UP:
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
