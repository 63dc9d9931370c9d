/*
 * Shows a document in a WebView, loading the host's H5 doc view page with an id and flag. It
 * offers a download button and, in some modes, a button that opens DocMakeActivity for the
 * template. The launching intent sets the mode. FLAG 1, sent by DocMakeActivity after generation,
 * or type 0 hides the make button and relabels cancel to download; isMakable "1" shows it.
 * Download starts DownloadWenShuService unless that service is already running.
 */
package com.sylavex.topline.mvp.reception;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.services.DownloadWenShuService;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DocumentTemplateActivity extends BaseActivity{
    public static final String DOCUMENT_WEB_URL = "document_web_url";
    public static final String FLAG = "flag";
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.ll_bottom_contacts)
    LinearLayout llBottomContacts;
    @BindView(R.id.commit_selset_contacts)
    TextView commitSelsetContacts;
    private String download_url;
    private Unbinder bind;
    private String id;
    private String title;
    /**
     * Stays 0 when the intent has no FLAG extra; 0 makes the download name the file with a
     * template suffix.
     */
    private int flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.webview_document_layout);
        bind = ButterKnife.bind(this);


        topview.setFinishActivity(this);
        if(getIntent().hasExtra("title")){
            title = getIntent().getStringExtra("title");
            topview.setTitle(title);
        }

        Intent intent = getIntent();
        if (intent.hasExtra("pid")) {
            id = intent.getStringExtra("pid");
        }
        if (intent.hasExtra("download_url")) {
            download_url = intent.getStringExtra("download_url");
        }
        if(intent.hasExtra(FLAG)){
            flag = intent.getIntExtra(FLAG,-1);
        }
        // The order matters. The isMakable check below can show the make button again even with
        // flag 1, and the type 0 check runs last and hides it.
        if(flag == 1){
            commitSelsetContacts.setVisibility(View.GONE);
            cancel.setText("下载到手机");

        }
        if(getIntent().hasExtra("isMakable")){
            String isMake = getIntent().getStringExtra("isMakable");
            if("1".equals(isMake)){
                commitSelsetContacts.setVisibility(View.VISIBLE);
            }else {
                commitSelsetContacts.setVisibility(View.GONE);
            }
        }
        if(getIntent().hasExtra("type")&&getIntent().getIntExtra("type",-1)==0){
            commitSelsetContacts.setVisibility(View.GONE);
            cancel.setText("下载到手机");
        }

        initWebview();
        // throttleFirst lets the first click through and drops further clicks for two seconds. The
        // pid received here is passed on as the template id.
        addDisposable(RxView.clicks(commitSelsetContacts).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    Intent intent12 = new Intent(mContext, DocMakeActivity.class);
                    intent12.putExtra("title",title);
                    intent12.putExtra("id",id);
                    startActivity(intent12);
                })
        );
        addDisposable(RxView.clicks(cancel).throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
                    Map<String, Object> map = new HashMap<>();
                    // Analytics payload: user, device, document id and name, and the action label.
                    map.put("userId", ContextApplicationLike.getNewsLoginBean(mContext).getData().getId());
                    map.put("device", Utils.getDivicesNumbr(mContext));
                    map.put("wsId",id);
                    map.put("wsName",title);
                    map.put("touch","下载文书模板");
                    MobclickAgent.onEventObject(mContext, "wenshu", map);
                    Utils.um(mContext,"下载文书模板");
                    // Only one download at a time; while the service runs, another tap just shows
                    // a toast.
                    if (LawUtils.isServiceRunning(mContext, DownloadWenShuService.class.getName())) {
                        CustomToast.showToastMultipleClicks("正在下载中...");
                    } else {
                        Intent intent1 = new Intent(mContext, DownloadWenShuService.class);
                        intent1.putExtra("download_url", download_url);
                        // With flag 0 the name comes from getFileNameAddStr with a suffix.
                        // Otherwise it is the text after the last '/', e.g. ".../a/b.docx" gives
                        // "b.docx".
                        if(flag == 0){
                            intent1.putExtra("download_file", LawUtils.getFileNameAddStr(download_url, "（模板）"));
                        }else{
                            intent1.putExtra("download_file", download_url.substring(download_url.lastIndexOf('/') + 1));
                        }
                        startService(intent1);
                    }
                })
        );
    }

    private void initWebview(){
        WebSettings setting = webview.getSettings();
        setting.setLoadWithOverviewMode(true);
        setting.setUseWideViewPort(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);  //支持缩放
        setting.setBuiltInZoomControls(true);
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setDomStorageEnabled(true);
        // 禁止图片或文件被长按
        webview.setLongClickable(true);
        // Returning true consumes the long press, so the WebView's own long-press handling never
        // starts.
        webview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each followed link inside this WebView instead of handing it to another
                // app.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

        });

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                PLog.e("------------------webview progress----" + newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        // Without a pid extra, id is null and the URL carries "id=null".
        String dUrl = ExecuteConstants.HOST+"/h5/#/docview/docview?id="+id+"&flag="+flag;
        PLog.d("dUrl="+dUrl);
        webview.loadUrl(dUrl);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind is set in onCreate; unbinding nulls the bound view fields.
        if (null != bind) {
            bind.unbind();
        }
    }
}
