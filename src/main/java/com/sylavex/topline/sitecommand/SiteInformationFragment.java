/*
 * Runs the message thread for one emergency record whose key, pk_emergency, comes from
 * newInstance: onCreateView binds views, restores a saved draft, registers on EventBus and loads
 * history with httpGetMessages. Typed text, recorded audio and picked files all end in msg, which
 * shows a pending entry in the adapter and posts a SendMessageBean on EventBus. Audio and picked
 * files are first uploaded with generated thumbnails through FTPUtils.uploadPoint, and a batch
 * becomes messages only once its successes reach the upload count. SiteMessageBean events later
 * update entries, and onDestroy saves unsent text as the draft.
 */
package com.sylavex.topline.sitecommand;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.SiteMessageAdapter;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.ChatRecordBean;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.GetCharRecordBean;
import com.sylavex.topline.beans.SendMessageBean;
import com.sylavex.topline.db.SiteMessageBean;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.fragments.BaseFragment;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.UriGetPathUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.view.MessageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own BGARefreshLayout delegate, set in initRefreshLayout.
 */
public class SiteInformationFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.list)
    ListView list;

    @BindView(R.id.messageView)
    MessageView messageView;

    @BindView(R.id.mRefreshLayout)
    BGARefreshLayout mRefreshLayout;

    SiteMessageAdapter mAdapter;
    FragmentActivity mActivity;

    String pk_emergency;

    String remotePath;
    HashMap<String, String> fileNameMapping = new HashMap<>();
    /**
     * Local message number: each msg call takes the current value and then increments it, so the
     * first message from a new fragment gets 10 and the next 11.
     */
    private int pubMessageId = 10;
    /**
     * Passed by onFileOpen when starting the file picker and checked in onActivityResult to pick
     * out its result.
     */
    public static final int REQUEST_CODE = 1;
    /**
     * Handles the picker result: resolves the returned Uri to a local path, stops with a toast
     * when the file is missing or there is no network, then uploads the file together with its
     * generated thumbnails.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == getActivity().RESULT_OK) {
            if (data != null) {
                // 得到文件的路径
                String path = UriGetPathUtils.getPath(mActivity, data.getData());

                File file = new File(path);
                if (!file.exists()) {
                    AvToast.makeText(getActivity().getApplicationContext(), "文件不存在");
                    return;
                }
                if (!NetWorkUtils.checkEnable(getActivity().getApplicationContext())) {
                    CustomToast.showToast(getActivity().getApplication(), "暂无网络连接");
                    return;
                }
                ArrayList<String> arrayList1 = new ArrayList<>();
                arrayList1.add(path);
                // temporaryList is what gets uploaded. delThumbnail starts empty and collects every
                // uploaded thumbnail key for the deletion event.
                final ArrayList<String> temporaryList=FTPUtils.generalThumbnail(arrayList1);
                final ArrayList<String> delThumbnail = new ArrayList<>();
                // uploadPoint reports one onSuccess per uploaded object; the callback counts them
                // and, once the count reaches temporaryList.size(), sends one message per
                // collected key.
                FTPUtils.uploadPoint(temporaryList, new HuaweiCallback() {
                    // Each batch keeps its own keys and count, so two batches do not mix.
                    private final ArrayList<String> fileList = new ArrayList<>();
                    private final ArrayList<String> thumbnailList = new ArrayList<>();
                    private int number;

                    @Override
                    public void onSuccess(CompleteMultipartUploadResult data) {
                        // Worked case: temporaryList holds a photo and its thumbnail; success for
                        // "dir/a.jpg" puts that key in fileList and number becomes 1, then success
                        // for "dir/thumbnail_a.jpg" records it in thumbnailList and delThumbnail,
                        // number becomes 2, equals the size, and one message for a.jpg is sent.
                        if(!data.getObjectKey().contains("thumbnail_")&&!fileList.contains(data.getObjectKey())){
                            fileList.add(data.getObjectKey());
                        }
                        // A key already in thumbnailList means a thumbnail succeeded again; the
                        // last recorded thumbnail key is then added to fileList and will be sent
                        // as a message too.
                        if(thumbnailList.contains(data.getObjectKey())){
                            fileList.add(thumbnailList.get(thumbnailList.size()-1));
                        }
                        if(data.getObjectKey().contains("thumbnail_")&&!thumbnailList.contains(data.getObjectKey())){
                            thumbnailList.add(data.getObjectKey());
                        }
                        // Every thumbnail success is added, repeats included, so delThumbnail can
                        // hold a key more than once.
                        if(data.getObjectKey().contains("thumbnail_")){
                            delThumbnail.add(data.getObjectKey());
                        }
                        number++;
                        // Only onSuccess raises number, so the batch is sent only after as many
                        // successes as temporaryList has entries.
                        if(number>=temporaryList.size())
                        {
                            for (int i = 0; i < fileList.size(); i++) {
                                String remotePath = fileList.get(i);
                                // The name is the text after the last slash; a key without a slash
                                // is used whole, since lastIndexOf gives -1 and the substring
                                // starts at 0.
                                String fileName = remotePath.substring(remotePath.lastIndexOf("/") + 1);
                                msg(fileName, remotePath, null);
                            }
                            // Resetting number and fileList lets a later success on this callback
                            // start a new count; thumbnailList is kept.
                            number=0;
                            fileList.clear();
                            EventBus.getDefault().post(new DeleFileBean(delThumbnail));
                        }
                    }

                    @Override
                    public void onFailure(ObsException obsException) {
                        // Shows the toast through runOnUiThread so it works when the upload
                        // callback runs off the main thread.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast(mActivity.getApplication(), "上传失败");
                            }
                        });
                    }

                    @Override
                    public void onprogress(int progress) {

                    }
                });
            }
        }
    }

    /**
     * Builds one outgoing message: text when content is non-empty, otherwise a file message that
     * needs both fileName and remotePath; when neither holds it returns with no effect. The entry
     * is shown at once with style 1 and posted on EventBus as a SendMessageBean.
     */
    private void msg(String fileName, String remotePath, String content) {
        if (TextUtils.isEmpty(content)) {
            if (TextUtils.isEmpty(fileName) || TextUtils.isEmpty(remotePath)) {
                return;
            }
        }
        // Assumes a logged-in user; the sender id and name come from the stored user info.
        final UserInfoBean userInfoBean = ContextApplicationLike.getUserInfo(mActivity.getApplicationContext());
        SendMessageBean bean = new SendMessageBean();
        bean.fromId = userInfoBean.user_PK;
        bean.fromName = userInfoBean.user_Name;
        bean.content = content;
        bean.sourceId = pk_emergency;
        bean.source = 2;
        bean.fromUserType = 0;
        bean.style = 1;
        // messageType 1 is the value charRecord2SiteMessageBean gives to records whose sender
        // matches the current user.
        bean.messageType = 1;
        bean.messageId = pubMessageId++;
        // A text message leaves fileName and filePath unset.
        if (!TextUtils.isEmpty(fileName)) {
            bean.fileName = fileName;
            bean.filePath = remotePath;
        }

        final SiteMessageBean siteMessageBean = new SiteMessageBean(bean);
        // After 20000 ms (20 seconds) the entry's style is set to 2 and the list redrawn, unless
        // the fragment has lost its activity by then; the timer is stored on this entry.
        siteMessageBean.timer = new Timer();
        siteMessageBean.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        siteMessageBean.style = 2;
                        // mAdapter is null after onDestroyView, so this check keeps a late timer
                        // from touching it.
                        if (mAdapter != null) mAdapter.notifyDataSetChanged();
                    }
                });
            }
        }, 20000);

        // msg is reached from upload callbacks, so the adapter is changed only on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.addHolder(siteMessageBean);
                mAdapter.notifyDataSetChanged();
            }
        });

        // Posted after the local entry is queued; this class does not send the bean over the
        // network itself.
        EventBus.getDefault().post(bean);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Receives SiteMessageBean events on the main thread, updates the matching entry's style
     * through the adapter and scrolls to the newest row at index count - 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SiteMessageBean bean) {
        if (bean == null) {
            return;
        }

        PLog.e("-------------------------:" + bean);

        mAdapter.updateStyle(bean);

        mAdapter.notifyDataSetChanged();

        list.setSelection(mAdapter.getCount() - 1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.site_information_fragment_layout, null);
        ButterKnife.bind(this, view);
        // Kept for upload and HTTP callbacks, which use it to reach the UI thread and the
        // application context.
        mActivity = getActivity();

        mAdapter = new SiteMessageAdapter(mActivity, 0, messageView);

        mAdapter.initializedSetters(list);

        Bundle dataProvider = getArguments();
        // Arguments come from newInstance; pk_emergency keys both the HTTP request and the saved
        // draft.
        pk_emergency = dataProvider.getString("pk_emergency");
        // Restores a draft that onDestroy stored under the same key, if one exists.
        String text = AESSPUtils.getString(pk_emergency, null);
        if (!TextUtils.isEmpty(text)) {
            messageView.setLocalEditText(text, pk_emergency);
        }
        initRefreshLayout(mRefreshLayout, view);

        // Registered here and unregistered in onDestroyView, matching the view's lifetime.
        EventBus.getDefault().register(this);

        messageView.setMessageInter(getActivity(), new MessageView.MessageInter() {

            @Override
            public void onMessageSend(String s) {
                msg(null, null, s);
            }

            @Override
            public String onVideoStart() {

                // With no user info userid stays empty; for userid "u1" the path is
                // PathHolder.TEMP + "audio_u1" + timestamp + ".3gp".
                String userid = "";
                if (ContextApplicationLike.userInfoBean != null) {
                    userid = ContextApplicationLike.userInfoBean.user_id;
                }
                String path = PathHolder.TEMP + "audio_" + userid + Util.getTimeStampString() + ".3gp";
                return path;
            }


            @Override
            public void onVideoEnd(final String filePath) {
                if (!NetWorkUtils.checkEnable(getActivity().getApplication())) {
                    CustomToast.showToast(getActivity().getApplication(), "暂无网络连接");
                    return;
                }
                // The file name is the text after the last slash of the recorded path.
                final String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);

                fileNameMapping.put(filePath, fileName);
                ArrayList<String> arrayList1 = new ArrayList<>();
                arrayList1.add(filePath);
                final ArrayList<String> temporaryList=FTPUtils.generalThumbnail(arrayList1);
                // As in the picker path, this list starts empty and holds only the thumbnail keys
                // that were uploaded.
                final ArrayList<String> delThumbnail=new ArrayList<>();
                // Same counting as the picker upload, except that DeleFileBean is posted before
                // number and fileList are reset.
                FTPUtils.uploadPoint(temporaryList, new HuaweiCallback() {
                    private final ArrayList<String> fileList = new ArrayList<>();
                    private final ArrayList<String> thumbnailList = new ArrayList<>();
                    private int number;

                    @Override
                    public void onSuccess(CompleteMultipartUploadResult data) {
                        if(!data.getObjectKey().contains("thumbnail_")&&!fileList.contains(data.getObjectKey())){
                            fileList.add(data.getObjectKey());
                        }
                        if(thumbnailList.contains(data.getObjectKey())){
                            fileList.add(thumbnailList.get(thumbnailList.size()-1));
                        }
                        if(data.getObjectKey().contains("thumbnail_")&&!thumbnailList.contains(data.getObjectKey())){
                            thumbnailList.add(data.getObjectKey());
                        }
                        if(data.getObjectKey().contains("thumbnail_")){
                            delThumbnail.add(data.getObjectKey());
                        }
                        number++;
                        if(number>=temporaryList.size())
                        {
                            for (int i = 0; i < fileList.size(); i++) {
                                String remotePath = fileList.get(i);
                                String fileName = remotePath.substring(remotePath.lastIndexOf("/") + 1);
                                msg(fileName, remotePath, null);
                            }
                            EventBus.getDefault().post(new DeleFileBean(delThumbnail));
                            number=0;
                            fileList.clear();
                        }
                    }

                    @Override
                    public void onFailure(ObsException obsException) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast(mActivity.getApplication(), "上传失败");
                            }
                        });
                    }

                    @Override
                    public void onprogress(int progress) {

                    }
                });
            }

            @Override
            public void onFileOpen() {
                // Only openable content is offered; the chosen Uri returns to onActivityResult
                // with REQUEST_CODE.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");//无类型限制
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                getActivity().startActivityForResult(intent, REQUEST_CODE);
            }
        });

        // Called last because its callback uses the adapter, pk_emergency and mActivity set above.
        httpGetMessages();

        return view;
    }

    /**
     * Makes this fragment the delegate and installs a normal pull-down header with a white
     * background and custom text.
     */
    private void initRefreshLayout(BGARefreshLayout bgaRefreshLayout, View view) {

        bgaRefreshLayout.setDelegate(this);

        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), false);

        bgaRefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // Uses the field rather than the parameter; in the only call here both are the same
        // layout.
        mRefreshLayout.setIsShowLoadingMoreView(true);

        refreshViewHolder.setPullDownRefreshText("下拉加载更多");
        refreshViewHolder.setRefreshViewBackgroundDrawableRes(R.color.white);
    }

    /**
     * A pull-down starts no request here; httpGetMessages ends refreshing and disables pull-down
     * after a successful load.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // False tells the layout that no load-more was started.
        return false;
    }

    /**
     * Posts pk_emergency to the incident-messages endpoint and replaces the adapter's rows with
     * the returned records converted by charRecord2SiteMessageBean.
     */
    void httpGetMessages() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pk_emergency", pk_emergency);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_MESSAGES, map, new BeanCallBack<GetCharRecordBean>() {
            @Override
            public void onSuccess(GetCharRecordBean getCharRecordBean) {
                try {
                    // A null or empty response keeps the current rows; the return still runs the
                    // finally block, which ends refreshing.
                    if (getCharRecordBean == null || getCharRecordBean.data == null || getCharRecordBean.data.size() <= 0) {
                        return;
                    }
                    mAdapter.clear();
                    // Inserts at index 0 if rows remain after clear, otherwise appends.
                    if (mAdapter.getCount() > 0) {
                        mAdapter.addHolders(charRecord2SiteMessageBean(getCharRecordBean.data, mActivity.getApplicationContext()), 0);
                    } else {
                        mAdapter.addHolders(charRecord2SiteMessageBean(getCharRecordBean.data, mActivity.getApplicationContext()));
                    }
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                            list.setSelection(mAdapter.getCount() - 1);

                            // Pull-down is turned off once history has loaded, so it is not
                            // offered again.
                            mRefreshLayout.setPullDownRefreshEnable(false);
                        }
                    });
                } catch (Exception e) {
                    // Any exception in conversion or adapter calls is printed and swallowed;
                    // refreshing still ends below.
                    e.printStackTrace();
                } finally {
                    // Runs on every path through onSuccess, so the refresh header always stops.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshLayout.endRefreshing();
                        }
                    });
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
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
     * Converts server chat records into adapter beans field by field. messageType is 1 when fromId
     * equals the current user's non-empty user_PK and 0 otherwise: with user_PK "A", fromId "A"
     * gives 1 and "B" gives 0, and an empty user_PK makes every record 0.
     */
    public static ArrayList<SiteMessageBean> charRecord2SiteMessageBean(ArrayList<ChatRecordBean> temp, Context context) {
        int size = temp.size();
        ArrayList<SiteMessageBean> siteMessageBeans = new ArrayList<>(size);
        UserInfoBean userInfoBean = ContextApplicationLike.getUserInfo(context);
        for (int i = 0; i < size; i++) {
            SiteMessageBean bean = new SiteMessageBean();
            ChatRecordBean temp2 = temp.get(i);
            bean.fileName = temp2.fileName;
            bean.fromName = temp2.fromName;
            bean.content = temp2.content;
            bean.filePath = temp2.filePath;
            bean.sendTime = temp2.sendTime;
            bean.lng = temp2.lng;
            bean.lat = temp2.lat;
            bean.position = temp2.position;
            bean.source = temp2.source;
            bean.id = temp2.id;
            bean.ajbs = temp2.ajbs;
            bean.isRead = temp2.isRead;
            if (!TextUtils.isEmpty(userInfoBean.user_PK) && userInfoBean.user_PK.equals(temp2.fromId)) {
                bean.messageType = 1;
            } else {
                bean.messageType = 0;
            }
            siteMessageBeans.add(bean);
        }

        return siteMessageBeans;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mAdapter != null) {
            mAdapter.destroy();
            mAdapter = null;
        }

        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores pk_emergency in the arguments that onCreateView reads.
     */
    public static SiteInformationFragment newInstance(String pk_emergency) {
        SiteInformationFragment f = new SiteInformationFragment();
        Bundle dataProvider = new Bundle();
        dataProvider.putString("pk_emergency", pk_emergency);
        f.setArguments(dataProvider);
        return f;
    }

    @Override
    public void onDestroy() {
        if (!TextUtils.isEmpty(messageView.getEditText()) && !TextUtils.isEmpty(pk_emergency)) {
            AESSPUtils.saveString(pk_emergency, messageView.getEditText());
        }
        super.onDestroy();
    }
}
