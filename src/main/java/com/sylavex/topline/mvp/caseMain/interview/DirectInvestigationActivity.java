/*
 * Shows the interview records of one case, identified by the ajbs extra, as a paged list that
 * reloads on pull-down and loads more on pull-up. Every page comes from httpServer, which posts
 * ajbs, the page size and the page index, then either replaces or extends both loadedBeans and the
 * adapter. The server's last and pageIndex values decide whether pull-up stays allowed. Tapping an
 * attachment looks up its chain details and shows them in a centered popup. The add button opens
 * AddInterviewActivity, and its return always reloads the list from page one.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 亲自约谈列表界面
 */

public class DirectInvestigationActivity extends BaseActivity{

    @BindView(R.id.pull_refresh_list)
    PullToRefreshListView mPullRefreshList;
    @BindView(R.id.empty_view)
    TextView emptyView;
    BaseActivity mActivity;

    /**
     * Page size sent with every request. pageIndex counts from 1, and last holds the final page
     * number the server reported, 0 until the first successful response.
     */
    int pageSize=10;
    int pageIndex=1;
    int last;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.btn_add_dire)
    Button btnAddDire;
    DirectinverstigationAdapter mAdapter;
    @BindView(R.id.text_total_number)
    TextView textTotalNumber;
    private ListView mList;
    /**
     * Holds only the most recent page as returned. loadedBeans collects every page since the last
     * reload, and chain taps index into it.
     */
    private List<DirectinverBean.DataBean.ListBean> bean;
    private List<DirectinverBean.DataBean.ListBean> loadedBeans = new ArrayList<>();
    Intent intent;
    String ajbs = "";
    /**
     * Case number shown as the title and passed to each adapter and to AddInterviewActivity. It
     * stays null when the caller leaves it out.
     */
    private String ah;
    /**
     * Request code for AddInterviewActivity, checked in onActivityResult.
     */
    public static final int REQUEST_DATA = 1008;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directinverstigation);
        ButterKnife.bind(this);
        // initView already starts the first request. onSuccess builds an adapter of its own if
        // mAdapter is still null when the response arrives.
        initView();
        mActivity = this;
        initListview();
        initRefreshLayout();
    }

    private void initView() {
        topview.setFinishActivity(this);
        topview.setTitle("终本约谈");
        intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        if(intent.hasExtra("ah")){
            ah = intent.getStringExtra("ah");
        }
        textTitle.setText(ah);
        httpServer(ajbs, true);
    }

    void initListview() {
        mList = mPullRefreshList.getRefreshableView();
       mAdapter = new DirectinverstigationAdapter(this, 0,ah,ajbs);
        mList.setDividerHeight(5);
        mList.setDivider(getResources().getDrawable(R.color.gray_color));
        mAdapter.initializedSetters(mList);

        mAdapter.setOnClickChain(new DirectinverstigationAdapter.OnClickChain() {
            @Override
            public void click(int group, int child) {
                // Takes the attachment path at the tapped group and child from loadedBeans, which
                // holds every loaded page, and requests its chain details.
                getBlockChainState( loadedBeans.get(group).getFjList().get(child).getPath());
            }
        });

    }


    private void initRefreshLayout() {
        mPullRefreshList = (PullToRefreshListView)findViewById(R.id.pull_refresh_list);

        // BOTH allows pull-down to reload and pull-up to fetch the next page. httpServer narrows
        // this to pull-down only once the last page is loaded.
        mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshList.setPullToRefreshOverScrollEnabled(false);
        mPullRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down always restarts at page one and replaces the loaded data.
                pageIndex = 1;
                httpServer(ajbs, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with last 3 and pageIndex 2, the index becomes 3 and that page is
                // appended. At pageIndex 3 nothing is fetched and pull-up is switched off.
                if (last > pageIndex) {
                    pageIndex++;
                    mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                    httpServer(ajbs, false);
                } else {
                    mPullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        // No request runs to end the pull-up spinner, so completion is posted to
                        // the handler 200 ms later.
                        AppUtils.getHandler().postDelayed(()->{
                            if (mPullRefreshList.isRefreshing()){
                                mPullRefreshList.onRefreshComplete();
                            }
                        },200);
                }
            }
        });
    }

    /**
     * add true means a fresh load: loadedBeans is cleared first and the adapter gets the flag to
     * replace instead of append. A null response or null data counts as an empty page, so the list
     * and the count label still update.
     */
    void httpServer(String ajbs, final boolean add) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("pageSize", pageSize + "");
        map.put("pageIndex", pageIndex + "");
        HttpWorkUtils.getInstance().post(Constants.INTERVIEW_GETINTERVIEW, map, new BeanCallBack<DirectinverBean>(){
            @Override
            public void onSuccess(DirectinverBean data) {
                bean = data != null && data.getData() != null ? data.getData().getList() : new ArrayList<>();
                if (add) loadedBeans.clear();
                if (bean != null) loadedBeans.addAll(bean);
                LogUtils.i("data", data + "");
                disDialog();
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }
                // A zero count shows the empty text, and last and pageIndex keep their previous
                // values.
                if (data == null || data.getData() == null || data.getData().getCount() == 0) {
                    emptyView.setText("暂无约谈记录");
                    mList.setEmptyView(emptyView);
                } else {
                    last = data.getData().getLast();
                    // pageIndex is overwritten with the server's value, so the next pull-up
                    // continues from the page the server actually returned.
                    pageIndex = data.getData().getPageIndex();
                    // On the final page pull-up is disabled; on any other page both directions
                    // stay enabled.
                    if (last == pageIndex) {
                        mPullRefreshList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    } else {
                        mPullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
                    }
                }
                if (mAdapter == null) {
                    mAdapter = new DirectinverstigationAdapter(mActivity, 0,ah,ajbs);
                }
                mAdapter.addHolders(bean, add);
                mAdapter.notifyDataSetChanged();
                // The label shows the server's full count, not just the loaded rows, and reads 0
                // when the response has no data.
                textTotalNumber.setText("约谈记录（共"+(data != null && data.getData() != null ? data.getData().getCount() : 0)+"条)");
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error msg) {
                disDialog();
                // A failed append undoes the increment made before the request. For example, a
                // failed load of page 3 puts pageIndex back to 2 so the next pull-up retries that
                // page; a failed reload leaves it at 1.
                if (!add) pageIndex--;
                if (mPullRefreshList.isRefreshing()) {
                    mPullRefreshList.onRefreshComplete();
                }
                emptyView.setText("暂无调查结果");
                mList.setEmptyView(emptyView);
            }
        },DirectinverBean.class);
    }


    @OnClick(R.id.btn_add_dire)
    public void onViewClicked() {
        Intent intent = new Intent(this, AddInterviewActivity.class);
        intent.putExtra("ajbs",ajbs);
        intent.putExtra("ah",ah);
        // The result comes back to onActivityResult under REQUEST_DATA.
        startActivityForResult(intent, REQUEST_DATA);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page one whatever the result code, so the list also refreshes after a
        // cancelled add.
        if(requestCode==REQUEST_DATA){
            pageIndex = 1;
            mAdapter.clear();
            httpServer(ajbs, true);
        }
    }




    /**
     * Posts the attachment path and shows the popup only when the response carries data. Failures
     * are passed to handleError.
     */
    public void getBlockChainState(String path) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("path", path);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, map,new BeanCallBack<BlockChainDetailBean>(){
            @Override
            public void onSuccess(BlockChainDetailBean beans) {
                disDialog();
                if (beans.getData() != null) {
                    showChainMsg(beans);
                }
            }
            @Override
            public void onFail(com.sylavex.topline.Base.Error msg) {
                handleError(msg);
                disDialog();
            }
        },BlockChainDetailBean.class);
    }

    /**
     * 上链信息展示
     */
    private void showChainMsg(BlockChainDetailBean beans) {
        View pop = LayoutInflater.from(DirectInvestigationActivity.this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable, together with outside-touchable and focusable, lets a tap
        // outside the popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvAh = (TextView) pop.findViewById(R.id.tv_chain_ah);
        TextView tvName = (TextView) pop.findViewById(R.id.tv_commit_uesr);
        TextView tvFileType = (TextView) pop.findViewById(R.id.tv_chain_content_type);
        TextView tvType = (TextView) pop.findViewById(R.id.tv_chain_measure);
        TextView tvCheck = (TextView) pop.findViewById(R.id.tv_chain_check);
        TextView tvDevice = (TextView) pop.findViewById(R.id.tv_chain_device);
        TextView tvDate = (TextView) pop.findViewById(R.id.tv_chain_date);
        TextView tvAddress = (TextView) pop.findViewById(R.id.tv_chain_address);
        TextView tvHash = (TextView) pop.findViewById(R.id.tv_chain_hashcode);

        // Each optional row is hidden when its value is empty, so the popup shows no blank labels.
        if(TextUtils.isEmpty(beans.getData().getAnhao())){
            tvAh.setVisibility(View.GONE);
        } else {
            tvAh.setText("案号："+beans.getData().getAnhao());
        }
        List<String> fileType=new ArrayList<>();
        List<String> file=new ArrayList<>();
        List<String> fileAttribute=new ArrayList<>();
        if(TextUtils.isEmpty( beans.getData().getUserName())){
            tvName.setVisibility(View.GONE);
        }else{
            tvName.setVisibility(View.VISIBLE);
            tvName.setText("提交人："+ beans.getData().getUserName());
        }

        // The file kind is judged from the chain URL. If it is not audio, picture or video, the
        // row keeps whatever text the layout gives it.
        if(FTPUtils.isAudio(beans.getData().getBlockchainUrl())) tvFileType.setText("文件内容：语音" );
        else if(FTPUtils.isPicture(beans.getData().getBlockchainUrl())) tvFileType.setText("文件内容：照片");
        else if( FTPUtils.isVideo(beans.getData().getBlockchainUrl())) tvFileType.setText("文件内容：视频");
        tvType.setText("执行措施：终本约谈");

        tvCheck.setText("一致性校验："+ beans.getData().getBlockchainUniformity());

        if(TextUtils.isEmpty(beans.getData().getSbhm())) tvDevice.setVisibility(View.GONE);
        else {
            tvDevice.setVisibility(View.VISIBLE);
            tvDevice.setText("设备号码："+beans.getData().getSbhm());
        }
        tvDate.setText("上链时间："+ beans.getData().getUploadTime());

        if(TextUtils.isEmpty(beans.getData().getLocaleName())) tvAddress.setVisibility(View.GONE);
        else {
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText("采集地点："+ beans.getData().getLocaleName());
        }
        tvHash.setText(beans.getData().getBlockchainHash());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity to 40% opacity while the popup is open, and the dismiss listener
        // restores full opacity.
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(DirectInvestigationActivity.this, 1f));
    }
}
