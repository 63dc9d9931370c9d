/*
 * Shows a paged list of questions of one type (needing an answer, answered, or the user's own),
 * filtered by a class id and an optional title keyword, and lets the user post a new question.
 * Every load goes through getQuestionList, which sends a GET query and, on success, fills the
 * single ExpertItemAdapterNew: page 1 replaces the list and later pages append to it. mPageIndex
 * is the page actually requested, while mPageIndex1–3 hold one counter per type that
 * getQuestionLists copies into mPageIndex before asking. Resuming, switching type through setType,
 * a successful new question, a search and clearing the search all restart from page 1, and the
 * refresh layout's load-more gesture asks for the next page.
 */
package com.sylavex.topline.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.HaveAQuestionActivity;
import com.sylavex.topline.adapters.ExpertItemAdapterNew;
import com.sylavex.topline.beans.ExpertAnswerItemBean;
import com.sylavex.topline.db.beans.ExecutiveSpecificationDetailBeanNew;
import com.sylavex.topline.fragments.main.viewInter.ExpertView;
import com.sylavex.topline.presenter.ExperPersenter;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExecuteNotTokenNetUtils;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.view.SearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我来提问
 */
public class QuestionFragment extends MvpFragment<ExperPersenter> implements ExpertView, BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {

    /**
     * Filled by QuestionFragment_ViewBinding when ButterKnife.bind runs in onCreateView, so these
     * views are null before that call.
     */
    @BindView(R.id.search_delete)
    ImageView searchDelete;
    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.have_question)
    TextView haveQuestion;
    @BindView(R.id.empty_view)
    TextView empty_view;

    FragmentActivity mActivity;
    /**
     * One adapter serves every type and page; getQuestionList either clears it or appends to it.
     */
    ExpertItemAdapterNew itemAdapter;

    /**
     * Selects which page counter is used and is sent as ntype; starts as Solved (2). A value with
     * no counter of its own, such as AllProblem, is still sent but moves no counter.
     */
    private int currentType = Solved; //默认已有答案
    /**
     * Sent as classId in every request and passed on to the new-question screen.
     */
    private String vlabs;
    private String typeStr;

    /**
     * Request code that onActivityResult matches to recognise the result of HaveAQuestionActivity.
     */
    private final int HAVE_QUESTION = 0;

    /**
     * Type codes sent as ntype; the first three each own a page counter below.
     */
    static final int NEEDSolve = 1;
    static final int Solved = 2;
    static final int MYProblem = 3;
    static final int AllProblem = 4;
    private boolean flagVisibility;

    /**
     * Current title filter; onTextChanged keeps it equal to the raw box text, so it can hold typed
     * text before any search click.
     */
    private String keyWord = "";

    /**
     * Holds only the latest response's records, because onSuccess replaces it with each page
     * rather than adding to it.
     */
    private List<ExecutiveSpecificationDetailBeanNew.DataBean.RecordsBean> mBeanList = new ArrayList<>();

    /**
     * Counters start at 1, which matches the mPageIndex == 1 checks in onSuccess that choose
     * between replacing and appending.
     */
    private int mFirstPageIndex = 1;
    private int mPageIndex = 1;
    /**
     * True only while a load-more request is in flight; it tells onSuccess to advance the type's
     * counter and onFail to step mPageIndex back.
     */
    private boolean loadMore;
    /**
     * Per-type counters for NEEDSolve, Solved and MYProblem, in that order.
     */
    private int mPageIndex1 = 1;
    private int mPageIndex2 = 1;
    private int mPageIndex3 = 1;
    private int mPageSize = 20;
    /**
     * Set to 1 by a search click and not reset in this class; in mode 0 load-more sends an empty
     * title even if keyWord came in through the arguments.
     */
    private int mMode = 0; //0 默认方式，没有搜索条件；1，搜索

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.question_list_layout, null);
        mActivity = getActivity();
        ButterKnife.bind(this, convertView);

        // getArguments() must be non-null here, so the fragment has to be created with a Bundle
        // carrying these four values.
        keyWord = getArguments().getString("keyWord");
        vlabs = getArguments().getString("vlabs");
        typeStr = getArguments().getString("typeStr");
        flagVisibility = getArguments().getBoolean("flagVisibility");
        // The adapter starts empty; the first real rows come from the request that onResume makes.
        itemAdapter = new ExpertItemAdapterNew(mActivity, 0);
        itemAdapter.initializedSetters(mList);
        final ArrayList<ExecutiveSpecificationDetailBeanNew.DataBean.RecordsBean> allList = new ArrayList<>();
        itemAdapter.addHolders(allList);
        itemAdapter.setKeyWord(keyWord);
        itemAdapter.notifyDataSetChanged();
        initRefreshLayout(mRefreshLayout);
        intitview();
        return convertView;
    }

    /**
     * Wires the new-question button, the search box and its clear icon. A search click switches to
     * mode 1 and reloads page 1 with the trimmed text, so "  pump " is sent as title=pump.
     */
    void intitview() {
        haveQuestion.setOnClickListener(this);
        searchView.setEditText(keyWord);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyWord = searchView.getEditText().toString().trim();
                mMode = 1;
                mPageIndex = mFirstPageIndex;
                getQuestionList(keyWord, vlabs, currentType + "", mPageIndex + "", mPageSize + "");
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                keyWord = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    searchDelete.setVisibility(View.GONE);
                } else {
                    searchDelete.setVisibility(View.VISIBLE);
                }
            }
        });
        searchDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setEditText("");
                keyWord = "";
                // Back to the first page, so the unfiltered list replaces the search results.
                mPageIndex = mFirstPageIndex;
                getQuestionList(keyWord, vlabs, currentType + "", mPageIndex + "", mPageSize + "");
            }
        });

        //隐藏软键盘
        SoftKeyboardUtils.hideSoftKeyboard(mActivity);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen resets all counters, so the list is reloaded from page 1 and
        // replaced rather than appended to.
        mPageIndex1 = mPageIndex2 = mPageIndex3 = mPageIndex = mFirstPageIndex;
        getQuestionLists(mPageIndex);
    }

    /**
     * Copies the current type's counter into mPageIndex and requests that page; for a type without
     * its own counter, mPageIndex keeps whatever value it already had.
     */
    private void getQuestionLists(int pageIndex) {
        if (currentType == NEEDSolve) {
            mPageIndex = mPageIndex1;
        } else if (currentType == Solved) {
            mPageIndex = mPageIndex2;
        } else if (currentType == MYProblem) {
            mPageIndex = mPageIndex3;
        }
        getQuestionList(keyWord, vlabs, currentType + "", mPageIndex + "", mPageSize + "");
    }

    private void initRefreshLayout(BGARefreshLayout mRefreshLayout) {
        // Pull-down refresh is disabled below, so paging work happens only in
        // onBGARefreshLayoutBeginLoadingMore, reached through the bottom load-more gesture.
        mRefreshLayout.setDelegate(this);
        // 自定义下拉刷新头部视图
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity().getApplicationContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        mRefreshLayout.setPullDownRefreshEnable(false);
        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setLoadingMoreText("加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful new question resets the current type's counter to 1, so getQuestionLists
        // reloads page 1 and replaces the list.
        if (requestCode == HAVE_QUESTION) {
            if (resultCode == Activity.RESULT_OK) {
                if (currentType == NEEDSolve) {
                    mPageIndex1 = mFirstPageIndex;
                } else if (currentType == Solved) {
                    mPageIndex2 = mFirstPageIndex;
                } else if (currentType == MYProblem) {
                    mPageIndex3 = mFirstPageIndex;
                }
                getQuestionLists(mPageIndex);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.have_question:
                // Passes the current type, typeStr and vlabs to HaveAQuestionActivity; its result
                // comes back through onActivityResult with this request code.
                Intent intent = new Intent(getActivity(), HaveAQuestionActivity.class);
                intent.putExtra("type", currentType);
                intent.putExtra("typeStr", typeStr);
                intent.putExtra("vlabs", vlabs);
                startActivityForResult(intent, HAVE_QUESTION);
                break;
        }
    }

    /**
     * Switching tabs reloads the new type from its first page, which replaces the shown list.
     */
    public void setType(int type) {
        // getQuestionLists then copies the reset counter into mPageIndex, so for type 2 the
        // request is current=1&ntype=2.
        currentType = type;
        mPageIndex1 = mPageIndex2 = mPageIndex3 = mFirstPageIndex;
        getQuestionLists(mPageIndex);
    }

    @Override
    protected ExperPersenter createPresenter() {
        return new ExperPersenter(this, getActivity());
    }

    @Override
    public void getAnswers(boolean isSuccess, String msg, List<ExpertAnswerItemBean> beanList) {
        disDialog();
    }

    @Override
    public void searchAnswers(boolean isSuccess, String msg, List<ExpertAnswerItemBean> beanList) {
        disDialog();
    }

    public static ExpertFragment newInstance() {
        return new ExpertFragment();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    /**
     * mPageIndex moves forward before the request and onFail moves it back. For example, on page 1
     * of Solved this requests current=2: success appends and bumps mPageIndex2 to 2, while failure
     * returns mPageIndex to 1.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadMore = true;
        mPageIndex++;
        if (mMode == 0) { //默认搜索状态
            getQuestionList("", vlabs, currentType + "", mPageIndex + "", mPageSize + "");
        } else {
            getQuestionList(keyWord, vlabs, currentType + "", mPageIndex + "", mPageSize + "");
        }
        return false;
    }

    //用于获取问题列表
    public void getQuestionList(String keyWord, String classId, String type, String current, String size) {
        // Every showDialog here is matched by a disDialog in both the success and the failure
        // callback.
        showDialog();
        String url = ExecuteConstants.GET_QUESTION
                + "?current=" + current
                + "&size=" + size
                + "&classId=" + classId
                + "&title=" + keyWord
                + "&ntype=" + type;
        // The type is sent as ntype, the name ExpertModel gives it for the same list.
        HttpExecuteNotTokenNetUtils.getInstance().get(url,
                new BeanCallBack<ExecutiveSpecificationDetailBeanNew>() {
                    @Override
                    public void onSuccess(ExecutiveSpecificationDetailBeanNew esdbn) {
                        disDialog();
                        // An exception while reading the response, such as a missing data object,
                        // is printed and stops the update at that point.
                        try {
                            // Ends the loading state that the load-more gesture started.
                            mRefreshLayout.endRefreshing();
                            // Page 1 replaces the list; any later page is appended to what the
                            // adapter already holds.
                            if (mPageIndex == 1) {
                                itemAdapter.clear();
                                mBeanList.clear();
                            }
                            mBeanList = esdbn.getData().getRecords();
                            itemAdapter.addHolders(mBeanList);
                            itemAdapter.setKeyWord(keyWord);
                            itemAdapter.notifyDataSetChanged();
                            // After a successful load-more, the current type's own counter also
                            // advances by one. loadMore is then cleared, so a later plain load
                            // does not advance it.
                            if (loadMore) {
                                if (currentType == NEEDSolve) {
                                    mPageIndex1++;
                                } else if (currentType == Solved) {
                                    mPageIndex2++;
                                } else if (currentType == MYProblem) {
                                    mPageIndex3++;
                                }
                                loadMore = false;
                            }
                            // When page 1 reports a total of "0", the adapter is cleared and
                            // empty_view is attached; ListView shows that view whenever its
                            // adapter has no items.
                            if (mPageIndex == 1 && "0".equalsIgnoreCase(esdbn.getData().getTotal())) {//第一页显示空是显示的界面
                                itemAdapter.clear();
                                itemAdapter.setKeyWord(keyWord);
                                itemAdapter.notifyDataSetChanged();
                                mList.setEmptyView(empty_view);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        disDialog();
                        // Undoes the load-more page step, so the next attempt asks for the same
                        // page again; handleError then reports the error.
                        if (loadMore) {
                            mPageIndex--;
                            loadMore = false;
                        }
                        handleError(error);
                    }
                }, ExecutiveSpecificationDetailBeanNew.class);
    }


}
