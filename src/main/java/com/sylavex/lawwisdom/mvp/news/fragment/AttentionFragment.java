/*
 * Shows the user's attention list page by page: requests go through AttentionPresent, and results
 * arrive through the AttentionView callbacks setAttention and doDelNewsFocusForApp. lazyLoad binds
 * views, builds the adapter, picks the user id from one of two login sources and asks for page 1.
 * Scrolling to the footer asks for the next page until the server's last page. The list field
 * mirrors the adapter rows, and click handlers index into it by position. An OK result from the
 * court-selection screen restarts paging from page 1.
 */
package com.sylavex.lawwisdom.mvp.news.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.events.EventAttentionBean;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.mvp.collection.NewsMoreActivity;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.lawwisdom.mvp.news.activity.SelectAttentionCourtActivity;
import com.sylavex.lawwisdom.mvp.news.adapter.AttentionAdapter;
import com.sylavex.lawwisdom.mvp.news.attention.AttentionPresent;
import com.sylavex.lawwisdom.mvp.news.attention.AttentionView;
import com.sylavex.lawwisdom.mvp.news.bean.AttentionListBean;
import com.sylavex.lawwisdom.mvp.news.bean.AttentionRownumListBean;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.update.SpUtils;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AttentionFragment extends BaseFragment implements AttentionView, BaseQuickAdapter.RequestLoadMoreListener {
    private Context mContext;
    @BindView(R.id.recycle_attention)
    RecyclerView recycleAttention;
    AttentionAdapter adapter;
    @BindView(R.id.add_attention)
    TextView addAttention;
    @BindView(R.id.topview)
    TopViewLayout topview;
    private Unbinder unbinder;
    AttentionPresent mvpPresent;
    /**
     * Mirror of the adapter's rows. Deletion and click handlers index it by adapter position, so
     * it must keep the same order as the adapter data.
     */
    private List<AttentionListBean.DataBean.ListBean> list;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.add_attention_bottom)
    TextView addAttentionBottom;
    private String dlType;
    private String userId;

    public static AttentionFragment newInstance() {
        Bundle args = new Bundle();

        AttentionFragment fragment = new AttentionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_attention_layout, container, false);
        lazyLoad(view);
        return view;
    }

    /**
     * Time of the last accepted cancel-attention tap, used for a 2-second debounce that is shared
     * by all rows.
     */
    long time = 0;

    public void lazyLoad(View view) {
        mContext = getContext();
        unbinder = ButterKnife.bind(this, view);
        mvpPresent = new AttentionPresent(this);
        initadapter();
        topview.setFinishActivity(getActivity());
        pageIndex = 1;
        // dlType defaults to "" when unset. If the user is not logged in, or dlType is anything
        // other than "0", "1" or "2", the id comes from the news login bean.
        dlType = SpUtils.getString("dlType", "");
        if (Constants.loginSucess && ("1".equals(dlType) || "2".equals(dlType) || "0".equals(dlType))) {
            userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        } else {
            userId = ContextApplicationLike.getNewsLoginBean(getContext()).getData().getId();
        }
        mvpPresent.getNewsFocusForApp("" + userId, pageIndex, pageSize);

    }

    private void initadapter() {
        // The adapter starts out sharing this list instance. The first page-1 response replaces
        // the adapter's data with the response list, and from then on list is kept in step by
        // hand.
        list = new ArrayList<>();
        adapter = new AttentionAdapter(R.layout.item_attention_layout, list);
        recycleAttention.setLayoutManager(new LinearLayoutManager(mContext));
        recycleAttention.setAdapter(adapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        // Tip text shown by the load-more footer once no more pages remain.
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycleAttention);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_cancel_attention:
                        // Taps at t=0 and t=1500 ms send one delete request; a tap at t=2100 ms
                        // sends another.
                        if (System.currentTimeMillis() - time < 2000)
                            return;
                        time = System.currentTimeMillis();
                        // The position is passed along so the removal callback can drop the same
                        // index from list.
                        mvpPresent.doDelNewsFocusForApp(list.get(position).getId(), position);
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, NewsMoreActivity.class);
                intent.putExtra("courtName", list.get(position).getName());
                intent.putExtra("courtCode", list.get(position).getFocusId());
                startActivity(intent);
                // Entries flagged "1" are reset to "0" one second later through the app handler,
                // and the whole list is redrawn.
                if ("1".equals(list.get(position).getIsNew())) {
                    AppUtils.getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            list.get(position).setIsNew("0");
                            adapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
            }
        });

    }

    /**
     * Both add buttons open the court-selection screen with request code 2000, which
     * onActivityResult matches.
     */
    @OnClick({R.id.add_attention_bottom, R.id.add_attention})
    public void onViewClicked() {
        Intent intent = new Intent(mContext, SelectAttentionCourtActivity.class);
        startActivityForResult(intent, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 2000 reloads. list is cleared and paging restarts at 1,
        // and the page-1 response then replaces the adapter data.
        if (requestCode == 2000 && resultCode == Activity.RESULT_OK) {
            list.clear();
            pageIndex = 1;
            mvpPresent.getNewsFocusForApp(userId, pageIndex, pageSize);
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void disDialog() {

    }

    @Override
    public void handleError(com.sylavex.lawwisdom.Base.Error error) {

    }

    @Override
    public void setRownumAttention(AttentionRownumListBean rownumAttention) {

    }

    /**
     * Removes the entry at the tapped position and gives the adapter a fresh copy, so list and the
     * adapter data are separate objects with equal content. The position must still be valid in
     * list.
     */
    @Override
    public void doDelNewsFocusForApp(int position) {
        list.remove(position);
        adapter.setNewData(new ArrayList<>(list));
    }

    private int pageIndex = 1;
    private int pageSize = 10;
    private int lastPage = 1;

    @Override
    public void setAttention(AttentionListBean attentionListBean) {
        // A null response counts as a failed load: the footer shows its failed state and load more
        // stays enabled.
        if (attentionListBean == null) {
            adapter.setEnableLoadMore(true);
            adapter.loadMoreFail();
            return;
        }
        // Page numbers come from the response rather than being counted locally.
        pageIndex = attentionListBean.getData().getPageIndex();
        lastPage = attentionListBean.getData().getLast();
        if (attentionListBean.getData().getList() != null && attentionListBean.getData().getList().size() > 0) {
            // Page 1 replaces everything and later pages append. For example, pages 1 and 2 of 10
            // rows each give 20 rows in both list and the adapter.
            if (pageIndex == 1) {
                list.clear();
                adapter.setNewData(attentionListBean.getData().getList());

            } else {
                adapter.addData(attentionListBean.getData().getList());
            }
            list.addAll(attentionListBean.getData().getList());

            adapter.loadMoreComplete();

            emptyView.setVisibility(View.GONE);
        } else {
            // An empty page 1 shows the empty view. An empty later page only stops load more and
            // keeps the rows already shown.
            if (pageIndex == 1) {
                list.clear();
                adapter.setNewData(new ArrayList<>());
                emptyView.setVisibility(View.VISIBLE);
            }
            adapter.setEnableLoadMore(false);
        }

        // Reaching the last page turns off load more even when this page had rows, e.g. pageIndex
        // 3 with last 3.
        if (lastPage == pageIndex) {
            adapter.setEnableLoadMore(false);
        }

        // Posted after every non-null response, whether or not it had rows.
        EventBus.getDefault().post(new EventAttentionBean());
        PLog.e("list=====" + list.size());
    }


    @Override
    public void onLoadMoreRequested() {
        // With pageIndex 2 and lastPage 4, page 3 is requested. With pageIndex 4, the footer shows
        // its no-more view instead.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            // pageIndex itself is updated from the server response in setAttention
            mvpPresent.getNewsFocusForApp(userId, pageIndex + 1, pageSize);
        }
    }
}
