/*
 * Template every screen extends: onCreate applies the saved language, wraps the subclass layout in
 * a shared title bar, wires back and right-button clicks, and then calls initView followed by
 * initDate. Subclasses get helpers for the title bar, for starting screens with one String extra
 * under DATA, for toasts, and for one reusable loading dialog.
 */
package com.sollelix.bt.sollelix.common.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.common.utils.PreferencesUtils;

import java.util.Locale;

/**
 * Every screen: its layout under a title bar (back, title, right button), then initView and
 * initDate; the saved language applies before the layout is made.
 */
public abstract class BaseActivity extends Activity {

    /** The intent extra that startActivity(Class, String) hands on. */
    public static final String DATA = "data";

    /**
     * Created on the first showLoadingDialog and reused after that.
     */
    private MaterialDialog loadingDialog;

    public abstract int getLayout();

    public abstract void initView();

    public abstract void initDate();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView so the views are inflated with the chosen
        // locale's strings; moved any later, the first layout would show the previous language.
        applyLanguage();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_title_activity);
        // inflate with a parent attaches the subclass layout inside base_content, under the title
        // bar.
        getLayoutInflater().inflate(getLayout(), (ViewGroup) findViewById(R.id.base_content));
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Forwards to clickRightButton, which does nothing unless a subclass overrides it.
        findViewById(R.id.right_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickRightButton(v);
            }
        });
        // initView comes first so that initDate can use the views it found.
        initView();
        initDate();
    }

    /** The language MN1100SetUpActivity saved, Chinese unless it saved "en". */
    private void applyLanguage() {
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        // Only the exact value "en" selects English. An unset key reads as "zh", and any other
        // value, such as "fr", also falls to Chinese.
        config.locale = "en".equals(PreferencesUtils.getString(this, "language", "zh")) ? Locale.ENGLISH : Locale.CHINESE;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.title)).setText(title);
    }

    /**
     * Only shows the back button; nothing here hides it again.
     */
    public void setBackVisibily() {
        findViewById(R.id.img_back).setVisibility(View.VISIBLE);
    }

    /**
     * Sets the text and also makes the right button visible.
     */
    public void setRightName(String name) {
        TextView right = findViewById(R.id.right_title);
        right.setText(name);
        right.setVisibility(View.VISIBLE);
    }

    public void clickRightButton(View view) {
    }

    /**
     * Null when the screen was started without a DATA extra.
     */
    public String getIntentData() {
        return getIntent().getStringExtra(DATA);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void startActivity(Class<?> cls, String data) {
        startActivity(new Intent(this, cls).putExtra(DATA, data));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Built once, without a cancel option, so the user cannot dismiss it and every show must be
     * matched by hideLoadingDialog.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new MaterialDialog.Builder(this).content(getString(R.string.loading))
                    .progress(true, 0).cancelable(false).build();
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never shown.
     */
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
