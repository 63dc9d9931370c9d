/*
 * Shows one task's details, loaded by a single request and written into text fields and five
 * lists. onCreate binds the views, builds adapters over empty lists and then calls gettaskDetails.
 * On success it fills each section from the response and hides any section, and its jump label,
 * that the response leaves empty. Four underlined labels scroll the outer ScrollView to their
 * sections. Replies to a reminder come back through replyRemind, which posts the reply and then
 * edits remindList, the copy of the reminders that gettaskDetails filled.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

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
import com.sylavex.topline.mvp.mainFragment.commissionNew.adapter.TaskProcessforTaskAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.BackOfTaskAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.TaskDetailsRemindAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.TaskInfoImageAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.TaskResultImageAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskDetailsBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TaskDetailsActivity extends BaseActivity implements
        TaskDetailsRemindAdapter.OnClickListener {

    /**
     * All bound by ButterKnife.bind in onCreate; each of these fields is null before that call.
     */
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_remind)
    TextView tvRemind;

    @BindView(R.id.tv_task_id)
    TextView tvTaskId;
    @BindView(R.id.tv_anhao)
    TextView tvAnhao;
    @BindView(R.id.tv_case_anhao_text)
    TextView tvCaseAnhaoText;
    @BindView(R.id.tv_wait_measure)
    TextView tvWaitMeasure;
    @BindView(R.id.tv_wait_measure_text)
    TextView tvWaitMeasureText;
    @BindView(R.id.tv_wait_task_dec)
    TextView tvWaitTaskDec;
    @BindView(R.id.tv_wait_task_dec_text)
    TextView tvWaitTaskDecText;
    @BindView(R.id.tv_wait_end_term)
    TextView tvWaitEndTerm;
    @BindView(R.id.tv_wait_end_term_text)
    TextView tvWaitEndTermText;
    @BindView(R.id.tv_wait_task_cbr)
    TextView tvWaitTaskCbr;
    @BindView(R.id.tv_wait_task_cbr_text)
    TextView tvWaitTaskCbrText;
    @BindView(R.id.tv_wait_task_publisher)
    TextView tvWaitTaskPublisher;
    @BindView(R.id.tv_wait_task_publisher_text)
    TextView tvWaitTaskPublisherText;
    @BindView(R.id.tv_wait_task_publish_time)
    TextView tvWaitTaskPublishTime;
    @BindView(R.id.tv_wait_task_publish_time_text)
    TextView tvWaitTaskPublishTimeText;
    @BindView(R.id.tv_wait_task_handler_text)
    TextView tvWaitTaskHandlerText;
    @BindView(R.id.tv_wait_task_handler_assist_text)
    TextView tvWaitTaskHandlerAssistText;

    /**
     * tvTaskProcess, tvTaskInfo, tvTaskResult and tvRemind act as jump links: onCreate underlines
     * them and onViewClicked scrolls to their sections.
     */
    @BindView(R.id.tv_task_process)
    TextView tvTaskProcess;

    @BindView(R.id.tv_task_info_img_text)
    TextView tvTaskInfoImgText;
    @BindView(R.id.tv_task_info_img_rec)
    TextView tvTaskInfoImgRec;
    @BindView(R.id.tv_wait_handle)
    TextView tvWaitHandle;
    @BindView(R.id.tv_wait_handle_text)
    TextView tvWaitHandleText;
    @BindView(R.id.tv_handle_time)
    TextView tvHandleTime;
    @BindView(R.id.tv_handle_time_text)
    TextView tvHandleTimeText;
    @BindView(R.id.tv_wait_overdue)
    TextView tvWaitOverdue;
    @BindView(R.id.tv_wait_overdue_text)
    TextView tvWaitOverdueText;
    @BindView(R.id.tv_wait_overdue_text2)
    TextView tvWaitOverdueText2;
    @BindView(R.id.tv_handle_dec)
    TextView tvHandleDec;
    @BindView(R.id.tv_handle_dec_text)
    TextView tvHandleDecText;
    @BindView(R.id.tv_task_result_rec)
    TextView tvTaskResultRec;
    @BindView(R.id.tv_task_result_img)
    TextView tvTaskResultImg;

    @BindView(R.id.rcv_case_info_img)
    RecyclerView rcvCaseInfoImg;
    @BindView(R.id.rcv_case_result_img)
    RecyclerView rcvCaseResultImg;
    @BindView(R.id.tv_task_info)
    TextView tvTaskInfo;
    @BindView(R.id.tv_task_result)
    TextView tvTaskResult;
    @BindView(R.id.rl_task_info)
    RelativeLayout rlTaskInfo;
    @BindView(R.id.rl_task_result)
    RelativeLayout rlTaskResult;
    @BindView(R.id.scv_task)
    ScrollView scvTask;
    @BindView(R.id.tv_task_back_info)
    TextView tvTaskBackInfo;
    @BindView(R.id.ll_task_info_fujian)
    LinearLayout llTaskInfoFujian;
    @BindView(R.id.ll_task_result_rec)
    LinearLayout llTaskResultRec;
    @BindView(R.id.ll_task_back_info)
    LinearLayout llTaskBackInfo;
    /**
     * Divider hidden together with the result section when the response has no bljg.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.tv_task_remind_scroll)
    TextView tvTaskRemindScroll;
    @BindView(R.id.tv_task_process_scroll)
    TextView tvTaskProcessScroll;
    @BindView(R.id.ll_task_remind_scroll)
    LinearLayout llTaskRemindScroll;
    @BindView(R.id.ll_task_process_scroll)
    LinearLayout llTaskProcessScroll;
    @BindView(R.id.rcv_task_remind)
    RecyclerView rcvTaskRemind;
    @BindView(R.id.rcv_task_process)
    RecyclerView rcvTaskProcess;
    @BindView(R.id.rcv_task_back)
    RecyclerView rcvTaskBack;


    private TaskProcessforTaskAdapter taskProcessAdapter;
    private BackOfTaskAdapter taskBackAdapter;
    private TaskDetailsRemindAdapter remindOfTaskAdapter;
    /**
     * taskImageAdapter1 drives rcvCaseResultImg (result attachments) and taskImageAdapter2 drives
     * rcvCaseInfoImg (task attachments).
     */
    private TaskResultImageAdapter taskImageAdapter1;
    private TaskInfoImageAdapter taskImageAdapter2;


    /**
     * These start empty so each RecyclerView has an adapter at once and shows nothing until the
     * response arrives; gettaskDetails passes the response lists to the adapters rather than
     * filling these.
     */
    private List<TaskDetailsBean.TaskDetails.ThjlBean> backList = new ArrayList<>();

    List<TaskDetailsBean.TaskDetails.RwlcBean> historyListBeanList = new ArrayList<>();
    List<TaskDetailsBean.TaskDetails.RwfjBean> list = new ArrayList<>();
    List<TaskDetailsBean.TaskDetails.BljgBean.FjBean> listResult = new ArrayList<>();

    /**
     * Task id read from the intent extra "id"; it is null when the extra is absent and is sent as
     * it is in the detail request.
     */
    private String id;
    /**
     * Also the starting data of the remind adapter. gettaskDetails copies the reminder records
     * into it so replyRemind can find an item by position.
     */
    private List<TaskDetailsBean.TaskDetails.CbjlBean> remindList = new ArrayList<>();

    /**
     * Order matters: views must be bound before paints, managers and adapters are set up, and the
     * adapters and click listener must exist before gettaskDetails, whose callback writes into
     * them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        id = getIntent().getStringExtra("id");

        // setFlags replaces each paint's whole flag set with the underline flag alone instead of
        // adding it to the existing flags.
        tvTaskProcess.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTaskInfo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvTaskResult.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRemind.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);


        // Each of these managers refuses vertical scrolling, so drags over the list move the outer
        // ScrollView rather than the list itself.
        LinearLayoutManager remindManager = new LinearLayoutManager(TaskDetailsActivity.this
                , LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager processManager = new LinearLayoutManager(TaskDetailsActivity.this
                , LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager taskBackManager = new LinearLayoutManager(TaskDetailsActivity.this
                , LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };

        rcvTaskRemind.setLayoutManager(remindManager);
        rcvTaskProcess.setLayoutManager(processManager);
        rcvTaskBack.setLayoutManager(taskBackManager);
        remindOfTaskAdapter = new TaskDetailsRemindAdapter(R.layout.item_remind_info_task_details, remindList);
        rcvTaskRemind.setAdapter(remindOfTaskAdapter);
        taskProcessAdapter = new TaskProcessforTaskAdapter(R.layout.item_task_process, historyListBeanList);
        rcvTaskProcess.setAdapter(taskProcessAdapter);
        taskBackAdapter = new BackOfTaskAdapter(TaskDetailsActivity.this, R.layout.item_task_back, backList);
        rcvTaskBack.setAdapter(taskBackAdapter);

        // Span count 5: attachment thumbnails are laid out in five vertical columns.
        StaggeredGridLayoutManager layoutManager11 = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rcvCaseResultImg.setLayoutManager(layoutManager11);
        taskImageAdapter1 = new TaskResultImageAdapter(R.layout.item_task_medias, listResult, TaskDetailsActivity.this);
        rcvCaseResultImg.setAdapter(taskImageAdapter1);
        StaggeredGridLayoutManager layoutManager22 = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rcvCaseInfoImg.setLayoutManager(layoutManager22);
        taskImageAdapter2 = new TaskInfoImageAdapter(R.layout.item_task_medias, list, TaskDetailsActivity.this);
        rcvCaseInfoImg.setAdapter(taskImageAdapter2);

        // Lets the remind adapter call back into replyRemind.
        remindOfTaskAdapter.setOnClickListener(this);
        gettaskDetails(id);
    }

    /**
     * Each case jumps to its section without animation. getTop is measured within the section's
     * parent, so the jump matches the ScrollView offset only when that parent is the ScrollView's
     * content.
     */
    @OnClick({R.id.tv_remind, R.id.tv_task_info, R.id.tv_task_result, R.id.tv_task_process})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remind:
                //督办提醒
                scvTask.scrollTo(0, llTaskRemindScroll.getTop());
                break;
            case R.id.tv_task_info:
                //任务信息
                scvTask.scrollTo(0, rlTaskInfo.getTop());
                break;
            case R.id.tv_task_process:
                //任务过程
                scvTask.scrollTo(0, llTaskProcessScroll.getTop());
                break;
            case R.id.tv_task_result:
                //办理结果情况
                scvTask.scrollTo(0, rlTaskResult.getTop());
                break;
        }
    }

    /**
     * Fetches the detail for id and fills the screen from it. The progress dialog shown first is
     * closed at the end of onSuccess or in onFail.
     */
    private void gettaskDetails(String id) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GETTASKDETAIL, map, new BeanCallBack<TaskDetailsBean>() {
            @Override
            public void onSuccess(TaskDetailsBean result) {
                TaskDetailsBean.TaskDetails taskDetailsbean = result.getData();

                // No bljg means no handling result: the result section, its jump label and divider
                // are hidden instead of filled.
                if (taskDetailsbean.getBljg() != null) {
                    TaskDetailsBean.TaskDetails.BljgBean bljgBean = taskDetailsbean.getBljg();


                    // Only the exact string "1" shows the success text; "0" or any other value
                    // shows the not-successful text.
                    tvWaitHandleText.setText(bljgBean.getBljg().equals("1") ? "办理成功" : "办理不成功");
                    tvHandleTimeText.setText(bljgBean.getBlsjToChar());
                    tvWaitOverdueText2.setText(bljgBean.getCq());
                    tvHandleDecText.setText(bljgBean.getBlqk());

                    // With result attachments the grid gets them; otherwise tvTaskResultImg reads
                    // "无".
                    if (bljgBean.getFj() != null && !bljgBean.getFj().equals("")) {
                        taskImageAdapter1.setNewData(bljgBean.getFj());
                    } else {
                        tvTaskResultImg.setText("无");
                    }
                    // The attachment note row appears only for a non-null, non-empty fjsm.
                    if (bljgBean.getFjsm() != null && !"".equals(bljgBean.getFjsm())) {
                        tvTaskResultRec.setText(bljgBean.getFjsm());
                        llTaskResultRec.setVisibility(View.VISIBLE);
                    } else {
                        llTaskResultRec.setVisibility(View.GONE);
                    }
                } else {
                    rlTaskResult.setVisibility(View.GONE);
                    tvTaskResult.setVisibility(View.GONE);
                    view1.setVisibility(View.GONE);
                }
                tvTaskId.setText(taskDetailsbean.getRwbh());
                tvCaseAnhaoText.setText(taskDetailsbean.getAh());
                tvWaitMeasureText.setText(taskDetailsbean.getZxcs());
                tvWaitTaskDecText.setText(taskDetailsbean.getRwms());
                tvWaitEndTermText.setText(taskDetailsbean.getWcqxToChar());
                tvWaitTaskCbrText.setText(taskDetailsbean.getCbrxm());
                tvWaitTaskPublisherText.setText(taskDetailsbean.getFbrxm());
                tvWaitTaskPublishTimeText.setText(taskDetailsbean.getFbsjToChar());
                // Both names start empty, so with no xbrs entries the handler field is blank and
                // the assistant field shows "无".
                String helpHandler = "";
                String handler = "";
                if (taskDetailsbean.getXbrs() != null && taskDetailsbean.getXbrs().size() != 0) {
                    List<TaskDetailsBean.TaskDetails.XbrsBean> xbrsBeans = taskDetailsbean.getXbrs();
                    for (int i = 0; i < xbrsBeans.size(); i++) {
                        // rylx "0" marks an assistant, appended with a trailing comma. Any other
                        // value overwrites handler, so the last such entry wins. Example: entries
                        // (0,A), (1,B), (0,C) give helpHandler "A,C," and handler "B".
                        if (xbrsBeans.get(i).getRylx().equals("0")) {
                            helpHandler += xbrsBeans.get(i).getXzrxm() + ",";
                        } else {
                            handler = xbrsBeans.get(i).getXzrxm();
                        }
                    }
                    // Drops the final comma, turning "A,C," into "A,C".
                    if (helpHandler.endsWith(",")) {
                        helpHandler = helpHandler.substring(0, helpHandler.length() - 1);
                    }
                }
                tvWaitTaskHandlerText.setText(handler);
                tvWaitTaskHandlerAssistText.setText(!helpHandler.equals("") ? helpHandler : "无");

                // Same pattern as the result section, applied to the task's own attachments and
                // note.
                if (taskDetailsbean.getRwfj() != null && !taskDetailsbean.getRwfj().equals("")) {
                    taskImageAdapter2.setNewData(taskDetailsbean.getRwfj());
                } else {
                    tvTaskInfoImgText.setText("无");
                }
                if (taskDetailsbean.getFjsm() != null && !"".equals(taskDetailsbean.getFjsm())) {
                    tvTaskInfoImgRec.setText(taskDetailsbean.getFjsm());
                    llTaskInfoFujian.setVisibility(View.VISIBLE);
                } else {
                    llTaskInfoFujian.setVisibility(View.GONE);
                }


                // An absent or empty process list hides both the section and its jump label;
                // otherwise setNewData and setList both get the same list.
                if (taskDetailsbean.getRwlc() != null && taskDetailsbean.getRwlc().size() != 0) {
                    taskProcessAdapter.setNewData(taskDetailsbean.getRwlc());
                    taskProcessAdapter.setList(taskDetailsbean.getRwlc());
                } else {
                    llTaskProcessScroll.setVisibility(View.GONE);
                    tvTaskProcess.setVisibility(View.GONE);
                }

                // The records go to the adapter and, by reference, into remindList. replyRemind
                // relies on remindList holding them in the order the adapter shows them.
                if (taskDetailsbean.getCbjl() != null && taskDetailsbean.getCbjl().size() != 0) {
                    remindOfTaskAdapter.setNewData(taskDetailsbean.getCbjl());
                    remindList.addAll(taskDetailsbean.getCbjl());
                } else {
                    llTaskRemindScroll.setVisibility(View.GONE);
                    tvRemind.setVisibility(View.GONE);
                }
                // Return records have no jump label, so only their block is hidden when there are
                // none.
                if (taskDetailsbean.getThjl() != null && taskDetailsbean.getThjl().size() != 0) {
                    taskBackAdapter.setNewData(taskDetailsbean.getThjl());
                } else {
                    llTaskBackInfo.setVisibility(View.GONE);
                }

                // Closing the dialog last keeps it up while the views are filled.
                disDialog();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // On failure the screen keeps its empty layout and the user sees a failure toast.
                disDialog();
                CustomToast.showToast("获取任务详情失败");
            }
        }, TaskDetailsBean.class);
    }

    /**
     * Called by the remind adapter with the item position, a record id and the reply text; the id
     * and text are posted to Constants.REPLY.
     */
    @Override
    public void replyRemind(int pos, String id, String hfnr) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("hfnr", hfnr);
        HttpWorkUtils.getInstance().post(Constants.REPLY, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean result) {
                disDialog();
                CustomToast.showToast("回复成功");
                // The local item changes only after the server accepts the reply. pos must index
                // remindList, which holds items only when the detail response had reminders.
                remindList.get(pos).setHfnr(hfnr);
                // Hands remindList back to the adapter so the item shows its new hfnr.
                remindOfTaskAdapter.setNewData(remindList);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // Nothing local changes on failure, so the same reply can be sent again.
                disDialog();
                CustomToast.showToast("回复失败，请再次回复");
            }
        }, GetBaseBean.class);
    }
}
