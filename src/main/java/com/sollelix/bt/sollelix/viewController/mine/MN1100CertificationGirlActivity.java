/*
 * Certifies the logged-in user by matching a live face against the face in their header picture.
 * initDate first checks that every permission in Constant.NEEDED_PERMISSIONS is granted. It then
 * activates the face engine on an IO thread and loads the stored header picture through Glide.
 * processImage turns a header bitmap into the reference feature mainFeature (TYPE_MAIN), and turns
 * the liveness screen's bitmap into a second feature (TYPE_ITEM) that is compared with it: a score
 * above 0.8 calls setAuth, otherwise a dialog is shown. Because processImage returns while
 * faceEngine is null, a header that arrives before activation answers is processed again once the
 * engine is initialized.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import ai.advance.liveness.lib.LivenessResult;
import ai.advance.liveness.sdk.activity.LivenessActivity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.arcsoft.face.ActiveFileInfo;
import com.arcsoft.face.AgeInfo;
import com.arcsoft.face.ErrorInfo;
import com.arcsoft.face.Face3DAngle;
import com.arcsoft.face.FaceEngine;
import com.arcsoft.face.FaceFeature;
import com.arcsoft.face.FaceInfo;
import com.arcsoft.face.FaceSimilar;
import com.arcsoft.face.GenderInfo;
import com.arcsoft.face.enums.DetectFaceOrientPriority;
import com.arcsoft.face.enums.DetectMode;
import com.arcsoft.imageutil.ArcSoftImageFormat;
import com.arcsoft.imageutil.ArcSoftImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.sollelix.bt.sollelix.common.view.CircleImageView;
import com.wildma.pictureselector.FileUtils;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * 女孩认证
 * */
public class MN1100CertificationGirlActivity extends BaseActivity {

    /**
     * Header picture view, assigned by the binding class; shows the stored header URL from
     * initDate or the image picked in onActivityResult.
     */
    CircleImageView imgPeple;
    /**
     * Assigned by the binding class; its clicks reach onViewClicked through the tv_certification
     * case.
     */
    TextView tvCertification;
    /**
     * Request code for the liveness screen; onActivityResult uses it to route the returned result
     * into the comparison path.
     */
    static final int REQUEST_CODE_LIVENESS = 1000;
    /**
     * Pictures picked but not yet uploaded; upLoadHeader sends every entry, and each request
     * outcome clears the list so a later upload does not resend them.
     */
    List<PictureBean> imageList;
    /**
     * Request code given to PictureSelector; a result carrying it is treated as a new header
     * picture.
     */
    private int HEADER_CODE = 10001;
    //显示的bitmap
    public Bitmap mainBitmap;


    /**
     * Makes processImage store the extracted feature as mainFeature, the reference face.
     */
    private static final int TYPE_MAIN = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * Last return code from init or unInit; stays -1 until initEngine runs.
     */
    private int faceEngineCode = -1;
    /**
     * Null until activation answers and initEngine runs; processImage does nothing while it is
     * null.
     */
    private FaceEngine faceEngine;
    /**
     * Feature of the first face found in the header picture; set back to null when extraction
     * fails.
     */
    private FaceFeature mainFeature;

    @Override
    public int getLayout() {
        return R.layout.mn1100_certification_girl_activity;
    }

    @Override
    public void initView() {
        // Binding installs the click listeners on the header, certification and service views, all
        // routed to onViewClicked.
        ButterKnife.bind(this);
        setTitle("魅力女孩认证");
        setBackVisibily();
    }

    @Override
    public void initDate() {
        imageList = new ArrayList<>();
        boolean granted = true;//是否授权

        for (String neededPermission : Constant.NEEDED_PERMISSIONS) {

            // The &= keeps granted false once any listed permission is denied; if any is missing,
            // only a toast is shown and the engine is never activated.
            granted &= ContextCompat.checkSelfPermission(this, neededPermission) == PackageManager.PERMISSION_GRANTED;

        }
        if (!granted) {
            showToast(getString(R.string.auto_des));
        } else {
            // Activation is asynchronous, so the Glide callback below may run before faceEngine
            // exists; onNext then reprocesses mainBitmap.
            activeEngine();
            // Without a stored header picture, mainBitmap stays null until the user picks one, so
            // there is no reference face yet.
            if (Constant.baseUserBean.getHeaderPicture()!=null){
                Glide.with(this).load(Constant.baseUserBean.getHeaderPicture().getFileUrl()).into(imgPeple);

                // A second load of the same URL, this time as a Bitmap, so the header can be fed
                // to processImage as the reference face.
                Glide.with(this)
                        .asBitmap()
                        .load(Constant.baseUserBean.getHeaderPicture().getFileUrl())
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                mainBitmap = resource;
                                processImage(mainBitmap, TYPE_MAIN);
                            }
                        });
            }

        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_peple:
                // Opens the picture selector asking for a cropped 200 by 200 picture with a 1:1
                // ratio; the result comes back under HEADER_CODE.
                PictureSelector.create(this, HEADER_CODE)
                        .selectPicture(true, 200, 200, 1, 1);
                break;
            case R.id.tv_certification:
                // Users already marked "Y" get a toast and skip the liveness check.
                if (Constant.baseUserBean.getIsAuth().equals("Y")) {
                    showToast("已认证成功，无需多次认证");
                } else {
                    Intent intent = new Intent(this, LivenessActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_LIVENESS);
                }

                break;
            case R.id.tv_service:
                // Confirmation dialog that cannot be cancelled by touching outside; only the
                // positive button sends the manual-review request.
                new MaterialDialog.Builder(this)
                        .content(getString(R.string.authentication_exception_fail))
                        .negativeText(getString(R.string.cancel))
                        .negativeColorRes(R.color.text_color)
                        .positiveText(getString(R.string.ok))
                        .positiveColorRes(R.color.login_button)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        }).onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        setService();
                    }
                }).cancelable(false)
                        .show();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // Releases the engine before the base teardown; when activation never produced an engine
        // there is nothing to release.
        unInitEngine();

        super.onDestroy();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == HEADER_CODE) {
            // Null data means the picker returned nothing, so the header and mainFeature stay
            // unchanged.
            if (data != null) {
                Log.e("data--", data.toString());

                PictureBean pictureBean = data.getParcelableExtra("picture_result");
                // Queued before upLoadHeader runs so the upload includes this picture.
                imageList.add(pictureBean);
                // Cropped results are shown from their file path, others from their URI.
                if (pictureBean.isCut()) {
                    imgPeple.setImageBitmap(BitmapFactory.decodeFile(pictureBean.getPath())); // 加载裁剪后的图片
                } else {
                    imgPeple.setImageURI(pictureBean.getUri());

                }
                // The reference face is always decoded from the file path, replacing the previous
                // header; mainFeature is recomputed before the upload starts.
                mainBitmap = BitmapFactory.decodeFile(pictureBean.getPath());
                processImage(mainBitmap, TYPE_MAIN);
                upLoadHeader();
            }
        } else if (requestCode == REQUEST_CODE_LIVENESS) {
            // The liveness outcome is read from LivenessResult's static state; on success the face
            // is compared as TYPE_ITEM, which may call setAuth or showPop.
            if (LivenessResult.isSuccess()) {
                processImage(LivenessResult.getLivenessBitmap(), TYPE_ITEM);

            } else {
                Toast.makeText(MN1100CertificationGirlActivity.this, LivenessResult.getErrorCode(), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /*
    * 图片上传
    *
    * */
    public void upLoadHeader() {
        // Builds one multipart part per queued picture, all under the field name "file", and sends
        // them with the token and device id.
        showLoadingDialog();
        Api services = ApiServiceManager.createRetrofit().create(Api.class);
        List<MultipartBody.Part> partList = new ArrayList<>();
        MultipartBody.Part part;
        for (int i = 0; i < imageList.size(); i++) {
            File file = new File(imageList.get(i).getPath());
            RequestBody imageBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            part = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
            partList.add(part);

        }
        services.upLoadHeader(Constant.baseToken, DeviceId.id(this), partList).enqueue(new Callback<BaseBean<List<UserBean.HeaderPictureBean>>>() {

            @Override
            public void onResponse(Call<BaseBean<List<UserBean.HeaderPictureBean>>> call, Response<BaseBean<List<UserBean.HeaderPictureBean>>> response) {
                hideLoadingDialog();
                if (NetUtils.checkRequest(MN1100CertificationGirlActivity.this, response)) {
                    UserBean.HeaderPictureBean headerPictureBean = new UserBean.HeaderPictureBean();
                    // Keeps the last result whose category is "HEADER"; if none matches, an empty
                    // HeaderPictureBean is stored.
                    for (int i = 0; i < response.body().getResult().size(); i++) {
                        if (response.body().getResult().get(i).getFileCategory().equals("HEADER")) {
                            headerPictureBean = response.body().getResult().get(i);
                        }
                    }
                    // The header is written both to persisted user info and to
                    // Constant.baseUserBean so the two agree.
                    UserBean userBean = CommonUtils.getUserInfo(MN1100CertificationGirlActivity.this);

                    userBean.setHeaderPicture(headerPictureBean);
                    CommonUtils.saveUserInfo(MN1100CertificationGirlActivity.this, userBean);
                    Constant.baseUserBean.setHeaderPicture(headerPictureBean);
                    showToast("头像保存成功");
                    // Picker cache images are deleted only after a successful save.
                    FileUtils.deleteAllCacheImage(MN1100CertificationGirlActivity.this);
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
                // The queue is cleared whether the request succeeded or was rejected.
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

    /*设置认证
     * */
    public void setAuth() {
        // Runs only after a liveness face matched the header; success marks the user "Y", persists
        // it and closes the screen, so a later certification click shows the already-certified
        // toast.
        showLoadingDialog();
        Api services = ApiServiceManager.createRetrofit().create(Api.class);

        services.setAuth(Constant.baseToken, DeviceId.id(this)).enqueue(new Callback<BaseBean>() {

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoadingDialog();
                if (NetUtils.checkRequest(MN1100CertificationGirlActivity.this, response)) {
                    showToast("认证成功");
                    Constant.baseUserBean.setIsAuth("Y");
                    CommonUtils.saveUserInfo(MN1100CertificationGirlActivity.this, Constant.baseUserBean);
                    finish();
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
                imageList.clear();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                hideLoadingDialog();
                Log.e("data--", String.valueOf(t.getMessage()));
                showToast("请求失败");
                imageList.clear();
            }
        });
    }

    /*设置人工认证
     * */
    public void setService() {
        // Asks for manual certification after the user confirms; only a toast results and the auth
        // flag is not changed here.
        showLoadingDialog();
        Api services = ApiServiceManager.createRetrofit().create(Api.class);

        services.setService(Constant.baseToken, DeviceId.id(this)).enqueue(new Callback<BaseBean>() {

            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoadingDialog();
                if (NetUtils.checkRequest(MN1100CertificationGirlActivity.this, response)) {
                    showToast("已受理，请等待");
                } else if (response.body() != null) {
                    showToast(response.body().getMsg());
                }
                imageList.clear();
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                hideLoadingDialog();
                Log.e("data--", String.valueOf(t.getMessage()));
                showToast("请求失败");
                imageList.clear();
            }
        });
    }






    private void initEngine() {
        faceEngine = new FaceEngine();
        // The enabled features include those later used by process (age, gender, 3D angle) and by
        // extractFaceFeature (recognition), so calls that need them run against an engine set up
        // for them.
        faceEngineCode = faceEngine.init(this, DetectMode.ASF_DETECT_MODE_IMAGE, DetectFaceOrientPriority.ASF_OP_0_ONLY,
                16, 6, FaceEngine.ASF_FACE_DETECT | FaceEngine.ASF_AGE | FaceEngine.ASF_FACE_RECOGNITION | FaceEngine.ASF_GENDER | FaceEngine.ASF_FACE3DANGLE);

    }


    private void unInitEngine() {

        if (faceEngine != null) {
            faceEngineCode = faceEngine.unInit();
        }
    }




    /*
     * 激活SDK
     * */
    public void activeEngine() {
        // Online activation runs on an IO thread and emits its code once; onNext runs on the main
        // thread and initializes the engine whatever that code is.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) {
                //联网激活方法
                FaceEngine.getRuntimeABI();
                int net_active = FaceEngine.activeOnline(getApplicationContext(), "YOUR_APP_ID", "YOUR_SDK_KEY");

                emitter.onNext(net_active);

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer resCode) {
                        ActiveFileInfo activeFileInfo=new ActiveFileInfo();
                        FaceEngine.getActiveFileInfo(getApplicationContext(),activeFileInfo);
                        // The engine is set up once activation has answered; a header that
                        // arrived before it is processed now.
                        initEngine();
                        processImage(mainBitmap, TYPE_MAIN);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
     * 对相关图片处理
     * 1.检测人脸
     * 2.提取特征值，主图存为mainFeature，比对图与其比对
     * */
    public void processImage(final Bitmap bitmap, final int type) {
        // Each step returns silently on failure: align the bitmap, convert it to BGR24, detect
        // faces, compute attributes, then extract the feature of the first face.
        if (bitmap == null) {
            return;
        }
        if (faceEngine == null) {
            return;
        }

        //预处理，更改图片格式
        Bitmap bitmapForDetect = ArcSoftImageUtil.getAlignedBitmap(bitmap, true);

        if (bitmapForDetect == null) {
            return;
        }
        int width = bitmapForDetect.getWidth();
        int height = bitmapForDetect.getHeight();


        // Buffer sized for BGR24 at the aligned width and height, so width and height below must
        // come from the aligned bitmap.
        byte[] bgr24 = ArcSoftImageUtil.createImageData(bitmapForDetect.getWidth(), bitmapForDetect.getHeight(), ArcSoftImageFormat.BGR24);
        int transformCode = ArcSoftImageUtil.bitmapToImageData(bitmapForDetect, bgr24, ArcSoftImageFormat.BGR24);

        if (transformCode != ErrorInfo.MOK) {
            return;
        }
        if (bgr24 != null) {



            List<FaceInfo> faceInfoList = new ArrayList<>();

            int code = faceEngine.detectFaces(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList);
            // An error or no face ends processing; for TYPE_ITEM that means neither setAuth nor
            // the mismatch dialog runs.
            if (code != ErrorInfo.MOK || faceInfoList.size() == 0) {//人脸检测错误或无人脸
                return;
            }
            code = faceEngine.process(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList, FaceEngine.ASF_AGE |
                    FaceEngine.ASF_GENDER |
                    FaceEngine.ASF_FACE3DANGLE);
            if (code != ErrorInfo.MOK){
                return;
            }
            List<AgeInfo> ageInfoList = new ArrayList<>();
            List<GenderInfo> genderInfoList = new ArrayList<>();
            List<Face3DAngle> face3DAngleList = new ArrayList<>();

            // The three return codes are combined with bitwise OR and checked against MOK in a
            // single test.
            code = faceEngine.getAge(ageInfoList) | faceEngine.getGender(genderInfoList) | faceEngine.getFace3DAngle(face3DAngleList);


            if (code != ErrorInfo.MOK) {
                return;
            }
            //人脸属性
            if (faceInfoList.size() > 0) {

                if (type == TYPE_MAIN) {
                    mainFeature = new FaceFeature();
                    // Only the first detected face is used, both for the reference and for the
                    // comparison.
                    code = faceEngine.extractFaceFeature(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList.get(0), mainFeature);
                    if (code != ErrorInfo.MOK) {
                        mainFeature = null;
                    }
                } else if (type == TYPE_ITEM) {
                    FaceFeature feature = new FaceFeature();

                    code = faceEngine.extractFaceFeature(bgr24, width, height, FaceEngine.CP_PAF_BGR24, faceInfoList.get(0), feature);
                    if (code != ErrorInfo.MOK) {
                        return;
                    }
                    FaceSimilar faceSimilar = new FaceSimilar();
                    // Compares against the header's mainFeature; a failed comparison shows the
                    // same dialog as a low score.
                    code = faceEngine.compareFaceFeature(mainFeature, feature, faceSimilar);
                    if (code == ErrorInfo.MOK) {
                        // The threshold is strict: a score of 0.85 calls setAuth, while exactly
                        // 0.8 shows the mismatch dialog.
                        if(faceSimilar.getScore()>0.8){
                            setAuth();
                        }else {
                            showPop();
                        }
                    }else {
                        showPop();
                    }
                }
            } else {
                if (type == TYPE_MAIN) {
                    mainBitmap = null;
                }
            }
        } else {
            showToast("can not get bgr24 from bitmap!");
        }
    }

    /**
     * Non-cancellable dialog shown when the liveness face does not match the header; the OK button
     * only dismisses it.
     */
    void showPop() {
        new MaterialDialog.Builder(this)
                .content(getString(R.string.check_people))
                .positiveText(getString(R.string.ok))
                .positiveColorRes(R.color.login_button)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).cancelable(false)
                .show();
    }

}
