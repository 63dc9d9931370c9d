/*
 * Builds an incident report screen where the user picks a case number, an event type and a
 * description, may record one audio clip and take up to four photos, while the device location
 * fills in the address. Submitting checks the form, then either posts the report at once or first
 * hands all media files to FTPUtils for upload with this activity as the status delegate, and
 * onCompleted then posts the report with the uploaded names. The description's text markers, added
 * by addSubfix, must stay in step with the isAudioUpload and isPhotoUpload flags. Results from the
 * case search, recorder, camera and text editor all return through onActivityResult, keyed by
 * request codes 0 to 3.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cafe.adriel.androidaudiorecorder.AndroidAudioRecorder;
import cafe.adriel.androidaudiorecorder.model.AudioChannel;
import cafe.adriel.androidaudiorecorder.model.AudioSampleRate;
import cafe.adriel.androidaudiorecorder.model.AudioSource;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.IntentUtils;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.ResourcesUtils;
import com.sylavex.topline.utils.StringUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.view.TopViewLayout;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import net.gotev.uploadservice.ServerResponse;
import net.gotev.uploadservice.UploadInfo;
import net.gotev.uploadservice.UploadStatusDelegate;

/**
 * Acts as the location listener, so onReceiveLocation stores the fix, and as the upload delegate,
 * so FTP upload progress, errors, completion and cancellation are reported back here.
 */
public class IncidentReportingActivity extends BaseActivity implements BDLocationListener, UploadStatusDelegate {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.event_type)
    TextView event_type;
    @BindView(R.id.event_describe)
    TextView event_describe;

    //语音文件地址
    String audioPath;
    /**
     * Holds the last recording that returned RESULT_OK; audioPath is reset to it when the recorder
     * is cancelled, so a cancel before any successful recording leaves audioPath null and the
     * report carries no audio.
     */
    String recordedAudioPath;
    /**
     * Created anew on each play() and released by releaseMedia in onDestroy.
     */
    MediaPlayer mPlayer;

    @BindView(R.id.tv_record_audio)
    TextView tv_record_audio;
    @BindView(R.id.tv_record_time)
    TextView tv_record_time;
    @BindView(R.id.tv_caseno)
    TextView tv_caseno;
    @BindView(R.id.tv_date)
    TextView tv_date;

    /**
     * Made unclickable while files upload, and made clickable again on each failure path:
     * checkContent rejection, missing location, upload error and report failure.
     */
    @BindView(R.id.incident_reporting)
    View incident_reporting;

    /**
     * Built on the first submission that has files and reused afterwards; dismissed after the
     * report or on error, and only set back to null in onDestroy.
     */
    MaterialDialog mProgressDialog;

    /**
     * Both stay 0 until the first location fix, which is why incidentReport treats any value of 0
     * or below as having no location.
     */
    double latitude, longitude;
    /**
     * Set from the case search result; its ajbs is sent only when a case was picked that way.
     */
    CaseBean mCaseBean;

    /**
     * Local paths of photos in the order taken; index i matches slot i in layouts and images.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    /**
     * Number of filled photo slots, from 0 to 4; the next photo goes into slot imageSize.
     */
    int imageSize;
    /**
     * Filled in onCreate with views whose ids are rl_tag0 to rl_tag3 and iv_tag0 to iv_tag3.
     */
    View[] layouts = new View[4];
    ImageView[] images = new ImageView[4];
    ImageView[] delete = new ImageView[4];

    @OnClick(R.id.rl_event_type)
    void rl_event_type() {
        showEventDialog();
    }

    @OnClick(R.id.tv_record_audio)
    void playAudio() {
        if (!TextUtils.isEmpty(audioPath)) {
            play();
        }
    }

    @OnClick(R.id.go_event_describe)
    void go_event_describe() {
        Intent intent = new Intent(this, EditTextActivity.class);
        intent.putExtra("title", "事件描述");
        intent.putExtra("hint", "请输入事件描述");
        // Request code 3: onActivityResult appends the current media marker to the returned "text"
        // extra.
        startActivityForResult(intent, 3);
    }

    @OnClick(R.id.ll_audio)
    void recordAudio() {
        // This provisional name is replaced by the "path" extra when the recorder returns
        // RESULT_OK under request code 1, and set back to the last recording otherwise.
        audioPath = PathHolder.CATCH + "adu_" + Util.getTimeStampString() + ".3gp";
        // The network state and the incident flag are passed to the recorder screen as arguments.
        boolean isNetwork = NetWorkUtils.checkEnable(this);
        Bundle bundle = new Bundle();
        bundle.putBoolean(Constants.IS_INCIDENT_REPORTING, true);
        bundle.putBoolean(Constants.IS_NETWORK, isNetwork);

        // Launches the recorder with request code 1; onActivityResult reads the "path" and "time"
        // extras from its result.
        AndroidAudioRecorder.with(this)
                .setFilePath(PathHolder.TEMP + "test.m4a")
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setRequestCode(1)
                .setSource(AudioSource.MIC)
                .setChannel(AudioChannel.STEREO)
                .setSampleRate(AudioSampleRate.HZ_48000)
                .setAutoStart(false)
                .setKeepDisplayOn(true)
                .setArguments(bundle)
                .record();
    }

    @Override
    public void onProgress(UploadInfo uploadInfo) {
        PLog.e("uploadInfo--onProgress" + uploadInfo.getTotalBytes());
    }

    @Override
    public void onError(UploadInfo uploadInfo, Exception e) {
        PLog.e("uploadInfo--onError" + e.getMessage());
        // Dismisses the progress dialog and re-enables the submit view so the user can try again.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        incident_reporting.setClickable(true);
    }

    @Override
    public void onCompleted(UploadInfo uploadInfo, ServerResponse serverResponse) {
        PLog.e("updloadInfo--onCompleted" + uploadInfo.getUploadId());

        // Thumbnails are uploaded alongside the originals, so names containing "thumbnail_" are
        // dropped; for example [a.jpg, thumbnail_a.jpg] leaves [a.jpg] before the report is
        // posted.
        ArrayList<String> successfullyUploadedFiles = uploadInfo.getSuccessfullyUploadedFiles();
        ArrayList<String> fullPaths = new ArrayList<>();
        for (int i = 0, size = successfullyUploadedFiles.size(); i < size; i++) {
            String name = successfullyUploadedFiles.get(i);
            if (!name.contains("thumbnail_")) {//过滤掉缩略图
                fullPaths.add(name);
            }
        }
        incidentReport(fullPaths);
    }

    @Override
    public void onCancelled(UploadInfo uploadInfo) {
        PLog.e("uploadInfo--onCancelled" + uploadInfo.getUploadId());
    }

    void play() {
        try {
            // A new player is made on each call; setDataSource and prepare throw IOException for a
            // missing or unreadable file, which is only logged.
            mPlayer = new MediaPlayer();
            mPlayer.setDataSource(audioPath);
            mPlayer.prepare();
            mPlayer.start();
            mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    void releaseMedia() {
        // Stops and releases the player and clears the field, so a second call does nothing.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }


    /**
     * 事件上报
     */
    @OnClick(R.id.incident_reporting)
    void incident_reporting() {
        // Validation runs before anything is disabled or uploaded; on failure checkContent shows
        // the message and re-enables the view itself.
        boolean isContentRight = checkContent(tv_caseno.getText().toString(), event_describe.getText().toString().trim());
        if (!isContentRight) return;

        //没有带录音和照片的，直接上传
        if (TextUtils.isEmpty(audioPath) && imagePaths.size() == 0) {
            // With neither audio nor photos, the report is posted straight away without a progress
            // dialog, and the submit view stays clickable.
            incidentReport(null);
            return;
        }
        incident_reporting.setClickable(false);
        // Audio comes first, then photos in the order taken, for example [adu_x.3gp, p1.jpg,
        // p2.jpg].
        ArrayList<String> allFiles = new ArrayList<>();
        if (!TextUtils.isEmpty(audioPath)) {
            allFiles.add(audioPath);
        }
        if (imagePaths.size() > 0) {
            allFiles.addAll(imagePaths);
        }
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .progress(true, 0)
                    .content("正在上传文件...")
                    .show();
        }
        // Passes the file list to FTPUtils with this activity as the upload delegate; the report
        // itself is posted later from onCompleted.
        FTPUtils.generalThumbnail(allFiles, getApplicationContext(), this, "");//上传
    }

    @OnClick(R.id.fast_camera)
    void fast_camera() {
        boolean isNetwork = NetWorkUtils.checkEnable(this);
        Intent intent = new Intent(this, FastCameraActivity.class);
        intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
        intent.putExtra(Constants.IS_INCIDENT_REPORTING, true);
        intent.putExtra(Constants.IS_CATCH_FILE, true);
        intent.putExtra(Constants.IS_NETWORK, isNetwork);
        // Request code 2: each returned "path" fills the next free photo slot.
        startActivityForResult(intent, 2);
    }

    @OnClick(R.id.rl_caseno)
    void selectCaseNumber() {
        Intent intent = new Intent(this, CaseNumberSearchActivity.class);
        intent.putExtra("isToMeasue", false);
        // Request code 0: the result carries a "caseBean" parcelable.
        startActivityForResult(intent, 0);
    }

    /**
     * Markers appended to the description to say that audio, photos or both are attached.
     */
    public final static String BOTH_SUFFIX = "详见语音、照片";
    public final static String PHOTO_SUFFIX = "详见照片";
    public final static String AUDIO_SUFFIX = "详见语音";
    /**
     * Record which marker the description carries; addSubfix sets them, and the request code 3
     * result reads them to append the marker again.
     */
    boolean isPhotoUpload, isAudioUpload;

    /**
     * Index 0 marks an audio attachment and index 1 a photo; once both flags are set, nothing
     * changes.
     */
    void addSubfix(int index) {
        if (isPhotoUpload && isAudioUpload) {
            return;
        }
        String content = event_describe.getText().toString();
        switch (index) {
            case 0:
                // An empty description, or one still showing the placeholder, is replaced by the
                // audio marker alone.
                if (TextUtils.isEmpty(content) || "请输入事件描述".equals(content)) {
                    event_describe.setText(AUDIO_SUFFIX);
                    isAudioUpload = true;
                } else {
                    boolean endsWith = content.endsWith(AUDIO_SUFFIX);
                    // When other text is present, the whole text becomes BOTH_SUFFIX only if
                    // photos are flagged and the text contains the audio marker; otherwise the
                    // text is left unchanged and isAudioUpload stays false.
                    if (isPhotoUpload && content.contains(AUDIO_SUFFIX)) {
                        event_describe.setText(BOTH_SUFFIX);
                    }
                }
                break;
            case 1:
                // As in the audio case, empty or placeholder text becomes the photo marker.
                if (TextUtils.isEmpty(content) || "请输入事件描述".equals(content)) {
                    event_describe.setText(PHOTO_SUFFIX);
                    isPhotoUpload = true;
                } else {
                    boolean endsWith = content.endsWith(PHOTO_SUFFIX);
                    // With audio already flagged, the audio marker at the end of the existing text
                    // is replaced by BOTH_SUFFIX.
                    if (isAudioUpload) {
                        // Example: "x" + AUDIO_SUFFIX is cut back to "x" and becomes "x" +
                        // BOTH_SUFFIX; text without the marker is kept whole, with BOTH_SUFFIX
                        // added after it.
                        String typed = content.endsWith(AUDIO_SUFFIX) ? content.substring(0, content.length() - AUDIO_SUFFIX.length()) : content;
                        event_describe.setText(typed + BOTH_SUFFIX);
                        isPhotoUpload = true;
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("caseBean")) {
                    mCaseBean = data.getParcelableExtra("caseBean");
                    // Shows the case number field ah; incidentReport later sends this text as
                    // vcaseno.
                    tv_caseno.setText(mCaseBean.ah);
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Replaces the provisional name set in recordAudio with the path the recorder
                // reports, and keeps a copy for later cancels.
                audioPath = data.getStringExtra("path");
                recordedAudioPath = audioPath;
                int audioLenth = data.getIntExtra("time", 0);
                // The "time" extra defaults to 0 and is shown through second2String.
                tv_record_time.setText(StringUtils.second2String(audioLenth));
                addSubfix(0);
            } else {
                audioPath = recordedAudioPath;
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                String fastCameraPath = data.getStringExtra("path");
                // When all four slots are full, further photos are ignored, so imagePaths never
                // grows past four.
                if (imageSize >= images.length) {
                    return;
                }
                imagePaths.add(fastCameraPath);
                ++imageSize;

                // imageSize was just incremented, so imageSize - 1 is this photo's slot; for
                // example, the first photo goes into slot 0.
                images[imageSize - 1].setTag(fastCameraPath);
                layouts[imageSize - 1].setVisibility(View.VISIBLE);
                // The slot index is stored as the tag so the click handler can look up imagePaths
                // at that index.
                layouts[imageSize - 1].setTag(imageSize - 1);

                layouts[imageSize - 1].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = (int) v.getTag();
                        IntentUtils.playImage(IncidentReportingActivity.this, imagePaths.get(index));
                    }
                });
                Picasso.with(this).load(new File(fastCameraPath)).into(images[imageSize - 1]);

                // Marks the description as carrying a photo.
                addSubfix(1);
            }
        } else if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                String resultString = data.getStringExtra("text");
                // The edited text replaces the whole description, so the current marker is
                // appended again; for example, "x" with only photos flagged becomes "x" +
                // PHOTO_SUFFIX.
                if (isAudioUpload && isPhotoUpload) {
                    resultString += BOTH_SUFFIX;
                } else if (isAudioUpload) {
                    resultString += AUDIO_SUFFIX;
                } else if (isPhotoUpload) {
                    resultString += PHOTO_SUFFIX;
                }
                event_describe.setText(resultString);
            }
        }
    }

    LocationClient mlocationClient;

    void initLocation() {
        mlocationClient = new LocationClient(this);
        LocationClientOption ocation = new LocationClientOption();
        // Requests addresses, GPS, bd09ll coordinates and a 2000 ms scan interval;
        // onReceiveLocation stops the client after the first non-null fix.
        ocation.setIsNeedAddress(true);
        ocation.setOpenGps(true);
        ocation.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        ocation.setCoorType("bd09ll");
        ocation.setScanSpan(2000);
        mlocationClient.setLocOption(ocation);
        mlocationClient.start();
        mlocationClient.registerLocationListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.incident_reporting);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        String packageName = getPackageName();
        for (int i = 0; i < images.length; i++) {
            // Ids are looked up by name, so the layout must define rl_tag0 to rl_tag3 and iv_tag0
            // to iv_tag3 for the four slots.
            layouts[i] = findViewById(ResourcesUtils.getResourceId(this, "rl_tag" + i, "id", packageName));
            images[i] = findViewById(ResourcesUtils.getResourceId(this, "iv_tag" + i, "id", packageName));
        }
        initLocation();
        httpGetEventType();
        // The current time, formatted by getDate, is shown here and later sent as tcreatetime.
        String is = StringUtils.getDate(System.currentTimeMillis());
        tv_date.setText(is);
    }

    /**
     * Event types from the server; null until httpGetEventType succeeds, and until then
     * showEventDialog does nothing.
     */
    ArrayList<IncidentType> rows;

    void httpGetEventType() {
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("vtype", "eventType");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, paramMap, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType theGetIncidentType) {
                try {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The first type's label is shown as the default, set through
                            // runOnUiThread because the callback may run off the UI thread.
                            event_type.setText(theGetIncidentType.data.get(0).label);
                        }
                    });
                    rows = theGetIncidentType.data;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
            }
        }, TheGetIncidentType.class);
    }

    MaterialDialog mDialog;
    int lastPosition;

    void showEventDialog() {
        // The dialog is built once from rows as they are at that moment; later calls only toggle
        // it between shown and dismissed.
        if (mDialog == null) {
            if (rows == null) {
                return;
            }
            ArrayList<String> names = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                names.add(rows.get(i).label);
            }
            mDialog = new MaterialDialog.Builder(this)
                    .title("事件类型")
                    .items(names)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                            // The chosen index is kept in lastPosition and its label is shown.
                            lastPosition = position;
                            event_type.setText(rows.get(lastPosition).label);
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

    boolean checkContent(String tvCaseNoString, String describeString) {
        // A case number still showing the placeholder means none was picked.
        if ("请选择".equals(tvCaseNoString)) {
            Util.postMessae(this, "请选择案号");
            incident_reporting.setClickable(true);
            return false;
        }
        // An empty or placeholder description is accepted only when audio or at least one photo is
        // attached.
        if (TextUtils.isEmpty(describeString) || describeString.equals("请输入事件描述")) {
            if (TextUtils.isEmpty(audioPath) && imagePaths.size() == 0) {
                Util.postMessae(this, "请输入事件描述或者语音上报");
                incident_reporting.setClickable(true);
                return false;
            }
        }
        return true;
    }

    //http上报事件
    void incidentReport(ArrayList<String> fullPaths) {
        String tvCaseNoString = tv_caseno.getText().toString();
        String describeString = event_describe.getText().toString().trim();
        // Validated again because this method is also reached from the upload callback.
        if (!checkContent(tvCaseNoString, describeString)) return;

        // Without a fix, the location client is restarted and the report aborts; the user has to
        // submit again, which uploads any files again.
        if (longitude <= 0d || latitude <= 0d) {
            Util.postMessae(this, "地址没有获取到，正在重试,确定你的GPS处于开启");
            if (mlocationClient != null) {
                mlocationClient.start();
            }
            incident_reporting.setClickable(true);
            return;
        }
        if (mProgressDialog != null)
            mProgressDialog.setContent("正在和服务器通信...");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("vcaseno", tvCaseNoString);
        // The stored user's unit_code is sent as judgecode.
        hashMap.put("judgecode", ContextApplicationLike.getUserInfo(this).unit_code);
        hashMap.put("vexecutepsn", "");
        hashMap.put("vposition", address.getText().toString());
        // Coordinates pass through convertDouble before being sent as strings.
        hashMap.put("vlng", String.valueOf(StringUtils.convertDouble(String.valueOf(longitude))));
        hashMap.put("vlat", String.valueOf(StringUtils.convertDouble(String.valueOf(latitude))));
        hashMap.put("veventdesc", describeString);
        hashMap.put("tcreatetime", tv_date.getText().toString());

        // The local path is replaced by the FTP prefix plus the bare file name, e.g.
        // "/x/y/adu_1.3gp" becomes prefix + "adu_1.3gp". Only the value sent changes; the
        // audioPath field keeps the local path.
        String voicePath = audioPath;
        if (!TextUtils.isEmpty(audioPath)) {
            String ftpPrefix = FTPUtils.getPrefixFTPByEnds(audioPath);
            String audioName = audioPath.substring(audioPath.lastIndexOf("/") + 1);
            voicePath = ftpPrefix + audioName;
        }

        int length = imagePaths.size();
        StringBuilder builder = new StringBuilder();
        // Paths ending in MEDIA_TYPE_3GP are skipped, and each remaining photo becomes its prefix
        // plus file name followed by a comma; for example, two photos give "P1,P2," which is
        // trimmed below to "P1,P2", and no photos give an empty string.
        for (int i = 0; i < length; i++) {
            String path = imagePaths.get(i);
            if (!path.endsWith(Constants.MEDIA_TYPE_3GP)) {
                String ftpPrefix = FTPUtils.getPrefixFTPByEnds(path);
                String name = path.substring(path.lastIndexOf("/") + 1);
                builder.append(ftpPrefix + name);
                builder.append(",");
            }
        }
        if (builder.toString().endsWith(",")) {
            builder.deleteCharAt(builder.length() - 1);
        }

        String picPaths = builder.toString();
        if (mCaseBean != null) {
            hashMap.put("ajbs", mCaseBean.ajbs);
        }
        hashMap.put("voicePath", voicePath);
        hashMap.put("picPaths", picPaths);

        HttpWorkUtils.getInstance().post(Constants.INSIDEENT_REPORTING, hashMap, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean baseBean) {
                // On success the server message is shown, this screen closes, and MainActivity
                // opens with position 4.
                Util.postMessae(IncidentReportingActivity.this, baseBean.message);
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }
                finish();
                Intent intent = new Intent(IncidentReportingActivity.this, MainActivity.class);
                intent.putExtra("position", 4);
                startActivity(intent);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                if (mProgressDialog != null)
                    mProgressDialog.dismiss();
                incident_reporting.setClickable(true);
                Util.postMessae(IncidentReportingActivity.this, "上传失败");
            }
        }, GetBaseBean.class);
    }

    @Override
    protected void onDestroy() {
        // Releases the player, stops location updates and dismisses the progress dialog before the
        // base class tears down.
        releaseMedia();
        if (mlocationClient != null) {
            mlocationClient.stop();
        }
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
        dismissDialog();
        mlocationClient = null;
        super.onDestroy();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation != null) {
            latitude = bdLocation.getLatitude();
            longitude = bdLocation.getLongitude();
            address.setText(bdLocation.getAddrStr());
            // Only the first fix is taken; incidentReport restarts the client when the stored
            // coordinates are still 0 or below.
            if (mlocationClient.isStarted()) {
                mlocationClient.stop();
            }
        }
    }


}
