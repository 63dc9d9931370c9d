/*
 * Builds and submits a commission form. Some fields are filled from the logged-in user's court, a
 * picked case, a picked court and its staff, and date pickers; the user attaches up to nine media
 * files. Each picker returns through onActivityResult by request code: media codes append paths to
 * prevImages, the court code reloads the staff list dataList, and code 0 loads case details into
 * the undertaker fields. Saving runs validated. It either posts at once or first watermarks,
 * thumbnails and uploads the attachments in upLoadPictureToOOS, whose callbacks call
 * postAssignment after every file reports. The sponsor and assistant pop-ups share dataList's
 * selection flags and store picks in spList and assList, which postAssignment sends as user
 * entries of type 3 and 4.
 */
package com.sylavex.topline.mvp.mainFragment.commissionNew;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.sylavex.topline.activitys.CaseNumberSearchActivity;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.ThegetCaseDetailBean;
import com.sylavex.topline.mvp.court.SelectCourtActivity;
import com.sylavex.topline.mvp.mainFragment.commissionNew.adapter.ApportionApapter;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.ApportionBean;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshDBL;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshRightDBL;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.EventRefreshRightDPF;
import com.sylavex.topline.mvp.mainFragment.commissionNew.bean.TrusteeBean;
import com.sylavex.topline.mvp.mainFragment.messagecentre.immessage.chat.takevideo.CameraActivity;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaAdapter;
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
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends BaseActivity, which supplies showDialog, disDialog and handleError; the views below are
 * assigned by ButterKnife.bind in onCreate and are null until then.
 */
public class AddTrusteeActivity extends BaseActivity {
    @BindView(R.id.view_divide)
    View viewDivide;
    @BindView(R.id.et_ocr_ah)
    TextView etOcrAh;
    @BindView(R.id.et_ocr_entrust_number)
    EditText etOcrEntrustNumber;
    @BindView(R.id.tv_ocr_matter)
    EditText tvOcrMatter;
    @BindView(R.id.et_ocr_task_descrip)
    EditText etOcrTaskDescrip;
    @BindView(R.id.tv_ocr_date)
    TextView tvOcrDate;
    @BindView(R.id.tv_assistant)
    TextView tvAssistant;
    @BindView(R.id.tv_sponsor)
    TextView tvSponsor;
    @BindView(R.id.et_attachmnet_explain)
    EditText etAttachmnetExplain;
    @BindView(R.id.tv_be_commissioned)
    TextView tvBeCommissioned;
    @BindView(R.id.entrusted_court)
    TextView entrustedCourt;
    @BindView(R.id.entrusted_date)
    TextView entrustedDate;
    @BindView(R.id.be_commissioned_date)
    TextView beCommissionedDate;
    @BindView(R.id.entrusted_undertaker)
    TextView entrustedUndertaker;
    @BindView(R.id.be_commissioned_undertaker)
    TextView beCommissionedUndertaker;
    @BindView(R.id.entrusted_tel)
    EditText entrustedTel;
    @BindView(R.id.be_commissioned_tel)
    EditText beCommissionedTel;
    @BindView(R.id.ll_sponsor)
    LinearLayout llSponsor;
    @BindView(R.id.ll_select_case)
    LinearLayout llSelectCase;
    @BindView(R.id.ll_take_video)
    LinearLayout llTakeVideo;
    @BindView(R.id.ll_task_task_assignment)
    LinearLayout llTaskTaskAssignment;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.iv_ocr_take_photo)
    ImageView ivOcrTakePhoto;//ocr拍照

    @BindView(R.id.tv_sponsor_title)
    TextView tvSponsorTitle;//任务主办人
    @BindView(R.id.iv_sponsor_more)
    ImageView ivSponsorMore;
    @BindView(R.id.tv_assisant_title)
    TextView tvAssisantTitle;//任务协办人
    @BindView(R.id.iv_assistant_more)
    ImageView ivAssistantMore;
    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;//补充说明
    @BindView(R.id.tv_be_commissioned_title)
    TextView tvBeCommissionedTitle;//受托方
    @BindView(R.id.entrusted_court_title)
    TextView entrustedCourtTitle;// 委托法院
    @BindView(R.id.entrusted_date_title)
    TextView entrustedDateTitle;//委托日期
    @BindView(R.id.be_commissioned_date_title)
    TextView beCommissionedDateTitle;//受托日期
    @BindView(R.id.entrusted_undertaker_title)
    TextView entrustedUndertakerTitle;//委托法院承办人
    @BindView(R.id.be_commissioned_undertaker_title)
    TextView beCommissionedUndertakerTitle;// 受托承办人
    @BindView(R.id.entrusted_tel_title)
    TextView entrustedTelTitle;//委托法院承办人电话
    @BindView(R.id.be_commissioned_tel_title)
    TextView beCommissionedTelTitle;// 受托承办人电话
    @BindView(R.id.tv_ocr_ah_title)
    TextView tvOcrAhTitle;//案号
    @BindView(R.id.tv_ocr_matter_title)
    TextView tvOcrMatterTitle;
    @BindView(R.id.tv_ocr_task_descrip_title)
    TextView tvOcrTaskDescripTitle;
    @BindView(R.id.tv_ocr_date_title)
    TextView tvOcrDateTitle;
    @BindView(R.id.tv_ocr_task_assignment_title)
    TextView tvOcrTaskAssignmentTitle;
    @BindView(R.id.tv_ocr_entrust_number_title)
    TextView tvOcrEntrustNumberTitle;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.add_local)
    ImageView addLocal;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.add_audio)
    ImageView addAudio;

    /**
     * Staff of the chosen court from FINDUSERLISTBYFYMC, replaced as a whole on each non-null
     * response; each item's selected flag is the pop-up's working state and is reset to false when
     * its confirm button runs.
     */
    private List<ApportionBean.DataBean> dataList = new ArrayList<>();
    /**
     * Sponsor picks; only index 0 is read, for the shown names and the single type 3 entry, and
     * the list is emptied when the court changes.
     */
    private List<ApportionBean.DataBean> spList = new ArrayList<>();
    /**
     * Assistant picks in dataList order; each becomes a type 4 entry and the names are joined with
     * commas into tvAssistant.
     */
    private List<ApportionBean.DataBean> assList = new ArrayList<>();
    private TextView textViewTitle;
    private RecyclerView sponsorRecyclerView;
    private ApportionApapter apportionApapter;
    /**
     * Set by dateChoose just before selectTime, so the one shared picker callback knows which view
     * to write.
     */
    private int dateTypr;//1委托日期，2受托日期,3完成日期
    /**
     * Unit code of the logged-in user's court, set once in initView and sent as wtfy; changing the
     * text of entrustedCourt does not change it.
     */
    private String courtId;
    /**
     * Set either by the undertaker list pick or by a case detail response, whichever came last;
     * stays null if neither ran.
     */
    private String wtfyCbrId;
    /**
     * Starts as the user's court name and is the query key for getSponsorAndAssistant; validated
     * rereads it from entrustedCourt, so a later text change takes effect only at save.
     */
    private String wtfyName;
    /**
     * Request code for the OCR camera; onActivityResult takes no action on its result.
     */
    private static final int REQUEST_CODE_GENERAL_BASIC = 106;
    /**
     * Set from the court picker and used there as the staff query key; validated rereads it from
     * tvBeCommissioned before posting.
     */
    private String stfyName;
    /**
     * Entrusting date text, taken from entrustedDate in validated.
     */
    String wtDate;
    /**
     * Id of the picked court, sent as stfy; null until a court has been picked.
     */
    private String stfyID;
    private String thematter;
    private String require;
    /**
     * Count of upload success and failure callbacks; reset to 0 at each upload and when it
     * reaches the expected total.
     */
    private int number;//已上传文件数
    /**
     * Set from a picked case and reread from etOcrAh in validated, so a typed edit wins; also
     * passed to BitmapUtils.addWaterMark for the attachments.
     */
    private String ah;
    /**
     * Set only when a case is picked; text typed into etOcrAh leaves it as it was.
     */
    private String ajbs;
    /**
     * Reused by each media button in onViewClicked; only the latest launch is kept.
     */
    private Intent intent;
    /**
     * Time of the last save press that was accepted; starts at 0, so the first press always passes
     * the 3000 ms check.
     */
    private long lastClickTime;

    /**
     * Same object as this activity, kept for callbacks that need a Context.
     */
    private Context mContext;
    /**
     * Built lazily on the first upload and reused afterwards; its button sets isDeleteUpdata.
     */
    private MaterialDialog mProgressDialog;
    private Unbinder unbinder;
    /**
     * Local paths of the attachments, shared by reference with aImageAdapter; onViewClicked
     * enforces the limit of nine.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private MediaAdapter aImageAdapter;
    private RecyclerView rvMobileExcution;
    private TextAdapter adapter;
    private AlertDialog.Builder alertDialog;
    /**
     * Gate for the OCR camera; checkTokenStatus refuses to open it while this is false.
     */
    private boolean hasGotToken = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_trustee_layout);

        // Binding has to come before initView and the title calls below, which all use bound
        // views.
        unbinder = ButterKnife.bind(this);
        initAccessToken();

        mContext = this;
        topView.setFinishActivity(AddTrusteeActivity.this);
        initView();

        // Every title gets the same argument 5, so the label column lines up across rows.
        TextMessageUtils.justifyTextString(tvOcrAhTitle, 5);//案号
        TextMessageUtils.justifyTextString(tvOcrMatterTitle, 5);//委托事项
        TextMessageUtils.justifyTextString(tvOcrTaskAssignmentTitle, 5);//任务指派
        TextMessageUtils.justifyTextString(tvAttachmentTitle, 5);//补充说明
        TextMessageUtils.justifyTextString(tvOcrTaskDescripTitle, 5);//任务描述
        TextMessageUtils.justifyTextString(tvOcrDateTitle, 5);//完成期限
        TextMessageUtils.justifyTextString(entrustedUndertakerTitle, 5);//委托法院承办人
        TextMessageUtils.justifyTextString(beCommissionedUndertakerTitle, 5);//受托承办人
        TextMessageUtils.justifyTextString(tvOcrEntrustNumberTitle, 5);//委托编号
    }

    private void initView() {
        // The right menu starts hidden, so its OCR listener below fires only once the menu is made
        // visible.
        topView.setmRightMenuVisable(false);
        topView.setRightMenuListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkTokenStatus shows its own toast, so the listener just returns when OCR is
                // not ready.
                if (!checkTokenStatus()) {
                    return;
                }
                Intent intent = new Intent(mContext, CameraActivity.class);
                startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);
            }
        });
        //委托法院默认为当前登录用户所在法院
        wtfyName = ContextApplicationLike.getUserInfo(mContext).courtName;
        // courtId and wtfyName come from the same user info, so the default court's name and id
        // agree.
        courtId = ContextApplicationLike.getUserInfo(mContext).unit_code;
        entrustedCourt.setText(wtfyName);
        //默认当前日期
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        entrustedDate.setText(sdf.format(new Date(System.currentTimeMillis())));//委托日期的当前日期
        //任务描述编辑文本滚动条
        LawUtils.editTextViewSmooth(etOcrTaskDescrip,R.id.et_ocr_task_descrip);
        //补充说明编辑文本滚动条
        LawUtils.editTextViewSmooth(etAttachmnetExplain,R.id.et_attachmnet_explain);
        // The adapter holds prevImages itself, so paths added elsewhere appear once setNewData is
        // called.
        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        // Five columns of attachment tiles, laid out vertically.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);
        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        // The adapter position equals the list index because the adapter shows
                        // prevImages directly; setNewData then redraws the grid.
                        prevImages.remove(position);
                        aImageAdapter.setNewData(prevImages);
                        break;

                    default:
                        break;
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * 添加多媒体
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Photo and audio return one path each, video returns a list plus an optional video path,
        // and a local pick returns a list; every branch appends, and the grid is redrawn once at
        // the end.
        if (requestCode == 1006 && resultCode == RESULT_OK) {// 拍照
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {//录音
            prevImages.add(data.getStringExtra("IMG_LIST"));
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {// 拍摄视频
            prevImages.addAll(data.getStringArrayListExtra("IMG_LIST"));

            String path = data.getStringExtra("VIDEO_LIST");
            // A null VIDEO_LIST is skipped, so no null path enters the attachment list.
            if (data.getStringExtra("VIDEO_LIST") != null)
                prevImages.add(path);
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {// 本地图片
            ArrayList<String> localList = data.getStringArrayListExtra("IMG_LIST");

            prevImages.addAll(localList);
        } else if (requestCode == REQUEST_CODE_GENERAL_BASIC && resultCode == RESULT_OK) {
            //拍照扫描返回,不做处理
        } else if (requestCode == Constants.COURT_CODE && resultCode == RESULT_OK) {//修改受托法院
            if (data.hasExtra("courtName")) {
                tvBeCommissioned.setText(data.getStringExtra("courtName"));
                stfyName = data.getStringExtra("courtName");
                stfyID = data.getStringExtra("courtId");
                // 主办人和协办人从受托法院的人员中选择; picks made for an earlier court are dropped.
                spList.clear();
                assList.clear();
                tvSponsor.setText("");
                tvAssistant.setText("");
                beCommissionedUndertaker.setText("");
                // Loads the new court's staff into dataList only when the response has data; on
                // failure the previous list stays, but the picks made from it were cleared above.
                HashMap<String, String> params = new HashMap<>();
                params.put("fymc", stfyName);
                HttpWorkUtils.getInstance().post(Constants.FINDUSERLISTBYFYMC, params, new BeanCallBack<ApportionBean>() {
                    @Override
                    public void onSuccess(ApportionBean response) {
                        if (response.getData() != null) {
                            dataList = response.getData();
                        }
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        handleError(error);
                    }
                }, ApportionBean.class);
            }
        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            //选择案件返回
            if (data.hasExtra("caseBean")) {
                // The picked case fills etOcrAh and ajbs, then http fetches its details to fill
                // the undertaker and phone fields.
                caseBean = data.getParcelableExtra("caseBean");
                ah = caseBean.ah;
                etOcrAh.setText(caseBean.ah);
                ajbs = caseBean.ajbs;
                http(caseBean.ajbs);
            }
        }
        // Runs for every result, cancelled ones included, so the grid always matches prevImages.
        aImageAdapter.setNewData(prevImages);
    }

    /***
     * 初始化ocr文字,自动填充
     * @param ocrTextList

     根据文字标题填充不同字段:
     案号、办理期限、委托事项、委托法院、承办人、联系方式、委托编号

     识别失败时给予用户提示
     * */
    private void initOcrText(List<TextBean.WordsResultBean> ocrTextList) {

        // Each line is matched by its title prefix; a later line with the same title overwrites
        // the earlier value, and any non-empty value sets isGetData, so one hit is enough to
        // suppress the failure toast.
        int sizeText = ocrTextList.size();
        for (int i = 0; i < sizeText; i++) {
            if (ocrTextList.get(i).getWords().startsWith("案号:")) {
                String tempStr = getWord(i, "案号:", ocrTextList);
                if (!TextUtils.isEmpty(tempStr)) {

                    etOcrAh.setText(tempStr);

                    isGetData = true;
                }

            }
            else if (ocrTextList.get(i).getWords().startsWith("办理期限:")) {
                String tempStr = getWord(i, "办理期限:", ocrTextList);
                if (!TextUtils.isEmpty(tempStr)) {
                    // Dashes are stripped to reach the eight-digit yyyyMMdd form, which is then
                    // reformatted with dashes; a value that already lacks dashes goes straight to
                    // the reformat.
                    String stringEndTime = tempStr.replace("-", "");
                    String timeStr = DateUtil.dateStrToStr("yyyyMMdd","yyyy-MM-dd", stringEndTime);
                    tvOcrDate.setText(timeStr);
                    isGetData = true;

                }
            }
            else if (ocrTextList.get(i).getWords().startsWith("委托事项:")) {
                String tempStr = getWord(i, "委托事项:", ocrTextList);
                if (!TextUtils.isEmpty(tempStr)) {
                    tvOcrMatter.setText(tempStr);
                    isGetData = true;

                }
            }
            else if (ocrTextList.get(i).getWords().startsWith("委托法院:")) {
                String tempStr = getWord(i, "委托法院:", ocrTextList);
                if (!TextUtils.isEmpty(tempStr)) {

                    entrustedCourt.setText(tempStr);
                    isGetData = true;
                }
            }
            else if (ocrTextList.get(i).getWords().startsWith("承办人:")) {
                String tempStr = getWord(i, "承办人:", ocrTextList);
                if (!TextUtils.isEmpty(tempStr)) {

                    entrustedUndertaker.setText(tempStr);
                    isGetData = true;
                }
            }
            else if (ocrTextList.get(i).getWords().startsWith("联系方式:")) {
                String tempStr = getWord(i, "联系方式:", ocrTextList);
                if (!TextUtils.isEmpty(tempStr)) {

                    entrustedTel.setText(tempStr);
                    isGetData = true;
                }
            }
            else if (ocrTextList.get(i).getWords().startsWith("委托编号:")) {
                String tempStr = getWord(i, "委托编号:", ocrTextList);
                if (!TextUtils.isEmpty(tempStr)) {

                    etOcrEntrustNumber.setText(tempStr);
                    isGetData = true;
                }
            }
        }
        // isGetData is reset in ocr_take_photo, so this toast reflects only the latest scan.
        if (!isGetData) {
            AvToast.makeText(AddTrusteeActivity.this, "识别失败，请对准任务派遣单重新拍照");
        }
    }

    /**
     * Whether the current OCR pass filled at least one field.
     */
    private boolean isGetData = false;

    /**
     * Returns the text after title s on line i, or the next line when line i holds only the title;
     * otherwise returns an empty string.
     */
    private String getWord(int i, String s, List<TextBean.WordsResultBean> ocrTextList) {
        String wordStr = ocrTextList.get(i).getWords();
        String str = "";
        // replace removes every occurrence of s, not only the leading one; for example, title 案号:
        // and line 案号:X give X. A line equal to the title takes the next line, but only if there
        // is one and it is not itself a title, so an empty field does not swallow the next field's
        // title line.
        if (wordStr.length() > s.length()) {
            str = wordStr.replace(s, "");

        } else if (wordStr.equals(s) && i + 1 < ocrTextList.size()) {
            //标题单独一行时取下一行内容
            if (!isContainTitle(ocrTextList.get(i + 1).getWords())) {
                str = ocrTextList.get(i + 1).getWords();
            }

        }

        // Removes the literal text null from the result, so a field read as null ends up empty and
        // is ignored by the isEmpty checks above.
        if (str.contains("null")) {
            str = str.replace("null", "");
        }

        return str;
    }

    /**
     * Used by getWord to reject a next line that is itself a field title; a title anywhere in the
     * line counts, not only at its start.
     */
    private boolean isContainTitle(String s) {
        return s.contains("案号:") || s.contains("完成期限:") || s.contains("委托事项:") || s.contains("委托法院:") || s.contains("承办人:") || s.contains("联系方式:")
                || s.contains("相关文书:") || s.contains("补充说明:");
    }


    /***
     * 每行最多显示文字
     * 识别内容填充
     */
    private void initText(List<TextBean.WordsResultBean> ocrTextList) {
        // Lists the OCR lines in a centred pop-up built around TextAdapter, with the screen dimmed
        // while it is open.
        View easyView = LayoutInflater.from(this).inflate(R.layout.popwindow_layoout, null);

        int mWidth = WindowManager.LayoutParams.WRAP_CONTENT;
        int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;

        PopupWindow mPopWindow = new PopupWindow(easyView, mWidth, mHeight);

        //设置popupwindow获取焦点之后背景灰化，失去焦点之后背景恢复原状态
        //其实就是在popupwindow出现后，外部获取焦点，不响应用户操作，关闭popupwindow之后才能继续响应用户操作
        //而且这样设置才能是点击外部，popupwindow消失
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);

        //允许popupwindow获取焦点：在下面showAtLocation()执行后，是不能对popupwindow中的控件进行点击的，只有mPopWindow.setFocusable(true)，才能对popupwindow中控件进行处理
        mPopWindow.setFocusable(true);

        // Dims the screen to 0.5 alpha; the dismiss listener below sets it back to 1.
        LawUtils.backgroundAlpha(AddTrusteeActivity.this, 0.5f);  //设置屏幕透明度

        rvMobileExcution = easyView.findViewById(R.id.recyclerView);

        rvMobileExcution.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TextAdapter(R.layout.item_layout, ocrTextList);
        rvMobileExcution.setAdapter(adapter);

        // The dismiss listener is attached after showAtLocation; it still takes effect, because
        // dismissal can only happen on a later event.
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //popupwindow消失时，恢复原来透明度
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(AddTrusteeActivity.this, 1f);
            }
        });
    }

    /***
     * 选择时间
     */
    protected void selectTime() {
        // Hides the keyboard first so that it does not cover the picker.
        if (SoftKeyboardUtils.isSoftShowing(AddTrusteeActivity.this)) {//收起输入法
            SoftKeyboardUtils.hideSoftKeyboard(AddTrusteeActivity.this);
        }
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2200, 12, 31);
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {//选中事件回调
                // dateTypr picks the target view; any value other than 1, 2 or 3 writes nothing.
                switch (dateTypr) {
                    case 1://委托日期
                        // The format ends in a space; validated trims it before the value is sent.
                        entrustedDate.setText(DateUtil.getTime(date, "yyyy-MM-dd "));
                        break;
                    case 2://受托日期
                        beCommissionedDate.setText(DateUtil.getTime(date, "yyyy-MM-dd "));
                        break;
                    case 3://完成日期
                        tvOcrDate.setText(DateUtil.getTime(date, "yyyy-MM-dd "));
                        break;
                }
            }
        })
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(selectedDate, endDate)//起始终止年月日设定
                .setType(new boolean[]{true, true, true, false, false, false})//分别对应年月日时分秒，只显示年月日
                .build();
        pvTime.show();
    }

    /***
     * 任务协办人
     */
    @OnClick({R.id.tv_assistant, R.id.iv_assistant_more})
    public void assistant() {
        // Type 1 writes the confirmed picks into assList and tvAssistant.
        showPopwindow(1);

    }

    /***
     * 任务主办人
     */
    @OnClick({R.id.tv_sponsor, R.id.iv_sponsor_more, R.id.be_commissioned_undertaker})
    public void sponsor() {
        // Also bound to beCommissionedUndertaker, because confirming a sponsor writes the name
        // into that view as well.
        showPopwindow(0);
    }

    /***
     * 选择主办人(type为0)或协办人(type为1)
     */
    private void showPopwindow(final int type) {// 初始化布局文件
        View easyView = LayoutInflater.from(this).inflate(R.layout.popwindow_sponsor_layout, null);
        // Width is 85 % of the display, for example 918 px on a 1080 px wide display.
        int mWidth = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.85);
        int mHeight = WindowManager.LayoutParams.WRAP_CONTENT;

        final PopupWindow mPopWindow = new PopupWindow(easyView, mWidth, mHeight);
        //设置popupwindow获取焦点之后背景灰化，失去焦点之后背景恢复原状态
        //其实就是在popupwindow出现后，外部获取焦点，不响应用户操作，关闭popupwindow之后才能继续响应用户操作
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(false);

        //允许popupwindow获取焦点：在下面showAtLocation()执行后，是不能对popupwindow中的控件进行点击的，只有mPopWindow.setFocusable(true)，才能对popupwindow中控件进行处理
        mPopWindow.setFocusable(true);
        mPopWindow.setTouchable(true);
        LawUtils.backgroundAlpha(AddTrusteeActivity.this, 0.5f);  //设置屏幕透明度

        sponsorRecyclerView = easyView.findViewById(R.id.recyclerView);
        TextView btSure = easyView.findViewById(R.id.tv_ensure);
        textViewTitle = easyView.findViewById(R.id.title);
        if (type == 0) {
            textViewTitle.setText("任务主办人选择");
        } else if (type == 1) {
            textViewTitle.setText("任务协办人选择");
        }

        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing triggers the listener that restores the screen alpha.
                mPopWindow.dismiss();
                // Only the list for this role is rebuilt; the other role's picks stay as they
                // were.
                if (type == 0) {
                    spList.clear();
                } else {
                    assList.clear();
                }

                // Collects the selected people and resets every flag, so the next pop-up, for
                // either role, opens with nothing checked.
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

                // 主办人和协办人不能为同一人
                if (assList.size() > 0 && spList.size() > 0) {
                    for (int i = 0; i < assList.size(); i++) {
                        if (spList.get(0).getName().equals(assList.get(0).getName())) {
                            CustomToast.showToast(mContext, "任务主办人和协办人不能为同一人！");
                            // The role just edited loses its pick and its shown name, while the
                            // other role keeps its earlier choice.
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
                // When type is 0 but nothing was picked, control falls to the else branch, which
                // rewrites tvAssistant from the current assList.
                if (type == 0 && spList.size() > 0) {
                    tvSponsor.setText(spList.get(0).getName());
                    beCommissionedUndertaker.setText(spList.get(0).getName());
                } else {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < assList.size(); i++) {// 主办人只选一个；协助人可以选择多个
                        stringBuilder.append( assList.get(i).getName());
                        // A comma goes only between names; for example, picks A and B give A,B,
                        // and an empty list gives an empty text.
                        if (i!= assList.size()-1)stringBuilder.append(",");
                    }
                    tvAssistant.setText(stringBuilder.toString());

                }

            }
        });
        sponsorRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is built on the current dataList; before any court has been picked the list
        // is empty and so is the pop-up.
        apportionApapter = new ApportionApapter(R.layout.item_sponsor_lauyout, dataList);
        sponsorRecyclerView.setAdapter(apportionApapter);
        //显示PopupWindow,位于窗口中央
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        //popupwindow消失时，恢复原来透明度
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(AddTrusteeActivity.this, 1f);
            }
        });

        // Tapping a row flips that row and clears all others, so at most one person is selected at
        // a time.
        apportionApapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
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
                // Rebinds with the same list to redraw the check marks.
                apportionApapter.setNewData(dataList);

            }
        });
    }

    /**
     * 获取委托法院承办人数据
     */
    private void getSponsorAndAssistant() {
        // Queries the staff of wtfyName, the entrusting court, and lets the user pick one name;
        // the pick sets entrustedUndertaker and wtfyCbrId.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("fymc", wtfyName);

        HttpWorkUtils.getInstance().post(Constants.FINDUSERLISTBYFYMC, params, new BeanCallBack<ApportionBean>() {
            @Override
            public void onSuccess(ApportionBean response) {
                disDialog();
                // Names are collected in response order, so the index that ShowRollView returns
                // maps straight back into response.getData().
                List<String> listStr = new ArrayList<>();
                for (ApportionBean.DataBean bean : response.getData()) {
                    listStr.add(bean.getName());
                }
                ShowRollView.getView(mContext, "选择承办人", listStr,
                        (which, showRollView) -> {
                            entrustedUndertaker.setText(which);
                            // showRollView is the picked index into the same list the names came
                            // from.
                            wtfyCbrId = response.getData().get(showRollView).getId();
                        });

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, ApportionBean.class);
    }

    @OnClick(R.id.entrusted_undertaker)
    public void entrusted_undertaker() {
        getSponsorAndAssistant();
    }

    // 校验信息，上传信息
    private void validated() {

        //本地校验
        ah = etOcrAh.getText().toString().trim();//案号

        // Every value is read fresh from its view, so typed edits and earlier fills are what get
        // sent.
        stfyName = tvBeCommissioned.getText().toString().trim();//受托法院
        wtfyName = entrustedCourt.getText().toString();  //委托法院
        entrustNamber = etOcrEntrustNumber.getText().toString().trim();//任务委托编码
        wtDate = entrustedDate.getText().toString().trim();//委托日期
        stDate = beCommissionedDate.getText().toString().trim();//受托日期
        wtfyCbrName = entrustedUndertaker.getText().toString().trim();
        entrustedName = tvOcrMatter.getText().toString().trim();
        entrustedContent = etOcrTaskDescrip.getText().toString().trim();
        entrustedTerm = tvOcrDate.getText().toString().trim();
        wtfyCbrMobile = entrustedTel.getText().toString().trim();
        stfyCbrMobile = beCommissionedTel.getText().toString().trim();
        stFileContent = etAttachmnetExplain.getText().toString().trim();//补充说明

        // Checks run in form order and stop at the first failure, so only one toast shows per
        // save.
        if (TextUtils.isEmpty(ah)) {
            CustomToast.showToast("请通过拍照识别或手动填写案号");
            return;
        }
        if (TextUtils.isEmpty(wtfyName)) {
            CustomToast.showToastLong("请通过拍照识别或选择委托法院");
            return;

        }
        if (TextUtils.isEmpty(entrustedTerm)) {
            CustomToast.showToastLong("请选择完成期限");
            return;
        }
        if (TextUtils.isEmpty(entrustedName)) {
            CustomToast.showToastLong("请填写委托事项");
            return;
        }

        if (TextUtils.isEmpty(wtfyCbrName)) {
            CustomToast.showToastLong("请通过拍照识别或填写委托法院承办人");
            return;
        }
        if (TextUtils.isEmpty(wtfyCbrMobile)) {
            CustomToast.showToastLong("请填写委托法院承办人联系电话");
            return;
        }
        // The entrusting phone must also pass Utils.isPhone; stfyCbrMobile is sent without any
        // check.
        if (!Utils.isPhone(mContext, wtfyCbrMobile)) {
            CustomToast.showToastLong("请填写正确的手机号");
            return;
        }


        // With attachments, posting waits for the upload callbacks; without them the empty list is
        // posted at once and stFile becomes an empty string.
        if (prevImages.size() > 0) {
            upLoadPictureToOOS(prevImages, ah);
        } else {
            postAssignment(prevImages);
        }
    }
    /**
     * Form values captured by validated and read by postAssignment; they hold the values of the
     * latest save attempt.
     */
    String entrustNamber, entrustedContent, entrustedTerm, wtfyCbrMobile, stfyCbrMobile, stFileContent;

    /**
     * 提交任务委托 上传
     */
    private void postAssignment(ArrayList<String> mImages) {
        // The progress dialog stays up until the response; with attachments, mImages holds the
        // uploaded object keys rather than local paths.
        showDialog();
        // Joins the entries with commas, for example a, b and c give a,b,c; a null or empty list
        // gives an empty string.
        StringBuilder mFileLists = new StringBuilder();
        if (mImages != null) {
            int mListCount = mImages.size();
            for (int i = 0; i < mListCount; i++) {
                mFileLists.append(mImages.get(i));
                if (i != mListCount - 1) {
                    mFileLists.append(",");
                }
            }
        }

        TrusteeBean bean = new TrusteeBean();
        bean.setWtNumber(entrustNamber);
        bean.setAjbs(ajbs);
        bean.setAh(ah);
        bean.setStFile(mFileLists.toString());
        bean.setStFileContent(stFileContent);
        bean.setWtfyName(wtfyName);
        bean.setWtDate(wtDate);
        bean.setStfyName(stfyName);
        bean.setStDate(stDate);
        bean.setWtfyCbrName(wtfyCbrName);
        bean.setEntrustedName(entrustedName);
        bean.setEntrustedContent(entrustedContent);
        bean.setEntrustedTerm(entrustedTerm);
        bean.setWtfyCbrMobile(wtfyCbrMobile);
        bean.setStfyCbrMobile(stfyCbrMobile);
        // Court ids go alongside the names set above; stfyID is null unless a court was picked.
        bean.setWtfy(courtId);
        bean.setStfy(stfyID);
        bean.setWtfyCbrId(wtfyCbrId);

        List<TrusteeBean.EntrustUserListBean> entrustUserList = new ArrayList<>();
        // Only the first sponsor is sent, with type 3; each assistant gets its own entry with type
        // 4.
        if (spList.size() > 0) {
            TrusteeBean.EntrustUserListBean spUserListBean = new TrusteeBean.EntrustUserListBean();
            spUserListBean.setUserId(spList.get(0).getId());
            spUserListBean.setWtrType("3");
            entrustUserList.add(spUserListBean);
        }
        if (assList.size() > 0) {
            for (int i = 0; i < assList.size(); i++) {
                TrusteeBean.EntrustUserListBean assUserListBean = new TrusteeBean.EntrustUserListBean();
                assUserListBean.setUserId(assList.get(i).getId());
                assUserListBean.setWtrType("4");
                entrustUserList.add(assUserListBean);
            }
        }
        bean.setEntrustUserList(entrustUserList);
        Gson gson = new Gson();
        String str = gson.toJson(bean);
        // Logs the full request JSON under the trustee_log tag.
        PLog.i("trustee_log", str);

        HttpWorkUtils.getInstance().postJson(Constants.CREATEENTRUST, str, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean response) {
                disDialog();
                // Only a response without the error flag closes the screen, shows its message and
                // posts the three refresh events; an error response leaves the form open without a
                // toast.
                if (!response.iserror) {
                    finish();
                    CustomToast.showToast(response.message);
                    EventBus.getDefault().post(new EventRefreshRightDPF(true));
                    EventBus.getDefault().post(new EventRefreshDBL(true));//委托中心 tab
                    EventBus.getDefault().post(new EventRefreshRightDBL(true));// 委托中心 内部列表

                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, GetBaseBean.class);

    }

    String entrustedName;
    String stDate;
    String wtfyCbrName;


    @OnClick({R.id.tv_save, R.id.add_photo, R.id.add_video, R.id.add_audio, R.id.add_local})
    public void onViewClicked(View view) {
        // Save refuses only above nine, while the add buttons refuse at nine; a local pick or a
        // video result can add several paths at once and go past nine, which save then blocks.
        if (view.getId() == R.id.tv_save) {
            if (prevImages.size() > 9) {
                CustomToast.showToast("最多支持上传9个附件");
                return;
            }
        } else if (prevImages.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.add_audio://录音
                intent = new Intent();
                // The recorder is given a fixed file path under PathHolder.CATCH.
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(AddTrusteeActivity.this, NewRecoderActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.add_local://,相册
                intent = new Intent(AddTrusteeActivity.this, LocaleMediaFileTypeActivity.class);//本地文件/
                intent.putExtra("is_interview", true);
                // The picker's quota is Constants.MAXPICSELECT minus the attachments already held.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            case R.id.add_photo://,拍照
                intent = new Intent(AddTrusteeActivity.this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, 1006);
                break;
            case R.id.add_video:    //自定义录像
                final CaptureConfiguration configuration = new CaptureConfiguration(
                        PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE,
                        Integer.MAX_VALUE, true, false);
                // The capture configuration is passed under the capture library's own extra key.
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.jmolsmobile.extracaptureconfiguration", configuration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_save://保存
                long currentTimeMillis = System.currentTimeMillis();

                // A press counts only if more than 3000 ms have passed since the last counted one;
                // for example, presses at 0 ms and 2500 ms run validated once.
                if (currentTimeMillis - lastClickTime > 3 * 1000) {
                    lastClickTime = currentTimeMillis;
                    validated();
                }

                break;
            default:
                break;
        }
    }
    /**
     * Case from the last pick; set and read only in onActivityResult.
     */
    private CaseBean caseBean;

    @OnClick(R.id.iv_ocr_take_photo)
    public void ocr_take_photo() {

        if (!checkTokenStatus()) {
            return;
        }
        // Cleared before the scan so the OCR result check starts fresh.
        isGetData = false;
        Intent intent = new Intent(mContext, CameraActivity.class);
        startActivityForResult(intent, REQUEST_CODE_GENERAL_BASIC);

    }



    /**
     * Original object keys gathered during one upload batch; cleared when a batch starts and when
     * it ends.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Set by the progress dialog's button or by any failed file; it blocks postAssignment at batch
     * end and is reset when the next upload starts.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Thumbnail keys seen so far; unlike fileList, it is not cleared between batches.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    /**
     * ocr语法识别检查是否初始化完成
     **/
    private boolean checkTokenStatus() {
        // Shows a long toast when OCR is not ready and returns the flag, so callers only need to
        // return on false.
        if (!hasGotToken) {
            Toast.makeText(getApplicationContext(), "文字识别尚未初始化完成", Toast.LENGTH_LONG).show();
        }
        return hasGotToken;
    }

    private void initAccessToken() {
    }

    /***
     * 弹出提示框
     */
    private void alertText(final String title, final String message) {
        // Posts to the UI thread, so it can be called from a worker thread callback.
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
        // Only the first grant result is checked; if it was granted, initAccessToken runs again.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // 申请权限,用户同意，执行操作
            initAccessToken();
        } else {
            Toast.makeText(getApplicationContext(), "需要开启必要权限", Toast.LENGTH_LONG).show();
        }
    }

    /***
     * 上传照片
     */
    protected void upLoadPictureToOOS(ArrayList<String> list, String aj) {
        // Batch state is reset before anything is uploaded, so counts and flags from an earlier
        // batch do not carry over.
        isDeleteUpdata = false;
        number = 0;
        fileList.clear();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog is built once; later uploads reuse it and only show it and set its
                // progress back to 0.
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(mContext).title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    switch (which) {
                                        case POSITIVE:
                                            isDeleteUpdata = true;
                                            if (mProgressDialog != null) {
                                                // The dialog's max is set to 100 above, so this
                                                // check is false; the flag alone stops the post, and
                                                // the dialog closes at batch end.
                                                if (mProgressDialog.getMaxProgress() < 100) {
                                                    mProgressDialog.dismiss();
                                                }
                                            }
                                            break;
                                    }
                                }
                            }).build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            }
        });
        //打水印
        ArrayList<String> list2 = BitmapUtils.addWaterMark(mContext, list, aj);
        //缩略图
        ArrayList<String> list1 = FTPUtils.generalThumbnail(list2);
        // Watermarking and thumbnail generation run on the calling thread before the upload
        // starts; list1 is what gets uploaded, and its size is the number of callbacks awaited.
        FTPUtils.uploadPoint(list1, new HuaweiCallback() {
            @Override
            public void onprogress(int progress) {
                // Sets the dialog's bar straight from the uploader's progress value.
                mProgressDialog.setProgress(progress);
            }

            @Override
            public void onSuccess(CompleteMultipartUploadResult result) {
                //图片上传成功，继续调起后台上传接口
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Keys without thumbnail_ count as originals and are added once each.
                        if (!result.getObjectKey().contains("thumbnail_")) {
                            //原图
                            if (!fileList.contains(result.getObjectKey())) {
                                fileList.add(result.getObjectKey());
                            }
                        }
                        // If this key was already seen as a thumbnail, the most recently recorded
                        // thumbnail key is added to fileList; the first time a thumbnail key
                        // arrives it is only recorded below.
                        if (thumbnailList.contains(result.getObjectKey())) {
                            //缩略图
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (result.getObjectKey().contains("thumbnail_")) {
                            //缩略图
                            if (!thumbnailList.contains(result.getObjectKey())) {
                                thumbnailList.add(result.getObjectKey());
                            }
                        }
                        // number counts success and failure callbacks against list1.size(); the
                        // form is posted only if every entry of list1 reported success.
                        number++;
                        // Reached once every entry of list1 has reported. postAssignment
                        // builds its comma-joined string from fileList before returning, so
                        // clearing fileList right after is safe. If postAssignment ever read the
                        // list later, for example in a callback, the clear would empty it first.
                        if (number >= list1.size()) {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            // Posts fileList only when no file failed and the dialog button was
                            // not pressed, then posts DeleFileBean with list1 on EventBus.
                            if (!isDeleteUpdata) {
                                postAssignment(fileList);
                                //全部上传完成，删除存储中数据
                                DeleFileBean bean = new DeleFileBean(list1);
                                EventBus.getDefault().post(bean);
                            }
                            // Resets the counter and key list so a new batch starts from zero.
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
            }

            @Override
            public void onFailure(ObsException exception) {
                // Every failure becomes an error with code 50 and the serve_fail text, whatever
                // the exception held.
                com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50, mContext.getString(R.string.serve_fail));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleError(error);
                        // A failed file counts toward the batch and keeps the form from being posted.
                        isDeleteUpdata = true;
                        number++;
                        // At batch end after a failure nothing is posted; the dialog closes and
                        // the counters reset.
                        if (number >= list1.size()) {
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

    // 受托法院
    @OnClick(R.id.tv_be_commissioned)
    public void tv_be_commissioned() {
        // The result comes back under Constants.COURT_CODE, which sets the court, clears the picks
        // and reloads the staff list.
        Intent in = new Intent(AddTrusteeActivity.this, SelectCourtActivity.class);
        startActivityForResult(in, Constants.COURT_CODE);
    }

    /**
     * 选择案件
     */
    @OnClick(R.id.ll_select_case)
    public void selectCase() {

        Intent in = new Intent(AddTrusteeActivity.this, CaseNumberSearchActivity.class);
        in.putExtra("add_case_show", true);
        in.putExtra("isToMeasue", false);//案件选择
        in.putExtra("select_type", "ONE_select");//单选
        // onActivityResult checks request code 0 for the case result; the picker runs in
        // single-select mode.
        startActivityForResult(in, 0);
    }

    /**
     * 委托、受托、完成日期选择
     */
    @OnClick({R.id.entrusted_date, R.id.be_commissioned_date, R.id.tv_ocr_date})
    public void dateChoose(View view) {
        switch (view.getId()) {
            case R.id.be_commissioned_date:
                dateTypr = 2;//受托日期
                break;
            case R.id.entrusted_date:
                dateTypr = 1;//委托日期
                break;
            case R.id.tv_ocr_date:
                dateTypr = 3;//完成日期
                break;
        }
        selectTime();
    }
    // 获取案件详情,填充委托法院承办人
    void http(final String key) {
        // Fills the phone and undertaker only with non-empty values, so blanks in the details keep
        // what is already there; wtfyCbrId changes only when the name does.
        showDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", key);

        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, params, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean bean) {
                disDialog();
                if (bean.data!=null) {
                    if (!TextUtils.isEmpty(bean.data.cbrdh)){
                        entrustedTel.setText(bean.data.cbrdh);
                    }
                    if (!TextUtils.isEmpty(bean.data.cbr)){
                        entrustedUndertaker.setText(bean.data.cbr);
                        wtfyCbrId = bean.data.cbrbs;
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

}
