/*
 * Shows a paged list of question items for one type code, using a keyword, vlabs and typeStr read
 * from the fragment arguments, and fetches them through the presenter. Fetches start from
 * onResume, setType, a search click, a returned posted question, or a load-more pull at the bottom
 * of the list. The presenter answers through getAnswers or searchAnswers, which switch to the UI
 * thread. There they clear the adapter when mPageIndex is 1 and add the returned items. mPageIndex
 * is the page most recently requested. The per-type counters mPageIndex1..3 advance only after a
 * successful load-more, and mMode picks which presenter call load-more uses.
 */
package com.sylavex.lawwisdom.fragments.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.lawwisdom.Base.MvpBase.MvpFragment;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.HaveAQuestionActivity;
import com.sylavex.lawwisdom.adapters.ExpertItemAdapter;
import com.sylavex.lawwisdom.beans.ExpertAnswerItemBean;
import com.sylavex.lawwisdom.fragments.main.viewInter.ExpertView;
import com.sylavex.lawwisdom.presenter.ExperPersenter;
import com.sylavex.lawwisdom.view.SearchView;

import java.util.ArrayList;
import java.util.List;

public class QuestionFragment extends MvpFragment<ExperPersenter> implements ExpertView, BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener {
    /**
     * Type codes passed to the presenter as-is. Only the first three have their own page counter,
     * so getQuestionLists leaves mPageIndex as it is for AllProblem.
     */
    static final int NEEDSolve = 1;
    static final int Solved = 2;
    static final int MYProblem = 3;
    static final int AllProblem = 4;
    /**
     * Request code for HaveAQuestionActivity; onActivityResult matches on it.
     */
    private final int HAVE_QUESTION = 0;
    FragmentActivity mActivity;
    ExpertItemAdapter itemAdapter;
    @BindView(R.id.list)
    ListView mList;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * Starts as 2, the Solved type, until setType changes it.
     */
    private int currentType = 2;
    private boolean flagVisibility;
    /**
     * Set just before a load-more request so the next callback knows whether to advance a counter
     * or roll the page back; both callbacks reset it.
     */
    private boolean loadMore;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.have_question)
    TextView haveQuestion;
    @BindView(R.id.empty_view)
    TextView empty_view;

    /**
     * Page last sent to the presenter; the callbacks treat the value 1 as a first page and clear
     * the list.
     */
    private int mPageIndex;
    private int mPageIndex1;
    private int mPageIndex2;
    private int mPageIndex3;
    /**
     * Sent as the string "20" with every request.
     */
    private int mPageSize;
    private int mFirstPageIndex = 1;
    private String keyWord;
    private String vlabs;
    private String typeStr;
    private List<ExpertAnswerItemBean> mBeanList = new ArrayList<>();
    /**
     * 0 sends plain list requests with an empty keyword on load-more; 1, set by a search click,
     * sends keyword searches.
     */
    private int mMode;

    public QuestionFragment() {
        // Every counter starts at 1, the value the callbacks compare against to decide whether to
        // clear the list.
        mPageIndex = mPageIndex1 = mPageIndex2 = mPageIndex3 = mFirstPageIndex;
        mPageSize = 20;
        mMode = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.question_list_layout, null);
        mActivity = getActivity();
        ButterKnife.bind(this, view);
        // getArguments() must be non-null here; a missing string key yields null and a missing
        // flagVisibility yields false.
        keyWord = getArguments().getString("keyWord");
        vlabs = getArguments().getString("vlabs");
        typeStr = getArguments().getString("typeStr");
        flagVisibility = getArguments().getBoolean("flagVisibility");
        // The adapter starts with an empty local list, separate from the mBeanList field.
        itemAdapter = new ExpertItemAdapter(mActivity, 0);
        itemAdapter.initializedSetters(mList);
        List<ExpertAnswerItemBean> mBeanList = new ArrayList<>();
        itemAdapter.addHolders(mBeanList);
        itemAdapter.setKeyWord(keyWord);
        itemAdapter.notifyDataSetChanged();
        initRefreshLayout(mRefreshLayout);
        intitview();

        return view;
    }

    void intitview() {
        haveQuestion.setOnClickListener(this);
        searchView.setEditText(keyWord);
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search click trims the typed text, switches to search mode and requests page
                // 1, so searchAnswers clears the list before showing results.
                keyWord = searchView.getEditText().toString().trim();
                mMode = 1;
                mPageIndex = mFirstPageIndex;
                mvpPresenter.searchQuestionList(keyWord, vlabs, currentType, mPageIndex + "", mPageSize + "");
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keyWord follows every edit untrimmed, so a fetch from onResume or setType uses
                // the typed text even without a search click.
                keyWord = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets all counters and reloads the current type from page 1.
        mPageIndex1 = mPageIndex2 = mPageIndex3 = mPageIndex = mFirstPageIndex;
        getQuestionLists(mPageIndex);
    }


    /**
     * mPageIndex is taken from the current type's counter and is the page requested, so the
     * callbacks see the page that was fetched.
     */
    private void getQuestionLists(int index) {
        // For AllProblem or any other code, mPageIndex keeps its current value.
        if (currentType == NEEDSolve) {
            mPageIndex = mPageIndex1;
        } else if (currentType == Solved) {
            mPageIndex = mPageIndex2;
        } else if (currentType == MYProblem) {
            mPageIndex = mPageIndex3;
        }
        // Page and size go as strings, e.g. "1" and "20" for a first load.
        mvpPresenter.getQuestionList(keyWord, vlabs, currentType, mPageIndex + "", mPageSize + "");
    }

    private void initRefreshLayout(BGARefreshLayout mRefreshLayout) {
        mRefreshLayout.setDelegate(this);
        // 为BGARefreshLayout设置自定义的下拉刷新和上拉加载更多的视图
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity().getApplicationContext(), true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        // Pull-down refresh is off, so only the load-more pull at the bottom triggers fetches.
        mRefreshLayout.setPullDownRefreshEnable(false);
        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setLoadingMoreText("加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a question is posted, the current type reloads from its first page.
        if (requestCode == HAVE_QUESTION && resultCode == Activity.RESULT_OK) {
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Starts HaveAQuestionActivity with the current type, typeStr and vlabs; the result
            // returns through onActivityResult with request code 0.
            case R.id.have_question:
                Intent intent = new Intent(getActivity(), HaveAQuestionActivity.class);
                intent.putExtra("type", currentType);
                intent.putExtra("typeStr", typeStr);
                intent.putExtra("vlabs", vlabs);
                startActivityForResult(intent, HAVE_QUESTION);
                break;
        }
    }

    public void setType(int type) {
        this.currentType = type;
        // Changing the type reloads it at once from its first page, which replaces the shown list.
        mPageIndex1 = mPageIndex2 = mPageIndex3 = mFirstPageIndex;
        getQuestionLists(mPageIndex);
    }

    @Override
    protected ExperPersenter createPresenter() {
        return new ExperPersenter(this, getActivity());
    }

    @Override
    public void getAnswers(final boolean isSuccess, String msg, final List<ExpertAnswerItemBean> expertAnswerBeanList) {
        // The dialog is dismissed before the UI work is posted; the view updates run through
        // runOnUiThread.
        disDialog();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //刷新组件，下拉刷新结束刷新
                mRefreshLayout.endRefreshing();
                if (isSuccess) {
                    // A first-page result replaces what is shown; a later page is added after the
                    // existing rows.
                    if (mPageIndex == 1) {
                        itemAdapter.clear();
                        mBeanList.clear();
                    }
                    // The field then holds only the latest page's list.
                    mBeanList = expertAnswerBeanList;
                    itemAdapter.addHolders(mBeanList);
                    itemAdapter.setKeyWord(keyWord);
                    itemAdapter.notifyDataSetChanged();
                    // Only a successful load-more advances the counter, e.g. Solved with
                    // mPageIndex2 at 1 becomes 2 after page 2 arrives.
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
                } else {
                    // A failed first page empties the list, and the empty-state text is shown in
                    // its place.
                    if (mPageIndex == 1) {
                        itemAdapter.clear();
                    }
                    if (loadMore) {
                        // A failed load-more steps mPageIndex back, e.g. from 3 to 2, so the next
                        // pull asks for page 3 again.
                        mPageIndex--;
                        loadMore = false;
                    }
                    itemAdapter.setKeyWord(keyWord);
                    itemAdapter.notifyDataSetChanged();
                    empty_view.setText("暂无提问");
                    mList.setEmptyView(empty_view);
                }
            }
        });
    }

    /**
     * Handles search results with the same rules as getAnswers: it clears on page 1, advances the
     * counter after a load-more, and rolls back a failed one.
     */
    @Override
    public void searchAnswers(final boolean isSuccess, String msg, final List<ExpertAnswerItemBean> expertAnswerBeanList) {
        disDialog();
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //刷新组件，下拉刷新结束刷新
                mRefreshLayout.endRefreshing();
                if (isSuccess) {
                    if (mPageIndex == 1) {
                        itemAdapter.clear();
                        mBeanList.clear();
                    }
                    mBeanList = expertAnswerBeanList;
                    itemAdapter.addHolders(mBeanList);
                    itemAdapter.setKeyWord(keyWord);
                    itemAdapter.notifyDataSetChanged();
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
                } else {
                    if (mPageIndex == 1) {
                        itemAdapter.clear();
                    }
                    if (loadMore) {
                        mPageIndex--;
                        loadMore = false;
                    }
                    itemAdapter.setKeyWord(keyWord);
                    itemAdapter.notifyDataSetChanged();
                    empty_view.setText("暂无提问");
                    mList.setEmptyView(empty_view);
                }
            }
        });
    }

    public static ExpertFragment newInstance() {
        ExpertFragment expertQuestionFragment = new ExpertFragment();
        return expertQuestionFragment;
    }

    /**
     * Does nothing because pull-down refresh is disabled in initRefreshLayout.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        loadMore = true;
        // The page is raised before the request, so the callback sees the page that was fetched.
        mPageIndex++;
        if (mMode == 0) {
            mvpPresenter.getQuestionList("", vlabs, currentType, mPageIndex + "", mPageSize + "");
        } else {
            mvpPresenter.searchQuestionList(keyWord, vlabs, currentType, mPageIndex + "", mPageSize + "");
        }
        return false;
    }
}
