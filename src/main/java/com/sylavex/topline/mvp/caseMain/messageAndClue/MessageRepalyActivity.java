package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.beans.MessageOrClueEvent;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.TheGetPartiesMessageBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows one message, passed as the serializable extra "bean", with its header fields, and lists
 * its replies below.
 */
public class MessageRepalyActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.applicant)
    TextView applicant;
    @BindView(R.id.content)
    TextView content;
    MessageRepalyAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_repaly_activity_layout);
        ButterKnife.bind(MessageRepalyActivity.this);
        topview.setFinishActivity(MessageRepalyActivity.this);
        // Without the extra, the header stays empty and no replies are requested, but the adapter
        // is still attached.
        PartiesMessage bean = (PartiesMessage) getIntent().getSerializableExtra("bean");

        if (bean != null) {
            tvDate.setText(bean.ts);
            applicant.setText(bean.party);
            content.setText(bean.messagedetails);
            getReplay(bean.pkmessage);
        }


        mAdapter = new MessageRepalyAdapter(MessageRepalyActivity.this, 0);
        mAdapter.initializedSetters(list);

    }

    /**
     * Fetches the replies for the given message id. Any reply still unread is reported back as
     * read in one request.
     */
    void getReplay(String pk_message) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("sourceid", pk_message);
        HttpWorkUtils.getInstance().post(Constants.GET_FGHF, map, new BeanCallBack<TheGetPartiesMessageBean>() {
            @Override
            public void onSuccess(final TheGetPartiesMessageBean bean) {
                try {
                    if (null != bean && null != bean.data && bean.data.size() > 0) {
                        // Collects the ids of unread replies (isread 0) into a comma-separated
                        // list. Example: "a,b," is trimmed to "a,b" before it is sent.
                        StringBuilder strId = new StringBuilder();
                        for (PartiesMessage item : bean.data) {
                            if (item.isread == 0) {
                                strId.append(item.pkmessage);
                                strId.append(",");
                            }
                        }
                        String ids = strId.toString();
                        if (!TextUtils.isEmpty(ids)) {
                            if (ids.endsWith(",")) {
                                strId.deleteCharAt(strId.length() - 1);
                            }
                            setReadStatus(strId.toString(), "1");


                        }
                    }
                    // All view changes go through runOnUiThread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            if (null != bean && null != bean.data && bean.data.size() > 0) {
                                mAdapter.addHolders(bean.data);
                            } else {
                                empty_view.setText("没有回复");
                                list.setEmptyView(empty_view);
                            }

                            // Returns the list to the top after new rows are added.
                            list.setSelection(0);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {

            }
        }, TheGetPartiesMessageBean.class);
    }

    int position;

    /**
     * Sends the comma-separated ids with the new isread value. Only a response without iserror
     * posts a MessageOrClueEvent with the position field.
     */
    void setReadStatus(String id, String status) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pk_messages", id);
        map.put("isread", status);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_STATUS_PARTIES_MESSAGES, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                try {
                    if (!bean.iserror) {
                        EventBus.getDefault().post(new MessageOrClueEvent(0, position));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {

            }
        }, GetBaseBean.class);

    }

    ArrayList<PartiesMessage> unReadMessage = new ArrayList<>();

}
