/*
 * Shows the current user's reward entries in a pull-to-refresh list split into six categories,
 * chosen by setType with codes 0–5. onCreateView reads the user level and unit flag from the
 * arguments, and initLevel uses them to decide whether requests are keyed by unit code or user id
 * before asking the presenter for page 1. Each reply to getRewardListNew comes back through the
 * view callbacks, which append the page, advance the page counter and record it for the active
 * category. Pulling down restarts at page 1 and pulling up requests the next page. Switching
 * category restores that category's stored list and counter before requesting again, and returning
 * from the details screen reloads page 1.
 */
package com.sylavex.lawwisdom.mvp.mainFragment.reward;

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
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.CooReward;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.BountyInfoDetailsActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.GetMyRewardListEvent;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.myreward.MyRewardAdapter;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 賞金信息
 */
public class MyRewardFragment extends MvpFragment<AllRewardPresenter> implements AllRewardContract.View {

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    @BindView(R.id.empty_view)
    TextView empty_view;

    /**
     * Inner ListView of the pull-to-refresh wrapper; it holds the adapter, the click listener and
     * the empty view.
     */
    ListView mList;

    /**
     * Rows currently shown; item clicks index into it, so it must stay in step with the adapter's
     * rows.
     */
    private List<CooReward> mCooRewards = new ArrayList<>();
    /**
     * Per-category stores for codes 0–5. They are assigned the very list object mCooRewards points
     * to, not copies, so while a category is active its store and mCooRewards are the same list.
     */
    private List<CooReward> mCooRewards1 = new ArrayList<>();
    private List<CooReward> mCooRewards2 = new ArrayList<>();
    private List<CooReward> mCooRewards3 = new ArrayList<>();
    private List<CooReward> mCooRewards4 = new ArrayList<>();
    private List<CooReward> mCooRewards5 = new ArrayList<>();
    private List<CooReward> mCooRewards6 = new ArrayList<>();

    /**
     * mPageIndex is the next page to request for the active category; mPageIndex1–6 are
     * per-category counters restored when switching.
     */
    private int mFirstPageIndex = 1; //第一页请求的页面数
    private int mPageIndex = mFirstPageIndex; //当前页面数  所有求助信息
    private int mPageIndex1 = mFirstPageIndex; //当前页面数  发布
    private int mPageIndex2 = mFirstPageIndex; //当前页面数  参与
    private int mPageIndex3 = mFirstPageIndex; //当前页面数 结束点赞列表
    private int mPageIndex4 = mFirstPageIndex; //当前页面数 结束无点赞列表
    private int mPageIndex5 = mFirstPageIndex; //当前页面数
    private int mPageIndex6 = mFirstPageIndex; //当前页面数

    private String mPageSize = "10";  //每页面 size
    /**
     * Active category code, 0–5, starting at 0.
     */
    private int currentType = 0;
    private String mXszt = "";
    String cbfydm = "";
    /**
     * 0 sends the unit code as cbfydm, 1 sends the user id; see initLevel.
     */
    int flags = 0;
    int fabuzhuangtai ;
    int intUrlType;

    UserInfoBean userInfoBean;
    MyRewardAdapter mAdapter;
    private boolean loadMore;
    String  userlevel ;//0最上级，1区局 ，2所
    boolean isunit;
    FragmentActivity mActivity;
    /**
     * Request code for the details screen; onActivityResult reloads when it sees it.
     */
    public static final int RESULT_CODE = 1000;
    /**
     * Mirrored into the adapter and sent to the details screen only when not -1.
     */
    public  int type = -1;
    public  int  isall = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.my_grid_assist_fragment, null);
        ButterKnife.bind(this, rootView);
        // The check avoids a second registration when the view is recreated for the same fragment
        // instance, which EventBus rejects with an exception; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Arguments must be present with a "userlevel" string, because initLevel calls equals on
        // it.
        Bundle bundle = getArguments();
        userlevel = bundle.getString("userlevel");
        isunit = bundle.getBoolean("isunit");
        LogUtils.i("logutil",userlevel+isunit);
        mActivity = getActivity();
        // The adapter must be created before initLevel runs, since initLevel writes its isall and
        // type fields.
        initRefreshLayout();
        mAdapter = new MyRewardAdapter(mActivity,0);
        initLevel(userlevel);
        mList = mPullRefreshListView.getRefreshableView();
        mList.setAdapter(mAdapter);
        mAdapter.initializedSetters(mList);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, BountyInfoDetailsActivity.class);
                // The list position is shifted down by one before indexing, e.g. position 3 reads
                // mCooRewards index 2.
                intent.putExtra("id",mCooRewards.get(position-1).id);
                intent.putExtra("fbrid",mCooRewards.get(position-1).fbrid);
                intent.putExtra("ajbs",mCooRewards.get(position-1).ajbs);
                if (isall != -1){
                    intent.putExtra("isall",isall);
                }if (type != -1){
                intent.putExtra("type",type);
            }
                mActivity.startActivityForResult(intent, RESULT_CODE);
            }
        });
        return rootView;
    }

    /**
     * Chooses the request key. Levels "0", "1" and "6" use the unit code with flags 0, and other
     * levels use the user id with flags 1. A false isunit forces the user id at any level: level
     * "1" with isunit false gives cbfydm = user_id and flags = 1.
     */
    private void initLevel(String userlevel) {
        userInfoBean = ContextApplicationLike.getUserInfo(mActivity);
        if (userlevel.equals("0")||userlevel.equals("1")||userlevel.equals("6")) {// 0最上级，1区局 ，2所
            cbfydm = userInfoBean.unit_code;
            flags = 0;//单位
        } else {
            cbfydm = userInfoBean.user_id;
            flags = 1;//个人
        }
        if (!isunit){
            cbfydm = userInfoBean.user_id;
            flags = 1;//个人
        }
        mAdapter.isall  =  currentType;
        isall  =  currentType;
//        0 自己发布的
//        1 自己参与的
//        2已结束并点过赞的
//        3已结束未点赞的
//        4优秀提问
//        5优秀回答
        //发布
        if (currentType ==0){
            fabuzhuangtai = 1;
        }   //参与
        else if (currentType==1){
            fabuzhuangtai = 1;
        }
        else if (currentType==2){
            fabuzhuangtai = 2;
            mAdapter.type  =  -1;
            type = -1;
        }   //结束
        else if (currentType==3){
            fabuzhuangtai = 3;
            mAdapter.type  =  -1;
            type = -1;
        }   //优秀提问
        else if (currentType==4){
            fabuzhuangtai = 2;
            mAdapter.type  =  2;
            type = 2;
        }   //优秀回答

        else if (currentType==5){
            fabuzhuangtai = 3;
            mAdapter.type  =  3;
            type = 3;
        }

        // With the default currentType 0 this first request asks for page 1 with fabuzhuangtai 1,
        // and intUrlType keeps its default 0 unless getQuestionLists has set it.
        mvpPresenter.getRewardListNew(mPageIndex, mPageSize, flags, cbfydm, fabuzhuangtai, intUrlType);

    }


    private void initRefreshLayout() {
        // BOTH enables pull-down (reload from page 1) and pull-up (next page).
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 makes the reply clear the adapter and list before appending.
                mPageIndex = mFirstPageIndex;
                loadMore = false;
                mvpPresenter.getRewardListNew(mPageIndex, mPageSize, flags, cbfydm, fabuzhuangtai, intUrlType);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // mPageIndex already points past the last loaded page; loadMore tells the reply to
                // also advance the active category's own counter.
                loadMore = true;
                mvpPresenter.getRewardListNew(mPageIndex, mPageSize, flags, cbfydm, fabuzhuangtai, intUrlType);
            }
        });
    }

    @Override
    public void onDestroyView() {
        // A new adapter is made in the next onCreateView.
        if (mAdapter != null) {
            mAdapter = null;
        }
        super.onDestroyView();
    }

    /**
     * Sets no arguments, but onCreateView reads "userlevel" and "isunit" from getArguments(), so
     * they must be set before the view is created.
     */
    public static MyRewardFragment newInstance() {
        MyRewardFragment fragment = new MyRewardFragment();
        return fragment;
    }

    @Override
    public void getRewardList(GetAllRewardBean rewardBean) {
        List<CooReward> list = rewardBean.data.list;
        // Ends the refresh spinner first, so it stops whether or not data came back.
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        // An empty or null page only shows the empty view and a toast. Rows already loaded and the
        // page index stay as they are, so the next pull-up asks for the same page again.
        if (list == null || list.size() == 0) {
            if (mPageIndex == 1) {
                mList.setEmptyView(empty_view);
            } else if (list == null) {
                mList.setEmptyView(empty_view);
            } else if (list.size() == 0) {
                mList.setEmptyView(empty_view);
            }
            CustomToast.showToast(mActivity, "没有更多的悬赏了");
        } else {
            if (mPageIndex == 1) {
                mAdapter.clear();
                mCooRewards.clear();
            }
            mPageIndex++;
            //把数据缓存放起来
            if (currentType == 0) {
                if(loadMore){
                    mPageIndex1++;
                    loadMore = false;
                }
                mCooRewards1 = mCooRewards;
            } else if (currentType == 1) {
                if(loadMore){
                    mPageIndex2++;
                    loadMore = false;
                }
                mCooRewards2 = mCooRewards;
            } else if (currentType == 2) {
                if(loadMore){
                    mPageIndex3++;
                    loadMore = false;
                }
                mCooRewards3 = mCooRewards;
            } else if (currentType == 3) {
                if(loadMore){
                    mPageIndex4++;
                    loadMore = false;
                }
                mCooRewards4 = mCooRewards;
            } else if (currentType == 4) {
                if(loadMore){
                    mPageIndex5++;
                    loadMore = false;
                }
                mCooRewards5 = mCooRewards;
            }else if (currentType == 5) {
                if(loadMore){
                    mPageIndex6++;
                    loadMore = false;
                }
                mCooRewards6 = mCooRewards;
            }
            mCooRewards.addAll(list);
            mAdapter.addHolders(list);
            mAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void getRewaedListNew(GetAllRewardBean rewardBean) {

        List<CooReward> list = rewardBean.data.list;
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
        if (list == null || list.size() == 0) {
            if (mPageIndex == 1) {
                mList.setEmptyView(empty_view);
            } else if (list == null) {
                mList.setEmptyView(empty_view);
            } else if (list.size() == 0) {
                mList.setEmptyView(empty_view);
            }
            CustomToast.showToast(mActivity, "没有更多的信息了");
        } else {
            // When mPageIndex is 1 the reply replaces the list instead of appending. This covers
            // the first load, pull-down and the reload in onActivityResult.
            if (mPageIndex == 1) {
                mAdapter.clear();
                mCooRewards.clear();
            }
                // mCooRewards collects every page shown; the adapter appends the new page to
                // what is already shown.
                mCooRewards.addAll(list);
            mAdapter.addHolders(list);
            mAdapter.notifyDataSetChanged();
            // Example for category 0: the first load requests page 1, mPageIndex becomes 2, and
            // mPageIndex1 stays 1 because loadMore is false. A pull-up then requests page 2,
            // mPageIndex becomes 3 and mPageIndex1 becomes 2.
            mPageIndex++;
            //把数据缓存放起来
            if (currentType == 0) {
                if(loadMore){
                    mPageIndex1++;
                    loadMore = false;
                }
                mCooRewards1 = mCooRewards;
            } else if (currentType == 1) {
                if(loadMore){
                    mPageIndex2++;
                    loadMore = false;
                }
                mCooRewards2 = mCooRewards;
            } else if (currentType == 2) {
                if(loadMore){
                    mPageIndex3++;
                    loadMore = false;
                }
                mCooRewards3 = mCooRewards;
            } else if (currentType == 3) {
                if(loadMore){
                    mPageIndex4++;
                    loadMore = false;
                }
                mCooRewards4 = mCooRewards;
            } else if (currentType == 4) {
                if(loadMore){
                    mPageIndex5++;
                    loadMore = false;
                }
                mCooRewards5 = mCooRewards;
            }else if (currentType == 5) {
                if(loadMore){
                    mPageIndex6++;
                    loadMore = false;
                }
                mCooRewards6 = mCooRewards;
            }

        }
    }
    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error error) {
        // Stops the refresh spinner on failure. The page index and list are unchanged, so the next
        // pull requests the same page.
        super.handleError(error);
        if (mPullRefreshListView.isRefreshing()) {
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    protected AllRewardPresenter createPresenter() {
        return new AllRewardPresenter(this);
    }

    /**
     * Re-selecting the active category does nothing; otherwise the new category's state is
     * restored and its page requested. It uses mAdapter, so onCreateView must have run first.
     */
    public void setType(int mCurrentType) {
        if (currentType == mCurrentType) {
            return;
        }
        currentType = mCurrentType;
        getQuestionLists(mPageIndex);
    }

    private void getQuestionLists(int pageIndex) {
        // This fresh list stays only if currentType is outside 0–5; each branch replaces it with
        // the category's store.
        mCooRewards = new ArrayList<>();
        loadMore = false;
        if (currentType == 0) {
            // Each branch restores the category's counter and list and sets the request
            // parameters. fabuzhuangtai and intUrlType go to the presenter; type goes to the
            // adapter and the details screen.
            mPageIndex = mPageIndex1;
            mCooRewards = mCooRewards1;
            mXszt = "";
            intUrlType = 0;
            fabuzhuangtai = 1;
            mAdapter.type  =  -1;
            type = -1;
        } else if (currentType == 1) {
            mPageIndex = mPageIndex2;
            mCooRewards = mCooRewards2;
            mXszt = "feedback";
            intUrlType = 1;
            fabuzhuangtai = 0;
            mAdapter.type  =  0;
            type = 0;
        } else if (currentType == 2) {
            mPageIndex = mPageIndex3;
            mCooRewards = mCooRewards3;
            mXszt = "end";
            intUrlType = 0;
            fabuzhuangtai = 2;
            mAdapter.type  =  -1;
            type = -1;
        } else if (currentType == 3) {
            mPageIndex = mPageIndex4;
            mCooRewards = mCooRewards4;
            intUrlType = 0;
            fabuzhuangtai = 3;
            mAdapter.type  =  -1;
            type = -1;
        } else if (currentType == 4) {
            mPageIndex = mPageIndex5;
            mCooRewards = mCooRewards5;
            intUrlType = 1;
            fabuzhuangtai = 1;
            mAdapter.type  =  1;
            type = 1;
        }else if (currentType == 5) {
            mPageIndex = mPageIndex6;
            mCooRewards = mCooRewards6;
            fabuzhuangtai = 2;
            intUrlType = 1;
            mAdapter.type  =  2;
            type = 2;
        }
        mAdapter.isall  =  currentType;
        isall  =  currentType;
        // The stored rows are shown at once while the request fetches the restored mPageIndex. If
        // that index is 1 the reply clears and reloads; otherwise it appends.
        mAdapter.addHolders(mCooRewards,true);
        mvpPresenter.getRewardListNew(mPageIndex, mPageSize, flags, cbfydm, fabuzhuangtai, intUrlType);

        LogUtils.i("logi",flags+"");
        LogUtils.i("message","flag====>"+flags+"cbf====>"+cbfydm+"====>fab"+fabuzhuangtai+"intentype"+intUrlType);

        mAdapter.notifyDataSetChanged();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMyRewardListEvent(final GetMyRewardListEvent event) {
        if(event.getMyRewardList){
            LogUtils.i("logi","2");
        }
        mhandler.sendEmptyMessageDelayed(2018, 1000);
    }

    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 2018:
                    break;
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
        if (requestCode == RESULT_CODE) {
            mPageIndex = mFirstPageIndex;
            loadMore = false;
            mCooRewards.clear();
            mAdapter.clear();
            mvpPresenter.getRewardListNew(1, mPageSize, flags, cbfydm, fabuzhuangtai, intUrlType);
            LogUtils.i("message","flag====>"+flags+"cbf====>"+cbfydm+"====>fab"+fabuzhuangtai+"intentype"+intUrlType);
            mAdapter.notifyDataSetChanged();
        }
    }
}
