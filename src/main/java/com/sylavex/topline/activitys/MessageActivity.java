/*
 * Shows a paged chat conversation with one counterpart user and sends that user text, recorded
 * audio and picked files. onCreate reads the counterpart, case number and source from the Intent,
 * wires the input view and loads the newest history page through httpGetMessages; each pull-down
 * fetches the next older page and inserts it above. Picked files and recordings go through
 * FTPUtils.uploadPoint, and the shared fields fileList, thumbnailList and number gather upload
 * results until every path of a batch has reported back. msg then posts one SendMessageBean per
 * collected key on EventBus, and a DeleFileBean carries the thumbnail keys. Incoming
 * SiteMessageBean events are appended to the list on the main thread.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.SiteMessageAdapter;
import com.sylavex.topline.beans.ChatRecordBean;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.GetChartListBean;
import com.sylavex.topline.beans.OnLineUserBean;
import com.sylavex.topline.beans.SendMessageBean;
import com.sylavex.topline.db.SiteMessageBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.sitecommand.SiteInformationFragment;
import com.sylavex.topline.utils.ActivityManagerUtil;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.photopicker.PhotoPickerActivity;
import com.sylavex.topline.view.MessageView;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息页面
 */

public class MessageActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.messageView)
    MessageView messageView;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Built in onCreate over the bound list and messageView and set to null in onDestroy; the
     * history and event callbacks add rows to it.
     */
    SiteMessageAdapter mAdapter;

    /**
     * Case number from the "ah" extra; shown in tv_ah when non-empty, handed to the adapter and
     * copied into every outgoing message.
     */
    String ah;
    String remotePath;

    /**
     * Maps a recording's local path to its bare file name; onVideoEnd fills it.
     */
    HashMap<String, String> fileNameMapping = new HashMap<>();
    /**
     * Sent as pageSize and also used to work out how many history records should be held in total
     * after a page loads.
     */
    private int pageSize = 15;
    /**
     * Page of history last loaded; it starts at 1 and is then taken from each successful server
     * response.
     */
    private int pageIndex = 1;
    /**
     * Last page number reported by the server; once pageIndex equals it, pull-down stops
     * requesting.
     */
    private int last;
    /**
     * Matches the photo picker result in onActivityResult to the request made in onFileOpen.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * While true, the next non-empty history load scrolls to the newest row and clears it; msg
     * sets it again after each send.
     */
    private boolean isFirst;

    /**
     * Counterpart from the "user" extra; the history requests read mToUser.cuserid directly, so
     * the extra has to be present before onCreate issues its first request.
     */
    OnLineUserBean mToUser;
    /**
     * From the "source" extra, default 1; any other value adds type and ajbs to history requests,
     * and it is copied into each message.
     */
    int source;
    /**
     * Value of the "cooId" extra, sent as ajbs.
     */
    String ajbs;
    /**
     * Object keys waiting to be sent in the current upload batch; both upload callbacks and
     * sendUploadedFiles share it, and it is cleared once a batch is sent.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Count of upload callbacks received so far in the current batch, successes and failures
     * together; reset to 0 when the batch is sent.
     */
    private int number;
    /**
     * Thumbnail keys in arrival order; they are only ever added here, so they persist across
     * batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    /**
     * Header of the pull-down; its text is switched to the top-reached message when no older page
     * remains.
     */
    private BGANormalRefreshViewHolder refreshViewHolder;

    private int count;

    /**
     * From the "toUserType" extra, default 0, copied into outgoing messages.
     */
    private int toUserType;


    /**
     * Handles the photo picker result: it checks the network, adds thumbnails to the chosen paths,
     * uploads them all and sends one message per uploaded key when the batch completes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            ArrayList<String> files = data.getStringArrayListExtra("picker_result");
            // Without a network connection a toast is shown and nothing is uploaded.
            if (!NetWorkUtils.checkEnable(this)){
                CustomToast.showToast(this,"暂无网络连接");
                return;
            }
            // This list, not the picked one, is what gets uploaded, so its size decides how many
            // callbacks finish the batch.
            final ArrayList<String> filePaths = FTPUtils.generalThumbnail(files);
            // Collects thumbnail keys for the DeleFileBean posted when the batch ends.
            final ArrayList<String> deletePath = new ArrayList<>();
            FTPUtils.uploadPoint(filePaths, new HuaweiCallback() {
                @Override
                public void onSuccess(CompleteMultipartUploadResult completeMultipartUploadResult) {

                    /**
                     * 防止重复添加
                     */
                    if (!completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
                        // Keys without "thumbnail_" go into fileList once each, so a repeated
                        // callback for the same key does not send it twice.
                        if (!fileList.contains(completeMultipartUploadResult.getObjectKey())) {
                            fileList.add(completeMultipartUploadResult.getObjectKey());
                        }
                    }
                    // When the key was already stored as a thumbnail, the most recent thumbnail
                    // key (last element of thumbnailList) is added to fileList as well, so it is
                    // also sent.
                    if (thumbnailList.contains(completeMultipartUploadResult.getObjectKey())) {
                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                    }
                    if (completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
                        // Thumbnail keys are kept once each, in the order they arrive.
                        if (!thumbnailList.contains(completeMultipartUploadResult.getObjectKey())) {
                            thumbnailList.add(completeMultipartUploadResult.getObjectKey()); //缩略图  按顺序存储在list中  用于对应关心 上传完毕后调取
                        }
                    }
                    // Every thumbnail callback, repeated or not, adds its key to deletePath.
                    if (completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
                        deletePath.add(completeMultipartUploadResult.getObjectKey());
                    }
                    number++;
                    // number counts upload callbacks across all of filePaths, thumbnails and
                    // failures included; messages go out only once every path has reported
                    // back.
                    if (number<filePaths.size())return;
                    /**遍历上传好的路径进行发送消息**/
                    for (int i = 0; i < fileList.size(); i++) {
                        String s = fileList.get(i);
                        // The message file name is the text after the last "/": "a/b/c.jpg" gives
                        // "c.jpg", and a key without "/" gives lastIndexOf -1, so the whole key is
                        // used.
                        String substring = s.substring(s.lastIndexOf("/") + 1);
                        // A null desc with a file name and path makes msg post a file message.
                        msg(substring, s, null);
                    }
                    /**将本地文件进行删除*****/
                    DeleFileBean deleFileBean = new DeleFileBean(deletePath);
                    // Hands the thumbnail keys to EventBus subscribers.
                    EventBus.getDefault().post(deleFileBean);
                    // Resetting the counter and clearing fileList lets the next batch start fresh
                    // and keeps these keys from being sent again.
                    number = 0;
                    fileList.clear();

                }

                @Override
                public void onFailure(ObsException e) {
                    // The toast is posted through runOnUiThread, so it does not depend on which
                    // thread the callback runs on.
                    showUploadFailed();
                    number++;
                    // A failure still counts toward the batch; if it is the last callback, the
                    // keys that did succeed are sent anyway.
                    if (number >= filePaths.size()) sendUploadedFiles(deletePath);
                }

                @Override
                public void onprogress(int percentage) {

                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity_layout);
        // Must run before anything reads the @BindView fields, because it fills them through
        // MessageActivity_ViewBinding.
        ButterKnife.bind(this);
        // Lets onEventMainThread receive messages; onDestroy unregisters.
        EventBus.getDefault().register(this);
        mAdapter = new SiteMessageAdapter(this, 0, messageView);
        mAdapter.initializedSetters(list);
        // Registers with ActivityManagerUtil; onDestroy and the back key remove it again.
        ActivityManagerUtil.getAppInstance().addActivity(this, MessageActivity.class);
        topview.setFinishActivity(this);
        initRefreshLayout(mRefreshLayout);
        isFirst = true;
        Intent intent1 = this.getIntent();
        source = intent1.getIntExtra("source", 1);
        toUserType = intent1.getIntExtra("toUserType",0);
        ajbs = intent1.getStringExtra("cooId");
        // The title appears only when both extras exist and are non-empty, and its text is built
        // from the court name followed by the name.
        if (intent1.hasExtra("courtName")&&intent1.hasExtra("name")){
            String courtName =   getIntent().getStringExtra("courtName");
            String name = getIntent().getStringExtra("name");
            if(!TextUtils.isEmpty(courtName)&&!TextUtils.isEmpty(name)){
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("您正在与"+courtName+name+"法官交谈");
            }else {
                tvTitle.setVisibility(View.GONE);
            }
            }else {
            tvTitle.setVisibility(View.GONE);
        }

        // The label is set only for a non-empty value, but the adapter receives ah either way.
        if (intent1.hasExtra("ah")) {
            ah = getIntent().getStringExtra("ah");
            if (!TextUtils.isEmpty(ah)) {
                tv_ah.setText("关联案件:" + ah);
            }
            mAdapter.setAh(ah);
        }
        // An "sffk" extra equal to "2" hides the input view, so the conversation is read-only.
        if (intent1.hasExtra("sffk")&&"2".equals(getIntent().getStringExtra("sffk"))){
            messageView.setVisibility(View.GONE);
        }
        source = intent1.getIntExtra("source", 1);
        ajbs = intent1.getStringExtra("cooId");

        if (intent1.hasExtra("user")) {
            mToUser = intent1.getParcelableExtra("user");
        }

        if (intent1.hasExtra("message")) {
            SiteMessageBean siteMessageBean = getIntent().getParcelableExtra("message");
        }

        messageView.setMessageInter(this, new MessageView.MessageInter() {
            @Override
            public void onMessageSend(String str) {
                // A text message passes null file fields, so msg sends it only when str is
                // non-empty.
                msg(null, null, str);
            }

            @Override
            public String onVideoStart() {
                String userID = "";
                // With no user info the id part is empty.
                if (ContextApplicationLike.userInfoBean != null) {
                    userID = ContextApplicationLike.userInfoBean.user_id;
                }
                // Builds a fresh recording path, for example TEMP + "audio_" + "u1" + timestamp +
                // ".3gp" for user id "u1".
                return PathHolder.TEMP + "audio_" + userID + Util.getTimeStampString() + ".3gp";
            }

            @Override
            public void onVideoEnd(final String filePath) {
                String substring = filePath.substring(filePath.lastIndexOf("/") + 1);
                fileNameMapping.put(filePath, substring);
                ArrayList<String> files = new ArrayList<>();
                files.add(filePath);
                if (!NetWorkUtils.checkEnable(MessageActivity.this)){
                    CustomToast.showToast(MessageActivity.this,"暂无网络连接");
                    return;
                }
                // The single recording goes through the same thumbnail step and upload as picked
                // files, and it shares fileList, thumbnailList and number with them.
                final ArrayList<String> filePaths = FTPUtils.generalThumbnail(files);
                final ArrayList<String> deletePath = new ArrayList<>();
                FTPUtils.uploadPoint(filePaths, new HuaweiCallback() {
                    @Override
                    public void onSuccess(CompleteMultipartUploadResult completeMultipartUploadResult) {
                        /**
                         * 防止重复添加
                         */
                        if (!completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
                            if (!fileList.contains(completeMultipartUploadResult.getObjectKey())) {
                                fileList.add(completeMultipartUploadResult.getObjectKey());
                            }
                        }
                        if (thumbnailList.contains(completeMultipartUploadResult.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
                            if (!thumbnailList.contains(completeMultipartUploadResult.getObjectKey())) {
                                thumbnailList.add(completeMultipartUploadResult.getObjectKey()); //缩略图  按顺序存储在list中  用于对应关心 上传完毕后调取
                            }
                        }
                        if (completeMultipartUploadResult.getObjectKey().contains("thumbnail_")) {
                            deletePath.add(completeMultipartUploadResult.getObjectKey());
                        }
                        number++;
                        // Same completion rule as for picked files: nothing is sent until every
                        // path in filePaths has reported back.
                        if (number<filePaths.size())return;
                        /**遍历上传好的路径进行发送消息**/
                        for (int i = 0; i < fileList.size(); i++) {
                            String s = fileList.get(i);
                            String substring = s.substring(s.lastIndexOf("/") + 1);
                            msg(substring, s, null);
                        }
                        number = 0;
                        fileList.clear();
                        /**将本地文件进行删除*****/
                        DeleFileBean deleFileBean = new DeleFileBean(deletePath);
                        EventBus.getDefault().post(deleFileBean);
                    }

                    @Override
                    public void onFailure(ObsException e) {
                        showUploadFailed();
                        number++;
                        // When the last callback is a failure, the keys that already uploaded are
                        // still sent.
                        if (number >= filePaths.size()) sendUploadedFiles(deletePath);
                    }

                    @Override
                    public void onprogress(int progress) {

                    }
                });
            }



            @Override
            public void onFileOpen() {
                // Opens the picker without camera, in select mode 1, for at most 9 files; the
                // result comes back to onActivityResult under REQUEST_CODE.
                Intent intent = new Intent(MessageActivity.this, PhotoPickerActivity.class);
                intent.putExtra("is_show_camera", false);
                intent.putExtra("select_mode", 1);
                intent.putExtra("max_num", 9);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // Loads page 1; the first successful load scrolls to the bottom because isFirst is true.
        httpGetMessages(pageIndex);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only later getIntent calls see the new Intent; onCreate does not run again, so the
        // fields read from extras keep their earlier values.
        setIntent(intent);
    }

    /**
     * Sets up pull-down as the way to load older history, with this activity as delegate and a
     * white header showing the load-more text.
     */
    private void initRefreshLayout(BGARefreshLayout mRefreshLayout) {
        mRefreshLayout.setPullDownRefreshEnable(false);
        mRefreshLayout.setDelegate(this);
        refreshViewHolder = new BGANormalRefreshViewHolder(getApplicationContext(), false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        mRefreshLayout.setPullDownRefreshEnable(true);
        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
        isFirst = true;
    }

    /**
     * Unregistering from EventBus stops events from reaching the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        ActivityManagerUtil.getAppInstance().removeMapActivity(this);
        EventBus.getDefault().unregister(this);
        if (mAdapter != null) {
            mAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back removes the activity from ActivityManagerUtil and finishes it before the
            // default key handling runs.
            case KeyEvent.KEYCODE_BACK:
                ActivityManagerUtil.getAppInstance().removeMapActivity(this);
                finish();
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread; each accepted message is appended and the list scrolls to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SiteMessageBean sendMessageBean) {//接收消息
        if (sendMessageBean == null) return;
        // A messageType 0 message is shown only when it comes from the current counterpart;
        // messages of any other type are shown whatever their sender.
        if (!sendMessageBean.fromId.equals(mToUser.cuserid) && sendMessageBean.messageType == 0) {
            return;
        }
        PLog.e("-------------------------:"+sendMessageBean.toString());
        ArrayList<SiteMessageBean> list1 = new ArrayList<>();
        int type = sendMessageBean.messageType;
        list1.add(sendMessageBean);
        mAdapter.addHolders(list1);
        mAdapter.notifyDataSetChanged();
        list.setSelection(mAdapter.getCount() - 1);
        getMessages(pageIndex);
    }

    void updata(String messageId) {
        HashMap<String, String> param = new HashMap<>();
        param.put("messageId", messageId);
        HttpWorkUtils.getInstance().post(Constants.UP_MESSAGE, param, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean data) {

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, GetBaseBean.class);
    }

    //获取历史记录
    void getMessages(int index) {
        // Builds the same request as httpGetMessages, but its callbacks leave the list unchanged.
        HashMap<String, String> param = new HashMap<>();
        param.put("scope", "1");
        param.put("toid", mToUser.cuserid);
        param.put("pageIndex", "" + index);
        param.put("pageSize", "" + pageSize);
        if (source != 1) {
            param.put("type", "" + source);
            param.put("ajbs", ajbs);
        }
        HttpWorkUtils.getInstance().post(Constants.GET_EMERGENCY_MESSAGES, param, new BeanCallBack<GetChartListBean>() {
            @Override
            public void onSuccess(GetChartListBean dataBean) {

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, GetChartListBean.class);
    }

    /**
     * Loaded history records, newest page first, rebuilt on every successful page load.
     */
    private ArrayList<ChatRecordBean> histryList = new ArrayList<ChatRecordBean>();

    /**
     * Requests one history page and, on the UI thread, merges it into histryList and the adapter,
     * then ends the refresh indicator.
     */
    void httpGetMessages(final int index) {
        HashMap<String, String> param = new HashMap<>();
        param.put("scope", "1");
        param.put("toid", mToUser.cuserid);
        param.put("pageIndex", "" + index);
        param.put("pageSize", "" + pageSize);
        if (source != 1) {
            param.put("type", "" + source);
            param.put("ajbs", ajbs);
        }
        HttpWorkUtils.getInstance().post(Constants.GET_EMERGENCY_MESSAGES, param, new BeanCallBack<GetChartListBean>() {
            @Override
            public void onSuccess(final GetChartListBean bean) {
                MessageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // An error flag, missing data or an empty list changes nothing; the
                            // finally block still stops the refresh.
                            if (!bean.iserror && bean.data != null && bean.data.list != null && bean.data.list.size() > 0) {
                                last = bean.data.last;
                                pageIndex = bean.data.pageIndex;
                                // Expected total after this page, e.g. page 3 with 7 records gives
                                // 7 + 2 * 15 = 37: the 7 new records followed by the first 30 held
                                // ones. With fewer held records, get throws and the catch shows
                                // the error toast.
                                int index = bean.data.list.size() + (bean.data.pageIndex - 1) * pageSize;
                                ArrayList<ChatRecordBean> listArray = new ArrayList<ChatRecordBean>();
                                for (int i = 0; i < index; i++) {
                                    if (i < bean.data.list.size()) {
                                        listArray.add(bean.data.list.get(i));
                                    } else {
                                        listArray.add(histryList.get(i - bean.data.list.size()));
                                    }
                                }
                                histryList = listArray;
                                // Once rows exist, the page is inserted at position 0 so older
                                // messages sit above; the first page is appended.
                                if (mAdapter.getCount() > 0) {
                                    mAdapter.addHolders(SiteInformationFragment.charRecord2SiteMessageBean(new ArrayList<ChatRecordBean>(bean.data.list), getApplicationContext()), 0);
                                } else {
                                    mAdapter.addHolders(SiteInformationFragment.charRecord2SiteMessageBean(new ArrayList<ChatRecordBean>(bean.data.list), getApplicationContext()));
                                }
                                mAdapter.notifyDataSetChanged();
                                // Scrolls to the newest row only on the first load or after a
                                // send; older pages leave the position alone.
                                if (mAdapter.getCount() > 0 && isFirst) {
                                    list.setSelection(mAdapter.getCount() - 1);
                                    isFirst = false;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("manny", Log.getStackTraceString(e));
                            CustomToast.showToast(MessageActivity.this, "读取历史消息发生错误");
                        } finally {
                            // Always ends the pull-down, so the spinner stops after errors and
                            // empty pages too.
                            mRefreshLayout.endRefreshing();
                        }
                    }
                });

                Intent intent = new Intent();
                // Reports RESULT_OK to the caller after any successful response, even an empty
                // one.
                setResult(RESULT_OK, intent);

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                // A failed request only stops the refresh indicator.
                MessageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.endRefreshing();
                    }
                });
            }
        }, GetChartListBean.class);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false starts no bottom loading; older history arrives only through pull-down.
        return false;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // With last = 3 and pageIndex = 3 no request is made and the header reports the top
        // instead.
        if (pageIndex == last) {
            MessageActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshViewHolder.setPullDownRefreshText("已经到顶了");
                    mRefreshLayout.endRefreshing();
                }
            });
        } else {
            // pageIndex is only advanced once the server responds
            httpGetMessages(pageIndex + 1);
        }
    }

    /**
     * Shows one toast per failed path, posted to the UI thread.
     */
    private void showUploadFailed() {
        MessageActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomToast.showToast(MessageActivity.this, "文件上传失败");
            }
        });
    }

    /**
     * Finishes a batch whose last callback was a failure, in the same way the success branch does:
     * it sends the collected keys, posts the thumbnail keys for deletion and resets the shared
     * state.
     */
    private void sendUploadedFiles(ArrayList<String> deletePath) {
        for (int i = 0; i < fileList.size(); i++) {
            String s = fileList.get(i);
            String substring = s.substring(s.lastIndexOf("/") + 1);
            msg(substring, s, null);
        }
        DeleFileBean deleFileBean = new DeleFileBean(deletePath);
        EventBus.getDefault().post(deleFileBean);
        number = 0;
        fileList.clear();
    }


    /**
     *
     * @param fileName   服务器文件名称
     * @param remotePath  服务器路径
     * @param desc    文字内容
     */
    private void msg(String fileName, String remotePath, String desc) {
        // Without a counterpart a toast is shown and nothing is posted.
        if (mToUser == null) {
            AvToast.makeText(getApplicationContext(), "被发送人为空");
            return;
        }
        // Needs either text or both a file name and a path: msg(null, null, "") returns, while
        // msg("a.jpg", "x/a.jpg", null) posts a file message.
        if (TextUtils.isEmpty(desc) && (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(remotePath))) {
            return;
        }
        // Sender id and name come from the stored user info.
        UserInfoBean userInfo = ContextApplicationLike.getUserInfo(getApplicationContext());
        SendMessageBean sendMessageBean = new SendMessageBean();  //消息
        sendMessageBean.fromId = userInfo.user_PK;
        sendMessageBean.fromName = userInfo.user_Name;
        sendMessageBean.toId = mToUser.cuserid;
        sendMessageBean.toName = mToUser.userName;
        sendMessageBean.content = desc;
        sendMessageBean.source = source;
        sendMessageBean.fromUserType = 0;
        sendMessageBean.toUserType = toUserType;
        sendMessageBean.ajbs = ajbs;
        sendMessageBean.ah = ah;
        // File fields are set only for file messages; text messages leave them unset.
        if (!TextUtils.isEmpty(fileName)) {
            sendMessageBean.fileName = fileName;
            sendMessageBean.filePath = remotePath;
        }
        EventBus.getDefault().post(sendMessageBean);
        // Makes the next history load scroll to the newest row.
        isFirst = true;
    }


}
