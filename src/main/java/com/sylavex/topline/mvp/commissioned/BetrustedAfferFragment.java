/*
 * Shows the entrusted-matter list for one query type as a paged list with a search box, and sends
 * its own HTTP POST requests rather than using a presenter. onCreateView reads the type argument,
 * sets up the list and pull-up, and loads page 1 with no search text. The httpServer callback
 * stores the server's page index, allows pull-up only while more pages remain, and fills the
 * adapter. Pull-up asks for the page after the stored one. A search restarts at page 1 and keeps
 * its text for later pages. Tapping a row opens CommissionedDetailActivity with the row's id and
 * the type.
 */
package com.sylavex.topline.mvp.commissioned;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.util.Log;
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
import com.sylavex.topline.mvp.commissioned.commissioneddetail.CommissionedDetailActivity;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.SearchView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

// 受托事项
public class BetrustedAfferFragment extends MvpFragment<BasePresenter> {
    /**
     * Query type read from the arguments. It is sent as queryType and passed on to the detail
     * screen.
     */
    int type;
    /**
     * Holds the last response. Item clicks read ids from the adapter, which holds every page
     * loaded so far.
     */
    GetentrusetdAfferBean getentrusetdAfferBeanData;
    EntrustedAdapter mAdapter;
    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshListView;

    FragmentActivity mActivity;
    @BindView(R.id.empty_view)
    TextView empty_view;
    private ListView mList;
    @BindView(R.id.searchView_be)
    SearchView searchView;

    /**
     * Last search text. Pull-up reuses it, so later pages continue the same search.
     */
    private String searchContent = "";

    /**
     * Page index last reported by the server, which is not necessarily the page last requested.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    //一个空的构造方法
    public BetrustedAfferFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_entrustedaffer,null);
        // Binding comes before initListview, which reads the bound mPullRefreshListView and
        // searchView.
        ButterKnife.bind(this,view);
        mActivity = getActivity();
        // Needs an arguments bundle. Bundle.getInt gives 0 if "type" is absent.
        type = getArguments().getInt("type");
        initListview();
        initRefreshLayout(view);
        httpServer(type,1,pageSize,"");
        EventBus.getDefault().register(mActivity);
        Log.i("manny", " onCreateView");
        return view;
    }

    public static EntrustedAfferFragment newInstance(int type){
        Bundle args = new Bundle();
        args.putInt("type",type);
        EntrustedAfferFragment fragment = new EntrustedAfferFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private void initRefreshLayout(View view) {
        mPullRefreshListView = (PullToRefreshListView) view.findViewById(R.id.pull_refresh_list);
        // The mode here is only ever PULL_FROM_END or DISABLED, so the empty onPullDownToRefresh
        // is never reached.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mPullRefreshListView.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {

                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // Stamps the loading layout with the current date and time before the next
                        // page is fetched.
                        String label = DateUtils.formatDateTime(
                                getActivity().getApplicationContext(),
                                System.currentTimeMillis(),
                                DateUtils.FORMAT_SHOW_DATE
                                        | DateUtils.FORMAT_SHOW_TIME
                                        | DateUtils.FORMAT_ABBREV_ALL);
                        //Update the LastUpdatedLabel
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(
                                label);

                        // For example, after the server reported page 2, this asks for page 3 with
                        // the current search text.
                        httpServer(type,pageIndex + 1, pageSize,searchContent);
                    }
                });
    }

    void initListview(){
        mList = mPullRefreshListView.getRefreshableView();
        mAdapter = new EntrustedAdapter(mActivity,0);
        mList.setDivider(this.getResources().getDrawable(R.color.gray_color));
        mList.setDividerHeight(5);
        this.mAdapter.initializedSetters(mList);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mActivity, CommissionedDetailActivity.class);
                // Row positions are offset by one against the adapter, so position 1 reads item 0.
                intent.putExtra("id",mAdapter.getItem(i-1).id);
                intent.putExtra("type",type);
                mActivity.startActivity(intent);
            }
        });
        searchView.setEditHintText("请输入案号或当事人");
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A search reloads from page 1, so its reply replaces the rows instead of being
                // appended.
                searchContent = searchView.getEditText();
                httpServer(type,1,pageSize,searchContent);

            }
        });
    }


    /**
     * The int type parameter is sent as queryType, while the "type" key is sent empty. The search
     * text is sent under both undertraker and ah.
     */
    void httpServer(int type, int pageIndex, int pageSize, String undertraker) {
        // The dialog is hidden again in both onSuccess and onFail.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("queryType", String.valueOf(type));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("type","");
        params.put("undertraker",undertraker);
        params.put("searchCourt", "");
        params.put("ah",undertraker);
        params.put("forApp","true");
        HttpWorkUtils.getInstance().post(Constants.ENTRUSTED_FINDLIST, params, new BeanCallBack<GetentrusetdAfferBean>() {
            @Override
            public void onSuccess(GetentrusetdAfferBean data) {
                disDialog();
                // Stored before the null checks, so even a null reply replaces the previous one.
                getentrusetdAfferBeanData = data;
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                // setEmptyView shows the text only while the adapter has no items, so rows from
                // earlier pages stay visible.
                if(data==null||data.data==null||data.data.list==null || data.data.list.size() == 0){
                    empty_view.setText("暂无受托事项");
                    mList.setEmptyView(empty_view);
                }
                if(data==null||data.data==null){
                    return;
                }



                // Recreates the adapter if onDestroy has already cleared it.
                if(mAdapter==null){

                    mAdapter = new EntrustedAdapter(mActivity,0);

                }

                // The field is qualified because the httpServer parameter pageIndex shadows it.
                // The addHolders call below reads that parameter, so "page 1" there means the page
                // that was requested.
                BetrustedAfferFragment.this.pageIndex = data.data.pageIndex;
                // For example, with last 3 and pageIndex 2, pull-up stays on. With pageIndex 3,
                // pulling is disabled, and only a later successful reply can turn it back on.
                if(data.data.last>BetrustedAfferFragment.this.pageIndex){
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                }else{
                    mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                // Page 1 replaces the adapter's items; a later page is appended to them. The
                // adapter is then told to redraw.
                mAdapter.addHolders(data.data.list, pageIndex == 1);
                mAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                // A failure leaves pageIndex and the rows as they were, so the next pull-up asks
                // for the same page again.
                if (mPullRefreshListView.isRefreshing()) {
                    mPullRefreshListView.onRefreshComplete();
                }
                empty_view.setText("暂无受托事项");
                mList.setEmptyView(empty_view);
            }
        }, GetentrusetdAfferBean.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drops the adapter reference. onSuccess recreates an adapter if a reply arrives later.
        if (mAdapter != null) mAdapter = null;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, because requests go straight through HttpWorkUtils in
        // httpServer.
        return null;
    }


}
