/*
 * Lists experts and lets the user drill down into groups. The arguments supply the meeting mode,
 * the preselected experts and a number. initData builds the adapter and asks the presenter for the
 * top level, using an empty id. Tapping a type "0" entry pushes the current rows onto mList and
 * requests that entry's children. clickBack pops mList to restore the previous level, and each
 * successful load replaces what the adapter shows.
 */
package com.sylavex.topline.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.viewInter.ExpertListView;
import com.sylavex.topline.adapters.ExpertListItemAdapter;
import com.sylavex.topline.beans.ExpertBean;
import com.sylavex.topline.presenter.ExpertListPersenter;
import com.sylavex.topline.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

public class ExpertListFragment extends MvpFragment<ExpertListPersenter> implements ExpertListView,
        AdapterView.OnItemClickListener {
    ExpertListItemAdapter mAdapter;
    ArrayList<ExpertBean> mExperts;
    FragmentActivity mActivity;

    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.list)
    ListView list;
    /**
     * When there are no arguments, isMeeting stays false and mExperts and number stay null.
     */
    boolean isMeeting;
    /**
     * bean holds the rows currently shown, and onItemClick looks rows up in it by position, so it
     * must stay in step with the adapter.
     */
    List<ExpertBean> bean = new ArrayList<>();
    private String mId = "";
    /**
     * Stack of earlier levels, one copy pushed per drill-down and popped by clickBack.
     */
    List<List<ExpertBean>> mList = new ArrayList<>();
    /**
     * Nothing in this class changes mPageIndex, so it always equals mFirstPageIndex and the
     * first-page branch in getExpertListSuccess is taken on every empty result.
     */
    private int mFirstPageIndex = 1;
    private int mPageIndex = 1;

    private String number;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.export_list_fragment, null);
        mActivity = getActivity();
        ButterKnife.bind(this, view);
        if (getArguments() != null) {
            Bundle extras = getArguments();
            isMeeting = extras.getBoolean("isMeeting", false);
            mExperts = extras.getParcelableArrayList("experts");
            number = extras.getString("number");
        }
        initData();
        return view;
    }

    /**
     * Selection is tracked by the adapter, so this works only after onCreateView has run initData.
     */
    public ArrayList<ExpertBean> getSelectExperts() {
        return mAdapter.getSelectExperts();
    }

    void initData() {
        // mExperts, from the arguments, lets the adapter start with experts that were picked
        // earlier.
        mAdapter = new ExpertListItemAdapter(mActivity, 0, isMeeting, mExperts);
        mAdapter.initializedSetters(list);
        mvpPresenter.getRepertList(mId);
        list.setOnItemClickListener(this);
    }

    @Override
    protected ExpertListPersenter createPresenter() {
        return new ExpertListPersenter(this, getActivity());
    }


    @Override
    public void getExpertListSuccess(final List<ExpertBean> expertListBean) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                disDialog();
                // On a null or empty result the adapter keeps the previous rows. The empty view
                // text is set and a "no more experts" toast is shown.
                if (expertListBean == null || expertListBean.size() == 0) {
                    if (mPageIndex == mFirstPageIndex) {
                        empty_view.setText("没有专家");
                        list.setEmptyView(empty_view);
                    }
                    CustomToast.showToast(mActivity, "没有更多专家了");
                } else {
                    // bean takes the presenter's list object itself, not a copy, and clickBack
                    // later clears and refills that same object.
                    bean = expertListBean;
                    mAdapter.clear();
                    mAdapter.clearStatue();
                    mAdapter.addHolders(bean);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void getExpertListFail(String mes) {
    }

    @Override
    public void searchExpertListSuccess(List<ExpertBean> expertListBeans) {

    }

    @Override
    public void searchExpertListFail(String message) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only entries of type "0" lead to another level; a tap on any other entry does nothing
        // here.
        if ("0".equals(bean.get(position).type)) {
            // A type "0" entry with exactly this name is not drilled into.
            if ("法院人员".equals(bean.get(position).name)) {
                return;
            }
            // The rows are copied before the request, because the next successful load replaces
            // bean and the pushed level must survive that.
            List<ExpertBean> list = new ArrayList<>();
            list.addAll(bean);
            mList.add(list);
            mId = bean.get(position).id;
            mvpPresenter.getRepertList(mId);
        }
    }

    /**
     * Returns false when an earlier level was restored and true when the stack was empty, meaning
     * the caller may leave. Example: after two drill-downs mList holds 2 levels. The first call
     * restores level 1 and returns false, the second restores the top level and returns false, and
     * the third returns true.
     */
    public boolean clickBack() {
        boolean isBack = true;
        if (mList.size() > 0) {
            // Clearing and refilling in place keeps bean as the same list object that onItemClick
            // reads.
            bean.clear();
            bean.addAll(mList.get(mList.size() - 1));
            mAdapter.clear();
            mAdapter.clearStatue();
            mAdapter.addHolders(bean);
            mAdapter.notifyDataSetChanged();
            mList.remove(mList.size() - 1);
            isBack = false;
        }

        return isBack;
    }

}
