/*
 * Shows the first reminder for one item and marks that item's reminders read. onCreate reads the
 * id and remindType extras, then starts getFirstRemind and ReadRemind one after the other without
 * waiting, so their responses can arrive in either order. getFirstRemind fills the name, time and
 * content views from the response. A successful ReadRemind posts three EventBus refresh events so
 * subscribed screens reload.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshDBL;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshYWC;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.ReadRemindBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskWFQ;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

//待办事件页面，执行人查看催办信息
public class ReplyReadActivtiy extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.tv_remind_name)
    TextView tvRemindName;
    @BindView(R.id.tv_remind_time)
    TextView tvRemindTime;
    @BindView(R.id.tv_remind_content)
    TextView tvRemindContent;

    private String id;
    /**
     * Empty by default so the cbly parameter is not null when the extra is absent.
     */
    private String remindType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reply_read);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
        if (getIntent().hasExtra("id")) {
            id = getIntent().getStringExtra("id");
        }
        if (getIntent().hasExtra("remindType")) {
            remindType = getIntent().getStringExtra("remindType");
        }
        getFirstRemind(id);
        // Called right after getFirstRemind without waiting for its result, so the read request is
        // sent even if loading the reminder fails.
        ReadRemind(id);

    }

    //设置已读
    private void ReadRemind(String id) {
        // Sends the same sourceId and cbly pair that getFirstRemind uses.
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceId", id);
        params.put("cbly", remindType);
        HttpWorkUtils.getInstance().post(Constants.SET_TO_READ, params, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                // Subscribers of these three event types can reload their lists after the read
                // state changes.
                EventBus.getDefault().post(new EventRefreshYWC(true));
                EventBus.getDefault().post(new EventRefreshDBL(true));
                EventBus.getDefault().post(new EventTaskWFQ(true));
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, GetBaseBean.class);
    }

    //获取首条催办信息
    private void getFirstRemind(final String id) {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceId", id);
        params.put("cbly", remindType);
        HttpWorkUtils.getInstance().post(Constants.FIRSTURGE, params, new BeanCallBack<ReadRemindBean>() {
            @Override
            public void onSuccess(ReadRemindBean bean) {
                disDialog();

                // Name, time and content come from the fqrxm, cbsjToChar and hfnr fields of the
                // single data object in the response.
                tvRemindName.setText(bean.getData().getFqrxm());
                tvRemindTime.setText(bean.getData().getCbsjToChar());
                tvRemindContent.setText(bean.getData().getHfnr());


            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, ReadRemindBean.class);
    }
}
