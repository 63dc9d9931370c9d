/*
 * Shows one case's details and lets the user capture or attach photo, video, audio or local-file
 * evidence for a chosen measure. onCreate fills the case fields from the launching intent and
 * starts two requests. The first posts a visit record and stores the returned key in pk. The
 * second loads the list of measures into rows. Each capture button refuses to start until rows and
 * bean are loaded and a measure is known, either as incidentType or as an index into rows
 * (lastPosition). It then forwards the case, pk and the measure to the capture screen. Choosing a
 * measure on the measure screen (request 1010) can also open a follow-up screen chosen by the
 * measure's label.
 */
package com.sylavex.topline.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.beans.TheOnsiteForensicsAddBean;
import com.sylavex.topline.mvp.caseMain.evaluationauction.EvaluationListActivity;
import com.sylavex.topline.mvp.caseMain.interview.DirectInvestigationActivity;
import com.sylavex.topline.mvp.caseMain.measure.CoerciveMeasureActivity;
import com.sylavex.topline.mvp.caseMain.survey.SurveyItemListActivity;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.mvp.mainService.PositionHold;
import com.sylavex.topline.mvp.newExecutiveMeasure.NewExecutiveMeasureActivity;
import com.sylavex.topline.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 现场取证
 */
public class OnsiteForensicsActivity extends BaseActivity {
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.case_name)
    TextView case_name;
    @BindView(R.id.BeExecuted)
    TextView BeExecuted;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.execution_phase)
    TextView execution_phase;
    @BindView(R.id.implementation_measures)
    TextView implementation_measures;
    /**
     * Measure picker built from rows on first use and reused afterwards, so later changes to rows
     * do not reach it.
     */
    MaterialDialog mDialog;
    MaterialDialog mMediaTypeDialog;
    /**
     * Measures loaded by http(); it stays null until that request succeeds, and every media button
     * returns silently while it is null.
     */
    ArrayList<IncidentType> rows;
    TheOnsiteForensicsAddBean theOnsiteForensicsAddBean;
    /**
     * Case passed in under "case"; its class loader is used to read back the Parcelable extras of
     * each launched screen.
     */
    CaseDetailBean bean;
    Context mActivity;
    /**
     * Measure from the "measure" extra or from the 1010 result; used whenever lastPosition is -1.
     */
    private IncidentType incidentType;
    private ArrayList<String> mediaTypIitems = new ArrayList<>();
    String zxcs = "";
    boolean isNetWork;
    /**
     * Visit-record key from the server. It is null until save2Http succeeds and is replaced by
     * getPK, and it is forwarded to every capture screen.
     */
    String pk;
    /**
     * Index into rows chosen in showExecuteDialog; -1 means none, so incidentType must supply the
     * measure.
     */
    int lastPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onsite_forensics_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);
        mActivity = this;

        // Expects extras "case" (used at once via bean.ah), optional "flowName" for the phase
        // label and optional "measure".
        Intent intent = getIntent();
        String flow_name = intent.getStringExtra("flowName");
        bean = intent.getParcelableExtra("case");
        theOnsiteForensicsAddBean = new TheOnsiteForensicsAddBean();
        AESSPUtils.saveString(Constants.REAL_NUM, bean.ah);
        if (intent.hasExtra("measure")) {
            incidentType = intent.getParcelableExtra("measure");
            implementation_measures.setText(incidentType.label);
        }
        // Both requests are asynchronous, so pk and rows are still null when onCreate returns and
        // are filled in by their callbacks.
        setData(bean, flow_name);
        addRecording();
        http();
        // The order matters: showMediaTypeDialog maps positions 0, 1 and 2 to picture, audio and
        // video.
        mediaTypIitems.add("图片");
        mediaTypIitems.add("音频");
        mediaTypIitems.add("视频");
    }

    @OnClick(R.id.ll_photo)
    void takePhoto() {
        if (rows == null || bean == null) {
            return;
        }
        // A measure is required; it is satisfied either by a list selection (lastPosition) or by a
        // preset or returned incidentType.
        if (lastPosition == -1) {
            if (incidentType == null) {
                AvToast.makeText(this, "请选择执行措施");
                return;
            }
        }
        // The connectivity result is stored in the field so toFastCameraActivity can pass it as
        // IS_NETWORK.
        if (NetWorkUtils.checkEnable(this)) {
            isNetWork = true;
        } else {
            isNetWork = false;
        }
        toFastCameraActivity();
    }

    /**
     * Always passes incidentType as the measure, even when lastPosition is set; media viewing is
     * off and IS_CATCH_FILE is set.
     */
    private void toFastCameraActivity() {
        Intent intent = new Intent(this, FastCameraActivity.class);
        intent.putExtra("case", (Parcelable) bean);
        intent.putExtra("pk", pk);
        intent.putExtra(Constants.IS_NETWORK, isNetWork);
        intent.putExtra("measure", (Parcelable) incidentType);
        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
        intent.putExtra(Constants.IS_CATCH_FILE, true);
        // Lets the receiving side unmarshal the Parcelable extras with the application's classes.
        intent.setExtrasClassLoader(bean.getClass().getClassLoader());
        startActivity(intent);
    }

    @OnClick(R.id.ll_video)
    void ll_video() {
        if (bean == null || rows == null) {
            return;
        }

        if (lastPosition == -1) {
            if (incidentType == null) {
                AvToast.makeText(this, "请选择执行措施");
                return;
            }
        }
        // Records at 720p and high quality.
        CaptureConfiguration config = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
        Intent intent = new Intent(this, VideoCaptureActivity.class);
        intent.putExtra("com.jmolsmobile.extracaptureconfiguration", config);
        intent.putExtra("case", (Parcelable) bean);
        intent.putExtra("measure", (Parcelable) incidentType);
        intent.putExtra("pk", pk);
        intent.setExtrasClassLoader(bean.getClass().getClassLoader());
        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
        intent.putExtra("is_upload_osss", true);
        // Each recording targets the same name, PathHolder.CATCH + "test.mp4".
        intent.putExtra("com.jmolsmobile.extraoutputfilename", PathHolder.CATCH + "test.mp4");
        startActivity(intent);
    }

    /**
     * Checks the measure before checking bean and rows, unlike the other buttons, so the toast can
     * appear before the data has loaded.
     */
    @OnClick(R.id.record_audio)
    void record_audio() {
        if (lastPosition == -1) {
            if (incidentType == null) {
                AvToast.makeText(this, "请选择执行措施");
                return;
            }
        }
        if (bean == null || rows == null) {
            return;
        }

        // A local variable, so the isNetWork field keeps whatever takePhoto last stored.
        boolean isNetWork = NetWorkUtils.checkEnable(this);
        Bundle args = new Bundle();
        args.putParcelable("case", bean);
        args.putString("pk", pk);
        args.setClassLoader(bean.getClass().getClassLoader());
        // A list selection takes priority over incidentType. For example, with lastPosition 2 the
        // measure sent is rows.get(2).
        if (lastPosition != -1) {
            args.putParcelable("measure", rows.get(lastPosition));
        } else {
            args.putParcelable("measure", incidentType);
        }
        args.putBoolean(Constants.ISSHOW_LOOK_MEDIA, false);
        args.putBoolean(Constants.IS_NETWORK, isNetWork);
        Intent intent = new Intent();
        intent.putExtra("arguments", args);
        intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
        intent.setClass(this, NewRecoderActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the media-type picker; the chosen type decides which local file list is launched.
     */
    @OnClick(R.id.ll_local)
    void ll_local() {
        if (bean == null || rows == null) {
            return;
        }

        if (lastPosition == -1) {
            if (incidentType == null) {
                AvToast.makeText(this, "请选择执行措施");
                return;
            }
        }
        showMediaTypeDialog();
    }

    /**
     * Builds a case key from bean.ah and bean.ajbs. This needs bean but not rows, so it works
     * before the measures load.
     */
    @OnClick(R.id.ll_implementation_measures)
    void ll_implementation_measures() {
        CaseBean caseBean = new CaseBean(bean.ah, bean.ajbs);
        Intent intent;
        // A case number containing any of the five markers opens the newer measure screen; any
        // other case number opens ExecutiveMeasureActivity.
        if (caseBean.ah.contains("执异") || caseBean.ah.contains("执复") || caseBean.ah.contains("执监") ||
                caseBean.ah.contains("执他") || caseBean.ah.contains("执协")) {
            intent = new Intent(this, NewExecutiveMeasureActivity.class);
            intent.putExtra("caseBean", caseBean);
        } else {
            intent = new Intent(this, ExecutiveMeasureActivity.class);
            intent.putExtra("caseBean", caseBean);
        }
        // The result comes back in onActivityResult under request code 1010.
        startActivityForResult(intent, 1010);
    }

    /**
     * 在访问之前先 写入访问记录
     */

    void addRecording() {
        // Posts a visit record carrying the case number, the user key and the location, so the
        // server returns the pk used for captured files.
        if (null == bean) {
            return;
        }
        final HashMap<String, String> input = new HashMap<>();
        input.put("ah", bean.ah);
        input.put("ccreator", ContextApplicationLike.getUserInfo(this).user_PK);
        input.put("ajbs", bean.ajbs);
        // Both location outcomes end in save2Http, so exactly one post is made per call once the
        // location callback fires.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lon, String address) {
                input.put("vposition", address);
                input.put("vlat", String.valueOf(lat));
                input.put("vlng", String.valueOf(lon));
                save2Http(input);
            }

            @Override
            public void onFail(int code, String msg) {
                // Falls back to the last shared position. Reading it under the positionHold lock
                // keeps address, latitude and longitude from one consistent update.
                synchronized (MainReportService.positionHold) {
                    input.put("vposition", PositionHold.addressstr);
                    input.put("vlat", String.valueOf(PositionHold.latitude));
                    input.put("vlng", String.valueOf(PositionHold.longitude));
                }
                save2Http(input);
            }
        });

    }

    /**
     * 写入访问记录
     */
    private void save2Http(HashMap<String, String> input) {
        // On success with no error flag, keeps the returned key as pk and prepares PathHolder.TEMP
        // + pk. Any exception, such as a null response, is only printed.
        HttpWorkUtils.getInstance().post(Constants.ONSITE_FORENSICS_ADD_RECORDING, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean response) {
                try {
                    // When iserror is true, pk keeps its old value, null on the first visit.
                    if (!response.iserror) {
                        pk = response.data;
                        FTPUtils.makeFile(PathHolder.TEMP + pk);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                AvToast.makeText(OnsiteForensicsActivity.this, "访问记录保存失败");
            }
        }, TheOnsiteForensicsAddBean.class);
    }

    /**
     * Does nothing for a null bean; otherwise fills the header fields and shows the amount with a
     * yuan suffix, for example je "500" becomes "500元".
     */
    void setData(CaseDetailBean bean, String flow_name) {
        if (bean == null) {
            return;
        }
        this.bean = bean;
        BeExecuted.setText(bean.bzxr);
        execution_phase.setText(flow_name);
        address.setText(bean.bzxrdz);
        case_name.setText(bean.ah);
        money.setText(bean.je + "元");
    }

    /**
     * Returns silently until rows has loaded. Later calls toggle the same dialog between shown and
     * dismissed.
     */
    void showExecuteDialog() {
        if (rows == null) {
            return;
        }
        if (mDialog == null) {
            ArrayList<String> items = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                items.add(rows.get(i).label);
            }
            mDialog = new MaterialDialog.Builder(this)
                    .title("执行措施")
                    .items(items)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // Choosing a label different from the one shown requests a fresh pk.
                            // Choosing the same label again keeps the current pk.
                            if (!text.equals(implementation_measures.getText())) {
                                getPK(bean);
                            }

                            implementation_measures.setText(text);
                            if (rows != null) {
                                // Only in-range positions are stored, so lastPosition always
                                // indexes rows or stays -1.
                                if (rows.size() > position) {
                                    lastPosition = position;
                                }
                            }
                        }
                    })
                    .build();
        }
        // Repeated calls toggle the dialog rather than opening a second one.
        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }
    }

    /**
     * Built once from mediaTypIitems; like showExecuteDialog, repeated calls toggle it.
     */
    void showMediaTypeDialog() {
        if (mMediaTypeDialog == null) {
            mMediaTypeDialog = new MaterialDialog.Builder(this)
                    .title("文件类型")
                    .items(mediaTypIitems)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            String type = "";
                            Intent intent = new Intent();
                            // Position 0 gives a picture list, 1 an audio list and 2 a video list;
                            // pictures and video share LocaleMediaFileListActivity and differ only
                            // by MEDIA_TYPE.
                            switch (position) {
                                case 0:
                                    type = Constants.MEDIA_TYPE_PCTURES;
                                    intent.setClass(OnsiteForensicsActivity.this, LocaleMediaFileListActivity.class);
                                    break;
                                case 1:
                                    type = Constants.MEDIA_TYPE_3GP;
                                    intent.setClass(OnsiteForensicsActivity.this, LocaleAudioFileListActivity.class);
                                    break;
                                case 2:
                                    type = Constants.MEDIA_TYPE_MP4;
                                    intent.setClass(OnsiteForensicsActivity.this, LocaleMediaFileListActivity.class);
                                    break;
                            }
                            intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                            intent.putExtra(Constants.MEDIA_TYPE, type);
                            intent.putExtra("case", (Parcelable) bean);
                            intent.putExtra("pk", pk);
                            // Same priority as record_audio: the list selection wins, otherwise
                            // incidentType is sent.
                            if (lastPosition != -1) {
                                intent.putExtra("measure", (Parcelable) rows.get(lastPosition));
                            } else {
                                intent.putExtra("measure", (Parcelable) incidentType);
                            }
                            // bean is dereferenced here; ll_local only opens this dialog after
                            // checking that bean is non-null.
                            intent.setExtrasClassLoader(bean.getClass().getClassLoader());
                            startActivity(intent);
                        }
                    })
                    .build();
        }
        if (mMediaTypeDialog.isShowing()) {
            mMediaTypeDialog.dismiss();
        } else {
            mMediaTypeDialog.show();
        }
    }

    /**
     * Loads the measure list for the execution_phase type. On failure rows stays null, which keeps
     * the media buttons disabled.
     */
    void http() {
        HashMap<String, String> input = new HashMap<>();
        input.put("vtype", "execution_phase");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, input
                , new BeanCallBack<TheGetIncidentType>() {
                    @Override
                    public void onSuccess(TheGetIncidentType response) {
                        try {
                            // An exception while reading the response is only printed, leaving
                            // rows unchanged.
                            rows = response.data;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        AvToast.makeText(OnsiteForensicsActivity.this, "执行措施加载失败");
                    }
                }, TheGetIncidentType.class);
    }

    /**
     * Posts another visit record for the current case and replaces pk with the returned key.
     * Failures are ignored, so pk then keeps its old value.
     */
    private void getPK(CaseDetailBean caseBean) {
        final HashMap<String, String> input = new HashMap<>();
        input.put("ah", caseBean.ah);
        // The creator is taken from userInfoBean.user_id, whereas addRecording uses
        // getUserInfo(this).user_PK.
        input.put("ccreator", ContextApplicationLike.userInfoBean.user_id);
        input.put("ajbs", caseBean.ajbs);
        // The location callbacks only fill the map; the post below is issued straight after the
        // location request.
        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
            @Override
            public void onSuccess(double lat, double lon, String address) {

                input.put("vposition", address);
                input.put("vlat", String.valueOf(lat));
                input.put("vlng", String.valueOf(lon));

            }

            @Override
            public void onFail(int code, String msg) {
                synchronized (MainReportService.positionHold) {
                    input.put("vposition", PositionHold.addressstr);
                    input.put("vlat", String.valueOf(PositionHold.latitude));
                    input.put("vlng", String.valueOf(PositionHold.longitude));
                }
            }
        });
        HttpWorkUtils.getInstance().post(Constants.ONSITE_FORENSICS_ADD_RECORDING, input, new BeanCallBack<TheOnsiteForensicsAddBean>() {
            @Override
            public void onSuccess(TheOnsiteForensicsAddBean response) {
                // Stores the key without checking iserror.
                pk = response.data;

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, TheOnsiteForensicsAddBean.class);
    }

    /**
     * Handles only request 1010 with RESULT_OK. A returned incidentType replaces the current one,
     * and its label picks a follow-up screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1010) {
            if (resultCode == RESULT_OK) {

                // Without the extra, the previous incidentType is kept and its label is shown
                // again.
                if (data.hasExtra("incidentType")) {
                    incidentType = data.getParcelableExtra("incidentType");
                }
                if (incidentType != null) {
                    implementation_measures.setText(incidentType.label);
                    // Maps a label to a screen index; any label not in the switch leaves -1, and
                    // nothing is opened.
                    int type = -1;
                    switch (incidentType.label) {
                        case "强制措施":
                            type = 0;
                            break;
                        case "财产查扣":
                            type = 1;
                            break;
                        case "终本约谈":
                            type = 2;
                            break;
                        case "评估":
                            type = 3;
                            break;
                        case "拍卖":
                            type = 4;
                            break;
                    }
                    // For example, the label "评估" gives 3, which falls through to case 4 and opens
                    // EvaluationListActivity with ajbs, ah and, when present, cbrbs.
                    switch (type) {
                        case 0:
                            Intent intent_ = new Intent(mActivity, CoerciveMeasureActivity.class);
                            if (!TextUtils.isEmpty(bean.cbrbs)) {
                                intent_.putExtra("cbrbs", bean.cbrbs);
                            }
                            intent_.putExtra("ajbs", bean.ajbs);
                            intent_.putExtra("ah", bean.ah);
                            startActivity(intent_);
                            break;
                        case 1:
                            Intent intent1 = new Intent(mActivity, SurveyItemListActivity.class);
                            intent1.putExtra("ajbs", bean.ajbs);
                            intent1.putExtra("ah", bean.ah);
                            startActivity(intent1);
                            break;

                        case 2:
                            Intent intent2 = new Intent(mActivity, DirectInvestigationActivity.class);
                            intent2.putExtra("ajbs", bean.ajbs);
                            intent2.putExtra("ah", bean.ah);
                            startActivity(intent2);
                            break;
                        case 3:
                        case 4: //拍卖
                            Intent intent = new Intent(mActivity, EvaluationListActivity.class);
                            intent.putExtra("ajbs", bean.ajbs);
                            intent.putExtra("ah", bean.ah);
                            if (!TextUtils.isEmpty(bean.cbrbs)) {
                                intent.putExtra("cbrbs", bean.cbrbs);
                            }
                            startActivity(intent);
                            break;
                    }
                }

            }

        }
    }


}
