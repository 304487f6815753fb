/*
 * Reads its picture from the static Constant.IMAGE instead of the intent, so whoever starts it
 * must set that field first; Glide loads the picture asynchronously into the single ImageView.
 */
package com.sollelix.bt.sollelix.viewController.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.common.Constant;

/**
 * Shows the album picture Constant.IMAGE full screen; a tap closes it.
 */
public class HM1100ImageActivity extends Activity {

    ImageView imgShow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hm1100_image_activity);
        imgShow = findViewById(R.id.img_show);
        // Glide.with(this) ties the load to this activity's lifecycle, so it is cancelled when the
        // activity is destroyed.
        Glide.with(this).load(Constant.IMAGE).into(imgShow);
        imgShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
