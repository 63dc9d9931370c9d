/*
 * Screen that lists the steps selected for one item, using the rules, ajbs and optional title
 * extras from the intent. init builds a HaveSelectedIntellPullAdapter over an empty list and then
 * calls http. http posts the first rule's flowId and ajbs to GET_INTELL_PULL_STEPS. The callbacks
 * do all UI work through runOnUiThread. A parsed response's data is appended to the shared list,
 * and the adapter is notified. The more button opens IntelligentPushActivity with the same rules
 * and title. onDestroy detaches the adapter's context.
 */
package com.sylavex.topline.mvp.caseMain.intellPush_discard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.IntelligentPushActivity;
import com.sylavex.topline.beans.RuleBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.ParseJsonUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 已选智能推送事项
 */
public class HaveSelectedIntellPullActivity extends MvpActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.lv_have_selected_intell_pull)
    ListView lvHaveSelectedIntellPull;
    @BindView(R.id.tv_more_pull)
    TextView tvMorePull;

    HaveSelectedIntellPullAdapter adapter;
    List<HaveSelectedPullBean> haveSelectedPullBeanList;
    ArrayList<RuleBean> rules;
    String ajbs;
    String title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_have_selected_intell_pull);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected BasePresenter createPresenter() {
        // There is no presenter; this screen makes its requests directly.
        return null;
    }

    void init() {
        Intent intent = getIntent();

        rules = intent.getParcelableArrayListExtra("rules");
        ajbs = intent.getStringExtra("ajbs");
        // title keeps its empty default unless the caller passed a title extra.
        if (intent.hasExtra("title"))
            title = getIntent().getStringExtra("title");
        topview.setFinishActivity(this);
        haveSelectedPullBeanList = new ArrayList<>();
        // The adapter holds this same list, so appending to haveSelectedPullBeanList and notifying
        // is how rows appear.
        adapter = new HaveSelectedIntellPullAdapter(ajbs,this, haveSelectedPullBeanList);
        lvHaveSelectedIntellPull.setAdapter(adapter);

        http();
    }


    @OnClick(R.id.tv_more_pull)
    public void onViewClicked() {
        Intent intent = new Intent(this, IntelligentPushActivity.class);
        intent.putExtra("rules", rules);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    void http() {
        showDialog();
        HashMap<String, String> hashMap = new HashMap();
        // Only the first rule's flowId is sent as lcjdbh. With no rules a toast is shown, and the
        // request still goes out carrying only ajbs.
        if (rules!=null&&rules.size()>0)
            hashMap.put("lcjdbh", rules.get(0).flowId);
        else
            CustomToast.showToast(this,"流程节点查询错误");
        hashMap.put("ajbs", ajbs);
        HttpConnectionUtils.post(Constants.GET_INTELL_PULL_STEPS, hashMap, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        CustomToast.showToast(HaveSelectedIntellPullActivity.this, "网络或服务器异常");
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    // body().string() reads the whole reply. Any read or parse exception falls
                    // into the catch below and gets the same toast as a network failure.
                    final GetHaveSelectedPullBean bean = ParseJsonUtils.parseByGson(response.body().string(), GetHaveSelectedPullBean.class);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            disDialog();
                            // adapter is null once onDestroy has run, so a late reply is dropped.
                            // A null bean or null data also adds nothing.
                            if (adapter != null && bean != null && bean.data != null) {
                                // Results are appended, so each call to http adds rows after the
                                // ones already shown.
                                haveSelectedPullBeanList.addAll(bean.data);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // The dialog is dismissed on every path, so the loading indicator never stays
                    // up after a failure.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            disDialog();
                            CustomToast.showToast(HaveSelectedIntellPullActivity.this, "网络或服务器异常");
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the context the adapter uses to inflate rows and start screens. The field is then
        // nulled, and the response handler checks for that.
        adapter.ditouch();
        adapter=null;
    }
}
