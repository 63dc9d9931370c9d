/*
 * Sets up a WebView to show a page with JavaScript and DOM storage on, fitted to the screen width,
 * and loads the given URL.
 */
package com.sylavex.topline.utils;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面内打开网址：开启 JS 与本地存储，链接在当前 WebView 内跳转。
 */
public class WebUtils {

    @SuppressLint("SetJavaScriptEnabled")
    public static void setUrl(WebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays pages out at their own width and zooms
        // out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // A plain WebViewClient makes clicked links load in this WebView instead of being handed
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }
}
