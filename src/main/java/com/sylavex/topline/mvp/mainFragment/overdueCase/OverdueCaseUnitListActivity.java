/*
 * Lists units with their overdue counts. The list starts with a summary row built from the qacq
 * and jdcq intent extras, and the rows returned by the presenter are appended after it. Tapping a
 * row opens OverdueCaseCaseActivity and passes the row's companyId when it has one. The adapter
 * and the response handler share overdueCaseUnitListBeanList, so results are appended to it and
 * the adapter is then notified.
 */
package com.sylavex.topline.mvp.mainFragment.overdueCase;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.OverdueCaseCaseActivity;
import com.sylavex.topline.adapters.FragmentAdapter;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class OverdueCaseUnitListActivity extends MvpActivity<OverdueCaseUnitListPersenter> implements OverdueCaseUnitListView, AdapterView.OnItemClickListener {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.listview)
    ListView listView;
    private int jdcq;
    private int qacq;
    private OverdueCaseUnitListAdapter overdueCaseUnitListAdapter;

    FragmentAdapter mAdapter;

    List<OverdueCaseUnitListBean> overdueCaseUnitListBeanList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_overdue_case_unit_list);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setBackImageRes(R.drawable.icon_back);
        Intent intent = getIntent();
        // Missing extras default to 0. The summary row has a null companyId and a warningCount of
        // qacq+jdcq; for example, qacq 3 and jdcq 5 give 8.
        qacq = intent.getIntExtra("qacq", 0);
        jdcq = intent.getIntExtra("jdcq", 0);

        overdueCaseUnitListBeanList.add(new OverdueCaseUnitListBean(null,"全部",qacq+jdcq,qacq,jdcq));

        overdueCaseUnitListAdapter = new OverdueCaseUnitListAdapter(this, overdueCaseUnitListBeanList);
        listView.setAdapter(overdueCaseUnitListAdapter);
        listView.setOnItemClickListener(this);

        // The fetch starts only after the adapter is attached, because the response handler
        // appends to the list that adapter shows.
        mvpPresenter.getLeaderMailBoxList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, OverdueCaseCaseActivity.class);
        // The summary row's null companyId fails this check, so no companyId extra is sent for it.
        // Any row whose id is null or empty behaves the same way.
        if (!TextUtils.isEmpty(overdueCaseUnitListBeanList.get(position).getCompanyId())){
            intent.putExtra("companyId",overdueCaseUnitListBeanList.get(position).getCompanyId());
        }
        startActivity(intent);
    }

    @Override
    protected OverdueCaseUnitListPersenter createPresenter() {
        return new OverdueCaseUnitListPersenter(this);
    }

    @Override
    public void getOverdueCaseUnitListView(GetOverdueCaseUnitListBean getOverdueCaseUnitListBean) {
        // Results go after the summary row, which stays first. A null response or null data shows
        // a toast and leaves only the rows already present.
        if (getOverdueCaseUnitListBean != null && getOverdueCaseUnitListBean.data != null) {
            overdueCaseUnitListBeanList.addAll(getOverdueCaseUnitListBean.data);
            overdueCaseUnitListAdapter.notifyDataSetChanged();
        } else {
            CustomToast.showToast(this, "没有查询到超期案件");
        }
    }
}
