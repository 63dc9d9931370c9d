/*
 * Shows the entries of one enforcement specification item. onCreate attaches the adapter to the
 * list, takes ntype, itemid, id and name from the launching intent, titles the screen with name
 * and calls http. http posts all three keys to GET_SPECIFICATION_ITEM and, on success, hands the
 * rows to the adapter on the UI thread.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.ExecutiveSpecificationDetailAdapter;
import com.sylavex.topline.db.beans.TheExecutiveSpecificationDetailBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;
import java.util.List;

//执法规范详情
public class ExecutiveSpecificationDetailActivity extends BaseActivity {
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tv_name)
    TextView tv_name;
    ExecutiveSpecificationDetailAdapter mAdapter;
    @BindView(R.id.topview)
    TopViewLayout topview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.executive_specification_detail_activity_layout);
        ButterKnife.bind(this);
        // The adapter is bound to the list before the request is posted, so callbacks can add rows
        // to it straight away.
        mAdapter = new ExecutiveSpecificationDetailAdapter(this, 0);
        mAdapter.initializedSetters(list);
        Intent intent = getIntent();
        // Missing extras come back as null and are still sent as parameter values; a null name
        // makes tv_name show empty text.
        String ntype = intent.getStringExtra("ntype");
        String item_id = intent.getStringExtra("itemid");
        String id = intent.getStringExtra("id");
        String name = intent.getStringExtra("name");
        tv_name.setText(name);
        topview.setTitle(name);
        topview.setFinishActivity(this);
        http(ntype, item_id, id);
    }

    /**
     * The keys sent to the server are ntype, itemid and id, the same names as the intent extras
     * read in onCreate.
     */
    void http(String ntype, String item_id, String id) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("ntype", ntype);
        params.put("itemid", item_id);
        params.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GET_SPECIFICATION_ITEM, params, new BeanCallBack<TheExecutiveSpecificationDetailBean>() {
            @Override
            public void onSuccess(TheExecutiveSpecificationDetailBean getBaseBean) {
                try {
                    final List rows = getBaseBean.data;
                    // The dialog is always dismissed; rows are added only when data is non-null.
                    if (null != rows) {
                        ExecutiveSpecificationDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                mAdapter.addHolders(rows);
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        ExecutiveSpecificationDetailActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                            }
                        });
                    }
                    // Logs the row list, or null when the response had no data.
                    PLog.e("--------------------" + rows);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure only the dialog is dismissed, and the list stays empty.
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                dismissDialog();
            }
        }, TheExecutiveSpecificationDetailBean.class);

    }
}
