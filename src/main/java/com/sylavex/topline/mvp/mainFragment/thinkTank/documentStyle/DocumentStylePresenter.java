/*
 * Fetches document entries over HTTP and turns a template into a web page address. getRoot,
 * getChild and searchDoc each show the dialog, post a request whose response is parsed into
 * DocumentStyleBean, then hop back through mHandler to hide the dialog and, on success, hand the
 * data list to the view; root results go to addRootData, child and search results to addChildData.
 * splicingUrl builds the template address from Constants.HOST and starts WebViewActivity.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank.documentStyle;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.activitys.WebViewActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

public class DocumentStylePresenter extends BasePresenter<DocumentStyleContract.View> implements DocumentStyleContract.Presenter {

    /**
     * Bound to the Looper of the thread that constructs the presenter, so posted callbacks run
     * there and view updates stay on that thread.
     */
    private final Handler mHandler;

    public DocumentStylePresenter(DocumentStyleContract.View view) {
        // The view is attached before any request, since every request touches mvpView.
        attachView(view);
        mHandler = new Handler();
    }

    /**
     * 先获取root。点击root 获取 child
     */
    @Override
    public void getRoot() {
        mvpView.showDialog();
        // Empty body: the root request sends no parameters.
        HashMap<String,String> map = new HashMap<>();
        HttpWorkUtils httpWorkUtils = HttpWorkUtils.getInstance();
        httpWorkUtils.post(Constants.GET_DOCUMENT_STYLE, map, new BeanCallBack<DocumentStyleBean>() {
            @Override
            public void onSuccess(DocumentStyleBean response) {
                // The callback may arrive on another thread, so view work is posted to mHandler.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mvpView.disDialog();
                        // If data is null, addRootData skips the empty-state setup.
                        mvpView.addRootData(response.data);
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // On failure only the dialog is hidden; the list keeps whatever it showed.
                        mvpView.disDialog();
                    }
                });
            }
        }, DocumentStyleBean.class);
    }

    /**
     * 获取子节点
     */
    @Override
    public void getChild(String pk_document) {
        mvpView.showDialog();
        HashMap<String,String> map = new HashMap<>();
        // The server key is pkDocument, not the pk_document intent key.
        map.put("pkDocument",pk_document);
        HttpWorkUtils httpWorkUtils = HttpWorkUtils.getInstance();
        httpWorkUtils.post(Constants.GET_DOCUMENT_STYLE_CHILD, map, new BeanCallBack<DocumentStyleBean>() {
            @Override
            public void onSuccess(DocumentStyleBean response) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mvpView.disDialog();
                        mvpView.addChildData(response.data);
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mvpView.disDialog();
                    }
                });
            }
        }, DocumentStyleBean.class);
    }

    /**
     * 通过参数搜索文书
     * @param s
     */
    @Override
    public void searchDoc(String s) {
        mvpView.showDialog();
        HashMap<String,String> map = new HashMap<>();
        map.put("keyword",s);
        HttpWorkUtils httpWorkUtils = HttpWorkUtils.getInstance();
        httpWorkUtils.post(Constants.SEACH_DOCUMENT_STYLE, map, new BeanCallBack<DocumentStyleBean>() {
            @Override
            public void onSuccess(DocumentStyleBean response) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mvpView.disDialog();
                        // Search results use the child path, so they render by templateName and
                        // open as web pages.
                        mvpView.addChildData(response.data);
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mvpView.disDialog();
                    }
                });
            }
        }, DocumentStyleBean.class);
    }

    @Override
    public void splicingUrl(Activity activity, DocDescBean docDescBean) {
        // html stays empty if encoding fails, giving an address that ends in /template/.
        String url="";
        String html="";
        try {
            // templateName plus ".html" is URL-encoded, so "A B" becomes "A%20B.html". UTF-8 is
            // always supported, so the catch is not reached in practice. If it were, html would
            // stay "".
            html = URLEncoder.encode(docDescBean.templateName+".html", "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Everything from HOST's last slash on is dropped: a HOST ending in /svc loses /svc, one
        // ending in a slash loses only that slash, and one with no slash makes substring(0, -1)
        // throw.
        int i = Constants.HOST.lastIndexOf("/");
        String substring = Constants.HOST.substring(0, i);
        url =substring + "/template/" + html;
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The raw templateName, not the encoded one, is the page title.
        intent.putExtra("title",docDescBean.templateName);
        intent.putExtra("url",url);
        PLog.d("manny"," WEB_URL="+url);
        activity.startActivity(intent);
    }
}
