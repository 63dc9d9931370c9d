/*
 * Shows a case's messages awaiting reply as a paged list. The onCreateView method reads the
 * arguments, registers with EventBus, attaches the adapter to messageNewBeans and asks the
 * presenter for page 1 of ajbs, with "1" as the third argument. The presenter answers through
 * setLeaveMessage or loadMessageFail, and the first of these rebuilds or extends the list, updates
 * the load-more footer and posts a NumEvent with the total. Load-more requests advance pageIndex,
 * while AddMessageEvent resets it to 1. The fields pageIndex and lastPage are shared across all
 * these paths.
 */
package com.sylavex.topline.mvp.reception.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.events.AddMessageEvent;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView2;
import com.sylavex.topline.mvp.reception.TableLinearLayoutManager;
import com.sylavex.topline.mvp.reception.adapter.NewLeaveMessageAdapter;
import com.sylavex.topline.mvp.reception.bean.ExecuteLeaveMessageBean;
import com.sylavex.topline.mvp.reception.bean.LeaveMessageNewBean;
import com.sylavex.topline.mvp.reception.bean.NumEvent;
import com.sylavex.topline.mvp.reception.p.LeaveMessagePresent;
import com.sylavex.topline.mvp.reception.v.LeaveMessageView;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.ParentRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageReplyWaitFragment extends MvpFragment<LeaveMessagePresent> implements LeaveMessageView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_reply)
    ParentRecyclerView rcvReply;
    @BindView(R.id.empty_view)
    TextView emptyView;

    private Context mContent;
    private String ah;
    /**
     * ajbs is the key sent with every getMessage call; the three values default to empty when
     * missing and stay null when there are no arguments at all.
     */
    private String ajbs;
    private String cbrId;


    private NewLeaveMessageAdapter newLeaveMessageAdapter;

    /**
     * The 1-based page last requested, incremented before a load-more request and rolled back by
     * loadMessageFail.
     */
    int pageIndex = 1;
    /**
     * The page count from the latest response, which stays 0 until the first response arrives.
     */
    int lastPage;
    /**
     * The adapter is built over this list, and the code changes it in place and then calls the
     * notify methods.
     */
    List<LeaveMessageNewBean> messageNewBeans = new ArrayList<>();


    public static MessageReplyWaitFragment newInstance() {
        return new MessageReplyWaitFragment();
    }

    /**
     * Guards registration, because EventBus throws on a second register of the same subscriber,
     * and onCreateView can run again on the same instance; onDestroy clears it.
     */
    private boolean isRegister = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply_wait, container, false);
        ButterKnife.bind(this, view);
        mContent = getActivity();
        Bundle arguments = getArguments();
        if (arguments != null) {
            ah = arguments.getString("ah", "");
            ajbs = arguments.getString("ajbs", "");
            cbrId = arguments.getString("cbrId", "");
        }
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        TableLinearLayoutManager manager = new TableLinearLayoutManager(mContent, LinearLayout.VERTICAL, false);
        rcvReply.setLayoutManager(manager);
        newLeaveMessageAdapter = new NewLeaveMessageAdapter(mContent, R.layout.item_reply_message_wait, messageNewBeans);
        rcvReply.setAdapter(newLeaveMessageAdapter);
        CustomLoadMoreView2 customLoadMoreView2 = new CustomLoadMoreView2();
        customLoadMoreView2.setEndTips("我是有底线的");
        newLeaveMessageAdapter.setLoadMoreView(customLoadMoreView2);
        newLeaveMessageAdapter.setEnableLoadMore(true);
        newLeaveMessageAdapter.setOnLoadMoreListener(this, rcvReply);
        // Toggling isShow and re-binding only that row expands or collapses one message group.
        newLeaveMessageAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.tv_history_list_close:
                    boolean isShow = messageNewBeans.get(position).isShow();
                    messageNewBeans.get(position).setShow(!isShow);
                    newLeaveMessageAdapter.notifyItemChanged(position);
                    break;
            }
        });
        initData();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (isRegister) {
            EventBus.getDefault().unregister(this);
            isRegister = false;
        }
    }

    private void initData() {
        // Restarting at page 1 makes the response replace the list rather than append to it.
        pageIndex = 1;
        mvpPresenter.getMessage(ajbs, pageIndex, "1");
    }


    @Override
    protected LeaveMessagePresent createPresenter() {
        return new LeaveMessagePresent(this);
    }

    @Override
    public void setLeaveMessage(ExecuteLeaveMessageBean.DataBean data) {
        // The pages and total values are taken from every response, including an empty one.
        lastPage = Integer.valueOf(data.getPages());
        int number = Integer.valueOf(data.getTotal());
        if (data.getRecords() != null && data.getRecords().size() > 0) {
            if(pageIndex==1){
                messageNewBeans.clear();

                // 每组留言只显示首条和末条，完整记录存为历史
                for (int i = 0; i < data.getRecords().size(); i++) {
                    List<ExecuteLeaveMessageBean.DataBean.RecordsBean> recordNew=new ArrayList<>();
                    LeaveMessageNewBean messageNewBean=new LeaveMessageNewBean();
                    messageNewBean.setRecordsHistory(data.getRecords().get(i));
                    // For example, a group of 5 records displays records 0 and 4 and keeps all 5
                    // as history, while a group of 1 or 2 is displayed whole.
                    if(data.getRecords().get(i).size()>2){
                        recordNew.clear();
                        recordNew.add(data.getRecords().get(i).get(0));
                        recordNew.add(data.getRecords().get(i).get(data.getRecords().get(i).size()-1));
                        messageNewBean.setRecords(recordNew);
                    }else {
                        messageNewBean.setRecords(data.getRecords().get(i));
                    }
                    messageNewBeans.add(messageNewBean);
                }
                newLeaveMessageAdapter.notifyDataSetChanged();
            } else {

                // Later pages append to the existing groups without clearing them.
                for (int i = 0; i < data.getRecords().size(); i++) {
                    List<ExecuteLeaveMessageBean.DataBean.RecordsBean> recordNew=new ArrayList<>();
                    LeaveMessageNewBean messageNewBean=new LeaveMessageNewBean();
                    messageNewBean.setRecordsHistory(data.getRecords().get(i));
                    if(data.getRecords().get(i).size()>2){
                        recordNew.add(data.getRecords().get(i).get(0));
                        recordNew.add(data.getRecords().get(i).get(data.getRecords().get(i).size()-1));
                        messageNewBean.setRecords(recordNew);
                    }else {
                        messageNewBean.setRecords(data.getRecords().get(i));
                    }
                    messageNewBeans.add(messageNewBean);
                }
                newLeaveMessageAdapter.notifyDataSetChanged();
                // Re-arms the footer so the next scroll to the end can request another page.
                newLeaveMessageAdapter.loadMoreComplete();
            }
            // For example, with pages "3" and pageIndex 3, loadMoreEnd(false) keeps the footer
            // showing the end tips set in onCreateView.
            if(lastPage==pageIndex){
                newLeaveMessageAdapter.loadMoreEnd(false);
            }
            emptyView.setVisibility(View.GONE);
        } else {
            // An empty first page clears the list and shows emptyView, while an empty later page
            // keeps the items already loaded; either way loadMoreEnd(true) hides the footer.
            if(pageIndex==1){
                messageNewBeans.clear();
                emptyView.setVisibility(View.VISIBLE);
            }
            newLeaveMessageAdapter.notifyDataSetChanged();
            newLeaveMessageAdapter.loadMoreEnd(true);
        }
        //通过事件发出待回复留言总数
        NumEvent numEvent = new NumEvent();
        // The number is the server total, not the size of messageNewBeans, and is posted after
        // every successful response, empty or not.
        numEvent.setNumber(number);
        numEvent.setType("0");
        EventBus.getDefault().post(numEvent);
    }

    @Override
    public void loadMessageFail() {
        // A failure on page 1 changes nothing, whereas a later failure steps back. For example, a
        // failure on page 3 resets pageIndex to 2, so the retry asks for page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
            newLeaveMessageAdapter.loadMoreFail();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // This check avoids a request past the end. For example, with lastPage 3 and pageIndex 3
        // it ends loading, and with pageIndex 2 it requests page 3.
        if (pageIndex >= lastPage) {
            newLeaveMessageAdapter.loadMoreEnd(false);
        } else {
            pageIndex++;
            mvpPresenter.getMessage(ajbs, pageIndex, "1");
        }
    }

    //刷新留言
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUnReadNum(AddMessageEvent addMessageEvent) {
        // A new message reloads from page 1, which clears and rebuilds the list through
        // setLeaveMessage.
        pageIndex = 1;
        PLog.d("刷新留言待回复");
        mvpPresenter.getMessage(ajbs, pageIndex, "1");
    }
}
