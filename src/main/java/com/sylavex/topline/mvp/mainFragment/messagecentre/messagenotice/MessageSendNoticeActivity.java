/*
 * Builds and publishes a notice: the user picks recipient people and courts, types a theme and a
 * body, and attaches up to five files from the image picker, the camera or the file chooser.
 * Pressing the right-hand top-bar text checks the input. It then uploads any attachments one by
 * one through FTPUtils.uploadPoint, joins the returned object keys with commas, and passes
 * everything to the presenter's sendNotice. The selections live in selectedUser,
 * selectCourtBeanList and mediaList, which the adapters show directly, so each change to them is
 * followed by notifyDataSetChanged. When setMessageNoticeSuccess is called, it posts a
 * list-refresh event and closes the screen.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.bean.FNameNode;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.file.SendFileActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.pickImage.PickImageActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.pickImage.model.PhotoInfo;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.pickImage.model.PickerContract;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.takevideo.CameraActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeDetailBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageNoticeListBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.MessageUnreadAndReadBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice.bean.SelectCourtBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.StorageType;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.StorageUtil;
import com.sylavex.topline.utils.StringUtil;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.view.ScrollGridView;
import com.sylavex.topline.view.TopViewRightTextLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息通知 -发布公告页面-- 添加消息编辑页面
 */
public class MessageSendNoticeActivity extends MvpActivity<MessageNoticePresent> implements MessageNoticeView {

    private static final String TAG = "MessageSendNoticeActivity";
    // 选择图片的请求码
    private static final int REQUEST_SELECT_IMAGES_CODE = 4;
    // 拍照/录像的请求码
    private static final int REQUEST_TAKE_MEDIA = 99;
    @BindView(R.id.top_view)
    TopViewRightTextLayout topView;
    @BindView(R.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R.id.sg_notice_selected)
    ScrollGridView sgNoticeSelected;
    @BindView(R.id.iv_add_notice_uesr)
    ImageView ivAddNoticeUesr;
    @BindView(R.id.didive_line)
    View didiveLine;
    @BindView(R.id.tv_theme_title)
    TextView tvThemeTitle;
    @BindView(R.id.et_theme_content)
    EditText etThemeContent;
    @BindView(R.id.et_notice_content)
    EditText etNoticeContent;
    @BindView(R.id.iv_icon_photo)
    TextView ivIconPhoto;
    @BindView(R.id.iv_icon_camera)
    TextView ivIconCamera;
    @BindView(R.id.tv_icon_file)
    TextView tvIconFile;
    @BindView(R.id.rv_file)
    RecyclerView rvFile;
    @BindView(R.id.sg_court_selected)
    ScrollGridView sgCourtSelected;


    private Unbinder bind;
    private Context mContext;
    private String strName;
    /**
     * Request code for AddNoticeActivity; onActivityResult matches it before merging the returned
     * people and courts into the current selection.
     */
    private final int requsetNoticeUserCode = 234;  // 添加公告人Code

    /**
     * Starts empty so the size checks work when the intent carries no extra; onCreate may replace
     * it with the intent's list before the adapters are built over it.
     */
    private List<FNameNode> selectedUser = new ArrayList<>();
    private List<SelectCourtBean> selectCourtBeanList = new ArrayList<>();
    private SelectedNoticeAdapter noticeAddAdapter;
    private SelectedSelectAdapter noticeSelectAddAdapter;
    private String emnFile = "";
    /**
     * Theme and body are read from the edit boxes on each publish click and read again later by
     * sendNotice, possibly after an asynchronous upload.
     */
    private String emnTheme = "";
    private String emnContent = "";
    private ArrayList<String> fileList = new ArrayList<>();
    private MaterialDialog mProgressDialog;
    private boolean isDeleteUpdata = false;

    private MessageMediaAdapter mediaAdapter;
    /**
     * Paths of the attachments, shared by reference with mediaAdapter; created in
     * initMediaAdapter, so it is null until onCreate has run that step.
     */
    private List<String> mediaList;
    private int number;
    private ArrayList<String> thumbnailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_notice_content_layout);
        mContext = this;
        bind = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        topView.setRightText("发布");
        topView.setRightTextSize(R.dimen.font_14);

        // Preselected people and courts arrive as parcelable lists under the same keys used when
        // returning from AddNoticeActivity.
        Intent intent = getIntent();
        if (intent.hasExtra("selectedUser")) {
            // 第一次提交的人员
            selectedUser = intent.getParcelableArrayListExtra("selectedUser");
        }
        if (intent.hasExtra("selectCourtBeanList")) {
            // 第一次提交的单位人员
            selectCourtBeanList = intent.getParcelableArrayListExtra("selectCourtBeanList");
        }
        // Checks run in order and stop at the first failure: a recipient (person or court), then a
        // theme, then a body; only when all pass is anything sent or uploaded.
        topView.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emnTheme = etThemeContent.getText().toString();
                emnContent = etNoticeContent.getText().toString();
                if (selectedUser.size() == 0 && selectCourtBeanList.size() == 0) {
                    CustomToast.showToastMultipleClicks("请选择公告通知人员");
                } else if (TextUtils.isEmpty(emnTheme)) {
                    CustomToast.showToastMultipleClicks("请填写通知主题");
                } else if (TextUtils.isEmpty(emnContent)) {
                    CustomToast.showToastMultipleClicks("请填写通知内容");
                } else {
                    // With no attachments the notice goes out at once with an empty file string;
                    // otherwise sending waits until every upload has reported success.
                    if (mediaList.size() == 0) {
                        // 没有附件上传
                        sendNotice("");
                    } else {
                        // The raw cast holds because initMediaAdapter creates mediaList as an
                        // ArrayList.
                        upLoadPictureToOOS((ArrayList) mediaList);
                    }
                }
            }
        });
        TextMessageUtils.justifyTextString(tvNoticeTitle, 5);
        TextMessageUtils.justifyTextString(tvThemeTitle, 5);

        // 添加人员头像的adapter 初始化
        initSelsetedAdaprt();
        initSelsetedCourtAdaprt();

        initMediaAdapter();

    }

    /**
     * 初始化选择图片的adapter
     */
    private void initMediaAdapter() {
        // The adapter receives this same list object, so removing from or adding to mediaList
        // changes what the horizontal strip shows.
        mediaList = new ArrayList<>();
        mediaAdapter = new MessageMediaAdapter(R.layout.item_attachment_layout, (ArrayList<String>) mediaList);
        LinearLayoutManager manager = new LinearLayoutManager(MessageSendNoticeActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFile.setLayoutManager(manager);
        rvFile.setAdapter(mediaAdapter);
        rvFile.setHasFixedSize(true);
        // Tapping the delete icon removes the path at that position and frees one of the five
        // attachment slots.
        mediaAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.iv_delete) {
                mediaList.remove(i);
                mediaAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 添加公告人adapter
     */
    private void initSelsetedAdaprt() {
        noticeAddAdapter = new SelectedNoticeAdapter(MessageSendNoticeActivity.this, selectedUser);
        sgNoticeSelected.setAdapter(noticeAddAdapter);
    }

    /**
     * 添加公告单位adapter
     */
    private void initSelsetedCourtAdaprt() {
        noticeSelectAddAdapter = new SelectedSelectAdapter(MessageSendNoticeActivity.this, selectCourtBeanList);
        sgCourtSelected.setAdapter(noticeSelectAddAdapter);
    }

    @Override
    protected MessageNoticePresent createPresenter() {
        return new MessageNoticePresent(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * 公告获取到的人员，进行分割
     */
    public String listToString(List list, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append(list.get(i));
            } else {
                sb.append(list.get(i)).append(separator);
            }
        }
        return sb.toString();
    }

    @Override
    public void setMessageNoticeSuccess() {
        CustomToast.showToast("发送成功");
        // 通知公告列表刷新
        EventBus.getDefault().post(new MessageNoticeListBean());
        finish();
    }

    @Override
    public void setMessageNoticeList(MessageNoticeListBean messageNoticeListBean) {

    }

    /**
     * Each onSuccess adds one object key, and the notice is sent only when the key count equals
     * the number of paths. With three attachments, the third success triggers sendNotice on the UI
     * thread. Keys follow the order in which successes arrive. A failure shows a toast and does
     * not send from this path.
     */
    protected void upLoadPictureToOOS(ArrayList<String> imagePaths) {
        // 附件逐个上传到 OBS，全部成功后以逗号连接的对象名作为 emnFile 发布
        final ArrayList<String> keys = new ArrayList<>();
        FTPUtils.uploadPoint(imagePaths, new HuaweiCallback() {
            @Override
            public void onprogress(int progress) {
            }

            @Override
            public void onSuccess(CompleteMultipartUploadResult result) {
                keys.add(result.getObjectKey());
                if (keys.size() == imagePaths.size()) {
                    // Sending touches views and the presenter, so it is moved to the UI thread
                    // from the upload callback.
                    runOnUiThread(() -> sendNotice(listToString(keys, ",")));
                }
            }

            @Override
            public void onFailure(ObsException e) {
                runOnUiThread(() -> CustomToast.showToast("附件上传失败"));
            }
        });
    }

    /**
     * 发布通知：接收人为已选人员的账号，接收单位为已选法院。
     */
    private void sendNotice(String emnFile) {
        // Recipients are the getCourtId values of the chosen people, and offices are those of the
        // chosen courts. Each list is comma-joined, so people with ids x and y give "x,y", and no
        // courts give "".
        List<String> receives = new ArrayList<>();
        for (FNameNode fNameNode : selectedUser) {
            receives.add(fNameNode.getCourtId());
        }
        List<String> offices = new ArrayList<>();
        for (SelectCourtBean bean : selectCourtBeanList) {
            offices.add(bean.getCourtId());
        }
        // The sender is the current user's user_id; the fourth argument is always passed as an
        // empty string here.
        mvpPresenter.sendNotice(ContextApplicationLike.getUserInfo(mContext).user_id, emnContent, emnFile, "", emnTheme,
                listToString(receives, ","), listToString(offices, ","));
    }

    @OnClick({R.id.iv_add_notice_uesr, R.id.tv_icon_file, R.id.iv_icon_camera, R.id.iv_icon_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_notice_uesr:
                // Passes the ids of the people already chosen to the picker. When Constants.TYPE
                // is not 1 each id gets a "test_" prefix, and in both cases hyphens become
                // underscores, so "a-b" becomes "test_a_b" or "a_b".
                List<String> addNoticeUser = new ArrayList<>();
                Intent intent = new Intent(mContext, AddNoticeActivity.class);

                if (selectedUser.size() > 0) {
                    for (FNameNode fNameNode : selectedUser) {
                        if (Constants.TYPE != 1) {
                            String accountId = "test_" + fNameNode.getCourtId();
                            addNoticeUser.add(accountId.replace("-", "_"));
                        } else {
                            String accountId = fNameNode.getCourtId();
                            addNoticeUser.add(accountId.replace("-", "_"));
                        }
                    }
                }
                intent.putExtra("addNoticeUser", (ArrayList<String>) addNoticeUser);
                // The current court selection is also sent to the picker under the key it reads
                // back on return.
                intent.putExtra("selectCourtBeanList", (ArrayList<SelectCourtBean>) selectCourtBeanList);
                PLog.d("iv_add_notice_uesr  addNoticeUser size " + addNoticeUser.size());
                startActivityForResult(intent, requsetNoticeUserCode);
                break;
            case R.id.iv_icon_photo:
                // Five attachments is the limit: a size above 4 means all slots are used, and the
                // same check guards the camera and file buttons.
                if (mediaList.size() > 4) {
                    CustomToast.showToastMultipleClicks("最多支持选择5个文件");
                    return;
                }
                // Only checks the permission; if it is missing, the toast tells the user to grant
                // it in settings and nothing is launched.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 用户未授予WRITE_EXTERNAL_STORAGE权限
                    Toast.makeText(this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                } else {
                    // The picker's maximum count is the number of free slots, so with 3 files
                    // attached it allows 2 more; tempFile supplies a fresh temporary path.
                    PickImageActivity.start(this, REQUEST_SELECT_IMAGES_CODE, 1, tempFile(), true, 5 - mediaList.size(), true, false, 0, 0);
                }
                break;
            case R.id.iv_icon_camera:
                if (mediaList.size() > 4) {
                    CustomToast.showToastMultipleClicks("最多支持选择5个文件");
                    return;
                }
                // The camera screen needs all three permissions; if any one is missing, only a
                // toast is shown.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(this,
                                Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    // 用户未授予相机、读写存储或录音权限
                    Toast.makeText(this, "请在应用管理中打开“相机,读写存储,录音”访问权限！", Toast.LENGTH_LONG).show();

                } else {
                    Intent intentCamera = new Intent(MessageSendNoticeActivity.this, CameraActivity.class);
                    startActivityForResult(intentCamera, REQUEST_TAKE_MEDIA);
                }
                break;
            case R.id.tv_icon_file:
                if (mediaList.size() > 4) {
                    CustomToast.showToastMultipleClicks("最多支持选择5个文件");
                    return;
                }
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // 用户未授予WRITE_EXTERNAL_STORAGE权限
                    Toast.makeText(this, "请在应用管理中打开“读写存储”访问权限！", Toast.LENGTH_LONG).show();
                } else {
                    Intent andFragmentIntent = new Intent(mContext, SendFileActivity.class);
                    andFragmentIntent.putExtra("conversationType", "notice");
                    // Sends the current attachment count so the file chooser can respect the
                    // five-file limit.
                    andFragmentIntent.putExtra("havaSize", mediaList.size());
                    startActivityForResult(andFragmentIntent, ContextApplicationLike.REQUEST_CODE_SEND_FILE);

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // People and courts returned with RESULT_OK are appended to the existing selection; this
        // method does no duplicate check.
        if (Activity.RESULT_OK == resultCode) {
            // 请求公告人员的码
            if (requestCode == requsetNoticeUserCode) {
                if (data.hasExtra("selectedUser")) {
                    selectedUser.addAll(data.getParcelableArrayListExtra("selectedUser"));
                    noticeAddAdapter.notifyDataSetChanged();
                }
                if (data.hasExtra("selectCourtBeanList")) {
                    selectCourtBeanList.addAll(data.getParcelableArrayListExtra("selectCourtBeanList"));
                    noticeSelectAddAdapter.notifyDataSetChanged();
                }
            }
        } else if (resultCode == ContextApplicationLike.RESULT_CODE_SEND_FILE) {
            List<String> filesPath = data.getStringArrayListExtra("msg_list_json");
            mediaList.addAll(filesPath);
            mediaAdapter.notifyDataSetChanged();
        } else if (resultCode == ContextApplicationLike.RESULT_CODE_SEND_FILE) {
            List<String> filesPath = data.getStringArrayListExtra("msg_list_json");
            mediaList.addAll(filesPath);
            mediaAdapter.notifyDataSetChanged();
        }
        // This switch runs whatever the result code is, so each case guards against a null data
        // intent itself.
        switch (requestCode) {
            case REQUEST_SELECT_IMAGES_CODE:
                onPickImageActivityResult(requestCode, data);
                break;
            case REQUEST_TAKE_MEDIA:
                //拍照 回传成功
                if (data != null) {
                    String fileVideoPath = data.getStringExtra("video");
                    String tackPhoto = data.getStringExtra("take_photo");
                    // If the camera returns both a video and a photo, only the video path is kept.
                    if (!TextUtils.isEmpty(fileVideoPath)) {
                        mediaList.add(fileVideoPath);
                        mediaAdapter.notifyDataSetChanged();
                    } else if (!TextUtils.isEmpty(tackPhoto)) {
                        mediaList.add(tackPhoto);
                        mediaAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * A null intent, for example after the picker was cancelled, adds nothing; a null photo list
     * shows an error toast.
     */
    private void onPickImageActivityResult(int requestCode, Intent data) {
        if (data == null) {
            return;
        }
        List<PhotoInfo> photos = PickerContract.getPhotos(data);
        if (photos == null) {
            Toast.makeText(this, R.string.picker_image_error, Toast.LENGTH_LONG).show();
            return;
        }
        // Adds each picked photo's absolute path in order, then refreshes the strip once.
        for (int i = 0; i < photos.size(); i++) {
            mediaList.add(photos.get(i).getAbsolutePath());
        }
        mediaAdapter.notifyDataSetChanged();

    }

    /**
     * A unique temporary .jpg path built from a 32-character UUID in the temp storage area, given
     * to the picker as its output file.
     */
    private String tempFile() {
        return StorageUtil.getWritePath(StringUtil.get32UUID() + ".jpg", StorageType.TYPE_TEMP);
    }

    /**
     * Required by MessageNoticeView; this screen does nothing with read-status data.
     */
    @Override
    public void setReadStatusList(MessageUnreadAndReadBean messageUnreadAndReadBean) {

    }

    /**
     * Required by MessageNoticeView; this screen does nothing with notice details.
     */
    @Override
    public void setMessageNoticeDetail(MessageNoticeDetailBean msgNoticeDetailBean) {

    }

}
