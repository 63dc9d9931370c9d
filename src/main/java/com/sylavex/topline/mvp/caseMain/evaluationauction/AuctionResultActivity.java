/*
 * Shows the auction results for one record in a pull-to-refresh list loaded from the server by the
 * "id" extra. Tapping a row opens AddAuctionActivity in detail mode for that result; the add
 * button opens it for a new entry unless three results already exist. Both launches use request
 * code 2001, and any return with that code reloads the list. The dates and result texts from the
 * last load are kept in two parallel lists and passed along to AddAuctionActivity. The top click
 * and the back key both set result -1 and finish.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AuctionResultActivity extends BaseActivity{
    AuctionResultActivity mActivity;
    Unbinder unbinder;

    AuctionResultAdapter adapter;

    public String ah;
    String id = "";
    AuctionResultListBean listBean;
    /**
     * Count of results from the last successful load; stays 0 before any load or when data is
     * null, and caps how many results may be added.
     */
    private int listnumber=0;

    Intent intent;

    long lastClickTimeCommit;

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.im_add_auction)
    ImageView imAddAuction;
    @BindView(R.id.line_add)
    LinearLayout lineAdd;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.pull_sur_refresh_list)
    PullToRefreshListView pullSurRefreshList;
    private ListView mList;

    /**
     * Rows from the last successful load, indexed like the list items; null until a load succeeds,
     * or after one that returns null data.
     */
    private ArrayList<AuctionResultListBean> mauctionBean;

    /**
     * Parallel lists: index i of each holds the date and the result text of the result at index i,
     * rebuilt on every successful load.
     */
    public List<String> AuctionDate = new ArrayList<>();
    public List<String> AuctionIsSuccess = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auctionresult);
        // ButterKnife.bind needs the layout set by setContentView above, or the bound views are
        // not found.
        unbinder = ButterKnife.bind(this);
        mActivity = this;
        topview.setTitle("拍卖结果");
        intent = getIntent();

        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }

        mList = pullSurRefreshList.getRefreshableView();
        mList.setDividerHeight(6);
        mList.setDivider(getResources().getDrawable(R.color.gray_color));

        // ah is null here when the intent had no "ah" extra.
        adapter = new AuctionResultAdapter(mActivity,0,ah);
        adapter.initializedSetters(mList);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The pull-to-refresh ListView counts its header row in position, so the data item
                // at index k arrives as position k+1.
                listBean = mauctionBean.get(position - 1);
                    Intent saveAuctionActivity1 = new Intent(mActivity, AddAuctionActivity.class);
                    saveAuctionActivity1.putExtra("id", listBean.id);
                    saveAuctionActivity1.putExtra("ah", ah);
                    saveAuctionActivity1.putExtra("isdetail", true);
                    saveAuctionActivity1.putExtra("detailId", AuctionResultActivity.this.id);
                    saveAuctionActivity1.putExtra("isnotshow",true);
                    // True only for the last data row: with three results, tapping the third gives
                    // position 3, which equals AuctionDate.size().
                    if (position==mActivity.AuctionDate.size()){
                        saveAuctionActivity1.putExtra("cliclkposition", true);
                    }
                    // This is the header-offset position, so the first result is sent as 1.
                    saveAuctionActivity1.putExtra("position", position);
                    saveAuctionActivity1.putExtra("updatedate",listBean.pmrq);
                    // The casts hold because both lists are created as ArrayList.
                    saveAuctionActivity1.putStringArrayListExtra("auctiondate", (ArrayList<String>) AuctionDate);
                    saveAuctionActivity1.putStringArrayListExtra("AuctionIsSuccess", (ArrayList<String>) AuctionIsSuccess);
                    startActivityForResult(saveAuctionActivity1, 2001);

            }
        });

        // Without an "id" extra no load runs, id stays empty and the list stays blank.
        if (intent.hasExtra("id")){
            id = intent.getStringExtra("id");
            initView(id, true);
        }

    }

    /**
     * Shows the dialog, posts the record id as "pkid" and rebuilds the adapter from the reply; Tox
     * is passed straight to addHolders. The dialog is dismissed on success and on failure alike.
     */
    private void initView(final String id, final boolean Tox){
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("pkid", id);
        HttpWorkUtils.getInstance().post(Constants.PGPM_PMJGLIST, params, new BeanCallBack<GetauctionResultListBean>() {
            @Override
            public void onSuccess(GetauctionResultListBean bean) {
                disDialog();
                // Ends the pull-to-refresh spinner only if this load was set off by a pull.
                if (pullSurRefreshList.isRefreshing()) {
                    pullSurRefreshList.onRefreshComplete();
                }
                // A null or empty reply sets the empty view, which the ListView shows while its
                // adapter has no rows.
                if (bean.data == null || bean.data.size()==0){
                    emptyView.setText("暂无拍卖信息");
                    mList.setEmptyView(emptyView);
                }
                if (bean.data==null){
                    adapter.addHolders(bean.data,Tox);
                } else {
                    adapter.addHolders(bean.data,Tox);
                }
                adapter.notifyDataSetChanged();

                mauctionBean = bean.data;

                listnumber = bean.data == null ? 0 : bean.data.size();

                // Clearing first makes the two lists mirror only this reply, so a reload after a
                // deletion drops the old entries.
                AuctionDate.clear();
                AuctionIsSuccess.clear();
                for (int i = 0; bean.data != null && i < bean.data.size(); i++) {
                    AuctionDate.add(bean.data.get(i).pmrq);
                    AuctionIsSuccess.add(bean.data.get(i).pmjgTxt);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                if (pullSurRefreshList.isRefreshing()) {
                    pullSurRefreshList.onRefreshComplete();
                }
                emptyView.setText("暂无拍卖信息");
                mList.setEmptyView(emptyView);

            }
        }, GetauctionResultListBean.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick(2131297184)
    public void onClick() {
        // With three or more results, e.g. listnumber 3, only a toast is shown and nothing is
        // launched.
        if (listnumber >=3){
            CustomToast.showToast(this, "拍卖结果最多只能添加三次");
        }else{
            Intent intent = new Intent(this, AddAuctionActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("ah", ah);
            intent.putStringArrayListExtra("auctiondate", (ArrayList<String>) AuctionDate);
            intent.putStringArrayListExtra("AuctionIsSuccess", (ArrayList<String>) AuctionIsSuccess);
            startActivityForResult(intent, 2001);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code, so even a cancelled add or detail screen triggers a
        // fresh fetch.
        if (requestCode == 2001) {
            initView(id, true);
        }

    }

    /**
     * Posts a delete for the given result id; on a non-null reply it dismisses the dialog, toasts
     * the server message and reloads the list using the field id, which the parameter shadows
     * here. A failed call does nothing.
     */
    public void delePosition(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.PGPM_DELETEPMJG, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                if (bean!=null){
                    disDialog();
                    AvToast.makeText(mActivity,bean.message);
                    initVide();
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
            }
        }, GetBaseBean.class);

    }

    private void initVide() {
        initView(id,true);
    }

    @OnClick(2131298944)
    public void onTopClick(){
        // -1 is the value of Activity.RESULT_OK.
        setResult(-1);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finishing, the key event is still passed on to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(-1);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
