/*
 * Lets the user send a reminder about one task to the person named in the intent, with a
 * pre-filled message and a list of earlier reminders. onCreate reads the extras, turns the numeric
 * state into a status label and builds the default text. It then starts getRemindList. Tapping the
 * send view runs onViewClicked, which posts a JSON RemindInputBean. On success it posts
 * EventRefreshDBL and closes the screen.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshDBL;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.ExrwlzCbListBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.RemindCommissonAdapter;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//待办事件页面，执行人给指派人催办
public class RemindTaskActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;

    @BindView(R.id.rcv_remind_task)
    RecyclerView rcvRemindTask;

    @BindView(R.id.et_remind_text)
    EditText etRemindText;
    @BindView(R.id.cb_send_message)
    CheckBox cbSendMessage;

    private RemindCommissonAdapter remindTaskAdapter;

    private String sourceId;

    /**
     * Taken from the nameId extra and sent as bcbrid. The name extra is sent alongside it as
     * bcbrxm.
     */
    private String cbrId;
    private String cblx;
    private String name;
    private String anhao;
    /**
     * Taken from the cuoshi extra and sent as cuosi.
     */
    private String measures;
    private String state;

    /**
     * Both default to empty strings, so the remindType.equals check below runs even when the
     * extras are absent.
     */
    private String remindType = "";
    private String remindSource = "";


    private List<ExrwlzCbListBean> remindList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_task);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);

        Intent intent = getIntent();
        if (intent.hasExtra("sourceId")) {
            sourceId = intent.getStringExtra("sourceId");
        }
        if (intent.hasExtra("cblx")) {
            cblx = intent.getStringExtra("cblx");
        }

        if (intent.hasExtra("name")) {
            name = intent.getStringExtra("name");
        }

        if (intent.hasExtra("nameId")) {
            cbrId = intent.getStringExtra("nameId");
        }
        if (intent.hasExtra("anhao")) {
            anhao = intent.getStringExtra("anhao");
        }
        if (intent.hasExtra("cuoshi")) {
            measures = intent.getStringExtra("cuoshi");
        }
        if (intent.hasExtra("state")) {
            state = intent.getStringExtra("state");
        }

        if (getIntent().hasExtra("remindType")) {
            remindType = getIntent().getStringExtra("remindType");
        }

        if (getIntent().hasExtra("remindSource")) {
            remindSource = getIntent().getStringExtra("remindSource");
        }

        // The numbering of state depends on remindType. When remindType is "2", states 0 to 4 are
        // used; for any other value, states 1 to 5 are used in a different order. For example,
        // state "3" gives 已退回 when remindType is "2" and 待办理 otherwise. A code outside these
        // ranges leaves stateText empty. The state extra must be present, because a switch on a
        // null String throws NullPointerException.
        if (remindType.equals("2")) {

            switch (state) {
                case "0":
                    stateText = "待分派";
                    break;
                case "1":
                    stateText = "待办理";
                    break;
                case "2":
                    stateText = "已完成";
                    break;
                case "3":
                    stateText = "已退回";
                    break;
                case "4":
                    stateText = "已关闭";
                    break;
            }
        } else {
            switch (state) {
                case "1":
                    stateText = "待分派";
                    break;
                case "2":
                    stateText = "已退回";
                    break;
                case "3":
                    stateText = "待办理";
                    break;
                case "4":
                    stateText = "已完成";
                    break;
                case "5":
                    stateText = "已关闭";
                    break;
            }
        }

        // The default message combines the case number, the measure and the status label. A
        // missing anhao or cuoshi extra appears as the text null through string concatenation.
        etRemindText.setText("你好，" + anhao +
                "案件" + measures +
                "任务" + stateText +
                "，请尽快办理。");

        // This layout manager reports that it cannot scroll vertically, so the reminder list does
        // not scroll by itself.
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcvRemindTask.setLayoutManager(llm);
        remindTaskAdapter = new RemindCommissonAdapter(R.layout.item_remind_record, remindList);
        rcvRemindTask.setAdapter(remindTaskAdapter);
        getRemindList(sourceId);

    }

    /**
     * Starts as an empty string and is set in onCreate. onViewClicked sends it as blzt.
     */
    String stateText = "";

    @OnClick(R.id.tv_remind)
    public void onViewClicked() {
        // The text is trimmed before the check, so input made only of spaces counts as empty and
        // shows the prompt toast instead of sending.
        String cont = etRemindText.getText().toString().trim();
        if (!TextUtils.isEmpty(cont)) {
            showDialog();

            // The bean carries everything gathered in onCreate, plus the typed text and the
            // send-message checkbox encoded as "1" or "0". Gson serialises it, and postJson sends
            // the result.
            RemindInputBean bean = new RemindInputBean();
            bean.sourceid = sourceId;
            bean.cbnr = cont;
            bean.bcbrxm = name;
            bean.bcbrid = cbrId;
            bean.cbly = remindType;
            bean.cblx = cblx;
            bean.ah = anhao;
            bean.cuosi = measures;
            bean.blzt = stateText;
            bean.issend = cbSendMessage.isChecked() ? "1" : "0";

            HttpWorkUtils.getInstance().postJson(Constants.REMIND, new Gson().toJson(bean), new BeanCallBack<GetBaseBean>() {
                @Override
                public void onSuccess(GetBaseBean bean) {
                    // The dialog is dismissed, EventRefreshDBL is posted and the screen is closed
                    // only when the response's iserror flag is false.
                    if (!bean.iserror) {
                        disDialog();
                        CustomToast.showToast("催办成功");

                        EventBus.getDefault().post(new EventRefreshDBL(true));

                        finish();
                    }
                }

                @Override
                public void onFail(com.sylavex.topline.Base.Error e) {
                    disDialog();
                    // handleError comes from BaseActivity. The typed text stays in the field so
                    // the user can send again.
                    handleError(e);
                }
            }, GetBaseBean.class);
        } else {
            CustomToast.showToast("请输入催办提醒信息");
        }
    }


    //获取催办信息
    private void getRemindList(final String id) {
        // Loads earlier reminders for the same sourceId and cbly pair, as rows for display only.
        // On failure the dialog is dismissed and the list stays empty.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceId", id);
        params.put("cbly", remindType);
        HttpWorkUtils.getInstance().post(Constants.URGENTFINDLIST, params, new BeanCallBack<RemindBean>() {
            @Override
            public void onSuccess(RemindBean bean) {
                // remindList is the list handed to the adapter at construction and is filled here,
                // while setNewData receives the response list.
                remindList.addAll(bean.getData());
                disDialog();
                remindTaskAdapter.setNewData(bean.getData());


            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
            }
        }, RemindBean.class);
    }


}
