/*
 * Shows the app's terms text in a WebView under a title bar. Views are bound first, then the title
 * bar is set up, then the HTML string resource is loaded. The binding is released again in
 * onDestroy.
 */
package com.sylavex.topline.activitys;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

/**
 * 用户协议和隐私政策（登录、注册、找回密码页的协议链接）。
 */
public class WebNewsViewActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.topview)
    TopViewLayout topview;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_news_view);
        // Binding must come after setContentView because it looks views up in the inflated layout;
        // topview and mWebView stay null until this line runs.
        unbinder = ButterKnife.bind(this);
        topview.setTitle(getString(R.string.start_terms_title));
        topview.setFinishActivity(this);
        mWebView.setWebViewClient(new WebViewClient());
        // The HTML comes from a string resource, not a URL. With a null base URL the page loads as
        // about:blank, so relative links have nothing to resolve against.
        mWebView.loadDataWithBaseURL(null, getString(R.string.start_terms_html), "text/html", "utf-8", null);
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
