/*
 * Shows the content items of one process node. onCreate reads tid and tnode from the intent, shows
 * tnode as the title and attaches an adapter to an empty list. It then calls http once, which
 * posts tid to GET_INTELL_PULL_STEPS_ITEM_CONTENT and parses the reply as
 * GetIntellPullContentBean. On success the returned items are appended to the list the adapter
 * holds and the adapter is notified. On failure a network or server error toast is shown. A
 * loading dialog is shown before the request and dismissed in both callbacks.
 */
package com.sylavex.topline.mvp.caseMain.intellPush_discard.intellPullContent;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntellPullContentActivity extends MvpActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_more_pull)
    ListView lvMorePull;

    /**
     * The adapter holds this same list object, so adding to it and then calling
     * notifyDataSetChanged is how rows appear; replacing the reference would disconnect it from
     * the adapter.
     */
    List<IntellPullContentBean> intellPullContentBeanList;
    IntellPullContentAdapter adapter;
    String tnode,tid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intell_pull_content);
        ButterKnife.bind(this);

        topview.setFinishActivity(this);

        Intent intent = getIntent();
        tid = intent.getStringExtra("tid");
        tnode = intent.getStringExtra("tnode");
        topview.setTitle(tnode);

        intellPullContentBeanList = new ArrayList<>();
        adapter =  new IntellPullContentAdapter(this,intellPullContentBeanList);
        lvMorePull.setAdapter(adapter);

        http(tid);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the request is made directly by http.
        return null;
    }


    void http(String tid){
        showDialog();

        HashMap<String, String> map = new HashMap<>();
        // With a null tid a toast reports a node query error, and the post is still sent, with an
        // empty parameter map.
        if(tid != null){
            map.put("tid",tid);
        }else{
            CustomToast.showToast(this, "流程节点查询错误");
        }

        HttpWorkUtils.getInstance().post(Constants.GET_INTELL_PULL_STEPS_ITEM_CONTENT, map, new BeanCallBack<GetIntellPullContentBean>() {
            @Override
            public void onSuccess(GetIntellPullContentBean data) {
                try{
                    // runOnUiThread runs the block at once if already on the UI thread and
                    // otherwise posts it, so the dialog and adapter changes happen on the UI
                    // thread whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            disDialog();
                            // A null response or null data list only dismisses the dialog and
                            // leaves the list empty; items are added, not replaced, so a second
                            // successful call would append duplicates.
                            if(data != null  && data.data != null){
                                intellPullContentBeanList.addAll(data.data);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        CustomToast.showToast(IntellPullContentActivity.this, "网络或服务器异常");
                    }
                });
            }
        },GetIntellPullContentBean.class);
    }
}
