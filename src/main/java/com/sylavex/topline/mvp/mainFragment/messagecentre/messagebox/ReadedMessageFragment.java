/*
 * Lists messages in a RecyclerView and supports selecting single rows or all rows. onCreateView
 * binds the views, sets the search hint, builds the adapter over unReadList and then fills that
 * list with twenty sample entries. Selection state lives on each MessageUnReadBean. The
 * child-click handler and the select-all button change it and call setNewData with the same list
 * to redraw.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.R;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class ReadedMessageFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_message_unread)
    RecyclerView rcvMessageUnread;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.tv_urge_message_number)
    TextView tvUrgeMessageNumber;
    @BindView(R.id.tv_entrust_number)
    TextView tvEntrustNumber;
    @BindView(R.id.tv_warning_number)
    TextView tvWarningNumber;
    @BindView(R.id.searchView)
    SearchView searchView;
    Context mContext;
    private MessageUnReadAdapter messageUnReadAdapter;
    /**
     * Shared by the adapter and both click handlers; positions from the child-click listener index
     * into this list.
     */
    List<MessageUnReadBean> unReadList = new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_readed_message, null);
        ButterKnife.bind(this, inflate);
        // The hosting activity is stored before initAdapter runs, because the layout manager is
        // built from it.
        mContext=getActivity();
        initSearch();
        initAdapter();
        // Adds twenty sample entries whose names start with their index, 0 through 19.
        for (int i = 0; i < 20; i++) {
            unReadList.add(new MessageUnReadBean(i+"上海市中级人民上海市中级人民", "主题内容主题主题内容主题", "2019-10-" + i));
        }
        return inflate;
    }

    private void initAdapter() {
        messageUnReadAdapter = new MessageUnReadAdapter(R.layout.item_message_unread, unReadList);
        rcvMessageUnread.setLayoutManager(new LinearLayoutManager(mContext));
        rcvMessageUnread.setAdapter(messageUnReadAdapter);
        // The load-more footer is a CustomLoadMoreView with 我是有底线的 as its end-of-list tip, and
        // load-more requests come back to onLoadMoreRequested.
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        customLoadMoreView.setEndTips("我是有底线的");
        messageUnReadAdapter.setLoadMoreView(customLoadMoreView);
        messageUnReadAdapter.setEnableLoadMore(true);
        messageUnReadAdapter.setOnLoadMoreListener(this, rcvMessageUnread);
        messageUnReadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only rl_select_message flips selection; ll_message_all is also registered by the
                // adapter but leaves the data unchanged here.
                if (view.getId() == R.id.rl_select_message) {
                    // Toggles the row, so one tap selects an unselected row and a second tap
                    // clears it.
                    unReadList.get(position).setSelect(!unReadList.get(position).isSelect);
                    adapter.setNewData(unReadList);
                }
            }
        });
    }

    private void initSearch() {
        searchView.setEditHintText("请输入关键字查询");
    }


    /**
     * All four ids are wired by the binding class, but only tv_select_all has a case. It sets
     * isSelect to true on every item rather than toggling, so already-selected rows stay selected,
     * and then rebinds the list.
     */
    @OnClick({R.id.tv_select_all, R.id.tv_entrust, R.id.tv_urge_message, R.id.tv_warning})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_all:
                for (int i = 0; i < unReadList.size(); i++) {
                    unReadList.get(i).setSelect(true);
                }
                messageUnReadAdapter.setNewData(unReadList);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {

    }
}
