/*
 * Shows a paged list of health reports fetched from the server and opens a detail screen for a
 * tapped row. onCreate records today's date, sets up the list with a load-more footer and requests
 * page 1. Each response either replaces the shared list (page 1) or extends it, and if the first
 * row is not from today, a placeholder row for today is put on top. Paging state lives in
 * pageIndex and lastPage, both taken from the response. A successful return from the detail screen
 * reloads from page 1.
 */
package com.sylavex.topline.mvp.health;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.activitys.MyHealthRecordActivity;
import com.sylavex.topline.beans.HealthReportBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthReportActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.right)
    TextView tvRight;
    @BindView(R.id.tv_my_health)
    TextView tvMyHealth;
    @BindView(R.id.rv_my_health)
    RecyclerView rvMyHealth;
    @BindView(R.id.ll_my_health)
    LinearLayout llMyHealth;
    @BindView(R.id.empty_view)
    TextView emptyView;

    /**
     * Backing list shared with the adapter; the load callback clears, appends to and prepends to
     * it, then notifies the adapter.
     */
    private List<HealthReportBean.ListData> list = new ArrayList<>();
    private Unbinder mUnbinder;

    private com.sylavex.topline.adapters.HealthReportAdapter healthReportAdapter;

    /**
     * Today's date as yyyy-MM-dd, compared against the first ten characters of a row's timestamp
     * to decide whether today's placeholder row is needed.
     */
    private String curTime;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.health_report_activity);
        mUnbinder = ButterKnife.bind(this);
        tvTitle.setText("健康状况填写");
        tvRight.setText("");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        curTime = sdf.format(Calendar.getInstance().getTime());
        initRecycle();
        loadHealthLlist(pageIndex,pageSize);
    }

    private void initRecycle() {
        emptyView.setVisibility(View.GONE);
        // The adapter comes from the adapters package, not the HealthReportAdapter in this
        // package, and is given the same list object that the callbacks mutate.
        healthReportAdapter = new com.sylavex.topline.adapters.HealthReportAdapter(R.layout.item_health_report_layout, list);
        rvMyHealth.setAdapter(healthReportAdapter);
        rvMyHealth.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        healthReportAdapter.setLoadMoreView(customLoadMoreView);
        healthReportAdapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter call onLoadMoreRequested when the list is
        // scrolled to the footer.
        healthReportAdapter.setOnLoadMoreListener(this, rvMyHealth);

        healthReportAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tv_status:
                    String status = list.get(position).getStatus();
                    String exhDatetime = list.get(position).getExhDatetime();
                    // Rows with status "0", such as the placeholder from addDefalueData, open only
                    // while the time part of their timestamp is before 16:00. The text from index
                    // 11 is "HH:mm", so "09:30" becomes "09:30:00" and opens, while "16:00" or
                    // later returns without opening. A parse failure is only logged, and the
                    // detail screen still opens.
                    if(status.equals("0")){
                        try {
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            Date after = simpleDateFormat.parse("16:00:00");
                            Date before = simpleDateFormat.parse(exhDatetime.substring(11)+":00");
                            if(!before.before(after)){
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    String id ;
                    // A row without an id, such as the placeholder, sends an empty id to the
                    // detail screen.
                    if (list.get(position).getId()==null){
                        id = "";
                    }else {
                        id = list.get(position).getId();
                    }
                    // Request code 100 is not checked on return; any RESULT_OK result reloads page
                    // 1.
                    startActivityForResult(new Intent(this, HealthReportContentActivity.class).putExtra("id",id),100);
                    break;
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @OnClick(R.id.tv_my_health)
    public void onMyHealthClicked(){
        startActivity(new Intent(this, MyHealthRecordActivity.class));
    }

    /**
     * pageIndex is the page number the server last reported back, not the one requested; lastPage
     * is the server's final page number.
     */
    int pageIndex = 1;
    int pageSize  = 10;
    int  lastPage  = 1;
    /**
     * The parameters shadow the fields of the same name: onFail reads the requested page, while
     * onSuccess writes the field through HealthReportActivity.this.
     */
    void loadHealthLlist(int pageIndex,int pageSize){
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize+"");
        HttpWorkUtils.getInstance().post(Constants.GET_HEALTH_LIST, params, new BeanCallBack<HealthReportBean>() {
            @Override
            public void onSuccess(HealthReportBean result) {
                dismissDialog();
                if (result != null) {
                    try {
                        HealthReportActivity.this.pageIndex =result.getData().getPageIndex();
                        lastPage = result.getData().getLast();
                        if(result.getData().getList()!=null && result.getData().getList().size()>0){
                            // A first page replaces everything, so a reload after returning from
                            // the detail screen does not duplicate rows.
                            if(HealthReportActivity.this.pageIndex==1){
                                list.clear();
                                healthReportAdapter.disableLoadMoreIfNotFullPage(rvMyHealth);
                            }

                            list.addAll(result.getData().getList());
                            for(HealthReportBean.ListData healthListBean : list){
                                if(healthListBean.getStatus() == null){
                                    healthListBean.setStatus("1");
                                }
                            }
                            String exhDatetime ;
                            if (list.get(0).getExhDatetime()==null){
                                exhDatetime = "";
                            }else {
                                exhDatetime =list.get(0).getExhDatetime();
                            }

                            // Only the first row is checked: if its date part differs from today,
                            // today's placeholder goes on top. Because the placeholder carries
                            // today's date, later pages find it at index 0 and add no second one.
                            if(!exhDatetime.equals("")) {
                                if(!exhDatetime.substring(0, 10).equals(curTime)){
                                    addDefalueData();
                                }
                            }
                            emptyView.setVisibility(View.GONE);
                        }else{
                            // An empty or missing list from the server still gets today's
                            // placeholder row.
                            addDefalueData();
                        }
                        healthReportAdapter.notifyDataSetChanged();
                        healthReportAdapter.loadMoreComplete();
                        // When the reported page is the last one, the footer switches to its end
                        // tip instead of offering more.
                        if (lastPage == HealthReportActivity.this.pageIndex) {
                            healthReportAdapter.loadMoreEnd(false);
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                        PLog.e("jdoe"," getCorrelative e="+e.getMessage());
                    }
                } else {
                    addDefalueData();
                    healthReportAdapter.notifyDataSetChanged();
                    healthReportAdapter.loadMoreComplete();
                    if (lastPage == HealthReportActivity.this.pageIndex) {
                        healthReportAdapter.loadMoreEnd(false);
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                dismissDialog();
                // A failed later page keeps the shown list and lets the footer retry.
                if (pageIndex > 1) {
                    healthReportAdapter.loadMoreFail();
                    return;
                }
                // On a first-page failure the list area is hidden and only the empty view is shown.
                llMyHealth.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
        }, HealthReportBean.class);
    }

    /**
     * Prepends a status "0" row stamped with the current time in yyyy-MM-dd HH:mm form. It changes
     * only the list, so callers must notify the adapter. If the placeholder is the only row, the
     * load-more footer is ended and hidden.
     */
    private void addDefalueData(){
        SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String exhDatetime = sdf.format(Calendar.getInstance().getTime());
        HealthReportBean.ListData data = new HealthReportBean.ListData();
        data.setStatus("0");
        data.setExhDatetime(exhDatetime);
        list.add(0,data);
        if(list.size()==1){
            healthReportAdapter.loadMoreEnd(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) mUnbinder.unbind();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK){
            loadHealthLlist(1,10);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Paging stops once the server-reported page reaches lastPage; with a single page both are
        // 1, so the footer ends at once.
        if (pageIndex >= lastPage) {
            healthReportAdapter.loadMoreEnd(false);
        } else {
            // the field is updated from the server response
            loadHealthLlist(pageIndex + 1,pageSize);
        }
    }
}
