/*
 * Runs the message thread for one emergency, named by the pk_emergency argument. It loads past
 * messages over HTTP into a SiteMessageAdapter and lets the user send text, recorded audio or a
 * picked file, showing each outgoing message as a row at once. Text goes straight to msg, while
 * audio and files are first uploaded through FTPUtils.OSSForIdNoThumbnailProgress, and msg runs
 * once the upload callback has counted as many successes as there were upload entries. msg posts a
 * SendMessageBean on EventBus, and a SiteMessageBean coming back on EventBus updates the row's
 * style. onCreateView must run first, since it sets mActivity, mAdapter and pk_emergency, which
 * every other path uses.
 */
package com.sylavex.lawwisdom.sitecommand;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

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
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.adapters.SiteMessageAdapter;
import com.sylavex.lawwisdom.aessp.AESSPUtils;
import com.sylavex.lawwisdom.beans.ChatRecordBean;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.GetCharRecordBean;
import com.sylavex.lawwisdom.beans.SendMessageBean;
import com.sylavex.lawwisdom.db.SiteMessageBean;
import com.sylavex.lawwisdom.db.UserInfoBean;
import com.sylavex.lawwisdom.fragments.BaseFragment;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PLog;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.UriGetPathUtils;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.view.MessageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SiteInformationFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, OSSProgressCallback<PutObjectRequest> {

    /**
     * Passed to startActivityForResult by onFileOpen and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE = 1;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.messageView)
    MessageView messageView;
    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * Created in onCreateView, then destroyed and set to null in onDestroyView; the delayed timer
     * task checks for null because it can fire after that.
     */
    SiteMessageAdapter mAdapter;
    FragmentActivity mActivity;
    /**
     * Sent as sourceId with each outgoing message, used as the HTTP query parameter and as the key
     * under which draft text is saved.
     */
    String pk_emergency;
    String remotePath;
    HashMap<String, String> fileNameMapping = new HashMap<>();
    /**
     * Local id for each outgoing message, taken and then incremented in msg; the first message
     * gets 10, the next 11, and it is never reset within one fragment instance.
     */
    private int pubMessageId = 10;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a file-picker result that came back OK with data.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getData();
            // Resolves the returned content Uri to a filesystem path, so the upload goes ahead
            // only when that path names an existing file.
            String path = UriGetPathUtils.getPath(mActivity, uri);
            if (new File(path).exists()) {
                if (!NetWorkUtils.checkEnable(getActivity().getApplicationContext())) {
                    CustomToast.showToast(getActivity().getApplication(), "暂无网络连接");
                    return;
                }
                ArrayList<String> filePaths = new ArrayList<>();
                filePaths.add(path);//添加上传的文件
                // Turns the one path into the list of upload entries; its size sets how many
                // success callbacks are awaited before messages are sent.
                ArrayList<String> fileName = FTPUtils.generalThumbnail(filePaths);
                ArrayList<String> deletePath = new ArrayList<>();
                // The current user's unit_code is passed to the upload as its id.
                final String user_id = ContextApplicationLike.getUserInfo(mActivity).unit_code;
                FTPUtils.OSSForIdNoThumbnailProgress(fileName, mActivity, user_id, this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    // Lists and counter live in this callback object, so each upload keeps its own
                    // state.
                    private final ArrayList<String> fileList = new ArrayList<>();
                    private final ArrayList<String> thumbnailList = new ArrayList<>();
                    private int number;

                    // synchronized, so callbacks for the same upload update the lists and counter
                    // one at a time.
                    @Override
                    public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        // Each non-thumbnail key is recorded once as a file to announce.
                        if (!request.getObjectKey().contains("thumbnail_")) {
                            if (!fileList.contains(request.getObjectKey())) {
                                fileList.add(request.getObjectKey());
                            }
                        }
                        // If this key was already recorded as a thumbnail, the most recently
                        // recorded thumbnail is also queued for announcing.
                        if (thumbnailList.contains(request.getObjectKey())){
                            fileList.add(thumbnailList.get(thumbnailList.size()-1));
                        }
                        if(request.getObjectKey().contains("thumbnail_")){
                            if (!thumbnailList.contains(request.getObjectKey())){
                                thumbnailList.add(request.getObjectKey());
                            }
                        }
                        // Every successful thumbnail key is collected for the DeleFileBean posted
                        // below.
                        if(request.getObjectKey().contains("thumbnail_")){
                            deletePath.add(request.getObjectKey());
                        }
                        number ++;
                        // Example: with fileName holding 2 entries, the first success only records
                        // its key, and the second brings number to 2 and sends one message per
                        // collected key.
                        if (number >= fileName.size()){
                            for(int i=0;i<fileList.size();i++){
                                String filePath = fileList.get(i);
                                // The part after the last '/' becomes the shown name, so
                                // "dir/a.jpg" gives "a.jpg"; a key with no '/' gives index -1 + 1
                                // = 0, keeping the whole key.
                                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                                msg(fileName, filePath, null);
                            }
                            // Counter and file list are cleared after sending; thumbnailList is
                            // kept.
                            number = 0;
                            fileList.clear();
                            EventBus.getDefault().post(new DeleFileBean(deletePath));
                        }

                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        // Upload callbacks may arrive off the main thread, so the toast is posted
                        // to the UI thread.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast(mActivity.getApplication(), "上传失败");
                            }
                        });
                    }
                });
            } else {
                AvToast.makeText(getActivity().getApplicationContext(), "文件不存在");
            }
        }
    }

    /**
     * Sends one outgoing message, either text in content or a file given by fileName and filePath.
     */
    private void msg(String fileName, String filePath, String content) {
        // Without text, both a file name and a path are needed, otherwise nothing is sent:
        // msg(null, null, "hi") goes ahead, msg("a.jpg", null, null) returns.
        if (TextUtils.isEmpty(content)) {
            if (TextUtils.isEmpty(fileName)) return;
            if (TextUtils.isEmpty(filePath)) return;
        }
        UserInfoBean userInfo = ContextApplicationLike.getUserInfo(mActivity.getApplicationContext());
        SendMessageBean message = new SendMessageBean();
        message.fromId = userInfo.user_PK;
        message.fromName = userInfo.user_Name;
        message.content = content;
        message.sourceId = pk_emergency;
        message.source = 2;
        message.fromUserType = 0;
        // Every outgoing row starts with style 1 and messageType 1, the same messageType
        // charRecord2SiteMessageBean gives to history messages from the current user.
        message.style = 1;
        message.messageType = 1;
        message.messageId = pubMessageId++;
        // File fields are set only when a file name is given; text messages leave them unset.
        if (!TextUtils.isEmpty(fileName)) {
            message.fileName = fileName;
            message.filePath = filePath;
        }
        SiteMessageBean siteMessageBean = new SiteMessageBean(message);
        // Each message gets its own Timer: after 20000 ms the row's style becomes 2 unless the
        // fragment is detached, and an earlier SiteMessageBean on EventBus can change the style
        // first through onEventMainThread.
        siteMessageBean.timer = new Timer();
        siteMessageBean.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            siteMessageBean.style = 2;
                            if (mAdapter != null) mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }, 20000);
        // msg is also called from upload callbacks, so the adapter is changed only on the UI
        // thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.addHolder(siteMessageBean);
                mAdapter.notifyDataSetChanged();
            }
        });
        // Posting on EventBus is the only way this code hands the message on; the fragment itself
        // makes no send request.
        EventBus.getDefault().post(message);
    }


    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
    }

    @Override
    public void onStart() {
        super.onStart();


    }

    /**
     * Runs on the main thread, so the adapter can be updated directly; updateStyle applies the
     * incoming style, then the list scrolls to the last row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SiteMessageBean message) {
        if (message == null) return;
        PLog.e("-------------------------:" + message);
        mAdapter.updateStyle(message);
        mAdapter.notifyDataSetChanged();
        list.setSelection(mAdapter.getCount() - 1);
    }

    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private int number;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.site_information_fragment_layout, null);
        ButterKnife.bind(this, root);
        // Stored here because msg, the timers and the upload callbacks all reach the activity
        // through mActivity.
        this.mActivity = getActivity();
        mAdapter = new SiteMessageAdapter(mActivity, 0, messageView);
        mAdapter.initializedSetters(list);
        Bundle arg = getArguments();
        pk_emergency = arg.getString("pk_emergency");
        // Restores draft text saved under this emergency's key by onDestroy.
        String text = AESSPUtils.getString(pk_emergency, null);
        if (!TextUtils.isEmpty(text))
            messageView.setLocalEditText(text, pk_emergency);
        initRefreshLayout(mRefreshLayout, root);
        // Paired with the unregister in onDestroyView; events posted before this point are not
        // received.
        EventBus.getDefault().register(this);
        messageView.setMessageInter(getActivity(), new MessageView.MessageInter() {
            @Override
            public void onMessageSend(String msg) {
                // Text input needs no upload and goes straight to msg.
                msg(null, null, msg);
            }

            @Override
            public String onVideoStart() {
                // Recording path is the TEMP folder + "audio_" + user id (empty when no user info
                // is loaded) + timestamp + ".3gp".
                String userId = ContextApplicationLike.userInfoBean == null ? "" : ContextApplicationLike.userInfoBean.user_id;
                return PathHolder.TEMP + "audio_"
                        + userId + Util.getTimeStampString() + ".3gp";
            }

            @Override
            public void onVideoEnd(String audioPath) {
                // Without a network the recording is not uploaded; a toast is shown and the method
                // returns.
                if (!NetWorkUtils.checkEnable(getActivity().getApplication())) {
                    CustomToast.showToast(getActivity().getApplication(), "暂无网络连接");
                    return;
                }
                String fileName = audioPath.substring(audioPath.lastIndexOf("/") + 1);
                fileNameMapping.put(audioPath, fileName);
                ArrayList<String> filePaths = new ArrayList<>();
                filePaths.add(audioPath);//添加上传的文件
                ArrayList<String> fileName2 = FTPUtils.generalThumbnail(filePaths);
                ArrayList<String> deletePath = new ArrayList<>();
                final String user_id = ContextApplicationLike.getUserInfo(mActivity).unit_code;
                // Same counting logic as onActivityResult, except DeleFileBean is posted before
                // the counter and list are reset.
                FTPUtils.OSSForIdNoThumbnailProgress(fileName2, mActivity, user_id, SiteInformationFragment.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    private final ArrayList<String> fileList = new ArrayList<>();
                    private final ArrayList<String> thumbnailList = new ArrayList<>();
                    private int number;

                    @Override
                    public synchronized void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        if (!request.getObjectKey().contains("thumbnail_")) {
                            if (!fileList.contains(request.getObjectKey())) {
                                fileList.add(request.getObjectKey());
                            }
                        }
                        if (thumbnailList.contains(request.getObjectKey())){
                            fileList.add(thumbnailList.get(thumbnailList.size()-1));
                        }
                        if(request.getObjectKey().contains("thumbnail_")){
                            if (!thumbnailList.contains(request.getObjectKey())){
                                thumbnailList.add(request.getObjectKey());
                            }
                        }
                        if(request.getObjectKey().contains("thumbnail_")){
                            deletePath.add(request.getObjectKey());
                        }
                        number ++;
                        if (number >= fileName2.size()){
                            for(int i=0;i<fileList.size();i++){
                                String filePath = fileList.get(i);
                                String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                                msg(fileName, filePath, null);
                            }
                            EventBus.getDefault().post(new DeleFileBean(deletePath));
                            number = 0;
                            fileList.clear();
                        }
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast(mActivity.getApplication(), "上传失败");
                            }
                        });
                    }
                });
            }

            @Override
            public void onFileOpen() {
                // Asks for any openable file; the result comes back through REQUEST_CODE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");//设置类型，*/*为所有类型
                intent.addCategory(Intent.CATEGORY_OPENABLE);

                getActivity().startActivityForResult(intent, REQUEST_CODE);
            }
        });
        // History loads each time the view is created.
        httpGetMessages();
        return root;
    }

    private void initRefreshLayout(BGARefreshLayout mRefreshLayout, View v) {
        // This fragment is the delegate, so pull-down and load-more gestures reach the two
        // onBGARefreshLayout methods below.
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder moocStyleRefreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);
        mRefreshLayout.setRefreshViewHolder(moocStyleRefreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(true);
        // 设置刷新控件下拉中的提示文本
        moocStyleRefreshViewHolder.setPullDownRefreshText("下拉加载更多");
        // 整个松动刷新控件的：背景 Drawable 资源

        moocStyleRefreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    }

    /**
     * Posts pk_emergency to GET_INCIDENT_MESSAGES; a null or empty result leaves the current rows
     * in place.
     */
    void httpGetMessages() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pk_emergency", pk_emergency);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_MESSAGES, params, new BeanCallBack<GetCharRecordBean>() {
            @Override
            public void onSuccess(GetCharRecordBean data) {
                try {
                    if (data != null && data.data != null && data.data.size() > 0) {
                        // The adapter is cleared first, so loaded history replaces the rows rather
                        // than adding to them.
                        mAdapter.clear();
                        if (mAdapter.getCount() > 0) {
                            mAdapter.addHolders(charRecord2SiteMessageBean(data.data, mActivity.getApplicationContext()), 0);
                        } else
                            mAdapter.addHolders(charRecord2SiteMessageBean(data.data, mActivity.getApplicationContext()));
                        // Shows the newest message and turns off pull-down once history has
                        // loaded.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapter.notifyDataSetChanged();
                                list.setSelection(mAdapter.getCount() - 1);
                                mRefreshLayout.setPullDownRefreshEnable(false);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs in finally, so the refresh indicator is ended even for an empty result
                    // or a caught exception.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshLayout.endRefreshing();
                        }
                    });
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.endRefreshing();
                    }
                });
            }
        }, GetCharRecordBean.class);
    }

    /**
     * Copies each server record into an adapter row, keeping the order of the input list.
     */
    public static ArrayList<SiteMessageBean> charRecord2SiteMessageBean(ArrayList<ChatRecordBean> charRecordBeans, Context context) {
        int size = charRecordBeans.size();
        ArrayList<SiteMessageBean> res = new ArrayList<>(size);
        UserInfoBean userInfo = ContextApplicationLike.getUserInfo(context);
        for (int i = 0; i < size; i++) {
            SiteMessageBean siteMessageBean = new SiteMessageBean();
            ChatRecordBean chatRecordBean = charRecordBeans.get(i);
            siteMessageBean.fileName = chatRecordBean.fileName;
            siteMessageBean.fromName = chatRecordBean.fromName;
            siteMessageBean.content = chatRecordBean.content;
            siteMessageBean.filePath = chatRecordBean.filePath;
            siteMessageBean.sendTime = chatRecordBean.sendTime;
            siteMessageBean.lng = chatRecordBean.lng;
            siteMessageBean.lat = chatRecordBean.lat;
            siteMessageBean.position = chatRecordBean.position;
            siteMessageBean.source = chatRecordBean.source;
            siteMessageBean.id = chatRecordBean.id;
            siteMessageBean.ajbs = chatRecordBean.ajbs;
            siteMessageBean.isRead = chatRecordBean.isRead;

            // A record counts as the user's own (messageType 1) only when user_PK is non-empty and
            // equals its fromId; with an empty user_PK every record gets 0.
            if (!TextUtils.isEmpty(userInfo.user_PK)&&userInfo.user_PK.equals(chatRecordBean.fromId)) {
                siteMessageBean.messageType = 1;
            } else {
                siteMessageBean.messageType = 0;
            }
            res.add(siteMessageBean);
        }
        return res;
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout that no load-more was started.
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroyed and nulled so the pending timer tasks skip notifyDataSetChanged.
        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only this factory sets the pk_emergency argument that onCreateView reads without a null
     * check.
     */
    public static SiteInformationFragment newInstance(String pk_emergency) {
        SiteInformationFragment siteInformationFragment = new SiteInformationFragment();
        Bundle b = new Bundle();
        b.putString("pk_emergency", pk_emergency);
        siteInformationFragment.setArguments(b);
        return siteInformationFragment;
    }

    @Override
    public void onDestroy() {
        // Saves the draft only when both the text and the emergency key are non-empty, so an empty
        // draft leaves any earlier saved text in place.
        if (!TextUtils.isEmpty(messageView.getEditText()) && !TextUtils.isEmpty(pk_emergency))
            AESSPUtils.saveString(pk_emergency, messageView.getEditText());
        super.onDestroy();
    }
}
