/*
 * Lists expert-question chapters as a two-level expandable list and opens ExpertAskActivity for a
 * search or a chosen sub-chapter. On creation the presenter fetches the top-level groups, and
 * getExpertAskGroup fills groupList and adds one empty child list and one false loaded flag per
 * group. Clicking a group either expands it from cache or asks the presenter for its children, and
 * getExpertAskChild stores that reply at the group's index before expanding it. groupList,
 * childList and flagLoadList share indexes, and the adapter reads groupList and childList
 * directly.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.thinkTank.expertask;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.ExpertAskChapterExpandableAdapter;
import com.sylavex.lawwisdom.beans.ExpertAskChapterItemBean;
import com.sylavex.lawwisdom.fragments.main.viewInter.ExpertAskChapterView;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class ExpertAskChapterFragment extends MvpFragment<ExpertAskChapterPresenter> implements ExpertAskChapterView, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.expandable_list_expert_ask)
    ExpandableListView mExpandableListView;

    @BindView(R.id.empty_view)
    TextView emptyView;

    FragmentActivity mActivity;

    private ExpertAskChapterExpandableAdapter mAdapter;

    //父列表
    private List<ExpertAskChapterItemBean.DataBean> groupList = new ArrayList<>();
    //子列表
    private List<List<ExpertAskChapterItemBean.DataBean>> childList = new ArrayList<>();

    /**
     * Records, per group, whether its children have arrived: false sends the next click to the
     * presenter, and true expands from childList.
     */
    private List<Boolean> flagLoadList = new ArrayList<>();
    private int sign = -1;

    @Override
    protected ExpertAskChapterPresenter createPresenter() {
        return new ExpertAskChapterPresenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_expert_ask_chapter, container, false);
        ButterKnife.bind(this, root);
        mActivity = getActivity();
        // Passing null hides the list's built-in expand indicator.
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setOnGroupExpandListener(new ExpandListener());
        mExpandableListView.setOnGroupClickListener(new GroupClickListener());
        mExpandableListView.setOnChildClickListener(new ChildClickListener());
        // Starts the group request; the presenter shows a dialog that the view callbacks dismiss.
        mvpPresenter.getExpertAskGroup();
        return root;
    }

    @OnClick(R.id.searchView)
    void onClick(View view){
        String keyWord = searchView.getEditText().toString().trim();
        searchView.setEditHintText("查找问题");
        // A search passes only the keyword, with empty vlabs and typeStr and with flagVisibility
        // true.
        startExpertAskActivity(keyWord,"","",true);
        searchView.setEditText("");
    }

    public static ExpertAskChapterFragment newInstance() {
        return new ExpertAskChapterFragment();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public void getExpertAskGroup(boolean flagSuccess, String message, List<ExpertAskChapterItemBean.DataBean> expertAskChapterBeanList) {
        disDialog();
        // Results may arrive off the main thread, so view changes are posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(flagSuccess){
                    // An empty result still reaches the adapter below; the empty view just shows
                    // its text in place of the list.
                    if(expertAskChapterBeanList.size()==0){
                        emptyView.setText("暂无数据");
                        mExpandableListView.setEmptyView(emptyView);
                    }
                    groupList.addAll(expertAskChapterBeanList);

                    // One empty child list and one false flag per group keep childList and
                    // flagLoadList aligned with groupList by index.
                    for (int i = 0; i< groupList.size(); i++){
                        List<ExpertAskChapterItemBean.DataBean> chapterList = new ArrayList<>();
                        childList.add(chapterList);
                        flagLoadList.add(false);
                    }
                    mAdapter = new ExpertAskChapterExpandableAdapter(groupList,childList,mActivity);
                    mExpandableListView.setAdapter(mAdapter);
                }else{
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void getExpertAskChild(int pid, boolean flagSuccess, String message, List<ExpertAskChapterItemBean.DataBean> expertAskChapterBeanList) {
        disDialog();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(flagSuccess){
                    if(expertAskChapterBeanList.size()==0){
                        emptyView.setText("暂无数据");
                        mExpandableListView.setEmptyView(emptyView);
                    }
                    // pid is the group position passed back by the presenter and indexes childList
                    // and flagLoadList; clearing first makes the reply replace the list rather
                    // than add to it.
                    childList.get(pid).clear();
                    childList.get(pid).addAll(expertAskChapterBeanList);
                    flagLoadList.set(pid,true);
                    mAdapter.notifyDataSetChanged();
                    // Expanding here also fires ExpandListener, which collapses every other group;
                    // false turns off the expand animation.
                    mExpandableListView.expandGroup(pid,false);
                }else{
                    Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //一次只可展开一个父列表
    class ExpandListener implements ExpandableListView.OnGroupExpandListener{
        @Override
        public void onGroupExpand(int i) {
            // Collapsing every other index keeps at most one group open; with 3 groups and i = 1,
            // groups 0 and 2 are collapsed.
            for (int j = 0; j < mAdapter.getGroupCount(); j++) {
                if (i != j) {
                    mExpandableListView.collapseGroup(j);
                }
            }

        }
    }

    //展开收缩子列表
    class GroupClickListener implements ExpandableListView.OnGroupClickListener{
        @Override
        public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
            if(expandableListView.isGroupExpanded(i)){
                expandableListView.collapseGroup(i);
            }else{
                // The first open of a group fetches its children by the group's pkClassId, and
                // getExpertAskChild then expands it; later opens reuse the cached list.
                if(!flagLoadList.get(i)){
                    mvpPresenter.getExpertAskChild(i,groupList.get(i).pkClassId + "");
                }else{
                    mExpandableListView.expandGroup(i,false);
                }
            }
            // Returning true consumes the click, so the list's own toggle does not run as well.
            return true;
        }
    }

    //子列表点击
    class ChildClickListener implements ExpandableListView.OnChildClickListener{
        @Override
        public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
            String vlabs = childList.get(i).get(i1).pkClassId + "";
            // Each dirName must contain the '、' separator, because index 1 of the split is taken;
            // for a group '1、A' and a child '2、B' typeStr becomes 'A-B'.
            String typeStr = groupList.get(i).dirName.split("、")[1] + "-" + childList.get(i).get(i1).dirName.split("、")[1];
            startExpertAskActivity("",vlabs,typeStr,false);
            return false;
        }
    }

    /**
     * The search and the child click both launch through here, and the extra keys must match those
     * read by ExpertAskActivity.init.
     */
    private void startExpertAskActivity(String keyWord,String vlabs,String typeStr,boolean flagVisibility) {
        Intent intent = new Intent(mActivity, ExpertAskActivity.class);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("vlabs",vlabs);
        intent.putExtra("typeStr",typeStr);
        intent.putExtra("flagVisibility",flagVisibility);
        mActivity.startActivity(intent);
    }
}
