/*
 * Shows one user's party messages and lets the user reply with an uploaded file. onCreate takes
 * the user id and a list position from the intent, then calls refresh, which loads the messages
 * through getMesages; unread ones are then marked read through setReadStatus, which broadcasts a
 * MessageOrClueEvent carrying that position. A result for request 1003 uploads the picked file
 * through FTPUtils and collects object keys in fileList. Once every upload has reported back,
 * reply sends those keys for the adapter item at itemPosition. A successful reply reloads the list
 * through WeakHandler.
 */
package com.sylavex.topline.activitys;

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

import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.MessageFromClientAdapter;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.MessageOrClueEvent;
import com.sylavex.topline.db.BaseData;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.TheGetPartiesMessageBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.ParseJsonUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

//当事人留言
public class MessageFromClientActivity extends BaseActivity {

    /**
     * Both views are assigned by MessageFromClientActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, so they are null before that call.
     */
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.empty_view)
    TextView empty_view;

    /**
     * Holds the loaded PartiesMessage items; getMesages clears and refills it, and the upload path
     * reads the item at itemPosition from it.
     */
    private MessageFromClientAdapter messageFromClientAdapter;

    private TopViewLayout topViewLayout;

    /**
     * Object keys of uploaded files, joined with commas into messagesound by reply; emptied after
     * every reply response, reply failure and upload failure.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Thumbnail keys seen in upload callbacks; a later callback whose key is already here adds the
     * last entry of this list to fileList.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    boolean isDeleteUpdata = false;
    /**
     * Created during field initialisation on the main thread, so its messages are handled there; a
     * successful reply sends it a message to reload the list.
     */
    WeakHandler mHandler = new WeakHandler(MessageFromClientActivity.this);//用于主线程更新ui
    /**
     * Only ever set to 1 in this class, so each load clears the adapter before adding the new
     * items.
     */
    int page = 1;//第一页加载
    String loginuserid;
    /**
     * List position from the intent, sent back in the MessageOrClueEvent after messages are marked
     * read; the upload path resets it to 0 before replying.
     */
    int position;


    /**
     * 设置已读未读
     */
    void setReadStatus(String pkMessages, String isRead) {
        // Posts the comma-separated message keys with the new read flag; only a response without
        // iserror broadcasts the event, and a failed request is ignored.
        HashMap<String, String> map = new HashMap<>();
        map.put("pk_messages", pkMessages);
        map.put("isread", isRead);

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
            public void onFail(com.sylavex.topline.Base.Error error) {
            }
        }, GetBaseBean.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_from_client);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        loginuserid = intent.getStringExtra("userid");
        position = intent.getIntExtra("position", 0);
        //初始化适配器
        messageFromClientAdapter = new MessageFromClientAdapter(this, 0);
        messageFromClientAdapter.initializedSetters(list);
        topViewLayout = findViewById(R.id.tl_current_messagefromclentline);
        topViewLayout.setFinishActivity(this);
        refresh();
    }

    public void refresh() {
        // Without a user id nothing is requested and the list stays as it is.
        if (TextUtils.isEmpty(loginuserid)){
            return;
        }
        page = 1;
        getMesages(loginuserid, page);
    }

    //获取接口数据
    public void getMesages(String userid, int pageNo) {
        // Only userid goes into the request; pageNo is not sent. The dialog shown here is
        // dismissed on the UI thread in both callbacks.
        showDialog();

        HashMap<String, String> map = new HashMap<>();
        map.put("userid", userid);
        HttpWorkUtils.getInstance().post(Constants.GET_MAINPARTIES_MESSAGES, map, new BeanCallBack<TheGetPartiesMessageBean>() {


            @Override
            public void onSuccess(final TheGetPartiesMessageBean bean) {

                try {
                    if (null != bean && null != bean.data && bean.data.size() > 0) {
                        // Collects the keys of unread items (isread 0) into one string, each key
                        // followed by a comma.
                        StringBuilder unReadSb = new StringBuilder();
                        for (PartiesMessage partiesMessage : bean.data) {
                            if (partiesMessage.isread==0){
                                unReadSb.append(partiesMessage.pkmessage);
                                unReadSb.append(",");
                            }
                        }
                        String unreads = unReadSb.toString();
                        if (!TextUtils.isEmpty(unreads)){
                            if (unreads.endsWith(",")){
                            }
                            // Every key is appended with a trailing comma, so the last character
                            // is always a comma: keys a and b give "a,b," and then "a,b".
                            unReadSb.deleteCharAt(unReadSb.length()-1);
                            // Marks the loaded unread messages read right away, before the list is
                            // drawn.
                            setReadStatus(unReadSb.toString(), "1");
                        }
                    }
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            dismissDialog();

                            if (page == 1) {
                                messageFromClientAdapter.clear();
                            }
                            if (null != bean && null != bean.data && bean.data.size() > 0) {
                                messageFromClientAdapter.addHolders(bean.data);
                            } else {
                                // With no data the ListView shows empty_view in place of rows.
                                empty_view.setText("没有留言");
                                list.setEmptyView(empty_view);
                            }
                            // Scrolls back to the top, then notifies the adapter so the ListView
                            // redraws with the new items.
                            list.setSelection(0);
                            messageFromClientAdapter.notifyDataSetChanged();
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
                        // A failed load shows a toast and leaves the current rows in place.
                        CustomToast.showToast("获取留言失败");
                    }
                });
            }
        }, TheGetPartiesMessageBean.class);
    }

    /**
     * Local path of the last file picked in onActivityResult; reply passes it to
     * DatabaseHelper.modifyUploadStatus and resets it to null after a successful reply.
     */
    private String mAudio_path;

    /**
     * Builds the reply from the fields of the message being answered. origin, message_type and
     * isManager are fixed values, and fydm comes from ContextApplicationLike.userInfoBean.
     */
    public void reply(PartiesMessage partiesMessage, String reeteReplyContent) {
        HashMap<String, String> map = new HashMap<>();

        map.put("vcaseNo", partiesMessage.vcaseno);
        map.put("ajbs", partiesMessage.ajbs);
        map.put("origin", "2");
        map.put("message_type", "2");
        map.put("party", partiesMessage.party);
        map.put("party_code", partiesMessage.partycode);
        map.put("party_law_status", partiesMessage.partylawstatus);
        map.put("judge_name", partiesMessage.judgename);
        // sourceid ties the reply to the key of the message it answers.
        map.put("sourceid", partiesMessage.pkmessage);
        map.put("message_details", reeteReplyContent);
        map.put("pk_judge", partiesMessage.pkjudge);
        map.put("isManager", "0");
        map.put("fydm", ContextApplicationLike.userInfoBean.unit_code);

        //将图片和音频的访问地址组合成字符串
        StringBuilder fileString = new StringBuilder();
        // Puts commas only between keys, so keys k1 and k2 become "k1,k2", and an empty list sends
        // messagesound as an empty string.
        if (null != fileList && fileList.size() > 0) {
            int size = fileList.size();
            for (int i = 0; i < size; i++) {
                fileString.append(fileList.get(i));
                if (i != size - 1) {
                    fileString.append(",");
                }
            }
            if (fileString.toString().endsWith(",")) {
                fileString.deleteCharAt(fileString.length() - 1);
            }
        }
        map.put("messagesound", fileString.toString());

        HttpConnectionUtils.post(Constants.REPLY_PARTIES_MESSAGES, map, new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Collected keys are dropped on a network failure, so sending again needs a new
                // upload.
                fileList.clear();
                dismissDialog();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseBody = response.body().string();
                // fileList is cleared before parsing, so the keys are not resent even when the
                // server reports an error.
                fileList.clear();
                BaseData theGetDisposalBean = null;
                try {
                    theGetDisposalBean = ParseJsonUtils.parseByGson(responseBody, BaseData.class);

                    // A body that parses to null throws here and is caught below, which reports
                    // the failure.
                    if (!theGetDisposalBean.iserror) {//新增成功

                        // The stored upload status is updated for mAudio_path, which is null when
                        // the reply carries no picked file.
                        ArrayList<String> del = new ArrayList<String>();
                        del.add(mAudio_path);
                        // Without a picked file, the toast and the reload are also posted here;
                        // the handler message below triggers refresh in either case.
                        if (mAudio_path == null) {//无声音图片回复结束显示
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    CustomToast.showToast("回复成功");
                                    refresh();
                                }
                            });
                        }
                        DatabaseHelper.modifyUploadStatus(del, getApplicationContext());
                        mAudio_path = null;
                        // Message 1 makes WeakHandler call refresh on the main thread.
                        mHandler.sendEmptyMessage(1);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("回复成功");
                            }
                        });

                    } else {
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
     * Shared failure path for a server error flag and for any exception thrown while handling the
     * response.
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
     * Count of upload callbacks received for the current pick; reset to 0 after the reply is sent
     * or when an upload fails.
     */
    int number = 0;

    /**
     * Read when the last upload completes to pick the adapter item that the reply answers.
     */
    public int itemPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 1003 returns a picked file path in IMG_LIST; request 2010 only asks for a
        // reload.
        if (requestCode == 1003) {
            if (resultCode == RESULT_OK) {
                mAudio_path = data.getStringExtra("IMG_LIST");
                // Without a network connection, nothing is uploaded and only a toast is shown.
                if (NetWorkUtils.checkEnable(MessageFromClientActivity.this)) {

                    showDialog();

                    final ArrayList<String> lists = new ArrayList<>();
                    lists.add(mAudio_path);

                    // file is the list that gets uploaded; deletePath starts from a second call's
                    // result, collects thumbnail keys, and is posted in a DeleFileBean once
                    // uploading ends.
                    final ArrayList<String> file = FTPUtils.generalThumbnail(lists);
                    final ArrayList<String> deletePath = FTPUtils.generalThumbnail(lists);

                    FTPUtils.uploadPoint(file, new HuaweiCallback() {
                        @Override
                        public void onSuccess(CompleteMultipartUploadResult result) {
                            // Keys without thumbnail_ join fileList once; keys with thumbnail_ go
                            // to thumbnailList and deletePath.
                            if (!result.getObjectKey().contains("thumbnail_") && !fileList.contains(result.getObjectKey())) {
                                fileList.add(result.getObjectKey());
                            }
                            if (thumbnailList.contains(result.getObjectKey())) {
                                fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                            }
                            if (result.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(result.getObjectKey())) {
                                thumbnailList.add(result.getObjectKey());
                            }
                            if (result.getObjectKey().contains("thumbnail_")) {
                                deletePath.add(result.getObjectKey());
                            }
                            number++;
                            // The reply starts only when the callback count reaches the size of
                            // file; for a two-entry list, the second callback triggers it.
                            if (number >= file.size()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        PartiesMessage clickHolder = messageFromClientAdapter.getItem(itemPosition);
                                        // Reset so that any read-status event sent after the
                                        // following reload carries 0.
                                        position = 0;
                                        // Replies with empty text; the reply's content is the
                                        // uploaded keys in messagesound.
                                        reply(clickHolder, "");
                                        //上传成功
                                        EventBus.getDefault().post(new DeleFileBean(deletePath));
                                        number = 0;
                                    }
                                });
                            }
                        }

                        @Override
                        public void onFailure(ObsException ex) {
                            // A failed upload resets the counter and drops the collected keys.
                            number = 0;
                            fileList.clear();
                            dismissDialog();
                        }

                        @Override
                        public void onprogress(int p) {

                        }
                    });

                } else

                {
                    CustomToast.showToast(MessageFromClientActivity.this, "暂无网络连接");
                }
            }
        }else if (requestCode == 2010 && resultCode == RESULT_OK) {
            // A success result for request 2010 reloads the list.
            refresh();
        }
    }

    /**
     * Holds the activity through a WeakReference so queued messages don't keep it alive; once the
     * activity is collected, messages are ignored, and any message otherwise calls refresh.
     */
    static class WeakHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        public WeakHandler(Activity activity) {
            mActivityReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final Activity activity = mActivityReference.get();
            if (activity != null) {

                // mHandler is built with this activity, so the cast holds.
                MessageFromClientActivity activity1 = (MessageFromClientActivity) activity;

                activity1.refresh();
            }
        }
    }
}
