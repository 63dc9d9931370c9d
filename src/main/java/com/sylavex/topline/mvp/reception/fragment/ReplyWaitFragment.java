/*
 * Shows one case's report replies as a paged list with load-more, fetched fifteen records per
 * page. onCreateView binds the views, registers on EventBus, reads ajbs and type from the
 * arguments, wires the adapter and requests page 1. onLoadMoreRequested advances current and
 * fetches the next page, and an AddReportEvent restarts from page 1. Every response passes through
 * setMycase, which keeps list, current and lastPage in step with the adapter.
 */
package com.sylavex.topline.mvp.reception.fragment;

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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.events.AddReportEvent;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView;
import com.sylavex.topline.mvp.reception.adapter.ReplyAdapter;
import com.sylavex.topline.mvp.reception.bean.CaseReportListBean;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReplyWaitFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rcv_reply)
    RecyclerView rcvReply;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private Context mContent;
    private ReplyAdapter replyAdapter;
    /**
     * Holds every record loaded so far; setMycase hands it to the adapter at the end of each
     * successful response.
     */
    List<CaseReportListBean.DataBean.RecordsBean> list = new ArrayList<>();
    /**
     * 1-based number of the page last requested; onFail steps it back when a later page fails, so
     * the next load-more asks for the same page again.
     */
    int current = 1;
    int pageSize = 15;
    /**
     * Total page count from the last response; load-more ends once current reaches it.
     */
    int lastPage = 1;
    String ajbs = "";
    private String type = "0";
    private String apptype = "0";

    public static ReplyWaitFragment newInstance() {

        return new ReplyWaitFragment();
    }

    /**
     * Makes sure this instance registers on EventBus only once even if onCreateView runs again;
     * onDestroy unregisters and resets it.
     */
    boolean isRegister = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reply_wait, container, false);
        ButterKnife.bind(this, view);
        mContent = getActivity();
        Bundle bundle = getArguments();
        if (!isRegister) {
            EventBus.getDefault().register(this);
            isRegister = true;
        }
        if (bundle != null) {
            ajbs = bundle.getString("ajbs", "");
            // A bundle without a "type" key yields an empty string rather than "0", which the
            // check below treats as type 1.
            type = bundle.getString("type", "");
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContent);
        rcvReply.setLayoutManager(layoutManager);
        replyAdapter = new ReplyAdapter(R.layout.item_reply_report, list);
        CustomLoadMoreView loadMoreView = new CustomLoadMoreView();
        loadMoreView.setEndTips("我是有底线的");
        replyAdapter.setLoadMoreView(loadMoreView);
        replyAdapter.setEnableLoadMore(true);
        replyAdapter.setOnLoadMoreListener(this, rcvReply);
        rcvReply.setAdapter(replyAdapter);
        // Only "0", in any letter case, selects adapter type 0; every other value, including
        // empty, selects 1.
        if ("0".equalsIgnoreCase(type)) {
            replyAdapter.setType("0");
        } else {
            replyAdapter.setType("1");
        }

        getMyCase(current);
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

    /**
     * The parameter shadows the field, so the failure path writes back through
     * ReplyWaitFragment.this. The progress dialog stays up until one of the callbacks runs.
     */
    private void getMyCase(int current) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_LIST_EXREPORT + "?anjianbiaoshi=" + ajbs + "&size="
                        + pageSize + "&current=" + current + "&type=" + type + "&apptype=" + apptype,
                new BeanCallBack<CaseReportListBean>() {
                    @Override
                    public void onSuccess(CaseReportListBean javabean) {
                        hideDialog();
                        setMycase(javabean);
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        hideDialog();
                        // A failure on page 1 changes nothing. On a later page, current goes back
                        // by one (3 becomes 2) and the adapter shows its load-more failure state
                        // so the user can retry.
                        if (current > 1) {
                            ReplyWaitFragment.this.current = current - 1;
                            replyAdapter.loadMoreFail();
                        }
                    }
                }, CaseReportListBean.class);
    }

    private void setMycase(CaseReportListBean allCaseBean) {
        // pages arrives as a string; Integer.valueOf throws if it is not numeric.
        lastPage = Integer.valueOf(allCaseBean.getData().getPages());//总页数
        if (allCaseBean.getData().getRecords() != null && allCaseBean.getData().getRecords().size() > 0) {
            // Page 1 is a first load or a refresh after an event, so the old records are dropped
            // before the new ones are appended below.
            if (current == 1) {
                list.clear();
                replyAdapter.setNewData(allCaseBean.getData().getRecords());
            } else {
                // The page goes into the adapter directly only when the adapter's data is a
                // different object from list; otherwise list.addAll below adds it.
                if (replyAdapter.getData() != list) {
                    replyAdapter.addData(allCaseBean.getData().getRecords());
                }
            }
            list.addAll(allCaseBean.getData().getRecords());
            emptyView.setVisibility(View.GONE);
        } else {
            // An empty or null page shows the empty view, whichever page was requested.
            emptyView.setVisibility(View.VISIBLE);
        }
        // Stops the load-more spinner. On the last page (pages 3, current 3) loadMoreEnd(false)
        // then shows the end tip set in onCreateView.
        replyAdapter.loadMoreComplete();
        if (lastPage == current) {
            replyAdapter.loadMoreEnd(false);
        }
        // The adapter is left showing list, which holds the records of all pages loaded so far.
        replyAdapter.setNewData(list);
    }

    @Override
    public void onLoadMoreRequested() {
        // At current 2 of lastPage 2 loading ends. Otherwise current is raised before the request,
        // so onFail can undo it.
        if (current >= lastPage) {
            replyAdapter.loadMoreEnd(false);
        } else {
            current++;
            getMyCase(current);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReportList(AddReportEvent addReportEvent) {
        // A newly added report restarts paging at page 1, so setMycase clears list and refills it.
        current = 1;
        getMyCase(current);
    }
}
