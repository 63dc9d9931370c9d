/*
 * Runs a one-to-one chat screen between the signed-in user and the user passed in the "user"
 * extra, showing server history and live messages in one list. History comes in pages from
 * `httpGetMessages`, and each pull-down fetches the next page and puts it above the rows already
 * shown. Text, recorded audio and picked images are all sent by `msg`, which posts a
 * `SendMessageBean` to EventBus instead of calling the server itself. Audio and images are
 * uploaded first, and the upload callbacks share `number`, `fileList` and `thumbnailList` to know
 * when a batch is complete and which keys to send. Incoming `SiteMessageBean` events are appended
 * on the main thread.
 */
package com.sylavex.lawwisdom.activitys;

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

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.Error;
import com.sylavex.lawwisdom.Base.GetBaseBean;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.SiteMessageAdapter;
import com.sylavex.lawwisdom.beans.ChatRecordBean;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.GetChartListBean;
import com.sylavex.lawwisdom.beans.OnLineUserBean;
import com.sylavex.lawwisdom.beans.SendMessageBean;
import com.sylavex.lawwisdom.db.SiteMessageBean;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.sitecommand.SiteInformationFragment;
import com.sylavex.lawwisdom.utils.ActivityManagerUtil;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.photopicker.PhotoPickerActivity;
import com.sylavex.lawwisdom.view.MessageView;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements `OSSProgressCallback` so the activity can be handed to the uploads as their progress
 * listener, and the BGA delegate so pull-down gestures drive paging.
 */
public class MessageActivity extends BaseActivity implements OSSProgressCallback<PutObjectRequest>, BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.messageView)
    MessageView messageView;

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * The other party, set only from the "user" extra; its `cuserid` is the `toid` of every
     * history request and the `toId` of every sent message.
     */
    OnLineUserBean mToUser;
    /**
     * Filled from the "cooId" extra; it is sent with history requests only when `source` is not 1.
     */
    String ajbs;
    SiteMessageAdapter mAdapter;
    /**
     * Read from the "source" extra with default 1; the value 1 limits history requests to scope
     * and `toid`.
     */
    int source;
    String ah;
    /**
     * Maps a recorded file's full path to the text after its last '/'.
     */
    HashMap<String, String> fileNameMapping = new HashMap<>();
    String remotePath;
    /**
     * Last page index reported by the server in the latest non-empty response; it stays 0 until
     * the first such response.
     */
    private int last;
    private int pageSize = 15;
    /**
     * Highest page loaded so far, taken from the response rather than from the requested number.
     */
    private int pageIndex = 1;
    /**
     * When true, the next non-empty history load scrolls the list to its last row; `msg` sets it
     * again after each send.
     */
    private boolean isFirst;
    private BGANormalRefreshViewHolder refreshViewHolder;
    private int toUserType;
    public static final int REQUEST_CODE = 1;

    /**
     * Count of finished upload callbacks, successes and failures alike, in the current batch; it
     * returns to 0 when the batch completes.
     */
    private int number;
    /**
     * Uploaded object keys waiting to be sent as file messages; it is cleared after each batch is
     * sent.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Keys containing "thumbnail_" recorded across batches; it is never cleared here.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    /**
     * Handles the photo picker's result, which arrives under `REQUEST_CODE` with the chosen paths
     * in "picker_result", and uploads those paths as one batch.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<String> path = data.getStringArrayListExtra("picker_result");
                // With no network the user gets a toast and nothing is uploaded or sent.
                if (!NetWorkUtils.checkEnable(this)) {
                    CustomToast.showToast(MessageActivity.this, "暂无网络连接");
                    return;
                }
                // This local shadows the field of the same name: inside the callbacks below, the
                // bare `thumbnailList` is this batch list, which sets the batch size, while
                // `MessageActivity.this.thumbnailList` is the field.
                ArrayList<String> thumbnailList = FTPUtils.generalThumbnail(path);

                ArrayList<String> deletePath = new ArrayList<>();

                // Uploads every entry of the batch list under the current user's `unit_code`, with
                // this activity as progress listener; the completion callback runs once per
                // object.
                FTPUtils.OSSForIdNoThumbnailProgress(thumbnailList, this, ContextApplicationLike.getUserInfo(this).unit_code, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Non-thumbnail keys are queued for sending, and a repeated callback for
                        // the same key does not queue it twice.
                        if (!request.getObjectKey().contains("thumbnail_")) {
                            if (!fileList.contains(request.getObjectKey())) {
                                fileList.add(request.getObjectKey());
                            }
                        }
                        if (MessageActivity.this.thumbnailList.contains(request.getObjectKey())) {
                            MessageActivity.this.fileList.add(MessageActivity.this.thumbnailList.get(MessageActivity.this.thumbnailList.size() - 1));
                        }

                        // Thumbnail keys are recorded in the field and also collected in
                        // `deletePath` for the `DeleFileBean` event.
                        if (request.getObjectKey().contains("thumbnail_")) {
                            if (!MessageActivity.this.thumbnailList.contains(request.getObjectKey())) {
                                MessageActivity.this.thumbnailList.add(request.getObjectKey());
                            }
                        }

                        if (request.getObjectKey().contains("thumbnail_"))
                            deletePath.add(request.getObjectKey());

                        // Counts finished uploads in the current batch. onFailure counts too, so
                        // a batch with a failed upload still reaches the send branch and its keys
                        // are cleared from fileList.
                        number++;
                        // With a batch list of 3 entries, the third callback sends every queued
                        // key as a file message named after its last path segment, so "a/b/c.jpg"
                        // becomes "c.jpg".
                        if (number >= thumbnailList.size()) {
                            for (int i = 0; i < fileList.size(); i++) {
                                String path = fileList.get(i);
                                String fileName = path.substring(path.lastIndexOf("/") + 1);
                                msg(fileName, path, null);
                            }
                            // The event carries the thumbnail keys collected during this batch.
                            EventBus.getDefault().post(new DeleFileBean(deletePath));
                            // Resetting here lets the next batch count from zero, and clearing
                            // `fileList` keeps keys that were already sent from being sent again.
                            number = 0;
                            fileList.clear();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // `showUploadFailed` moves the toast onto the UI thread.
                        showUploadFailed();
                        // The failure is counted so the batch can still complete; the failed key
                        // was never added to `fileList`, so it is not sent.
                        number++;
                        if (number >= thumbnailList.size()) {
                            for (int i = 0; i < fileList.size(); i++) {
                                String path = fileList.get(i);
                                String fileName = path.substring(path.lastIndexOf("/") + 1);
                                msg(fileName, path, null);
                            }
                            EventBus.getDefault().post(new DeleFileBean(deletePath));
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }
        }
    }
    /**
     * Requests one history page, then on the UI thread merges it into `histryList` and the
     * adapter. The refresh spinner is ended in both the success path and the failure path, so the
     * pull-down never stays stuck.
     */
    void httpGetMessages(final int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("scope", "1");
        params.put("toid", mToUser.cuserid);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        // When `source` is 1 the request is scoped only by `toid`; any other value also adds the
        // type and `ajbs`.
        if (source != 1) {
            params.put("type", source + "");
            params.put("ajbs", ajbs);
        }

        HttpWorkUtils.getInstance().post(Constants.GET_EMERGENCY_MESSAGES,
                params, new BeanCallBack<GetChartListBean>() {

                    @Override
                    public void onSuccess(final GetChartListBean bean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // An error response or an empty page leaves the paging state
                                    // and the list unchanged, and only the refresh is ended.
                                    if (!bean.iserror
                                            && bean.data != null
                                            && bean.data.list != null
                                            && bean.data.list.size() > 0) {
                                        // Both values come from the server, so a pull-down always
                                        // asks for the page after the one actually returned.
                                        last = bean.data.last;
                                        MessageActivity.this.pageIndex = bean.data.pageIndex;
                                        // Fetched page goes in front of the history loaded so far
                                        int size = (bean.data.pageIndex - 1) * pageSize + bean.data.list.size();
                                        // With `pageSize` 15, page 2 returning 15 records gives a
                                        // size of 30: indices 0 to 14 take the new records and 15
                                        // to 29 take the old `histryList` entries 0 to 14.
                                        ArrayList<ChatRecordBean> list = new ArrayList<>();
                                        for (int i = 0; i < size; i++) {
                                            if (i < bean.data.list.size())
                                                list.add(bean.data.list.get(i));
                                            else
                                                list.add(histryList.get(i - bean.data.list.size()));
                                        }
                                        histryList = list;
                                        // When rows are already shown, only the new page is
                                        // converted and inserted at position 0; on the first load
                                        // the whole merged list is added.
                                        if (mAdapter.getCount() > 0)
                                            mAdapter.addHolders(SiteInformationFragment.charRecord2SiteMessageBean(new ArrayList<>(histryList.subList(0, bean.data.list.size())), getApplicationContext()), 0);
                                        else {
                                            mAdapter.addHolders(SiteInformationFragment.charRecord2SiteMessageBean(histryList, getApplicationContext()));
                                        }
                                        mAdapter.notifyDataSetChanged();
                                        // The list jumps to the newest row only on the first load
                                        // or after a send, so paging upward keeps the user's
                                        // scroll position.
                                        if (mAdapter.getCount() > 0 && isFirst) {
                                            MessageActivity.this.list.setSelection(mAdapter.getCount() - 1);
                                            isFirst = false;
                                        }
                                    }
                                } catch (Exception e) {
                                    // Any error during the merge shows a toast, and `finally`
                                    // still ends the refresh.
                                    e.printStackTrace();
                                    Log.e("manny", Log.getStackTraceString(e));
                                    CustomToast.showToast(MessageActivity.this, "读取历史消息发生错误");
                                } finally {
                                    mRefreshLayout.endRefreshing();
                                }
                            }
                        });
                        // This runs on the callback thread right after the UI work is queued, so
                        // `RESULT_OK` is set for every successful response whatever its content.
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                    }

                    @Override
                    public void onFail(Error error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.endRefreshing();
                            }
                        });
                    }
                }, GetChartListBean.class);
    }

    /**
     * If `last` is 3 and `pageIndex` is 3, the "reached the top" text is shown and nothing is
     * requested; if `pageIndex` is 2, page 3 is requested. Because `last` starts at 0, the first
     * pull after a load of page 1 asks for page 2.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        if (pageIndex == last) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    refreshViewHolder.setPullDownRefreshText("已经到顶了");
                    mRefreshLayout.endRefreshing();
                }
            });
        } else {
            httpGetMessages(pageIndex + 1);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Builds a `SendMessageBean` and posts it to EventBus; it is a text message when `content` is
     * set and a file message when both `fileName` and `path` are set.
     */
    private void msg(String fileName, String path, String content) {
        if (mToUser == null) {
            AvToast.makeText(getApplicationContext(), "被发送人为空");
            return;
        }
        // `msg(null, null, "hi")` passes this check, while `msg("c.jpg", null, null)` returns
        // without sending.
        if (TextUtils.isEmpty(content)
                && (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(path)))
            return;


        UserInfoBean info = ContextApplicationLike.getUserInfo(getApplicationContext());

        SendMessageBean siteMessageBean = new SendMessageBean();
        siteMessageBean.fromId = info.user_PK;
        siteMessageBean.fromName = info.user_Name;


        siteMessageBean.toId = mToUser.cuserid;
        siteMessageBean.toName = this.mToUser.userName;


        siteMessageBean.content = content;
        siteMessageBean.source = this.source;
        // The sender type is fixed at 0, and the receiver type comes from the "toUserType" extra,
        // which defaults to 0.
        siteMessageBean.fromUserType = 0;
        siteMessageBean.toUserType = this.toUserType;
        siteMessageBean.ajbs = this.ajbs;
        siteMessageBean.ah = this.ah;
        // For a text message the file fields stay null.
        if (!TextUtils.isEmpty(fileName)) {
            siteMessageBean.fileName = fileName;
            siteMessageBean.filePath = path;
        }
        EventBus.getDefault().post(siteMessageBean);

        // Makes the next history load scroll to the bottom.
        isFirst = true;
    }

    /**
     * Binds the views before the adapter is built, because the adapter takes the bound
     * `messageView` and `list`. It then reads the extras and wires the input callbacks, and
     * requests page 1 last so `mToUser` and `source` are already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_activity_layout);
        ButterKnife.bind(this);
        // Registering here lets `onEventMainThread` receive messages; `onDestroy` unregisters.
        EventBus.getDefault().register(this);
        mAdapter = new SiteMessageAdapter(this, 0, messageView);
        mAdapter.initializedSetters(list);
        ActivityManagerUtil.getAppInstance().addActivity(this, MessageActivity.class);
        topview.setFinishActivity(this);
        initRefreshLayout(mRefreshLayout);
        isFirst = true;
        Intent intent = getIntent();
        source = intent.getIntExtra("source", 1);
        toUserType = intent.getIntExtra("toUserType", 0);
        ajbs = intent.getStringExtra("cooId");

        // The judge title is shown only when both extras are present and non-empty; otherwise it
        // is hidden.
        if (intent.hasExtra("courtName") && intent.hasExtra("name")) {
            String court = getIntent().getStringExtra("courtName");
            String name = getIntent().getStringExtra("name");
            if (!TextUtils.isEmpty(court) && !TextUtils.isEmpty(name)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("您正在与" + court + name + "法官交谈");
            } else {
                tvTitle.setVisibility(View.GONE);
            }
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        // The adapter gets `ah` even when it is empty, but the case label is set only when it is
        // non-empty.
        if (intent.hasExtra("ah")) {
            ah = getIntent().getStringExtra("ah");
            if (!TextUtils.isEmpty(ah)) {
                tv_ah.setText("关联案件:" + ah);
            }
            mAdapter.setAh(ah);
        }
        // An "sffk" value of "2" hides the input view, so the conversation can only be read.
        if (intent.hasExtra("sffk")) {
            String reply_fake = getIntent().getStringExtra("sffk");
            if ("2".equals(reply_fake)) {
                messageView.setVisibility(View.GONE);
            }
        }
        source = intent.getIntExtra("source", 1);
        ajbs = intent.getStringExtra("cooId");


        if (intent.hasExtra("user"))
            mToUser = intent.getParcelableExtra("user");

        SiteMessageBean mSiteMessageBean;
        if (intent.hasExtra("message")) {
            mSiteMessageBean = getIntent().getParcelableExtra("message");
        }

        // Connects the input view to sending: text goes straight to `msg`, while recordings and
        // picked files go through an upload first.
        messageView.setMessageInter(this, new MessageView.MessageInter() {
            @Override
            public void onMessageSend(String message) {
                msg(null, null, message);
            }

            @Override
            public String onVideoStart() {
                // Builds the recording path as `PathHolder.TEMP` + "audio_" + user id + timestamp
                // + ".3gp", using an empty id when no user info is loaded.
                String timestamp = Util.getTimeStampString();
                String id = ContextApplicationLike.userInfoBean == null ? "" : ContextApplicationLike.userInfoBean.user_id;

                return PathHolder.TEMP + "audio_" + id + timestamp + ".3gp";
            }

            @Override
            public void onVideoEnd(String fileName) {

                String fileUName = fileName.substring(fileName.lastIndexOf("/") + 1);
                fileNameMapping.put(fileName, fileUName);

                ArrayList<String> path = new ArrayList<>();
                path.add(fileName);

                // The mapping is stored before this check, so it is kept even when the upload is
                // skipped.
                if (!NetWorkUtils.checkEnable(MessageActivity.this)) {
                    CustomToast.showToast(MessageActivity.this, "暂无网络连接");
                    return;
                }
                // This local shadows the `thumbnailList` field, exactly as in `onActivityResult`.
                ArrayList<String> thumbnailList = FTPUtils.generalThumbnail(path);

                ArrayList<String> deletePath = new ArrayList<>();

                FTPUtils.OSSForIdNoThumbnailProgress(thumbnailList, MessageActivity.this, ContextApplicationLike.getUserInfo(MessageActivity.this).unit_code, MessageActivity.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (!request.getObjectKey().contains("thumbnail_")) {
                            if (!fileList.contains(request.getObjectKey())) {
                                fileList.add(request.getObjectKey());
                            }
                        }
                        if (MessageActivity.this.thumbnailList.contains(request.getObjectKey())) {
                            MessageActivity.this.fileList.add(MessageActivity.this.thumbnailList.get(MessageActivity.this.thumbnailList.size() - 1));
                        }

                        if (request.getObjectKey().contains("thumbnail_")) {
                            if (!MessageActivity.this.thumbnailList.contains(request.getObjectKey())) {
                                MessageActivity.this.thumbnailList.add(request.getObjectKey());
                            }
                        }

                        if (request.getObjectKey().contains("thumbnail_"))
                            deletePath.add(request.getObjectKey());

                        // The batch is complete once the callbacks reach the size of the local
                        // list.
                        number++;
                        if (number >= thumbnailList.size()) {
                            for (int i = 0; i < fileList.size(); i++) {
                                String path = fileList.get(i);
                                String fileName = path.substring(path.lastIndexOf("/") + 1);
                                msg(fileName, path, null);
                            }
                            // `deletePath` is local, so posting the event after the reset sends
                            // the same keys.
                            number = 0;
                            fileList.clear();

                            EventBus.getDefault().post(new DeleFileBean(deletePath));
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        showUploadFailed();
                        // Failures are counted as well, so the batch still finishes and sends
                        // whatever did upload.
                        number++;
                        if (number >= thumbnailList.size()) {
                            for (int i = 0; i < fileList.size(); i++) {
                                String path = fileList.get(i);
                                String fileName = path.substring(path.lastIndexOf("/") + 1);
                                msg(fileName, path, null);
                            }
                            number = 0;
                            fileList.clear();

                            EventBus.getDefault().post(new DeleFileBean(deletePath));
                        }
                    }
                });
            }

            @Override
            public void onFileOpen() {
                Intent intent = new Intent(MessageActivity.this, PhotoPickerActivity.class);

                intent.putExtra("is_show_camera", false);

                intent.putExtra("select_mode", 1);

                intent.putExtra("max_num", 9);

                startActivityForResult(intent, REQUEST_CODE);
            }
        });

        // First page load; it scrolls to the bottom because `isFirst` is true.
        httpGetMessages(pageIndex);

    }

    /**
     * Later `getIntent()` calls see the new extras, but `onCreate` does not run again, so fields
     * read from the old intent keep their values.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    /**
     * Attaches this activity as delegate and installs a holder built with load-more disabled, then
     * turns pull-down on with the "pull down to load more" label.
     */
    private void initRefreshLayout(BGARefreshLayout refreshLayout) {
        mRefreshLayout.setPullDownRefreshEnable(false);
        refreshLayout.setDelegate(this);
        refreshViewHolder = new BGANormalRefreshViewHolder(getApplicationContext(), false);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        mRefreshLayout.setPullDownRefreshEnable(true);
        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
        isFirst = true;
    }

    /**
     * Unregistering from EventBus keeps posted messages from reaching a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        ActivityManagerUtil.getAppInstance().removeMapActivity(this);
        EventBus.getDefault().unregister(this);
        if (mAdapter != null)
            mAdapter = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                ActivityManagerUtil.getAppInstance().removeMapActivity(this);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Runs on the main thread, so the adapter and list can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SiteMessageBean bean) {
        if (bean == null) return;
        // A `messageType` 0 message from anyone other than `mToUser` is dropped, while messages of
        // any other type are always shown.
        if (!bean.fromId.equals(mToUser.cuserid) && bean.messageType == 0)
            return;
        PLog.e("-------------------------:" + bean.toString());
        ArrayList<SiteMessageBean> l = new ArrayList<>();
        int messageType = bean.messageType;
        l.add(bean);
        mAdapter.addHolders(l);
        mAdapter.notifyDataSetChanged();
        // Scrolls to the row just appended.
        list.setSelection(mAdapter.getCount() - 1);
        getMessages(pageIndex);
    }

    /**
     * Upload progress is not shown anywhere.
     */
    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
    }

    /**
     * Posts the given message id to `UP_MESSAGE`; both success and failure are ignored.
     */
    void updata(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("messageId", id);
        HttpWorkUtils.getInstance().post(Constants.UP_MESSAGE, params, new BeanCallBack<GetBaseBean>() {

            @Override
            public void onSuccess(GetBaseBean bean) {
            }

            @Override
            public void onFail(Error error) {
            }
        }, GetBaseBean.class);
    }

    /**
     * Builds the same request parameters as `httpGetMessages` for the given page.
     */
    void getMessages(final int pageIndex) {
        HashMap<String, String> params = new HashMap<>();
        params.put("scope", "1");
        params.put("toid", mToUser.cuserid);
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", pageSize + "");
        if (source != 1) {
            params.put("type", source + "");
            params.put("ajbs", ajbs);
        }
        HttpWorkUtils.getInstance().post(Constants.GET_EMERGENCY_MESSAGES, params, new BeanCallBack<GetChartListBean>() {

            @Override
            public void onSuccess(final GetChartListBean bean) {

            }

            @Override
            public void onFail(Error error) {
            }
        }, GetChartListBean.class);
    }

    /**
     * Upload callbacks call this, so the toast is posted through `runOnUiThread`.
     */
    private void showUploadFailed() {
        MessageActivity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CustomToast.showToast(MessageActivity.this, "文件上传失败");
            }
        });
    }

    private int count;

    /**
     * Chat records loaded so far; each newly fetched page is placed at index 0, ahead of the
     * records from earlier pages.
     */
    private ArrayList<ChatRecordBean> histryList = new ArrayList<>();
}
