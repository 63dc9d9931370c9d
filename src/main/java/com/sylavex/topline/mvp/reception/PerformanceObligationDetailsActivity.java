/*
 * Shows a fixed H5 page in a WebView under the title "执行权利义务告知". onCreate binds the views, turns
 * on JavaScript, DOM storage, zoom and wide-viewport fitting, and loads ExecuteConstants.HOST
 * followed by a hash route. Link taps stay inside the same WebView through the inner
 * webViewClient. onKeyDown sends the back key through the WebView's history first and closes the
 * activity only when there is no page to go back to.
 */
package com.sylavex.topline.mvp.reception;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

public class PerformanceObligationDetailsActivity extends BaseActivity {
    public static final String LAW_STR = "law_str";
    public static final String LAW_TITLE = "law_title";
    private Unbinder bind;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.wv_law_start)
    WebView wvLawStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_law_star_details_layout);
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        getIntent();

        PLog.i("dev.user", "token = ***");

        topView.setTitle("执行权利义务告知");
        WebSettings webSettings = wvLawStart.getSettings();
        //设置WebView自适应屏幕大小
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // The page is chosen by the hash route after the HOST base, so the WebView shows that
        // single route.
        String url = ExecuteConstants.HOST + "/statistics/#/sunshine/inform";
        PLog.d("h5 url= " + url);
        wvLawStart.loadUrl(url);
        wvLawStart.setWebViewClient(new webViewClient());

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != bind) {
            bind.unbind();
        }
    }

    /**
     * Loading every requested URL into the same view and returning true keeps navigation inside
     * this WebView.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history available, back goes one page back and consumes the key event.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvLawStart.canGoBack()) {
            wvLawStart.goBack();
            return true;
        }

        // With no history left, back closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
