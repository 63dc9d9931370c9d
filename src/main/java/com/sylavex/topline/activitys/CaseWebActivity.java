/*
 * Opens one case page in a WebView. onCreate reads the case id from the intent and closes with a
 * toast when it is missing. Otherwise it turns on page scripts, DOM storage and fit-to-screen
 * layout, then loads the URL that caseUrl builds from Constants.WEB_HOST, the path and the encoded
 * id and token.
 */
package com.sylavex.topline.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

/**
 * 案件详情网页：按案件标识 ajbs（extra "ajbs"）打开 web_host 上的案件详情页，带上登录 token。
 */
public class CaseWebActivity extends BaseActivity {

    /** 案件详情页的路径（web_host 下） */
    public static final String CASE_DETAIL_PATH = "/case/caseDetail";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity_layout);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setFinishActivity(this);
        topview.setTitle("案件详情");
        String ajbs = getIntent().getStringExtra("ajbs");
        // TextUtils.isEmpty covers both null and an empty string; the return after finish() stops
        // the rest of onCreate from touching the WebView.
        if (TextUtils.isEmpty(ajbs)) {
            CustomToast.showToast(this, "案件信息错误");
            finish();
            return;
        }
        WebView webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // A null token is sent as an empty value, so the query never carries a null.
        String token = ContextApplicationLike.token == null ? "" : ContextApplicationLike.token;
        webView.loadUrl(caseUrl(ajbs, token));
    }

    /**
     * Both values are percent-encoded, so for ajbs "a b&c" the query becomes ajbs=a%20b%26c and
     * cannot break into the token parameter.
     */
    static String caseUrl(String ajbs, String token) {
        return Constants.WEB_HOST + CASE_DETAIL_PATH + "?ajbs=" + android.net.Uri.encode(ajbs) + "&token=" + android.net.Uri.encode(token);
    }
}
