/*
 * Shows a paged list of notices for the current user with emnType "0", loading 15 items per
 * request through the presenter and adding each reply to the list the adapter shows. The first
 * page is requested as soon as the view is built. Scrolling to the bottom asks for the next page
 * until the reply's last page is reached. Two EventBus subscriptions restart from page 1: a search
 * event replaces the search term, and a posted MessageNoticeListBean only serves as a reload
 * signal. Replies arrive through setMessageNoticeList, which sets pageIndex and lastPage; the
 * other view callbacks do nothing here.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeAdapter;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageNoticePresent;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeRevicerDetailActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeView;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeDetailBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageUnreadAndReadBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.event.GetNoticeSearchEvent;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.utils.PLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageNoticeReceiverFragment extends MvpFragment<MessageNoticePresent> implements MessageNoticeView, BaseQuickAdapter.RequestLoadMoreListener {

    private Unbinder bind;
    /**
     * Backing list handed to the adapter. It is cleared and filled in place, so the adapter only
     * shows changes after notifyDataSetChanged.
     */
    private List<MessageNoticeListBean.DataBean.ListBean> data;

    @BindView(R.id.rv_message_notice)
    RecyclerView rvMessageNotice;
    @BindView(R.id.empty_view)
    TextView emptyView;
    FragmentActivity mActivity;
    private MessageNoticeAdapter adapter;
    /**
     * Last page loaded, as reported by the server reply; the next load-more asks for pageIndex +
     * 1.
     */
    int pageIndex = 1;
    int pageSize = 15;
    /**
     * Highest page number from the last reply; while pageIndex is below it, load-more keeps
     * requesting.
     */
    int lastPage = 1;
    /**
     * Filter value sent with every request; the send fragment uses "1" instead.
     */
    String emnType = "0";
    /**
     * Search term passed with each request; null until a GetNoticeSearchEvent arrives.
     */
    private String word;


    public static MessageNoticeReceiverFragment newInstance() {
        return new MessageNoticeReceiverFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_message_notice_left_layout, container, false);
        bind = ButterKnife.bind(this, view);
        mActivity = getActivity();
        // onCreateView can run again on the same fragment while unregistering waits for onDestroy,
        // so the guard avoids a second register, which EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initAdapter();
        // initAdapter must run first, because the reply writes into data and adapter.
        mvpPresenter.getMessageNoticeList(ContextApplicationLike.userInfoBean.user_id, pageIndex, pageSize,emnType,word);
        return view;
    }

    private void initAdapter() {
        emptyView.setVisibility(View.GONE);
        emptyView.setText("暂无通知公告");
        data = new ArrayList<>();
        adapter = new MessageNoticeAdapter(R.layout.item_message_notice_layout, data);
        // Binding to rvMessageNotice lets the adapter call onLoadMoreRequested when the end of the
        // list comes into view.
        adapter.setOnLoadMoreListener(this, rvMessageNotice);
        rvMessageNotice.setLayoutManager(new LinearLayoutManager(mActivity));
        rvMessageNotice.setAdapter(adapter);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(loadMoreView);
        adapter.setEnableLoadMore(true);
        // The position indexes data directly, since the adapter displays that same list; the
        // notice's emnId goes to the detail screen.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mActivity, MessageNoticeRevicerDetailActivity.class);
            intent.putExtra("emnId", data.get(position).getEmnId());
            startActivity(intent);
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Example: after a reply with pageIndex 2 and last 3, this requests page 3; once page 3
     * arrives pageIndex equals lastPage and later calls only end loading.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            mvpPresenter.getMessageNoticeList(ContextApplicationLike.userInfoBean.user_id, pageIndex + 1, pageSize,emnType,word);
        }
    }

    @Override
    public void setMessageNoticeList(MessageNoticeListBean bean) {
        // Paging state follows the page numbers in the reply, not the number that was requested.
        pageIndex = bean.getData().getPageIndex();
        lastPage = bean.getData().getLast();
        try {
            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                // Page 1 replaces the list instead of appending, and lets the adapter switch off
                // load-more if that page does not fill the screen.
                if (pageIndex == 1) {
                    data.clear();
                    adapter.disableLoadMoreIfNotFullPage(rvMessageNotice);
                }
                data.addAll(bean.getData().getList());
                emptyView.setVisibility(View.GONE);
            } else {
                // An empty reply keeps any items already in data and only shows the empty view.
                emptyView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            // loadMoreComplete resets the loading footer; when this was the last page, loadMoreEnd
            // then swaps it for the end tip set in initAdapter.
            adapter.loadMoreComplete();
            if (lastPage == pageIndex) {
                adapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            // Failures while filling the list are logged and swallowed, leaving data as it was at
            // the point of failure.
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());

        }
    }

    /**
     * The detail, success and read-status callbacks of the shared view interface are not used by
     * this list.
     */
    @Override
    public void setMessageNoticeDetail(MessageNoticeDetailBean bean) {

    }

    @Override
    public void setMessageNoticeSuccess() {

    }

    @Override
    public void setReadStatusList(MessageUnreadAndReadBean bean) {

    }

    @Override
    protected MessageNoticePresent createPresenter() {
        return new MessageNoticePresent(this);
    }

    /**
     * Releases the ButterKnife bindings and the EventBus subscription only when the fragment
     * itself is destroyed, not when just its view goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread because it touches the adapter. Clearing data first empties the
     * list while the page-1 request for the new term is pending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNoticeSearchEvent(GetNoticeSearchEvent mGetNoticeSearchEvent){
        word = mGetNoticeSearchEvent.etSearchview;
        pageIndex = 1;
        data.clear();
        adapter.notifyDataSetChanged();
        mvpPresenter.getMessageNoticeList(ContextApplicationLike.userInfoBean.user_id, pageIndex, pageSize,emnType,word);
    }

    /**
     * The bean's contents are ignored; any posted MessageNoticeListBean makes this fragment reload
     * page 1 with its own emnType and current word.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eNoticeListBean(MessageNoticeListBean bean) {
        PLog.d("MessageNoticeReceiverFragment getMessageNoticeList ");
        data.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        mvpPresenter.getMessageNoticeList(ContextApplicationLike.userInfoBean.user_id, pageIndex, pageSize,emnType,word);
    }

}
