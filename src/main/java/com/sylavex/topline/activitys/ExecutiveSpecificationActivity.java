/*
 * Shows a browsable list of enforcement specifications, either the root menu or the children of
 * one node, with an optional keyword search. onCreate chooses what to load from the isRoot, id,
 * ntype, name and isShowSeach extras. http, getMenuRoot and seachSpec each post a request and, on
 * success, hand the response data to the shared adapter on the UI thread and refresh the list.
 * Searching with empty text reloads the root menu.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.ExecutiveSpecificationAdapter;
import com.sylavex.topline.beans.TheExecutiveSpecification;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

//执法规范
public class ExecutiveSpecificationActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Shared by all three loaders; each callback reads it, so it must be assigned before any
     * response is handled.
     */
    ExecutiveSpecificationAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classicfical_child_activity_layout);
        ButterKnife.bind(this);
        // isRoot defaults to false, so without the extra the screen loads the node given by id and
        // ntype.
        boolean isRoot = getIntent().getBooleanExtra("isRoot", false);
        Intent intent = getIntent();
        if (isRoot) {
            // Root menu request, made without a loading dialog.
            getMenuRoot();
            mAdapter = new ExecutiveSpecificationAdapter(this, 0);
        } else {
            String id = intent.getStringExtra("id");
            String ntype = intent.getStringExtra("ntype");
            // id or ntype is null when missing from the intent, and is still put into the params.
            http(id, ntype);
            mAdapter = new ExecutiveSpecificationAdapter(this, 0);
        }
        // Without a name extra, the title and heading are left unchanged.
        if (intent.hasExtra("name")) {
            String name = intent.getStringExtra("name");
            tv_name.setText(name);
            topview.setTitle(name);
        }
        mAdapter.initializedSetters(list);
        topview.setFinishActivity(this);

        // The search box stays hidden unless the caller passes isShowSeach=true.
        boolean isShowSeach = intent.getBooleanExtra("isShowSeach", false);
        if (isShowSeach) {
            searchView.setVisibility(View.VISIBLE);
            searchView.setEditHintText("查找规范");
            searchView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String seach = searchView.getEditText();
                    // Non-empty text runs a keyword search; clearing the field and pressing again
                    // goes back to the root menu.
                    if (!TextUtils.isEmpty(seach)) {
                        seachSpec(seach);
                    } else {
                        getMenuRoot();
                    }
                }
            });
        }


    }

    /**
     * Loads the children of one node from GET_EXECUTIVE_SPECIFICATION_MENU_BY_ID, showing the
     * dialog until the response or failure arrives. Unlike the other two loaders, it calls the
     * one-argument addHolders.
     */
    void http(String id, String ntype) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        params.put("ntype", ntype);
        PLog.e("------------------------------------------id:" + id);
        HttpWorkUtils.getInstance().post(Constants.GET_EXECUTIVE_SPECIFICATION_MENU_BY_ID, params, new BeanCallBack<TheExecutiveSpecification>() {
            @Override
            public void onSuccess(final TheExecutiveSpecification getBaseBean) {
                try {
                    // Adapter and dialog changes are posted to the UI thread; the try covers only
                    // the posting, so exceptions thrown inside run are not caught here.
                    ExecutiveSpecificationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            mAdapter.addHolders(getBaseBean.data);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                dismissDialog();
            }
        }, TheExecutiveSpecification.class);
    }


    /**
     * Posts the keyword to SEACH_EXECUTIVE_SPECIFICATION; a failure is ignored and the list keeps
     * its current rows.
     */
    private void seachSpec(String text) {
        dismissDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("keyword", text);
        HttpWorkUtils.getInstance().post(Constants.SEACH_EXECUTIVE_SPECIFICATION, params, new BeanCallBack<TheExecutiveSpecification>() {
            @Override
            public void onSuccess(final TheExecutiveSpecification getBaseBean) {
                try {
                    ExecutiveSpecificationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            if (null != getBaseBean.data) {
                                // The empty view is installed only for a non-null, empty result; a
                                // null data list skips it.
                                if (getBaseBean.data.size() == 0) {
                                    emptyView.setText("暂无数据");
                                    list.setEmptyView(emptyView);
                                }
                            }
                            mAdapter.addHolders(getBaseBean.data, true);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, TheExecutiveSpecification.class);
    }

    /**
     * Loads the top-level menu from GET_EXECUTIVE_SPECIFICATION_MENU with no parameters; failures
     * are ignored.
     */
    void getMenuRoot() {
        PLog.e("------------------------------------------specitemid:16842960");
        HttpWorkUtils.getInstance().post(Constants.GET_EXECUTIVE_SPECIFICATION_MENU, null, new BeanCallBack<TheExecutiveSpecification>() {
            @Override
            public void onSuccess(final TheExecutiveSpecification getBaseBean) {
                try {
                    ExecutiveSpecificationActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // No dialog is dismissed here, because getMenuRoot never shows one.
                            mAdapter.addHolders(getBaseBean.data, true);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, TheExecutiveSpecification.class);
    }


}
