/*
 * Shows a web page whose address comes from the launching intent, in a WebView under a header bar.
 * onCreate binds the views and configures the WebView for scripts, zoom, wide viewport and DOM
 * storage. It then sets an optional header title, attaches a client that loads redirect targets in
 * the same view and one that logs load progress, and loads the URL. With no URL extra the screen
 * closes at once.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

public class WebViewActivity extends BaseActivity {

    /**
     * Intent extra keys: title is optional, url is required.
     */
    public static final String WEB_TITLE = "title";
    public static final String WEB_URL = "url";

    @BindView(R.id.webview)
    WebView mWebView;
    // 头部控件

    @BindView(R.id.topview)
    TopViewLayout topview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity_layout);
        // Binding must come after setContentView and before any use of mWebView or topview, which
        // stay null until then.
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        WebSettings settings = mWebView.getSettings();

        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        //下面代码就是允许加载JavaScript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        /**
         * setSupportZoom支持页面缩放
         * setBuiltInZoomControls 显示默认的缩放控件
         */
        settings.setBuiltInZoomControls(true);
        /**
         * setUseWideViewPort和setLoadWithOverviewMode方法配合使用
         * setUseWideViewPort支持使用html标签中的viewport属，没有设置webview推荐使用的窗口。
         * setLoadWithOverviewMode如果页面宽度超过webview控件，就按照适合屏幕大小显示
         * 一整个页面不局部放大
         */
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //设置localStorage可用
        settings.setDomStorageEnabled(true);
        //解析 用户是否传入标题
        Intent intent = getIntent();
        // Without a title extra the header keeps its existing title.
        if (intent.hasExtra(WEB_TITLE)) {
            String title = intent.getStringExtra(WEB_TITLE);
            topview.setTitle(title);
        }

        // Both clients are attached before loadUrl, so the first load already goes through them.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 重定向到哪里 url 就是哪个
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100 for each page load.
                PLog.e("------------------webview progress----" + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        // When no url extra was passed, finish() closes the screen and nothing is loaded.
        if (intent.hasExtra(WEB_URL)) {
            String url = intent.getStringExtra(WEB_URL);
            PLog.d("url====>" + url);
            mWebView.loadUrl(url);
        } else {
            finish();
        }

    }
}
