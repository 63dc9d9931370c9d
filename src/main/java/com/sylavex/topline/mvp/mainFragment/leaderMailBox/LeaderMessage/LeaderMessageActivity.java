/*
 * Shows the messages of one case in a list and lets the user reply to them. On creation it reads
 * the case key, case label and read filter from the intent, then asks the presenter for messages
 * with origin 1. The result lands in getLeaderMessageDataSuccess, which fills the adapter and
 * sends back the keys of messages to mark. A reply typed in the adapter's dialog goes through
 * reply to the presenter, and a successful reply reloads the list with the same key and filter.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

public class LeaderMessageActivity extends MvpActivity<LeaderMessagePersenter> implements LeaderMessageView {


    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.case_name)
    TextView case_name;
    @BindView(R.id.empty_view)
    TextView emptyView;
    LeaderMessageAdapter mAdapter;

    /**
     * Case key from the intent, reused for every reload after a reply.
     */
    String ajbs;
    /**
     * Read filter from the intent, 0 when the extra is absent; the model sends it as the isread
     * parameter.
     */
    private int type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leader_message_activity_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        Intent intent = getIntent();
        ajbs = intent.getStringExtra("ajbs");
        String ah = intent.getStringExtra("ah");
        type = intent.getIntExtra("type", 0);
        case_name.setText(ah);
        mAdapter = new LeaderMessageAdapter(this, 0);
        mAdapter.initializedSetters(list);
        mvpPresenter.getCommandingData(ajbs, type, 1);
    }

    @Override
    protected LeaderMessagePersenter createPresenter() {
        return new LeaderMessagePersenter(this);
    }

    @Override
    public void getLeaderMessageDataSuccess(GetLeaderMessageBean getLeaderMessageBean) {
        if (getLeaderMessageBean != null &&
                getLeaderMessageBean.data != null &&
                getLeaderMessageBean.data.size() > 0) {
            // Joins the pkmessage of every item whose isread is 1, each followed by a comma: keys
            // a and b give "a,b," and, after the last comma is trimmed, "a,b".
            StringBuilder sb = new StringBuilder();
            for (LeaderMessageBean bean : getLeaderMessageBean.data) {
                if (bean.getIsread() == 1) {
                    sb.append(bean.getPkmessage()).append(",");
                }
            }
            String pkmessages = sb.toString();
            // Skipped when no item has isread 1, so no update request is sent.
            if (!TextUtils.isEmpty(pkmessages)) {
                pkmessages.endsWith(",");
                sb.deleteCharAt(sb.length() - 1);
                mvpPresenter.updateMessgae(sb.toString());
            }
            emptyView.setVisibility(View.GONE);
            mAdapter.addHolders(getLeaderMessageBean.data, true);
        } else {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            emptyView.setVisibility(View.VISIBLE);
            CustomToast.showToast(LeaderMessageActivity.this, "未查询到留言");
        }
        // Scrolls back to the top after each load or reload.
        list.setSelection(0);
        mAdapter.notifyDataSetChanged();
    }

    void reply(LeaderMessageBean leaderMessageBean, String content) {
        mvpPresenter.reply(leaderMessageBean, content);
    }

    @Override
    public void replySuccess() {
        mvpPresenter.getCommandingData(ajbs, type, 1);
    }
}
