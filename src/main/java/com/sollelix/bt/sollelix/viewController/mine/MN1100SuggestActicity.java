/*
 * Feedback screen that sends typed text and, optionally, one picked picture to the server. Tapping
 * the image view opens the picture selector, and onActivityResult stores the result in imageList
 * and previews it. The right title button runs requestSave, which posts the text first. Only when
 * that succeeds and a picture is held does upLoad compress the picture, save it as a file and post
 * it as multipart data. The screen closes after the last successful request, and a loading dialog
 * is shown and hidden around each call.
 */
package com.sollelix.bt.sollelix.viewController.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.api.Api;
import com.sollelix.bt.sollelix.bean.BaseBean;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;
import com.sollelix.bt.sollelix.common.utils.ApiServiceManager;
import com.sollelix.bt.sollelix.common.utils.AppUtils;
import com.sollelix.bt.sollelix.common.utils.DeviceId;
import com.sollelix.bt.sollelix.common.utils.NetUtils;
import com.sollelix.bt.sollelix.common.utils.UtilImags;
import com.wildma.pictureselector.FileUtils;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MN1100SuggestActicity extends BaseActivity {


    EditText etOwn;
    ImageView imgAdd;
    TextView tvNum;
    TextView rightTitle;
    /**
     * The request code passed to the picture selector and matched again in onActivityResult.
     */
    private int CODE = 10001;
    /**
     * Created in initDate. requestSave's success branch reads its size to decide whether a picture
     * upload follows.
     */
    List<PictureBean> imageList;

    @Override
    public void initView() {
        ButterKnife.bind(this);
        setTitle(getString(R.string.feedback));
        setBackVisibily();
        setRightName(getString(R.string.save));
        etOwn.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Shows the current length against 200, so 37 typed characters display "37/200".
                // This code only displays the count and does not limit the text.
                tvNum.setText(etOwn.getText().length() + "/200");
            }
        });
    }

    @Override
    public void initDate() {
        imageList = new ArrayList<>();
    }

    @Override
    public int getLayout() {
        return R.layout.mn1100_suggest_acticity;
    }


    public void requestSave() {

        showLoadingDialog();
        Api service = ApiServiceManager.createRetrofit().create(Api.class);
        HashMap<Object, Object> map = new HashMap<Object, Object>();
        map.put("content", etOwn.getText().toString());
        // Sends the token, the device id and the text, and an empty text is sent as well.
        service.setFeedBack(Constant.baseToken, DeviceId.id(MN1100SuggestActicity.this), map).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoadingDialog();
                // NetUtils.checkRequest decides success. When it fails nothing else happens here
                // and the screen stays open.
                if (NetUtils.checkRequest(MN1100SuggestActicity.this, response)) {

                    if (imageList.size()>0){
                        upLoad();
                    }else {
                        showToast("反馈成功");
                        finish();
                    }

                }
            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                // A network failure only hides the dialog, leaving the text and the picture in
                // place for another try.
                hideLoadingDialog();
            }
        });

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    public void onViewClicked() {
        // Starts the picker with CODE so that its result comes back through onActivityResult.
        PictureSelector.create(MN1100SuggestActicity.this, CODE).selectPicture(false, 200, 200, 1, 1);
    }

    @Override
    public void clickRightButton(View view) {
        // The parent's handling runs first, then the text request starts.
        super.clickRightButton(view);
        requestSave();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked, so a result is handled whatever
        // its result code is.
        if (requestCode == CODE && data != null) {

            Log.e("data--", data.toString());
            PictureBean pictureBean = data.getParcelableExtra("picture_result");
            // The list is cleared when a picture arrives, so at most one picture is kept and a new
            // pick replaces the previous one.
            imageList.clear();
            imageList.add(pictureBean);
            // A cropped picture is read from its file path. Otherwise the preview uses the
            // picture's URI.
            if (pictureBean.isCut()) {
                imgAdd.setImageBitmap(BitmapFactory.decodeFile(pictureBean.getPath()));
            } else {
                imgAdd.setImageURI(pictureBean.getUri());
            }
        }
    }

    // 上传反馈图片
    public void upLoad() {
        showLoadingDialog();
        Api api = ApiServiceManager.createRetrofit().create(Api.class);

        List<MultipartBody.Part> fileParts = new ArrayList<>();

        for (int i = 0; i < imageList.size(); i++) {
            // Each picture is decoded from its path, scaled by UtilImags.compressScale and written
            // to stscname.jpg in the folder given by UtilImags.SHOWFILEURL. That saved file is
            // what gets uploaded.
            Bitmap bitmap = BitmapFactory.decodeFile(imageList.get(i).getPath());
            File file = null;
            try {
                bitmap = UtilImags.compressScale(bitmap);
                AppUtils.saveBitmapFile(bitmap, UtilImags.SHOWFILEURL(MN1100SuggestActicity.this) + "/stscname.jpg");
                file = new File(UtilImags.SHOWFILEURL(MN1100SuggestActicity.this) + "/stscname.jpg");
            } catch (IOException e) {
                e.printStackTrace();
                // A picture that cannot be saved is not sent.
                continue;
            }
            // Each file becomes a multipart part named "file" that carries the saved file name.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
            fileParts.add(part);
        }

        // Uses the same token and device id as the text request.
        api.setFeedBackPicture(Constant.baseToken, DeviceId.id(MN1100SuggestActicity.this), fileParts).enqueue(new Callback<BaseBean>() {
            @Override
            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                hideLoadingDialog();
                // Clears the picker's cached images only once the server took the picture.
                if (NetUtils.checkRequest(MN1100SuggestActicity.this, response)) {
                    FileUtils.deleteAllCacheImage(MN1100SuggestActicity.this);
                    imageList.clear();
                    showToast("反馈成功");
                    finish();
                }

            }

            @Override
            public void onFailure(Call<BaseBean> call, Throwable t) {
                hideLoadingDialog();

                // On failure the picture is dropped, so pressing save again sends only the text.
                Log.e("data--", String.valueOf(t.getMessage()));
                showToast("请求失败");
                imageList.clear();
            }
        });

    }

}
