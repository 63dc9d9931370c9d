/*
 * Shows a paged, pull-to-refresh list of items for one case, keyed by the "ajbs" extra, and lets
 * the user open an item, register a new one, delete one, or view the blockchain upload details of
 * an attached file. onCreate binds views, then initView reads the extras and sends the first page
 * request before initList creates the adapter and listeners. The success callback fills mListbean
 * and passes each page to the adapter. Pull-down reloads page 1 and replaces mListbean, while
 * pull-up appends the next page until pageIndex equals last. The item-click and chain-click
 * listeners both read items from mListbean by position, so it must match what the adapter shows.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.topline.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluationListActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_add_dire)
    Button btnAddDire;
    @BindView(R.id.text_total_number)
    TextView textTotalNumber;
    @BindView(R.id.pull_sur_refresh_list)
    PullToRefreshListView pullSurRefreshList;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Holds this activity as the Context for the item-click Intent, since inside the anonymous
     * listener "this" is the listener.
     */
    BaseActivity mActivity;
    Intent intent;
    private ListView mList;
    EvaluationListAdapter adapter;
    /**
     * Sent as the page size with every request.
     */
    int pageSize = 10;
    /**
     * Number of the last page loaded, taken from the server's response rather than from the page
     * that was asked for.
     */
    int pageIndex = 1;
    String ajbs;
    String ah;
    /**
     * Last page number reported by the server; once pageIndex equals it, pull-up stops requesting.
     */
    int last;
    /**
     * Starts as "" so the registration screen receives it only when the "cbrbs" extra was present
     * and non-empty.
     */
    String cbrid="";
    /**
     * Every item loaded so far across pages, in display order; it is replaced on a page-1 load and
     * appended to otherwise.
     */
    public List<ListBean> mListbean = new ArrayList();
    /**
     * Cleared together with the adapter after a successful registration.
     */
    ArrayList<AImageAdapter> adapterArrayList = new ArrayList<>();
    /**
     * Holds only the most recently received page.
     */
    private   ArrayList<ListBean> list ;
    private ArrayList<ChainPathBean> paths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_survey);
        ButterKnife.bind(this);
        initView();
        initList();
    }

    private void initView() {
        intent = getIntent();
        mActivity = this;
        topview.setTitle("评估拍卖");
        topview.setFinishActivity(this);
        btnAddDire.setText("登记标的物");
        // A missing extra leaves ajbs and ah null and cbrid empty.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("cbrbs")) {
            cbrid = intent.getStringExtra("cbrbs");
        }

        // String concatenation turns a null case number into the text "null" instead of failing.
        textTitle.setText(""+ah);
        // Loads page 1 with isone true, so the result replaces any list contents.
        initHttpServer(ajbs, pageSize, pageIndex, true);
        initRefreshLayout();
    }

    private void initList() {
        mList = pullSurRefreshList.getRefreshableView();
        mList.setDividerHeight(6);
        mList.setDivider(getResources().getDrawable(R.color.gray_color));

        adapter = new EvaluationListAdapter(this, 0,ah,ajbs,cbrid);
        adapter.initializedSetters(mList);
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions are one ahead of mListbean indexes; for example, the first item
                // row arrives as position 1 and reads mListbean index 0.
                ListBean bean=mListbean.get(position-1);
                Intent intent = new Intent(mActivity, EvationDetailActivity.class);
                intent.putExtra("id",bean.id);
                startActivity(intent);
            }
        });

        // A chain click selects one attached file and fetches its blockchain details by path.
        adapter.setOnClickChain(new EvaluationListAdapter.OnClickChain() {
            @Override
            public void click(int groupPosition, int childPosition) {
                // groupPosition and childPosition index into mListbean, which holds every
                // loaded page.
                getBlockChainState(mListbean.get(groupPosition).fjList.get(childPosition).path);
            }
        });
    }

    private void initRefreshLayout(){
        // BOTH enables pull-down to reload and pull-up to load more.
        pullSurRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        pullSurRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Page 1 is requested and isone is true, which is passed on to
                // adapter.addHolders.
                initHttpServer(ajbs, pageSize, 1, true);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // At the last page no request is sent, and the refresh indicator is closed after
                // 1000 ms. For example, with last 3 and pageIndex 3, pulling up only closes the
                // indicator.
                if (pageIndex == last) {
                    pullSurRefreshList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pullSurRefreshList.onRefreshComplete();
                        }
                    }, 1000);

                } else {
                    // Asks for the next page with isone false so it is appended; pageIndex only
                    // advances once the response arrives.
                    initHttpServer(ajbs, pageSize, pageIndex + 1, false);

                }
            }
        });
    }

    /**
     * The pageIndex parameter shadows the field, which is updated from the response. isone chooses
     * between replacing the list and appending to it.
     */
    private void initHttpServer(String ajbs, int pagesize, int pageIndex, boolean isone) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("pageSize", "" + pagesize);
        map.put("pageIndex", "" + pageIndex);
        HttpWorkUtils.getInstance().post(Constants.PGPMGETLIST, map, new BeanCallBack<GetEvaluationListBean>() {
            @Override
            public void onSuccess(GetEvaluationListBean bean) {
                disDialog();
                // Stops the pull indicator whether or not a pull started this request.
                if (pullSurRefreshList.isRefreshing()) pullSurRefreshList.onRefreshComplete();
                list=new ArrayList<>();
                // With a count of 0 the empty view is attached, and mListbean and the adapter are
                // not touched in this branch.
                if(bean.data.count==0){
                    emptyView.setText("暂无评估信息");
                    mList.setEmptyView(emptyView);
                }else{
                            last=bean.data.last;
                    if (bean.data.list!=null){
                        list = bean.data.list;
                        EvaluationListActivity.this.pageIndex = bean.data.pageIndex;
                        // On a page-1 load the old items are dropped. Otherwise they are kept; for
                        // example, two pages of 10 give 20 entries.
                        if (isone) mListbean = new ArrayList<>();
                        mListbean.addAll(bean.data.list);
                        // The adapter receives only this page plus the isone flag, so its own
                        // replace-or-append must agree with mListbean.
                        adapter.addHolders(list, isone);
                        adapter.notifyDataSetChanged();
                    }

                }
                // Set in both branches, so a count of 0 shows a total of 0.
                textTotalNumber.setText("标的物（共"+bean.data.count+"条)");
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                if (pullSurRefreshList.isRefreshing()) pullSurRefreshList.onRefreshComplete();
                emptyView.setText("暂无拍卖评估信息");
                mList.setEmptyView(emptyView);

            }
        }, GetEvaluationListBean.class);
    }

    @OnClick(R.id.btn_add_dire)
    public void onClick() {
        //登记标的物
        intent = new Intent(this, RegistrationTargetActivity.class);
        intent.putExtra("ajbs", ajbs);
        intent.putExtra("ah", ah);
        // cbrid is added to the registration Intent only when it is non-empty.
        if (!TextUtils.isEmpty(cbrid)) {
            intent.putExtra("cbrid", cbrid);
        }
        // Request code 2001 must match the check in onActivityResult.
        startActivityForResult(intent, 2001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the registration screen triggers a reload. The adapter is
        // cleared first, and page 1 then replaces mListbean.
        if (requestCode == 2001 && resultCode == RESULT_OK) {

            adapter.clear();
            adapterArrayList.clear();
            initHttpServer(ajbs, pageSize, 1, true);
        }
    }

    //删除标的物
    public void delete(HashMap<String, String> map) {
        // Posts the caller's map to the delete endpoint, and both outcomes run their UI work
        // through runOnUiThread.
        HttpWorkUtils.getInstance().post(Constants.PGPM_DELETEPGPM, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean bean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        CustomToast.showToast(bean.message);
                        // initList builds a new adapter and attaches the listeners again before
                        // page 1 is reloaded.
                        initList();
                        initHttpServer(ajbs, pageSize, 1, true);
                    }
                });

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        disDialog();
                        // The server's message is not shown on failure; a fixed network-error text
                        // is used instead.
                        CustomToast.showToast("网络或服务器异常");
                    }
                });
            }
        }, GetBaseBean.class);
    }

    /**
     * 获取区块链上传的具体情况
     */
    public void getBlockChainState(String path) {
        // Posts the file path and, on success, opens the detail popup.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("path", path);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, map,
                new BeanCallBack<BlockChainDetailBean>() {
                    @Override
                    public void onSuccess(BlockChainDetailBean bean) {
                        disDialog();
                        // A response without data closes the dialog but shows no popup.
                        if (bean.getData()!=null){
                            showChainMsg(bean);
                        }

                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        // Failures go to handleError before the dialog is dismissed.
                        handleError(error);
                        disDialog();
                    }
                }, BlockChainDetailBean.class);
    }

    /**
     * 上链信息
     */
    private void showChainMsg(BlockChainDetailBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that touches outside can dismiss the window.
        window.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChainAh = view.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = view.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContentType = view.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = view.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = view.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = view.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = view.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = view.findViewById(R.id.tv_chain_address);
        TextView tvChainHashcode = view.findViewById(R.id.tv_chain_hashcode);
        // Each optional field, here and below, is hidden when empty and filled in otherwise.
        if (TextUtils.isEmpty(bean.getData().getAnhao())) {
            tvChainAh.setVisibility(View.GONE);
        } else {
            tvChainAh.setText("案号：" + bean.getData().getAnhao());
        }

        //获取对应的图片的路径
        ArrayList<String> path = new ArrayList<>(); //网络路径
        ArrayList<String> pathLocal = new ArrayList<>(); //本地路径
        ArrayList<String> type = new ArrayList<>(); //文件类型

        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            tvCommitUser.setVisibility(View.GONE);
        } else {
            tvCommitUser.setVisibility(View.VISIBLE);
            tvCommitUser.setText("提交人：" + bean.getData().getUserName());
        }

        //文件类型
        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：语音");

        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：照片");

        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：视频");

        }
        tvChainMeasure.setText("执行措施：评估拍卖");
        //一致性校验
        tvChainCheck.setText("一致性校验：" + bean.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(bean.getData().getSbhm())) {
            tvChainDevice.setVisibility(View.GONE);
        } else {
            tvChainDevice.setVisibility(View.VISIBLE);
            tvChainDevice.setText("设备号码：" + bean.getData().getSbhm());
        }

        tvChainDate.setText("上链时间：" + bean.getData().getUploadTime());
        if (TextUtils.isEmpty(bean.getData().getLocaleName())) {
            tvChainAddress.setVisibility(View.GONE);
        } else {
            tvChainAddress.setVisibility(View.VISIBLE);
            tvChainAddress.setText("采集地点：" + bean.getData().getLocaleName());
        }

        tvChainHashcode.setText(bean.getData().getBlockchainHash());

        window.setOutsideTouchable(true);
        window.setFocusable(true);
        // Centers the popup on the decor view, then dims the activity to 0.4 alpha. The dismiss
        // listener restores full opacity.
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(EvaluationListActivity.this, 0.4f);
        window.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1.0f));
    }


}
