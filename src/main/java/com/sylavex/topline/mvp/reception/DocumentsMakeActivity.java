/*
 * Shows a paged list of document-making entries loaded from the server, where each tap either
 * opens a child category or opens a final template. onCreate reads the intent extras, builds the
 * adapter and requests page 1. Searching, clearing the search box and load-more all go through
 * getWenshuList, whose success callback replaces or appends records. The records are also copied
 * into list, which the item-click handler reads by position. Tapping a non-leaf entry starts a new
 * instance of this activity for that entry's id, so nested levels stack up as separate screens.
 */
package com.sylavex.topline.mvp.reception;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView2;
import com.sylavex.topline.mvp.reception.adapter.DocumentMakeAdapter;
import com.sylavex.topline.mvp.reception.bean.DocumentMakeListBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 文书制作
 */
public class DocumentsMakeActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.topview)
    TopViewLayout topview;

    @BindView(R.id.recycle)
    RecyclerView recycle;

    @BindView(R.id.searchView)
    SearchView searchView;

    @BindView(R.id.empty_view)
    TextView emptyView;

    private Unbinder bind;
    private DocumentMakeAdapter mAdapter;
    private List<DocumentMakeListBean.DataBean.RecordsBean> list;
    private String title;

    /**
     * current is the 1-based page last requested, and pageSize is the number of records asked for
     * per request. lastPage holds the server's page count from the latest success; it starts at 1,
     * so a load-more before any response is treated as the last page.
     */
    int current = 1;
    int pageSize = 15;
    int lastPage = 1;
    /**
     * keyWord and pid are appended to the query unencoded, and they go as empty values until a
     * search or an intent extra sets them.
     */
    private String keyWord = "";
    private String pid = "";
    /**
     * flag is sent with every request and handed on to child listings. type and caseType are only
     * forwarded to the next screen; type defaults to -1 when no extra is given.
     */
    private int flag = 0;
    private int type = -1;
    private String caseType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doument_make_layout);
        bind = ButterKnife.bind(this);

        topview.setFinishActivity(this);
        searchView.setBackgroundResource(R.drawable.search_background_grey);
        searchView.setEditHintText("请输入文书名称");
        // A pid extra means this is a sub-level listing, so search is hidden and only the root
        // level offers it.
        if (getIntent().hasExtra("pid")) {
            pid = getIntent().getStringExtra("pid");
            searchView.setVisibility(View.GONE);
        }

        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
            topview.setTitle(title);
        }

        if (getIntent().hasExtra("caseType")) {
            caseType = getIntent().getStringExtra("caseType");
        }

        if (getIntent().hasExtra("flag")) {
            flag = getIntent().getIntExtra("flag", 0);
        }

        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", -1);
        }
        initAdapter();

        // An empty keyword is rejected with a toast. Otherwise paging restarts at 1, so the
        // success handler replaces the list rather than appending to it.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyWord = searchView.getEditText();
                if (TextUtils.isEmpty(keyWord)) {
                    CustomToast.showToastMultipleClicks("搜索内容不能为空");
                    return;
                }
                current = 1;
                getWenshuList(current, pageSize,keyWord,pid);

            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // keyWord is updated on every edit, so later load-more requests use the current
                // text even before search is pressed. An emptied box immediately reloads page 1
                // without a keyword.
                keyWord = editable.toString();
                if (TextUtils.isEmpty(keyWord)) {
                    current = 1;
                    getWenshuList(current, pageSize,keyWord,pid);
                }

            }
        });
        getWenshuList(current, pageSize, keyWord,pid);
    }

    /**
     * The adapter is created over list, the load-more footer shows an end tip, and this activity
     * is registered as the load-more listener bound to recycle.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        mAdapter = new DocumentMakeAdapter(R.layout.item_document_layout, list);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(mAdapter);
        recycle.setHasFixedSize(true);

        CustomLoadMoreView2 view = new CustomLoadMoreView2();
        view.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(view);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(this, recycle);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An isEnd of 1 marks a leaf entry. The position is looked up in list, so list
                // must hold the same records in the same order as the adapter.
                if (1 == list.get(position).getIsEnd()) {

                    Intent intent = new Intent(mContext, DocumentTemplateActivity.class);
                    intent.putExtra("pid", list.get(position).getId());
                    intent.putExtra("title", list.get(position).getTitle());
                    // The download URL is Constants.HTTPIMAGEURL followed by the record's url. The
                    // template screen always gets flag 0, while type and caseType pass through
                    // unchanged.
                    intent.putExtra("download_url", Constants.HTTPIMAGEURL + list.get(position).getUrl());
                    intent.putExtra("flag", 0);
                    intent.putExtra("isMakable", list.get(position).getIsMakable());
                    intent.putExtra("type", type);
                    intent.putExtra("caseType", caseType);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, DocumentsMakeActivity.class);
                    // The titles are chained, so a title of A and an item titled B give A-B.
                    // Without a title extra, title is null and the result is null-B.
                    intent.putExtra("title", title + "-" + list.get(position).getTitle());
                    intent.putExtra("pid", list.get(position).getId());
                    intent.putExtra("flag", flag);
                    intent.putExtra("type", type);
                    intent.putExtra("caseType", caseType);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // With lastPage 3, current 3 ends loading, while current 2 becomes 3 and requests page 3.
        if (current >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            current++;
            getWenshuList(current, pageSize,keyWord,pid);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != bind) {
            bind.unbind();
        }
    }

    /**
     * The parameters shadow the fields of the same names. The callback compares the requested
     * page, which is final, rather than the field, which may already have moved on.
     */
    public void getWenshuList(final int current,
                              int pageSize,
                              String keyWord,
                              String pid) {
        showDialog();
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_WENSHU_LIST + "?current=" + current + "&size=" + pageSize + "&keyword=" + keyWord + "&pid=" + pid + "&flag=" + flag, new BeanCallBack<DocumentMakeListBean>() {
            @Override
            public void onSuccess(DocumentMakeListBean bean) {
                try {
                    disDialog();
                    // A null data object or a non-numeric page count throws here. The catch below
                    // swallows it after the dialog has already been dismissed.
                    lastPage = Integer.valueOf(bean.getData().getPages());
                    if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                        // Page 1 replaces the adapter data, and disableLoadMoreIfNotFullPage drops
                        // the footer when the first page doesn't fill the screen. Later pages
                        // append.
                        if (current == 1) {
                            list.clear();
                            mAdapter.setNewData(bean.getData().getRecords());
                            mAdapter.disableLoadMoreIfNotFullPage();
                        } else {
                            mAdapter.addData(bean.getData().getRecords());
                        }
                        emptyView.setVisibility(View.GONE);
                        list.addAll(bean.getData().getRecords());
                    } else {
                        // An empty result on any page, including a load-more, clears both the list
                        // and the adapter and shows the empty view.
                        list.clear();
                        mAdapter.setNewData(list);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    mAdapter.loadMoreComplete();
                    // For example, a single-page result with current 1 shows the end footer
                    // straight away.
                    if (lastPage == current) {
                        mAdapter.loadMoreEnd(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                // A failed load-more rolls the field back to the previous page, so a retry asks
                // for the same page again. A failed page-1 load only reports the error.
                if (current > 1) {
                    DocumentsMakeActivity.this.current = current - 1;
                    mAdapter.loadMoreFail();
                }
                handleError(e);
            }
        }, DocumentMakeListBean.class);
    }
}
