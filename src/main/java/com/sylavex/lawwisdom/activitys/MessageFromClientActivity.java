/*
 * Shows the messages that parties sent to a user in a list, and lets the user answer one of them
 * with an uploaded audio clip. refresh fetches the messages for the user ID from the intent. After
 * each fetch, the IDs of unread messages are sent back to the server through setReadStatus to mark
 * them read. A recording result (request code 1003) starts an upload batch, and the completed
 * object keys collect in fileList. When every upload has called back, reply posts the answer for
 * the row at itemPosition. A successful reply sends a message to WeakHandler, which calls refresh
 * again.
 */
package com.sylavex.lawwisdom.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.MessageFromClientAdapter;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.MessageOrClueEvent;
import com.sylavex.lawwisdom.db.BaseData;
import com.sylavex.lawwisdom.db.DatabaseHelper;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.lawwisdom.mvp.caseMain.messageAndClue.beans.TheGetPartiesMessageBean;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpConnectionUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.ParseJsonUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class MessageFromClientActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest> {


    /**
     * Set by ButterKnife.bind in onCreate. The generated binding writes these fields directly, so
     * they must not be private.
     */
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.empty_view)
    TextView empty_view;

    /**
     * Adapter index of the message being answered. It is read only after a whole upload batch
     * succeeds, to choose the PartiesMessage passed to reply.
     */
    public int itemPosition;
    /**
     * Created with list in onCreate, so it exists before refresh adds rows to it.
     */
    private MessageFromClientAdapter messageFromClientAdapter;
    private TopViewLayout topViewLayout;
    private String mAudio_path;
    /**
     * Uploaded object keys, joined with commas into the messagesound field of the next reply. It
     * is cleared when reply gets any response or failure, and when any upload fails.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Object keys containing "thumbnail_", each kept once. Used to decide when the latest
     * thumbnail key is also added to fileList.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Count of successful upload callbacks in the current batch. It is reset to 0 once the batch
     * triggers a reply, or when any upload fails.
     */
    private int number;
    boolean isDeleteUpdata = false;
    /**
     * Any message sent to this handler reloads the list. reply sends what = 1 after a successful
     * answer.
     */
    WeakHandler mHandler = new WeakHandler(this);
    /**
     * refresh always sets this to 1. The fetch request sends only the user ID, so this value only
     * decides whether the adapter is cleared before new rows are added.
     */
    int page = 1;
    /**
     * Taken from the intent and carried in the MessageOrClueEvent posted after messages are marked
     * read. It is set to 0 before a reply that follows an upload.
     */
    int position;
    String loginuserid;

    /**
     * Holds the activity weakly, so a message still queued does not keep a finished activity
     * alive. handleMessage ignores msg.what and assumes the activity is a
     * MessageFromClientActivity.
     */
    static class WeakHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public WeakHandler(Activity activity) {
            mActivityReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            Activity activity = mActivityReference.get();
            if (activity != null) {//弱引用，防止内存地内存泄露
                ((MessageFromClientActivity) activity).refresh();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_from_client);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // If the "userid" extra is missing or empty, refresh returns at once and nothing is
        // loaded.
        loginuserid = intent.getStringExtra("userid");
        position = intent.getIntExtra("position", 0);
        messageFromClientAdapter = new MessageFromClientAdapter(this, 0);
        messageFromClientAdapter.initializedSetters(list);
        topViewLayout = (TopViewLayout) findViewById(R.id.tl_current_messagefromclentline);
        topViewLayout.setFinishActivity(this);
        refresh();
    }

    /**
     * Always reloads from the first page. This is the single entry point for onCreate, the
     * handler, reply, and result code 2010.
     */
    public void refresh() {
        if (TextUtils.isEmpty(loginuserid)) return;
        page = 1;
        getMesages(loginuserid, page);

    }

    /**
     * The page argument hides the field of the same name, and the request body contains only
     * userid. A loading dialog is shown here and closed in both callbacks.
     */
    public void getMesages(String userid, int page) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        HttpWorkUtils.getInstance().post(Constants.GET_MAINPARTIES_MESSAGES, map, new BeanCallBack<TheGetPartiesMessageBean>() {
            /**
             * http获取成功
             *
             * @param bean
             */
            @Override
            public void onSuccess(TheGetPartiesMessageBean bean) {

                try {
                    // Unread messages (isread == 0) are collected before the list is drawn. For
                    // example, a(0), b(1), c(0) builds "a,c,", the trailing comma is removed, and
                    // setReadStatus("a,c", "1") is called. Every appended ID is followed by a
                    // comma, so a non-empty string always ends with one.
                    if (bean != null && bean.data != null && bean.data.size() > 0) {
                        StringBuilder pkmessage = new StringBuilder();
                        for (PartiesMessage partiesMessage : bean.data) {
                            if (partiesMessage.isread == 0) {
                                pkmessage.append(partiesMessage.pkmessage).append(",");
                            }
                        }
                        String s = pkmessage.toString();
                        if (!TextUtils.isEmpty(s)) {
                            if (s.endsWith(",")) {
                                pkmessage.deleteCharAt(pkmessage.length() - 1);
                                setReadStatus(pkmessage.toString(), "1");
                            }
                        }
                    }

                    // Adapter and view changes are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissDialog();
                            // Refers to the outer field explicitly, because the method parameter
                            // page hides it.
                            if (MessageFromClientActivity.this.page == 1) {
                                messageFromClientAdapter.clear();
                            }
                            if (bean != null && bean.data != null && bean.data.size() > 0) {
                                messageFromClientAdapter.addHolders(bean.data);
                            } else {
                                empty_view.setText("没有留言");
                                list.setEmptyView(empty_view);
                            }
                            // Scrolls back to the top after each reload.
                            list.setSelection(0);
                            messageFromClientAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        CustomToast.showToast("获取留言失败");
                    }
                });
            }
        }, TheGetPartiesMessageBean.class);
    }

    /**
     * Sends a comma-separated list of message keys with the new read flag. A non-error response
     * tells EventBus subscribers with a MessageOrClueEvent(0, position). A failed request is
     * silently ignored.
     */
    void setReadStatus(String pkmessage, String isread) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pk_messages", pkmessage);
        map.put("isread", isread);
        HttpWorkUtils.getInstance().post(Constants.UPDATE_STATUS_PARTIES_MESSAGES, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean getBaseBean) {
                try {
                    if (!getBaseBean.iserror) {
                        EventBus.getDefault().post(new MessageOrClueEvent(0, position));

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }
        }, GetBaseBean.class);
    }

    /**
     * Builds the answer from the fields of the original message. sourceid links the answer to the
     * message's pkmessage, and message_details carries the text. fydm reads the static
     * userInfoBean, so that bean must already be filled.
     */
    public void reply(PartiesMessage dataMessage, String message) {
        HashMap<String, String> map = new HashMap<>();
        map.put("vcaseNo", dataMessage.vcaseno);
        map.put("ajbs", dataMessage.ajbs);
        map.put("origin", "2");
        map.put("message_type", "2");
        map.put("party", dataMessage.party);
        map.put("party_code", dataMessage.partycode);
        map.put("party_law_status", dataMessage.partylawstatus);
        map.put("judge_name", dataMessage.judgename);
        map.put("sourceid", dataMessage.pkmessage);
        map.put("message_details", message);
        map.put("pk_judge", dataMessage.pkjudge);
        map.put("isManager", "0");
        map.put("fydm", ContextApplicationLike.userInfoBean.unit_code);
        StringBuilder sb = new StringBuilder();
        // Joins the uploaded keys with commas placed only between items. For example, [k1, k2]
        // gives "k1,k2", and an empty list sends "".
        if (fileList != null && fileList.size() > 0) {
            int size = fileList.size();
            for (int i = 0; i < size; i++) {
                sb.append(fileList.get(i));
                if (i != size - 1) {
                    sb.append(",");
                }
            }
            String s = sb.toString();
            // The loop never adds a trailing comma, so this trim only keeps the result unchanged.
            if (s.endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }

        map.put("messagesound", sb.toString());
        HttpConnectionUtils.post(Constants.REPLY_PARTIES_MESSAGES, map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure clears the collected keys and closes the dialog without any
                // message to the user.
                fileList.clear();
                dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in data before parsing.
                String data = response.body().string();
                BaseData basedata = null;
                // Cleared before parsing, so the next upload batch starts empty whether the reply
                // succeeds or not.
                fileList.clear();
                try {
                    basedata = ParseJsonUtils.parseByGson(data, BaseData.class);
                    if (!basedata.iserror) {
                        ArrayList<String> pathlist = new ArrayList<>();
                        // The local recording path is passed on so its upload status can be
                        // updated. When no path is set, the list is refreshed right away here, in
                        // addition to the handler refresh below.
                        pathlist.add(mAudio_path);
                        if (mAudio_path == null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CustomToast.showToast("回复成功");
                                    refresh();
                                }
                            });
                        }
                        DatabaseHelper.modifyUploadStatus(pathlist, getApplicationContext());
                        // Cleared so that a later reply does not reuse the same recording.
                        mAudio_path = null;
                        mHandler.sendEmptyMessage(1);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("回复成功");

                            }
                        });
                    } else {
                        // A server-side error (iserror true) shows the failure toast. A parse
                        // exception, such as a null basedata, reaches the same toast through the
                        // catch block.
                        showReplyFailed();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showReplyFailed();
                }
            }
        });
    }

    /**
     * Closes the dialog and shows the reply-failed toast on the UI thread, so it can be called
     * from any callback.
     */
    private void showReplyFailed() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
                CustomToast.showToast("回复失败");
            }
        });
    }

    /**
     * Request 1003 brings back a recording path in the "IMG_LIST" extra and starts its upload.
     * Request 2010 only reloads the list on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1003:
                if (resultCode == RESULT_OK) {
                    mAudio_path = data.getStringExtra("IMG_LIST");
                    // 上传录音
                    if (!NetWorkUtils.checkEnable(this)) {
                        CustomToast.showToast(this, "暂无网络连接");
                        return;
                    } else {
                        showDialog();
                    }
                    ArrayList<String> fileFtpList = new ArrayList<String>();
                    fileFtpList.add(mAudio_path);
                    // The batch counts as finished when the number of successful callbacks reaches
                    // the size of uploadUrl.
                    final ArrayList<String> uploadUrl = FTPUtils.generalThumbnail(fileFtpList);
                    final ArrayList<String> deletePath = FTPUtils.generalThumbnail(fileFtpList);
                    // This activity is passed as the progress callback, and its onProgress does
                    // nothing.
                    FTPUtils.OSSForIdNoThumbnailProgress(uploadUrl, this, ContextApplicationLike.getUserInfo(this).unit_code, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                        @Override
                        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                            // Non-thumbnail keys are added to fileList, each key only once.
                            if (!request.getObjectKey().contains("thumbnail_")) {
                                if (!fileList.contains(request.getObjectKey())) {
                                    fileList.add(request.getObjectKey());
                                }
                            }
                            // When a key already in thumbnailList completes again, the most
                            // recently recorded thumbnail key is also appended to fileList.
                            if (thumbnailList.contains(request.getObjectKey())) {
                                fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                            }
                            if (request.getObjectKey().contains("thumbnail_")) {
                                if (!thumbnailList.contains(request.getObjectKey())) {
                                    thumbnailList.add(request.getObjectKey());
                                }
                            }
                            // Thumbnail keys are also added to deletePath, which is announced
                            // through DeleFileBean after the reply is sent.
                            if (request.getObjectKey().contains("thumbnail_")) {
                                deletePath.add(request.getObjectKey());
                            }
                            // The count is shared by all callbacks in the batch. For example, if
                            // uploadUrl has 2 entries, the second success triggers the reply.
                            number = number + 1;
                            if (number >= uploadUrl.size()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Answers the message at itemPosition with empty text, so
                                        // only messagesound carries content. position is reset to
                                        // 0, so later read-status events carry 0.
                                        PartiesMessage dataMessage = (PartiesMessage) messageFromClientAdapter.getItem(itemPosition);
                                        position = 0;
                                        reply(dataMessage, "");

                                        EventBus.getDefault().post(new DeleFileBean(deletePath));
                                        number = 0;
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                            // Any failed upload resets the counter and the collected keys, closes
                            // the dialog, and shows no message.
                            number = 0;
                            fileList.clear();
                            dismissDialog();
                        }
                    });
                }
                break;

            case 2010:
                if (resultCode == RESULT_OK) {
                    refresh();
                }

                break;

        }

    }


    /**
     * Upload progress is not shown.
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
    }


}
