/*
 * Screen that shows expandable rows in a RecyclerView. onCreate binds the views with ButterKnife,
 * hooks the top bar's finish action and builds the adapter over ten local entries. The presenter
 * is created through createPresenter, and its results arrive in setExecutiveSpervision. Tapping a
 * row's drop area flips that entry's select flag and redraws the list. The adapter turns that flag
 * into a visible or hidden detail area. Load-more requests are routed to onLoadMoreRequested.
 */
package com.sylavex.topline.mvp.caseMain.executiveSpervision;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CorrelativeCaseBean;
import com.sylavex.topline.beans.ExecutiveSpervisionBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行督办
 */
public class ExecutiveSpervisionActivity extends MvpActivity<ExecutiveSpervisionPresent> implements ExecutiveSpervisionView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.rv_supervision)
    RecyclerView rvSupervision;
    /**
     * This handle comes from ButterKnife.bind and is kept so that onDestroy can release the bound
     * view fields.
     */
    private Unbinder bind;
    Context mContext;
    private ExecutiveSpervisionAdapter executiveSpervisionAdapter;
    /**
     * The adapter receives this same list object, and the click handler changes entries in place,
     * so every toggle made here is what the adapter renders.
     */
    private List<ExecutiveSpervisionBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervision_laytout);
        bind = ButterKnife.bind(this);
        mContext = this;
        topview.setFinishActivity(this);
        initAdapter();
    }

    @Override
    protected ExecutiveSpervisionPresent createPresenter() {
        return new ExecutiveSpervisionPresent(this);
    }
    private void initAdapter() {
        list = new ArrayList<>();
        // Builds ten entries, ceshi0 through ceshi9, and each one starts collapsed with select set
        // to false.
        for (int i = 0; i<10; i++) {
            ExecutiveSpervisionBean executiveSpervisionBean = new ExecutiveSpervisionBean();
            executiveSpervisionBean.setName("ceshi"+i);
            executiveSpervisionBean.setSelect(false);
            list.add(executiveSpervisionBean);

        }

        executiveSpervisionAdapter = new ExecutiveSpervisionAdapter(R.layout.activity_supervision_item_laytout, list);
        executiveSpervisionAdapter.setNewData(list);
        rvSupervision.setLayoutManager(new LinearLayoutManager(this));
        rvSupervision.setAdapter(executiveSpervisionAdapter);
        //为RecyclerView添加加载更多配置
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多案件");
        // A custom footer shows the end text once loading has finished. The listener is this
        // activity, and the adapter is given rvSupervision to watch for scrolling.
        executiveSpervisionAdapter.setLoadMoreView(customLoadMoreView);
        executiveSpervisionAdapter.setEnableLoadMore(true);
        executiveSpervisionAdapter.setOnLoadMoreListener(this, rvSupervision);

        executiveSpervisionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rl_drop clicks arrive here, because it is the only child the adapter
                // registers with addOnClickListener.
                switch (view.getId()) {
                    case R.id.rl_drop:
                        // Inverts the flag of the tapped entry. For example, a collapsed row at
                        // position 2 becomes expanded, and after the redraw it shows drop_pull and
                        // its detail area.
                        if (list.get(position).isSelect()==false){
                            list.get(position).setSelect(true);
                        }else{
                            list.get(position).setSelect(false);
                        }
                        executiveSpervisionAdapter.setNewData(list);
                        // Forces a full rebind so that convert reads the new flag for the toggled
                        // row.
                        executiveSpervisionAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    @Override
    public void setExecutiveSpervision(CorrelativeCaseBean correlativeCaseBean) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields set by ButterKnife. The generated unbind throws if it is called a
        // second time.
        if (bind != null)
            bind.unbind();
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
