/*
 * Screen for picking up to twenty assist executors. On every start it asks AssistUserPresenter for
 * the candidate list. getPrpcessUsers then merges in the people chosen earlier, passed in the
 * "assistName" extra, and drops their duplicates from the server list. The save button sends the
 * checked rows' ids through takeCase. After the presenter reports success, the screen returns the
 * joined names and the selected beans to the caller.
 */
package com.sylavex.topline.mvp.caseMain.assistUser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.processUser.ProcessUserBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AssistUserActivity extends MvpActivity<AssistUserPresenter> implements AssistUserView{

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.tv_save)
    TextView tvSave;

    Context context;
    ListView mList;
    /**
     * Backing list shared with mAdapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    List<ProcessUserBean> caseBeanList;
    AssistUserAdapter mAdapter;
    String userId;
    /**
     * Checked rows captured at the last save press, returned in the result as "optional".
     */
    private List<ProcessUserBean> selectList;
    /**
     * Comma-joined names of the rows in selectList, returned as "sbName"; it is emptied on every
     * save press so names do not pile up.
     */
    private StringBuilder sbName = new StringBuilder();
    private ArrayList<AssistUserBean> assistNames = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_user_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        topview.setTitle("选择辅助执行人");

        initListview();
        initRefreshLayout();

        // Earlier choices arrive as a serialized ArrayList of AssistUserBean; without the extra,
        // the empty list from the field stays.
        if (getIntent().hasExtra("assistName")){
            assistNames = (ArrayList<AssistUserBean>)getIntent().getSerializableExtra("assistName");
        }


    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to the screen refetches the candidates and rebuilds
        // the list.
        mvpPresenter.getAssistUsers(1, 30, userId);
    }

    void initListview() {
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        mList = mPullRefreshListView.getRefreshableView();
        caseBeanList = new ArrayList<>();
        mAdapter = new AssistUserAdapter(this, caseBeanList);
        mList.setAdapter(mAdapter);
    }


    private void initRefreshLayout() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Pulling is turned off, so the refresh listener set below stays idle while this mode
        // holds.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }


            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

        });
    }


    @Override
    protected AssistUserPresenter createPresenter() {
        return new AssistUserPresenter(this);
    }

    @Override
    public void takeCase() {
        CustomToast.showToast("设置辅助执行人成功");
        // Hands the names joined at the last save and the checked beans back to the caller as
        // RESULT_OK before closing.
        Intent intent = new Intent();
        intent.putExtra("sbName" ,sbName.toString());
        intent.putExtra("optional" ,(Serializable)selectList);
        AssistUserActivity.this.setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void getPrpcessUsers(List<ProcessUserBean> caseUser, int pageIndex) {
        // Clearing first keeps repeated loads from onStart from duplicating rows.
        caseBeanList.clear();
        List<ProcessUserBean> selectLists = new ArrayList<>();
        if (assistNames !=null && assistNames.size() >0){
            for (int i = 0; i<assistNames.size(); i++){
                // Each earlier choice becomes a row built from its invite name and invite id.
                ProcessUserBean result = new ProcessUserBean(assistNames.get(i).getBeInviteName(), assistNames.get(i).getBeInvite(), true, true);
                selectLists.add(result);
            }
        }

        // Any server row whose id equals an earlier choice's beInvite is removed, so that person
        // appears only once. Example: earlier choices A and B, server returns A and C; the list
        // shows A, B, then C.
        if (caseUser != null && assistNames != null && assistNames.size() >0){
            // 根据已选辅助执行人删选要在页面展示办理人的list
            for (int j=0; j<assistNames.size(); j++){
                Iterator<ProcessUserBean> iterator = caseUser.iterator();
                while (iterator.hasNext()){
                    ProcessUserBean userBean = iterator.next();
                    if (userBean.getId().equals(assistNames.get(j).getBeInvite()))
                        iterator.remove();
                }
            }
        }

        // Earlier choices are listed even when nothing else is left after filtering, so a save
        // keeps them.
        caseBeanList.addAll(selectLists);
        // When no candidates remain, the save button is shown and a toast says none are available.
        if (caseUser == null || caseUser.size() == 0){
            tvSave.setVisibility(View.VISIBLE);
            CustomToast.showToast("没有可选的辅助执行人");
        }else {
            caseBeanList.addAll(caseUser);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleError(Error error) {
        super.handleError(error);
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @OnClick({R.id.tv_save})
    void tv_save(){
        // getSelectList rebuilds from each row's selected flag, so it matches the checkmarks as
        // shown.
        selectList = mAdapter.getSelectList();
        sbName.setLength(0);
        // 招到要提交的人的 id 保存起来
        if(selectList != null && selectList.size() > 0 ) {
            StringBuilder sb = new StringBuilder();
            for(ProcessUserBean user : selectList) {
                sb.append(user.getId());
                sb.append(",");

                sbName.append(user.getName()).append(",");
            }

            if(!TextUtils.isEmpty(sb.toString())) {
                // Drops the trailing comma: ids x and y give "x,y," and then "x,y".
                sb.deleteCharAt(sb.length()-1);
            }
            if (!TextUtils.isEmpty(sbName.toString())){
                sbName.deleteCharAt(sbName.length()-1);
            }
            mvpPresenter.takeCase(sb.toString());
        }else {
            // With nothing checked, null is sent as the invites value; on success the result
            // carries an empty name string and an empty list.
            mvpPresenter.takeCase(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
