/*
 * Shows the current user's reward list in six list types, chosen by currentType 0 to 5, with
 * pull-to-refresh paging. onCreateView reads the user level and unit flag, and initLevel picks
 * whose rewards to ask for and sends the first request. Every request goes through
 * AllRewardPresenter.getRewardListNew using the shared fields flags, cbfydm, fabuzhuangtai and
 * intUrlType. Replies land in getRewaedListNew, which appends the page to mCooReward and the
 * adapter and advances the page counters. setType restores a type's saved list and counter and
 * requests again; returning from the details screen reloads the current type from page 1.
 */
package com.sylavex.topline.mvp.mainFragment.reward;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.BountyInfoDetailsActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.GetMyRewardListEvent;
import com.sylavex.topline.mvp.caseMain.beExcuter.myreward.MyRewardAdapter;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRewardFragment extends MvpFragment<AllRewardPresenter> implements AllRewardContract.View {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;

    ListView mList;
    @BindView(R.id.empty_view)
    TextView empty_view;
    MyRewardAdapter mAdapter;
    FragmentActivity mActivity;
    /* 集合 */
    private List<CooReward> mCooReward = new ArrayList<>();
    /**
     * Saved list per type, from mCooReward1 for currentType 0 to mCooReward6 for 5. After a
     * non-empty reply, the active one is the same object as mCooReward.
     */
    private List<CooReward> mCooReward1 = new ArrayList<>();
    private List<CooReward> mCooReward2 = new ArrayList<>();
    private List<CooReward> mCooReward3 = new ArrayList<>();
    private List<CooReward> mCooReward4 = new ArrayList<>();
    private List<CooReward> mCooReward5 = new ArrayList<>();
    private List<CooReward> mCooReward6 = new ArrayList<>();
    /* 页数 */
    private int mFirstPageIndex = 1;
    /**
     * Next page to request for the shown type; it starts at 1 and grows by one after each
     * non-empty reply.
     */
    private int mPageIndex = 1;
    /**
     * Saved page counter per type, from mPageIndex1 for currentType 0 to mPageIndex6 for 5. Each
     * grows only on a non-empty pull-up reply.
     */
    private int mPageIndex1 = 1;
    private int mPageIndex2 = 1;
    private int mPageIndex3 = 1;
    private int mPageIndex4 = 1;
    private int mPageIndex5 = 1;
    private int mPageIndex6 = 1;

    /**
     * Page size, sent as the indexSize string.
     */
    private String mPageSize = "10";
    /* 悬赏状态 */
    private int currentType = 0;  //默认为0 全部

    private String mXszt="";  //悬赏状态

    /**
     * Read from the fragment arguments; false makes initLevel ask by user id whatever the level.
     */
    boolean isunit;
    String userlevel;
    /**
     * 0 sends cbfydm under the cbfydm key and 1 under cbrid.
     */
    int flags;
    String cbfydm="";
    /**
     * Status and endpoint choice passed to the model: intUrlType 0 sends fabuzhuangtai to the role
     * endpoint, and 1 sends it as xiansuozhuangtai to the other endpoint.
     */
    int fabuzhuangtai,intUrlType;
    UserInfoBean userInfoBean;

    /**
     * Cleared once a non-empty reply has advanced the current type's saved counter.
     */
    private boolean loadMore;  //用于标记上拉加载
    /**
     * Both are passed to the details screen as extras, but only when not -1.
     */
    public int type = -1;
    public int isall = -1;

    /**
     * Request code for the details screen; onActivityResult reloads when it sees this code.
     */
    public static final int RESULT_CODE = 1000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.my_grid_assist_fragment,null);
        ButterKnife.bind(this, view);
        // onCreateView runs again each time the view is rebuilt, while unregister waits for
        // onDestroy, so the check keeps the fragment from registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle=getArguments();
       userlevel = bundle.getString("userlevel");
        isunit = bundle.getBoolean("isunit");
        LogUtils.i("logutil",userlevel+isunit);
        mActivity = getActivity();
        initRefreshLayout();
        // Must exist before initLevel, which writes fields on the adapter.
        mAdapter = new MyRewardAdapter(mActivity,0);
        initLevel(userlevel);
        mList = mPullRefreshListView.getRefreshableView();
        mList.setAdapter(mAdapter);
        mAdapter.initializedSetters(mList);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mActivity, BountyInfoDetailsActivity.class);
                // The item is read at i - 1, one below the clicked position, to step over a header
                // row ahead of the items.
                intent.putExtra("id", MyRewardFragment.this.mCooReward.get(i - 1).id);
                intent.putExtra("fbrid",MyRewardFragment.this.mCooReward.get(i-1).fbrid);
                intent.putExtra("ajbs", MyRewardFragment.this.mCooReward.get(i - 1).ajbs);

                   if (MyRewardFragment.this.isall != -1)
                    intent.putExtra("isall", MyRewardFragment.this.isall);

            if (MyRewardFragment.this.type != -1)
                    intent.putExtra("type", MyRewardFragment.this.type);

                // Started from the activity with RESULT_CODE as the request code.
                mActivity.startActivityForResult(intent, RESULT_CODE);
            }
        });
        return view;
    }

    /**
     * Chooses whose rewards to request and sends the first page. Levels "0", "1" and "6" ask by
     * unit code with flags 0, and other levels ask by user id with flags 1. isunit false always
     * asks by user id. For the default currentType 0, fabuzhuangtai becomes 1 while intUrlType is
     * still 0, so page 1 goes to GETREWARDBYROLE with fabuzhuangtai "1".
     */
    private void initLevel(String level){
        userInfoBean=ContextApplicationLike.getUserInfo(mActivity);
        if(level.equals("0")||level.equals("1")||level.equals("6")){
            cbfydm=userInfoBean.unit_code;
            flags=0;
        }else{
            cbfydm=userInfoBean.user_id;
            flags=1;
        }
        if(isunit==false){
            cbfydm=userInfoBean.user_id;
            flags=1;
        }
       // isall mirrors currentType on both the adapter and the fragment, and is sent to the
       // details screen as an extra.
       mAdapter.isall = currentType;
        isall = currentType;
        if (currentType == 0) {
            fabuzhuangtai=1;
        } else if (currentType == 1) {
            fabuzhuangtai=1;
        } else if (currentType == 2) {
            fabuzhuangtai=2;
            mAdapter.type = -1;
            type = -1;
        } else if (currentType == 3) {
            fabuzhuangtai=3;
            mAdapter.type = -1;
            type = -1;
        } else if (currentType == 4) {
            fabuzhuangtai=2;
            mAdapter.type = 2;
            type = 2;
        } else if (currentType == 5) {
            fabuzhuangtai=3;
            mAdapter.type = 3;
            type = 3;
        }
        mvpPresenter.getRewardListNew(mPageIndex, mPageSize,flags,cbfydm,fabuzhuangtai,intUrlType);
    }

    /**
     * Mode.BOTH enables both gestures. Pull-down restarts at page 1, whose reply clears the list.
     * Pull-up asks for mPageIndex, which already points one past the last page loaded.
     */
    private void initRefreshLayout() {
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                mPageIndex = 1;
                loadMore = false;
                mvpPresenter.getRewardListNew(mPageIndex,mPageSize,flags,cbfydm,fabuzhuangtai,intUrlType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Marks the reply as a pull-up, so it also advances the current type's saved
                // counter.
                loadMore=true;
                mvpPresenter.getRewardListNew(mPageIndex,mPageSize,flags,cbfydm,fabuzhuangtai,intUrlType);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The adapter goes with the view; onCreateView builds a new one.
        if (mAdapter != null) {
            mAdapter = null;
        }
        super.onDestroyView();
    }

    /**
     * Returns a fragment with no arguments. The caller must add "userlevel" and "isunit" before
     * onCreateView reads them.
     */
    public static MyRewardFragment newInstance() {
        MyRewardFragment gridAssistFragment = new MyRewardFragment();
        return gridAssistFragment;
    }


    /**
     * Receives the older reward list reply. It handles empty pages the same way as
     * getRewaedListNew but advances mPageIndex before the items are added. data.data must be
     * non-null.
     */
    @Override
    public void getRewardList(GetAllRewardBean data) {
        List<CooReward> rewards=data.data.list;
        // The refresh indicator stops first, so it also stops when the page is empty.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        // An empty or missing page sets the empty view in every branch and shows a toast. Neither
        // page counter moves, so the next pull-up asks for the same page again.
        if (rewards==null||rewards.size()==0){
            if (mPageIndex == 1) {
                mList.setEmptyView(empty_view);
            }else if(rewards==null){
                mList.setEmptyView(empty_view);
            }else if(rewards.size()==0){
                mList.setEmptyView(empty_view);
            }
            CustomToast.showToast(mActivity,"没有更多的悬赏了");
        }else{
            if (mPageIndex == 1) {
                mAdapter.clear();
                mCooReward.clear();
            }
            mPageIndex++;
        if (currentType == 0) {
            if (loadMore) {
                mPageIndex1++;
                loadMore=false;
            }
            mCooReward1 = mCooReward;
        } else if (currentType == 1) {
            if (loadMore) {
                mPageIndex2++;
                loadMore=false;
            }
            mCooReward2 = mCooReward;
        } else if (currentType == 2) {
            if (loadMore) {
                mPageIndex3++;
                loadMore=false;
            }
            mCooReward3 = mCooReward;
        } else if (currentType == 3) {
            if (loadMore) {
                mPageIndex4++;
                loadMore=false;
            }
            mCooReward4 = mCooReward;
        } else if (currentType == 4) {
            if (loadMore) {
                mPageIndex5++;
                loadMore=false;
            }
            mCooReward5 = mCooReward;
        } else if (currentType == 5) {
            if (loadMore) {
                mPageIndex6++;
                loadMore=false;
            }
            mCooReward6 = mCooReward;
        }
                mCooReward.addAll(rewards);
                mAdapter.addHolders(rewards);
                mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Handles each reply from getRewardListNew. data.data must be non-null.
     */
    @Override
    public void getRewaedListNew(GetAllRewardBean data) {
        List<CooReward> rewards=data.data.list;
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        // Same empty-page handling as getRewardList: the counters stay put and a toast is shown.
        if (rewards==null||rewards.size()==0){
            if (mPageIndex == 1) {
                mList.setEmptyView(empty_view);
            }else if(rewards==null){
                mList.setEmptyView(empty_view);
            }else if(rewards.size()==0){
                mList.setEmptyView(empty_view);
            }
            CustomToast.showToast(mActivity,"没有更多的信息了");
        }else{
            // A page-1 reply replaces what is shown, whether it follows a pull-down, the first
            // request, the reload in onActivityResult, or a type switch whose saved counter is 1.
            if (mPageIndex == 1) {
                mAdapter.clear();
                mCooReward.clear();
            }
            // mCooReward collects every page shown, and the item click reads from it. The same
            // list object is saved as the active tab's list.
            mCooReward.addAll(rewards);
            mAdapter.addHolders(rewards);
            mAdapter.notifyDataSetChanged();
            // Example with mPageSize "10": the first reply for type 0 with 10 items leaves
            // mPageIndex at 2 and mPageIndex1 at 1. A pull-up then asks for page 2, and its reply
            // moves mPageIndex to 3 and mPageIndex1 to 2.
            mPageIndex++;
            // Only a pull-up reply advances the type's saved counter and clears loadMore.
            if (currentType == 0) {
                if (loadMore) {
                    mPageIndex1++;
                    loadMore=false;
                }
                mCooReward1 = mCooReward;
            } else if (currentType == 1) {
                if (loadMore) {
                    mPageIndex2++;
                    loadMore=false;
                }
                mCooReward2 = mCooReward;
            } else if (currentType == 2) {
                if (loadMore) {
                    mPageIndex3++;
                    loadMore=false;
                }
                mCooReward3 = mCooReward;
            } else if (currentType == 3) {
                if (loadMore) {
                    mPageIndex4++;
                    loadMore=false;
                }
                mCooReward4 = mCooReward;
            } else if (currentType == 4) {
                if (loadMore) {
                    mPageIndex5++;
                    loadMore=false;
                }
                mCooReward5 = mCooReward;
            } else if (currentType == 5) {
                if (loadMore) {
                    mPageIndex6++;
                    loadMore=false;
                }
                mCooReward6 = mCooReward;
            }
        }
    }

    /**
     * Lets the base class report the error, then stops the refresh indicator. The page counters
     * are kept, so the next pull-up asks for the same page.
     */
    @Override
    public void handleError(com.sylavex.topline.Base.Error error) {
        super.handleError(error);
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    /**
     * The presenter gets this fragment as its view, so replies arrive in getRewaedListNew and
     * handleError.
     */
    @Override
    protected AllRewardPresenter createPresenter() {
        return new AllRewardPresenter(this);
    }


    /**
     * A repeat of the current type is ignored. Any other value restores that type's state and
     * requests again.
     */
    public void setType(int type) {
        if (currentType == type) return;
        currentType = type;
        getQuestionLists(mPageIndex);
    }

    /**
     * Types 0, 2 and 3 use intUrlType 0 with fabuzhuangtai 1, 2 and 3. Types 1, 4 and 5 use
     * intUrlType 1 with status 0, 1 and 2. For example, the first setType(4) leaves mPageIndex at
     * 1, so the GETREWARDBYXIANSUO reply with xiansuozhuangtai "1" replaces the empty saved list.
     * A value outside 0 to 5 keeps the previous request fields and starts from an empty
     * mCooReward.
     */
    private void getQuestionLists(final int pageIndex) {
        // mCooReward is often the same object as the saved list of the tab being left, so it is
        // replaced, not cleared.
        mCooReward = new ArrayList<>();
        loadMore = false;
        if (currentType == 0) {
            mPageIndex = mPageIndex1;
            mCooReward = mCooReward1;
            mXszt="";
            intUrlType=0;
            fabuzhuangtai=1;
            mAdapter.type = -1;
            type = -1;
        } else if (currentType == 1) {
            mPageIndex = mPageIndex2;
            mCooReward = mCooReward2;
            mXszt="feedback";
            intUrlType=1;
            fabuzhuangtai=0;
            mAdapter.type = 0;
            type = 0;
        } else if (currentType == 2) {
            mPageIndex = mPageIndex3;
            mCooReward = mCooReward3;
            mXszt="end";
            intUrlType=0;
            fabuzhuangtai=2;
            mAdapter.type = -1;
            type = -1;
        } else if (currentType == 3) {
            mPageIndex = mPageIndex4;
            mCooReward = mCooReward4;
            intUrlType=0;
            fabuzhuangtai=3;
            mAdapter.type = -1;
            type = -1;
        } else if (currentType == 4) {
            mPageIndex = mPageIndex5;
            mCooReward = mCooReward5;
            intUrlType=1;
            fabuzhuangtai=1;
            mAdapter.type = 1;
            type = 1;
        } else if (currentType == 5) {
            mPageIndex = mPageIndex6;
            mCooReward = mCooReward6;
            intUrlType=1;
            fabuzhuangtai=2;
            mAdapter.type = 2;
            type = 2;
        }
        mAdapter.isall = currentType;
        isall = currentType;
        // Hands the restored list to the adapter before the request goes out.
        mAdapter.addHolders(mCooReward, true);
        mvpPresenter.getRewardListNew(mPageIndex,mPageSize,flags,cbfydm,fabuzhuangtai,intUrlType);
        LogUtils.i("logi",""+flags);
        LogUtils.i("message","flag====>"+flags+
                "cbf====>"+cbfydm+"====>fab"+fabuzhuangtai+"intentype"+intUrlType);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Runs on the main thread; each event posts message 2018 to mhandler one second later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMyRewardListEvent(GetMyRewardListEvent event) {
        if (event.getMyRewardList) {
            LogUtils.i("logi","2");
        }
        mhandler.sendEmptyMessageDelayed(2018,1000);
    }

    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            switch (message.what) {

            }

            return false;
        }
    });

    @Override
    public void onDestroy() {
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Page 1 is requested with mPageIndex reset, so the response is handled as page 1.
        if (requestCode == RESULT_CODE) {
            mPageIndex = mFirstPageIndex;
            loadMore = false;
            // After any non-empty reply or type switch, mCooReward is the same object as the
            // current type's saved list, so this also empties the saved list.
            mCooReward.clear();
            mAdapter.clear();
            mvpPresenter.getRewardListNew(1,mPageSize,flags,cbfydm,fabuzhuangtai,intUrlType);
            LogUtils.i("message","flag====>"+flags+
                    "cbf====>"+cbfydm+"====>fab"+fabuzhuangtai+"intentype"+intUrlType);
            mAdapter.notifyDataSetChanged();
        }
    }
}
