/*
 * Lets the user pick up to twenty helper users for a case and save the choice. onStart asks
 * ProcessUserPresenter for the user list, and the presenter calls back getPrpcessUsers. That
 * method merges the server list with the users passed in the intent and with the previous
 * selection, then refreshes ProcessUserAdapter. caseBeanList and assistCaseAgain are the same list
 * objects the adapter holds, so they are cleared and refilled rather than replaced. Tapping save
 * sends the chosen ids through takeCase, and its success callback returns the selection to the
 * caller as the activity result.
 */
package com.sylavex.topline.mvp.caseMain.processUser;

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
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.assistUser.AssistUserBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProcessUserActivity extends MvpActivity<ProcessUserPresenter> implements ProcessUserView {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView empty_view;

    /**
     * ajbs is sent with every save request; ah is only shown as the title.
     */
    String ajbs;
    String ah;
    /**
     * assist and sjcdr come from the intent; save only checks whether either is non-empty, to
     * decide whether an empty selection should clear the helpers or just prompt.
     */
    String assist = "";
    String sjcdr = "";
    String assistUser = "";
    /**
     * Backing list of the adapter, refilled in place by getPrpcessUsers in the order: intent
     * users, already chosen users, remaining users.
     */
    List<ProcessUserBean> caseBeanList;
    private StringBuilder sbName = new StringBuilder();
    Context context;
    ProcessUserAdapter mAdapter;
    ArrayList<String> assistCaseList = new ArrayList<>();
    ArrayList<AssistUserBean> assistUserList = new ArrayList<>();

    ListView mList;
    /**
     * Filled from the adapter on save; on the next load, server entries with a matching name are
     * pre-selected and moved up.
     */
    private List<ProcessUserBean> selectList = new ArrayList<>();
    private List<String> caseAssist = new ArrayList<>(); //案件中id集合
    private List<ProcessUserBean> assistUserAgain; //去除重复后的待办人集合
    /**
     * Shared with the adapter, which removes entries from it when a user is unticked, so it is
     * cleared rather than reassigned.
     */
    private ArrayList<ProcessUserBean> assistCaseAgain = new ArrayList<>();  //去除重复后的待办人集合
    private String sjcdrbs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_user_layout);
        ButterKnife.bind(this);

        ajbs = getIntent().getStringExtra("ajbs");
        ah = getIntent().getStringExtra("ah");
        assist = getIntent().getStringExtra("assist");
        sjcdr = getIntent().getStringExtra("sjcdr");
        if (getIntent().hasExtra("sjcdrbs")){
            sjcdrbs = getIntent().getStringExtra("sjcdrbs");
        }

        if (getIntent().hasExtra("assistBeans")){
            assistUserList = (ArrayList<AssistUserBean>) getIntent().getSerializableExtra("assistBeans");
        }

        // Example: assist "a,b" gives [a, b], while "a" or "" gives a one-element list holding
        // that string.
        if (!"".equals(assist) && assist.contains(",")){
            assistCaseList = new ArrayList<>(Arrays.asList(assist.split(",")));
        }else {
            assistCaseList.add(assist);
        }

        // Without a comma the single value becomes the only entry, and that value is null when the
        // extra was absent, so caseAssist is never empty after this.
        if (!TextUtils.isEmpty(sjcdrbs) && sjcdrbs.contains(",")){
            caseAssist = new ArrayList<>(Arrays.asList(sjcdrbs.split(",")));
        }else {
            caseAssist.add(sjcdrbs);
        }

        topview.setFinishActivity(this);
        topview.setTitle(ah);

        initListview();
        initRefreshLayout();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reloads and rebuilds the list; the
        // paging arguments do not reach the request the model sends.
        mvpPresenter.getProcessUsers(1,30,null);
    }

    void initListview(){
        mPullRefreshListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
        mList = mPullRefreshListView.getRefreshableView();
        caseBeanList = new ArrayList<>();
        // The adapter keeps these two list references, and later updates rely on mutating them and
        // then calling notifyDataSetChanged.
        mAdapter = new ProcessUserAdapter(this,caseBeanList,assistCaseAgain);
        mList.setAdapter(mAdapter);

    }

    private void initRefreshLayout() {
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);

        // DISABLED turns pulling off, so the listener below only runs if the mode is changed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);

        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }

        });

    }

    @Override
    protected ProcessUserPresenter createPresenter() {
        return new ProcessUserPresenter(this);
    }

    @Override
    public void takeCase() {
        // An empty selection at this point means an empty id string was sent, so the toast reports
        // removal instead of setting.
        if (selectList.size() == 0){
            CustomToast.showToast("取消辅助执行人成功");
        }else {
            CustomToast.showToast("设置辅助执行人成功");
        }
        Intent intent = new Intent();
        // The selection goes back under "sbNames" as a Serializable list; an empty list tells the
        // caller every helper was removed.
        intent.putExtra("sbNames",(Serializable) selectList);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void getPrpcessUsers(List<ProcessUserBean> gpuBeans,int pages) {

        // All three lists are rebuilt from scratch, so repeated loads do not duplicate rows.
        caseBeanList.clear();
        assistUserAgain = new ArrayList<>();
        assistCaseAgain.clear();

        // Users from the assistBeans extra go first, and any server entry with the same name is
        // dropped, so each name appears once.
        if (assistUserList != null && assistUserList.size() > 0){
            for (int i = 0; i < assistUserList.size(); i++) {
                assistUserAgain.add(new ProcessUserBean(assistUserList.get(i).getBeInviteName(),
                        assistUserList.get(i).getBeInvite(),true,true));
            }

            for (int i = 0; i < assistUserList.size(); i++) {
                Iterator<ProcessUserBean> iterator = gpuBeans.iterator();
                while (iterator.hasNext()) {
                    ProcessUserBean me = iterator.next();
                    if (me.getName().equals(assistUserList.get(i).getBeInviteName())) {
                        iterator.remove();
                    }
                }
            }
        }

        //人员重复
        if (selectList != null && selectList.size() > 0) {
            // Server entries whose name matches the last saved selection are ticked and moved into
            // assistCaseAgain.
            for (int i = 0; i < selectList.size(); i++) {
                Iterator<ProcessUserBean> iterator = gpuBeans.iterator();
                while (iterator.hasNext()) {
                    ProcessUserBean me = iterator.next();
                    if (me.getName().equals(selectList.get(i).getName())) {
                        me.setIsSelected(true);
                        assistCaseAgain.add(me);
                        iterator.remove();
                    }
                }
            }
        }

        // Server entries whose id is in caseAssist are ticked and moved; every entry still left is
        // set unselected, so only these and the earlier matches stay ticked.
        if (caseAssist != null && caseAssist.size() > 0){
            for (int i = 0; i < caseAssist.size(); i++) {
                Iterator<ProcessUserBean> iterator = gpuBeans.iterator();
                while (iterator.hasNext()){
                    ProcessUserBean me = iterator.next();

                    if (caseAssist.contains(me.getId())){
                        me.setIsSelected(true);
                        assistCaseAgain.add(me);
                        iterator.remove();
                    }else {
                        me.setIsSelected(false);
                    }
                }
            }
        }

        if(gpuBeans != null) {
            // Final order: intent users, then chosen users, then the rest.
            caseBeanList.addAll(assistUserAgain);
            caseBeanList.addAll(assistCaseAgain);
            caseBeanList.addAll(gpuBeans);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error e) {
        super.handleError(e);
        // Stops the pull indicator if a refresh was in progress when the error arrived.
        if (mPullRefreshListView.isRefreshing())
            mPullRefreshListView.onRefreshComplete();
    }

    @OnClick(R.id.tv_save)
    void tv_save(){
        // The selection is every row in the adapter list with its flag set, including rows
        // pre-selected during loading.
        selectList = mAdapter.getSelectList();

        if (selectList != null && selectList.size() > 0){
            StringBuilder sb = new StringBuilder();

            // Example: ids 5 and 9 build "5,9,", and the trailing comma is removed below to give
            // "5,9".
            for (ProcessUserBean select : selectList){
                sb.append(select.getId()).append(",");
                sbName.append(select.getName()).append(",");
            }

            if (!TextUtils.isEmpty(sb.toString())){
                sb = sb.deleteCharAt(sb.length() - 1);
            }
            if (!TextUtils.isEmpty(sbName.toString())){
                sbName = sbName.deleteCharAt(sbName.length() - 1);
            }
            mvpPresenter.takeCase(ajbs,sb.toString());

        }else {
            // With nothing selected, an empty id string is sent only if the case already had
            // helpers; otherwise the user is asked to choose one.
            PLog.i("manny","assist ="+assist+",sjcdr="+sjcdr);
            //取消辅助执行人
            if (TextUtils.isEmpty(sjcdr) && TextUtils.isEmpty(assist)){

                CustomToast.showToast("请选择辅助执行人");
            }else{
                mvpPresenter.takeCase(ajbs,"");
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
