/*
 * Shows a contact-desk dashboard with counts of the user's cases and proposals, split into
 * in-progress and closed, a short list of notices, and shortcut tiles that open other screens.
 * lazyLoad binds the views, builds the notice list and, for a logged-in user whose dlType is "2",
 * starts three requests. onHiddenChanged repeats those requests each time the fragment is shown
 * again, with isShow cleared so no loading dialog appears. Count responses fill the text views
 * directly, while notice responses go through setNoticeCase, which keeps the data list and the
 * adapter in step. Click handlers only launch activities, passing status or title extras.
 */
package com.sylavex.topline.mvp.contactdesk.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ExecutiveSpecificationActivity;
import com.sylavex.topline.activitys.WebViewActivity;
import com.sylavex.topline.fragments.main.viewInter.AccountUtilActivity;
import com.sylavex.topline.mvp.contactdesk.activity.MyCaseActivity;
import com.sylavex.topline.mvp.contactdesk.activity.MyContactNoticeActivity;
import com.sylavex.topline.mvp.contactdesk.activity.MyNoticeDetailActivity;
import com.sylavex.topline.mvp.contactdesk.activity.MyProposalActivity;
import com.sylavex.topline.mvp.contactdesk.adapter.ContactDeskNoticeAdapter;
import com.sylavex.topline.mvp.contactdesk.adapter.ContactDestNoticeListAdapter;
import com.sylavex.topline.mvp.contactdesk.bean.AttentionCaseNumBean;
import com.sylavex.topline.mvp.contactdesk.bean.TiAnCaseNumBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.fragment.LazyLoadFragment;
import com.sylavex.topline.mvp.mainFragment.thinkTank.expertask.ExpertAskChapterActivity;
import com.sylavex.topline.mvp.news.bean.AttentionNoticeBean;
import com.sylavex.topline.mvp.reception.DoucmentStylesActivity;
import com.sylavex.topline.mvp.star.LawStarNewActivity;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能模块：联系台主题
 */
public class ContactDeskFragment extends LazyLoadFragment {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_title_case)
    TextView tvTitleCase;
    @BindView(R.id.tv_blz)
    TextView tvBlz;
    @BindView(R.id.iv_blz)
    ImageView ivBlz;
    @BindView(R.id.ll_blz)
    LinearLayout llBlz;
    @BindView(R.id.tv_ybj)
    TextView tvYbj;
    @BindView(R.id.iv_ybj)
    ImageView ivYbj;
    @BindView(R.id.ll_ybj)
    LinearLayout llYbj;
    @BindView(R.id.tv_title_ti_an)
    TextView tvTitleTiAn;
    @BindView(R.id.tv_ti_an_blz)
    TextView tvTiAnBlz;
    @BindView(R.id.iv_ti_an_blz)
    ImageView ivTiAnBlz;
    @BindView(R.id.ll_ti_an_blz)
    LinearLayout llTiAnBlz;
    @BindView(R.id.tv_ti_an_ybj)
    TextView tvTiAnYbj;
    @BindView(R.id.iv_ybj_right)
    ImageView ivYbjRight;
    @BindView(R.id.ll_ti_an_ybl)
    LinearLayout llTiAnYbl;
    @BindView(R.id.ll_zxwd)
    LinearLayout llZxwd;
    @BindView(R.id.ll_zxgf)
    LinearLayout llZxgf;
    @BindView(R.id.ll_sxcx)
    LinearLayout llSxcx;
    @BindView(R.id.ll_flfg)
    LinearLayout llFlfg;
    @BindView(R.id.ll_wsys)
    LinearLayout llWsys;
    @BindView(R.id.ll_jsq)
    LinearLayout llJsq;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.rl_table_notify)
    RelativeLayout rlTableNotify;
    @BindView(R.id.rc_notice)
    RecyclerView recycle;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    /**
     * Host activity, captured in lazyLoad; every Intent built here uses it, so clicks before
     * lazyLoad has run would have no context.
     */
    private Context mContent;
    ContactDeskNoticeAdapter contactDeskNoticeAdapter;
    List<String> mList = new ArrayList<>();
    /**
     * Sent unchanged as the type parameter of both count requests.
     */
    String type = "0";
    ContactDestNoticeListAdapter adapter;
    /**
     * Holds the same notice records the adapter shows, so the item click handler can resolve a
     * position to a record id.
     */
    private List<AttentionNoticeBean.DataBean.RecordsBean> data;
    /**
     * Login type read from SpUtils; only the value "2" lets the requests run.
     */
    private String dlType;
    /**
     * Read once in lazyLoad and reused by getTiAnNum and getNoticeCase, whereas
     * getAttentionCaseNum reads the id again on each call.
     */
    private String userId;
    /**
     * Shared by every branch of onIntent, which overwrites it before each launch.
     */
    private Intent intent;
    /**
     * True only until the first onHiddenChanged to visible, so only the first load shows a loading
     * dialog.
     */
    boolean isShow = true;
    /**
     * Sent as the flag parameter of the notice request.
     */
    private String flag = "0";

    @Override
    public void onResume() {
        super.onResume();
    }
    public static ContactDeskFragment newInstance() {
        return new ContactDeskFragment();
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_contact_desk;
    }
    @Override
    public void lazyLoad() {
        // Binding must come first, because init and the setters below touch the bound views.
        ButterKnife.bind(this, getContentView());
        mContent = getActivity();
        data = new ArrayList<>();
        // The top bar hides its back text, since this fragment is a top-level page.
        topview.setSetBackTextGONE(View.GONE);
        dlType = SpUtils.getString("dlType", "");
        //获取登录id
        userId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        //初始化控件
        init();
        //登录成功
        if(Constants.loginSucess && "2".equals(dlType)){
            //获取关注案件的个数
            getAttentionCaseNum(type);
            getTiAnNum();
            getNoticeCase();
        }



    }

    private void init() {
        data = new ArrayList<>();
        // The list is built before any request, so a notice response always finds an adapter to
        // fill.
        recycle.setLayoutManager(new LinearLayoutManager(getContext()));//这里用线性显示 类似于listview
        // The adapter starts on the data list just created in init, so both begin empty and in
        // step.
        adapter = new ContactDestNoticeListAdapter(R.layout.item_contact_desk_notice_layout, data);
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContent, MyNoticeDetailActivity.class);
                // Indexes data rather than the adapter, which works because setNoticeCase refills
                // data with the same records it hands to the adapter.
                intent.putExtra("id", data.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * Each id without a matching case below does nothing when clicked.
     */
    @OnClick({R.id.ll_jsq, R.id.ll_sxcx, R.id.ll_zxwd, R.id.ll_zxgf, R.id.ll_wsys, R.id.ll_flfg, R.id.tv_more, 2131298534})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                startActivity(new Intent(mContent, MyContactNoticeActivity.class));
                break;
            case R.id.ll_jsq:
                startActivity(new Intent(mContent, AccountUtilActivity.class));
                break;
            case R.id.ll_sxcx://失信查询
                // Opens a generic web view with a fixed title and page address.
                Intent intent = new Intent(mContent, WebViewActivity.class);
                intent.putExtra("title", "失信被执行人查询");
                intent.putExtra("url", "http://zxgk.court.gov.cn/shixin/");
                startActivity(intent);
                break;
            case R.id.ll_zxwd://执行问答
                startActivity(new Intent(mContent, ExpertAskChapterActivity.class));
                break;
            case R.id.ll_zxgf://执行规范
                Intent intent1 = new Intent(mContent, ExecutiveSpecificationActivity.class);
                // The extras tell the specification screen to start at its root level, show its
                // search box and use this title.
                intent1.putExtra("isRoot", true);
                intent1.putExtra("isShowSeach", true);
                intent1.putExtra("name", "执行规范");
                startActivity(intent1);
                break;
            case R.id.ll_wsys: //文书
                startActivity(new Intent(mContent, DoucmentStylesActivity.class));
                break;
            case R.id.ll_flfg: //法律法规
                startActivity(new Intent(mContent, LawStarNewActivity.class));
                break;
        }

    }

    /**
     * 我的执行案件
     *
     * @param type
     */
    public void getAttentionCaseNum(final String type) {
        // The dialog is shown only while isShow is still true, that is, on the first load.
        if (isShow) {
            showDialog();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userId", ContextApplicationLike.getExecueUserInfo().getUser_info().getId());
        hashMap.put("type", type);
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.GET_FOUCS_CASENUM, hashMap, new BeanCallBack<AttentionCaseNumBean>() {
            @Override
            public void onSuccess(AttentionCaseNumBean bean) {
                disDialog();
                try {
                    String yibanjie = "";
                    String banlizhong = "";
                    // Each count is turned into a string; an empty one becomes "0", and any value
                    // that does not parse as an integer throws inside the try, leaving both labels
                    // with their previous text.
                    if (TextUtils.isEmpty(bean.getData().getYibanjie() + "")) {
                        yibanjie = "0";
                    } else {
                        yibanjie = bean.getData().getYibanjie() + "";
                    }
                    if (TextUtils.isEmpty(bean.getData().getBanlizhong() + "")) {
                        banlizhong = "0";
                    } else {
                        banlizhong = bean.getData().getBanlizhong() + "";
                    }
                    //超过999显示999+
                    if (Integer.valueOf(yibanjie) > 999) {
                        yibanjie = "999+";
                    }
                    if (Integer.valueOf(banlizhong) > 999) {
                        banlizhong = "999+";
                    }
                    // Labels are set only after both counts are parsed, so a failure on either
                    // leaves both labels untouched.
                    tvBlz.setText(banlizhong + "件");
                    tvYbj.setText(yibanjie + "件");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error e) {
                disDialog();
                handleError(e);
            }
        }, AttentionCaseNumBean.class);
    }
    /**
     * 我的提案的个数
     */
    private void getTiAnNum() {
        if (isShow) {
            showDialog();
        }
        // Same count logic as getAttentionCaseNum, but the parameters go in the query string of a
        // GET instead of a POST body.
        String url = ExecuteConstants.GET_NUM_FORAPP + "?type=" + type + "&userId=" + userId;
        PLog.d(url);
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<TiAnCaseNumBean>() {
            @Override
            public void onSuccess(TiAnCaseNumBean bean) {
                disDialog();
                try {
                    String yibanjie = "";
                    String banlizhong = "";
                    if (TextUtils.isEmpty(bean.getData().getYibanjie() + "")) {
                        yibanjie = "0";
                    } else {
                        yibanjie = bean.getData().getYibanjie() + "";
                    }
                    if (TextUtils.isEmpty(bean.getData().getBanlizhong() + "")) {
                        banlizhong = "0";
                    } else {
                        banlizhong = bean.getData().getBanlizhong() + "";
                    }
                    //超过999显示999+
                    if (Integer.valueOf(yibanjie) > 999) {
                        yibanjie = "999+";
                    }
                    if (Integer.valueOf(banlizhong) > 999) {
                        banlizhong = "999+";
                    }
                    // Fills the proposal labels with the same 999+ cap traced above.
                    tvTiAnBlz.setText(banlizhong + "件");
                    tvTiAnYbj.setText(yibanjie + "件");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Error e) {
                disDialog();
            }
        }, TiAnCaseNumBean.class);

    }

    /**
     * 获取重要通知
     */
    public void getNoticeCase() {
        // This map is filled but never sent; the request below carries the same values in its URL.
        HashMap hashMap = new HashMap();
        hashMap.put("pageIndex", "1");
        hashMap.put("npcId", userId);
        hashMap.put("pageSize", "10");
        hashMap.put("flag", flag);
        hashMap.put("key", "");
        if (isShow) {
            showDialog();
        }
        // Always asks for page 1 with 10 records per page, so setNoticeCase sees current equal to
        // 1 and takes its replace path.
        String url = ExecuteConstants.FIND_CAN_LISTT + "?current=1&npcId=" + userId + "&pageSize=10&flag=" + flag + "&key=" + "";
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<AttentionNoticeBean>() {
            @Override
            public void onSuccess(AttentionNoticeBean bean) {
                disDialog();
                setNoticeCase(bean);
            }

            @Override
            public void onFail(Error e) {
                handleError(e);
            }
        }, AttentionNoticeBean.class);
    }
    /**
     * Fills the notice list from one response page. Page 1 replaces the content, while later pages
     * append to it. The empty view is shown only when a page has no records.
     */
    public void setNoticeCase(AttentionNoticeBean bean) {
        // Page numbers are parsed before the try, so a missing or non-numeric value here is not
        // caught by it.
        int current = Integer.valueOf(bean.getData().getCurrent());//当前页码
        int pages = Integer.valueOf(bean.getData().getPages());//总页数
        try {
            if (bean.getData().getRecords() != null && bean.getData().getRecords().size() > 0) {
                if (current == 1) {
                    // On page 1, data is cleared and then refilled below from the same records
                    // given to setNewData, keeping click positions aligned with the rows shown.
                    data.clear();
                    adapter.disableLoadMoreIfNotFullPage(recycle);
                    adapter.setNewData(bean.getData().getRecords());
                } else {
                    adapter.addData(bean.getData().getRecords());
                }
                data.addAll(bean.getData().getRecords());
                llEmpty.setVisibility(View.GONE);
                adapter.loadMoreComplete();
                // When the last page has arrived, loading more ends; the false argument keeps the
                // end view visible.
                if (pages == current) {
                    adapter.loadMoreEnd(false);
                }
            } else {
                // An empty first page clears the list and shows the empty view; an empty later
                // page keeps the earlier rows but still shows the empty view.
                if (current == 1) {
                    data.clear();
                    adapter.setNewData(data);
                }
                llEmpty.setVisibility(View.VISIBLE);
            }
            // The visible row count is capped at three; for example 5 records give 3 rows and 2
            // records give 2.
            if (data.size() > 3) {
                adapter.setIsShowNum(3);
            } else {
                adapter.setIsShowNum(data.size());
            }
        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
        }
    }
    /**
     * Writes the given text to the view, or "0" when that text is null or empty.
     */
    private void setTest(String intent, TextView textView) {
        if (TextUtils.isEmpty(intent)) {
            textView.setText("0");
        } else {
            textView.setText(intent + "");
        }
    }

    @OnClick({R.id.tv_title_case, R.id.ll_blz, R.id.ll_ybj, R.id.tv_title_ti_an, R.id.ll_ti_an_blz, R.id.ll_ti_an_ybl})
    public void onIntent(View view) {
        switch (view.getId()) {
            // The status extra selects the list filter: "0" for in-progress items, "1" for closed
            // ones, and "" when a title is tapped, which passes no filter value.
            case R.id.ll_blz://我的案件==办理中
                intent = new Intent(mContent, MyCaseActivity.class);
                intent.putExtra("status", "0");
                startActivity(intent);
                break;
            case R.id.ll_ybj://我的案件==已办结
                intent = new Intent(mContent, MyCaseActivity.class);
                intent.putExtra("status", "1");
                startActivity(intent);
                break;
            case R.id.tv_title_case:
                intent = new Intent(mContent, MyCaseActivity.class);
                intent.putExtra("status", "");
                startActivity(intent);
                break;
            // Proposal clicks mirror the case clicks above, with the same status values but
            // opening the proposal screen.
            case R.id.tv_title_ti_an:
                intent = new Intent(mContent, MyProposalActivity.class); //我的提案
                intent.putExtra("status", "");
                startActivity(intent);
                break;
            case R.id.ll_ti_an_blz://我的提案==办理中
                intent = new Intent(mContent, MyProposalActivity.class);
                intent.putExtra("status", "0");
                startActivity(intent);
                break;
            case R.id.ll_ti_an_ybl://我的提案==已办结
                intent = new Intent(mContent, MyProposalActivity.class);
                intent.putExtra("status", "1");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the hidden-to-visible transition reloads; clearing isShow first stops the three
        // requests from each opening a dialog again.
        if (!hidden) {
            isShow = false;
            // Uses the dlType saved in lazyLoad, so a login type changed since then is not picked
            // up here.
            if(Constants.loginSucess && "2".equals(dlType)){
                getAttentionCaseNum(type);
                getTiAnNum();
                getNoticeCase();
            }
        }
    }
}
