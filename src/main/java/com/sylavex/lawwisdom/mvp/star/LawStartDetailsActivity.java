/*
 * Shows a single law's page in a WebView, taking the address from the LAW_STR extra and the title
 * from the LAW_TITLE extra. The title is shortened by an amount that depends on the system font
 * scale from LawUtils.getFontSize, so that it fits in the top bar. Only http and https addresses
 * are loaded, both at start and for each link the page follows, and the back key moves back
 * through the WebView history before it closes the screen.
 */
package com.sylavex.lawwisdom.mvp.star;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.LawUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class LawStartDetailsActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.wv_law_start)
    WebView wvLawStart;
    private Unbinder bind;
    public static final String LAW_STR = "law_str";
    public static final String LAW_TITLE = "law_title";
    private String title = "";
    private float sysFont = 1.0f; //系统字体大小

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_law_star_details_layout);
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        sysFont = LawUtils.getFontSize();
        PLog.d("sysFont ="+sysFont);
        Intent intent = getIntent();
        if (intent.hasExtra(LAW_TITLE)) {
            title = intent.getStringExtra(LAW_TITLE);
            if (!TextUtils.isEmpty(title)) {
                // Titles over 15 characters become their first 15 plus "..." (18 characters), then
                // are cut again by font scale. At 1.0 they keep that form and get a left padding
                // of 120. At 1.15 or any unmatched scale they keep 10, at 1.3 they keep 8, and at
                // 1.45 they keep 6. For example, a 20-character title at 1.3 becomes its first 8
                // characters plus "...". The 0.00001 tolerance avoids exact float equality.
                if (title.length() > 15) {
                    title = title.substring(0, 15) + "...";
                    if (Math.abs(sysFont - 1.0f) < 0.00001) { //系统字体标准
                        topView.setLeftPadding(120);
                    } else if (Math.abs(sysFont - 1.15f) < 0.00001) {   //系统字体大
                        title = title.substring(0, 10) + "...";
                    } else if (Math.abs(sysFont - 1.3f) < 0.00001) {         //系统字体较大
                        title = title.substring(0, 8) + "...";
                    } else if (Math.abs(sysFont - 1.45f) < 0.00001) {      //系统字体非常大
                        title = title.substring(0, 6) + "...";
                    } else {                                                                   //系统字体超大
                        title = title.substring(0, 10) + "...";
                    }
                } else {
                    topView.setLeftPadding(120);
                }
            }

            topView.setTitle(title);
        }
        WebSettings webSettings = wvLawStart.getSettings();
        //设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        String url = intent.getStringExtra(LAW_STR);
        PLog.d("LAW_STR url= " + url);
        // A missing URL or one without an http or https scheme leaves the WebView blank.
        if (isWebUrl(url)) {
            wvLawStart.loadUrl(url);
        }
        //设置Web视图
        wvLawStart.setWebViewClient(new webViewClient());
    }


    //Web视图
    private class webViewClient extends WebViewClient {
        /**
         * Returning true for every URL stops the WebView from navigating on its own. Web links are
         * loaded again through loadUrl, and any other scheme is dropped without opening anything.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isWebUrl(url)) {
                view.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * Null or empty input gives false. The scheme check ignores case, so HTTPS addresses pass,
     * while a string with no scheme gets a null scheme and fails.
     */
    private static boolean isWebUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null)
            bind.unbind();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the WebView history while there is any. With no history left, back
        // finishes the activity but returns false, so the key event is reported as not handled.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvLawStart.canGoBack()) {  //表示按返回键
            // 时的操作
            wvLawStart.goBack();  //后退
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
