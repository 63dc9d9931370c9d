/*
 * Shows a web page whose address comes from the launching intent's "url" extra and lets that page
 * close the screen. JavaScriptObject is exposed to the page under the name android. Page script
 * that calls android.backToNative(text) logs the text and finishes this activity.
 */
package com.sylavex.topline.mvp.utilFragment;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.WebUtils;

/**
 * 网页计算器
 */
public class WebComputerActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;

    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webcomputer);

        ButterKnife.bind(this);
        // Without the extra, url stays null and is passed to WebUtils.setUrl as is.
        if (getIntent().hasExtra("url"))
            url = getIntent().getStringExtra("url");
        WebUtils.setUrl(webview, url);
        webview.addJavascriptInterface(new JavaScriptObject(this), "android");
        PLog.d("计算机H5===>" + url);
    }

    /**
     * Non-static inner class, so finish() in backToNative acts on the enclosing activity.
     */
    public class JavaScriptObject {
        Activity mActivity;

        public JavaScriptObject(Activity activity) {
            mActivity = activity;
        }

        /**
         * Only methods annotated this way can be called from the page's script. WebView invokes
         * them on a background thread, not the main thread.
         */
        @JavascriptInterface
        public void backToNative(String str) {
            PLog.d("  backToNative--------" + str);
            finish();

        }

    }
}
