/*
 * Screen for rating a commission. It loads the commission by the wtId extra, fills the detail text
 * views and the result image grid, and lets the user tap one of five stars and write a comment.
 * Submitting is refused until a star has been tapped. The score and text are then posted as JSON,
 * and on success an EventRefreshYWC(true) event is broadcast and the screen closes. The chosen
 * score lives in stars and isStar: the star adapter's click listener writes them and onViewClicked
 * reads them.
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
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.CommissonDetailsBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshYWC;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.StarAddAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.TaskImageAdapter;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddEvaluateActivity extends BaseActivity {

    @BindView(R.id.topview)
    TopViewLayout topview;
    private Activity activity;
    @BindView(R.id.tv_wait_handle)
    TextView tvWaitHandle;
    @BindView(R.id.tv_wait_handle_text)
    TextView tvWaitHandleText;
    @BindView(R.id.tv_handle_time)
    TextView tvHandleTime;
    @BindView(R.id.tv_handle_time_text)
    TextView tvHandleTimeText;
    @BindView(R.id.tv_wait_measure)
    TextView tvWaitMeasure;
    @BindView(R.id.tv_wait_measure_text)
    TextView tvWaitMeasureText;
    @BindView(R.id.tv_wait_overdue_text)
    TextView tvWaitOverdueText;
    @BindView(R.id.tv_handle_dec)
    TextView tvHandleDec;
    @BindView(R.id.tv_handle_dec_text)
    TextView tvHandleDecText;
    @BindView(R.id.tv_wait_task_handler_text)
    TextView tvWaitTaskHandlerText;
    @BindView(R.id.rcv_star_details)
    RecyclerView rcvStarDetails;
    @BindView(R.id.et_eva)
    EditText etEva;
    @BindView(R.id.tv_eva_commit)
    TextView tvEvaCommit;
    @BindView(R.id.tv_case_anhao_text)
    TextView tvCaseAnhaoText;
    @BindView(R.id.tv_anhao)
    TextView tvAnhao;
    @BindView(R.id.tv_case_result_text)
    TextView tvCaseResultText;
    @BindView(R.id.rcv_case_result_img)
    RecyclerView rcvCaseResultImg;
    /**
     * 提醒任务 图片的适配器
     */
    private TaskImageAdapter remindTaskAdapter;
    /**
     * Stays null if the intent has no wtId; that null is still sent as the id in both requests.
     */
    private String id;
    /**
     * The default of 5 is never submitted on its own, because a tap must set isStar first and that
     * tap overwrites this value.
     */
    private int stars =5;
    /**
     * onCreate fills this with five identical placeholders, which gives the star grid its five
     * cells.
     */
    List<String> list = new ArrayList<>();
    /**
     * Image paths taken from the commission's blFile; remindTaskAdapter shares this list and it is
     * filled on load.
     */
    List<String> pathList = new ArrayList<>();
    /**
     * Turns true on the first star tap and never turns back; submission checks it.
     */
    private boolean isStar = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_eva);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        activity = this;
        if (getIntent().hasExtra("wtId")) {
            id = getIntent().getStringExtra("wtId");
        }
        for (int i = 0; i < 5; i++) {
            list.add("mm");
        }
        // Five columns, so each row holds up to five images.
        rcvCaseResultImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        //添加适配器
        remindTaskAdapter = new TaskImageAdapter(this, R.layout.item_task_medias, pathList);
        rcvCaseResultImg.setAdapter(remindTaskAdapter);

        rcvStarDetails.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        StarAddAdapter starAddAdapter = new StarAddAdapter(R.layout.item_star, list);
        rcvStarDetails.setAdapter(starAddAdapter);

        starAddAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is zero-based, so tapping the third star (position 2) stores a
                // score of 3.
                starAddAdapter.setNum(position);
                stars = 0;
                isStar = true;
                stars = position+1;
            }
        });
        getCommissonInfo(id);
    }

    private void getCommissonInfo(String id) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id",
                id);
        // The reply is parsed as CommissonDetailsBean. On failure only the dialog is hidden, and
        // the detail fields keep whatever they showed before.
        HttpWorkUtils.getInstance().post(Constants.FINDENTRUSTBYID, map, new BeanCallBack<CommissonDetailsBean>() {
            @Override
            public void onSuccess(CommissonDetailsBean t) {
                disDialog();

                // The reply must carry data, because the lines below use it without a check.
                CommissonDetailsBean.TaskDetails data = t.getData();

                tvCaseAnhaoText.setText(data.getAh());
                tvWaitMeasureText.setText(data.getEntrustedName());
                tvWaitHandleText.setText(data.getBljg());
                tvHandleTimeText.setText(data.getBlDate());
                // differDay must be a numeric string. A value below 1, such as "0" or "-2", shows
                // the in-time text. Otherwise the days overdue are shown, so "3" gives 逾期：3天. A
                // non-numeric value throws NumberFormatException.
                tvWaitOverdueText.setText(Integer.valueOf(data.getDifferDay())<1?"期限内完成":"逾期："+Math.abs(Integer.valueOf(data.getDifferDay()))+"天");
                tvHandleDecText.setText(data.getEntrustedContent());
                tvWaitTaskHandlerText.setText(data.getStfyCbrName());
                String blFile = data.getBlFile();
                if (blFile != null) {
                    // blFile is a comma-separated list of paths, so "a.jpg,b.jpg" adds two entries
                    // and a single path is added as one entry.
                    if (blFile.contains(",")) {
                        String[] split = blFile.split(",");
                        pathList.addAll(Arrays.asList(split));
                    } else {
                        pathList.add(blFile);
                    }
                    tvCaseResultText.setVisibility(View.VISIBLE);
                    rcvCaseResultImg.setVisibility(View.VISIBLE);
                    remindTaskAdapter.setNewData(pathList);
                }else {
                    rcvCaseResultImg.setVisibility(View.GONE);
                    tvCaseResultText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
            }
        }, CommissonDetailsBean.class);
    }

    @OnClick(R.id.tv_eva_commit)
    public void onViewClicked() {
        // The comment is trimmed. An empty comment is allowed and is sent as an empty string.
        String trim = etEva.getText().toString().trim();
        if(isStar){
            commitEvaContent(trim);
        }else {
            CustomToast.showToast("请进行星级评价");
        }
    }

    private void commitEvaContent(String trim) {
        showDialog();
        // This raw HashMap is serialized by Gson into a JSON object with id, score and
        // scoreExplain; score goes as a string.
        HashMap map = new HashMap();
        map.put("id",
                id);
        map.put("score",
                String.valueOf(stars));
        map.put("scoreExplain",
                trim);
        HttpWorkUtils.getInstance().postJson(Constants.GRADEENTRUST, new Gson().toJson(map), new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean t) {

                disDialog();
                // Only an iserror of false counts as success. Otherwise the dialog closes and the
                // screen stays open without a message.
                if (!t.iserror) {
                    CustomToast.showToast("评价成功");
                    // The refresh event is posted before finish, so subscribers get it while this
                    // screen is still closing.
                    EventBus.getDefault().post(new EventRefreshYWC(true));
                    AddEvaluateActivity.this.finish();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
            }
        }, GetBaseBean.class);
    }
}
