/*
 * Shows one clue received through the "clues" intent extra, lets the user pick a new status from a
 * server-supplied list and type a message, then posts both back and finishes with RESULT_OK.
 * onCreate binds the views and fills the form from the clue. It also starts three independent
 * requests: the status list, the case detail and a lookup of an existing document. The
 * generating_instruments button works as a small state machine driven by its own label: the click
 * handler branches on the current text, and network callbacks, the download listener and an
 * EventBus subscriber move it between 生成文书, 下载文书 and 查看文书. statusList and caseDetailBean arrive
 * asynchronously, so the handlers that need them check for null and re-request them instead of
 * proceeding.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.j256.ormlite.dao.Dao;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.CaseWebActivity;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.activitys.ViewPagerActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.MessageOrClueEvent;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.beans.ThegetCaseDetailBean;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.events.MessageEvent;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.ClueInstrumentBean;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.CreatClueBean;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.ExClueBodyList;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.FindClueBean;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.PerformCluesBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaNetChainAdapter;
import com.sylavex.topline.services.BackGroundTaskService;
import com.sylavex.topline.update.DownloadManager;
import com.sylavex.topline.update.OnDownloadListener;
import com.sylavex.topline.update.downloadfile.DownKeepFileBean;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DownLoadProgressCallback;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registers with EventBus in onCreate and unregisters in onDestroy. Every field below is filled
 * from the clue extra or from network callbacks; savedInstanceState is only handed to the
 * superclass.
 */
public class SaveCluesActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.case_name)
    TextView case_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.et_content)
    TextView et_content;
    @BindView(R.id.commitor)
    TextView commitor;
    @BindView(R.id.clues_status)
    RelativeLayout cluesStatus;
    @BindView(R.id.et_fadeback)
    TextView tv_fadeback;

    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_tag)
    TextView tvTag;//标签
    @BindView(R.id.tv_type)
    TextView tv_type; //类型
    @BindView(R.id.tv_audio_recorder)
    TextView tv_audio_recorder;

    @BindView(R.id.et_new_message)
    EditText et_newMessage;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.photo_listview)
    RecyclerView photo_listview;
    @BindView(R.id.generating_instruments)
    TextView generatingInstruments;

    private String mAudio_path;
    private List<String> netPicList;
    private MediaNetChainAdapter mediaNetAdapter;

    private String userId; // 用户的userId
    private String fyName; // 法院名字
    private List<DownKeepFileBean> bean = new ArrayList<>();

    DatabaseHelper mHelper;

    /**
     * Index of the clue in the caller's list, read from the "position" extra with a default of 0.
     * It is echoed back in the MessageOrClueEvent after a successful save.
     */
    private int position;
    /**
     * Holds the last isRead text carried by a MessageEvent; wenShu compares it with 查看文书.
     */
    private String isDownLoadComplete;
    /**
     * Filled only when the intent carries a pkEmergency extra, otherwise stays null.
     */
    private String pkEmergency;

    String filelocal = "";// 文书下载到本地的路径
    boolean iscanDownload = true; // 是否能下载

    Dao<DownKeepFileBean, Integer> dao;

    private BeExcuteBean mBeExcuteBeen;
    private CaseDetailBean caseDetailBean;
    PerformCluesBean clues;
    private String ajbs;
    private String clueAdress;
    private String ah;
    private String clueText;
    private String provider;  //生成文书：线索生成人
    private String providerPhone; //生成文书：线索生成人联系电话
    private String pk_clue_head; // 生成文书：文书生成的id，文件夹的id
    private String cbrName;  // 承办人
    private String sqrName; // 申请人
    private String bzxrName; // 被执行人
    /**
     * Server-relative document path returned by FIND_WENSHU or CREATE_WENSHU, null until one of
     * them succeeds. Constants.HTTPIMAGEURL is prefixed to it when downloading.
     */
    private String url; //生成文书预览地址
    private ClueInstrumentBean mClueInstrumentBean;
    /**
     * Comma-joined vpath values of the clue's attachments, sent as vPath when generating a
     * document; attachments "a" and "b" give "a,b".
     */
    private String vPath; // 证明材料的路径
    /**
     * Last slash-separated segment of url; "x/y/z.doc" gives "z.doc". It is appended to the
     * download folder to build filelocal.
     */
    String downloadfileName;//下载文件名称

    private Context mContext;
    private Activity mActivity;
    private FtpAdapterUtils mFtpAdapterUtils;
    MaterialDialog mDialog;
    List<String> statusList; // 线索状态集合
    private ArrayList<IncidentType> rows = new ArrayList<>(); // 获取的线索状态的原始集合
    /**
     * Indexes both rows and statusList, which getClueState builds together in the same order, so
     * one index picks the label and its value.
     */
    int lastPosition = -1; // 用户上一次选择的线索状态的下标，默认是-1！
    private String fileName; // 法律文书名称

    @OnClick(R.id.btn_save) // 保存线索
    void save() {
        if(clues == null){
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        String clueNmae;
        String clueCode;

        // A status picked in the dialog wins. Otherwise the clue's current status name and code
        // are resent unchanged, so only the message changes.
        if(lastPosition != -1){
            clueNmae = rows.get(lastPosition).label;
            clueCode = rows.get(lastPosition).value;
        }else{
            clueNmae = clues.cluestatename;
            clueCode = clues.cluestatecode;
        }
        map.put("pk_clue_head",clues.pkcluehead);
        map.put("clue_state_name",clueNmae);
        map.put("clue_state_code",clueCode);
        // The trimmed message is mandatory: empty or whitespace-only input shows a toast and sends
        // nothing.
        String newMessage = et_newMessage.getText().toString().trim();
        if(!TextUtils.isEmpty(newMessage)){
            map.put("clue_message",newMessage);
        }else{
            CustomToast.showToast("请审核线索");
            return;
        }
        // The progress dialog opened here is dismissed in both callbacks.
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.MODIFY_PERFORM_CLUES_STATUS, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(final GetBaseBean bean) {
                try {
                    // View updates and finish go through runOnUiThread, so they run on the main
                    // thread whichever thread delivers onSuccess.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            disDialog();
                            Util.postMessae(SaveCluesActivity.this,bean.message);

                            // Posts event type 1 with the list position taken from the intent
                            // before setting RESULT_OK and closing the screen.
                            EventBus.getDefault().post(new MessageOrClueEvent(1,position));
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }

        },GetBaseBean.class);
    }

    @OnClick(R.id.btn_cancel)
    void cancel() {
        finish();
    }


    @OnClick(R.id.clues_status) //点击更改线索状态
    void clues_status() {
        showCluesDialog();
    }

    /**
     * While statusList is still null, a click only triggers getClueState and returns, so the user
     * must tap again once the list arrives. After that the dialog is built once, reused, and each
     * click toggles it between shown and dismissed.
     */
    void showCluesDialog() { // 选择 线索的状态
        if (mDialog == null) {
            if (statusList == null) {
                getClueState();
                return;
            }
            mDialog = new MaterialDialog.Builder(this)
                    .title("线索状态")
                    .items(statusList)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            // which is the index in statusList, and therefore also the matching
                            // index in rows.
                            lastPosition = which;
                            tv_status.setText(text);

                            // A status with a description prefills the message box and moves the
                            // cursor to the end. Otherwise the box is cleared, so the save check
                            // makes the user type a message.
                            if (!TextUtils.isEmpty(rows.get(lastPosition).description)) {
                                et_newMessage.setText(rows.get(lastPosition).description);
                                et_newMessage.setSelection(et_newMessage.getText().length());
                            } else {
                                et_newMessage.setText("");
                            }
                        }
                    })
                    .build();
        }

        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_clues_activity);
        ButterKnife.bind(this);
        // Pairs with unregister in onDestroy; wenShu then receives MessageEvent on the main
        // thread.
        EventBus.getDefault().register(this);

        mActivity = this;
        mContext = this;
        mHelper = DatabaseHelper.getDaoHelp(this);
        getClueState(); // 获取线索状态

        generatingInstruments.setVisibility(View.VISIBLE);
        // Used by lookOver to fetch audio attachments that are not yet in the local cache.
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity, new FTPUtils());

        userId = ContextApplicationLike.getUserInfo(this).user_id;
        userId = ContextApplicationLike.getUserInfo(this).user_id; // 用户的userId

        // Read under GET_COURT_NAME with null as the default; sent as fyName when generating a
        // document.
        fyName = AESSPUtils.getString(Constants.GET_COURT_NAME, null);

        Intent intent = getIntent();
        mBeExcuteBeen = getIntent().getParcelableExtra("BeExcuteBean");
        // clues must be present, because the lines below read its fields without a null check.
        clues = intent.getParcelableExtra("clues");

        ajbs = clues.ajbs;
        // Started here so caseDetailBean can be filled before the generate action needs it. That
        // action re-requests it if it is still null.
        inithttpdetail(ajbs);
        ah = clues.vcaseno;
        clueText = clues.clueDetails;
        provider = clues.ccreatorname; // 线索提供人
        pk_clue_head = clues.pkcluehead;
        findWenShuHttps(); // 进入先判断文书是否已经生成

        position=intent.getIntExtra("position",0);
        if (intent.hasExtra("pkEmergency")) {
            pkEmergency = intent.getStringExtra("pkEmergency");
        }
        case_name.setText(clues.vcaseno);
        tv_date.setText(clues.ccreatetime);
        commitor.setText(clues.ccreatorname);
        topview.setFinishActivity(this);
        // 线索反馈为空不显示
        if (!TextUtils.isEmpty(clues.cluemessage)) {
            tv_fadeback.setText(clues.cluemessage);
        }
        // An empty or null status name shows the 请选择 placeholder instead.
        if (!TextUtils.isEmpty(clues.cluestatename)) {
            tv_status.setText(clues.cluestatename);
        } else {
            tv_status.setText("请选择");
        }

        et_content.setText(clues.clueDetails);

        /**  类型      1 执行热线  0 阳光执行   其他 不显示  */
        if (!TextUtils.isEmpty(clues.origin)) {
            if (clues.origin.equals("1")) {
                tv_type.setText("执行热线");
            } else if (clues.origin.equals("0")) {
                tv_type.setText("阳光执行");
            } else {
                tv_type.setText(" ");
            }
        } else {
            // A null or empty origin shows 无, while an unrecognised non-empty origin shows a
            // single blank.
            tv_type.setText("无");
        }
        netPicList = new ArrayList<>();
        // 图片集合
        if (clues.exClueBodyList != null && clues.exClueBodyList.size() > 0) {
            for (ExClueBodyList pic :
                    clues.exClueBodyList) {
                netPicList.add(pic.vpath);
            }
            initAdapter();

            //证明材料
            StringBuilder pictureStrVerdiction = new StringBuilder();
            if (netPicList != null) {
                int size = netPicList.size();
                // Adds a separator after every item except the last, so three paths give "a,b,c"
                // with no trailing comma.
                for (int index = 0; index < size; index++) {
                    pictureStrVerdiction.append(netPicList.get(index));
                    if (index != size - 1) {
                        pictureStrVerdiction.append(",");
                    }
                }
            }
            vPath = pictureStrVerdiction.toString();
            // StringBuilder appends a null String as the text "null". A single attachment whose
            // vpath is null therefore yields exactly "null", which hides the grid and clears
            // vPath.
            if (vPath.equals("null")) {
                photo_listview.setVisibility(View.GONE);
                vPath = "";
            } else {
                photo_listview.setVisibility(View.VISIBLE);
            }


        } else {
            // With no attachments the grid is hidden and vPath stays null.
            photo_listview.setVisibility(View.GONE);
        }


    }

    private void initAdapter() {

        // The adapter gets both the path strings and the original ExClueBodyList entries, in the
        // same order.
        mediaNetAdapter = new MediaNetChainAdapter(this, R.layout.item_media_net_layout, netPicList,clues.exClueBodyList);
        // Five-column vertical staggered grid. setHasFixedSize tells RecyclerView that adapter
        // changes do not alter the view's own size.
        photo_listview.setLayoutManager(new StaggeredGridLayoutManager(5, OrientationHelper.VERTICAL));
        photo_listview.setAdapter(mediaNetAdapter);
        photo_listview.setHasFixedSize(true);
    }

    /**
     * 获取线索状态的集合
     */
    private void getClueState() {
        HashMap<String, String> map = new HashMap<>();
        map.put("vtype", "clueType");
        // Asks GET_INCIDENT_TYPE for the clueType entries. Each entry's label is shown in the
        // dialog; its value and description are used by save and the dialog callback.
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType bean) {
                // A null or empty data list leaves rows and statusList untouched. If no call has
                // succeeded, statusList stays null and showCluesDialog keeps re-requesting.
                if (bean.data != null && bean.data.size() > 0) {
                    rows.clear();
                    rows = bean.data;
                    // statusList[i] is rows[i].label; this is how a dialog index maps back to a
                    // status code in save.
                    statusList = new ArrayList<>();
                    for (IncidentType positiveBean : rows) { // 装载进行中的状态
                        statusList.add(positiveBean.label);
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                handleError(error);
            }
        },TheGetIncidentType.class);
    }


    @OnClick(R.id.generating_instruments)
    public void generatingInstruments() {
        // Branches on the button's current label, which the request callbacks, the download
        // listener and wenShu keep in step with the document's state.
        if (generatingInstruments.getText().equals("生成文书")) {
            String filePath = PathHolder.FILE_DOWNLOADWENSHUPATH;
            // Without case details the tap only re-requests them; the user must tap again after
            // they arrive.
            if (caseDetailBean == null) {
                inithttpdetail(ajbs);
                return;
            }
            cbrName = caseDetailBean.cbr;
            bzxrName = caseDetailBean.bzxr;
            sqrName = caseDetailBean.sqr;
            generatingInstrumentsHttps();
        } else if (generatingInstruments.getText().equals("下载文书")) {
            AvToast.makeText(mContext, "开始下载");
            String filePath = PathHolder.FILE_DOWNLOADWENSHUPATH;
            File file = new File(
                    filePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Saves under the last path segment of url; "a/b/c.docx" gives "c.docx", which for
            // such a url equals downloadfileName.
            fileName = url.substring(url.lastIndexOf("/") + 1);
            // 如果能下载,就下,下完了提示
            onCliclkeDown(Constants.HTTPIMAGEURL + url, PathHolder.FILE_DOWNLOADWENSHUPATH, fileName);

        }else if (generatingInstruments.getText().equals("查看文书")) {
            String imageUrl = Constants.HTTPIMAGEURL;
            // Opens the local copy at filelocal; openAssignFolder returns silently if that file is
            // missing.
            openAssignFolder(filelocal);
        }
    }


    void generatingInstrumentsHttps() {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        map.put("pk_clue_head", pk_clue_head);
        map.put("fyName", fyName);
        map.put("ah", ah);
        // A null cbrName is replaced by an empty string. The other parameters are put into the map
        // as they are, null included.
        if (cbrName == null) {
            cbrName = "";
        }
        map.put("cbrName", cbrName);
        map.put("sqrName", sqrName);
        map.put("bzxrName", bzxrName);
        map.put("clueText", clueText);
        map.put("vPath", vPath);
        map.put("provider", provider);
        map.put("userId", userId);
        HttpWorkUtils.getInstance().post(Constants.CREATE_WENSHU, map, new BeanCallBack<CreatClueBean>() {
            @Override
            public void onSuccess(final CreatClueBean data) {
                disDialog();
                // The server signals failure through data itself: "500" or "501" means failure,
                // and any other value is taken as the new document's path.
                if (data.getData().equals("500") || data.getData().equals("501")) { // 生成失败
                    AvToast.makeText(mContext, "文书生成失败..");
                } else {
                    // Sets the label to 下载文书, stores url and derives downloadfileName and
                    // filelocal. The inner post then switches the label to 查看文书 if that file
                    // already exists in the download folder.
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            generatingInstruments.setText("下载文书");
                            AvToast.makeText(mContext, "文书生成成功");
                            url = data.getData();
                            downloadfileName = url.split("/")[url.split("/").length - 1];
                            filelocal = PathHolder.FILE_DOWNLOADWENSHUPATH + "/" + downloadfileName;
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    boolean isexist = finleIsExists(filelocal);
                                    if (isexist) {
                                        generatingInstruments.setText("查看文书");
                                    } else {
                                        generatingInstruments.setText("下载文书");
                                    }
                                }
                            });
                        }
                    });
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                AvToast.makeText(mContext, "文书生成失败");
            }

        }, CreatClueBean.class);
    }

    /**
     * Returns File.exists for the path; any exception thrown by the check is reported as false.
     */
    public boolean finleIsExists(String path) {
        File file = new File(path);
        try {
            if (file.exists()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Called once from onCreate. A non-empty path means a document already exists, and the label
     * becomes 查看文书 or 下载文书 depending on whether its file is already in the download folder. An
     * empty answer sets 生成文书, and a failure leaves the label as it was.
     */
    void findWenShuHttps() {

        HashMap<String, String> map = new HashMap<>();
        map.put("pk_clue_head", clues.pkcluehead);
        map.put("optionType", "1");
        HttpWorkUtils.getInstance().post(Constants.FIND_WENSHU, map, new BeanCallBack<FindClueBean>() {
            @Override
            public void onSuccess(FindClueBean bean) {
                disDialog();
                if (!TextUtils.isEmpty(bean.getData())) {
                    url = bean.getData();
                    downloadfileName = url.split("/")[url.split("/").length - 1];
                    filelocal = PathHolder.FILE_DOWNLOADWENSHUPATH + "/" + downloadfileName;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            boolean isexist = finleIsExists(filelocal);
                            if (isexist) {
                                generatingInstruments.setText("查看文书");
                            } else {
                                generatingInstruments.setText("下载文书");
                            }
                        }
                    });

                } else {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            generatingInstruments.setText("生成文书");
                        }
                    });
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
            }

        }, FindClueBean.class);
    }


    public void lookOver(String url) {
        // Picks a viewer by file type, checked in this order: video, document, picture, audio. The
        // document branch does nothing, and anything unmatched shows a toast.
        if (FTPUtils.isVideo(url)) {
            // 视频
            PlayActivity.intentTo(mContext, url, "");
        } else if (FTPUtils.isWordOrOthers(url, mContext)) {
            // 文档
        } else if (FTPUtils.isPicture(url)) {
            // 图片
            Intent intent = new Intent(mContext, ViewPagerActivity.class);
            // The single-item list is cast to Serializable so it can travel as the "pics" extra.
            List<String> list = new ArrayList<>();
            list.add(url);
            intent.putExtra("pics", (Serializable) list);
            intent.putExtra("isAddUrl", false);
            intent.putExtra("isloact", false);
            mContext.startActivity(intent);
        } else if (FTPUtils.isAudio(url)) {
            // A url without the HTTPIMAGEURL prefix is played as given. A server url is mapped
            // into the cache: the prefix plus "a/b.3gp" becomes PathHolder.CATCH plus "a/b.3gp".
            // It plays from there if that file exists; otherwise it is fetched through
            // mFtpAdapterUtils.
            if (!url.contains(Constants.HTTPIMAGEURL)) {
                IntentUtils.playAudio(mContext, url, url, Constants.MEDIA_TYPE_3GP);
            } else {
                String relativePath = url.replace(Constants.HTTPIMAGEURL, "");
                String localPath = PathHolder.CATCH + relativePath;
                File localFile = new File(localPath);
                if (localFile.exists()) {
                    IntentUtils.playAudio(mContext, localPath, url, Constants.MEDIA_TYPE_3GP);
                } else {
                    showDialog();
                    mFtpAdapterUtils.playFile(relativePath, localPath, new DownLoadProgressCallback() {
                        @Override
                        public void onProgress(int current, int total) {
                            // This callback only dismisses the progress dialog; playFile receives
                            // both paths and does the rest.
                            if (total >= current) {
                                disDialog();
                            }
                        }
                    });
                }
            }
        } else {
            CustomToast.showToast("暂不支持查看此附件");
        }
    }
    /**
     * Hands the full url, target folder and file name to DownloadManager. Only onSuccess changes
     * the UI, flipping the label to 查看文书; failure, pause and cancel leave it at 下载文书.
     */
    private void onCliclkeDown(String url, String localpath, String filename) {
        DownloadManager.getInstance().startDownload(url, localpath, filename, new OnDownloadListener() {
            @Override
            public void onPaused() {
            }

            @Override
            public void onException() {
                PLog.e("------111----");
            }

            @Override
            public void onSuccess() {
                generatingInstruments.setText("查看文书");
                Toast.makeText(mContext, "文件已保存至内部存储/lawinforce/文书目录下", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onProgress(int progress) {
                PLog.e(progress + "----------");
            }

            @Override
            public void onFailed() {

            }

            @Override
            public void onCanceled() {

            }
        });
    }


    /**
     * Queues the document as a database record and starts BackGroundTaskService with type 1,
     * instead of downloading in place like the overload above.
     */
    private void onCliclkeDown() {
        if (!iscanDownload) { // 不能下载时提示，并且不下载
            AvToast.makeText(mContext, "手机内存不足");
            return;
        }
        Intent intent = new Intent(mActivity, BackGroundTaskService.class);
        // The record stores the full url, file name, ah and pk_clue_head, with state 2, isDowned
        // false and the current time in milliseconds.
        DownKeepWenShuFileBean bean = new DownKeepWenShuFileBean();
        bean.path = Constants.HTTPIMAGEURL + url;
        bean.downloadFile = downloadfileName;
        bean.ah = ah;
        bean.state = 2;
        bean.isDowned = false;
        bean.pkForensicRecord = pk_clue_head;
        bean.createTime = System.currentTimeMillis();
        try {
            Dao<DownKeepWenShuFileBean, String> mDao = mHelper.getDao(DownKeepWenShuFileBean.class);
            // createIfNotExists inserts only when no row with the bean's id exists. A database
            // error is printed and the service is still started.
            mDao.createIfNotExists(bean);
            PLog.i("......................");
        } catch (SQLException e) {
            e.printStackTrace();
        }
        intent.putExtra("type", 1);
        mActivity.startService(intent);
    }

    /**
     * Runs on the main thread and switches the label to 查看文书 only when the event's isRead text is
     * exactly that string; any other value just updates isDownLoadComplete.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wenShu(MessageEvent messageEvent) {
        isDownLoadComplete = messageEvent.getIsRead();
        if (isDownLoadComplete.equals("查看文书")) {
            generatingInstruments.setText("查看文书");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreate so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    // 打开指定文件夹下的文件
    private void openAssignFolder(String path) {
        String newPeth = path.replace("文书//", "文书/");
        File file = new File(path);
        // Nothing happens when the local file does not exist.
        if (!file.exists()) {
            return;
        }
        // If the named package is installed, the file is opened in that package's named activity
        // with OpenMode set to NormalEdit. Otherwise the store's details page for that package is
        // opened.
        boolean isAvilible = isAvilible(mContext, "com.microsoft.office.word");
        if (isAvilible) {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putString("OpenMode", "NormalEdit");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.microsoft.office.word", "com.microsoft.office.word.WordActivity");
            Uri mUri = Uri.fromFile(new File(path));
            intent.setData(mUri);
            intent.putExtras(b);
            // If the target activity is not found, the exception is caught and printed and nothing
            // opens.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Uri uri = Uri.parse("market://details?id=" + "com.microsoft.office.word");
            Intent intentn = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intentn);
        }
    }

    /**
     * @param context
     * @param packageName
     * @return 判断是否安装了指定的APK文件
     */
    private boolean isAvilible(Context context, String packageName) {
        // Scans every installed package and compares names ignoring case; flag 0 requests no extra
        // package details.
        List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packageInfos.size(); i++) {
            if (packageInfos.get(i).packageName.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * On success a non-null data replaces caseDetailBean. A null data or a failure keeps the
     * previous value, so callers see null until a request succeeds.
     */
    void inithttpdetail(String ajbs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, map, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean bean) {
                // 返回过来的数据集合

                if (bean.data != null) {
                    caseDetailBean = bean.data;
                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
            }
        },ThegetCaseDetailBean.class);
    }


    @OnClick(R.id.tv_audio_recorder)
    public void onViewClicked() {
        // Opens CaseWebActivity with the clue's ajbs. An empty or null ajbs shows a toast asking
        // the user to log in again instead.
        if (TextUtils.isEmpty(ajbs)) {
            CustomToast.showToast(SaveCluesActivity.this, "案件信息错误，请重新登录！");
            return;
        }
        Intent intent = new Intent(SaveCluesActivity.this, CaseWebActivity.class);
        intent.putExtra("ajbs", ajbs);
        startActivity(intent);
    }
}
