/*
 * Shows a paged, pull-to-refresh list of grid assistance records, filtered by a state type and a
 * search word, and publishes per-state counts to other listeners. Every list load goes through the
 * presenter's getSendGridAssist with currentType, a page number, mAh, mBzxr, mCbr and word. The
 * result comes back in sendGridAssist, which adds to mGridAssistBeans and rebuilds the adapter
 * from it. Type switches, search events, resume and pull-down start again at page 1, while pull-up
 * asks for mPageIndex + 1 until last is reached. requestAngle fetches the counts separately and
 * posts them on EventBus; the fragment registers in onCreateView and unregisters in onDestroy.
 */
package com.sylavex.topline.mvp.command.myassist.grid;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details.GetGridAssistListEvent;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details.GetGridSearchEvent;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details.GetGridSubcriptEvent;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details.GetGridUpdateSubcriptEvent;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;
import com.sylavex.topline.mvp.command.myassist.grid.details.GetAllGridAssistCountBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GridAssistFragment extends MvpFragment<AllGridAssistPresenter> implements AllGridAssistContract.View {
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView empty_view;

    /**
     * Filled from ContextApplicationLike.mGridAssistTypeBeens; when that list is empty, the
     * presenter has to fetch the types first.
     */
    List<GridAssistTypeBean> mGridAssistTypeBeens = new ArrayList<>();

    /**
     * Rows of all pages loaded so far. The adapter is refilled from this list on each response,
     * and click positions index into it.
     */
    private List<AllGridAssistBean> mGridAssistBeans = new ArrayList<>();
    private List<AllGridAssistBean> mGridAssistBeans1 = new ArrayList<>();
    private List<AllGridAssistBean> mGridAssistBeans2 = new ArrayList<>();
    private List<AllGridAssistBean> mGridAssistBeans3 = new ArrayList<>();

    AllGridAssistAdapter mAdapter;
    ListView mList;

    private String mAh = "";
    private String mBzxr = "";
    private String mCbr = "";
    private int mFirstPageIndex = 1;
    /**
     * Last page number the server confirmed; pull-up asks for this value plus one.
     */
    private int mPageIndex = 1;
    /**
     * Page count from the latest response; when it equals mPageIndex, pull-up is turned off.
     */
    private int last;
    private int mPageIndex1 = 1;
    private int mPageIndex2 = 1;
    private int mPageIndex3 = 1;
    /**
     * State filter sent with each request; the values 0, 1, 3 and 4 are handled in
     * getQuestionLists and requestAngle.
     */
    private int currentType = 0;

    FragmentActivity mActivity;
    private Intent intent;
    private UserInfoBean info;
    private String userId;
    private MediaAdapter aImageAdapter;
    private MaterialDialog mProgressDialog;
    private String daifankui;
    private String yifankui;
    private String yihecha;
    private String yituihui;
    /**
     * One instance is reused, and each successful requestAngle overwrites its four fields before
     * posting it.
     */
    private GetGridSubcriptEvent getGridSubcriptEvent;
    /**
     * Search word, empty by default, sent with both the list request and the count request.
     */
    private String word = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.my_grid_assist_fragment, null);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        // The guard stops a re-created view from registering twice, since unregister happens only
        // in onDestroy, which can come after several views.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        getGridSubcriptEvent = new GetGridSubcriptEvent();
        initRefreshLayout();

        mAdapter = new AllGridAssistAdapter(mActivity, 0);
        mList = mPullRefreshListView.getRefreshableView();
        mList.setAdapter(mAdapter);
        mAdapter.initializedSetters(mList);
        info = ContextApplicationLike.getUserInfo(mActivity);
        userId = info.user_id;

        mGridAssistTypeBeens = ContextApplicationLike.mGridAssistTypeBeens;
        // An empty type cache triggers getGridAssistType, whose callback then loads the list;
        // otherwise the list load comes from onResume.
        if (mGridAssistTypeBeens.size() == 0) {
            mvpPresenter.getGridAssistType();
        }
        // setHansd is turned off unless the user's areaId equals "1850"; getQuestionLists applies
        // this same check again after its per-type choice.
        if (!"1850".equals(ContextApplicationLike.getUserInfo(mActivity).areaId)) {
            mAdapter.setHansd(false);
        }
        mAdapter.setOnClick(new AllGridAssistAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Guards against a position beyond the loaded rows; the row's id is passed to
                // doSendSmsByGridId.
                if (position < mGridAssistBeans.size()) {
                    mvpPresenter.doSendSmsByGridId(mGridAssistBeans.get(position).id);
                }
            }
        });
        return view;
    }

    private void initRefreshLayout() {
        // BOTH allows pull-down to reload and pull-up to fetch the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Rows are cleared before the request, so the page-1 response replaces the list;
                // the counts are refreshed as well.
                mPageIndex = 1;
                mGridAssistBeans.clear();
                mvpPresenter.getSendGridAssist(currentType, "" + mPageIndex, mAh, mBzxr, mCbr, word);
                requestAngle();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with last = 3 and mPageIndex = 2, page "3" is requested, and mPageIndex
                // moves forward only when sendGridAssist reads the response's pageIndex.
                if (last > mPageIndex) {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                    mvpPresenter.getSendGridAssist(currentType, "" + (mPageIndex + 1), mAh, mBzxr, mCbr, word);
                    requestAngle();
                } else {
                    // On the last page no request is sent, so the spinner that is already showing
                    // is closed after 200 ms through the app handler, and pull-up is disabled.
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    AppUtils.getHandler().postDelayed(() -> {
                        if (mPullRefreshListView.isRefreshing()) {
                            mPullRefreshListView.onRefreshComplete();
                        }
                    }, 200);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Once mAdapter is null, sendGridAssist and getQuestionLists return early for responses
        // that arrive after the view is gone.
        if (mAdapter != null) mAdapter = null;
        super.onDestroyView();
    }

    public static GridAssistFragment newInstance() {
        GridAssistFragment fragment = new GridAssistFragment();
        return fragment;
    }

    @Override
    public void sendGridAssist(GetAllGridAssistBean data) {
        if (mAdapter == null) return;
        List<AllGridAssistBean> AllGridAssistBeans = data.data.list;
        // Every response ends the refresh spinner, whether it is empty or not.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        // The count is compared as a string; "0" empties the adapter and shows empty_view.
        if (data.data.count.equals("0")) {
            if (mPageIndex == 1) {
                mList.setEmptyView(empty_view);
            }
            if (data.data.count.equals("0")) {
                mAdapter.clear();
                mList.setEmptyView(empty_view);
                mAdapter.clear();
            }
        } else {
            // A non-zero count with a null or empty list leaves the rows unchanged.
            if (AllGridAssistBeans != null && AllGridAssistBeans.size() != 0) {
                // The adapter is cleared and refilled from the whole list of loaded rows, not only
                // from the new page.
                mAdapter.clear();
                PLog.i("manny", "mGridAssistBeans =" + mGridAssistBeans.size());
                // A page-1 response replaces the rows and turns both pull directions back on.
                if (data.data.pageIndex == 1) {
                    mGridAssistBeans.clear();
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
                }
                mGridAssistBeans.addAll(AllGridAssistBeans);
                mAdapter.addHolders(mGridAssistBeans, true);
                mAdapter.notifyDataSetChanged();
                last = data.data.last;
                mPageIndex = data.data.pageIndex;
                // If the adapter has no type list yet, it takes the app-wide cache.
                if (mAdapter.mGridAssistTypeBeens == null || mAdapter.mGridAssistTypeBeens.size() == 0) {
                    mAdapter.mGridAssistTypeBeens = ContextApplicationLike.mGridAssistTypeBeens;
                }
                // Example: last = 2 and pageIndex = 2 leave only pull-down enabled.
                if (last == mPageIndex) {
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
            }
        }
    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error error) {
        super.handleError(error);
        // Closes the spinner so the list does not stay in the refreshing state after a failure.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void getGridAssistType(List<GridAssistTypeBean> listdata) {
        // A non-empty result is cached app-wide so later instances skip the fetch; in both
        // branches the current page is then requested.
        if (listdata != null && listdata.size() > 0) {
            mGridAssistTypeBeens = listdata;
            ContextApplicationLike.mGridAssistTypeBeens = listdata;
            mvpPresenter.getSendGridAssist(currentType, "" + mPageIndex, mAh, mBzxr, mCbr, word);
        } else {
            mvpPresenter.getSendGridAssist(currentType, "" + mPageIndex, mAh, mBzxr, mCbr, word);
        }
    }


    @Override
    protected AllGridAssistPresenter createPresenter() {
        return new AllGridAssistPresenter(this);
    }

    public void setType(int type) {
        // Choosing the same type again does not reload.
        if (this.currentType == type) return;
        if (mGridAssistBeans.size() > 0) {
            // Scrolls to the top before the rows are cleared.
            mPullRefreshListView.getRefreshableView().setSelection(0);
        }
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mGridAssistBeans.clear();
        mPageIndex = 1;
        currentType = type;
        // The request uses mPageIndex, which was just reset to 1.
        getQuestionLists(1);
    }

    private void getQuestionLists(int pageIndex) {
        if (mAdapter == null) return;
        // Type 0 turns setHansd on and types 1, 3 and 4 turn it off; any other type keeps the
        // previous setting.
        if (currentType == 0) {
            mAdapter.setHansd(true);
        } else if (currentType == 1) {
            mAdapter.setHansd(false);
        } else if (currentType == 3) {
            mAdapter.setHansd(false);
        } else if (currentType == 4) {
            mAdapter.setHansd(false);
        }
        // This check runs after the per-type choice, so when areaId is not "1850" the setting is
        // always off.
        if (!"1850".equals(ContextApplicationLike.getUserInfo(mActivity).areaId)) {
            mAdapter.setHansd(false);
        }
        mvpPresenter.getSendGridAssist(currentType, "" + mPageIndex, mAh, mBzxr, mCbr, word);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGridAssistListEvent(GetGridAssistListEvent event) {
        // Reloads page 1 only when the flag is set; the page-1 response clears the old rows. The
        // counts are refreshed in either case.
        if (event.getGridAssitList) {
            mvpPresenter.getSendGridAssist(currentType, "1", mAh, mBzxr, mCbr, word);
        }
        requestAngle();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGridAssistListEvent(GetGridUpdateSubcriptEvent event) {
        // Same as the handler above, for the update event, keyed on isRefresh.
        if (event.isRefresh) {
            mvpPresenter.getSendGridAssist(currentType, "1", mAh, mBzxr, mCbr, word);
        }
        requestAngle();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetGridSearchEvent(GetGridSearchEvent event) {
        // Stores the new word and starts again at page 1, so results for the new word replace the
        // old ones.
        word = event.etSearchview;
        mPageIndex = 1;
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mGridAssistBeans.clear();
        mvpPresenter.getSendGridAssist(currentType, "" + mPageIndex, mAh, mBzxr, mCbr, word);
        requestAngle();
    }

    @Override
    public void onDestroy() {
        // Paired with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 判断String中是否包含数字
     */
    public boolean HasDigit(String content) {
        // matches() must cover the whole input, so the pattern puts .* on both sides of the
        // digits.
        return Pattern.compile(".*\\d+.*").matcher(content).matches();
    }


    private ArrayList<String> prevImages = new ArrayList<>();
    private boolean loadMore;
    private boolean isDeleteUpdata = false;

    //获取各状态的网格协助数量
    public void requestAngle() {
        HashMap<String, String> map = new HashMap<>();
        // The counts use the same search word as the list.
        map.put("keyWord", word);
        HttpWorkUtils.getInstance().post(Constants.GET_LIST_DATA_NUMBYUSERID, map, new BeanCallBack<GetAllGridAssistCountBean>() {

            @Override
            public void onSuccess(GetAllGridAssistCountBean resultBeans) {
                // disDialog runs on both success and failure.
                disDialog();
                List<GetAllGridAssistCountBean.DataBean> data = resultBeans.getData();
                // States 0, 1, 3 and 4 map to the four count strings and other states are ignored;
                // a state missing from the response keeps its previous value, which is null before
                // the first success.
                for (GetAllGridAssistCountBean.DataBean bean : data) {
                    int state = bean.getSTATE();
                    switch (state) {
                        case 0://待反馈
                            daifankui = "" + bean.getCOOLGRIDNUM();
                            break;
                        case 1://已反馈
                            yifankui = "" + bean.getCOOLGRIDNUM();
                            break;
                        case 3://已核查
                            yihecha = "" + bean.getCOOLGRIDNUM();
                            break;
                        case 4://已退回
                            yituihui = "" + bean.getCOOLGRIDNUM();
                            break;
                    }
                }
                // Copies the counts into the shared event and posts it to subscribers.
                getGridSubcriptEvent.daifankui = daifankui;
                getGridSubcriptEvent.yifankui = yifankui;
                getGridSubcriptEvent.yihecha = yihecha;
                getGridSubcriptEvent.yituihui = yituihui;
                PLog.e("manny", "daifankui=" + daifankui + ",yifankui=" + yifankui + ",yihecha=" + yihecha + ",yituihui=" + yituihui);
                EventBus.getDefault().post(getGridSubcriptEvent);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                // A failure goes through the same handleError, which also stops the spinner.
                GridAssistFragment.this.handleError(error);
            }
        }, GetAllGridAssistCountBean.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the counts and reloads page 1; the rows are cleared first, and the
        // page-1 response fills them again.
        requestAngle();
        mGridAssistBeans.clear();
        mvpPresenter.getSendGridAssist(currentType, "1", mAh, mBzxr, mCbr, word);
    }
}
