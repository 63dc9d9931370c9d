/*
 * Lists contact-activity notices for the signed-in user in a paged, searchable list, filtered by a
 * status chosen from a popup, and lets the user sign up for a notice. onCreate binds the views,
 * reads the user's id, wires the adapter and listeners in initData, then loads page 1. Every
 * reload goes through getNoticeCase, which builds a GET URL from pageIndex, status and keyword and
 * hands the reply to setNoticeCase. Search, filter and clearing the search box reset the shared
 * pageIndex to 1, and load-more advances it. Sign-up opens a centred popup, validates phone and
 * address, posts them, and marks the row registered on success.
 */
package com.sylavex.topline.mvp.contactdesk.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.ExecuteBaseBean;
import com.sylavex.topline.mvp.caseFragment.GetCaseNoTyleListBean;
import com.sylavex.topline.mvp.contactdesk.adapter.CaseTypeAdapter;
import com.sylavex.topline.mvp.contactdesk.adapter.ContactDeskNoticeAdapter;
import com.sylavex.topline.mvp.contactdesk.p.ContactDeskPresent;
import com.sylavex.topline.mvp.contactdesk.v.ContactDeskView;
import com.sylavex.topline.mvp.mainFragment.taskChange.view.CustomLoadMoreView2;
import com.sylavex.topline.mvp.news.bean.AttentionNoticeBean;
import com.sylavex.topline.mvp.star.LawStarBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.utils.HttpExcueWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.SearchView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own load-more listener, so reaching the end of the list calls onLoadMoreRequested.
 */
public class MyContactNoticeActivity extends MvpActivity<ContactDeskPresent> implements ContactDeskView, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.searchView)
    SearchView searchView;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.tv_case_type)
    TextView tvCaseType;
    @BindView(R.id.iv_case_type)
    ImageView ivCaseType;
    @BindView(R.id.rl_case_type)
    RelativeLayout rlCaseType;

    private Context mContext;
    private PopupWindow popupWindowCase;
    private List<LawStarBean.DataBean.ResListBean> list;
    /**
     * Rows in the same order as the adapter's items; click positions from the adapter index
     * straight into this list.
     */
    private List<AttentionNoticeBean.DataBean.RecordsBean> data;
    private CaseTypeAdapter caseTypeAdapter;
    ContactDeskNoticeAdapter adapter;
    /**
     * Current page, 1-based; replaced by the server's reported current page after each successful
     * load, and stepped back after a failed load-more.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Total pages reported by the server; onLoadMoreRequested stops asking once pageIndex reaches
     * it.
     */
    int lastPage = 1;
    private String searchText = "";
    /**
     * Labels of the status popup, rebuilt each time it opens; the popup's click handler reads them
     * by position.
     */
    private List<String> listType = new ArrayList<>();
    private String caseNoCode = "";
    private List<String> listCaseNotype = new ArrayList<>();
    /**
     * Status filter sent as flag: empty for all, "0" when 生效中 is picked, "1" for 已过期. It is set
     * only by the popup.
     */
    private String status = "";
    /**
     * Search text sent as key; updated only when the search view is clicked or emptied, not while
     * the user types.
     */
    private String keyword = "";
    /**
     * User id read once in onCreate; it goes into every list request and every sign-up.
     */
    private String npcId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_case_layout);
        // Kept so onDestroy can release the bound views.
        this.bind = ButterKnife.bind(this);
        mContext = this;
        topView.setFinishActivity(this);
        topView.setTitle("联络活动通知");
        // Must be read before the first getNoticeCase, which puts it into the request URL.
        npcId = ContextApplicationLike.getExecueUserInfo().getUser_info().getId();
        initData();
        // First load, with pageIndex 1, no status and no keyword.
        getNoticeCase();
    }

    @Override
    protected ContactDeskPresent createPresenter() {
        return new ContactDeskPresent(this);
    }

    private Unbinder bind;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    private void initData() {
        // Created before the adapter so the adapter starts out on this same list.
        data = new ArrayList<>();

        searchView.setEditHintText("请输入查询内容");
        adapter = new ContactDeskNoticeAdapter(R.layout.item_my_notice_layout, data);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setHasFixedSize(true);
        recycle.setAdapter(adapter);
        CustomLoadMoreView2 customLoadMoreView = new CustomLoadMoreView2();
        customLoadMoreView.setEndTips("我是有底线的");
        adapter.setLoadMoreView(customLoadMoreView);
        // Load-more is switched on here. setNoticeCase ends it on the last page.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, recycle);
        adapter.setNewData(data);

        // Child clicks index data by adapter position, which works because data mirrors the
        // adapter's rows.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_baoming:
                        // Opens the sign-up popup for this notice; position is passed along so a
                        // successful save can mark the same row.
                        showSign(data.get(position).getId(), npcId, position);
                        break;
                    case R.id.tv_detail:
                        Intent intent = new Intent(mContext, MyNoticeDetailActivity.class);
                        // Only the notice id is passed to the detail screen, under the key id.
                        intent.putExtra("id", data.get(position).getId());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });

        searchView.setEditHintText("请输入查询内容");
        // A click on the search view runs the search: it takes the current text and reloads from
        // page 1, so results replace the old list instead of being appended.
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyword = searchView.getEditText();
                pageIndex = 1;
                getNoticeCase();
            }
        });
        searchView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reacts only when the box becomes empty: it clears the keyword and reloads page
                // 1, so the unfiltered list comes back without a click. Typing text does not start
                // a search on its own.
                if (TextUtils.isEmpty(s.toString())) {
                    keyword = "";
                    pageIndex = 1;
                    getNoticeCase();
                }
            }
        });

    }

    /**
     * 案件选择器
     */
    private void showPopwindowCase() {
        // The label list and the popup are built anew on each open.
        listType = new ArrayList<>();
        listType.add("全部");
        listType.add("生效中");
        listType.add("已过期");
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.popwindow_years, null);
        popupWindowCase = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindowCase.setOutsideTouchable(true);
        popupWindowCase.setFocusable(true);
        popupWindowCase.setTouchable(true);
        RecyclerView rcvYears = contentView.findViewById(R.id.rcv_years);
        rcvYears.setLayoutManager(new LinearLayoutManager(mContext));
        caseTypeAdapter = new CaseTypeAdapter(R.layout.item_years, listType);
        rcvYears.setAdapter(caseTypeAdapter);

        // Below API 24 the popup drops down under the row with a 60-pixel vertical offset. From 24
        // on it is placed at the row's window position, with y at the row's bottom edge; e.g. a
        // row at x 0, y 300 that is 120 high puts the popup at (0, 420).
        if (Build.VERSION.SDK_INT < 24) {
            popupWindowCase.showAsDropDown(rlCaseType, 0, 60);
        } else {
            int[] location = new int[2];
            rlCaseType.getLocationInWindow(location);
            popupWindowCase.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, location[0] + 0, location[1] + rlCaseType.getHeight());
            popupWindowCase.update();
        }

        popupWindowCase.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });

        caseTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the picked label to the flag value; any label other than the two named
                // here, that is 全部, clears the filter.
                if ("生效中".equalsIgnoreCase(listType.get(position))) {
                    status = "0";
                    tvCaseType.setText("生效中");
                } else if ("已过期".equalsIgnoreCase(listType.get(position))) {
                    status = "1";
                    tvCaseType.setText("已过期");
                } else {
                    status = "";
                    tvCaseType.setText("全部");
                }
                popupWindowCase.dismiss();
                // Resets to page 1 so the filtered result replaces the list instead of being
                // appended to it.
                pageIndex = 1;
                getNoticeCase();


            }
        });

    }

    @Override
    public void onLoadMoreRequested() {
        // E.g. with lastPage 3: at pageIndex 3 the footer switches to the end view; at pageIndex 2
        // the counter becomes 3 and that page is fetched.
        if (pageIndex >= lastPage) {
            adapter.loadMoreEnd(false);
        } else {
            pageIndex += 1;
            getNoticeCase();
        }
    }

    /**
     * Tied to the status row by the binding class, which calls this on a debounced click.
     */
    @OnClick({
            R.id.rl_case_type,
    })
    public void onTypeSelect() {
        showPopwindowCase();
    }

    /**
     * 获取联络活动通知
     */
    public void getNoticeCase() {

        HashMap<String, String> params = new HashMap<>();
        params.put("pageIndex", pageIndex + "");
        params.put("npcId", npcId);
        params.put("pageSize", pageSize + "");
        params.put("flag", status);
        params.put("key", keyword);
        showDialog();
        // The request goes out as this URL: current carries pageIndex, pageSize is fixed at 10
        // here, and flag and key carry status and keyword.
        String url = ExecuteConstants.FIND_CAN_LISTT + "?current=" + pageIndex + "&npcId=" + npcId + "&pageSize=10&flag=" + status + "&key=" + keyword;
        HttpExcueWorkUtils.getInstance().get(url, new BeanCallBack<AttentionNoticeBean>() {
            @Override
            public void onSuccess(AttentionNoticeBean result) {
                // Closes the loading dialog opened above before the list is updated.
                disDialog();
                setNoticeCase(result);
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
                // On a failed load-more the page counter steps back, so a retry asks for the same
                // page. E.g. a failure on page 3 returns the counter to 2, and the next load-more
                // request fetches 3 again. A failed first page leaves the counter at 1.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                    adapter.loadMoreFail();
                }
            }
        }, AttentionNoticeBean.class);
    }

    /**
     * 列表数据
     *
     * @param result
     */
    public void setNoticeCase(AttentionNoticeBean result) {

        // The server's current and pages values replace the local counters, so later load-more
        // decisions follow the reply rather than what was requested.
        pageIndex = Integer.valueOf(result.getData().getCurrent());
        lastPage = Integer.valueOf(result.getData().getPages());
        try {
            if (result.getData().getRecords() != null && result.getData().getRecords().size() > 0) {
                // Page 1 replaces the rows and later pages are appended; data is extended the same
                // way below, so both stay in step.
                if (pageIndex == 1) {
                    data.clear();
                    // Lets the adapter switch off load-more when the first page does not fill the
                    // list.
                    adapter.disableLoadMoreIfNotFullPage(recycle);
                    adapter.setNewData(result.getData().getRecords());
                } else {
                    adapter.addData(result.getData().getRecords());
                }
                // Adds the same record objects the adapter shows, so a change made through data,
                // as in saveSignUp, shows up in the row.
                this.data.addAll(result.getData().getRecords());
                emptyView.setVisibility(View.GONE);
                adapter.loadMoreComplete();
                // On the last page the footer shows the end view, with the tip set in initData,
                // instead of asking for more.
                if (lastPage == pageIndex) {
                    adapter.loadMoreEnd(false);
                }
            } else {
                // An empty first page clears the rows before the empty view is shown.
                if (pageIndex == 1) {
                    this.data.clear();
                    adapter.setNewData(this.data);
                }
                emptyView.setVisibility(View.VISIBLE);
            }

        } catch (Throwable e) {
            e.printStackTrace();
            PLog.e("manny", " getCorrelative e=" + e.getMessage());
        }


    }

    @Override
    public void setCaseNoTypeList(List<GetCaseNoTyleListBean.DataBean> list) {
        listType.clear();
        listCaseNotype.clear();
    }

    /**
     * Kept in a field so saveSignUp's success callback can dismiss the popup that started the
     * request.
     */
    private PopupWindow popupWindowGestureDelet;

    private void showSign(String noticeId, String npcId, int position) {

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_baoming, null);
        popupWindowGestureDelet = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches can dismiss the popup on older
        // Android versions.
        popupWindowGestureDelet.setBackgroundDrawable(new BitmapDrawable());
        popupWindowGestureDelet.setOutsideTouchable(true);
        popupWindowGestureDelet.setFocusable(true);
        TextView tvCancle = contentView.findViewById(R.id.tv_cancle);
        TextView tvSave = contentView.findViewById(R.id.tv_save);
        TextView etTel = contentView.findViewById(R.id.et_tel);
        TextView etAddress = contentView.findViewById(R.id.et_address);

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String tel = etTel.getText().toString();
                String address = etAddress.getText().toString();
                // The phone is checked before the address, so only the first failing field is
                // reported, and nothing is sent until both pass.
                if (!Utils.isPhone(mContext, tel)) {
                    CustomToast.showToast("请填写正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    CustomToast.showToastMultipleClicks("请输入单位地址");
                    return;
                }
                saveSignUp(noticeId, npcId, tel, address, position);
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindowGestureDelet.dismiss();
            }
        });

        popupWindowGestureDelet.showAtLocation(getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
        // Dims the activity to 40% while the popup is up; the dismiss listener below restores full
        // opacity however the popup closes.
        LawUtils.backgroundAlpha(MyContactNoticeActivity.this, 0.4f);

        popupWindowGestureDelet.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(MyContactNoticeActivity.this, 1f);
            }
        });

        //弹起软键盘
        if (!SoftKeyboardUtils.isSoftShowing(MyContactNoticeActivity.this)) {
            SoftKeyboardUtils.showSoftKeyboard(MyContactNoticeActivity.this);
        }

    }

    public void saveSignUp(String noticeId, String npcId,
                           String mobile, String workUnit, int position) {
        // The posted body carries the notice id, the user's id and name from the stored user info,
        // and the entered phone and work unit.
        HashMap<String, String> params = new HashMap<>();
        params.put("noticeId", noticeId);
        params.put("npcId", npcId);
        params.put("name", ContextApplicationLike.getExecueUserInfo().getUser_info().getMingcheng());
        params.put("mobile", mobile);
        params.put("workUnit", workUnit);

        showDialog();
        HttpExcueWorkUtils.getInstance().post(ExecuteConstants.DO_SAVE_CAN_SIGN_INFOFORAPP, params, new BeanCallBack<ExecuteBaseBean>() {
            @Override
            public void onSuccess(ExecuteBaseBean result) {
                disDialog();
                disDialog();
                // Marks the row as registered locally instead of reloading. The bean is the one
                // the adapter shows, so the refresh below redraws it.
                data.get(position).setRegistered("1");
                adapter.notifyDataSetChanged();
                if (popupWindowGestureDelet != null) {
                    popupWindowGestureDelet.dismiss();
                }
            }

            @Override
            public void onFail(Error error) {
                disDialog();
                // On failure the server's message is shown and the popup stays open, so the user
                // can correct the input and save again.
                CustomToast.showToastMultipleClicks(error.errorMessage);
                disDialog();
            }
        }, ExecuteBaseBean.class);
    }
}
