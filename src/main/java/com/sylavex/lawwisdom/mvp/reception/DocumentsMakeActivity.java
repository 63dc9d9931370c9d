/*
 * Shows one level of a document-template tree as a paged, searchable list fetched from
 * GET_WENSHU_LIST with page, size, keyword, parent id and flag. onCreate reads this level's pid,
 * title, caseType, flag and type from the intent, wires the adapter and search box, then loads
 * page 1. onLoadMoreRequested asks for further pages until lastPage, and the getWenshuList
 * callback replaces or appends rows. Tapping an entry whose isEnd is 1 opens
 * DocumentTemplateActivity, gated by caseType for two title patterns; other entries open this
 * activity again one level deeper, carrying flag, type and caseType forward.
 */
package com.sylavex.lawwisdom.mvp.reception;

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
import com.sylavex.lawwisdom.Base.BaseActivity;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.view.CustomLoadMoreView2;
import com.sylavex.lawwisdom.mvp.reception.adapter.DocumentMakeAdapter;
import com.sylavex.lawwisdom.mvp.reception.bean.DocumentMakeListBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.ExecuteConstants;
import com.sylavex.lawwisdom.utils.HttpExcueWorkUtils;
import com.sylavex.lawwisdom.view.SearchView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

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
    /**
     * Mirror of the rows on screen; onItemClick reads the tapped entry from it by adapter
     * position, so it has to stay in step with the adapter's data.
     */
    private List<DocumentMakeListBean.DataBean.RecordsBean> list;
    private DocumentMakeAdapter mAdapter;
    /**
     * current is the 1-based page last requested; lastPage is the page count from the latest
     * response, checked by onLoadMoreRequested before asking for more.
     */
    int current = 1;
    int pageSize = 15;
    int lastPage = 1;
    /**
     * Sent as the keyword query parameter; an empty value means no filter.
     */
    private String keyWord = "";
    /**
     * Parent node id for this level; empty at the root, where the search box stays visible.
     */
    private String pid = "";
    private String title;
    /**
     * flag goes out with every list request and to child levels; type and caseType are only
     * forwarded to later screens, and caseType also gates two kinds of template.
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
        // A pid means this level was opened from a folder tap, so searching is hidden here.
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
        // A click on the search view runs a search from page 1; an empty keyword is refused with a
        // toast.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchView.getEditText();
                if (TextUtils.isEmpty(keyWord)) {
                    CustomToast.showToastMultipleClicks("搜索内容不能为空");
                    return;
                }
                current = 1;
                getWenshuList(current, pageSize, keyWord, pid);
            }
        });
        // Clearing the search text reloads the unfiltered list from page 1; non-empty text waits
        // for a click instead.
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyWord = s.toString();
                if (TextUtils.isEmpty(keyWord)) {
                    current = 1;
                    getWenshuList(current, pageSize, keyWord, pid);
                }
            }
        });
        // Initial load of page 1 with the keyword and pid set above.
        getWenshuList(current, pageSize, keyWord, pid);
    }

    private void initAdapter() {
        list = new ArrayList<>();
        mAdapter = new DocumentMakeAdapter(R.layout.item_document_layout, list);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setAdapter(mAdapter);
        recycle.setHasFixedSize(true);
        // End-of-list footer; its tip text shows once loadMoreEnd is called.
        CustomLoadMoreView2 customLoadMoreView = new CustomLoadMoreView2();
        customLoadMoreView.setEndTips("我是有底线的");
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setEnableLoadMore(true);
        // Load-more fires as recycle scrolls to its end and calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recycle);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isEnd equal to 1 marks a leaf template; any other value marks a folder, opened
                // as a deeper level of this screen.
                if (1 == list.get(position).getIsEnd()) {
                    // Templates whose titles contain this phrase open only when caseType is "193";
                    // otherwise a toast asks the user to choose a matching case first.
                    if (list.get(position).getTitle().contains("利害关系人提出异议")) {
                        if ("193".equals(caseType)) {
                            Intent intent = new Intent(mContext, DocumentTemplateActivity.class);
                            intent.putExtra("pid", list.get(position).getId());
                            intent.putExtra("title", list.get(position).getTitle());
                            // download_url joins Constants.HTTPIMAGEURL with the entry's relative
                            // url; the template screen always gets flag 0, whatever this level's
                            // flag is.
                            intent.putExtra("download_url", Constants.HTTPIMAGEURL + list.get(position).getUrl());
                            intent.putExtra("flag", 0);
                            intent.putExtra("isMakable", list.get(position).getIsMakable());
                            intent.putExtra("type", type);
                            intent.putExtra("caseType", caseType);
                            startActivity(intent);
                        } else {
                            CustomToast.showToastMultipleClicks("请在“选择案件”中选中执行异议案件后，再制作此类文书");
                        }
                    } else if (list.get(position).getTitle().contains("利害关系人申请复议")) {
                        if ("189".equals(caseType) || "190".equals(caseType)) {
                            Intent intent = new Intent(mContext, DocumentTemplateActivity.class);
                            intent.putExtra("pid", list.get(position).getId());
                            intent.putExtra("title", list.get(position).getTitle());
                            intent.putExtra("download_url", Constants.HTTPIMAGEURL + list.get(position).getUrl());
                            intent.putExtra("flag", 0);
                            intent.putExtra("isMakable", list.get(position).getIsMakable());
                            intent.putExtra("type", type);
                            intent.putExtra("caseType", caseType);
                            startActivity(intent);
                        } else {
                            CustomToast.showToastMultipleClicks("请在“选择案件”中选中首次执行或恢复执行案件后，再制作此类文书");
                        }
                    } else {
                        Intent intent = new Intent(mContext, DocumentTemplateActivity.class);
                        intent.putExtra("pid", list.get(position).getId());
                        intent.putExtra("title", list.get(position).getTitle());
                        intent.putExtra("download_url", Constants.HTTPIMAGEURL + list.get(position).getUrl());
                        intent.putExtra("flag", 0);
                        intent.putExtra("isMakable", list.get(position).getIsMakable());
                        intent.putExtra("type", type);
                        intent.putExtra("caseType", caseType);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(mContext, DocumentsMakeActivity.class);
                    // The child title chains the names, e.g. level "A" and entry "B" give "A-B".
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
        // Example with lastPage 3: calls at current 1 and 2 fetch pages 2 and 3; at 3 the footer
        // switches to its end state and no request is made.
        if (current >= lastPage) {
            mAdapter.loadMoreEnd(false);
        } else {
            // current is raised before the request; onFail lowers it again so a retry asks for the
            // same page.
            current = current + 1;
            getWenshuList(current, pageSize, keyWord, pid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            // Releases the view bindings; the bound fields are null afterwards.
            bind.unbind();
        }
    }

    /**
     * 文书目录
     */
    public void getWenshuList(int current, int pageSize, String keyWord, String pid) {
        // Shows the loading dialog; both callbacks dismiss it.
        showDialog();
        // The parameters shadow the fields, so inside the callback current is the page that was
        // asked for, not the field value when the response arrives.
        HttpExcueWorkUtils.getInstance().get(ExecuteConstants.GET_WENSHU_LIST + "?current=" + current + "&size=" + pageSize + "&keyword=" + keyWord + "&pid=" + pid + "&flag=" + flag, new BeanCallBack<DocumentMakeListBean>() {
            @Override
            public void onSuccess(DocumentMakeListBean bean) {
                try {
                    disDialog();
                    // pages is parsed with Integer.valueOf; a value that fails to parse throws, is
                    // caught below, and leaves the rows and footer as they were.
                    lastPage = Integer.valueOf(bean.getData().getPages());
                    if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                        // Page 1 replaces the rows and turns load-more off when they don't fill
                        // the screen; later pages append.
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
                        list.clear();
                        mAdapter.setNewData(list);
                        emptyView.setVisibility(View.VISIBLE);
                    }
                    mAdapter.loadMoreComplete();
                    // Reaching the last page, e.g. pages 1 with current 1, sets the footer to its
                    // end state at once.
                    if (lastPage == current) {
                        mAdapter.loadMoreEnd(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                disDialog();
                // A failure on page 1 only reports the error; a later page rolls the field back
                // one page and shows the footer's failed state.
                if (current > 1) {
                    DocumentsMakeActivity.this.current = current - 1;
                    mAdapter.loadMoreFail();
                }
                handleError(error);
            }
        }, DocumentMakeListBean.class);
    }
}
