/*
 * Lets the user pick one case from a paged server list and returns it to the caller. The judges
 * passed in are shown in a grid: tapping one filters the list by that judge, the search box
 * filters by case number, and pulling up loads the next page. Each request goes through the
 * presenter, whose success callback replaces or appends rows according to its clear flag. page,
 * cuserid and keyword hold the current query so that later pages repeat it. Tapping a row sends
 * that case back as the Parcelable "case" extra with RESULT_OK.
 */
package com.sylavex.topline.mvp.mainFragment.launchLine.commandLineCase;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.TheGetCaseListBean;
import com.sylavex.topline.mvp.mainFragment.launchLine.SelectedJudgeGridViewAdapter;
import com.sylavex.topline.mvp.showcourt.bean.Node;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.List;

public class CommandLineCaseActivity extends MvpActivity<CommandLineCasePersenter> implements CommandLineCaseView{

    private GridView gridView;

    private SelectedJudgeGridViewAdapter selectedJudgeGridViewAdapter;

    private List<Node> selecedJudgeList;

    private TopViewLayout topViewLayout;

    TextView empty_view;

    private SearchView dialogSearchView;

    /**
     * 1-based index of the last page requested; a pull-up pre-increments it and a failed pull-up
     * moves it back.
     */
    int page=1;
    int pageSize=30;

    /**
     * Id of the judge last tapped in the grid; empty means no judge filter, because the model
     * leaves an empty id out of the request.
     */
    String cuserid="";

    /**
     * The case-number keyword of the last search; an empty keyword means no keyword filter.
     */
    String keyword="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_command_line);
        init();
        // Must run before initListview, which takes the inner ListView from mPullRefreshListView.
        initRefreshLayout();
        initListview();
        // First load: no judge, no keyword, page 1, appended to the still-empty list.
        mvpPresenter.getCaseData(false,"",page,pageSize,"");
    }

    void init(){
        Intent intent = getIntent();
        selecedJudgeList = new ArrayList<>();
        // The caller must supply the "judge" extra as an ArrayList of Node; it is copied into
        // selecedJudgeList, which the grid adapter shows.
        ArrayList<Node> judgeList =  (ArrayList<Node>) intent.getSerializableExtra("judge");
        selecedJudgeList.addAll(judgeList);

        empty_view = findViewById(R.id.empty_view);

        dialogSearchView = findViewById(R.id.searchView);
        dialogSearchView .setEditHintText("请输入案号");

        // A search keeps the current judge filter, starts again from page 1 and passes clear=true
        // so the old rows are replaced.
        dialogSearchView .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = dialogSearchView .getEditText();
                keyword=s;
                page=1;
                mvpPresenter.getCaseData(true,cuserid,page,pageSize,s);
            }
        });

        topViewLayout = (TopViewLayout) findViewById(R.id.tl_current_line);
        topViewLayout.setFinishActivity(this);
        gridView=(GridView)findViewById(R.id.gv_lunch_command);
        selectedJudgeGridViewAdapter = new SelectedJudgeGridViewAdapter(this,selecedJudgeList);
        gridView.setAdapter(selectedJudgeGridViewAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                selectedJudgeGridViewAdapter.selectJudge(position);

                // Choosing a judge drops any keyword, restarts at page 1 and replaces the rows.
                cuserid=selecedJudgeList.get(position).getId();
                keyword="";
                page=1;
                mvpPresenter.getCaseData(true,selecedJudgeList.get(position).getId(),1,pageSize,"");
            }
        });
    }

    PullToRefreshListView mPullRefreshListView;
    private ListView mList;
    List<CaseBean> caseBeanList;
    private LunchCommandCaseAdapter caseAdapter;

    void initListview(){
        mList  = mPullRefreshListView.getRefreshableView();
        caseBeanList = new ArrayList<>();
        caseAdapter = new LunchCommandCaseAdapter(this, caseBeanList);
        mList.setAdapter(caseAdapter);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                Bundle  bundle = new Bundle();
                // the pull-to-refresh header takes position 0
                bundle.putParcelable("case",caseBeanList.get(position-1));
                intent.putExtras(bundle);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }


    private void initRefreshLayout() {

        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // Only pull-up paging is enabled; going back to page 1 happens through the search box and
        // the grid taps instead.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Stamps the loading header with the current date and time as its last-updated
                // label.
                String label = DateUtils.formatDateTime(getApplicationContext(), System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                    // Loads the page after page with the current judge filter and keyword, and
                    // appends it.
                    mvpPresenter.getCaseData(false,cuserid,++page,pageSize,keyword);
            }
        });
    }


    @Override
    protected CommandLineCasePersenter createPresenter() {
        return new CommandLineCasePersenter(this,this);
    }

    @Override
    public void handleError(com.sylavex.topline.Base.Error e) {
        super.handleError(e);
        // A failed pull-up ends the loading state and keeps its page for the next pull.
        if (mPullRefreshListView.isRefreshing()) {
            // Example: a pull-up from page 2 requested page 3; if it fails, page returns to 2, so
            // the next pull asks for page 3 again.
            page--;
            mPullRefreshListView.onRefreshComplete();
        }
    }

    @Override
    public void getCaseListSuccess(boolean clear, TheGetCaseListBean bean) {
        // Ends any pull-up in progress before the rows change.
        mPullRefreshListView.onRefreshComplete();
        // clear is true for searches and judge taps, and false for the first load and for pull-up
        // pages.
        if (clear){
            caseBeanList.clear();
            caseAdapter.notifyDataSetChanged();
        }
        // Rows are appended only for a non-empty list. A null or empty reply, including an empty
        // later page, sets up the "no cases" empty view, which ListView shows only while the
        // adapter has no rows.
        if (bean!=null&&bean.data!=null&&bean.data.list!=null&&bean.data.list.size()!=0){
            caseBeanList.addAll(bean.data.list);
            caseAdapter.notifyDataSetChanged();
        }else {
            empty_view.setText("没有案件");
            mList.setEmptyView(empty_view);
        }

    }
}
