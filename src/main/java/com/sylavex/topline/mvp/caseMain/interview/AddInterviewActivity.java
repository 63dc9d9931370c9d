/*
 * Runs the screen for adding, viewing, editing and deleting one interview record of a case. With
 * no "id" extra it is in new mode: it fills the current time and the presenter's location, and it
 * may fill the interviewee. With an id it asks the presenter for the record, shows it read-only,
 * and lets the user unlock editing, delete it, or generate, download and open a document for it.
 * Shared fields such as address, person, state, paths and input carry values from the callbacks to
 * commit(), which validates on a worker thread. savaInputData then either uploads new attachments
 * through the presenter or saves directly.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.topline.api.FixedThreadPoolManager;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.GetSqrListData;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.beans.ThegetCaseDetailBean;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.CreatClueBean;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.FindClueBean;
import com.sylavex.topline.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.topline.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.topline.mvp.position.LocationActivity;
import com.sylavex.topline.mvp.utilFragment.SpinnerAdapter;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.update.DownloadManager;
import com.sylavex.topline.update.OnDownloadListener;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 新增约谈
 */

public class AddInterviewActivity extends MvpActivity<AddInterViewPersenter> implements AddInterviewView {
    private static final String TAG = "AddInterviewActivity";
    /**
     * Request codes for startActivityForResult, matched in onActivityResult; the location picker
     * uses the literal code 1 instead.
     */
    public static final int REQUEST_AUDIO = 1003;
    public static final int REQUEST_INTER_CODE = 2009;
    public static final int REQUEST_LOCAL = 1002;
    public static final int REQUEST_PIC = 1006;
    public static final int REQUEST_VIDEO = 1001;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.ll_topview)
    LinearLayout llTopview;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.interView_address)
    EditText interViewAddress;
    @BindView(R.id.chang_address)
    TextView changAddress;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    @BindView(R.id.interView_person)
    TextView interViewPerson;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_date_detail)
    EditText tvDateDetail;
    @BindView(R.id.rg_last_interview)
    RadioGroup rgLastInterview;
    @BindView(R.id.rb_agree)
    RadioButton rbAgree;
    @BindView(R.id.rb_disagree)
    RadioButton rbDisagree;
    @BindView(R.id.tv_last)
    TextView tvLast;
    @BindView(R.id.generating_instruments)
    TextView generatingInstruments;
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.interView_time)
    TextView interViewTime;
    @BindView(R.id.interView_finish_time)
    TextView interViewFinishTime;
    @BindView(R.id.interView_type)
    Spinner interViewType;
    @BindView(R.id.interView_content)
    TextView interViewContent;
    @BindView(R.id.et_interView_content)
    EditText etInterViewContent;
    @BindView(R.id.rl_yuetanneirong)
    RelativeLayout rlYuetanneirong;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.add_audio)
    ImageView addAudio;
    @BindView(R.id.add_local)
    ImageView addLocal;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.ll_generating_instruments)
    LinearLayout llGeneratingInstruments;
    /**
     * Reused by each launch of a child screen; it holds the intent most recently built.
     */
    private       Intent  intent;
    /**
     * Record id from the "id" extra; null or empty selects new mode in onCreate and
     * setInterviewPerson, anything else selects detail mode.
     */
    String  sourceId;
    /**
     * Shared between setLocation, onActivityResult, setInterviewDetail, the commit worker and
     * savaInputData; state is "0" when the agree button is chosen and "1" otherwise.
     */
    String address, latitude, longitude, person, state, date, ajbs, ah;
    /**
     * Record key taken from the detail response, sent as "id" in edit, delete, find-document and
     * create-document requests.
     */
    String id;
    /**
     * Attachment path from the detail response, sent as "vPath" when a document is generated.
     */
    String            vpath;
    /**
     * Agree/disagree label set by commit and setInterviewDetail, sent as "isAgree" in the document
     * request.
     */
    String            isAgree;
    String            dr;
    StringBuilder     timerBuilder;
    int    currentType;
    private Activity mActivity;
    private Context  mContext;
    /**
     * 附件地址
     */
    private MediaChainAdapter mediaChainAdapter;
    /**
     * Attachments backing mediaChainAdapter; entries are either local paths or server paths
     * prefixed with Constants.HTTPIMAGEURL, and savaInputData splits them on that prefix.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();

    /**
     * Spinner labels from R.array.addInterview_type; position 0, 1 and 2 map to the three type
     * labels in the selection listener.
     */
    private List<String>             loanTimeDat;
    private SpinnerAdapter           loanAdapter;
    /**
     * Case detail from inithttpdetail; its cbr field is required by generatingInstrumentsHttps, so
     * document generation fetches it first when null.
     */
    private CaseDetailBean           caseDetailBean;
    /**
     * Non-null only after setInterviewDetail; commit uses it to choose the update request over the
     * add request.
     */
    private DirectinverDetailsBean.DataBean bean;
    /**
     * Interviewee candidates from the presenter; stays null until setInterviewPerson runs, which
     * decides whether a click fetches or opens the picker.
     */
    private ArrayList<GetSqrListData.DataBean> data;
    /**
     * Request map kept across saves, so keys from an earlier save stay in it; a delete call adds
     * only dr and id to whatever is already there.
     */
    HashMap<String, String> input = new HashMap<>();
    /**
     * Interview types from the server; starts non-null so intetViewTypeSelect does not return
     * early during onCreate.
     */
    ArrayList<IncidentType> rows  = new ArrayList<>();
    /**
     * Posts vtype=interviewType and, on success, replaces rows with the response data; the
     * progress dialog is shown before the post and dismissed in both callbacks.
     */
    void getInterviewType() {
        showDialog();
        HashMap<String, String> input2 = new HashMap<>();
        input2.put("vtype", "interviewType");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, input2, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType theGetCaseDetailBean) {
                disDialog();
                if (theGetCaseDetailBean != null) {
                    // The response data may be null, which leaves rows null; intetViewTypeSelect
                    // returns early in that case.
                    rows = theGetCaseDetailBean.data;
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
            }
        }, TheGetIncidentType.class);
    }

    /**
     * BEGIN or END, set by the two time click handlers just before selectTime so the picker
     * callback knows which field to write.
     */
    private int    tiemType = BEGIN;//1 开始时间2结束时间
    /**
     * Type label sent as "type"; set by the spinner listener or from the detail response, and
     * compared in commit to decide whether content is required.
     */
    private String tv_interViewType;
    private String fileName;
    /**
     * Set true in new mode and when the update button unlocks editing.
     */
    boolean isDeleteUpdata = false;
    /**
     * jsrq holds the end-time text while a start time is being validated in selectTime.
     */
    private String ksrq, jsrq;//开始日期  结束日期
    /**
     * Time of the last accepted save, used for the 3000 ms repeat-click guard in commit.
     */
    long   lastClickTimeCommit;
    long   lastClickTimeCancel;
    /**
     * 文书文件url
     */
    private String url;
    /**
     * 下载整书文件名字
     */
    String downloadfileName;
    /**
     * Local path where the downloaded document is expected; its existence decides between the view
     * and download labels.
     */
    String filelocal = "";

    /**
     * Builds the type spinner and its selection listener; the listener turns the chosen position
     * into a type label and shows the content box only for the text type.
     */
    private void intetViewTypeSelect() {
        if (rows == null) {
            return;
        }

        // typeName collects labels from rows, but the adapter below is built from the string
        // resource, so the spinner entries come from that resource.
        List<String> typeName = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            typeName.add(rows.get(i).label);
        }
        loanTimeDat = Arrays.asList(getResources().getStringArray(R.array.addInterview_type));
        loanAdapter = new SpinnerAdapter(this, R.layout.spinner_item, R.id.tvCateItem, loanTimeDat);
        interViewType.setAdapter(loanAdapter);
        interViewType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int index, long l) {
                ((TextView) view).setTextColor(getResources().getColor(R.color.content_color));
                // The position is shifted by one before the switch; for example, position 1
                // becomes "2", which selects "语音通话" and hides the content area. Positions above 2
                // leave tv_interViewType unchanged.
                String indexStr = String.valueOf(index + 1);
                switch (indexStr) {
                    case "1":
                        tv_interViewType = "文本信息";
                        rlYuetanneirong.setVisibility(View.VISIBLE);
                        // Focus moves to the content box with the cursor at the end of the
                        // existing text, so the user can continue typing.
                        etInterViewContent.requestFocus();
                        etInterViewContent.setSelection(etInterViewContent.length());
                        etInterViewContent.setFocusable(true);
                        break;
                    case "2":
                        tv_interViewType = "语音通话";
                        rlYuetanneirong.setVisibility(View.GONE);
                        break;
                    case "3":
                        tv_interViewType = "视频";
                        rlYuetanneirong.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before use, the attachment adapter exists before a
        // detail response can add paths, and ajbs is read before the final interviewee request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_interview);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mContext = this;
        mActivity = this;
        initAdapter();
        AppUtils.editTextViewSmooth(etInterViewContent, R.id.et_interView_content);
        title.setText("新增约谈");
        intetViewTypeSelect();
        getInterviewType();

        Intent intent1 = getIntent();
        // Loads the case detail early with descUploadData false, so caseDetailBean is usually
        // ready before document generation is asked for.
        if (intent1.hasExtra("ajbs")) {
            ajbs = intent1.getStringExtra("ajbs");
            inithttpdetail(ajbs, false);
        }
        if (intent1.hasExtra("ah")) {
            ah = intent1.getStringExtra("ah");
        }
        if (intent1.hasExtra("id")) {
            sourceId = intent1.getStringExtra("id");
        }
        // New mode: the start time defaults to now in "yyyy-MM-dd HH:mm", the format that
        // selectTime compares against.
        if (sourceId == null || sourceId.equals("")) {//新增
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            interViewTime.setText(dateFormat.format(new Date()));

            // The presenter answers through setLocation, which fills the address and the
            // coordinates used as vlat and vlng.
            mvpPresenter.getAddressLoaction();
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            llGeneratingInstruments.setVisibility(View.GONE);
            // Save is enabled here; in detail mode initData disables it until the update button is
            // pressed.
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
            isDeleteUpdata = true;
        } else {//编辑或详情
            // Detail mode: the response arrives in setInterviewDetail, which fills the form and
            // locks it.
            mvpPresenter.getInterviewDetail(sourceId);
        }
        // Runs in both modes with isJump false, so no picker opens; in new mode a single candidate
        // is filled in automatically.
        mvpPresenter.getInterviewPerson(ajbs, false);
    }

    /**
     * Attachments are shown in a five-column vertical staggered grid. Tapping the chain icon
     * queries the presenter with the path minus the HTTPIMAGEURL prefix, and the result comes back
     * in setChainMag. Tapping delete removes that position and resets the adapter data.
     */
    private void initAdapter() {
        mediaChainAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(mediaChainAdapter);
        rcvImg.setHasFixedSize(true);
        mediaChainAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_chain:
                    mvpPresenter.getBlockChainState(
                            paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
                case R.id.iv_delete:
                    paths.remove(position);
                    mediaChainAdapter.setNewData(paths);
                    break;
            }
        });
    }

    /**
     * Puts the loaded record into read-only form: a state of "0" checks the agree button and any
     * other value checks disagree. The update, delete and document controls are shown, while save
     * and all inputs are disabled.
     */
    private void initData() {
        interViewAddress.setText(address);
        if (state.equals("0")) {
            rbAgree.setChecked(true);
        } else {
            rbDisagree.setChecked(true);
        }
        tvDateDetail.setText(date);
        tvSave.setText("保存");
        delte.setVisibility(View.VISIBLE);
        update.setVisibility(View.VISIBLE);
        llGeneratingInstruments.setVisibility(View.VISIBLE);
        tvSave.setEnabled(false);
        isCandetail(false);
        tvSave.setBackgroundResource(R.drawable.onsite_command2);
    }

    @Override
    protected AddInterViewPersenter createPresenter() {
        return new AddInterViewPersenter(this, this);
    }

    /**
     * Uses request code 1; the result supplies "lat", "lng" and "position" in onActivityResult.
     */
    @OnClick(R.id.chang_address)
    public void changAddress() {
        startActivityForResult(new Intent(this, LocationActivity.class), 1);
    }

    /**
     * If the candidates are not loaded yet, they are fetched with isJump true so
     * setInterviewPerson opens the picker afterwards; otherwise the picker opens at once. The
     * chosen name returns under REQUEST_INTER_CODE as "xgr".
     */
    @OnClick(R.id.interView_person)
    public void interViewPerson() {
        if (data == null) {
            mvpPresenter.getInterviewPerson(ajbs, true);
        } else {
            intent = new Intent(this, AddInterviewPersonActivity.class);
            intent.putParcelableArrayListExtra("GetSqrListData", data);
            startActivityForResult(intent, REQUEST_INTER_CODE);
        }
    }


    /**
     * A click within 3000 ms of the last accepted save is ignored; the timestamp is recorded when
     * the worker task starts, not at the click.
     */
    @OnClick(R.id.tv_save)
    public void commit() {
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {//防止重复点击保存
            return;
        }
        // More than nine attachments are refused here as well, because the local picker can add
        // several files in one return.
        if (paths.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        // Validation and saving run on the fixed thread pool, so every toast is posted back with
        // runOnUiThread.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                lastClickTimeCommit = System.currentTimeMillis();
                // Turns the checked radio button into state and label; if neither is checked,
                // state keeps its earlier value, and the empty check below catches a null.
                switch (rgLastInterview.getCheckedRadioButtonId()) {
                    case R.id.rb_agree:
                        state = "0";
                        isAgree = "同意";
                        break;
                    case R.id.rb_disagree:
                        state = "1";
                        isAgree = "不同意";
                        break;
                }
                address = interViewAddress.getText().toString().trim();
                person = interViewPerson.getText().toString().trim();
                if (TextUtils.isEmpty(address)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择约谈场所");
                        }
                    });
                    return;
                }
                if (TextUtils.isEmpty(person)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择约谈人员");
                        }
                    });
                    return;
                }
                if (TextUtils.isEmpty(state)) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择是否同意终本");
                        }
                    });
                    return;
                }
                // Only the end time is checked, because new mode already fills the start time.
                if (TextUtils.isEmpty(interViewFinishTime.getText().toString())) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CustomToast.showToast("请选择结束时间");
                        }
                    });
                    return;
                }
                // Content is required only when the type is the text type; for the other types the
                // content box is hidden.
                if (tv_interViewType.equalsIgnoreCase("文本信息")) {
                    rlYuetanneirong.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(etInterViewContent.getText().toString())) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CustomToast.showToast("请输入约谈内容");
                            }
                        });
                        return;
                    }
                } else {
                    rlYuetanneirong.setVisibility(View.GONE);
                }

                // A loaded record means an edit, sent with dr "0" to the update URL; otherwise a
                // new record is sent to the add URL with no dr.
                if (bean != null) {
                    savaInputData("0", Constants.UPDATE_INTERVIEW, false);
                } else {
                    savaInputData(null, Constants.INTERVIEW_ADD, false);
                }
            }
        });
    }

    /**
     * Builds the request and chooses the presenter call. When isDelete is false, the form values
     * are copied into input first. A non-empty dr marks an edit or delete and adds dr and id. dr
     * "1" saves with the full path list and no upload. Other values split the paths: server paths
     * lose the HTTPIMAGEURL prefix, while local paths are uploaded first. For example,
     * [HTTPIMAGEURL+"a.jpg", "/x/b.mp4"] gives ["a.jpg"] and ["/x/b.mp4"], so upLoadPictureToOOS
     * runs. A new record uploads when any path exists and saves directly otherwise.
     */
    private void savaInputData(String dr, String requestUrl, boolean isDelete) {
        if (!isDelete) {
            person = interViewPerson.getText().toString().trim();
            date = tvDateDetail.getText().toString().trim();
            input.put("position", address);
            input.put("beiyuetanren", person);
            input.put("state", state);
            input.put("qixian", date);
            input.put("ajbs", ajbs);//案件标识
            input.put("ah", ah);//案号
            input.put("vlng", longitude);//经度
            input.put("vlat", latitude);//纬度
            input.put("yuetanshijian", interViewTime.getText().toString());
            input.put("type", tv_interViewType);//约谈类型
            input.put("yuetanneirong", etInterViewContent.getText().toString());
            input.put("jieshushijian", interViewFinishTime.getText().toString());
            // Device number from Utils.getDivicesNumbr, sent with every add or edit.
            input.put("sbhm", Utils.getDivicesNumbr(this));
        }
        ArrayList<String> pathList = new ArrayList<>();
        for (ChainPathBean pathbean : paths) {
            pathList.add(pathbean.getPath());
        }

        // A non-empty dr covers both the update ("0") and the delete ("1") calls; null or empty
        // means a new record.
        if (!TextUtils.isEmpty(dr)) {//编辑或删除请求
            input.put("dr", dr);
            input.put("id", id);
            if (dr.equals("1")) {
                mvpPresenter.saveResultHttp(pathList, null, input, requestUrl);
            } else {
                ArrayList<String> arrayList = new ArrayList<>();
                ArrayList aliurl = new ArrayList();
                for (int i = 0; i < pathList.size(); i++) {
                    if (pathList.get(i).contains(Constants.HTTPIMAGEURL)) {
                        arrayList.add(pathList.get(i).replace(Constants.HTTPIMAGEURL, ""));
                    } else {
                        aliurl.add(pathList.get(i));
                    }
                }
                // No new local files means nothing to upload, so the save goes straight through
                // with the stripped server paths.
                if (aliurl.size() == 0) {
                    mvpPresenter.saveResultHttp(arrayList, null, input, requestUrl);
                } else {
                    mvpPresenter.upLoadPictureToOOS(aliurl, arrayList, input, ah, person, requestUrl);
                }
            }
        } else {
            if (pathList.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(pathList, null, input, ah, person, requestUrl);
            } else {
                mvpPresenter.saveResultHttp(pathList, null, input, requestUrl);
            }
        }
    }

    /**
     * Presenter callback for the current location; the stored coordinates are sent as vlng and
     * vlat on save.
     */
    @Override
    public void setLocation(String result, String Latitude, String Longitude) {
        address = result;
        latitude = Latitude;
        longitude = Longitude;
        interViewAddress.setText(result);
    }

    /**
     * Stores the candidates for later clicks. In new mode exactly one candidate fills the
     * interviewee field, and isJump opens the picker with the list.
     */
    @Override
    public void setInterviewPerson(ArrayList<GetSqrListData.DataBean> result, boolean isJump) {
        data = result;
        if (TextUtils.isEmpty(sourceId)) {
            if (result.size() == 1) {
                person = result.get(0).getMingcheng();
                interViewPerson.setText(person);
            }
        }
        if (isJump) {
            intent = new Intent(this, AddInterviewPersonActivity.class);
            intent.putParcelableArrayListExtra("GetSqrListData", data);
            startActivityForResult(intent, REQUEST_INTER_CODE);
        }
    }

    /**
     * Fills the form from the first record in the response; the id must be set before
     * findWenShuHttps, which sends it. The type label selects spinner position 0, 1 or 2, and
     * unknown labels fall back to the text type. Server attachments are prefixed with
     * HTTPIMAGEURL, cannot be deleted, and are marked on-chain when STATE is "Y". initData then
     * locks the form, and TextMessageUtils.isShanghaiUser() also hides the edit, delete and
     * document controls.
     */
    @Override
    public void setInterviewDetail(DirectinverDetailsBean result) {
        bean = result.getData().get(0);
        address = result.getData().get(0).getPosition();
        date = result.getData().get(0).getQixian();
        person = result.getData().get(0).getBeiyuetanren();
        state = result.getData().get(0).getState();
        id = result.getData().get(0).getId();
        vpath = result.getData().get(0).getVpath();
        tv_interViewType = result.getData().get(0).getType();
        latitude = result.getData().get(0).getVlat();
        longitude = result.getData().get(0).getVlng();
        interViewAddress.setText(address);
        interViewTime.setText(result.getData().get(0).getYuetanshijian());
        interViewFinishTime.setText(result.getData().get(0).getJieshushijian());
        etInterViewContent.setText(result.getData().get(0).getYuetanneirong());
        interViewPerson.setText(result.getData().get(0).getBeiyuetanren());
        // Decides the document button text from the server and the local file; it needs the id
        // assigned just above.
        findWenShuHttps();
        switch (tv_interViewType) {
            case "文本信息":
                rlYuetanneirong.setVisibility(View.VISIBLE);
                interViewType.setSelection(0, true);
                break;
            case "语音通话":
                rlYuetanneirong.setVisibility(View.GONE);
                interViewType.setSelection(1, true);
                break;
            case "视频":
                rlYuetanneirong.setVisibility(View.GONE);
                interViewType.setSelection(2, true);
                break;
            default:
                rlYuetanneirong.setVisibility(View.VISIBLE);
                interViewType.setSelection(0, true);
        }
        // The label follows state case-insensitively; anything other than "0" counts as disagree.
        if (state.equalsIgnoreCase("0")) {
            isAgree = "同意";
        } else {
            isAgree = "不同意";
        }

        if (result.getData().get(0).getFjList() != null) {
            for (DirectinverDetailsBean.DataBean.FjListBean filefjListBean : result.getData().get(0).getFjList()) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(Constants.HTTPIMAGEURL + filefjListBean.getPATH());
                bean.setCanDelete(false);
                if ("Y".equals(filefjListBean.getSTATE())) {
                    bean.setChainSate(true);
                } else {
                    bean.setChainSate(false);
                }
                paths.add(bean);
            }
            // Added only when the record has an attachment list; without one, paths stays as it
            // was.
            mediaChainAdapter.setNewData(paths);
        }
        initData();
        if (TextMessageUtils.isShanghaiUser()) {
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            llGeneratingInstruments.setVisibility(View.GONE);
        }

        title.setText("终本约谈");
    }

    /**
     * The chain popup is shown only when the response carries data.
     */
    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        if (bean.getData() != null) {
            showChainMsg(bean);
        }
    }

    /**
     * The location branch checks only for non-null data, not the result code. The photo and audio
     * branches read one path from the "IMG_LIST" string extra. The video branch reads a path list
     * from "IMG_LIST" plus an optional "VIDEO_LIST" path, and the local branch reads a list from
     * "IMG_LIST". Each branch resets the adapter after adding paths.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {//改变地址结果
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");

                address = data.getStringExtra("position");
                interViewAddress.setText(address);
            }
        } else if (requestCode == REQUEST_PIC && resultCode == RESULT_OK) {//添加图片
            ChainPathBean bean = new ChainPathBean();
            String pathBean = data.getStringExtra("IMG_LIST");
            bean.setPath(pathBean);
            paths.add(bean);
            mediaChainAdapter.setNewData(paths);
        } else if (requestCode == REQUEST_AUDIO && resultCode == RESULT_OK) {//添加音频
            ChainPathBean bean = new ChainPathBean();
            String audioName = data.getStringExtra("IMG_LIST");
            bean.setPath(audioName);
            paths.add(bean);
            mediaChainAdapter.setNewData(paths);
        } else if (requestCode == REQUEST_VIDEO && resultCode == RESULT_OK) {//添加视频
            List<String> pickPicList = data.getStringArrayListExtra("IMG_LIST");
            for (String path : pickPicList) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(path);
                paths.add(bean);
            }
            mediaChainAdapter.setNewData(paths);
            String vedioPath = data.getStringExtra("VIDEO_LIST");
            // The video path is added only when present, after the image paths from the same
            // result.
            if (data.getStringExtra("VIDEO_LIST") != null) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(vedioPath);
                paths.add(bean);
            }
            mediaChainAdapter.setNewData(paths);
        } else if (requestCode == REQUEST_LOCAL && resultCode == RESULT_OK) {//添加图片视频
            List<String> pickPicList = data.getStringArrayListExtra("IMG_LIST");
            for (String path : pickPicList) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(path);
                paths.add(bean);
            }
            mediaChainAdapter.setNewData(paths);
        } else if (requestCode == REQUEST_INTER_CODE && resultCode == RESULT_OK) {//添加被约谈人
            String result = data.getStringExtra("xgr");
            person = result;
            interViewPerson.setText(person);
        }
    }

    /**
     * Enables or disables every input in one place: false for read-only detail, true after the
     * update button is pressed.
     */
    private void isCandetail(boolean b) {
        interViewAddress.setEnabled(b);
        interViewAddress.setClickable(b);
        changAddress.setEnabled(b);
        interViewPerson.setEnabled(b);
        rgLastInterview.setEnabled(b);
        tvDateDetail.setEnabled(b);
        tvDateDetail.setClickable(b);
        addPhoto.setEnabled(b);
        addAudio.setEnabled(b);
        addLocal.setEnabled(b);
        addVideo.setEnabled(b);
        rbAgree.setEnabled(b);
        rbDisagree.setEnabled(b);
        interViewType.setEnabled(b);
        interViewTime.setEnabled(b);
        etInterViewContent.setEnabled(b);
        interViewFinishTime.setEnabled(b);

    }

    /**
     * Update makes every attachment deletable and unlocks the form and save. Delete asks for
     * confirmation, then sends dr "1" to the update URL without rereading the form.
     */
    @OnClick({R.id.back, R.id.update, R.id.delte})
    public void onviewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.update:
                for (ChainPathBean pathbean : paths) {
                    pathbean.setCanDelete(true);
                }
                mediaChainAdapter.notifyDataSetChanged();
                isDeleteUpdata = true;
                CustomToast.showToast("已开启可编辑状态");
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                isCandetail(true);
                break;
            case R.id.delte:
                MaterialDialog asureDialog = new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                savaInputData("1", Constants.UPDATE_INTERVIEW, true);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build();
                asureDialog.show();
                break;
        }
    }

    /**
     * The label and BEGIN must be set before selectTime, because the picker callback reads
     * tiemType.
     */
    @OnClick(R.id.interView_time)
    public void onInterViewTime() {
        lable = "起始时间";
        tiemType = BEGIN;
        selectTime();
    }

    /**
     * Last picked start and end dates; the text views hold the values that are compared and sent.
     */
    private Date beginTime;
    private Date endTime;
    private static final int BEGIN = 1;
    private static final int END   = 2;
    private String lable;
    /**
     * Formats a date as "yyyy-MM-dd" without time.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Downloads the document into filePath under downloadFileName; on success it shows a toast and
     * switches the button to the view state, so the next click opens the local file.
     */
    private void onCliclkeDown(String downloadUrl, String filePath, String downloadFileName) {
        DownloadManager.getInstance().startDownload(
                downloadUrl,
                filePath,
                downloadFileName,//生成的文件名字
                new OnDownloadListener() {
                    @Override
                    public void onProgress(int progress) {
                        PLog.e(progress + "----------");
                    }

                    @Override
                    public void onCanceled() {//取消

                    }

                    @Override
                    public void onPaused() {//暂停

                    }

                    @Override
                    public void onException() {//下载出现异常
                        PLog.e("------" + "111" + "----");
                    }

                    @Override
                    public void onFailed() {//下载失败
                    }

                    @Override
                    public void onSuccess() {//下载成功
                        Toast.makeText(mContext, "文件已保存至内部存储/lawinforce/文书目录下", Toast.LENGTH_LONG).show();
                        generatingInstruments.setText("查看笔录");
                    }
                }
        );
    }

    /**
     * 用第三方应用打开
     *
     * @param path 用第三方应用打开的文件路径
     */
    private void openAssignFolder(String path) {
        // Returns without dismissing the dialog when the file is missing.
        File ff = new File(path);
        if (!ff.exists()) {
            return;
        }
        disDialog();
        // When the fixed word-processing package is installed, the file opens in its named
        // activity with an OpenMode extra; otherwise the store page for that package is opened
        // through a market URI.
        if (isAvilible(AddInterviewActivity.this, "com.microsoft.office.word")) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("OpenMode", "NormalEdit");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.microsoft.office.word", "com.microsoft.office.word.WordActivity");

            intent.setData(Uri.fromFile(ff));
            intent.putExtras(bundle);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Uri uri = Uri.parse("market://details?id=com.microsoft.office.word");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(it);
        }
    }
    /**
     * Scans every installed package and matches names case-insensitively; it returns false when
     * none matches.
     */
    private boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            if (pinfo.get(i).packageName.equalsIgnoreCase(packageName))
                return true;
        }
        return false;
    }

    /**
     * Acts on the current button text. Generate needs caseDetailBean, and when it is null
     * inithttpdetail is called with true so that its success continues into generation. Download
     * takes the name after the last '/', for example "doc/a.docx" gives "a.docx", creates the
     * folder if needed, and downloads from HTTPIMAGEURL plus url. View opens the local copy under
     * FILE_DOWNLOADWENSHUPATH.
     */
    @OnClick(R.id.generating_instruments)
    public void generating_instruments() {//生成文书
        if (generatingInstruments.getText().equals("生成笔录")) {
            if (caseDetailBean == null) {  //首先获取 cbr
                inithttpdetail(ajbs, true);
            } else {
                generatingInstrumentsHttps();
            }
        } else if (generatingInstruments.getText().equals("下载笔录")) {
            AvToast.makeText(mContext, "开始下载");
            fileName = url.substring(url.lastIndexOf("/") + 1);
            String downloadloadPictruePosition = PathHolder.FILE_DOWNLOADWENSHUPATH;
            File file = new File(downloadloadPictruePosition);
            if (!file.exists()) {
                file.mkdirs();
            }
            onCliclkeDown(Constants.HTTPIMAGEURL + url, PathHolder.FILE_DOWNLOADWENSHUPATH, fileName);
        } else if (generatingInstruments.getText().equals("查看笔录")) {
            fileName = url.substring(url.lastIndexOf("/") + 1);
            String fileServer = Constants.HTTPIMAGEURL;
            openAssignFolder(PathHolder.FILE_DOWNLOADWENSHUPATH + fileName);
        }
    }
    /**
     * 生成文书
     */
    void generatingInstrumentsHttps() {
        showDialog();
        HashMap<String, String> inputs = new HashMap<String, String>();
        inputs.put("id", id);//id为约谈主键，用于索引，
        inputs.put("ah", ah);//案号，
        inputs.put("cbrName", caseDetailBean.cbr);//承办人
        inputs.put("bytrName", bean.getBeiyuetanren());//被约谈人
        inputs.put("ytStartTime", bean.getCreatetime());//约谈开始时间
        inputs.put("ytEndTime", interViewFinishTime.getText().toString());//约谈结束时间，
        inputs.put("ytType", bean.getType());//约谈类型
        inputs.put("ytText", bean.getYuetanneirong());//约谈文本
        inputs.put("vPath", vpath);//附件路径
        inputs.put("isAgree", isAgree);//是否同意
        HttpWorkUtils.getInstance().post(Constants.INTERVIEW_CREATE_WENSHU, inputs, new BeanCallBack<CreatClueBean>() {
            @Override
            public void onSuccess(CreatClueBean creatClueBean) {
                disDialog();
                if (creatClueBean.getData().equals("500") || creatClueBean.getData().equals("501")) {
                    AvToast.makeText(mContext, "文书生成失败..");
                    return;
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        generatingInstruments.setText("下载笔录");
                        AvToast.makeText(mContext, "文书生成成功");
                        url = creatClueBean.getData();
                        // Both names take the segment after the last '/', so filelocal points
                        // where the download will write the file.
                        downloadfileName = url.split("/")[url.split("/").length - 1];
                        fileName = url.substring(url.lastIndexOf("/") + 1);
                        filelocal = PathHolder.FILE_DOWNLOADWENSHUPATH + fileName;
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (finleIsExists(filelocal)) {
                                    generatingInstruments.setText("查看笔录");
                                } else {
                                    generatingInstruments.setText("下载笔录");
                                }
                            }
                        });
                    }
                });

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                AvToast.makeText(mContext, "文书生成失败");
            }
        }, CreatClueBean.class);
    }

    /**
     * Reports whether a file exists at the path; any exception while checking gives false.
     */
    public boolean finleIsExists(String url) {
        boolean flag = false;
        try {
            File f = new File(url);
            if (!f.exists()) {
                return false;
            }
            flag = true;
        } catch (Exception e) {
        }
        return flag;
    }

    /**
     * The label and END must be set before selectTime, because the picker callback reads tiemType.
     */
    @OnClick(R.id.interView_finish_time)
    public void interView_finish_time() {
        lable = "结束时间";
        tiemType = END;
        selectTime();
    }

    /**
     * Fetches the case detail for ajbs into caseDetailBean; with descUploadData true, success
     * continues into document generation. A response without data changes nothing, and errors go
     * to handleError.
     */
    void inithttpdetail(String ajbs, boolean descUploadData) {
        showDialog();
        HashMap<String, String> inputs = new HashMap<String, String>();
        inputs.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, inputs, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean theGetCaseDetailBean) {
                disDialog();
                if (theGetCaseDetailBean.data != null) {
                    caseDetailBean = theGetCaseDetailBean.data;
                    if (descUploadData) {
                        generatingInstrumentsHttps();
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ThegetCaseDetailBean.class);
    }

    /**
     * Asks whether a document exists for the record: empty data shows generate. Otherwise the url
     * and local path are stored, and the button shows view if the file is already downloaded or
     * download if not.
     */
    void findWenShuHttps() {
        HashMap<String, String> inputs = new HashMap<String, String>();
        inputs.put("id", id);//id为约谈主键，用于索引，
        HttpWorkUtils.getInstance().post(Constants.INTERVIEW_FIND_WENSHU, inputs, new BeanCallBack<FindClueBean>() {
            @Override
            public void onSuccess(FindClueBean creatClueBean) {
                disDialog();
                if (TextUtils.isEmpty(creatClueBean.getData())) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            generatingInstruments.setText("生成笔录");
                        }
                    });
                } else {
                    url = creatClueBean.getData();
                    downloadfileName = url.split("/")[url.split("/").length - 1];
                    filelocal = PathHolder.FILE_DOWNLOADWENSHUPATH + downloadfileName;
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (finleIsExists(filelocal)) {
                                generatingInstruments.setText("查看笔录");
                            } else {
                                generatingInstruments.setText("下载笔录");
                            }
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

    /**
     * 选择时间
     */
    private void selectTime() {
        // The keyboard is hidden first so the picker is not covered.
        if (SoftKeyboardUtils.isSoftShowing(mActivity)) {
            SoftKeyboardUtils.hideSoftKeyboard(mActivity);
        }
        Calendar selectedDate = Calendar.getInstance();
        // The picker shows year, month, day, hour and minute (no seconds) and starts at the
        // current time. A start is accepted when no end is set or when Utils.comparDateStr(start,
        // end) is true. An end is checked against the current start text the same way. Both use
        // "yyyy-MM-dd HH:mm", and a rejected choice only shows a toast.
        TimePickerView selectTime = new TimePickerBuilder(this, (date, v) -> {
            if (tiemType == BEGIN) {
                beginTime = date;
                jsrq = interViewFinishTime.getText().toString().trim();
                if (TextUtils.isEmpty(jsrq)) {
                    interViewTime.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"));//设置开始时间
                } else {
                    boolean isBeginTime = Utils.comparDateStr(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"), jsrq, "yyyy-MM-dd HH:mm");
                    if (isBeginTime) {
                        interViewTime.setText(DateUtil.getTime(date,"yyyy-MM-dd HH:mm"));//设置开始时间
                    } else {
                        CustomToast.showToast("开始时间需早于结束时间，请重新选择");
                    }
                }
            } else {
                endTime = date;
                boolean isEndTime = Utils.comparDateStr(interViewTime.getText().toString().trim(), DateUtil.getTime(date, "yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                if (isEndTime) {
                    interViewFinishTime.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"));
                } else {
                    CustomToast.showToast("结束时间需大于开始时间，请重新选择");
                }
            }
        })
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();

        selectTime.show();
    }

    /**
     * Blocks new attachments once nine exist. Photo, audio, local files and video each open their
     * capture or picker screen with a request code that onActivityResult matches, and all of them
     * pass is_upload_osss false so the files stay local until save.
     */
    @OnClick({R.id.add_photo, R.id.add_audio, R.id.add_local, R.id.add_video})
    public void onViewClicked(View view) {
        if (paths.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.add_photo:
                intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, REQUEST_PIC);
                break;
            case R.id.add_audio:
                intent = new Intent();
                // The recorder gets a fixed cache file path to record into.
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(this, NewRecoderActivity.class);
                startActivityForResult(intent, REQUEST_AUDIO);
                break;
            case R.id.add_local:
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The local picker is told how many files may still be chosen:
                // Constants.MAXPICSELECT minus the current attachment count.
                int maxPicSelect = Constants.MAXPICSELECT - paths.size();
                intent.putExtra("maxPicSelect", maxPicSelect);
                startActivityForResult(intent, REQUEST_LOCAL);
                break;
            case R.id.add_video:
                // Capture is 720p at high quality, with both integer arguments set to
                // Integer.MAX_VALUE.
                CaptureConfiguration config = new CaptureConfiguration(
                        PredefinedCaptureConfigurations.CaptureResolution.RES_720P, //分辨率
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH,  //拍摄质量
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE,
                        true,
                        false
                );
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.jmolsmobile.extracaptureconfiguration", config);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, REQUEST_VIDEO);
                break;
        }
    }


    /**
     * Shows the block-chain details in a centered popup. Rows for an empty case number, user,
     * device or place are hidden. The content type is tested as audio, then picture, then video,
     * and when none matches the layout's own text stays.
     */
    private void showChainMsg(BlockChainDetailBean bean) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(
                popView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set together with outside-touchable and focusable below, so a
        // tap outside dismisses the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvCah = popView.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = popView.findViewById(R.id.tv_commit_uesr);
        TextView tvCType = popView.findViewById(R.id.tv_chain_content_type);
        TextView tvExAction = popView.findViewById(R.id.tv_chain_measure);
        TextView tvCheck = popView.findViewById(R.id.tv_chain_check);
        TextView tvEqu = popView.findViewById(R.id.tv_chain_device);
        TextView tvDate = popView.findViewById(R.id.tv_chain_date);
        TextView tvAdress = popView.findViewById(R.id.tv_chain_address);
        TextView tvHash = popView.findViewById(R.id.tv_chain_hashcode);

        if (TextUtils.isEmpty(bean.getData().getAnhao())) {
            tvCah.setVisibility(View.GONE);
        } else {
            tvCah.setText("案号：" + bean.getData().getAnhao());
        }
        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            tvCommitUser.setVisibility(View.GONE);
        } else {
            tvCommitUser.setVisibility(View.VISIBLE);
            tvCommitUser.setText("提交人：" + bean.getData().getUserName());
        }
        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {
            tvCType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            tvCType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            tvCType.setText("文件内容：视频");
        }
        tvExAction.setText("执行措施：终本约谈");
        tvCheck.setText("一致性校验：" + bean.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(bean.getData().getSbhm())) {
            tvEqu.setVisibility(View.GONE);
        } else {
            tvEqu.setVisibility(View.VISIBLE);
            tvEqu.setText("设备号码：" + bean.getData().getSbhm());
        }
        tvDate.setText("上链时间：" + bean.getData().getUploadTime());
        if (TextUtils.isEmpty(bean.getData().getLocaleName())) {
            tvAdress.setVisibility(View.GONE);
        } else {
            tvAdress.setVisibility(View.VISIBLE);
            tvAdress.setText("采集地点：" + bean.getData().getLocaleName());
        }
        tvHash.setText(bean.getData().getBlockchainHash());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the window to 0.4 while the popup is shown, and the dismiss listener restores it to
        // 1.
        LawUtils.backgroundAlpha(this, 0.4F);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1F));
    }
}
