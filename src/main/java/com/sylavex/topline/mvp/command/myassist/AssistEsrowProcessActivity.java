/*
 * Shows the handling steps of one record. onCreate reads the "id" intent extra, and TaskFlow posts
 * it to Constants.GET_GRID_HANDLE_STATE through HttpWorkUtils. The parsed
 * GetAllGridAssistEsrowProcessBean list is handed to AssistEsrowProcessAdapter. After a successful
 * load, the bean field and the adapter hold the same list, so the phone-click handler can read the
 * tapped row from bean by position. A null or empty list shows emptyView instead, and a tap on a
 * row's phone goes to IntentUtils.callPhone.
 */
package com.sylavex.topline.mvp.command.myassist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.command.myassist.grid.details.GetAllGridAssistEsrowProcessBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查询任务处理流程列表
 */
public class AssistEsrowProcessActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    private Context mContext;
    @BindView(R.id.rcv_escrow_process)
    RecyclerView rcvEscrowProcess;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.topview)
    TopViewLayout topview;
    private List<String> stringList = new ArrayList<>();
    private AssistEsrowProcessAdapter mAssistEsrowProcessAdapter;
    /**
     * Starts as the empty list given to the adapter. TaskFlow replaces it with the server list and
     * passes that list to setNewData, keeping positions in step for the click handler.
     */
    private List<GetAllGridAssistEsrowProcessBean.DataBean> bean = new ArrayList<>();

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_escrow_process);
        // Binding must run before any bound view is used below; it fills rcvEscrowProcess,
        // emptyView and topview.
        ButterKnife.bind(this);
        mContext = this;
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        mAssistEsrowProcessAdapter = new AssistEsrowProcessAdapter(R.layout.item_escrow_process, bean);
        LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mAssistEsrowProcessAdapter.setEnableLoadMore(true);
        rcvEscrowProcess.setLayoutManager(llm);
        rcvEscrowProcess.setAdapter(mAssistEsrowProcessAdapter);
        topview.setFinishActivity(this);
        TaskFlow();

        mAssistEsrowProcessAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_phone:
                    // Checks the raw phone value rather than the text shown, so a row displaying
                    // the adapter's "无" placeholder is not dialed.
                    if (!TextUtils.isEmpty(bean.get(position).getOpeartionPhone()))
                        IntentUtils.callPhone(bean.get(position).getOpeartionPhone(), this);
                    break;
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

    }

    public void TaskFlow() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GET_GRID_HANDLE_STATE, map, new BeanCallBack<GetAllGridAssistEsrowProcessBean>() {
            @Override
            public void onSuccess(GetAllGridAssistEsrowProcessBean data) {
                // disDialog is called on this path and on the onFail path alike.
                disDialog();
                bean = data.getData();
                // When the list is null or empty, only emptyView changes; the adapter keeps
                // whatever rows it already had.
                if (bean == null || bean.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    mAssistEsrowProcessAdapter.setNewData(bean);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
            }

        }, GetAllGridAssistEsrowProcessBean.class);
    }

}
