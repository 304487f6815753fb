package com.sollelix.bt.sollelix.common.view;

import android.webkit.WebView;

import com.sollelix.bt.sollelix.R;
import com.sollelix.bt.sollelix.common.Constant;
import com.sollelix.bt.sollelix.common.activity.BaseActivity;

/**
 * Shows the user agreement ("用户协议") or the privacy policy (any other title) from the backend,
 * titled by the text handed to it.
 */
public class BPWebviewActivity extends BaseActivity {

    WebView webView;

    @Override
    public int getLayout() {
        return R.layout.bp_webview_activity;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.webview);
        // Null data leaves an empty title and loads privacy.html.
        setTitle(getIntentData());
        setBackVisibily();
    }

    @Override
    public void initDate() {
        webView.loadUrl(Constant.BASE_URL + ("用户协议".equals(getIntentData()) ? "agreement.html" : "privacy.html"));
    }
}
