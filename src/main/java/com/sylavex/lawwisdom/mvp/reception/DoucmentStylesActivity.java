/*
 * Shows the document styles page in a WebView, with the back key stepping through the page history
 * first. The address is built from Constants.HOST_RDDB with its last path segment cut off and an
 * h5 route appended, and links followed inside the page load in the same view.
 */
package com.sylavex.lawwisdom.mvp.reception;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class DoucmentStylesActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.wv_law_start)
    WebView wvLawStart;

    /**
     * Public key names; this class itself reads no extras.
     */
    public static final String LAW_STR = "law_str";
    public static final String LAW_TITLE = "law_title";
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_star_details_layout);
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        topView.setTitle("文书样式");
        getIntent();
        // Logs only whether a token is present, masked as "***" or null, never its value.
        PLog.i("lin.wang", "token = ContextApplicationLike.token;" + (ContextApplicationLike.token != null ? "***" : null));
        WebSettings webSettings = wvLawStart.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(true);
        //缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // Cuts HOST_RDDB at its last slash, e.g. "a/b/c" becomes "a/b", before the route is
        // appended.
        String str = Constants.HOST_RDDB.substring(0, Constants.HOST_RDDB.lastIndexOf("/"));
        String s = str + "/h5/#/docstyle/docstyle";
        PLog.d("h5 url= " + s);
        wvLawStart.loadUrl(s);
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
     * Loading the url itself and returning true keeps every followed link inside this WebView
     * rather than handing it to another app.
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
        // Back goes to the previous web page while there is one; with no history it finishes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && wvLawStart.canGoBack()) {
            wvLawStart.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
