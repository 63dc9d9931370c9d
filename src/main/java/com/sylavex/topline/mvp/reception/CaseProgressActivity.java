/*
 * Shows a case's handling-stage page from the web host in an embedded WebView. onCreate reads the
 * case id and court extras from the launching Intent, takes the stored token with any "bearer "
 * removed, and passes all three as query parameters of a hash-routed URL. Link clicks stay inside
 * the same WebView, and the back key walks its history before closing the screen.
 */
package com.sylavex.topline.mvp.reception;

import android.content.Intent;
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
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

public class CaseProgressActivity extends BaseActivity  {

    public static final String LAW_STR = "law_str";
    public static final String LAW_TITLE = "law_title";

    @BindView(R.id.top_view)
    TopViewLayout topView;

    @BindView(R.id.wv_law_start)
    WebView wvLawStart;
    private Unbinder bind;
    /**
     * Both default to empty, so a missing extra still yields an empty parameter, e.g.
     * anjianbiaoshi=&jingbanfayuan=.
     */
    private String ajbs = "";
    private String jingbanfayuan = "";
    private String authorization = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_star_details_layout);
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        Intent intent = getIntent();
        if(intent.hasExtra("ajbs")){
            ajbs = intent.getStringExtra("ajbs");
        }
        if(intent.hasExtra("jingbanfayuan")){
            jingbanfayuan = intent.getStringExtra("jingbanfayuan");
        }
        authorization = SpUtils.getString(
                "token",
                "");
        // Only lowercase "bearer " with its trailing space is removed: "bearer abc" becomes "abc",
        // while "Bearer abc" is passed on unchanged.
        if(authorization.contains("bearer")){
            authorization = authorization.replace("bearer ","");
        }
        topView.setTitle("案件办理阶段");
        WebSettings webSettings = wvLawStart.getSettings();
//设置WebView属性，能够执行Javascript脚本
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        //支持缩放
        webSettings.setSupportZoom(true);
        //启用内置缩放装置
        webSettings.setBuiltInZoomControls(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true);
        //缩放至屏幕的大小
        webSettings.setLoadWithOverviewMode(true);
        //启用DOM存储
        webSettings.setDomStorageEnabled(true);
        String url = ExecuteConstants.HOST+"/statistics/#/sunshine/progress?anjianbiaoshi="+ajbs+"&jingbanfayuan="+jingbanfayuan+"&authorization="+authorization;
        // The logged string leaves out the authorization parameter that url carries.
        PLog.d("h5 url= "+ExecuteConstants.HOST+"/statistics/#/sunshine/progress?anjianbiaoshi="+ajbs+"&jingbanfayuan="+jingbanfayuan);
        wvLawStart.loadUrl(url);
        wvLawStart.setWebViewClient(new webViewClient());


    }

    /**
     * Keeps navigation in this WebView: loading the URL itself and returning true stops the system
     * from handing the link to another app.
     */
    private class webViewClient extends WebViewClient {
        //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is null only if onCreate never reached ButterKnife.bind; unbind clears the bound
        // view fields.
        if(bind!=null){
            bind.unbind();//防止内存泄露
        }
    }
    /**
     * Back first pops WebView history and finishes the activity only when none is left. Every
     * other path returns false without calling super, so other keys are reported as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键退出
        if(keyCode == KeyEvent.KEYCODE_BACK && wvLawStart.canGoBack()) {
            wvLawStart.goBack();
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
