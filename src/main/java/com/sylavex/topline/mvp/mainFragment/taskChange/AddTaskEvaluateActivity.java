/*
 * Lets the user rate how a task was handled. onCreate reads the task id from the intent, sets up
 * an image grid and a five-star picker, then requests the task details; that callback fills the
 * case and result views and records the result id in bljgId. Tapping a star sets stars and isStar,
 * and the commit button refuses to send until a star has been chosen. It then posts the rating and
 * the trimmed comment as JSON, and a successful reply broadcasts two EventBus events and closes
 * the screen. Submitting relies on the details reply having arrived first, since bljgId is set
 * only there.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.StarAddAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.TaskImageAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskDetailsBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskEvaBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskWFQ;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventUbReadOfCourtTaskYWC;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddTaskEvaluateActivity extends BaseActivity {
    /**
     * Package-private so AddTaskEvaluateActivity_ViewBinding can assign these fields directly when
     * ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_anhao)
    TextView tvAnhao;
    @BindView(R.id.tv_case_anhao_text)
    TextView tvCaseAnhaoText;
    @BindView(R.id.tv_wait_measure)
    TextView tvWaitMeasure;
    @BindView(R.id.tv_wait_measure_text)
    TextView tvWaitMeasureText;
    @BindView(R.id.tv_wait_handle)
    TextView tvWaitHandle;
    @BindView(R.id.tv_wait_handle_text)
    TextView tvWaitHandleText;
    @BindView(R.id.tv_handle_time)
    TextView tvHandleTime;
    @BindView(R.id.tv_handle_time_text)
    TextView tvHandleTimeText;
    @BindView(R.id.tv_wait_overdue_text)
    TextView tvWaitOverdueText;
    @BindView(R.id.tv_handle_dec)
    TextView tvHandleDec;
    @BindView(R.id.tv_handle_dec_text)
    TextView tvHandleDecText;
    @BindView(R.id.tv_wait_task_handler_text)
    TextView tvWaitTaskHandlerText;
    @BindView(R.id.rcv_case_result_img)
    RecyclerView rcvCaseResultImg;
    @BindView(R.id.rcv_star_details)
    RecyclerView rcvStarDetails;
    @BindView(R.id.tv_eva_commit)
    TextView tvEvaCommit;
    @BindView(R.id.et_eva)
    EditText etEva;

    /**
     * Sent as the rating. The default 5 is never submitted, because commit requires isStar, and
     * the same tap that sets isStar also overwrites stars.
     */
    private int stars=5;

    private Activity activity;
    private String id;
    /**
     * Five entries give the star picker five items, one per star; this class never reads the entry
     * values.
     */
    List<String> list = new ArrayList<>();
    /**
     * Starts empty; the details callback swaps in listResult as the image adapter's data.
     */
    List<String> pathList = new ArrayList<>();
    List<String> listResult = new ArrayList<>();
    private TaskImageAdapter remindTaskAdapter;
    /**
     * Filled from the task details reply and sent as the nested record's id; it stays null until
     * that reply succeeds.
     */
    private String bljgId;
    private boolean isStar=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_eva);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        activity = this;

        // Without this extra, id stays null and is passed as null to both the details request and
        // the submission.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }

        for (int i=0;i<5;i++){
            list.add("mm");
        }

        // Five columns, so up to five attachment images fit in each row.
        rcvCaseResultImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        remindTaskAdapter = new TaskImageAdapter(this, R.layout.item_task_medias, pathList);
        rcvCaseResultImg.setAdapter(remindTaskAdapter);

        rcvStarDetails.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        StarAddAdapter starAddAdapter = new StarAddAdapter(R.layout.item_star, list);
        rcvStarDetails.setAdapter(starAddAdapter);
        starAddAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                starAddAdapter.setNum(position);
                stars=0;
                isStar=true;
                // Positions run from 0 to 4, so tapping the third star (position 2) gives stars =
                // 3.
                stars=position+1;
            }
        });

        gettaskDetails(id);
    }

    /**
     * Shows the progress dialog and posts the task id; both callbacks hide the dialog again.
     */
    private void gettaskDetails(String id) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.GETTASKDETAIL, map, new BeanCallBack<TaskDetailsBean>() {
            @Override
            public void onSuccess(TaskDetailsBean bean) {
                TaskDetailsBean.TaskDetails data = bean.getData();
                bljgId=bean.getData().getId();
                TaskDetailsBean.TaskDetails.BljgBean bljg = data.getBljg();


                // Only the value "1" shows the success text; any other non-null value shows the
                // failure text, and null leaves the view unchanged.
                if (bljg.getBljg() != null) {
                    tvWaitHandleText.setText(bljg.getBljg().equals("1") ? "办理成功" : "办理不成功");
                }

                tvHandleTimeText.setText(bljg.getBlsjToChar());
                tvWaitOverdueText.setText(bljg.getCq());
                tvHandleDecText.setText(bljg.getBlqk());
                tvWaitTaskHandlerText.setText(bljg.getBlrxm());

                List<TaskDetailsBean.TaskDetails.BljgBean.FjBean> fj = bljg.getFj();

                // Adds one stored path per attachment; if there is no attachment list, nothing is
                // added and the grid stays empty.
                if (fj!=null){
                    for (int i=0;i<fj.size();i++){
                        listResult.add(fj.get(i).getCclj());
                    }
                }
                // Replaces the adapter's data with listResult, so the grid shows these paths
                // instead of the empty initial list.
                remindTaskAdapter.setNewData(listResult);
                tvCaseAnhaoText.setText(data.getAh());
                tvWaitMeasureText.setText(data.getZxcs());
                disDialog();
                // 填充数据到ui
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                CustomToast.showToast("获取任务详情失败");
            }
        }, TaskDetailsBean.class);
    }

    @OnClick(R.id.tv_eva_commit)
    public void onViewClicked() {
        // An empty comment is accepted; only a star choice is required.
        final String content = etEva.getText().toString().trim();
        if (isStar){
            comitEvaContent(content);
        }else {
            CustomToast.showToast("请进行星级评价");
        }

    }

    /**
     * Builds the task record with the task id and a nested exRwlzBl holding bljgId, the star count
     * as text (for example "4") and the comment, then serializes it with Gson and posts it as a
     * JSON body.
     */
    private void comitEvaContent(String content) {
        showDialog();
        TaskEvaBean taskEvaBean = new TaskEvaBean();
        taskEvaBean.setId(id);
        TaskEvaBean.exRwlzBl taskEvas = new TaskEvaBean.exRwlzBl();
        taskEvas.setId(bljgId);
        taskEvas.setStar(String.valueOf(stars));
        taskEvas.setPlsm(content);
        taskEvaBean.setExRwlzBl(taskEvas);

        HttpWorkUtils.getInstance().postJson(Constants.SUBMITASSESS, new Gson().toJson(taskEvaBean), new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                // Only a reply without the error flag counts as success; the two events, each
                // carrying true, are then posted for their subscribers before the screen finishes.
                if (!bean.iserror) {
                    disDialog();
                    CustomToast.showToast("评价成功");
                    EventBus.getDefault().post(new EventTaskWFQ(true));
                    EventBus.getDefault().post(new EventUbReadOfCourtTaskYWC(true));
                    finish();
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                // Hides the dialog first, then passes the failure to the handler inherited from
                // BaseActivity.
                disDialog();
                handleError(e);
            }
        }, GetBaseBean.class);
    }
}
