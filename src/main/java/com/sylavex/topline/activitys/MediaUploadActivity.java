/*
 * Collects the case, execution measure, time and location for a set of media files passed in by
 * the starting intent, uploads the files and then saves a record linking them to the chosen cases.
 * onCreate fills the form from intent extras and initListView, while the picker screens reply
 * through onActivityResult under request codes 0, 1 and 1010. Tapping the upload control runs
 * incident_reporting, which watermarks the files, makes thumbnails and uploads each one, counting
 * callbacks in number until the whole batch has reported. Only then does http build the form
 * fields and, once a location is known, save2Http posts them and closes the screen with the
 * server's verdict. isDeleteUpdata, number and fileList are shared between the dialog's cancel
 * button and the upload callbacks.
 */
package com.sylavex.topline.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.db.BaseData;
import com.sylavex.topline.db.DatabaseHelper;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.mvp.mainFragment.launchLine.LunceLineMainCaseAdapter;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.mvp.newExecutiveMeasure.NewExecutiveMeasureActivity;
import com.sylavex.topline.mvp.position.LocationActivity;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpConnectionUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.ParseJsonUtils;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.view.ScrollListView;
import com.sylavex.topline.view.TopViewLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片上传说明页面
 */
public class MediaUploadActivity extends BaseActivity {
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_uploader)
    TextView tv_uploader;
    @BindView(R.id.tv_media_describe)
    TextView tv_media_describe;
    @BindView(R.id.lv_upload_case)
    ScrollListView lvUploadCase;
    @BindView(R.id.case_number)
    TextView case_number;
    @BindView(R.id.case_position)
    TextView case_position;
    @BindView(R.id.tv_position_content)
    TextView tv_position_content;
    @BindView(R.id.case_time)
    TextView case_time;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.implementation_measures)
    TextView implementation_measures;

    /**
     * Cases the upload is saved under, shown through caseAdapter; its first entry supplies the
     * watermark text and the case handed to the measure picker.
     */
    private List<CaseBean> selectedCaseList = new ArrayList<>();
    /**
     * Set only by the location picker; while either lat or lng is empty, http asks for a fresh fix
     * instead.
     */
    private String lat;
    private String lng;
    private LunceLineMainCaseAdapter caseAdapter;

    private String position;
    StringBuilder timerBuilder;
    private String measureType;
    private String cuoshi;
    /**
     * Sent as measuretype and measurename; built from the intent only when both cuoshi and
     * measurevalue are present, otherwise set by the measure picker, and http does nothing while
     * it is null.
     */
    IncidentType measure;
    String type;
    int lastPosition;
    String upLoadId;
    /**
     * Count of upload callbacks, success or failure, in the current batch; compared with the batch
     * size to tell when every file has reported.
     */
    private int number;
    private String ahfrist;
    /**
     * Set by the dialog's cancel button or by any upload failure; once set, the finished batch is
     * not saved.
     */
    boolean isDeleteUpdata = false;
    /**
     * Object keys of the uploaded full-size files for the current batch, joined into the files
     * field by http.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Thumbnail object keys seen so far; unlike fileList it is not cleared between batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_upload_layout);
        ButterKnife.bind(this);
        topview.setFinishActivity(this);

        Intent intent = getIntent();
        String describe = intent.getStringExtra("describe");
        // File paths to upload; the same list is marked in the database after a successful save.
        paths = intent.getStringArrayListExtra("paths");
        type = intent.getStringExtra("type");
        cuoshi = intent.getStringExtra("cuoshi");
        measureType = intent.getStringExtra("measurevalue");
        if (!TextUtils.isEmpty(cuoshi) && !TextUtils.isEmpty(measureType)) {
            measure = new IncidentType(cuoshi, measureType);
        }
        // Case numbers and case ids arrive as parallel lists that initListView pairs by index.
        ahao = intent.getStringArrayListExtra("anhao");
        ajbsx = intent.getStringArrayListExtra("upajbsx");
        implementation_measures.setText(cuoshi);
        //设置申请时间和申请人
        tv_date.setText(Util.getNowTime());
        tv_media_describe.setText(describe);
        UserInfoBean userInfo = ContextApplicationLike.getUserInfo(this);
        String user_name = userInfo.user_Name;
        tv_uploader.setText(user_name);
        //初始化选择案号
        initListView();
        // Fetches the incident types into rows in the background while the form is shown.
        https();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the case search, 1 the location picker and 1010 the measure picker; a
        // returned case replaces the whole list, so only one case is held after picking.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    if (data.hasExtra("caseBean")) {
                        CaseBean b = data.getParcelableExtra("caseBean");
                        selectedCaseList.clear();
                        selectedCaseList.add(b);
                        caseAdapter.notifyDataSetChanged();
                        ahfrist = selectedCaseList.get(0).ah;
                    }
                }
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    lat = data.getStringExtra("lat");
                    lng = data.getStringExtra("lng");
                    position = data.getStringExtra("position");
                    tv_position_content.setText(position);
                }
            }
        } else if (requestCode == 1010 && resultCode == RESULT_OK) {
            // A result without incidentType keeps the previous measure, which is then shown again.
            if (data.hasExtra("incidentType")) {
                measure = data.getParcelableExtra("incidentType");
            }
            if (measure != null) {
                implementation_measures.setText(measure.label);
            }
        }
    }

    //选择上传时间
    private void selectTime() {
        // The keyboard is hidden first so it does not cover the picker.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        Calendar calendar = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // This text is what http sends as the date field, so it uses the same
                // year-to-second pattern.
                case_time.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm:ss"));
            }
        }).setDate(calendar)
                .setType(new boolean[]{true, true, true, true, true, true})
                .build();
        pvTime.show();
    }

    /**
     * Builds the save request from the form and the uploaded keys. imgs is read synchronously
     * before any location callback, which matters because the caller clears that list right after
     * this returns.
     */
    void http(ArrayList<String> imgs) {
        if (measure == null) return;
        if (selectedCaseList == null || selectedCaseList.size() == 0) {
            CustomToast.showToast("请选择案件");
            return;
        }
        UserInfoBean userInfo = ContextApplicationLike.getUserInfo(this);
        HashMap<String, String> input = new HashMap<>();
        StringBuilder builder = new StringBuilder();
        // Keys are joined with commas, for example [a.jpg, b.jpg] becomes "a.jpg,b.jpg"; a null
        // list sends an empty files field.
        if (imgs != null) {
            int size = imgs.size();
            for (int k = 0; k < size; k++) {
                builder.append(imgs.get(k));
                if (k != (size - 1)) builder.append(",");
            }
            if (builder.toString().endsWith(",")) {
                builder.deleteCharAt(builder.length() - 1);
            }
        }
        input.put("files", builder.toString());
        // An empty time falls back to the current time.
        if (!TextUtils.isEmpty(case_time.getText().toString())) {
            input.put("date", case_time.getText().toString());
        } else {
            input.put("date", Util.getNowTime());
        }
        input.put("ccreator", userInfo.user_PK);
        StringBuilder build = new StringBuilder();
        // Case ids are joined the same way, one per selected case, so two cases give "id1,id2".
        for (int k = 0; k < selectedCaseList.size(); k++) {
            build.append(selectedCaseList.get(k).ajbs);
            if (k != selectedCaseList.size() - 1) {
                build.append(",");
            }
        }
        input.put("ajbs", build.toString());
        input.put("measuretype", measure.value);
        input.put("measurename", measure.label);
        // itype carries the prefix FTPUtils maps from the intent's type extra.
        input.put("itype", String.valueOf(FTPUtils.getPrefixByType(type)));

        // A location from the picker is used as is; otherwise a fresh fix is requested and the
        // save waits for its callback.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            input.put("vposition", position);
            input.put("vlat", String.valueOf(lat));
            input.put("vlng", String.valueOf(lng));
            save2Http(input);
        } else {
            LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
                @Override
                public void onSuccess(double lat, double lng, String address) {
                    input.put("vposition", address);
                    input.put("vlat", String.valueOf(lat));
                    input.put("vlng", String.valueOf(lng));
                    save2Http(input);
                }

                @Override
                public void onFail(int error, String msg) {
                    // If the fix fails, the last position held by MainReportService is read while
                    // holding its lock, so address and coordinates are taken together.
                    synchronized (MainReportService.positionHold) {
                        input.put("vposition", MainReportService.positionHold.addressstr);
                        input.put("vlat", String.valueOf(MainReportService.positionHold.latitude));
                        input.put("vlng", String.valueOf(MainReportService.positionHold.longitude));
                    }
                    save2Http(input);
                }
            });
        }
    }

    private void save2Http(HashMap<String, String> input) {
        // OkHttp calls back off the main thread, so every UI step inside is posted with
        // runOnUiThread.
        HttpConnectionUtils.post(Constants.SAVE_MEDIA, input, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The screen stays open, so the user can tap upload again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(MediaUploadActivity.this, "网络或服务器异常", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String string = response.body().string();
                    BaseData data = ParseJsonUtils.parseByGson(string, BaseData.class);
                    // Only a reply without the error flag marks the intent's paths as uploaded in
                    // the database, before the screen closes.
                    if (!data.iserror) {
                        DatabaseHelper.modifyUploadStatus(MediaUploadActivity.this.paths, MediaUploadActivity.this);
                        Intent intent1 = new Intent();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The caller gets RESULT_OK only when the server reports no error; in
                            // both cases the server message is shown and the screen finishes.
                            Intent intent = new Intent();
                            if (data.iserror) {
                                setResult(RESULT_CANCELED, intent);
                            } else {
                                setResult(RESULT_OK, intent);
                            }
                            Util.postMessae(MediaUploadActivity.this, data.message);
                            finish();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // A reply cut off or unreadable is reported as a failed save.
                    onFailure(call, new IOException(e));
                }
            }
        });
    }

    MaterialDialog mProgressDialog;
    ArrayList<String> ahao;
    ArrayList<String> ajbsx;
    ArrayList<String> paths;
    ArrayList<IncidentType> rows;

    @OnClick(R.id.incident_reporting)
    void incident_reporting() {
        // Each tap starts a new batch: clear the cancel flag, the count and the collected keys.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        // The dialog is built once and reused; its only button sets isDeleteUpdata, which stops
        // the save but not uploads already running.
        if (mProgressDialog == null) {
            mProgressDialog = new MaterialDialog.Builder(this)
                    .title("上传进度")
                    .progress(false, 100)
                    .positiveText("取消")
                    .onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            switch (which) {
                                case POSITIVE:
                                    isDeleteUpdata = true;
                                    if (mProgressDialog != null) mProgressDialog.dismiss();
                                    break;
                            }
                        }
                    })
                    .build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // When both are missing one combined message is shown before the single checks run.
        if (measure == null && selectedCaseList.size() == 0) {
            AvToast.makeText(this, "请选择案件和执行措施");
            return;
        }
        if (selectedCaseList.size() == 0) {
            AvToast.makeText(this, "请选择案件");
            return;
        }
        if (measure == null) {
            AvToast.makeText(this, "请选择执行措施");
            return;
        }
        if (!NetWorkUtils.checkEnable(this)) {
            CustomToast.showToast(this, "暂无网络连接");
            return;
        }
        // Progress is reset because the reused dialog would otherwise show the previous batch's
        // value.
        mProgressDialog.show();
        mProgressDialog.setProgress(0);

        // The first selected case's number is stamped on each image; list, the output of
        // generalThumbnail, is what gets uploaded and its size is how many callbacks end the
        // batch.
        ArrayList<String> strings = BitmapUtils.addWaterMark(getBaseContext(),paths,selectedCaseList.get(0).ah);
        ArrayList<String> list = FTPUtils.generalThumbnail(strings);
        FTPUtils.uploadPoint(list, new HuaweiCallback() {

            @Override
            public void onprogress(int progress) {
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(CompleteMultipartUploadResult result) {
                // Full-size keys, those without thumbnail_, are added once each; a thumbnail key
                // is recorded in thumbnailList the first time and, when reported again, adds the
                // latest thumbnail key to fileList.
                if (!result.getObjectKey().contains("thumbnail_") && !fileList.contains(result.getObjectKey())) {
                    fileList.add(result.getObjectKey());
                }
                if (thumbnailList.contains(result.getObjectKey())) {
                    fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                }
                if (result.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(result.getObjectKey())) {
                    thumbnailList.add(result.getObjectKey());
                }
                number++;
                // When the count reaches list.size(), for example 3 of 3, the dialog closes and,
                // unless cancelled, the keys are saved and list is posted on EventBus as
                // DeleFileBean.
                if (number >= list.size()) {
                    if (mProgressDialog != null) mProgressDialog.dismiss();
                    if (!isDeleteUpdata) {
                        http(fileList);
                        EventBus.getDefault().post(new DeleFileBean(list));
                    }
                    // Count and keys are reset for the next batch; http has already copied the
                    // keys into its request.
                    number = 0;
                    fileList.clear();
                }
            }

            @Override
            public void onFailure(ObsException e) {
                // A failure counts toward the batch and cancels its save; the last report closes
                // the dialog.
                isDeleteUpdata = true;
                number++;
                // last is captured now because number can change again before the Runnable runs.
                final boolean last = number >= list.size();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (last && mProgressDialog != null) mProgressDialog.dismiss();
                        Toast.makeText(MediaUploadActivity.this, "网络或服务器异常", Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
    }


    @OnClick(R.id.rl_implementation_measures)
    void rl_implementation_measures() {
        Intent intent_exec_measure = null;
        // Uses the first selected case, the one the upload is saved under; the starting intent may
        // carry none, so a case must be chosen first.
        if (selectedCaseList.size() == 0) {
            AvToast.makeText(this, "请选择案件");
            return;
        }
        CaseBean data = selectedCaseList.get(0);
        // Case numbers containing any of these five markers go to NewExecutiveMeasureActivity, all
        // others to ExecutiveMeasureActivity; both reply under request code 1010.
        if (data.ah.contains("执异") || data.ah.contains("执复") || data.ah.contains("执监")
                || data.ah.contains("执他") || data.ah.contains("执协")) {
            intent_exec_measure = new Intent(this, NewExecutiveMeasureActivity.class);
            intent_exec_measure.putExtra("caseBean", data);
        } else {
            intent_exec_measure = new Intent(this, ExecutiveMeasureActivity.class);
            intent_exec_measure.putExtra("caseBean", data);
        }
        startActivityForResult(intent_exec_measure, 1010);
    }


    @OnClick(R.id.select_case_number)
    void selectCaseNumber() {
        // Opens the case search in multi-select mode and not for measures; its reply is handled
        // under request code 0.
        Intent intent = new Intent(this, CaseNumberSearchActivity.class);
        intent.putExtra("isToMeasue", false);
        intent.putExtra("select_type", "multi_select");
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.select_case_position)
    void selectCasePosition() {
        // The reply arrives under request code 1 with lat, lng and position extras.
        Intent intent_lacation = new Intent(this, LocationActivity.class);
        startActivityForResult(intent_lacation, 1);
    }

    @OnClick(R.id.select_case_time)
    void selectCaseTime() {
        selectTime();
    }

    /**
     * Sets the time to now and pairs ahao[i] with ajbsx[i] into cases, so ahao must be at least as
     * long as ajbsx; with no ids the list starts empty.
     */
    void initListView() {
        case_time.setText(Util.getNowTime());
        if (ajbsx != null && ajbsx.size() > 0) {
            for (int i = 0; i < ajbsx.size(); i++) {
                CaseBean caseBean = new CaseBean(ahao.get(i), ajbsx.get(i));
                selectedCaseList.add(caseBean);
            }
        }
        caseAdapter = new LunceLineMainCaseAdapter(this, selectedCaseList);
        lvUploadCase.setAdapter(caseAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    void https() {
        HashMap<String, String> input = new HashMap<>();
        // Requests the incident types of vtype execution_phase into rows; a null body leaves rows
        // unchanged and a failure only shows a toast.
        input.put("vtype", "execution_phase");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE,
                input,
                new BeanCallBack<TheGetIncidentType>() {
                    @Override
                    public void onSuccess(TheGetIncidentType theData) {
                        if (theData != null) rows = theData.data;
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(MediaUploadActivity.this, "网络或服务器异常", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }, TheGetIncidentType.class);
    }
}
