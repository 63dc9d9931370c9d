/*
 * Shows question categories as an expandable list and opens ExpertAskActivity either with a typed
 * keyword or with a chosen sub-category. When the view is created, the category list is fetched
 * straight over HTTP. groupList, childList and flagLoadList are then kept parallel, one entry per
 * group position. Clicking a group fetches its sub-categories once, caches them in childList, sets
 * its flag and expands it, and expanding any group collapses the others. The presenter callbacks
 * only dismiss the dialog.
 */
package com.sylavex.topline.mvp.mainFragment.thinkTank.expertask;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.ExpertAskChapterExpandableAdapter;
import com.sylavex.topline.beans.ExpertAskChapterItemBean;
import com.sylavex.topline.beans.QuestionBean;
import com.sylavex.topline.fragments.main.viewInter.ExpertAskChapterView;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class ExpertAskChapterFragment extends MvpFragment<ExpertAskChapterPresenter> implements ExpertAskChapterView,
        BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.expandable_list_expert_ask)
    ExpandableListView mExpandableListView;

    @BindView(R.id.search_delete)
    ImageView searchDelete;

    @BindView(R.id.empty_view)
    TextView  emptyView;

    /**
     * Top-level categories in list order; an index here is the group position used by the
     * listeners and by the two parallel lists.
     */
    private List<QuestionBean.DataBean> groupList = new ArrayList<>();
    /**
     * Sub-categories per group, at the same indices as groupList; each starts empty and is filled
     * by getExpertAskGroupChild.
     */
    private List<List<QuestionBean.DataBean>> childList = new ArrayList<>();
    /**
     * True once a group's children have been fetched, so later expansions reuse childList without
     * another request.
     */
    private List<Boolean> flagLoadList = new ArrayList<>();
    private ExpertAskChapterExpandableAdapter mAdapter;
    FragmentActivity mActivity;

    private int sign = -1;

    @Override
    protected ExpertAskChapterPresenter createPresenter() {
        return new ExpertAskChapterPresenter(this, getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expert_ask_chapter, container, false);
        ButterKnife.bind(this, view);

        mActivity = getActivity();
        // A null indicator removes the default expand arrow from each group row.
        mExpandableListView.setGroupIndicator(null);
        mExpandableListView.setOnGroupExpandListener(new ExpandListener());
        mExpandableListView.setOnGroupClickListener(new GroupClickListener());
        mExpandableListView.setOnChildClickListener(new ChildClickListener());

        // The request is asynchronous and the adapter is set only in its success callback, so the
        // list stays empty until the response arrives.
        getExpertAskGroupNew();//设置设置ExpandableListView的组和子项

        searchView.setEditHintText("查找问题");
        searchView.setTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override

            public void afterTextChanged(Editable s) {
                // afterTextChanged also fires for setEditText(""), so clearing the box with the
                // delete icon hides the icon again.
                if(TextUtils.isEmpty(s.toString())){
                    searchDelete.setVisibility(View.GONE);
                }else{
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setEditText("");
            }
        });
        //隐藏软键盘
        SoftKeyboardUtils.closeKeybord(getActivity());
        return view;
    }

    /**
     * searchView的点击事件
     */
    @OnClick(R.id.searchView)
    void onClick(View v) {
        // The trimmed text is passed on even when empty, giving ExpertAskActivity an empty
        // keyword.
        String keyWord = searchView.getEditText().toString().trim();
        searchView.setEditHintText("查找问题");
        // A keyword search passes empty vlabs and typeStr with flagVisibility true, the reverse of
        // a sub-category click.
        startExpertAskActivity(keyWord, "", "", true);
        // Clearing the box after launching means it is empty when the user returns.
        searchView.setEditText("");
    }

    public static ExpertAskChapterFragment newInstance() {
        return new ExpertAskChapterFragment();
    }

    /**
     * 获取专家提问章节的 分类名称
     * @param success
     */
    @Override
    public void getExpertAskGroup(boolean success, String message, List<ExpertAskChapterItemBean.DataBean> dataList) {
        // Only the progress dialog is dismissed; the list itself is filled by
        // getExpertAskGroupNew.
        disDialog();
    }


    /**
     * 获取专家提问章节的 该分类名称下的名称
     * @param success
     */
    @Override
    public void getExpertAskChild(int position, boolean success, String message, List<ExpertAskChapterItemBean.DataBean> dataList) {
        disDialog();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * The extra keys must match the ones ExpertAskActivity.init reads.
     */
    private void startExpertAskActivity(String keyWord, String vlabs, String typeStr, boolean flagVisibility) {
        Intent intent = new Intent(mActivity, ExpertAskActivity.class);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("vlabs"  , vlabs  );
        intent.putExtra("typeStr", typeStr);
        intent.putExtra("flagVisibility", flagVisibility);
        mActivity.startActivity(intent);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * 添加子列表设置
     */
    public void getExpertAskGroupNew(){

        String getQuestionLabs = ExecuteConstants.GET_QUESTION_LABS;
        // The response is parsed into QuestionBean; onFail does nothing, so a failed request
        // leaves the list empty with no message.
        HttpExecuteNotTokenNetUtils.getInstance().get(getQuestionLabs, new BeanCallBack<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean bean) {
                try{
                    // An empty data list registers emptyView, which the ExpandableListView shows
                    // while its adapter has no groups.
                    if(bean.getData().size() == 0){
                        emptyView.setText("暂无数据");
                        mExpandableListView.setEmptyView(emptyView);
                    }
                    groupList.addAll(bean.getData());
                    // Adds one empty child list and one false flag for each entry in groupList.
                    // For example, 3 categories give childList [[],[],[]] and flagLoadList
                    // [false,false,false].
                    for (int i = 0; i < groupList.size(); i++) {
                        List<QuestionBean.DataBean> sub = new ArrayList<QuestionBean.DataBean>();
                        childList.add(sub);
                        flagLoadList.add(false);
                    }
                    mAdapter = new ExpertAskChapterExpandableAdapter(groupList, childList, mActivity);
                    mExpandableListView.setAdapter(mAdapter);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {

            }
        }, QuestionBean.class );

    }

    /**
     * 当一级目录被点击时，走这个方法
     */
    public void getExpertAskGroupChild(final int position, String groupId) {

        // The group's pkClassId goes into the query string of the same endpoint; for example, id
        // 12 appends "?pkClassId=12".
        String getQuestionLabs =  ExecuteConstants.GET_QUESTION_LABS + "?pkClassId=" + groupId;
        HttpExecuteNotTokenNetUtils.getInstance().get(getQuestionLabs, new BeanCallBack<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean bean) {
                try{
                    if(bean.getData().size() == 0){
                        emptyView.setText("暂无数据");
                        mExpandableListView.setEmptyView(emptyView);
                    }
                    // Clearing before addAll keeps a repeated fetch from duplicating the children.
                    childList.get(position).clear();
                    childList.get(position).addAll(bean.getData());
                    // The flag is set before expanding, so GroupClickListener expands this group
                    // directly next time.
                    flagLoadList.set(position, true);
                    mAdapter.notifyDataSetChanged();
                    // Expanding fires ExpandListener, which collapses every other group.
                    mExpandableListView.expandGroup(position, false);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {

            }
        }, QuestionBean.class );

    }

    /**
     * Keeps at most one group expanded, because each expansion collapses every other position.
     */
    class ExpandListener implements ExpandableListView.OnGroupExpandListener {

        @Override
        public void onGroupExpand(int groupPosition) {
            // 展开一个group时，收起其他的group
            for (int i = 0; i < mAdapter.getGroupCount(); i++) {
                if (groupPosition != i) {
                    mExpandableListView.collapseGroup(i);
                }
            }

        }
    }

    class ChildClickListener implements ExpandableListView.OnChildClickListener {

        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            // The child's pkClassId is turned into a string by concatenation and sent as vlabs.
            String vlabs = childList.get(groupPosition).get(childPosition).getPkClassId()
                    + "";
            // Each dirName is split on "、" and the part after the first separator is kept; for
            // example, "2、Finance" and "1、Tax" give "Finance-Tax". Both names must contain the
            // separator, otherwise index 1 does not exist and an ArrayIndexOutOfBoundsException is
            // thrown.
            String typeStr = groupList.get(groupPosition).getDirName().split("、")[1] + "-" +
                    childList.get(groupPosition).get(childPosition).getDirName().split("、")[1];

            startExpertAskActivity("", vlabs, typeStr, false);
            // Returning false leaves the click unconsumed.
            return false;
        }

    }

    /**
     * Takes over group clicks: the first expansion of a group triggers its network load, and later
     * ones expand from the cached children.
     */
    class GroupClickListener implements ExpandableListView.OnGroupClickListener {

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition);
            } else {
                // An unloaded group is expanded only after its fetch succeeds, inside
                // getExpertAskGroupChild.
                if (!flagLoadList.get(groupPosition)) {
                    String groupId = groupList.get(groupPosition).getPkClassId() + "";
                    getExpertAskGroupChild(groupPosition, groupId);
                } else {
                    mExpandableListView.expandGroup(groupPosition, false);
                }
            }

            // Returning true consumes the click, so the list does not also toggle the group on its
            // own.
            return true;
        }

    }

}
