/*
 * Opens the case payment H5 page and, whenever a page from that page's origin finishes loading,
 * pushes the case id, token and user identity into it as a JSON string through the page's
 * callJsFunction. onCreate stores the ajbs and title extras and installs a client that keeps
 * navigation inside the WebView. onPageFinished reads ajbs later, so it stays null if the extra
 * was absent.
 */
package com.sylavex.topline.mvp.reception;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.news.bean.ExecuteLoginBean;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.WebUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 案件缴费
 */

public class CasewithpayActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.topview)
    TopViewLayout topview;
    private String ajbs;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_casewithpayactivity);
        ButterKnife.bind(this);
        Intent i=getIntent();
        if(i.hasExtra("ajbs")){
            ajbs=i.getStringExtra("ajbs");
        }
        if(i.hasExtra("title")){
            title=i.getStringExtra("title");
        }
        // title is null when the extra is missing and is passed to setTitle as is.
        topview.setTitle(title);
        topview.setFinishActivity(this);
        WebUtils.setUrl(webview,ExecuteConstants.IEXEH5PAY);
        PLog.d(ExecuteConstants.IEXEH5PAY);
        webview.setWebViewClient(new webViewClient());
    }

    private boolean isPayPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri pay = Uri.parse(ExecuteConstants.IEXEH5PAY);
        return pay.getHost() != null && pay.getHost().equalsIgnoreCase(page.getHost())
                && pay.getScheme() != null && pay.getScheme().equalsIgnoreCase(page.getScheme())
                && pay.getPort() == page.getPort();
    }

    private class webViewClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            if (isPayPage(url)) {
                String t=SpUtils.getString("token","");
                // Keeps the second space-separated piece, so "bearer abc" becomes "abc"; a token
                // without spaces is sent whole.
                if(t.contains(" ")){
                    t=t.split(" ")[1];
                }
                // Requires the user info and its user_info to be set, since both are dereferenced
                // without checks.
                ExecuteLoginBean userInfo = ContextApplicationLike.getExecueUserInfo();
                Map<String,String> map=new HashMap<>();
                map.put("token",t);
                map.put("ispublic","1");
                map.put("ajbs",ajbs);
                map.put("name",userInfo.getUser_info().getMingcheng());
                map.put("zjhm",userInfo.getUser_info().getZhengjianhaoma());
                // The JSON is placed inside single quotes of a javascript: URL, so the loaded page
                // must define callJsFunction taking one string.
                webview.loadUrl("javascript:callJsFunction('"+new Gson().toJson(map)+"')");
            }
            super.onPageFinished(view, url);
        }
    }
}
