/*
 * Shows the current user's early-warning case list: onCreate binds the views, attaches the adapter
 * to the list and makes one request, and its callback either fills the adapter or shows an
 * empty-state text.
 */
package com.sylavex.topline.activitys;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.EarlyWarningAdapter;
import com.sylavex.topline.beans.TheGetEarlyWarnigItemBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

public class EarlyWarningActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.topview)
    TopViewLayout topview;
    EarlyWarningAdapter mAdapter;
    @BindView(R.id.empty_view)
    TextView empty_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.single_listview);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // The adapter must be attached to the list before httpServer, because the callback only
        // adds rows and notifies it.
        mAdapter = new EarlyWarningAdapter(this, 0);
        mAdapter.initializedSetters(mList);
        httpServer();
    }

    /**
     * Sends user_code and unit_code from the stored user info to GET_EARLY_CASELIST; the progress
     * dialog opened here is closed in onSuccess, while onFail hands the error to
     * Error.handleError.
     */
    void httpServer() {
        showDialog();
        UserInfoBean userInfoBean = ContextApplicationLike.getUserInfo(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("user_code", userInfoBean.user_Code);
        params.put("unit_code", userInfoBean.unit_code);
        HttpWorkUtils.getInstance().post(Constants.GET_EARLY_CASELIST, params, new BeanCallBack<TheGetEarlyWarnigItemBean>() {
            @Override
            public void onSuccess(TheGetEarlyWarnigItemBean bean) {
                // Null or empty data sets the "暂无预警" text and makes it the list's empty view, so
                // the ListView shows that text instead of rows.
                if (bean.data != null && bean.data.size() > 0) {
                    mAdapter.addHolders(bean.data);
                } else {
                    empty_view.setText("暂无预警");
                    mList.setEmptyView(empty_view);
                }
                dismissDialog();
                // The adapter is notified in both branches, after the dialog is closed.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Error e) {
                Error.handleError(EarlyWarningActivity.this, e);
            }
        }, TheGetEarlyWarnigItemBean.class);
    }
}
