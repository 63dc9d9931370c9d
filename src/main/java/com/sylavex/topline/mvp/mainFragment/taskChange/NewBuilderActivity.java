/*
 * Builds and submits a new task from a form: case number, execution measure, due date, undertaker,
 * description, an optional main handler and assistants, and up to nine media attachments. Pressing
 * save runs validated(), which posts ah and cbr to a validation endpoint, keeps the returned ajbs
 * and cbrId, and may ask for confirmation. It then either uploads the attachments through
 * FTPUtils.uploadPoint and calls postAssignment from the upload completion, or calls
 * postAssignment at once. Form state lives in fields shared by the click handlers,
 * onActivityResult and the network callbacks: prevImages for attachment paths, dataList, spList
 * and assList for people, and lable and value for the measure. After a successful post the user
 * may be sent to a measure-specific entry screen; OCR helpers can also fill the form from
 * recognised text lines.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.mvp.caseMain.evaluationauction.EvaluationListActivity;
import com.sylavex.topline.mvp.caseMain.interview.DirectInvestigationActivity;
import com.sylavex.topline.mvp.caseMain.measure.CriminalDeportationActivity;
import com.sylavex.topline.mvp.caseMain.measure.DetentionActivity;
import com.sylavex.topline.mvp.caseMain.measure.FineActivity;
import com.sylavex.topline.mvp.caseMain.measure.SummonWarrantActivity;
import com.sylavex.topline.mvp.caseMain.survey.SurveyItemListActivity;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.takevideo.CameraActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.SponsorAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.bean.TaskChangeCbrBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskDBLOfCourt;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskDFP;
import com.sylavex.topline.mvp.mainFragment.taskChange.event.EventTaskWFQ;
import com.sylavex.topline.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.topline.ocr.TextAdapter;
import com.sylavex.topline.ocr.TextBean;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.ShowRollView;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Form values are kept in fields instead of being passed along, because they are filled from
 * views, activity results and callbacks and are read later by postAssignment.
 */
public class NewBuilderActivity extends BaseActivity {

    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.tv_ocr_ah_title)
    TextView tvOcrAhTitle;

    @BindView(R.id.et_ocr_ah)
    EditText etOcrAh;
    @BindView(R.id.iv_ocr_take_photo)
    ImageView ivOcrTakePhoto;
    @BindView(R.id.tv_ocr_measure_title)
    TextView tvOcrMeasureTitle;
    @BindView(R.id.tv_ocr_date_title)
    TextView tvOcrDateTitle;
    @BindView(R.id.tv_ocr_date)
    TextView tvOcrDate;
    @BindView(R.id.tv_ocr_undertaker_title)
    TextView tvOcrUndertakerTitle;
    @BindView(R.id.tv_ocr_undertaker)
    TextView tvOcrUndertaker;

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_sponsor_title)
    TextView tvSponsorTitle;
    @BindView(R.id.tv_sponsor)
    TextView tvSponsor;
    @BindView(R.id.iv_sponsor_more)
    ImageView ivSponsorMore;
    @BindView(R.id.ll_sponsor)
    LinearLayout llSponsor;
    @BindView(R.id.tv_assisant_title)
    TextView tvAssisantTitle;
    @BindView(R.id.tv_assistant)
    TextView tvAssistant;
    @BindView(R.id.iv_assistant_more)
    ImageView ivAssistantMore;
    @BindView(R.id.ll_task_task_assignment)
    LinearLayout llTaskTaskAssignment;
    @BindView(R.id.tv_ocr_measure)
    TextView tvOcrMeasure;
    @BindView(R.id.tv_ocr_task_assignment_title)
    TextView tvOcrTaskAssignmentTitle;
    @BindView(R.id.tv_ocr_task_descrip_title)
    TextView tvOcrTaskDescripTitle;
    @BindView(R.id.et_ocr_task_descrip)
    EditText etOcrTaskDescrip;
    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.ll_take_video)
    LinearLayout llTakeVideo;
    @BindView(R.id.et_attachmnet_explain)
    EditText etAttachmnetExplain;
    /**
     * Set in onCreate and used as the context for dialogs, toasts and adapters built later in
     * callbacks.
     */
    private Context mContext;
    private RecyclerView sponsorRecyclerView;
    private SponsorAdapter sponsorAdapter;
    /**
     * People that can be picked, loaded by getSponsorAndAssistant. Both picker popups share this
     * list, and each entry's selected flag is used only as temporary picker state that the confirm
     * button resets.
     */
    private List<SponsorBean.DataBean> dataList = new ArrayList<>();
    /**
     * Main handler chosen in the type-0 popup; postAssignment sends only its first entry, with
     * rylx "1".
     */
    private List<SponsorBean.DataBean> spList = new ArrayList<>();
    /**
     * Assistants chosen in the type-1 popup; each entry is sent with rylx "0".
     */
    private List<SponsorBean.DataBean> assList = new ArrayList<>();
    /**
     * Local paths of attachments, shown by aImageAdapter. onActivityResult adds to it, the delete
     * button removes from it, and the nine-item cap is checked against its size.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private MediaAdapter aImageAdapter;
    private Unbinder unbinder;
    /**
     * The zhzxapp flag of the logged-in user. The value "1" shows the assignment block and lets
     * validated() choose task type "3".
     */
    private String typeUser;

    /**
     * Text of the chosen measure. It is set by the measure dialog, by request 1010, or re-read
     * from tvOcrMeasure in validated(), and it picks the screen in inputMeasure.
     */
    private String lable;
    private String ah;
    private String cbr;
    private String wcqx;
    /**
     * Filled from the validation response only when non-empty, so a value from an earlier save
     * stays if the response leaves it out.
     */
    private String ajbs;
    private String cbrId;
    private Intent intent;
    /**
     * Time of the last accepted save tap, used for the 3000 ms debounce in onViewClicked.
     */
    private long lastClickTime;
    private MaterialDialog mProgressDialog;
    private AlertDialog.Builder alertDialog;
    private TextAdapter adapter;
    private RecyclerView rvMobileExcution;
    /**
     * Request code passed when CameraActivity is started for an OCR capture.
     */
    private static final int REQUEST_CODE_GENERAL_BASIC = 106;
    /**
     * Checked by checkTokenStatus before any OCR capture is allowed.
     */
    private boolean hasGotToken = false;
    /**
     * Filled from the 办理事项 OCR line and later joined with require into the task description.
     */
    private String thematter = "";
    /**
     * Filled from the 办理要求 OCR line by getSpeWord, which may join several lines.
     */
    private String require = "";

    /**
     * Object keys of uploaded originals for the current upload batch, handed to postAssignment as
     * attachments. It is cleared at the start and at the end of each batch.
     */
    private ArrayList<String> fileList = new ArrayList<String>();
    /**
     * When true, a finished upload batch does not post the task. The cancel button and any upload
     * failure set it.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Thumbnail keys seen in success callbacks; unlike fileList it is not cleared between batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * Number of upload callbacks, success or failure, received for the current batch.
     */
    private int number;
    /**
     * Numeric code of the chosen measure as a string; postAssignment parses it with
     * Integer.parseInt.
     */
    private String value;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_builder_layout);
        unbinder = ButterKnife.bind(this);
        topView.setFinishActivity(this);
        alertDialog = new AlertDialog.Builder(this);
        initAccessToken();
        mContext = this;
        // The user type must be read before the visibility choice below, which depends on it.
        typeUser = ContextApplicationLike.getUserInfo(this).zhzxapp;

        if (typeUser.equals("1")) {
            llTaskTaskAssignment.setVisibility(View.VISIBLE);
        } else {
            llTaskTaskAssignment.setVisibility(View.GONE);
        }
        initView();


        // Labels that have their own entry screen in inputMeasure. postAssignment offers that
        // screen only when lable is one of these, so the list and the switch cases must stay in
        // step.
        measureList.add("现场调查");
        measureList.add("评估");
        measureList.add("拍卖");
        measureList.add("变卖");
        measureList.add("终本约谈");
        measureList.add("拘传");
        measureList.add("拘留");
        measureList.add("罚款");
        measureList.add("犯罪移送");

        // Each title label gets the same justify argument, 5, so the seven titles are laid out
        // alike.
        TextMessageUtils.justifyTextString(tvOcrAhTitle, 5);
        TextMessageUtils.justifyTextString(tvOcrMeasureTitle, 5);
        TextMessageUtils.justifyTextString(tvOcrTaskAssignmentTitle, 5);
        TextMessageUtils.justifyTextString(tvAttachmentTitle, 5);
        TextMessageUtils.justifyTextString(tvOcrUndertakerTitle, 5);
        TextMessageUtils.justifyTextString(tvOcrTaskDescripTitle, 5);
        TextMessageUtils.justifyTextString(tvOcrDateTitle, 5);
        // Loaded once per creation. A popup opened before the response arrives shows the initial
        // empty list; onSuccess refreshes the adapter once a popup has built one.
        getSponsorAndAssistant();
    }

    private void initView() {
        // The right menu is hidden; its listener only checks the OCR token state.
        topView.setmRightMenuVisable(false);
        topView.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkTokenStatus()) {
                    return;
                }

            }
        });
        LawUtils.editTextViewSmooth(etOcrTaskDescrip, R.id.et_ocr_task_descrip);
        LawUtils.editTextViewSmooth(etAttachmnetExplain, R.id.et_attachmnet_explain);
        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        // Attachments are shown five per row in a vertical staggered grid.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);

        // The delete button removes the path at the tapped adapter position and rebinds the same
        // list, so the adapter and prevImages stay index-aligned.
        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int i = view.getId();
                if (i == R.id.iv_delete) {
                    prevImages.remove(position);
                    aImageAdapter.setNewData(prevImages);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Views are unbound after super.onDestroy so no bound field is used after teardown.
        unbinder.unbind();
    }

    /**
     * Click on the measure field; the overload that takes a View handles the attachment and save
     * buttons.
     */
    @OnClick({R.id.tv_ocr_measure})
    public void onViewClicked() {
        getMeasure();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1010 returns a measure: label is shown and kept in lable, and value is kept for
        // postAssignment. Only extras that are present overwrite the stored ones.
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            //将执行措施带回来的label回显
            if (data.hasExtra("label")) {
                lable = data.getStringExtra("label");
                tvOcrMeasure.setText(lable);
            }
            //将执行措施带回来的value保存
            if (data.hasExtra("value")) {
                value = data.getStringExtra("value");
            }
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            prevImages.addAll(data.getStringArrayListExtra("IMG_LIST"));
            //有录制视频之后的返回值
            String path = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                prevImages.add(path);
            }
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> ss = data.getStringArrayListExtra("IMG_LIST");
            prevImages.addAll(ss);
        }
        // Rebinds after every result, including cancelled ones, so the grid always reflects
        // prevImages.
        aImageAdapter.setNewData(prevImages);
    }


    //根据ocr识别结果填充表单
    private void initOcrText(List<TextBean.WordsResultBean> words_result) {
        int size = words_result.size();
        for (int i = 0; i < size; i++) {
            if (words_result.get(i).getWords().startsWith("案号")) {
                String word = getWord(i, "案号", words_result);
                if (!TextUtils.isEmpty(word)) {
                    etOcrAh.setText(word);
                    isScanSucess = true;
                }
            } else if (words_result.get(i).getWords().startsWith("承办人")) {
                String word = getWord(i, "承办人", words_result);
                if (!TextUtils.isEmpty(word)) {
                    tvOcrUndertaker.setText(word);
                    isScanSucess = true;
                }
            } else if (words_result.get(i).getWords().startsWith("完成期限")) {
                String word = getWord(i, "完成期限", words_result);
                if (!TextUtils.isEmpty(word)) {
                    tvOcrDate.setText(word);
                    isScanSucess = true;
                }
            } else if (words_result.get(i).getWords().startsWith("执行措施")) {
                String word = getWord(i, "执行措施", words_result);
                if (!TextUtils.isEmpty(word)) {
                    // A measure read by OCR is accepted only if verify finds it among the labels
                    // in rows, which also sets value. If getMeasure has not loaded rows yet, no
                    // OCR measure is accepted.
                    if (verify(word)) {
                        tvOcrMeasure.setText(word);
                        isScanSucess = true;
                    }
                }
            } else if (words_result.get(i).getWords().startsWith("办理事项")) {
                String word = getWord(i, "办理事项", words_result);
                if (!TextUtils.isEmpty(word)) {
                    thematter = word;
                    isScanSucess = true;
                }
            } else if (words_result.get(i).getWords().startsWith("办理要求")) {
                String word = getSpeWord(i, "办理要求", words_result);
                if (!TextUtils.isEmpty(word)) {
                    require = word;
                    isScanSucess = true;
                }
            }
        }
        // thematter and require are joined with a comma. When both are empty the result is just
        // ",", and the description is left as it was; thematter "A" with an empty require gives
        // "A,".
        if (!(thematter + "," + require).equals(",")) {
            etOcrTaskDescrip.setText(thematter + "," + require);
            isScanSucess = true;
        }
        // The failure toast appears only when no field at all was filled by this scan.
        if (!isScanSucess) {
            AvToast.makeText(NewBuilderActivity.this, "识别失败，请对准任务派遣单重新拍照");
        }

    }

    //正常截取字符串
    private String getWord(int i, String findWord, List<TextBean.WordsResultBean> words_result) {
        String result = "";
        String word = words_result.get(i).getWords();
        if (word.length() > findWord.length()) {
            // String.replace removes every occurrence of the title in the line, not only the
            // leading one.
            result = word.replace(findWord, "");
        } else if (word.equals(findWord)) {
            if (i + 1 < words_result.size()) {
                String s = words_result.get(i + 1).getWords();
                if (!isContainTitle(s)) {
                    result = words_result.get(i + 1).getWords();
                }
            }
        }
        if (result.contains("null")) {//过滤掉识别中null字符
            result = result.replace("null", "");
        }

        return result;
    }

    //特殊结尾来截取字符串
    private String getSpeWord(int i, String findWord, List<TextBean.WordsResultBean> words_result) {
        String result = "";
        StringBuilder sb = new StringBuilder();

        String word = words_result.get(i).getWords();
        if (word.length() > findWord.length()) {
            sb.append(word);
            // Only the leading title characters are deleted here, so the title text elsewhere in
            // the value is kept.
            sb.delete(0, findWord.length());
            for (int j = 0; j < words_result.size() - i - 1; j++) {
                sb.append(words_result.get(i + j + 1).getWords());
            }
        } else if (word.equals(findWord)) {
            for (int j = 0; j < words_result.size() - i - 1; j++) {
                sb.append(words_result.get(i + j + 1).getWords());
            }
        }
        result = sb.toString();
        if (result.contains("null")) {//过滤掉识别中null字符
            result = result.replace("null", "");
        }

        return result;
    }

    /**
     * Used by getWord to decide whether the line after a bare title is itself a title rather than
     * a value. The prefixes checked are 案号, 承办人, 创建时间, 执行措施, 办理事项 and 办理要求.
     */
    private boolean isContainTitle(String word) {
        boolean result = false;
        if (word.startsWith("案号")) {
            return true;
        }
        if (word.startsWith("承办人")) {
            return true;
        }
        if (word.startsWith("创建时间")) {
            return true;
        }
        if (word.startsWith("执行措施")) {
            return true;
        }
        if (word.startsWith("办理事项")) {
            return true;
        }
        if (word.startsWith("办理要求")) {
            return true;
        }
        return result;
    }

    //弹窗展示识别出的文字
    private void initText(List<TextBean.WordsResultBean> words_result) {
        View popView = LayoutInflater.from(this).inflate(R.layout.popwindow_layoout, null);
        PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that, together with setOutsideTouchable, a tap outside
        // closes the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        LawUtils.backgroundAlpha(this, 0.5f);
        rvMobileExcution = popView.findViewById(R.id.recyclerView);
        rvMobileExcution.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextAdapter(R.layout.item_layout, words_result);
        rvMobileExcution.setAdapter(adapter);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NewBuilderActivity.this, 1.0f);
            }
        });
    }

    @OnClick(R.id.ll_task_base_info_date)
    public void dateChoose() {
        selectTime();
    }

    /**
     * 选择时间
     */
    protected void selectTime() {
        if (SoftKeyboardUtils.isSoftShowing(NewBuilderActivity.this)) {
            SoftKeyboardUtils.hideSoftKeyboard(NewBuilderActivity.this);
        }
        Calendar selectedDate = Calendar.getInstance();
        // 终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2200, 12, 31);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The formatted date has a trailing space; validated() and postAssignment trim it
                // when reading tvOcrDate.
                tvOcrDate.setText(DateUtil.getTime(date, "yyyy-MM-dd "));
            }
        })
                .setDate(selectedDate)
                .setRangDate(selectedDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

        pvTime.show();
    }

    @OnClick({R.id.tv_assistant, R.id.iv_assistant_more})
    public void assistant() {
        showPopwindow(1);
    }

    @OnClick({R.id.tv_sponsor, R.id.iv_sponsor_more})
    public void sponsor() {
        showPopwindow(0);
    }


    /**
     * Opens the people picker over dataList. A type of 0 fills spList and tvSponsor; any other
     * value fills assList and tvAssistant. The popup is 85% of the display width, so a 1080 px
     * wide display gives 918 px.
     */
    private void showPopwindow(final int type) {
        View view = LayoutInflater.from(NewBuilderActivity.this).inflate(R.layout.popwindow_sponsor_layout, null);
        final PopupWindow popupWindow = new PopupWindow(view, (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        LawUtils.backgroundAlpha(this, 0.5f);
        sponsorRecyclerView = view.findViewById(R.id.recyclerView);
        TextView ensure = view.findViewById(R.id.tv_ensure);
        TextView title = view.findViewById(R.id.title);
        if (type == 0) {
            title.setText("任务主办人选择");
        } else {
            title.setText("任务协办人选择");
        }
        ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The target list is cleared and rebuilt from the selected entries, and every flag
                // in dataList is reset so the next popup opens with nothing selected.
                popupWindow.dismiss();
                if (type == 0) {
                    spList.clear();
                } else {
                    assList.clear();
                }
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelected()) {
                        if (type == 0) {
                            spList.add(dataList.get(i));
                        } else {
                            assList.add(dataList.get(i));
                        }
                    }
                    dataList.get(i).setSelected(false);
                }

                // If the first main handler and the first assistant have the same name, the list
                // just confirmed is cleared along with its text field, and the other selection is
                // kept.
                if (assList.size() > 0 && spList.size() > 0) {
                    for (int i = 0; i < assList.size(); i++) {
                        if (spList.get(0).getName().equals(assList.get(0).getName())) {
                            CustomToast.showToast(mContext, "任务主办人和协办人不能为同一人！");
                            if (type == 0) {
                                spList.clear();
                                tvSponsor.setText("");
                            } else {
                                assList.clear();
                                tvAssistant.setText("");
                            }
                            return;
                        }
                    }
                }

                // The else branch rebuilds the assistant text from assList, joining names with
                // commas; names A and B give "A,B" with no trailing comma.
                if (type == 0 && spList.size() > 0) {
                    tvSponsor.setText(spList.get(0).getName());
                } else {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < assList.size(); i++) {
                        sb.append(assList.get(i).getName());
                        if (i != assList.size() - 1) {
                            sb.append(",");
                        }
                    }
                    tvAssistant.setText(sb.toString());
                }
            }
        });
        sponsorRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new adapter is made for each popup and stored in sponsorAdapter so a later people
        // response can refresh it.
        sponsorAdapter = new SponsorAdapter(R.layout.item_sponsor_lauyout, dataList);
        sponsorRecyclerView.setAdapter(sponsorAdapter);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(NewBuilderActivity.this, 1.0f);
            }
        });


        // A tap toggles the tapped entry and clears every other one, so at most one entry is
        // selected after taps; tapping the selected entry again deselects it.
        sponsorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < dataList.size(); i++) {
                    if (i == position) {
                        if (dataList.get(position).isSelected()) {
                            dataList.get(position).setSelected(false);
                        } else {
                            dataList.get(position).setSelected(true);
                        }
                    } else {
                        dataList.get(i).setSelected(false);
                    }
                }
                sponsorAdapter.setNewData(dataList);
            }
        });

    }

    /**
     * 获取主办人和协办人
     */
    private void getSponsorAndAssistant() {
        // The request has no parameters. On success dataList is replaced by the returned list only
        // when it is non-null, and an open adapter is given the new list.
        HashMap<String, String> params = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.USERLISTANDASSIGNMENTNUM, params, new BeanCallBack<SponsorBean>() {
            @Override
            public void onSuccess(SponsorBean result) {
                if (result.getData() != null && result.getData() != null) {
                    dataList = result.getData();
                }
                if (sponsorAdapter != null) {
                    sponsorAdapter.setNewData(dataList);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                handleError(e);
            }
        }, SponsorBean.class);
    }

    /**
     * 增加任务时，任务校验
     */
    private String rwlx = "1";

    /**
     * Reads the four required fields, trimmed, and checks them in a fixed order: ah, lable, wcqx,
     * cbr. The first empty one shows its toast and stops the save, so only one message appears per
     * tap.
     */
    private void validated() {
        ah = etOcrAh.getText().toString().trim();
        cbr = tvOcrUndertaker.getText().toString().trim();
        lable = tvOcrMeasure.getText().toString().trim();
        wcqx = tvOcrDate.getText().toString().trim();
        if (TextUtils.isEmpty(ah)) {
            CustomToast.showToast("请通过拍照识别或手动填写案号");
            return;
        }
        if (TextUtils.isEmpty(lable)) {
            CustomToast.showToastLong("请通过拍照识别或选择执行措施");
            return;
        }

        if (TextUtils.isEmpty(wcqx)) {
            CustomToast.showToastLong("请通过拍照识别或选择完成期限");
            return;
        }


        if (TextUtils.isEmpty(cbr)) {
            CustomToast.showToastLong("请通过拍照识别或填写承办人");
            return;
        }

        // Resetting first stops a "3" from an earlier save from sticking once the main handler has
        // been cleared.
        rwlx = "1";
        if (typeUser.equals("1")) {
            if (spList.size() > 0) {
                rwlx = "3";
            } else {
                // For user type "1", assistants without a main handler block the save; no handlers
                // at all is allowed and keeps type "1".
                if (assList.size() > 0) {
                    CustomToast.showToastLong("请指定任务分分派的主办人");
                    return;
                }
            }
        }
        // Only ah and cbr are sent for validation. The local cbr repeats the value already in the
        // field.
        HashMap<String, String> params = new HashMap<>();
        params.put("ah", ah);
        String cbr = tvOcrUndertaker.getText().toString().trim();
        params.put("cbr", cbr);
        showDialog();
        HttpWorkUtils.getInstance().post(Constants.VALIDATED, params, new BeanCallBack<ValidatedBean>() {
            @Override
            public void onSuccess(ValidatedBean result) {
                disDialog();
                if (result.getData() != null) {
                    if (!TextUtils.isEmpty(result.getData().getAjbs())) {
                        ajbs = result.getData().getAjbs();
                    }
                    if (!TextUtils.isEmpty(result.getData().getCbrId())) {
                        cbrId = result.getData().getCbrId();
                    }
                    // A non-empty message from the server is shown for confirmation. "确认"
                    // continues the save, while "返回" leaves the form as it is.
                    if (!TextUtils.isEmpty(result.getData().getMessageX())) {
                        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                        dialog.setMessage(result.getData().getMessageX());
                        dialog.setTitle("信息确认");
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // With attachments, the upload runs first and its completion
                                // callback calls postAssignment with the uploaded keys; with none,
                                // the task is posted at once with the empty list.
                                if (prevImages.size() > 0) {
                                    upLoadPictureToOOS(prevImages, ah);
                                } else {
                                    postAssignment(prevImages);// 新增任务
                                }
                                dialogInterface.dismiss();
                            }
                        });
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "返回", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        // Same branch as the confirm button, taken when the server returned no
                        // message.
                        if (prevImages.size() > 0) {
                            upLoadPictureToOOS(prevImages, ah);
                        } else {
                            postAssignment(prevImages);// 新增任务
                        }
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, ValidatedBean.class);
    }

    /**
     * 提交任务
     */
    private void postAssignment(ArrayList<String> fileList) {
        showDialog();

        ah = etOcrAh.getText().toString().trim();
        final String content = etOcrTaskDescrip.getText().toString().trim();
        wcqx = tvOcrDate.getText().toString().trim();

        TaskChangeAddBean bean = new TaskChangeAddBean();
        bean.setAh(ah);
        bean.setCbrid(cbrId);
        bean.setCbrxm(cbr);
        bean.setAjbs(ajbs);
        bean.setZxcs(lable); //执行措施
        // value must hold the numeric code of the chosen measure; Integer.parseInt throws
        // NumberFormatException for a null or non-numeric string.
        bean.setZxcsInt(Integer.parseInt(value));
        bean.setRwms(content); //任务说明
        bean.setWcqx(wcqx);
        bean.setFbrxm(ContextApplicationLike.getUserInfo(mContext).user_Name);
        bean.setFbrId(ContextApplicationLike.getUserInfo(mContext).user_id);

        // The handler list places the main handler first with rylx "1", then each assistant with
        // rylx "0".
        List<TaskChangeAddBean.XbrsBean> xbrs = new ArrayList<>();
        if (spList.size() > 0) {
            TaskChangeAddBean.XbrsBean bean2 = new TaskChangeAddBean.XbrsBean();
            bean2.setXzrxm(spList.get(0).getName());
            bean2.setXzrid(spList.get(0).getId());
            bean2.setRylx("1");
            xbrs.add(bean2);
        }

        if (assList.size() > 0) {
            for (int i = 0; i < assList.size(); i++) {
                TaskChangeAddBean.XbrsBean bean3 = new TaskChangeAddBean.XbrsBean();
                bean3.setXzrxm(assList.get(i).getName());
                bean3.setXzrid(assList.get(i).getId());
                bean3.setRylx("0");
                xbrs.add(bean3);
            }
        }
        bean.setXbrs(xbrs);

        // One attachment entry per uploaded key, with its type worked out by
        // LawUtils.atachmentType from the key and sslc "1".
        List<TaskChangeAddBean.FjBean> fj = new ArrayList<>();
        if (fileList.size() > 0) {
            for (int i = 0; i < fileList.size(); i++) {
                TaskChangeAddBean.FjBean bean1 = new TaskChangeAddBean.FjBean();
                bean1.setFjlx(LawUtils.atachmentType(fileList.get(i)));
                bean1.setSslc("1");
                bean1.setCclj(fileList.get(i));
                fj.add(bean1);
            }
        }
        bean.setFj(fj);

        String explain = etAttachmnetExplain.getText().toString().trim();
        // The lc block carries the attachment explanation, the fixed step name and the task type
        // parsed from rwlx.
        TaskChangeAddBean.LcBean lc = new TaskChangeAddBean.LcBean();
        lc.setFjsm(explain);
        lc.setRwmc("新增");
        lc.setRwlx(Integer.parseInt(rwlx));
        bean.setLc(lc);


        Gson gson = new Gson();
        //转换成json
        String json = gson.toJson(bean);
        LogUtils.i("tagjson", json);
        HttpWorkUtils.getInstance().postJson(Constants.PROCESSFLOW_ADD, json, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean result) {

                disDialog();
                // Nothing happens unless the response carries a message.
                if (!TextUtils.isEmpty(result.message)) {
                    // The entry prompt is offered only when ajbs is known, the measure is in
                    // measureList and the response has no error flag. The prompt path closes the
                    // activity without posting the three list-refresh events that the other path
                    // sends.
                    if (ajbs != null && !"".equals(ajbs) && measureList.contains(lable) && !result.iserror) {
                        AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                        dialog.setMessage("录入执行措施详细信息:");
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "现在录入", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // The entry screen is started before finish() so it opens as this
                                // activity closes.
                                inputMeasure();
                                finish();
                                dialogInterface.dismiss();
                            }
                        });
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "暂不录入", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                finish();
                            }
                        });
                        dialog.show();
                    } else {
                        finish();
                        CustomToast.showToastLong(result.message);
                        EventBus.getDefault().post(new EventTaskDFP(true));
                        EventBus.getDefault().post(new EventTaskDBLOfCourt(true));
                        EventBus.getDefault().post(new EventTaskWFQ(true));
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
                handleError(e);
            }
        }, GetBaseBean.class);

    }

    /**
     * 录入执行措施
     */
    private void inputMeasure() {
        switch (lable) {
            case "现场调查":
                intent = new Intent(this, SurveyItemListActivity.class);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("ah", ah);
                startActivity(intent);
                break;
            case "评估":
            case "拍卖":
            case "变卖":
                intent = new Intent(this, EvaluationListActivity.class);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("ah", ah);
                startActivity(intent);
                break;
            case "终本约谈":
                intent = new Intent(this, DirectInvestigationActivity.class);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("ah", ah);
                startActivity(intent);
                break;
            case "拘传":
                //拘传
                intent = new Intent(this, SummonWarrantActivity.class);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("ah", ah);
                startActivity(intent);
                break;
            case "拘留":
                intent = new Intent(this, DetentionActivity.class);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("ah", ah);
                startActivity(intent);
                break;
            case "罚款":
                //罚款
                intent = new Intent(this, FineActivity.class);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("ah", ah);
                startActivity(intent);
                break;
            case "犯罪移送":
                intent = new Intent(this, CriminalDeportationActivity.class);
                intent.putExtra("ajbs", ajbs);
                intent.putExtra("ah", ah);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.add_local, R.id.add_video, R.id.tv_save, R.id.add_audio, R.id.add_photo})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_save) {
            if (prevImages.size() > 9) {
                CustomToast.showToast("最多支持上传9个附件");
                return;
            }
        } else {
            if (prevImages.size() >= 9) {
                CustomToast.showToast("最多支持上传9个附件");
                return;
            }
        }
        switch (view.getId()) {
            case R.id.tv_save:
                // Save taps within 3000 ms of the last accepted one are ignored, so a quick double
                // tap sends only one validation.
                if (System.currentTimeMillis() - lastClickTime > 3000) {
                    lastClickTime = System.currentTimeMillis();
                    validated();// 增加任务时，任务校验
                }
                break;
            case R.id.add_local:
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The picker is told how many more files it may return: Constants.MAXPICSELECT
                // minus the attachments already held.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            case R.id.add_photo:
                intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, 1006);
                break;
            case R.id.add_video:
                // Records at 720p and high quality, with Integer.MAX_VALUE as both the duration
                // and size limits.
                CaptureConfiguration captureConfiguration = new CaptureConfiguration(
                        PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                        Integer.MAX_VALUE,//最大视频时长
                        Integer.MAX_VALUE,//最大视频尺寸
                        true,
                        false
                );
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.jmolsmobile.extracaptureconfiguration", captureConfiguration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, 1001);
                break;
            case R.id.add_audio:
                intent = new Intent();
                // The recorder is given a fixed target path, test.m4a under PathHolder.CATCH; its
                // result comes back as request 1003.
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(this, NewRecoderActivity.class);
                startActivityForResult(intent, 1003);
                break;
        }
    }

    @OnClick(R.id.ocr_take_photo)
    public void ocr_take_photo() {
        if (!checkTokenStatus()) {
            return;
        }
        isScanSucess = false;
        Intent intent = new Intent(mContext, CameraActivity.class);
        startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);
    }

    private boolean isScanSucess = false;

    /**
     * Returns hasGotToken and shows a long toast when it is still false.
     */
    private boolean checkTokenStatus() {
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "文字识别尚未初始化完成", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    /**
     * Runs on the UI thread so it can be called from background callbacks. It reuses the single
     * builder made in onCreate, so each call replaces the previous title and message.
     */
    private void alertText(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; when it is granted the OCR token setup is run again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initAccessToken();
        } else {
            Toast.makeText(getApplicationContext(), "需要开启必要权限", Toast.LENGTH_LONG).show();
        }
    }

    private void initAccessToken() {
    }


    /**
     * Uploads the attachments in one batch and posts the task once every file has reported back.
     * Paths are watermarked with id, the case number, and thumbnails are generated;
     * thumbnails.size() is the number of callbacks the batch waits for. The progress dialog is
     * built once and reused, with its progress reset to 0 on each show.
     */
    protected void upLoadPictureToOOS(final ArrayList<String> picList, String id) {
        // The cancel flag is cleared at the start of every upload, so a cancel from an earlier
        // attempt does not block this one. The counter and keys also start from zero.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(mContext)
                            .title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    switch (which) {
                                        case POSITIVE:
                                            // The cancel button sets the flag that the completion
                                            // check reads, so the batch still finishes but no task
                                            // is posted.
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                                mProgressDialog.dismiss();
                                            }
                                            break;
                                    }
                                }
                            })
                            .build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            }
        });
        //上传文件
        final ArrayList<String> thumbnails = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mContext, picList, id));
        FTPUtils.uploadPoint(thumbnails, new HuaweiCallback() {
            @Override
            public void onprogress(int progress) {
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(final CompleteMultipartUploadResult putObjectRequest) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The key of an original, one without "thumbnail_", is added to fileList
                        // at most once.
                        if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
                            fileList.add(putObjectRequest.getObjectKey());
                        }
                        // When the key is already recorded as a thumbnail, the most recently
                        // recorded thumbnail key is also added to fileList.
                        if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        // New thumbnail keys are remembered in thumbnailList, which persists
                        // across batches.
                        if (putObjectRequest.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            thumbnailList.add(putObjectRequest.getObjectKey());
                        }
                        // Counts finished uploads, one per success or failure callback. All three
                        // lists are touched only inside runOnUiThread, so they are only changed on
                        // the main thread.
                        number++;
                        // The last callback closes the batch; with three files, the third callback
                        // does it. postAssignment copies fileList into its attachment list before
                        // it returns, so clearing fileList right after does not empty the posted
                        // request.
                        if (number >= thumbnails.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            if (!isDeleteUpdata) {
                                postAssignment(fileList); // 上传成功 新增任务
                                // The DeleFileBean event carries the generated thumbnails and is
                                // posted only after a batch that was not cancelled.
                                EventBus.getDefault().post(new DeleFileBean(thumbnails));
                            }
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(ObsException e) {
                // The error is built before switching threads, using code 50 and the serve_fail
                // string.
                com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, mContext.getString(R.string.serve_fail));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleError(error);
                        // A failed file counts toward the batch and keeps the task from being posted.
                        isDeleteUpdata = true;
                        number++;
                        // A batch that ends on the failure path only closes the dialog and resets
                        // the counter; it posts neither the task nor DeleFileBean.
                        if (number >= thumbnails.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }
        });

    }


    /**
     * 执行措施
     */
    List<String> measureList = new ArrayList<String>();

    /**
     * Fetches the measure options for vtype execution_phase_rwlz, stores them in rows and opens
     * the selection dialog. On failure only the loading dialog closes. verify also depends on
     * rows, so OCR measures are checked only after this has succeeded.
     */
    void getMeasure() {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("vtype", "execution_phase_rwlz");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, params, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType bean) {
                disDialog();
                if (bean != null) {
                    rows = bean.data;
                    showExecuteDialog();
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();
            }
        }, TheGetIncidentType.class);
    }

    /**
     * Label and value pairs for measures; the position of each item in the dialog matches its
     * index here.
     */
    ArrayList<IncidentType> rows = new ArrayList<>();
    /**
     * Built once from the rows present on the first call; later calls reuse the same items and
     * only toggle whether it is shown.
     */
    MaterialDialog mDialog;

    void showExecuteDialog() {
        if (rows == null) return;
        if (mDialog == null) {
            ArrayList<String> lists = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                lists.add(rows.get(i).label);
            }

            mDialog = new MaterialDialog.Builder(NewBuilderActivity.this).title("执行措施")
                    .items(lists)
                    .itemsCallback(new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence measure) {
                            // Choosing the measure already shown changes nothing. Otherwise the
                            // label and the value at the same index are stored, and the size check
                            // guards that index.
                            if (!measure.equals(tvOcrMeasure.getText())) {
                                tvOcrMeasure.setText(measure);
                                lable = measure.toString();
                                if (rows != null && rows.size() > which) {
                                    value = rows.get(which).value;
                                }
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


    /**
     * Scans rows in order and stops at the first label equal to the OCR text, setting value as it
     * does. An empty rows list gives false.
     */
    private boolean verify(String getlabel) {
        boolean isSrcess = false;
        for (IncidentType incidentType : rows) {
            PLog.i("manny", "verify  = " + incidentType.label + " lable = " + getlabel);
            if (getlabel.equals(incidentType.label)) {
                isSrcess = true;
                value = incidentType.value;
                break;
            }
        }
        return isSrcess;
    }

    @OnClick(R.id.tv_ocr_undertaker2)
    public void onCbrClicked() {
        getCbr();
    }

    /*获取当前公司人员*/
    private void getCbr() {
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "500");
        params.put("keyword", "");

        HttpWorkUtils.getInstance().post(Constants.GET_MYCOMPANY_EXECUTEUSER, params, new BeanCallBack<TaskChangeCbrBean>() {
            @Override
            public void onSuccess(TaskChangeCbrBean bean) {
                disDialog();
                List<String> cbrlist = new ArrayList<>();
                for (TaskChangeCbrBean.DataBean.ListBean listBean : bean.getData().getList()) {
                    cbrlist.add(listBean.getName());
                }
                ShowRollView.getView(mContext, "选择承办人", cbrlist, (showTitle, pos) -> {
                    tvOcrUndertaker.setText(showTitle);
                });

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {
                disDialog();

            }
        }, TaskChangeCbrBean.class);
    }

}
