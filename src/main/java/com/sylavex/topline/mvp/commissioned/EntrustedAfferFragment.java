/*
 * Shows one paged, searchable list of entrusted matters, with the query kind taken from the "type"
 * argument that newInstance sets. onCreateView binds the views, sets up the list and the pull-up
 * loader, requests page 1 and registers for events. httpServer posts the query, and its callback
 * stores the returned page index, turns pull-up off on the last page and fills the adapter. The
 * search click, the pull-up gesture and a DataReset event all call httpServer, sharing type,
 * pageIndex, pageSize and searchContent.
 */
package com.sylavex.topline.mvp.commissioned;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.BasePresenter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.events.DataReset;
import com.sylavex.topline.mvp.commissioned.commissioneddetail.CommissionedDetailActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.SearchView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EntrustedAfferFragment extends MvpFragment<BasePresenter> {
    FragmentActivity mActivity;
    EntrustedAdapter mAdapter;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;
    private ListView mList;
    @BindView(R.id.empty_view)
    TextView empty_view;
    GetentrusetdAfferBean getentrusetdAfferBeanData;
    int type;
    /**
     * Last page index reported by the server; pull-up asks for the one after it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Text of the last search; pull-up reuses it so later pages keep the same filter, and a reset
     * clears it.
     */
    private String searchContent = "";
    @BindView(R.id.searchView_be)
    SearchView searchView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_entrustedaffer, null);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        // Needs the bundle that newInstance sets; without arguments this line throws.
        type =  getArguments().getInt("type");
        initListview();
        initRefreshLayout(view);
        // The first load passes 1 and an empty search rather than the fields, so it starts
        // unfiltered.
        httpServer(type, 1,pageSize,"");
        // The guard keeps a second onCreateView from registering twice, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    public static EntrustedAfferFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        EntrustedAfferFragment fragment = new EntrustedAfferFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initRefreshLayout(View view) {
        mPullRefreshListView = view.findViewById(R.id.pull_refresh_list);
        // Only pulling from the list end is enabled, so the pull-down callback below is not
        // triggered.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(getActivity().getApplicationContext(), System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                        | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                // Asks for the page after the last one loaded, with the current search text;
                // pageIndex 2, for example, requests page 3.
                httpServer(type, pageIndex+1,pageSize,searchContent);
            }
        });
    }

    void initListview() {
        searchView.setEditHintText("请输入案号或当事人");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search click starts again from page 1 and remembers the text for later pages.
                searchContent = searchView.getEditText();
                httpServer(type, 1,pageSize,searchContent);
            }
        });
        mList = mPullRefreshListView.getRefreshableView();
        mAdapter = new EntrustedAdapter(mActivity, 0);
        mList.setDivider(getResources().getDrawable(R.color.gray_color));
        mList.setDividerHeight(5);
        mAdapter.initializedSetters(mList);

        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, CommissionedDetailActivity.class);
                intent.putExtra("id", mAdapter.getItem(position-1).id);
                intent.putExtra("type", type);
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * Posts the list query with the given kind, page, size and case-number search, sending the
     * other filter keys empty and forApp as "true". Both callbacks close the dialog that
     * showDialog opens here.
     */
    void httpServer(int type, int pageIndex, int pageSize, String ah){
        showDialog();
        HashMap<String,String> map =new HashMap<>();
        map.put("queryType", String.valueOf(type));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageIndex", String.valueOf(pageIndex));
        map.put("type", "");
        map.put("partyName", "");
        map.put("searchCourt", "");
        map.put("ah", ah);
        map.put("forApp", "true");
        HttpWorkUtils.getInstance().post(Constants.ENTRUSTED_FINDLIST, map, new BeanCallBack<GetentrusetdAfferBean>() {
            @Override
            public void onSuccess(GetentrusetdAfferBean dataBean) {
                disDialog();
                getentrusetdAfferBeanData = dataBean;
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }

                // A missing or empty list shows the empty-view text. When data exists, the adapter
                // below still receives the list, so a page-1 search with no hits replaces the old
                // rows with none.
                if (dataBean==null || dataBean.data ==null ||
                        dataBean.data.list ==null || dataBean.data.list.size() ==0) {
                    empty_view.setText("暂无委托事项");
                    mList.setEmptyView(empty_view);
                }
                if (dataBean == null || dataBean.data == null)
                    return;

                if(mAdapter ==null)
                    mAdapter = new EntrustedAdapter(mActivity, 0);

                // The server's page index replaces the field, and pull-up stays on only while last
                // is greater; pageIndex 2 with last 5 keeps it on, and 5 with 5 turns it off. The
                // replace-or-append choice below reads httpServer's pageIndex parameter, the
                // requested page, not this field.
                EntrustedAfferFragment.this.pageIndex = dataBean.data.pageIndex;
                if (dataBean.data.last>EntrustedAfferFragment.this.pageIndex){
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }else{
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }

                // Page 1 replaces the rows; a later page is appended to them.
                mAdapter.addHolders(dataBean.data.list, pageIndex == 1);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // On failure the spinner and dialog close and the empty text is set, but the rows
                // already in the adapter stay.
                disDialog();
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                empty_view.setText("暂无委托事项");
                mList.setEmptyView(empty_view);
            }
        }, GetentrusetdAfferBean.class);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no presenter; requests go straight through HttpWorkUtils.
        return null;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(mAdapter!=null)
            mAdapter = null;
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reset(DataReset sample) {
        // Only a DataReset with id "1" reloads: the search is cleared and page 1 is fetched again.
        if(sample.getId().equals("1")){
            //更新
            searchContent = "";
            httpServer(type,1,pageSize,"");
        }
    }
}
