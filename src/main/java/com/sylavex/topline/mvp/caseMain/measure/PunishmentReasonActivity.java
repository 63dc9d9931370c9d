/*
 * Lets the user pick a reason of the kind named by the "cfyy" string extra. onCreate binds the
 * views and titles the screen by that kind. It then posts the kind as "vtype" to the incident-type
 * endpoint, builds the list and adapter, and disables pull gestures. The response either fills the
 * adapter or shows an empty-state message. A tapped row goes through PunishmentAdapter.open, which
 * returns its remarks and finishes this screen.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class PunishmentReasonActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.pull_refresh_mesure_list)
    PullToRefreshListView pullSurRefreshList;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private Unbinder mUnBinder;
    BaseActivity mActivity;
    ListView mList;
    PunishmentAdapter adapter;
    ArrayList<IncidentType> rows = new ArrayList<>();
    private String cfyy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_punishment_layout);
        mUnBinder = ButterKnife.bind(this);
        cfyy = getIntent().getStringExtra("cfyy");
        initView();
        // getData runs before initList. The callback uses adapter and mList, so it must be
        // delivered after onCreate has assigned them.
        getData(cfyy);
        initList();
        initRefreshLayout();
    }


    void initView() {
        mActivity = this;

        // The caller must pass "cfyy", because switching on a null String throws
        // NullPointerException. Unknown kinds fall to default and keep the layout's title.
        switch (cfyy) {
            case "fk_cfyy":
                topview.setTitle("罚款处罚原因");
                break;
            case "jl_cfyy":
                topview.setTitle("拘留处罚原因");
                break;
            case "fzys_yy":
                topview.setTitle("移送原因");
                break;
            default:
                break;
        }
        topview.setFinishActivity(this);
    }

    private void getData(String TYPE) {
        HashMap<String, String> map = new HashMap<>();
        map.put("vtype", TYPE);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType t) {
                // emptyView becomes null after onDestroy unbinds, so a response arriving late does
                // nothing.
                if (t != null && emptyView != null) {
                    // An empty data list shows a fixed message as the list's empty view and leaves
                    // the adapter untouched.
                    if (t.data.size() == 0) {
                        emptyView.setText("暂无原因");
                        mList.setEmptyView(emptyView);
                    } else {
                        rows = t.data;
                        adapter.addHolders(rows, true);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {

            }
        }, TheGetIncidentType.class);
    }

    private void initList() {
        mList = pullSurRefreshList.getRefreshableView();
        adapter = new PunishmentAdapter(this, 0);
        mList.setDividerHeight(6);
        mList.setDivider(getResources().getDrawable(R.color.gray_color));
        adapter.initializedSetters(mList);
    }

    private void initRefreshLayout() {
        // DISABLED turns off both pull directions, so this screen never refreshes or pages by
        // gesture.
        pullSurRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields once the activity is gone.
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
    }
}
