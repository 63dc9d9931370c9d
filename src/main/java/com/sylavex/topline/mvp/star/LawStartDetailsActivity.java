/*
 * Shows one law document in a WebView. The caller passes the page address under LAW_STR and an
 * optional heading under LAW_TITLE. The heading is shortened according to the font scale from
 * LawUtils, and links and the back key stay inside the page's own history. onCreate must bind the
 * views before it touches topView or the WebView, and onDestroy releases that binding.
 */
package com.sylavex.topline.mvp.star;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

/**
 *  法规详情清单
 */
public class LawStartDetailsActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;  //标题
    @BindView(R.id.wv_law_start)
    WebView wvLawStart;  //展示的webView

    private Unbinder bind;
    /**
     * Font scale read from LawUtils in onCreate; it is 1 until then, and the title length rules
     * compare against it.
     */
    private float sysFont = 1;
    /**
     * Intent extra key for the heading shown in topView; without it the title is left untouched.
     */
    public static final String LAW_TITLE = "law_title";

    private String title;
    /**
     * Intent extra key for the page address; onCreate reads it whether or not it is present.
     */
    public static final String LAW_STR = "law_str";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_star_details_layout);
        bind = ButterKnife.bind(this);

        topView.setFinishActivity(this);

        Intent intent = getIntent();

        sysFont = LawUtils.getFontSize();

        PLog.d("sysFont =" + sysFont);

        //设置标题
        if (intent.hasExtra(LAW_TITLE)){
            title =intent.getStringExtra(LAW_TITLE);

            if (!TextUtils.isEmpty(title)) {
                // A title over 15 characters is first cut to 15 plus "...", and larger font scales
                // then cut that again. For example, a 20-character title becomes its first 10
                // characters plus "..." at 1.15, its first 8 at 1.3, its first 6 at 1.45, and its
                // first 10 at any other scale. Only scale 1 keeps 15 characters and gets the 120
                // left padding.
                if (title.length() > 15) {
                    title = title.substring(0, 15) + "...";
                    // Scales are matched within a small tolerance because exact equality on floats
                    // can miss.
                    if (Math.abs(sysFont - 1f) <0.00001) {
                        topView.setLeftPadding(120);
                    } else if (Math.abs(sysFont - 1.15f) <0.00001) {
                        title = title.substring(0, 10) + "...";
                    } else if (Math.abs(sysFont - 1.3f) <0.00001) {
                        title = title.substring(0, 8) + "...";
                    } else if (Math.abs(sysFont - 1.45f) <0.00001) {
                        title = title.substring(0, 6) + "...";
                    }else{
                        title = title.substring(0, 10) + "...";
                    }
                } else {
                    // A title of 15 characters or fewer is kept whole and also gets the 120 left
                    // padding.
                    topView.setLeftPadding(120);
                }
            }
            topView.setTitle(title);
        }
        WebSettings webSettings =wvLawStart.getSettings();
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许webview支持js交互
        webSettings.setJavaScriptEnabled(true);
        //设置webview支持缩放功能
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        String webUrl = intent.getStringExtra(LAW_STR);

        PLog.d("LAW_STR url= " +webUrl);

        // An address containing the source host prefix is rewritten to the mirror host before
        // loading; any other address loads unchanged.
        if (webUrl.contains("https://law-source.example/")){
            webUrl =webUrl.replace("https://law-source.example/","https://law-mirror.example/");
        }

        wvLawStart.loadUrl(webUrl);
        // 在当前的WebView中跳转到新的Url
        wvLawStart.setWebViewClient(new webViewClient());


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Loads every clicked link into the same WebView and returns true, so navigation stays in this
     * activity and builds the history that onKeyDown walks back through.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Back with no page history finishes the activity and returns false. Other keys get the
     * default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
  /*监听WebView后退键，在WebView中点击后退键实现“网页的”后退事件而不是直接finish()*/
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvLawStart.canGoBack()) {
            wvLawStart.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
