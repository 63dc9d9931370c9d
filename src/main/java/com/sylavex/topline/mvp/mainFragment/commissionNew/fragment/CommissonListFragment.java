/*
 * Shared base for the entrust list tabs: a subclass fixes the status filter and the side it
 * serves, supplies the adapter and handles every button except the detail row and the reply link.
 * lazyLoad binds the views, registers with EventBus once, builds the presenter and adapter, reads
 * the user and blanks either the user id or the unit code, then requests page 1. The presenter
 * answers through setTaskList and setunRead, and load-more raises mPage until lastPage.
 * commissBeanList is kept in step with the adapter rows so click positions map to beans, and
 * refreshList resets both to page one.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.DialogBase.LoadDialog;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.EntrustDetailsActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissNewBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventSTUnRead;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindCheckBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.UnReadBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.EvaluateDetailsActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.RemindReplyActivtiy;
import com.sylavex.topline.mvp.mainFragment.taskChange.ReplyReadActivtiy;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 委托列表（委托方 / 受托方）共用部分：分页加载、加载框、EventBus 注册、委托详情与回复入口。
 * 子类给出委托状态、哪一方、adapter 和其余按钮的点击。
 */
public abstract class CommissonListFragment extends LazyLoadFragment implements BaseQuickAdapter.RequestLoadMoreListener, CommissonFragmentView {
    /**
     * Rows looked up by adapter position in the click handlers; each page given to the adapter is
     * also appended here so that positions match.
     */
    List<CommissNewBean.DataBean.CommissBean> commissBeanList = new ArrayList<>();
    RecyclerView rcvWaitAssign;
    Context context;

    protected BaseQuickAdapter<CommissNewBean.DataBean.CommissBean, BaseViewHolder> commissonAdapter;
    protected CommissonFragmentPersenter commissonFragmentPersenter;
    private LoadDialog alertDialog;
    private String userId;
    private String courtId;
    /**
     * Page last requested, starting at 1; lastPage is replaced from the getLast value of every
     * response, and load-more stops once mPage reaches it.
     */
    private int mPage = 1;
    private int lastPage;
    private String typeUser;

    //委托状态 wtStatus
    private final String state;
    //受托方：列表用 getStTaskInfoList，并取未读数
    private final boolean right;
    private View emptyView;
    /**
     * Guards EventBus registration, because registering the same subscriber twice makes EventBus
     * throw; onDestroy clears it after unregistering.
     */
    private boolean isRegister = false;

    protected CommissonListFragment(String state, boolean right) {
        this.state = state;
        this.right = right;
    }

    /**
     * 本页的 adapter
     */
    protected abstract BaseQuickAdapter<CommissNewBean.DataBean.CommissBean, BaseViewHolder> createAdapter();

    /**
     * 其余按钮的点击
     */
    protected abstract void onItemButtonClick(CommissNewBean.DataBean.CommissBean item, View view, int position);

    /**
     * 请求第 mPage 页：委托方 getTaskInfo，受托方 getStTaskInfoList
     */
    private void requestTaskList() {
        // Both calls read the current userId, courtId, state and mPage, so callers set mPage
        // before calling.
        if (right) {
            commissonFragmentPersenter.getStTaskInfoList(userId, courtId, state, mPage);
        } else {
            commissonFragmentPersenter.getTaskInfo(userId, courtId, state, mPage);
        }
    }

    /**
     * 受托方请求未读数
     */
    private void requestUnRead() {
        if (right) {
            commissonFragmentPersenter.getStUnRead(userId, courtId);
        }
    }

    @Override
    public void lazyLoad() {
        rcvWaitAssign = (RecyclerView) findViewById(R.id.rcv_wait_assign);
        emptyView = findViewById(R.id.empty_view);
        this.context = getActivity();
        if (!isRegister) {
            EventBus.getDefault().register(this); //注册 EventBus。
            isRegister = true;
        }
        // Each lazyLoad builds a new presenter and adapter, replacing any from an earlier call.
        commissonFragmentPersenter = new CommissonFragmentPersenter(CommissonListFragment.this);
        commissonAdapter = createAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("没有更多记录");
        commissonAdapter.setLoadMoreView(customLoadMoreView);
        commissonAdapter.setEnableLoadMore(true);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        commissonAdapter.setOnLoadMoreListener(this, rcvWaitAssign);
        rcvWaitAssign.setLayoutManager(mLayoutManager);
        rcvWaitAssign.setAdapter(commissonAdapter);

        commissonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes commissBeanList, which works only while it holds the same
                // rows in the same order as the adapter.
                CommissNewBean.DataBean.CommissBean item = commissBeanList.get(position);
                switch (view.getId()) {
                    case R.id.rl_commisson_entrust_wait://整条  进入委托详情页
                        // Marks the entrust read locally and redraws before opening details, so
                        // the row updates without a reload.
                        item.setIsRead("1");
                        commissonAdapter.notifyDataSetChanged();
                        Intent intent = new Intent(context, EntrustDetailsActivity.class);
                        intent.putExtra("id", item.getId());
                        context.startActivity(intent);
                        break;
                    case R.id.rl_remind://委托方催办回复 / 受托方任务提醒
                        // Clears the remind flag locally to "0"; the right side opens
                        // RemindReplyActivtiy and the delegating side ReplyReadActivtiy, both with
                        // remindType "2".
                        item.setIsremind("0");
                        commissonAdapter.notifyDataSetChanged();
                        Intent replyIntent = new Intent(context, right ? RemindReplyActivtiy.class : ReplyReadActivtiy.class);
                        replyIntent.putExtra("id", item.getId());
                        replyIntent.putExtra("remindType", "2");
                        context.startActivity(replyIntent);
                        break;
                    default:
                        onItemButtonClick(item, view, position);
                        break;
                }
            }
        });
        userId = ContextApplicationLike.userInfoBean.user_id;
        courtId = ContextApplicationLike.userInfoBean.unit_code;
        typeUser = ContextApplicationLike.getUserInfo(context).zhzxapp;
        // zhzxapp "0" keeps only the user id and blanks the unit code; any other value, null
        // included, keeps only the unit code, so each request filters by one of the two.
        if ("0".equals(typeUser)) {
            courtId = "";
        } else {
            userId = "";
        }
        showDialog();
        // Page 1 with an empty row list makes setTaskList treat the first response as a fresh
        // list.
        mPage = 1;
        commissBeanList.clear();
        requestTaskList();
        requestUnRead();
    }

    /**
     * 刷新事件：从第一页重新加载
     */
    protected void refreshList() {
        showDialog();
        commissBeanList.clear();
        // setNewData(null) empties the adapter as well, so old rows disappear before page 1
        // arrives.
        commissonAdapter.setNewData(null);
        mPage = 1;
        requestTaskList();
        requestUnRead();
    }

    /**
     * 查看评价
     */
    protected void showEvaluate(CommissNewBean.DataBean.CommissBean item) {
        Intent evaIntent = new Intent(context, EvaluateDetailsActivity.class);
        evaIntent.putExtra("anhao", item.getAh());
        evaIntent.putExtra("measures", item.getEntrustedName());
        evaIntent.putExtra("star", item.getScore());
        evaIntent.putExtra("evaContent", item.getScoreExplain());
        startActivity(evaIntent);
    }

    @Override
    public void checkIsRemind(RemindCheckBean bean) {
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_wait_assign;
    }

    @Override
    public void setkHandle(String bean) {
    }

    /**
     * Runs for every page. Page 1 either shows the empty view or loads the rows, turning load-more
     * off when they don't fill the screen; later pages append rows or end paging. A null list
     * throws inside the try and shows the empty view.
     */
    @Override
    public void setTaskList(CommissNewBean.DataBean bean) {
        lastPage = bean.getLast();
        disDialog();
        List<CommissNewBean.DataBean.CommissBean> list = bean.getList();
        try {
            if (mPage == 1) {
                // An empty first page only shows the empty view.
                if (list.size() == 0) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    commissonAdapter.setNewData(list);
                    commissBeanList.addAll(list);
                    commissonAdapter.disableLoadMoreIfNotFullPage(rcvWaitAssign);
                    emptyView.setVisibility(View.GONE);
                }
            } else {
                if (list.size() == 0) {
                    // loadMoreEnd(true) ends paging with the load-more view hidden, while
                    // onLoadMoreRequested passes false so the 没有更多记录 tip stays visible.
                    commissonAdapter.loadMoreEnd(true);
                } else {
                    commissonAdapter.addData(list);
                    commissBeanList.addAll(list);
                }
                //通知adapter加载结束
                commissonAdapter.loadMoreComplete();
            }
        } catch (Exception e) {
            emptyView.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    @Override
    public void setunRead(UnReadBean bean) {
        // Only the right side forwards counts; dfp, dbl and ywc go together in one EventSTUnRead.
        if (right) {//受托方未读数发给页签
            EventSTUnRead eventSTUnRead = new EventSTUnRead();
            eventSTUnRead.dfpCount = bean.getData().getDfpCount();
            eventSTUnRead.dblCount = bean.getData().getDblCount();
            eventSTUnRead.ywcCount = bean.getData().getYwcCount();
            EventBus.getDefault().post(eventSTUnRead);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Example: with lastPage 3, calls at mPage 1 and 2 fetch pages 2 and 3, and the call at
        // mPage 3 ends paging with the tip shown; a lastPage of 0 or 1 makes page 1 the last.
        if (mPage >= lastPage) {
            commissonAdapter.loadMoreEnd(false);
        } else {
            mPage++;
            requestTaskList();//获取下一页的数据
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the one-time registration in lazyLoad; dropping the dialog
        // reference makes showDialog build a new one next time.
        if (isRegister) {
            EventBus.getDefault().unregister(this);
            isRegister = false;
        }
        this.alertDialog = null;
    }

    @Override
    public void showDialog() {
        // The dialog is built once and then reused; touches outside it don't close it, so it stays
        // until disDialog.
        if (alertDialog == null) {
            alertDialog = new LoadDialog(getActivity(), R.style.MyDialog, R.layout.dialog_loading_cover);
            alertDialog.setCanceledOnTouchOutside(false);
        }
        alertDialog.show();
    }

    @Override
    public void disDialog() {
        // Dismisses only a dialog that is showing, so calling it without an earlier showDialog
        // does nothing.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public void handleError(Error error) {
        // Errors are handled with the application context, not the fragment's activity.
        Error.handleError(ContextApplicationLike.mContext, error);
    }
}
