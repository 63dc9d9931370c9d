/*
 * Shows a list of child items for one classification entry, fetched from the server by id.
 * onCreate binds the views and builds the adapter around the list. It shows the optional name and
 * title extras, then posts the specitemid extra to a menu endpoint. The success callback moves to
 * the UI thread to add the returned items to the adapter; failures are ignored. onDestroy drops
 * the adapter, and the callback checks for that so late responses are discarded.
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
import com.sylavex.topline.adapters.ClassicalChildAdapter;
import com.sylavex.topline.db.TheClassicalBeanItem;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

public class ClassificationChildActivity extends BaseActivity {
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.topview)
    TopViewLayout topview;
    ClassicalChildAdapter mAdapter;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.classicfical_child_activity_layout);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Starts empty so the adapter is given an empty name when no name extra was passed.
        String name = "";
        if (intent.hasExtra("name")) {
            name = intent.getStringExtra("name");
            tv_name.setText(name);
        }
        mAdapter = new ClassicalChildAdapter(this, 0, name);
        mAdapter.initializedSetters(list);
        // Null when the extra is absent; it is sent as the id parameter as it is.
        String specItemId = intent.getStringExtra("specitemid");
        if (intent.hasExtra("title")) {
            topview.setTitle(intent.getStringExtra("title"));
        }
        http(specItemId);
        topview.setFinishActivity(this);
    }

    void http(String specItemId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", specItemId);
        HttpWorkUtils.getInstance().post(Constants.GET_FAXIN_MENU_BY_ID, params, new BeanCallBack<TheClassicalBeanItem>() {
            @Override
            public void onSuccess(TheClassicalBeanItem bean) {
                // The network callback can arrive off the main thread, so the adapter change is
                // posted to the UI thread.
                ClassificationChildActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // mAdapter is set to null in onDestroy, so a response that lands after the
                        // activity is destroyed is dropped here.
                        if (mAdapter == null) {
                            return;
                        }
                        mAdapter.addHolders(bean.data);
                        mAdapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
            }
        }, TheClassicalBeanItem.class);
    }

    @Override
    protected void onDestroy() {
        if (mAdapter != null) {
            mAdapter = null;
        }
        super.onDestroy();
    }
}
