/*
 * Shows one task-change record and lets the user assign a sponsor and assistants before submitting
 * the assignment. onCreate binds the views, builds the attachment grids, starts the candidate-list
 * request and fills the screen from the JSON extra, setting the process flag along the way. Both
 * pickers use one popup over the shared dataList, and their confirm handler copies the selected
 * entry into spList or assList. The save click turns those two lists, the task id and the flag
 * into a JSON body. A successful reply that carries a message posts EventTaskDFP and closes the
 * screen.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaNetAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.SponsorAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeBaen;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskDFP;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.ParseJsonUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目名称：com.sylavex.topline.mvp.mainFragment.taskChange
 * 类描述：任务变更，任务分配界面
 */
public class TaskAllocationActivity extends BaseActivity {


    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_assisant_title)
    TextView tvAssisantTitle;
    @BindView(R.id.tv_assistant)
    TextView tvAssistant;
    @BindView(R.id.iv_assistant_more)
    ImageView ivAssistantMore;
    @BindView(R.id.ll_entrustedTer)
    LinearLayout llEntrustedTer;
    @BindView(R.id.tv_sponsor_title)
    TextView tvSponsorTitle;
    @BindView(R.id.tv_sponsor)
    TextView tvSponsor;
    @BindView(R.id.iv_sponsor_more)
    ImageView ivSponsorMore;
    @BindView(R.id.ll_sponsor)
    LinearLayout llSponsor;
    @BindView(R.id.tv_ah_title)
    TextView tvAhTitle;
    @BindView(R.id.tv_ah)
    TextView tvAh;
    @BindView(R.id.tv_measure_title)
    TextView tvMeasureTitle;
    @BindView(R.id.tv_measure)
    TextView tvMeasure;
    @BindView(R.id.tv_descroption_title)
    TextView tvDescroptionTitle;
    @BindView(R.id.tv_descroption)
    TextView tvDescroption;
    @BindView(R.id.tv_person_title)
    TextView tvPersonTitle;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.tv_entrustedTerm_title)
    TextView tvEntrustedTermTitle;
    @BindView(R.id.tv_entrustedTerm)
    TextView tvEntrustedTerm;
    @BindView(R.id.ll_task_task_assignment)
    LinearLayout llTaskTaskAssignment;
    @BindView(R.id.tv_newattachment_title)
    TextView tvNewattachmentTitle;
    @BindView(R.id.tv_newattachment)
    TextView tvNewattachment;
    @BindView(R.id.rv_attachment)
    RecyclerView rvAttachment;
    @BindView(R.id.tv_attachmnet_explain_title)
    TextView tvAttachmnetExplainTitle;
    @BindView(R.id.et_attachmnet_explain)
    TextView etAttachmnetExplain;
    @BindView(R.id.ll_attachment_explain)
    LinearLayout llAttachmentExplain;
    @BindView(R.id.ll_attachment)
    LinearLayout llAttachment;
    @BindView(R.id.tv_ocr_task_assignment_title)
    TextView tvOcrTaskAssignmentTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    //退回原因
    @BindView(R.id.ll_add_achmentt)
    LinearLayout llAddAchmentt;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_back_reason)
    LinearLayout llBackReason;
    @BindView(R.id.tv_back_message_title)
    TextView tvBackMessageTitle;
    @BindView(R.id.tv_back_message)
    TextView tvBackMessage;
    @BindView(R.id.ll_back_message)
    LinearLayout llBackMessage;
    @BindView(R.id.tvback_reason_title)
    TextView tvbackReasonTitle;

    //退回之后的佐证资料
    @BindView(R.id.tv_back_attachmnet_explain_title)
    TextView tvBackAttachmnetExplainTitle;
    @BindView(R.id.et_back_attachmnet_explain)
    TextView etBackAttachmnetExplain;
    @BindView(R.id.ll_back_attachment_explain)
    LinearLayout llBackAttachmentExplain;
    @BindView(R.id.tv_back_newattachment_title)
    TextView tvBackNewattachmentTitle;
    @BindView(R.id.tv_back_newattachment)
    TextView tvBackNewattachment;
    @BindView(R.id.rv_back_attachment)
    RecyclerView rvBackAttachment;
    @BindView(R.id.ll_back_attachment)
    LinearLayout llBackAttachment;
    private Unbinder unbinder;
    private Context mContext;
    private Intent intent;
    /**
     * Not read or written by any method here.
     */
    long lastClickTime;
    /**
     * Task id taken from the parsed extra in initText and sent back on save; stays null when the
     * extra is missing or fails to parse.
     */
    private String id;

    private MediaNetAdapter mediaNetAdapter;
    private MediaNetAdapter backNetAdapter;
    /**
     * Backing list for mediaNetAdapter; the adapter is built on this same list, and initText fills
     * it with the first attachment paths.
     */
    private ArrayList<String> netPicList = new ArrayList<>();
    /**
     * Backing list for backNetAdapter, filled from the return-step attachments.
     */
    private ArrayList<String> backPicList = new ArrayList<>();
    String ah;
    TextView textViewTitle;
    /**
     * Candidate people from the server, shared by both pickers; onSuccess replaces the whole
     * reference, and each item's selected flag holds the popup highlight.
     */
    private List<SponsorBean.DataBean> dataList = new ArrayList<>();
    /**
     * Confirmed sponsor entries; the save button checks this list first, and its entry 0 is used
     * as the sponsor.
     */
    private List<SponsorBean.DataBean> spList = new ArrayList<>();
    /**
     * Confirmed assistant entries, sent after the sponsor with person type "0".
     */
    private List<SponsorBean.DataBean> assList = new ArrayList<>();
    private RecyclerView sponsorRecyclerView;
    private SponsorAdapter sponsorAdapter;
    /**
     * Set only by initText: "2" when rwzt is "1" and "21" when rwzt is "2". Any other status
     * leaves it null in the submitted LcBean.
     */
    private String flag;//流程标志


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView and before initView, because initView
        // uses the bound views.
        setContentView(R.layout.activity_aask_allocation);
        unbinder = ButterKnife.bind(this);
        topview.setFinishActivity(this);
        // Must run before initText, which calls setNewData on the adapters created here.
        initView();
        mContext = TaskAllocationActivity.this;
        intent = getIntent();
        // Started before the extra is parsed; the reply lands in dataList whenever it arrives, so
        // a picker opened earlier shows the old list until onSuccess refreshes the adapter.
        getSponsorAndAssistant();
        if (intent.hasExtra("TaskChangeData")) {
            String taskChangeData = intent.getStringExtra("TaskChangeData");
            TaskChangeBaen.DataBean.TaskChangeData data = null;
            try {
                // A parse exception is only printed; data stays null, initText is skipped and the
                // views keep their layout defaults.
                data = ParseJsonUtils.parseByGson(taskChangeData, TaskChangeBaen.DataBean.TaskChangeData.class);
                PLog.d("jordan", taskChangeData);
            } catch (Exception e) {
                e.printStackTrace();

            }
            if (data!=null){
                initText(data);
            }


        }

    }


    /**
     * Copies the record into the views and chooses the process flag from rwzt. Status "2" also
     * reveals the return sections and builds a header from the last process step.
     */
    private void initText(TaskChangeBaen.DataBean.TaskChangeData data) {
        ah = data.getAh();
        id = data.getId();
        String rwzt = data.getRwzt();
        // The status check is skipped for an empty status, so the flag stays null and the return
        // sections keep their layout visibility.
        if (!TextUtils.isEmpty(data.getRwzt())) {
            if (rwzt.equals("1")) {
                llBackMessage.setVisibility(View.GONE);
                flag = "2";
            } else if (rwzt.equals("2")) {
                //退回案件
                flag = "21";
                llBackMessage.setVisibility(View.VISIBLE);
                llBackAttachment.setVisibility(View.VISIBLE);
                llBackAttachmentExplain.setVisibility(View.VISIBLE);
                llBackReason.setVisibility(View.VISIBLE);
                StringBuilder sb = new StringBuilder();
                if (data.getLc() != null) {
                    if (!TextUtils.isEmpty(data.getLc().getClrxm())) {
                        sb.append(data.getLc().getClrxm() + "　");
                    }
                    if (!TextUtils.isEmpty(data.getLc().getClsjToChar())) {
                        sb.append(data.getLc().getClsjToChar() + "　退回");
                    }


                    // The reason text is replaced only when czsm is non-empty; otherwise tvReason
                    // keeps its layout text.
                    if (!TextUtils.isEmpty(data.getLc().getCzsm())) {
                        tvReason.setText(data.getLc().getCzsm());
                    }

                } else {
                    sb.append("无");
                }

                tvBackMessage.setText(sb);
            }

        }


        // Unlike the fields below, an empty case number, and likewise an empty measure, leaves the
        // layout text in place instead of writing "无".
        if (!TextUtils.isEmpty(ah)) {
            tvAh.setText(data.getAh());
        }
        if (!TextUtils.isEmpty(data.getZxcs())) {
            tvMeasure.setText(data.getZxcs());
        }
        if (!TextUtils.isEmpty(data.getRwms())) {
            tvDescroption.setText(data.getRwms());
        } else {
            tvDescroption.setText("无");
        }
        if (!TextUtils.isEmpty(data.getCbrxm())) {
            tvPerson.setText(data.getCbrxm());
        } else {
            tvPerson.setText("无");
        }
        if (!TextUtils.isEmpty(data.getWcqxToChar())) {
            tvEntrustedTerm.setText(data.getWcqxToChar());
        } else {
            tvEntrustedTerm.setText("无");
        }
        if (!TextUtils.isEmpty(data.getFjsm())) {
            etAttachmnetExplain.setText(data.getFjsm());
        } else {
            // An empty attachment note hides the whole llAddAchmentt block, not just the note
            // text.
            llAddAchmentt.setVisibility(View.GONE);
        }
        // Each attachment's cclj path is appended in order. A null list hides the explanation
        // title, the label and the grid, while an empty but non-null list keeps them visible with
        // no items.
        if (data.getFj() != null) {
            for (int i = 0; i < data.getFj().size(); i++) {
                netPicList.add(data.getFj().get(i).getCclj());
            }
            mediaNetAdapter.setNewData(netPicList);
        } else {
            tvAttachmnetExplainTitle.setVisibility(View.GONE);
            tvNewattachment.setVisibility(View.GONE);
            rvAttachment.setVisibility(View.GONE);
        }

        // Runs for any status whenever a process step exists, filling the return-step note and
        // images; the hiding here works inside whatever visibility the status branch gave the
        // outer blocks.
        if (data.getLc() != null) {
            if (!TextUtils.isEmpty(data.getLc().getFjsm())) {
                etBackAttachmnetExplain.setText(data.getLc().getFjsm());
            } else {
                etBackAttachmnetExplain.setVisibility(View.GONE);
                tvBackAttachmnetExplainTitle.setVisibility(View.GONE);
            }
            if (data.getLc().getFj() != null) {
                for (int i = 0; i < data.getLc().getFj().size(); i++) {
                    backPicList.add(data.getLc().getFj().get(i).getCclj());
                }
                backNetAdapter.setNewData(backPicList);
            } else {
                tvBackNewattachmentTitle.setVisibility(View.GONE);
                rvBackAttachment.setVisibility(View.GONE);
            }

        }


    }


    /**
     * Justifies the field titles with a shared utility and attaches the two image grids to their
     * lists.
     */
    private void initView() {
        TextMessageUtils.justifyTextString(tvMeasureTitle, 5);
        TextMessageUtils.justifyTextString(tvDescroptionTitle, 5);
        TextMessageUtils.justifyTextString(tvPersonTitle, 5);
        TextMessageUtils.justifyTextString(tvNewattachmentTitle, 5);
        TextMessageUtils.justifyTextString(tvBackNewattachmentTitle, 5);

        TextMessageUtils.justifyTextString(tvAhTitle, 5);
        mediaNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout, netPicList);
        // Five columns per row, growing vertically; the same setup is repeated for the return-step
        // grid.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(5,
                StaggeredGridLayoutManager.VERTICAL);
        rvAttachment.setLayoutManager(staggeredGridLayoutManager);
        rvAttachment.setAdapter(mediaNetAdapter);
        rvAttachment.setHasFixedSize(true);

        backNetAdapter = new MediaNetAdapter(this, R.layout.item_media_net_layout, backPicList);
        StaggeredGridLayoutManager staggeredGridLayoutManager2 = new StaggeredGridLayoutManager(5,
                StaggeredGridLayoutManager.VERTICAL);
        rvBackAttachment.setLayoutManager(staggeredGridLayoutManager2);
        rvBackAttachment.setAdapter(backNetAdapter);
        rvBackAttachment.setHasFixedSize(true);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings once the activity is torn down.
        unbinder.unbind();
    }


    /**
     * Both the text and its arrow open the picker in assistant mode (type 1).
     */
    @OnClick({R.id.iv_assistant_more, R.id.tv_assistant})
    public void assistant() {
        showPopwindow(1);

    }


    /**
     * Both the text and its arrow open the picker in sponsor mode (type 0).
     */
    @OnClick({R.id.iv_sponsor_more, R.id.tv_sponsor})
    public void sponsor() {
        showPopwindow(0);

    }

    /**
     * Builds a new popup and adapter on each call, but over the shared dataList, so highlight
     * flags carry between openings. type 0 writes to spList and tvSponsor, and any other value
     * writes to assList and tvAssistant.
     */
    private void showPopwindow(int type) {
        final View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_sponsor_layout, null);
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // The popup spans 85% of the screen width, e.g. 1080 px gives 918 px, with height fitted
        // to its content.
        final PopupWindow popupWindow = new PopupWindow(popView, (int) (width * 0.85), LinearLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable together with outside-touchable lets a tap outside close the
        // popup. That path runs only the dismiss listener, not the reset below, so a highlighted
        // item stays selected when the popup opens again.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);

        // Dims the activity to half opacity; the dismiss listener restores full opacity.
        LawUtils.backgroundAlpha(TaskAllocationActivity.this, 0.5f);
        sponsorRecyclerView = popView.findViewById(R.id.recyclerView);
        TextView tv_queding = popView.findViewById(R.id.tv_ensure);

        TextView title = popView.findViewById(R.id.title);
        if (type == 0) {
            title.setText("任务主办人选择");
        } else {
            title.setText("任务协办人选择");
        }


        tv_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first fires the dismiss listener, so the dim is lifted even when the
                // checks below return early.
                popupWindow.dismiss();


                // Only the list for this picker is rebuilt; the other picker's confirmed entries
                // are left unchanged for the duplicate check.
                if (type == 0) {
                    spList.clear();
                } else {
                    assList.clear();
                }

                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelected()) {
                        if (type == 0) {
                            spList.add(dataList.get(i));
                        } else {
                            assList.add(dataList.get(i));
                        }

                    }
                    // Every flag is cleared after copying, so the next opening starts with nothing
                    // highlighted.
                    dataList.get(i).setSelected(false);
                }

                //主办人和协办人不能为同一人
                if (assList.size() > 0 && spList.size() > 0) {

                    for (int i = 0; i < assList.size(); i++) {
                        if (spList.get(0).getName().equals(assList.get(0).getName())) {
                            CustomToast.showToast(mContext, "任务主办人和协办人不能为同一人！");
                            if (type == 0) {
                                spList.clear();
                                tvSponsor.setText("");
                            } else {
                                assList.clear();
                                tvAssistant.setText("");
                            }

                            return;

                        }

                    }
                }
                // A confirmed sponsor shows entry 0's name. The assistant text joins every name
                // with commas, e.g. ["A", "B"] becomes "A,B".
                if (type == 0 && spList.size() > 0) {
                    tvSponsor.setText(spList.get(0).getName());
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < assList.size(); i++) {
                        sb.append(assList.get(i).getName());
                        if (i != assList.size() - 1) {
                            sb.append(",");
                        }
                    }
                    tvAssistant.setText(sb.toString());
                }

            }
        });
        sponsorRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is bound to the current dataList reference, so a list that arrived after
        // an earlier opening shows up here.
        sponsorAdapter = new SponsorAdapter(R.layout.item_sponsor_lauyout, dataList);
        sponsorRecyclerView.setAdapter(sponsorAdapter);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(TaskAllocationActivity.this, 1f);
            }
        });
        // Single-choice toggle: tapping a row flips its flag and clears every other row, so at
        // most one entry is selected when confirm runs.
        sponsorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        if (dataList.get(position).isSelected()) {
                            dataList.get(position).setSelected(false);
                        } else {
                            dataList.get(position).setSelected(true);
                        }
                    } else {
                        dataList.get(i).setSelected(false);
                    }
                }
                // Rebinds the same list to redraw the changed highlights.
                sponsorAdapter.setNewData(dataList);
            }
        });
    }

    /**
     * Requests the candidate list with an empty parameter map. A null data field leaves the
     * previous list in place, and failures go to the shared error handler.
     */
    private void getSponsorAndAssistant() {
        HashMap<String, String> hashMap = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.USERLISTANDASSIGNMENTNUM, hashMap, new BeanCallBack<SponsorBean>() {
            @Override
            public void onSuccess(SponsorBean getbean) {
                if (getbean.getData() != null) {
                    if (getbean.getData() != null) {
                        dataList = getbean.getData();
                    }

                }
                // sponsorAdapter exists only after a picker has been opened once; before that, the
                // new list is picked up when the popup creates its adapter.
                if (sponsorAdapter != null) {
                    sponsorAdapter.setNewData(dataList);
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                handleError(error);
            }
        }, SponsorBean.class);

    }


    /**
     * Saving needs a sponsor; without one a toast is shown and no request is sent.
     */
    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        if (spList.size() == 0) {
            CustomToast.showToastLong("请先指定任务分派主办人");

        } else {
            // The progress dialog shown here is closed by both network callbacks.
            showDialog();
            TaskChangeAddBean taskChangeAddBean = new TaskChangeAddBean();
            // Person entries in order: the sponsor first with type "1", then each assistant with
            // type "0". Example: sponsor S and assistant A give [{S, "1"}, {A, "0"}].
            List<TaskChangeAddBean.XbrsBean> xbrsBeans = new ArrayList<>();
            if (spList.size() > 0) {
                TaskChangeAddBean.XbrsBean xbrsBeansData0 = new TaskChangeAddBean.XbrsBean();
                xbrsBeansData0.setXzrxm(spList.get(0).getName());
                xbrsBeansData0.setXzrid(spList.get(0).getId());
                xbrsBeansData0.setRylx("1");
                xbrsBeans.add(xbrsBeansData0);
            }

            if (assList.size() > 0) {
                for (int i = 0; i < assList.size(); i++) {
                    TaskChangeAddBean.XbrsBean xbrsBeansData2 = new TaskChangeAddBean.XbrsBean();
                    xbrsBeansData2.setXzrxm(assList.get(i).getName());
                    xbrsBeansData2.setXzrid(assList.get(i).getId());
                    xbrsBeansData2.setRylx("0");
                    xbrsBeans.add(xbrsBeansData2);
                }

            }

            taskChangeAddBean.setXbrs(xbrsBeans);
            taskChangeAddBean.setId(id);
            TaskChangeAddBean.LcBean lcBean = new TaskChangeAddBean.LcBean();
            // The flag from initText tells the server which process step this submission is.
            lcBean.setFlag(flag);
            taskChangeAddBean.setLc(lcBean);
            Gson gson = new Gson();
            String jsonStr = gson.toJson(taskChangeAddBean);
            HttpWorkUtils.getInstance().postJson(Constants.taskAssignmentSubmit, jsonStr, new BeanCallBack<GetBaseBean>() {
                @Override
                public void onSuccess(GetBaseBean data) {
                    disDialog();

                    // Only a non-empty message counts as completion: it notifies listeners through
                    // EventBus, shows the message and closes the screen. An empty message just
                    // closes the dialog and leaves the screen open.
                    if (!TextUtils.isEmpty(data.message)) {
                        EventBus.getDefault().post(new EventTaskDFP(true));
                        CustomToast.showToastLong(data.message);
                        finish();
                    }
                }

                @Override
                public void onFail(com.sylavex.topline.Base.Error error) {
                    disDialog();
                    // The dialog is closed before the shared handler reports the failure.
                    handleError(error);
                }
            }, GetBaseBean.class);


        }

    }


}
