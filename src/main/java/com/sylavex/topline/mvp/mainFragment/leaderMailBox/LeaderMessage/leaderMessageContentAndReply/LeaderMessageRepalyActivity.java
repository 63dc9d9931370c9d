/*
 * Shows one leader mailbox message and the replies to it. onCreate fills the header from the
 * serialized LeaderMessageBean passed as the "bean" extra, hands its photo paths to AddImageView
 * and requests the replies by the message's key. When the replies arrive, any that are still
 * unread are reported to the server as read in one comma-joined request. Success of that request
 * is broadcast on EventBus, and the replies are added to the list adapter on the UI thread. A
 * separate path fetches an audio file over FTP on a worker thread and hands the local copy to an
 * external player.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage.leaderMessageContentAndReply;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.beans.MessageOrClueEvent;
import com.sylavex.topline.mvp.caseMain.messageAndClue.MessageRepalyAdapter;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.TheGetPartiesMessageBean;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage.LeaderMessageBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.DownLoadProgressCallback;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.view.AddImageView;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LeaderMessageRepalyActivity extends BaseActivity {

    @BindView(R.id.list)
    ListView list;
    MessageRepalyAdapter mAdapter;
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
    @BindView(R.id.adiv)
    AddImageView addImageView;
    ArrayList<PartiesMessage> unReadMessage = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leader_message_repaly_activity_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        LeaderMessageBean serializableExtra = (LeaderMessageBean) getIntent().getSerializableExtra("bean");
        // Without the extra, the header stays blank and no replies are requested.
        if (serializableExtra != null){
            tvDate.setText(serializableExtra.getCreatetime());
            applicant.setText(serializableExtra.getParty());
            content.setText(serializableExtra.getMessagedetails());

            addImageView.setTitleHide();
            addImageView.setPaths(serializableExtra.getVpath());
            getReplay(serializableExtra.getPkmessage());
        }
        mAdapter = new MessageRepalyAdapter(this, 0);
        mAdapter.initializedSetters(list);
    }

    public int itemPosition;
    int position;

    /**
     * sourceId may be a single key or several keys joined by commas, as getReplay builds it.
     */
    void setReadStatus(String sourceId, String isRead) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pk_messages", sourceId);//源数据id
        map.put("isread", isRead);//0：未读  1：已读

        HttpWorkUtils.getInstance().post(Constants.UPDATE_STATUS_PARTIES_MESSAGES, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                try {
                    // Only a response without the error flag posts the event; an exception thrown
                    // while handling it is printed and not rethrown.
                    if (!bean.iserror) {
                        EventBus.getDefault().post(new MessageOrClueEvent(0, position));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed update has no handler, so nothing is retried or shown.
            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, GetBaseBean.class);
    }

    void getReplay(final String sourceId) {
        // The loading dialog opened here is closed on both the success and the failure path, each
        // time on the UI thread.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceid", sourceId);
        HttpWorkUtils.getInstance().post(Constants.GET_FGHF, params, new BeanCallBack<TheGetPartiesMessageBean>() {
            @Override
            public void onSuccess(final TheGetPartiesMessageBean bean) {
                try {
                    if (bean != null && bean.data != null && bean.data.size() > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (PartiesMessage holder : bean.data) {
                            // isread 0 marks an unread reply; the keys are collected so that all
                            // of them can be marked read in a single call.
                            if (holder.isread == 0) {
                                sb.append(holder.pkmessage).append(",");
                            }
                        }
                        String s = sb.toString();
                        if (!TextUtils.isEmpty(s)) {
                            // With unread keys 7 and 9 the builder holds "7,9,", which is trimmed
                            // to "7,9" before sending.
                            if (s.endsWith(",")) {
                                sb.deleteCharAt(sb.length() - 1);
                            }
                            setReadStatus(sb.toString(), "1");
                        }
                    }
                    // The UI update is posted whatever happens to the read-status call, which runs
                    // on its own and is not awaited.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            if (bean != null && bean.data != null && bean.data.size() > 0) {
                                // addHolders hands over the replies; notifyDataSetChanged below
                                // refreshes the list, and setSelection(0) scrolls it to the first
                                // row.
                                mAdapter.addHolders(bean.data);
                            } else {
                                // A null or empty reply list shows the same empty view as a failed
                                // request.
                                empty_view.setText("没有回复");
                                list.setEmptyView(empty_view);
                            }
                            list.setSelection(0);
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        empty_view.setText("没有回复");
                        list.setEmptyView(empty_view);
                    }
                });
            }
        }, TheGetPartiesMessageBean.class);
    }

    /**
     * FTP transfer runs on its own thread because it blocks. fileInfo[1] is the file name used for
     * the remote path and for the local path.
     */
    public void downLoadAudio(final String[] fileInfo) {
        showDialog();
        new Thread() {
            @Override
            public void run() {
                try {
                    // download reports a failed transfer by returning false, not by throwing.
                    if (!new FTPUtils().download(fileInfo[1], PathHolder.TEMP + fileInfo[1], new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int currentStep, int totalStep) {
                            // Playback starts only on the callback that reports the final step,
                            // and runs on the UI thread together with closing the dialog.
                            if (currentStep == totalStep) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissDialog();
                                        playAudio(PathHolder.TEMP + fileInfo[1]);
                                    }
                                });
                            }
                        }
                    })) {
                        // Turning a false result into an IOException sends it through the same
                        // catch as a thrown one, so both cases close the dialog and show the
                        // toast.
                        throw new IOException("download failed: " + fileInfo[1]);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            Toast.makeText(LeaderMessageRepalyActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }.start();
    }

    public void playAudio(String fileUrl) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("oneshot", 0);
        intent.putExtra("configchange", 0);
        Uri uri = Uri.fromFile(new File(fileUrl));
        intent.setDataAndType(uri, "audio/*");
        startActivity(intent);
    }
}
