/*
 * Shows the details of one handled record, loaded by id, and lets the user submit a rating with
 * text, or shows an existing rating read-only. onCreate binds the views. It then calls initView,
 * which reads the "id" and "status" extras and wires the submit button. Next, httpxiangqin
 * requests the record by id, fills the text views and builds the attachment strip. The loaded
 * record is kept in data1, which initfjtjadapter reads, so that method is only called from the
 * detail success callback. A successful rating post closes the activity with RESULT_OK.
 */
package com.sylavex.topline.zhixing110;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.view.TopViewRightTextLayout;
import com.sylavex.topline.zhixing110.adapter.Zhixing110AlreadydealtwithAdapter;
import com.sylavex.topline.zhixing110.bean.Zhixing110TodealwithxiangqinBean;

import java.util.ArrayList;
import java.util.List;

/**
 已经处理——详情
 */
public class Zhixing110AlreadydealtwithActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewRightTextLayout topview;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_ldlx)
    TextView tvLdlx;
    @BindView(R.id.tv_ldsj)
    TextView tvLdsj;
    @BindView(R.id.tv_gldsr)
    TextView tvGldsr;
    @BindView(R.id.tv_sflx)
    TextView tvSflx;
    @BindView(R.id.tv_zbr)
    TextView tvZbr;
    @BindView(R.id.tv_blsj)
    TextView tvBlsj;
    @BindView(R.id.recycle_fujian)
    RecyclerView recycleFujian;
    @BindView(R.id.tv_fjsm)
    TextView tvFjsm;
    @BindView(R.id.et_pj)
    EditText etPj;
    @BindView(R.id.tv_pjtijiao)
    TextView tvPjtijiao;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.eb_chaping)
    RadioButton ebChaping;
    @BindView(R.id.eb_zhongping)
    RadioButton ebZhongping;
    @BindView(R.id.eb_haoping)
    RadioButton ebHaoping;
    @BindView(R.id.ll_pj)
    LinearLayout llPj;
    /**
     * Set only in the detail success callback and null until that response arrives, so code that
     * reads it must run after the request succeeds.
     */
    private Zhixing110TodealwithxiangqinBean.DataBean data1;
    /**
     * Read from the intent extras in initView; it stays null when the launching intent lacks the
     * extra, as does status below.
     */
    private String id;
    private String status;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhixing110alreadydealtwith);
        // Binding must come before any use of the view fields, including topview on the next line.
        ButterKnife.bind(this);

        topview.setFinishActivity(this);


        // Must run before the detail request, because the request URL is built from the id that
        // initView reads.
        initView();
        //详细信息
        httpxiangqin();


    }

    private void initView() {
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("status")) {
            status = getIntent().getStringExtra("status");
        }
        tvPjtijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交评价
                Httppjtijiao();
            }
        });
    }

    //评价提交
    private void Httppjtijiao() {
        // Starts at 0, so when no button is checked the value sent is the same as for ebHaoping.
        int appraiseType = 0;
        // Buttons are tested in the order ebChaping (2), ebZhongping (1), ebHaoping (0), and the
        // first checked one decides the value.
        if (ebChaping.isChecked()) {
            appraiseType = 2;
        } else if (ebZhongping.isChecked()) {
            appraiseType = 1;
        } else if (ebHaoping.isChecked()) {
            appraiseType = 0;
        }

        //评价提交
        showDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", id);
        jsonObject.put("appraiseType", appraiseType);
        // The text is trimmed before sending and may be empty; no check stops an empty rating
        // text.
        jsonObject.put("appraiseContent", etPj.getText().toString().trim());
        HttpExcueWorkUtils.getInstance().postJson(ExecuteConstants.UPDATEAPPRAISE, jsonObject.toString(), new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean bean) {
                disDialog();
                // The result intent carries no extras, only the RESULT_OK code, and the activity
                // closes right after.
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                // The dialog is dismissed in both the success and failure branches, so it never
                // stays on screen after the request ends.
                disDialog();
                handleError(e);
            }
        }, ExecuteBaseBean.class);

    }

    //详细信息
    private void httpxiangqin() {
        showDialog();
        // The URL is the base path, a slash and the id; for example, id "15" gives GETPARTYBYID +
        // "/15".
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GETPARTYBYID + "/" + id, new BeanCallBack<Zhixing110TodealwithxiangqinBean>() {
            @Override
            public void onSuccess(Zhixing110TodealwithxiangqinBean bean) {
                disDialog();
                // data1 is stored before the views are filled and before initfjtjadapter runs,
                // since that method reads it.
                data1 = bean.getData();
                tvAh.setText(data1.getCaseNo());
                tvLdlx.setText(data1.getCallTypeName());
                tvLdsj.setText(data1.getCallTime());
                tvGldsr.setText(data1.getRefClientName());
                tvSflx.setText(data1.getRefClientTypeName());
                tvZbr.setText(data1.getHostJudgeName());
                tvBlsj.setText(data1.getHandleDate());
                tvFjsm.setText(data1.getJudgeFileDesc());

                // Only for status "6" is the stored rating shown and the form locked, with the
                // inputs disabled and the submit button hidden; any other status leaves the form
                // editable. An appraiseType other than 0, 1 or 2 leaves the buttons as they were.
                if ("6".equals(status)){
                    //已评价
                    if (data1.getAppraiseType()==0){
                        ebHaoping.setChecked(true);
                        ebZhongping.setChecked(false);
                        ebChaping.setChecked(false);
                    } else if (1 == data1.getAppraiseType()) {
                        ebHaoping.setChecked(false);
                        ebZhongping.setChecked(true);
                        ebChaping.setChecked(false);
                    }else if (2 == data1.getAppraiseType()){
                        ebHaoping.setChecked(false);
                        ebZhongping.setChecked(false);
                        ebChaping.setChecked(true);
                    }
                    etPj.setText(data1.getAppraiseContent());
                    etPj.setEnabled(false);

                    ebHaoping.setEnabled(false);
                    ebZhongping.setEnabled(false);
                    ebChaping.setEnabled(false);
                    tvPjtijiao.setVisibility(View.GONE);
                }



                //附件提交
                initfjtjadapter();

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                handleError(e);

            }
        }, Zhixing110TodealwithxiangqinBean.class);

    }

    //附件提交
    private void initfjtjadapter() {
        // Collects each attachment's file URL in the order received. When the record has no
        // attachment list, the recycler view gets neither a layout manager nor an adapter.
        List<String> list = new ArrayList<>();
        List<Zhixing110TodealwithxiangqinBean.DataBean.JudgeFilesBean> judgeFiles = data1.getJudgeFiles();
        if (null != judgeFiles) {
            for (int i = 0; i < judgeFiles.size(); i++) {
                list.add(judgeFiles.get(i).getFileUrl());

            }
            Zhixing110AlreadydealtwithAdapter mAdapter = new Zhixing110AlreadydealtwithAdapter(R.layout.item_zhixing110todealwith, list);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            // Attachments scroll as a single horizontal row.
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recycleFujian.setLayoutManager(linearLayoutManager);
            recycleFujian.setAdapter(mAdapter);

            // Only a child with id rv_delete reacts; other child clicks fall through to the empty
            // default case.
            mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()) {
                        case R.id.rv_delete:
                            // Removes the URL at the tapped position from the list given to the
                            // adapter, then redraws. No request is sent and data1's attachments
                            // stay unchanged.
                            list.remove(position);
                            mAdapter.notifyDataSetChanged();
                            break;
                        default:
                            break;
                    }
                }
            });

        }
    }
}
