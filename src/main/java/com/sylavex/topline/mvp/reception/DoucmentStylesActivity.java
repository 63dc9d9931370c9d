/*
 * Shows the document styles web page in a WebView whose address is derived from
 * Constants.HOST_RDDB. Links clicked inside the page load in the same view, and the back key steps
 * back through the WebView history before it closes the screen.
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
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

public class DoucmentStylesActivity extends BaseActivity {

    private Unbinder bind;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.wv_law_start)
    WebView wvLawStart;
    public static final String LAW_STR = "law_str";
    public static final String LAW_TITLE = "law_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_star_details_layout);
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        topView.setTitle("文书样式");
        getIntent();

        final WebSettings webSettings = wvLawStart.getSettings();
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        //支持缩放，默认为true。是下面那个的前提。
        webSettings.setSupportZoom(true);
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);

        // Everything after the last slash of HOST_RDDB is dropped, so a base of X/api becomes
        // X/h5/#/docstyle/docstyle. A host with no slash gives lastIndexOf -1, and substring then
        // throws.
        String url = Constants.HOST_RDDB.substring(0,Constants.HOST_RDDB.lastIndexOf("/"))+"/h5/#/docstyle/docstyle";
        PLog.d("h5 url= " + url);
        wvLawStart.loadUrl(url);


        wvLawStart.setWebViewClient(new webViewClient());
    }

    private class webViewClient extends WebViewClient {

        /**
         * Loading the URL here and returning true keeps navigation inside this WebView instead of
         * handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != bind) {
            bind.unbind();
        }
    }

    //改写物理按键——返回的逻辑
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        // Back goes one page back in the WebView history while it can. Once there is no history,
        // back finishes the activity, and other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && wvLawStart.canGoBack()) {
            wvLawStart.goBack();//返回上一页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }
}
