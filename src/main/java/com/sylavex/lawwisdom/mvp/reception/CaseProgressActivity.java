/*
 * Shows a case-progress web page in a WebView, built from the case and court values passed in the
 * Intent plus the stored token. onCreate reads the extras, removes a bearer prefix from the token,
 * enables JavaScript, file access and zoom, then loads the assembled URL. Further navigation stays
 * inside the same WebView. The back key walks the WebView history before closing the screen.
 */
package com.sylavex.lawwisdom.mvp.reception;

import android.content.Intent;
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
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class CaseProgressActivity extends BaseActivity {

  public static final String LAW_STR = "law_str";
  public static final String LAW_TITLE = "law_title";
  @BindView(R.id.wv_law_start)
  WebView wvLawStart;
  @BindView(R.id.top_view)
  TopViewLayout topView;
  private Unbinder bind;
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
    if (intent.hasExtra("ajbs")) {
      ajbs = intent.getStringExtra("ajbs");
    }
    if (intent.hasExtra("jingbanfayuan")) {
      jingbanfayuan = intent.getStringExtra("jingbanfayuan");
    }

    // Only the exact text "bearer " is removed, so "bearer abc" becomes "abc". A value without
    // "bearer" is used as is.
    authorization = SpUtils.getString("token", "");
    if (authorization.contains("bearer")) {
      authorization = authorization.replace("bearer ", "");
    }
    PLog.i("dev.two", "token = ContextApplicationLike.token set: " + (ContextApplicationLike.token != null));
    topView.setTitle("案件办理阶段");

    WebSettings webSettings = wvLawStart.getSettings();
    //支持JavaScript
    webSettings.setJavaScriptEnabled(true);
    //支持访问文件
    webSettings.setAllowFileAccess(true);
    //启用内置的缩放逻辑
    webSettings.setBuiltInZoomControls(true);
    //设置缓存
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);


    // Cuts HOST at its last slash, so a HOST of a/b/api gives a/b, then appends the h5 path and
    // the three query values.
    String url = Constants.HOST.substring(0, Constants.HOST.lastIndexOf("/")) + "/h5/#/sunshine/progress?anjianbiaoshi=" + ajbs
        + "&jingbanfayuan=" + jingbanfayuan + "&authorization="
        + authorization;
    // Logs only the part before the token. indexOf always finds the literal added just above, so
    // this substring cannot fail.
    PLog.d("h5 url= " + url.substring(0, url.indexOf("&authorization=")));
    wvLawStart.loadUrl(url);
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
   * Back with history goes back one page and consumes the key. Back without history finishes the
   * activity. Every other key returns false without calling super.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    //是否触发按键为back键
    if (keyCode == KeyEvent.KEYCODE_BACK && wvLawStart.canGoBack()) {
      //设置WebView可以返回上一页
      wvLawStart.goBack();
      return true;
    } else if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
    }
    return false;
  }

  /**
   * Returning true after loadUrl keeps every followed link inside this WebView instead of handing
   * it to another app.
   */
  private class webViewClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      //使用WebView加载显示url
      view.loadUrl(url);
      return true;
    }
  }
}
