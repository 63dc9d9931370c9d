/*
 * Shows the police-assist records as a pull-to-refresh list, asking AllPoliceAssistPresenter for
 * ten rows per page. onCreateView binds the views, enables both pull directions, attaches the
 * adapter over policAssistBeanList and requests page 1. The presenter answers through
 * getPoliceAssist or handleError. mPageIndex is the next page to request: pull-down resets it to
 * 1, each non-empty page advances it, and pull-up requests it. Tapping a row opens a detail screen
 * chosen by the row's type and passes the row's id.
 */
package com.sylavex.topline.mvp.command.myassist.police;

import android.content.Intent;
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.PolicAssistBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.PoliceAssistAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.beexcuterinfodetails.BeExcuterInfoDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.carinfodetails.SearchCarInfoDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigrationdetails.ImmigrationDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.judicialdetails.JudicialDetentionDetailsActivity;
import com.sylavex.topline.utils.CustomToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 警务协助
 */
public class PoliceAssistFragment extends MvpFragment<AllPoliceAssistPresenter> implements AllPoliceAssistContract.View{

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;

    FragmentActivity mActivity;
    @BindView(R.id.empty_view)
    TextView empty_view;
    PoliceAssistAdapter mAdapter;
    ListView mList;
    private Intent mIntent;
    /**
     * Backing list shared with mAdapter. getPoliceAssist edits it in place, and the click handler
     * reads rows from it.
     */
    List<PolicAssistBean> policAssistBeanList = new ArrayList<>();
    /**
     * Next page to request, starting at 1. An empty reply or an error leaves it unchanged.
     */
    private int mPageIndex = 1;
    private int mPageSize = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_police_assist_fragment, null);
        // Binding must come before initRefreshLayout and getRefreshableView, which both use the
        // bound mPullRefreshListView.
        ButterKnife.bind(this,view);
        mActivity = getActivity();
        mIntent = new Intent();
        initRefreshLayout();
        mAdapter = new PoliceAssistAdapter(mActivity, policAssistBeanList);
        mList = mPullRefreshListView.getRefreshableView();
        mList.setAdapter(mAdapter);
        itemClick();
        mvpPresenter.sendPoliceAssist(mPageIndex,mPageSize);
        return view;
    }

    private void itemClick(){
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are offset by one against policAssistBeanList, so position 1 reads
                // element 0.
                String type = policAssistBeanList.get(position-1).type;
                // mIntent is reused across taps, so a type outside "0" to "3" keeps the class set
                // by the previous tap.
                if ("0".equals(type)){
                    mIntent.setClass(mActivity, BeExcuterInfoDetailsActivity.class);
                }else if ("1".equals(type)){
                    mIntent.setClass(mActivity, ImmigrationDetailsActivity.class);
                }else if ("2".equals(type)){
                    mIntent.setClass(mActivity, SearchCarInfoDetailsActivity.class);
                }else if ("3".equals(type)){
                    mIntent.setClass(mActivity, JudicialDetentionDetailsActivity.class);
                }
                mIntent.putExtra("id",policAssistBeanList.get(position-1).id);
                startActivity(mIntent);
            }
        });
    }

    private void initRefreshLayout() {
        // Both directions start enabled. getPoliceAssist narrows this to pull-from-start after an
        // empty page and restores BOTH once rows arrive.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Restarting at page 1 makes the reply replace the list instead of being
                        // appended to it.
                        mPageIndex = 1;
                        mvpPresenter.sendPoliceAssist(mPageIndex,mPageSize);
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // There is no increment here, because mPageIndex already points past the
                        // last page that arrived.
                        mvpPresenter.sendPoliceAssist(mPageIndex,mPageSize);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Only drops this fragment's adapter reference. onCreateView builds a new adapter over the
        // same list.
        if (mAdapter != null) mAdapter = null;
        super.onDestroyView();
    }

    public static PoliceAssistFragment newInstance(){
        return new PoliceAssistFragment();
    }

    @Override
    public void getPoliceAssist(List<PolicAssistBean> data) {
        // The refresh spinner is stopped before the empty check, so an empty reply also ends it.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        // An empty page keeps the current rows and mPageIndex, even when it answers a pull-down to
        // page 1. It also turns off pull-up until rows arrive again.
        if (data==null||data.size()==0){
            mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            CustomToast.showToast(mActivity,"没有更多的协助了");
            return;
        }
        // Page 1 replaces the rows; later pages are appended to them. After pages 1 and 2 load,
        // the rows of both pages are shown and mPageIndex is 3.
        if (mPageIndex == 1) policAssistBeanList.clear();
        policAssistBeanList.addAll(data);
        mAdapter.notifyDataSetChanged();
        mPageIndex++;
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    protected AllPoliceAssistPresenter createPresenter() {
        return new AllPoliceAssistPresenter(this);
    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error error) {
        // mPageIndex is not changed on error, so the next pull-up asks for the same page again.
        super.handleError(error);
        //出错了取消上拉下拉刷新状态
        if (mPullRefreshListView.isRefreshing()){
            mPullRefreshListView.onRefreshComplete();
        }
    }
}
