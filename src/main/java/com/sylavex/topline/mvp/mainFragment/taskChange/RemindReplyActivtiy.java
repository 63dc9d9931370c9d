/*
 * Shows the reminders for one item and lets the user reply to them. onCreate reads the item id and
 * reminder source from the intent, wires a RemindAdapter to the list and starts getRemindList. The
 * adapter calls back into replyRemind, which sends the reply through replyRemindHttp. After
 * loading, getRemindList may call ReadRemind to mark the reminders read. Successful requests post
 * EventBus refresh events so that subscribed screens reload, and a successful reply also closes
 * the screen.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshDBL;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshRightDBL;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshRightDPF;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshRightYWC;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshYWC;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.ExrwlzCbListBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.RemindBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.RemindAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskDBL;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskDBLOfCourt;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskDFP;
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

//待办事件详情页面，指派人可以查看催办件中的催办回复内容
public class RemindReplyActivtiy extends BaseActivity implements RemindAdapter.OnClickListener {

    @BindView(R.id.top_view)
    TopViewLayout topView;

    @BindView(R.id.rcv_remind)
    RecyclerView rcvRemind;

    /**
     * Receives the reply callback because onCreate registers this activity through
     * setOnClickListener(this).
     */
    private RemindAdapter remindAdapter;

    private String id;

    /**
     * Defaults to an empty string so the cbly request parameter is never null when the intent has
     * no remindType extra. It is also handed to the adapter.
     */
    private String remindType = "";


    /**
     * Filled once by getRemindList through addAll, in the same order as the rows the adapter
     * shows. This lets replyRemindHttp look up a reply's row by its adapter position.
     */
    List<ExrwlzCbListBean> remindList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_reply);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
        // When the extra is absent, id stays null and is sent as the sourceId parameter unchanged.
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("remindType")) {
            remindType = getIntent().getStringExtra("remindType");
        }
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rcvRemind.setLayoutManager(llm);
        // The adapter gets the row layout, the list and the reminder source. The activity
        // registers as its listener before the fetch starts, so replies can reach replyRemind as
        // soon as rows appear.
        remindAdapter = new RemindAdapter(R.layout.item_remind_info, remindList, remindType);
        remindAdapter.setOnClickListener(this);
        rcvRemind.setAdapter(remindAdapter);
        getRemindList(id);


    }

    //获取催办信息
    private void getRemindList(final String id) {
        // The dialog shown here is dismissed in both onSuccess and onFail.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceId", id);
        params.put("cbly", remindType);
        HttpWorkUtils.getInstance().post(Constants.URGENTFINDLIST, params, new BeanCallBack<RemindBean>() {
            @Override
            public void onSuccess(RemindBean bean) {
                // The rows are copied into remindList for position lookups, while the adapter is
                // given the response list itself.
                remindList.addAll(bean.getData());
                disDialog();
                remindAdapter.setNewData(bean.getData());
                // isRead starts true and is cleared when any row's getCbsjToChar() equals the
                // empty string. For example, with three rows where the second one is empty,
                // ReadRemind is not called. With zero rows the loop never runs, so ReadRemind is
                // called.
                boolean isRead = true;
                List<ExrwlzCbListBean> dt = bean.getData();
                for (int i = 0; i < dt.size(); i++) {
                    if ("".equals(dt.get(i).getCbsjToChar())) {
                        isRead = false;
                    }
                }

                if (isRead) {
                    ReadRemind(id);
                }


            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                // On failure the list stays empty and no read request is sent.
                disDialog();
            }
        }, RemindBean.class);
    }

    //回复催办
    private void replyRemindHttp(final int pos, String remindId, final String replyText) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", remindId);
        params.put("hfnr", replyText);
        HttpWorkUtils.getInstance().post(Constants.REPLY, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                disDialog();
                CustomToast.showToast("回复成功");
                // pos must be a valid index into remindList. The reply text is stored on that row
                // and the adapter is rebound before the screen closes.
                remindList.get(pos).setHfnr(replyText);
                remindAdapter.setNewData(remindList);
                // Seven refresh events are posted so every screen subscribed to them can reload.
                // The screen then finishes.
                EventBus.getDefault().post(new EventRefreshRightYWC(true));
                EventBus.getDefault().post(new EventRefreshRightDPF(true));
                EventBus.getDefault().post(new EventRefreshRightDBL(true));
                EventBus.getDefault().post(new EventRefreshDBL(true));
                EventBus.getDefault().post(new EventTaskDFP(true));
                EventBus.getDefault().post(new EventTaskDBL(true));
                EventBus.getDefault().post(new EventTaskDBLOfCourt(true));
                finish();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                // On failure the screen stays open and remindList is left unchanged, so the user
                // can send the reply again.
                CustomToast.showToast("回复失败，请再次回复");
            }
        }, GetBaseBean.class);

    }

    //回复催办
    @Override
    public void replyRemind(int pos, String remindId, String replyText) {
        // RemindAdapter calls this for the row at pos, passing that row's reminder id and the
        // typed text.
        replyRemindHttp(pos, remindId, replyText);
    }


    //设置已读
    private void ReadRemind(String id) {
        // Sends the same sourceId and cbly pair that getRemindList used. No dialog is shown when
        // this request starts.
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceId", id);
        params.put("cbly", remindType);
        HttpWorkUtils.getInstance().post(Constants.SET_TO_READ, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                // Posts seven refresh events, a different set from replyRemindHttp's, so screens
                // subscribed to these types reload after the read state changes.
                EventBus.getDefault().post(new EventRefreshYWC(true));
                EventBus.getDefault().post(new EventRefreshDBL(true));
                EventBus.getDefault().post(new EventTaskWFQ(true));
                EventBus.getDefault().post(new EventTaskDFP(true));
                EventBus.getDefault().post(new EventRefreshRightYWC(true));
                EventBus.getDefault().post(new EventTaskDBLOfCourt(true));
                EventBus.getDefault().post(new EventUbReadOfCourtTaskYWC(true));
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, GetBaseBean.class);
    }
}
