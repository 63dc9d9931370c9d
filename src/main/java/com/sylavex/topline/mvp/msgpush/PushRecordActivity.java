/*
 * Lists the SMS pushes sent for one case. It reads the case number and case id from the intent,
 * titles the top bar with the number, and requests the records for that case id. The records are
 * shown in a list, or a placeholder text appears when the server returns none. The adapter is
 * created before the request because the success callback hands the data to it.
 */
package com.sylavex.topline.mvp.msgpush;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PushRecordActivity extends BaseActivity {
    @BindView(R.id.push_record_recycleview)
    RecyclerView pushRecordRecycleview;
    @BindView(R.id.empty_view)
    TextView empty_view;
    private Unbinder unbinder;
    private List<PushMessageBean.DataBean> recordList;
    PushRecordAdapter recordAdapter;
    @BindView(R.id.topview)
    TopViewLayout topview;

    private String ajbs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_push_record);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        Intent in = getIntent();
        if (in.hasExtra("ah")){
            // When a case number is passed it is prefixed to the title; case "X" gives "X短信推送记录".
            topview.setTitle(in.getStringExtra("ah")+"短信推送记录");
        }else {
            topview.setTitle("短信推送记录");
        }
        if(in.hasExtra("ajbs")){
            // Without an ajbs extra the field stays null, and the request is still made with that
            // value.
            ajbs = in.getStringExtra("ajbs");
        }
        initADapter();
        getMessageRecord(ajbs);
    }
    private void initADapter() {

        recordList = new ArrayList<>();
        recordAdapter = new PushRecordAdapter(R.layout.item_push_record,recordList);
        pushRecordRecycleview.setLayoutManager(new LinearLayoutManager(this));
        pushRecordRecycleview.setAdapter(recordAdapter);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder!=null){
            unbinder.unbind();
        }
    }

    private void getMessageRecord(String ajbs) {
        HashMap<String,String> params = new HashMap<>();
        params.put("ajbs",ajbs);
        HttpWorkUtils.getInstance().post(Constants.GETRECORDBYAJBS, params, new BeanCallBack<PushMessageBean>() {
            @Override
            public void onSuccess(PushMessageBean pushMessageBean) {
                // Views are unbound once the screen is destroyed.
                if (pushRecordRecycleview == null || empty_view == null) {
                    return;
                }
                // A null data list leaves the screen as first laid out, with neither the list nor
                // the placeholder toggled.
                if (pushMessageBean.getData() ==null){
                    return;
                }
                // An empty list hides the RecyclerView and shows the placeholder, and a non-empty
                // one does the reverse, so after a response the two never show together.
                if (pushMessageBean.getData().size() == 0) {
                    pushRecordRecycleview.setVisibility(View.GONE);
                    empty_view.setText("暂无短信推送记录");
                    empty_view.setVisibility(View.VISIBLE);
                } else {
                    pushRecordRecycleview.setVisibility(View.VISIBLE);
                    empty_view.setVisibility(View.GONE);
                    // setNewData hands the response list to the adapter in place of recordList.
                    recordAdapter.setNewData(pushMessageBean.getData());
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        },PushMessageBean.class);
    }
}
