/*
 * Loads work orders page by page into a RecyclerView. One getList call serves the first load,
 * load-more, search and the refresh after a handling screen returns. Paging state (current,
 * lastPage) and the keyword are shared fields: setting current to 1 before getList replaces the
 * list, and a higher value appends to it. Subclasses change only the hooks type, createAdapter,
 * openItem and reportNum.
 */
package com.sylavex.topline.zhixing110.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.events.AddMessageEvent;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.zhixing110.Zhixing110TodealwithActivity;
import com.sylavex.topline.zhixing110.adapter.Zhixing110leftFragmentAdapter;
import com.sylavex.topline.zhixing110.bean.Zhixing110leftFragmentBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 执行110 待办理工单（type=0）。点击进入办理页，办理页提交材料后返回 RESULT_OK 时刷新；
 * 搜索框通过 AddMessageEvent 传来案号关键字。
 */
public class Zhixing110leftFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * 宿主页接收待办理条数。
     */
    public interface OnCliner {
        void setnum(String a);
    }

    /**
     * Both fragments use this request code, so the base onActivityResult refreshes whichever
     * fragment started the screen.
     */
    static final int REQUEST_HANDLE = 110;
    protected RecyclerView recycle;
    protected TextView emptyView;
    protected BaseQuickAdapter<Zhixing110leftFragmentBean.DataBean.RecordsBean, ?> adapter;
    /**
     * The adapter is given this same list instance, so adding to it or clearing it changes what
     * the adapter shows.
     */
    protected final List<Zhixing110leftFragmentBean.DataBean.RecordsBean> list = new ArrayList<>();
    protected int current = 1;
    /**
     * Starts at 1, which keeps load-more stopped until the first response sets the real page
     * count.
     */
    protected int lastPage = 1;
    protected int pageSize = 10;
    /**
     * Appended to the URL exactly as it stands. An empty string sends an empty keyWord parameter.
     */
    protected String keyWord = "";

    /**
     * 0 待办理，1 已办理。
     */
    protected String type() {
        return "0";
    }

    protected BaseQuickAdapter<Zhixing110leftFragmentBean.DataBean.RecordsBean, ?> createAdapter() {
        return new Zhixing110leftFragmentAdapter(R.layout.item_zhixing110_left, list);
    }

    protected void openItem(Zhixing110leftFragmentBean.DataBean.RecordsBean item) {
        Intent intent = new Intent(getActivity(), Zhixing110TodealwithActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("calltype", item.getCallType());
        startActivityForResult(intent, REQUEST_HANDLE);
    }

    /**
     * Passes the total only when the host activity implements OnCliner. Otherwise the count is
     * dropped without an error.
     */
    protected void reportNum(String total) {
        if (getActivity() instanceof OnCliner) {
            ((OnCliner) getActivity()).setnum(total);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhixing110_list, container, false);
        recycle = view.findViewById(R.id.recycle);
        emptyView = view.findViewById(R.id.empty_view);
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = createAdapter();
        recycle.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycle);
        adapter.setOnItemClickListener((a, v, position) -> openItem(list.get(position)));
        // onDestroyView unregisters, so a recreated view registers again. The check avoids
        // registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        current = 1;
        getList();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    protected void getList() {
        showDialog();
        String url = ExecuteConstants.GETWORKORDERJUDGEPAGE + "?current=" + current + "&size=" + pageSize
                + "&type=" + type() + "&keyWord=" + keyWord;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<Zhixing110leftFragmentBean>() {
            @Override
            public void onSuccess(Zhixing110leftFragmentBean bean) {
                hideDialog();
                // When data is null the list and the load-more state are left as they were.
                if (bean.getData() == null) {
                    return;
                }
                // getPages is parsed as an integer, so a non-numeric value throws here.
                lastPage = Integer.valueOf(bean.getData().getPages());
                List<Zhixing110leftFragmentBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                // A fresh load (current 1) replaces the list. Any later page is appended.
                if (current == 1) {
                    list.clear();
                }
                if (records != null) {
                    list.addAll(records);
                }
                adapter.setNewData(list);
                emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.loadMoreComplete();
                // Example: with current 3 and lastPage 3, the adapter shows its end state and
                // makes no further requests.
                if (current >= lastPage) {
                    adapter.loadMoreEnd(false);
                }
                reportNum(bean.getData().getTotal());
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                hideDialog();
                // Undoes the increment from onLoadMoreRequested. For example, a failure on page 3
                // puts current back to 2, so the next load-more asks for page 3 again.
                if (current > 1) {
                    current--;
                }
                adapter.loadMoreFail();
            }
        }, Zhixing110leftFragmentBean.class);
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments current only when more pages exist, then fetches that page.
        if (current >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            current++;
            getList();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_HANDLE && resultCode == Activity.RESULT_OK) {
            current = 1;
            getList();
        }
    }

    /**
     * 搜索或清空搜索（keyWord 为 null 时只刷新）。
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(AddMessageEvent event) {
        // A null keyword keeps the previous one and just reloads page 1. An empty string clears
        // the search.
        keyWord = event.getKeyWord() == null ? keyWord : event.getKeyWord();
        current = 1;
        getList();
    }
}
