/*
 * Shows one entrust record's details, looked up by the "id" intent extra. onCreate binds the views
 * and wires each RecyclerView to a field list, then calls getEntrustDetailsForId. That method
 * posts to FIND_ENTRUST_BY_ID and, on success, fills the text views, feeds the adapters and hides
 * any section the response leaves empty. The underlined labels scroll the page to their sections.
 * Reply taps in the remind list come back through replyRemind, which posts the reply and updates
 * remindList, so it depends on the details response having filled that list first.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.adapter.CommisonDetailsRemindAdapter;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EntrustDetailsBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.ExrwlzCbListBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.TaskBackAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.TaskImageAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.TaskProcessAdapter;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 委托详情
 * */
public class EntrustDetailsActivity extends BaseActivity implements CommisonDetailsRemindAdapter.OnClickListener {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_wait_overdue_text1)
    TextView tvWaitOverdueText1;
    @BindView(R.id.tv_wait_overdue_text2)
    TextView tvWaitOverdueText2;
    @BindView(R.id.tv_wait_overdue)
    TextView tvWaitOverdue;
    @BindView(R.id.tv_wait_task_dec_text)
    TextView tvWaitTaskDecText;
    @BindView(R.id.tv_wait_task_dec)
    TextView tvWaitTaskDec;
    @BindView(R.id.tv_wait_task_handler_text)
    TextView tvWaitTaskHandlerText;
    @BindView(R.id.tv_wait_task_handler_assist_text)
    TextView tvWaitTaskHandlerAssistText;
    @BindView(R.id.tv_wait_handle_text)
    TextView tvWaitHandleText;
    @BindView(R.id.tv_wait_handle)
    TextView tvWaitHandle;
    @BindView(R.id.rcv_task_remind)
    RecyclerView rcvTaskRemind;
    @BindView(R.id.rcv_task_process)
    RecyclerView rcvTaskProcess;
    @BindView(R.id.rcv_task_back)
    RecyclerView rcvTaskBack;
    @BindView(R.id.tv_wait_measure)
    TextView tvWaitMeasure;
    @BindView(R.id.tv_wait_end_term)
    TextView tvWaitEndTerm;
    @BindView(R.id.tv_handle_time)
    TextView tvHandleTime;
    @BindView(R.id.tv_handle_dec)
    TextView tvHandleDec;
    @BindView(R.id.tv_anhao)
    TextView tvAnhao;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    @BindView(R.id.tv_wait_measure_text)
    TextView tvWaitMeasureText;
    @BindView(R.id.tv_wait_end_term_text)
    TextView tvWaitEndTermText;
    @BindView(R.id.tv_handle_time_text)
    TextView tvHandleTimeText;
    @BindView(R.id.tv_handle_dec_text)
    TextView tvHandleDecText;
    @BindView(R.id.tv_case_anhao_text)
    TextView tvCaseAnhaoText;
    @BindView(R.id.tv_task_info_img_rec)
    TextView tvTaskInfoImgRec;
    @BindView(R.id.tv_task_back_info)
    TextView tvTaskBackInfo;
    @BindView(R.id.tv_task_result_img)
    TextView tvTaskResultImg;
    @BindView(R.id.tv_task_result_rec)
    TextView tvTaskResultRec;
    @BindView(R.id.tv_task_process)
    TextView tvTaskProcess;
    @BindView(R.id.tv_task_info)
    TextView tvTaskInfo;
    @BindView(R.id.tv_task_result)
    TextView tvTaskResult;
    @BindView(R.id.tv_task_result_info_img)
    TextView tvTaskResultInfoImg;
    @BindView(R.id.rcv_case_result_img)
    RecyclerView rcvCaseResultImg;
    @BindView(R.id.tv_task_remind_scroll)
    TextView tvTaskRemindScroll;
    @BindView(R.id.ll_task_remind_scroll)
    LinearLayout llTaskRemindScroll;
    @BindView(R.id.ll_task_process_scroll)
    LinearLayout llTaskProcessScroll;
    @BindView(R.id.tv_task_process_scroll)
    TextView tvTaskProcessScroll;
    @BindView(R.id.scv_task)
    ScrollView scvTask;
    @BindView(R.id.tv_task_id)
    TextView tvTaskId;
    @BindView(R.id.rcv_case_info_img)
    RecyclerView rcvCaseInfoImg;
    @BindView(R.id.rl_task_info)
    RelativeLayout rlTaskInfo;
    @BindView(R.id.rl_task_result)
    RelativeLayout rlTaskResult;
    @BindView(R.id.ll_task_result_rec)
    LinearLayout llTaskResultRec;
    @BindView(R.id.ll_task_info_img_rec)
    LinearLayout llTaskInfoImgRec;
    @BindView(R.id.text_3)
    TextView text3;
    @BindView(R.id.text_4)
    TextView text4;
    @BindView(R.id.text_5)
    TextView text5;
    @BindView(R.id.text_6)
    TextView text6;
    @BindView(R.id.text_7)
    TextView text7;
    @BindView(R.id.text_8)
    TextView text8;
    @BindView(R.id.text_9)
    TextView text9;
    @BindView(R.id.text_10)
    TextView text10;
    @BindView(R.id.textview_wtbs)
    TextView textviewWtbs;
    @BindView(R.id.rel_two)
    RelativeLayout relTwo;
    @BindView(R.id.lin_two)
    LinearLayout linTwo;
    /**
     * Taken from the "id" intent extra and sent as the only request parameter; it is null if the
     * caller did not put that extra.
     */
    private String entrustId;

    /**
     * Adapters built in onCreate and refilled by the details callback, so they must exist before
     * getEntrustDetailsForId is called.
     */
    private CommisonDetailsRemindAdapter remindTaskAdapter;
    private TaskProcessAdapter taskProcessAdapter;
    private TaskBackAdapter taskBackAdapter;
    private TaskImageAdapter taskImageAdapter1, taskImageAdapter2;
    /**
     * Each list below is handed to an adapter at construction and then filled from the response;
     * the two image lists are appended to with addAll and never cleared here.
     */
    List<EntrustDetailsBean.EntrustDetails.HistoryListBean> historyListBeanList = new ArrayList<>();
    List<String> listTaskResult = new ArrayList<>();
    List<String> listTaskInfo = new ArrayList<>();
    /**
     * Indexed by position in replyRemind, so its order must match the rows the remind adapter
     * shows; it is filled only by the details callback.
     */
    private List<ExrwlzCbListBean> remindList = new ArrayList<>();
    private List<EntrustDetailsBean.EntrustDetails.EntrustBackBean> BackList = new ArrayList<>();

    /**
     * Holds this activity under its BaseActivity type for the adapter constructors that take one.
     */
    private BaseActivity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not exist yet.
        setContentView(R.layout.activity_commisson_details);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        activity = this;

        entrustId = getIntent().getStringExtra("id");

        // setFlags replaces the whole paint flag set with the underline flag, so these four labels
        // draw underlined; they are the jump links handled in onViewClicked.
        tvTaskProcess.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTaskInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTaskResult.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRemind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        // Vertical scrolling is turned off in each manager, so the lists lay out at full height
        // and the outer ScrollView scvTask scrolls the whole page as one.
        LinearLayoutManager remindManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager processManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager backManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvTaskRemind.setLayoutManager(remindManager);
        rcvTaskProcess.setLayoutManager(processManager);
        rcvTaskBack.setLayoutManager(backManager);
        // Each adapter keeps a reference to its field list, which is why later edits to those
        // lists can be pushed back with setNewData.
        remindTaskAdapter = new CommisonDetailsRemindAdapter(R.layout.item_remind_info_commisson_details, remindList);
        rcvTaskRemind.setAdapter(remindTaskAdapter);
        taskProcessAdapter = new TaskProcessAdapter(R.layout.item_task_process, historyListBeanList);
        rcvTaskProcess.setAdapter(taskProcessAdapter);
        taskBackAdapter = new TaskBackAdapter(activity, R.layout.item_task_back, BackList);
        rcvTaskBack.setAdapter(taskBackAdapter);

        // Both image grids use five staggered columns; this one shows the handling result files
        // (blFile), the next the entrust files (stFile).
        StaggeredGridLayoutManager tempMgr = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rcvCaseResultImg.setLayoutManager(tempMgr);
        taskImageAdapter1 = new TaskImageAdapter(activity, R.layout.item_task_medias, listTaskResult);
        rcvCaseResultImg.setAdapter(taskImageAdapter1);

        StaggeredGridLayoutManager tempManager2 = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rcvCaseInfoImg.setLayoutManager(tempManager2);
        taskImageAdapter2 = new TaskImageAdapter(activity, R.layout.item_task_medias, listTaskInfo);
        rcvCaseInfoImg.setAdapter(taskImageAdapter2);

        // Registers this activity so reply actions inside remind rows arrive at replyRemind.
        remindTaskAdapter.setOnClickListener(this);

        // Started last because its success callback calls setNewData on adapters created above.
        getEntrustDetailsForId();
    }

    /**
     * Each label scrolls scvTask so its section's top edge reaches the top of the view; getTop is
     * in the parent's coordinates, so a section at 800 px gives scrollTo(0, 800).
     */
    @OnClick({R.id.tv_remind, R.id.tv_task_info, R.id.tv_task_result, R.id.tv_task_process})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remind:
                scvTask.scrollTo(0, llTaskRemindScroll.getTop());
                break;
            case R.id.tv_task_info:
                scvTask.scrollTo(0, rlTaskInfo.getTop());
                break;
            case R.id.tv_task_result:
                scvTask.scrollTo(0, rlTaskResult.getTop());
                break;
            case R.id.tv_task_process:
                scvTask.scrollTo(0, llTaskProcessScroll.getTop());
                break;
        }
    }

    /**
     * Fetches the record for entrustId and spreads its fields over the page, hiding the
     * status-dependent and empty sections.
     */
    private void getEntrustDetailsForId(){
        // The loading dialog opened here is closed by disDialog in both the success and the
        // failure callback.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id",entrustId);
        HttpWorkUtils.getInstance().post(Constants.FIND_ENTRUST_BY_ID, params, new BeanCallBack<EntrustDetailsBean>() {
            @Override
            public void onSuccess(EntrustDetailsBean bean) {
                EntrustDetailsBean.EntrustDetails details = bean != null ? bean.getData() : null;
                if (details != null){
                    // Status "0", "1" and "2" map to not handled, handled successfully and handled
                    // unsuccessfully; any other value leaves the text as it was.
                    switch (details.getBlStatus()) {
                        case "0":
                            tvWaitHandleText.setText("未办理");
                            break;
                        case "1":
                            tvWaitHandleText.setText("办理成功");
                            break;
                        case "2":
                            tvWaitHandleText.setText("办理不成功");
                            break;
                    }
                    // A record not yet handled has no result to show, so the result section and
                    // its jump label are both hidden.
                    if (details.getBlStatus().equals("0")){
                        rlTaskResult.setVisibility(View.GONE);
                        tvTaskResult.setVisibility(View.GONE);
                    }
                    tvHandleTimeText.setText(TextMessageUtils.TextviewUtils(details.getBlDate()));
                    // differDay is parsed as an int, so text that is not a number throws
                    // NumberFormatException. Below 1 reads as days remaining, otherwise as days
                    // overdue, shown without sign: "-3" gives 剩余：3天, "0" gives 剩余：0天, "2" gives
                    // 逾期：2天.
                    tvWaitOverdueText2.setText(Integer.valueOf(details.getDifferDay()) < 1 ? ("剩余：" + Math.abs(Integer.valueOf(details.getDifferDay())) + "天") : ("逾期：" + Math.abs(Integer.valueOf(details.getDifferDay())) + "天"));
                    tvHandleDecText.setText(TextMessageUtils.TextviewUtils(details.getBlqk()));
                    tvWaitTaskHandlerText.setText(TextMessageUtils.TextviewUtils(details.getStfyCbrName()));

                    // Joins the assisting users' names with commas and no trailing comma, so names
                    // A, B, C give "A,B,C"; a null or empty list shows "无".
                    String str = "";
                    if (details.getXieBanList() == null|| details.getXieBanList().size() ==0) {
                        str = "无";
                    }else {
                        List<EntrustDetailsBean.EntrustDetails.XieBan> xieBans = details.getXieBanList();
                        for (int i = 0; i < xieBans.size(); i++) {
                            if (i < xieBans.size() - 1) {
                                str = str + xieBans.get(i).getUserName() + ",";
                            } else {
                                str = str + xieBans.get(i).getUserName();
                            }
                        }
                    }
                    tvWaitTaskHandlerAssistText.setText(str);

                    // blFile is a comma-separated list of files: "a.jpg,b.jpg" becomes two grid
                    // entries. Null or "" shows "无" and leaves the grid empty.
                    String str1 = details.getBlFile();
                    if(str1 == null  || str1.equals("")){
                        tvTaskResultImg.setText("无");
                    }else {
                        String[] imgCase = str1.split(",");
                        listTaskResult.addAll(Arrays.asList(imgCase));
                        // Passes the same list object the adapter was built with, so this call
                        // serves only to refresh the grid.
                        taskImageAdapter1.setNewData(listTaskResult);
                    }
                    // The result file description row is shown only when that text is non-empty.
                    if (details.getBlFileContent() != null && !"".equals(details.getBlFileContent())){
                        tvTaskResultRec.setText(details.getBlFileContent());
                        llTaskResultRec.setVisibility(View.VISIBLE);
                    }else {
                        llTaskResultRec.setVisibility(View.GONE);
                    }

                    // wtNumber fills both tvTaskId here and textviewWtbs below.
                    tvTaskId.setText(details.getWtNumber());
                    tvCaseAnhaoText.setText(details.getAh());
                    tvWaitMeasureText.setText(details.getEntrustedName());
                    tvWaitTaskDecText.setText(details.getEntrustedContent());
                    tvWaitEndTermText.setText(details.getEntrustedTerm());


                    // The same split-and-fill as for blFile, here for the entrust files shown in
                    // the second grid.
                    String str2 = details.getStFile();
                    if (str2 == null || str2.equals("")) {
                        tvTaskResultInfoImg.setText("无");
                    }else {
                        String[] imgInfo = str2.split(",");
                        listTaskInfo.addAll(Arrays.asList(imgInfo));
                        taskImageAdapter2.setNewData(listTaskInfo);
                    }
                    // The entrust file description row is likewise shown only for non-empty text.
                    if (details.getStFileContent() != null && !"".equals(details.getStFileContent())){
                        tvTaskInfoImgRec.setText(details.getStFileContent());
                        llTaskInfoImgRec.setVisibility(View.VISIBLE);
                    }else {
                        llTaskInfoImgRec.setVisibility(View.GONE);
                    }


                    textviewWtbs.setText(details.getWtNumber());
                    // The entrusting court's name, handler, phone and date come first, then the
                    // same four fields for the entrusted court, each passed with its Chinese label
                    // prefix.
                    text3.setText(TextMessageUtils.TextviewUtils("委托法院：", details.getWtfyName()));
                    text4.setText(TextMessageUtils.TextviewUtils("承办人：", details.getWtfyCbrName()));
                    text5.setText(TextMessageUtils.TextviewUtils("联系电话：", details.getWtfyCbrMobile()));
                    text6.setText(TextMessageUtils.TextviewUtils("委托日期：", details.getWtDate()));
                    text7.setText(TextMessageUtils.TextviewUtils("受托法院：", details.getStfyName()));
                    text8.setText(TextMessageUtils.TextviewUtils("承办人：", details.getStfyCbrName()));
                    text9.setText(TextMessageUtils.TextviewUtils("联系电话：", details.getStfyCbrMobile()));
                    text10.setText(TextMessageUtils.TextviewUtils("受托日期：", details.getStDate()));

                    // With no history, the process section and its jump label are hidden;
                    // otherwise the adapter gets the server list through both setNewData and
                    // setList.
                    if (details.getHistoryList() == null || details.getHistoryList().size() ==0) {
                        llTaskProcessScroll.setVisibility(View.GONE);
                        tvTaskProcess.setVisibility(View.GONE);
                    } else {
                        taskProcessAdapter.setNewData(details.getHistoryList());
                        taskProcessAdapter.setList(details.getHistoryList());
                    }

                    // The adapter receives the server's list, while remindList gets the same
                    // element objects through addAll. replyRemind later edits those shared
                    // elements by position and hands remindList to the adapter.
                    if (details.getExrwlzCbList() == null || details.getExrwlzCbList().size() ==0) {
                        llTaskRemindScroll.setVisibility(View.GONE);
                        tvRemind.setVisibility(View.GONE);
                    }else {
                        remindTaskAdapter.setNewData(details.getExrwlzCbList());
                        remindList.addAll(details.getExrwlzCbList());
                    }
                    // An empty return list hides only the section title; the back RecyclerView
                    // stays with no rows.
                    if (details.getReturnList() == null || details.getReturnList().size() == 0){
                        tvTaskBackInfo.setVisibility(View.GONE);
                    }else {
                        taskBackAdapter.setNewData(details.getReturnList());
                    }

                }
                // Runs whether or not details was present, so a response with no data still closes
                // the loading dialog.
                disDialog();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // On failure, the dialog is closed and a toast reports that the details could not
                // be loaded; the page keeps its layout defaults.
                disDialog();
                CustomToast.showToast("获取委托详情失败");
            }
        },EntrustDetailsBean.class);
    }

    /**
     * Posts the reply text as "hfnr" for the remind item id. On success, it stores the text on
     * remindList at pos and resets the adapter to remindList so the row shows the reply; pos must
     * be a valid index into remindList.
     */
    @Override
    public void replyRemind(int pos, String id,String content) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id",id);
        params.put("hfnr",content);
        HttpWorkUtils.getInstance().post(Constants.REPLY, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                disDialog();
                CustomToast.showToast("回复成功");
                remindList.get(pos).setHfnr(content);
                remindTaskAdapter.setNewData(remindList);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // A failed reply leaves remindList and the adapter unchanged and asks the user to
                // send it again.
                disDialog();
                CustomToast.showToast("回复失败，请再次回复");
            }
        },GetBaseBean.class);
    }
}
