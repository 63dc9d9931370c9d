/*
 * Shows a paged list of notices for the current user with emnType "1", 15 per request, using the
 * same presenter and adapter setup as the receiver list but opening MessageNoticeDetailActivity on
 * item clicks. Page 1 is requested in onResume, so the list reloads each time the fragment returns
 * to the foreground, not only when its view is built. Load-more requests pageIndex + 1 until the
 * reply's last page is reached, and setMessageNoticeList writes the reply's page numbers back into
 * pageIndex and lastPage. A search event or a posted MessageNoticeListBean also restarts from page
 * 1.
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
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageNoticeDetailActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.MessageNoticePresent;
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

public class MessageNoticeSendFragment extends MvpFragment<MessageNoticePresent> implements MessageNoticeView, BaseQuickAdapter.RequestLoadMoreListener {

    private Unbinder bind;
    /**
     * List owned by the adapter and changed in place; every change is followed by
     * notifyDataSetChanged.
     */
    private List<MessageNoticeListBean.DataBean.ListBean> data;

    @BindView(R.id.rv_message_notice)
    RecyclerView rvMessageNotice;
    @BindView(R.id.empty_view)
    TextView emptyView;
    FragmentActivity mActivity;
    private MessageNoticeAdapter adapter;
    /**
     * Page of the latest reply, not of the latest request; load-more builds the next request from
     * it.
     */
    int pageIndex = 1;
    int pageSize = 15;
    /**
     * Last page number from the latest reply, compared against pageIndex to stop load-more.
     */
    int lastPage = 1;
    /**
     * Filter value sent with every request; the receiver fragment uses "0" instead.
     */
    String emnType = "1";
    /**
     * Starts empty rather than null, so the first request from onResume sends an empty term.
     */
    private String word = "";


    public static MessageNoticeSendFragment newInstance() {
        return new MessageNoticeSendFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_message_notice_left_layout, container, false);
        bind = ButterKnife.bind(this, view);
        mActivity = getActivity();
        // Guards against a second register when the view is recreated, since unregistering only
        // happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // No request here; the first load comes from onResume, which runs after onCreateView.
        initAdapter();
        return view;
    }

    private void initAdapter() {
        emptyView.setVisibility(View.GONE);
        emptyView.setText("暂无通知公告");
        data = new ArrayList<>();
        adapter = new MessageNoticeAdapter(R.layout.item_message_notice_layout, data);
        // Ties load-more to this RecyclerView so reaching its end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvMessageNotice);
        rvMessageNotice.setLayoutManager(new LinearLayoutManager(mActivity));
        rvMessageNotice.setAdapter(adapter);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(loadMoreView);
        adapter.setEnableLoadMore(true);
        // The position maps straight into data because the adapter renders that list; the clicked
        // notice's emnId is passed on.
        adapter.setOnItemClickListener((adapter12, view, position) -> {
            startActivity(new Intent(mActivity, MessageNoticeDetailActivity.class).putExtra("emnId", data.get(position).getEmnId()));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // This request always asks for page 1, so the reply replaces the loaded items.
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        // 重新加载列表
        mvpPresenter.getMessageNoticeList(ContextApplicationLike.userInfoBean.user_id, pageIndex, pageSize,  emnType,word);
    }

    /**
     * Example: with pageIndex 1 and lastPage 2 this asks for page 2; the page-2 reply makes
     * pageIndex equal lastPage, so the next call just shows the end footer.
     */
    @Override
    public void onLoadMoreRequested() {
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            mvpPresenter.getMessageNoticeList(ContextApplicationLike.userInfoBean.user_id, pageIndex + 1, pageSize,emnType, word);
        }
    }


    @Override
    public void setMessageNoticeList(MessageNoticeListBean bean) {
        // Taking both numbers from the reply keeps paging in step with the server even when a
        // request is repeated.
        pageIndex = bean.getData().getPageIndex();
        lastPage = bean.getData().getLast();
        try {
            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                // Page 1 starts the list over and lets the adapter disable load-more if the items
                // do not fill the screen.
                if (pageIndex == 1) {
                    data.clear();
                    adapter.disableLoadMoreIfNotFullPage(rvMessageNotice);
                }
                data.addAll(bean.getData().getList());
                emptyView.setVisibility(View.GONE);
            } else {
                // An empty page shows the empty view. An empty page 1 also clears the old items.
                if (pageIndex == 1) {
                    data.clear();
                }
                emptyView.setVisibility(View.VISIBLE);
            }

            // Footer state is settled after every reply: loading ends, and on the last page the
            // end tip replaces it.
            adapter.notifyDataSetChanged();
            adapter.loadMoreComplete();
            if (lastPage == pageIndex) {
                adapter.loadMoreEnd(false);
            }
        } catch (Throwable e) {
            // Exceptions while updating the list are logged and swallowed, so the list stays as
            // far as it got.
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());

        }
    }

    /**
     * These callbacks of the shared view interface are not used by this list.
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
     * Unbinds the views and leaves the EventBus only when the fragment is destroyed, not when just
     * its view is destroyed.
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
     * Delivered on the main thread. The new word is kept, so later load-more and onResume requests
     * also use it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetNoticeSearchEvent(GetNoticeSearchEvent mGetNoticeSearchEvent) {
        word = mGetNoticeSearchEvent.etSearchview;
        // Search does not clear data here. The old items are replaced when the page-1 reply
        // arrives.
        pageIndex = 1;
        mvpPresenter.getMessageNoticeList(ContextApplicationLike.userInfoBean.user_id, pageIndex, pageSize,  emnType,word);
    }

    /**
     * The bean's contents are ignored; any posted MessageNoticeListBean clears this list and
     * reloads page 1 with this fragment's emnType and word.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eNoticeListBean(MessageNoticeListBean bean) {
        PLog.d("MessageNoticeSendFragment getMessageNoticeList ");
        data.clear();
        adapter.notifyDataSetChanged();
        pageIndex = 1;
        mvpPresenter.getMessageNoticeList(ContextApplicationLike.userInfoBean.user_id, pageIndex, pageSize,  emnType,word);
    }

}
