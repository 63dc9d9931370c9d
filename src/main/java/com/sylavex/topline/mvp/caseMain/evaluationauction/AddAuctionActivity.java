/*
 * Screen for adding, viewing and editing one auction result that belongs to a parent record, with
 * photo attachments. Without the isdetail extra it starts as an empty, editable form. With it,
 * ShowDetail loads the record, the form starts locked, and the update button unlocks it. Saving
 * runs httpServer's checks, then saveInputData gathers the form into an AuctionResuleBean and
 * attaches a location: the device fix, else the unit's center, else PositionHold. init then
 * decides whether local images must go through upLoadPictureToOOS before saveResultHttp posts the
 * JSON. The paths list backs the attachment grid and is copied into prevImages at save time, while
 * number, fileList and thumbnailList track one upload batch.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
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
import com.google.gson.Gson;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.api.FixedThreadPoolManager;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.GetCenterDataBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.TheGetIncidentType;
import com.sylavex.topline.mvp.caseMain.evaluationauction.bean.GetPgpmDataBean;
import com.sylavex.topline.mvp.caseMain.evaluationauction.bean.PgpmDateBean;
import com.sylavex.topline.mvp.caseMain.interview.MyCallBack;
import com.sylavex.topline.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.topline.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.mvp.mainService.MainReportService;
import com.sylavex.topline.mvp.mainService.PositionHold;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.LocationUtils;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements EvaluationView so EvaluationPreseter can push results back through setDate,
 * setChainMag and setPickerRange; the other three view callbacks are left empty here.
 */
public class AddAuctionActivity extends MvpActivity<EvaluationPreseter> implements EvaluationView {

    /**
     * Request code for the multi-image selector; onActivityResult reads the picked paths only when
     * this code comes back with RESULT_OK.
     */
    public static final int REQUEST_PIC = 1006;

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_pmrq)
    TextView tvPmrq;
    @BindView(R.id.tv_pmrq_input)
    TextView tvPmrqInput;
    @BindView(R.id.iv_pmrq_choose)
    ImageView ivPmrqChoose;
    @BindView(R.id.tv_qpj)
    TextView tvQpj;
    @BindView(R.id.tv_qpj_input)
    EditText tvQpjInput;
    @BindView(R.id.tv_blj)
    TextView tvBlj;
    @BindView(R.id.tv_blj_input)
    EditText tvBljInput;
    @BindView(R.id.tv_pmjg)
    TextView tvPmjg;
    @BindView(R.id.tv_pmjg_input)
    TextView tvPmjgInput;
    @BindView(R.id.iv_pmjg_choose)
    ImageView ivPmjgChoose;
    @BindView(R.id.tv_lpyy)
    TextView tvLpyy;
    @BindView(R.id.tv_lpyy_input)
    EditText tvLpyyInput;
    @BindView(R.id.tv_cjj)
    TextView tvCjj;
    @BindView(R.id.tv_cjj_input)
    EditText tvCjjInput;
    @BindView(R.id.tv_smr)
    TextView tvSmr;
    @BindView(R.id.tv_smr_choose)
    EditText tvSmrChoose;
    @BindView(R.id.tv_zjlx)
    TextView tvZjlx;
    @BindView(R.id.iv_zjlx_choose)
    ImageView ivZjlxChoose;
    @BindView(R.id.tv_zjhm)
    TextView tvZjhm;
    @BindView(R.id.tv_zjhm_input)
    EditText tvZjhmInput;
    @BindView(R.id.line_all)
    LinearLayout lineAll;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.line_save_or_cancel)
    LinearLayout lineSaveOrCancel;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.delte)
    ImageView delte;

    /**
     * Holds the ButterKnife binding made in onCreate so onDestroy can release it.
     */
    Unbinder unbinder;
    Context mcontext;
    /**
     * Time of the last save attempt. httpServer stamps it before validating, so even a rejected
     * attempt starts the three-second lockout checked in onClick.
     */
    long lastClickTimeCommit;
    /**
     * Id from the intent. In add mode it is the parent record and is sent as pkpgpm; in detail
     * mode it is the result record that ShowDetail fetches, and it is sent back as bean.id.
     */
    String id = "";
    String pgfy;
    String pgsm;
    /**
     * Code of the chosen result, taken from the picked option's value or from the loaded pmjg, and
     * sent as pmjg; the label shown in tvPmjgInput is kept separately.
     */
    String value = "";
    @BindView(R.id.ptoto_message)
    TextView photo_message;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.ll_photo)
    RelativeLayout llPhoto;
    @BindView(R.id.tv_zjlx_choose)
    TextView tvZjlxChoose;

    ArrayList<IncidentType> rows = new ArrayList<>();
    MyCallBack myCallBack;
    private BaseActivity mactivity;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Rebuilt from paths on every save, then split by init into server paths and local files.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();
    PgpmDateBean databean;
    private boolean isdetail = false;
    private MaterialDialog mProgressDialog;
    MaterialDialog mDialog;
    /**
     * Object keys of the full-size files uploaded in the running batch; cleared once the batch
     * count is reached.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Keys containing thumbnail_ reported by upload callbacks, used to pair a repeated key with
     * the latest thumbnail.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private String ah;
    /**
     * Count of upload replies in the current batch, success or failure. It is compared with the
     * batch size and reset to 0 when that size is reached. getData and showExecuteDialog have a
     * parameter of the same name that hides this field.
     */
    private int number;
    /**
     * Set from the isnotshow extra; when true, ShowDetail leaves the enabled state of the buyer
     * fields untouched.
     */
    private boolean isnotshow;
    /**
     * Code of the chosen id type, sent as zjzl; cleared when a result other than 成功 is picked.
     */
    String zjzlValues = "";
    /**
     * Server id of the loaded result, filled by ShowDetail and passed to deleteDetail; empty until
     * that response arrives.
     */
    private String detailsID = "";
    boolean isCanUpdatePic = true;
    private Calendar selectedDate;
    /**
     * Dates of auctions the caller already holds; httpServer refuses a second auction on any of
     * them.
     */
    private List<String> auctionDate = new ArrayList<>();
    /**
     * Date of the record being edited, which lets that record keep its own date past the duplicate
     * check.
     */
    private String updatedate = "";
    /**
     * Results of the caller's existing auctions; one equal to 成功 blocks adding another unless
     * cliclkposition is set.
     */
    private List<String> AuctionIsSuccess = new ArrayList<>();
    /**
     * Set by the caller when the opened record may change its result. It gates the result picker
     * in detail mode and skips the success check in httpServer.
     */
    boolean cliclkposition = false;
    /**
     * pkpgpm of the loaded record; in detail mode the save carries id and pkpgpm only when this is
     * non-empty.
     */
    String othersId = "";
    int positon = 0;
    @BindView(R.id.rl_lpyy)
    RelativeLayout tlLpyy;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_pgwts)
    TextView tvPgwts;
    private ArrayList<ChainPathBean> paths = new ArrayList<>();//图片路径
    /**
     * Adapter over paths; the delete handler and onActivityResult hand it that same list instance.
     */
    private MediaChainAdapter aImageAdapter;
    Intent intent;
    /**
     * Cancel flag for an upload batch. upLoadPictureToOOS clears it when a batch starts; the
     * dialog's cancel button, a failed file or the update button set it; and it is checked before
     * saving when the batch ends.
     */
    private boolean isDeleteUpdata = false;
    //延迟刷新附件列表
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // 2018 is the code onActivityResult posts with a 100 ms delay; any other code is
            // ignored. Returning false lets the Handler's own handleMessage run as well.
            if (msg.what == 2018) {
                aImageAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_auction);
        // Views must be bound before initView and textViewType, because both read and configure
        // them.
        unbinder = ButterKnife.bind(this);
        mcontext = this;
        mactivity = this;
        // Starts with no known dates; initView may replace the list from the auctiondate extra.
        auctionDate.clear();
        initView();
        topview.setFinishActivity(this);
        textViewType();
    }

    private void textViewType(){
        // Every row label gets the same justification call, and the three money inputs get comma
        // formatting plus focus-loss handling.
        TextMessageUtils.justifyTextString(tvPmrq,7);
        TextMessageUtils.justifyTextString(tvQpj, 7);
        TextMessageUtils.justifyTextString(tvBlj, 7);
        TextMessageUtils.justifyTextString(tvPmjg, 7);
        TextMessageUtils.justifyTextString(tvLpyy, 7);
        TextMessageUtils.justifyTextString(tvCjj, 7);
        TextMessageUtils.justifyTextString(tvSmr, 7);
        TextMessageUtils.justifyTextString(tvZjlx, 7);
        TextMessageUtils.justifyTextString(tvZjhm, 7);
        AppUtils.inputWithCommaListener(tvQpjInput);
        AppUtils.loseFocuseWithFocusChangeListener(tvQpjInput);
        AppUtils.inputWithCommaListener(tvCjjInput);
        AppUtils.loseFocuseWithFocusChangeListener(tvCjjInput);
        AppUtils.inputWithCommaListener(tvBljInput);
        AppUtils.loseFocuseWithFocusChangeListener(tvBljInput);
    }

    private void initView() {
        intent = getIntent();
        // Detail mode is chosen only when the extra is present and true.
        if (intent.hasExtra("isdetail")) {
            isdetail = intent.getBooleanExtra("isdetail", false);
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        id = intent.getStringExtra("id");
        tvSave.setText("保存");
        title.setText("添加拍卖结果");
        // Detail mode fetches the date bounds by detailId and the record by id, shows the delete
        // and update buttons, and locks the form and the save button until update is tapped.
        if (isdetail) {
            showDialog();
            positon = getIntent().getIntExtra("position",0);
            getpgpmdate(getIntent().getStringExtra("detailId"));
            ShowDetail(id, Constants.PGPM_PMJGDETAIL);
            disDialog();
            // updatedate comes from the caller, not from the loaded record.
            updatedate = intent.getStringExtra("updatedate");
            delte.setVisibility(View.VISIBLE);
            update.setVisibility(View.VISIBLE);
            tvSave.setEnabled(false);
            isEditAble(false);
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
        } else {
            // Add mode asks for date bounds with the parent id and leaves the form editable.
            getpgpmdate(id);
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);
        }
        // The mere presence of the isnotshow extra turns off photo changes through isCanUpdatePic,
        // even when its value is false.
        if (intent.hasExtra("isnotshow")) {
            title.setText("拍卖结果");
            isnotshow = intent.getBooleanExtra("isnotshow", false);
            isCanUpdatePic = false;
        } else {
            topview.setTitle("添加拍卖结果");
        }
        if (intent.hasExtra("auctiondate")) {
            // getStringArrayListExtra replaces the list, so the clear in onCreate matters only
            // when the extra is absent.
            auctionDate = intent.getStringArrayListExtra("auctiondate");
        }
        if (intent.hasExtra("AuctionIsSuccess")) {
            AuctionIsSuccess = intent.getStringArrayListExtra("AuctionIsSuccess");
        }
        if (intent.hasExtra("cliclkposition")) {
            cliclkposition = intent.getBooleanExtra("cliclkposition", false);
        }
        initRecyview();
        // Tapping the top bar's back marks the result OK; this listener does not finish the screen
        // itself.
        topview.setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
            }
        });
        tvQpjInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Drops a leading zero once two characters exist: typing 0 then 5 gives 05, which
                // becomes 5, while 0. is kept so a decimal can follow. setText re-enters this
                // watcher with one character, so it stops there.
                if (str.length() == 2) {
                    if (str.startsWith("0.")) {
                    } else if (str.startsWith("0")) {
                        tvQpjInput.setText(str.substring(1));
                    }
                }
            }
        });
        tvBljInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Same leading-zero rule as the first price field.
                if (str.length() == 2) {
                    if (str.startsWith("0.")) {
                    } else if (str.startsWith("0")) {
                        tvBljInput.setText(str.substring(1));
                    }
                }
            }
        });
        tvCjjInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // Same leading-zero rule for the third price field.
                if (str.length() == 2) {
                    if (str.startsWith("0.")) {
                    } else if (str.startsWith("0")) {
                        tvCjjInput.setText(str.substring(1));
                    }
                }
            }
        });
    }

    /**
     * Binds paths to a five-column staggered grid and routes each item's chain-info and delete
     * buttons.
     */
    private  void initRecyview(){
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout,paths,this);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if(prevImages.size()!=0){
            LogUtils.i("prevImages",prevImages.size()+prevImages.get(0));
        }
        aImageAdapter.notifyDataSetChanged();
        //设置子item点击事件
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                //上链信息查看点击事件
                case R.id.iv_chain:
                    // Strips the server prefix to get the stored path; the answer comes back
                    // through setChainMag.
                    mvpPresenter
                            .getBlockChainState(paths.get(position)
                                    .getPath().replace(Constants.HTTPIMAGEURL,""));
                    break;
                //删除附件事件
                case R.id.iv_delete:
                    // Removes the item from the list that the save later reads, so a deleted
                    // attachment is not sent.
                    paths.remove(position);
                    aImageAdapter.setNewData(paths);
                    break;
                default:break;
            }

        });
    }

    /**
     * Presenter callback; only the date string is used, and the position argument is ignored.
     */
    @Override
    public void setDate(String startDate, int psition) {
        tvPmrqInput.setText(startDate);
    }

    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        // Only a reply with data opens the popup, because showChainMsg reads getData() for every
        // row.
        if(bean.getData()!=null){
            showChainMsg(bean);
        }
    }

    /**
     * Presenter callback that stores the bounds selectTimeNew uses for the earliest selectable
     * date.
     */
    @Override
    public void setPickerRange(PgpmDateBean databean) {
        pgpmDateBean = databean;
    }

    /**
     * Builds a centered popup showing an attachment's chain record, hiding the case number,
     * submitter, device and place rows when they are empty.
     */
    private void showChainMsg(BlockChainDetailBean bean){
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(view, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A background drawable lets the outside-touchable and focusable settings below dismiss
        // the popup on an outside tap.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //关联控件
        TextView tv_chain_ah = (TextView) view.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_uesr = (TextView) view.findViewById(R.id.tv_commit_uesr);
        TextView tv_chain_content_type = (TextView) view.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = (TextView) view.findViewById(R.id.tv_chain_measure);
        TextView tv_chain_check = (TextView) view.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = (TextView) view.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = (TextView) view.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = (TextView) view.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = (TextView) view.findViewById(R.id.tv_chain_hashcode);
        //开始赋值
        if(TextUtils.isEmpty(bean.getData().getAnhao())){
            tv_chain_ah.setVisibility(View.GONE);
        }else {
            tv_chain_ah.setText("案号："+bean.getData().getAnhao());
        }
        List<String> hashCodeList = new ArrayList<>();
        List<String> dateList = new ArrayList<>();
        if(TextUtils.isEmpty(bean.getData().getUserName())){
            tv_commit_uesr.setVisibility(View.GONE);
        }else {
            tv_commit_uesr.setVisibility(View.VISIBLE);
            tv_commit_uesr.setText("提交人："+bean.getData().getUserName());
        }
        // The file kind is tested from the URL in the order audio, picture, video; if none
        // matches, the row keeps its layout text.
        if(FTPUtils.isAudio(bean.getData().getBlockchainUrl())){
            tv_chain_content_type.setText("文件内容：语音");
        }else if(FTPUtils.isPicture(bean.getData().getBlockchainUrl())){
            tv_chain_content_type.setText("文件内容：照片");
        }else if(FTPUtils.isVideo(bean.getData().getBlockchainUrl())){
            tv_chain_content_type.setText("文件内容：视频");
        }
        tv_chain_measure.setText("执行措施："+"评估拍卖");
        tv_chain_check.setText("一致性校验："+bean.getData().getBlockchainUniformity());
        if(TextUtils.isEmpty(bean.getData().getSbhm())){
            tv_chain_device.setVisibility(View.GONE);
        }else {
            tv_chain_device.setVisibility(View.VISIBLE);
            tv_chain_device.setText("设备号码："+bean.getData().getSbhm());
        }
        tv_chain_date.setText("上链时间："+bean.getData().getUploadTime());
        if(TextUtils.isEmpty(bean.getData().getLocaleName())){
            tv_chain_address.setVisibility(View.GONE);
        }else {
            tv_chain_address.setVisibility(View.VISIBLE);
            tv_chain_address.setText("采集地点："+bean.getData().getLocaleName());
        }
        tv_chain_hashcode.setText(bean.getData().getBlockchainHash());
        //弹窗相关设置
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the screen to 0.4 while the popup shows; the dismiss listener restores full
        // opacity.
        LawUtils.backgroundAlpha(this,0.4f);
        popupWindow.setOnDismissListener(() -> {
            LawUtils.backgroundAlpha(this,1f);
        });
    }

    @Override
    protected EvaluationPreseter createPresenter() {
        // The presenter receives this activity both as its view and as its context.
        return new EvaluationPreseter(this, this);
    }

    @OnClick({R.id.back, R.id.delte, R.id.tv_pmrq_input, R.id.iv_pmrq_choose, R.id.tv_zjlx_choose, R.id.iv_zjlx_choose,
            R.id.tv_cancle, R.id.tv_save, R.id.update, R.id.tv_pmjg_input, R.id.iv_pmjg_choose, R.id.ptoto_message,
            R.id.add_nterview_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delte:
                // Delete asks for confirmation and then removes the loaded record by detailsID.
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                deleteDetail(detailsID);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        }).build().show();
                break;
            case R.id.update:
                // Unlocks the form. The buyer fields follow the current result label: 成功 enables
                // them, and anything else clears and locks them. Every attachment becomes
                // deletable.
                com.sylavex.topline.utils.CustomToast.showToast("已开启可编辑状态");
                // Raises the cancel flag as well; upLoadPictureToOOS clears it again when a batch
                // starts.
                isDeleteUpdata = true;
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                isEditAble(true);
                if(tvPmjgInput.getText().toString().equals("成功")){
                    isCanOnclick(true);
                }else {
                    isCanOnclick(false);
                    TextNoMessage();
                }
                for (ChainPathBean bean : paths) {
                    bean.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_pmjg_choose:
            case R.id.tv_pmjg_input:
                // In detail mode the result may change only when the caller set cliclkposition;
                // add mode always allows it.
                if (isdetail) {
                    if (cliclkposition) {
                        getData("pgpm_pmjg", 1);
                    } else {
                        com.sylavex.topline.utils.CustomToast.showToast("只可编辑拍卖列表内最后一次的拍卖结果");
                    }
                } else {
                    getData("pgpm_pmjg", 1);
                }
                break;
            case R.id.iv_zjlx_choose:
            case R.id.tv_zjlx_choose:
                getData("pgpm_zjzl", 2);
                break;
            case R.id.iv_pmrq_choose:
            case R.id.tv_pmrq_input:
                selectTimeNew();
                break;
            case R.id.tv_cancle:
                // In detail mode, cancel removes the loaded record through deleteDetail without
                // the confirmation the delete button shows; in add mode it just closes the screen.
                if (isdetail) {
                    deleteDetail(detailsID);
                } else {
                    finish();
                }
                break;
            case R.id.tv_save:
                // 防止多次快速的点击三秒之后重新点击
                if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
                    return;
                }
                // httpServer stamps the time first, so an accepted tap at 10,000 ms blocks further
                // taps until 13,000 ms, even if validation then fails.
                httpServer();
                break;
            //附件部分
            case R.id.ptoto_message:
            case R.id.add_nterview_photo:
                // Caps attachments at nine: with six already in paths, the selector allows three
                // more picks.
                if (paths.size() >= 9) {
                    CustomToast.showToast("最多支持上传9张照片");
                } else {
                    MultiImageSelector.create()
                            .showCamera(true)
                            .count(9 - paths.size())
                            .multi()
                            .start(this, REQUEST_PIC);
                }
                break;
        }
    }

    //选择日期
    private void selectTimeNew(){
        // selectedDate is taken fresh as the current time on each opening.
        selectedDate = Calendar.getInstance();
        if (SoftKeyboardUtils.isSoftShowing(this)) {
                SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        // Without known bounds, the range spans the fixed years set on these two calendars.
        Calendar startDate = Calendar.getInstance();//起始时间
        startDate.set(1900,0,1);
        Calendar endDate = Calendar.getInstance();//终止时间
        endDate.set(2200,0, 1);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // The first non-empty bound wins. YspgDate moves the earliest day two days past it;
        // otherwise PgjgDate or PmcdrqDate moves it one day past. With YspgDate on day D, the
        // first pickable day is D+2. All three are parsed as yyyy-MM-dd.
        if(pgpmDateBean == null){
            // No range received yet; the range starts at 1900-01-01.
        }else if(!TextUtils.isEmpty(pgpmDateBean.YspgDate)){
            Date utilDate = null;
            try {
                utilDate = formatter.parse(pgpmDateBean.YspgDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            startDate.setTime(utilDate);
            startDate.add(Calendar.DAY_OF_MONTH,2);
        }else if(!TextUtils.isEmpty(pgpmDateBean.PgjgDate)){
            Date utilDate = null;
            try {
                utilDate = formatter.parse(pgpmDateBean.PgjgDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            startDate.setTime(utilDate);
            startDate.add(Calendar.DAY_OF_MONTH,1);
        }else if(!TextUtils.isEmpty(pgpmDateBean.PmcdrqDate)){
            Date utilDate = null;
            try {
                utilDate = formatter.parse(pgpmDateBean.PmcdrqDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            startDate.setTime(utilDate);
            startDate.add(Calendar.DAY_OF_MONTH,1);
        }
        // Only the year, month and day columns are shown, and the chosen day is written back as
        // yyyy-MM-dd.
        TimePickerView  pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvPmrqInput.setText(DateUtil.getTime(date,"yyyy-MM-dd"));
                    }
                }).setDate(DateUtil.getSelectTime(startDate,endDate,selectedDate))
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvStartTime.show();
    }

    /**
     * Checks, in order, that a date is chosen, that a result is chosen, that prevImages holds at
     * most nine entries, that no second auction falls on a known date, and that no new entry
     * follows a success. Each failure shows a toast and stops; passing all of them leads to
     * saveInputData.
     */
    private void httpServer() {
        lastClickTimeCommit = System.currentTimeMillis();
        if (TextUtils.isEmpty(tvPmrqInput.getText().toString())) {
            AvToast.makeText(mcontext, "请选择拍卖日期");
            return;
        }
        if (TextUtils.isEmpty(tvPmjgInput.getText().toString())) {
            AvToast.makeText(mcontext, "请选择拍卖结果");
            return;
        }
        if (prevImages.size() > 9) {
            AvToast.makeText(mcontext, "最多支持上传9个附件");
            return;
        }
        if (auctionDate.size() != 0) {
            if (!TextUtils.isEmpty(updatedate)) {
                // An edited record keeps its own date: with known dates A and B and updatedate A,
                // saving on A passes but moving to B is refused. Adding refuses any known date.
                if (!updatedate.equals(tvPmrqInput.getText().toString()) && auctionDate.contains(tvPmrqInput.getText().toString())) {
                    AvToast.makeText(mcontext, "同一个日期内不能进行两次拍卖");
                    return;
                }
            } else {
                if (auctionDate.contains(tvPmrqInput.getText().toString())) {
                    AvToast.makeText(mcontext, "同一个日期内不能进行两次拍卖");
                    return;
                }
            }
        }
        // cliclkposition bypasses the success rule; otherwise any existing 成功 blocks the save.
        if (AuctionIsSuccess.size() != 0) {
            if (cliclkposition) {
                saveInputData();
            } else {
                if (!AuctionIsSuccess.contains("成功")) {
                    saveInputData();
                } else {
                    AvToast.makeText(mcontext, "此次拍卖已成功拍卖,不可再次添加");
                    return;
                }
            }
        } else {
            saveInputData();
        }
    }

    private void saveInputData() {
        // The bean is filled on a pool thread, and the location request is then moved back to the
        // UI thread.
        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                AuctionResuleBean bean = new AuctionResuleBean();
                // Detail mode sends the record id and its parent only when ShowDetail has supplied
                // othersId; add mode sends only the parent as pkpgpm.
                if (isdetail) {
                    if (!TextUtils.isEmpty(othersId)) {
                        bean.id = AddAuctionActivity.this.id;
                        bean.pkpgpm = othersId;
                    }
                } else {
                    bean.pkpgpm = id;
                }
                //拍卖日期
                bean.pmrq = tvPmrqInput.getText().toString();
                //起拍价
                bean.qpj = tvQpjInput.getText().toString();
                //保留价
                bean.blj = tvBljInput.getText().toString();
                //拍卖结果
                bean.pmjg = value;
                //流拍原因
                bean.lpyy = tvLpyyInput.getText().toString();
                //成交价
                bean.cjj = tvCjjInput.getText().toString();
                // The remaining fields are copied as typed; the device number comes from Utils.
                bean.smr = tvSmrChoose.getText().toString();
                //证件种类文本
                bean.zjzlTxt = tvZjlxChoose.getText().toString();
                //证件号码
                bean.zjhm = tvZjhmInput.getText().toString();
                //证件种类标识
                bean.zjzl = zjzlValues;
                //设备号码
                bean.sbhm = Utils.getDivicesNumbr(AddAuctionActivity.this);
                // prevImages is refilled from paths right before the upload, so init sees the
                // current attachments, including removals.
                prevImages.clear();
                for (ChainPathBean chainPath : paths) {
                    prevImages.add(chainPath.getPath());
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LocationUtils.getInstance().getLoacattion(new LocationUtils.OnLocationChangedListener() {
                            @Override
                            public void onSuccess(double latitude, double longitude, String address) {
                                // A zero latitude or longitude, or an empty address, counts as no
                                // fix and falls back to getCenter, which calls init when done. A
                                // real fix fills lat, lng and position directly.
                                if (latitude == 0 || longitude == 0 || TextUtils.isEmpty(address)) {
                                    getCenter(bean);
                                } else {
                                    bean.lat = String.valueOf(latitude);
                                    bean.lng = String.valueOf(longitude);
                                    bean.position = address;
                                    init(bean);
                                }
                            }

                            @Override
                            public void onFail(int code, String msg) {
                                getCenter(bean);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Chooses between saving directly and uploading first. Detail mode splits prevImages by the
     * server prefix: for example, [prefix+a.jpg, /local/x.jpg] gives the server list [a.jpg] and
     * the local list [/local/x.jpg]. Only the local part is uploaded, and the server list rides
     * along as strings. Add mode uploads everything in prevImages when it is non-empty and uses
     * the insert URL.
     */
    private void init(AuctionResuleBean bean) {
        if (isdetail) {
            ArrayList<String> onlineTempStrings = new ArrayList<>();
            ArrayList<String> locafile = new ArrayList<>();
            for (int i = 0; i < prevImages.size(); i++) {
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    onlineTempStrings.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    locafile.add(prevImages.get(i));
                }
            }

            if (locafile.size() == 0) {
                saveResultHttp(onlineTempStrings, null, bean, Constants.PGPM_UPDATEPMJG);
            } else {
                upLoadPictureToOOS(locafile, onlineTempStrings, bean, Constants.PGPM_UPDATEPMJG);
            }

        } else {

            if (prevImages.size() > 0) {
                upLoadPictureToOOS(prevImages, null, bean, Constants.PGPM_INSERTPMJG);
            } else {
                saveResultHttp(prevImages, null, bean, Constants.PGPM_INSERTPMJG);
            }

        }
    }

    /***
     * 上传图片
     */
    protected void upLoadPictureToOOS(ArrayList<String> list, ArrayList<String> strings, AuctionResuleBean bean, String url) {
        // A new batch starts uncancelled.
        isDeleteUpdata = false;
        // The progress dialog is built once and reused for later batches; its positive button acts
        // as cancel by raising isDeleteUpdata.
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
                                    if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                        mProgressDialog.dismiss();
                                    }
                                    break;
                            }
                        }
                    }).build();
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        // Shown and reset to 0 only while the activity is alive.
        if (mProgressDialog != null && !isFinishing()) {
            mProgressDialog.show();
            mProgressDialog.setProgress(0);
        }
        // Each picked image is watermarked with the case number ah, thumbnails are generated from
        // the results, and newlist is what gets uploaded; its size is the batch length the
        // callbacks count toward.
        ArrayList newlist = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(this, list, ah));
        FTPUtils.uploadPoint(newlist, new HuaweiCallback() {
            @Override
            public void onSuccess(CompleteMultipartUploadResult putObjectRequest) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Full-size keys are recorded once and thumbnail_ keys go to
                        // thumbnailList; a key already in thumbnailList also appends the latest
                        // thumbnail to fileList. All of this runs on the UI thread, so the batch
                        // state is changed from one thread.
                        if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
                            fileList.add(putObjectRequest.getObjectKey());
                        }
                        if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                        }
                        if (putObjectRequest.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(putObjectRequest.getObjectKey())) {
                            thumbnailList.add(putObjectRequest.getObjectKey());
                        }

                        // Every reply counts toward the batch, and the batch ends when number
                        // reaches newlist.size(). With four files, the fourth callback dismisses
                        // the dialog, saves if the batch was not cancelled, and resets the
                        // counters.
                        number++;
                        if (number >= newlist.size()) {

                            if (mProgressDialog != null && !AddAuctionActivity.this.mactivity.isFinishing()) {
                                mProgressDialog.dismiss();
                            }
                            // isDeleteUpdata is cleared when an upload starts and set by the
                            // dialog's cancel button or a failed file. Such a batch still finishes
                            // counting but skips the save and the EventBus post.
                            if (isDeleteUpdata == false) {
                                // saveResultHttp joins and serializes fileList before it returns,
                                // so clearing the list below does not change what is sent.
                                saveResultHttp(fileList, strings, bean, url);
                                // Posts newlist to EventBus subscribers as a DeleFileBean.
                                EventBus.getDefault().post(new DeleFileBean(newlist));
                            }

                            number = 0;
                            fileList.clear();
                        }
                    }
                });


            }

            @Override
            public void onFailure(ObsException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isDeleteUpdata = true;
                        if (mProgressDialog != null && !AddAuctionActivity.this.isFinishing()) {
                            mProgressDialog.dismiss();
                        }
                        // A failed file still counts toward the batch, so the batch ends and resets.
                        number++;
                        if (number >= newlist.size()) {
                            number = 0;
                            fileList.clear();
                        }
                    }
                });
                // The error is reported from the callback itself, once for each failed file.
                Error error = new Error(50, getString(R.string.serve_fail));
                AddAuctionActivity.this.handleError(error);

            }

            @Override
            public void onprogress(int pro) {
                // Feeds the upload library's progress value straight into the dialog, whose
                // maximum is 100.
                mProgressDialog.setProgress(pro);

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in onCreate.
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void getinverType(ArrayList<String> resultList) {
    }

    @Override
    public void setShowDetail(TransferEvaluationBean resultBean) {
    }

    @Override
    public void setInvesPerson(ArrayList<String> list) {
    }

    /**
     * Fetches the option list named by vtype and opens a picker. The number parameter here is the
     * dialog kind, 1 for the result and 2 for the id type, not the upload counter. A failed
     * request is ignored, so no picker opens.
     */
    private void getData(String vtype, int number) {
        HashMap<String, String> param = new HashMap<>();
        param.put("vtype", vtype);
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, param, new BeanCallBack<TheGetIncidentType>() {
            @Override
            public void onSuccess(TheGetIncidentType bean) {
                if (bean != null) {
                    showExecuteDialog(bean.data, number);
                }
            }

            @Override
            public void onFail(Error error) {

            }
        }, TheGetIncidentType.class);
    }

    /**
     * Lists each option's label; a selection writes the label to its field and keeps the option's
     * code for sending. A null list does nothing.
     */
    void showExecuteDialog(final ArrayList<IncidentType> rows, int number) {
        if (rows == null)
            return;

        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            items.add(rows.get(i).label);
        }

        String title = "";
        if (number == 1) {
            title = "选定拍卖结果类型";
        } else if (number == 2) {
            title = "选定证件类型";
        }

        mDialog = new MaterialDialog.Builder(this)
                .title(title)
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Result choice: 成功 clears and hides the reason row and unlocks the buyer
                        // fields. Any other result clears the buyer fields and the id code, shows
                        // the reason row, and locks them.
                        if (number == 1) {
                            tvPmjgInput.setText(items.get(position) + "");
                            value = rows.get(position).value;
                            if (text.equals("成功")) {
                                tvLpyyInput.setText("");
                                tlLpyy.setVisibility(View.GONE);
                                viewLine.setVisibility(View.GONE);
                                isCanOnclick(true);
                            } else {
                                //输入框清空，不能编辑
                                TextNoMessage();
                                zjzlValues = "";
                                tlLpyy.setVisibility(View.VISIBLE);
                                viewLine.setVisibility(View.VISIBLE);
                                isCanOnclick(false);
                            }
                        }
                        // Id type choice stores its label for display and its code in zjzlValues.
                        if (number == 2) {
                            tvZjlxChoose.setText("" + items.get(position));
                            zjzlValues = rows.get(position).value;
                        }
                    }
                }).build();

        // A fresh dialog is built on each call, so it is shown here.
        if (!mDialog.isShowing()) {
            mDialog.show();
        } else {
            mDialog.dismiss();
        }
    }

    /**
     * Clears the four buyer-side inputs that isCanOnclick also locks; zjzlValues is cleared
     * separately by the caller when needed.
     */
    private void TextNoMessage() {
        tvCjjInput.setText("");
        tvSmrChoose.setText("");
        tvZjhmInput.setText("");
        tvZjlxChoose.setText("");
    }

    /**
     * Loads one result by id into the form and the attachment grid; a reply flagged iserror is
     * reported as the generic failure.
     */
    private void ShowDetail(String resultID, String url) {
        HashMap<String, String> param = new HashMap<>();
        param.put("id", resultID);
        HttpWorkUtils.getInstance().post(url, param, new BeanCallBack<GetAuctionResult>() {
            @Override
            public void onSuccess(GetAuctionResult getAuctionResult) {
                if (!getAuctionResult.iserror) {
                    // Keeps the ids used by delete and update, plus the codes value and
                    // zjzlValues, which the save sends back unchanged unless the user picks again.
                    detailsID = getAuctionResult.data.id;
                    othersId = getAuctionResult.data.pkpgpm;
                    value = getAuctionResult.data.pmjg;
                    zjzlValues = getAuctionResult.data.zjzl;
                    tvPmrqInput.setText(getAuctionResult.data.pmrq);
                    tvQpjInput.setText(getAuctionResult.data.qpj);
                    tvBljInput.setText(getAuctionResult.data.blj);
                    tvPmjgInput.setText(getAuctionResult.data.pmjgTxt);
                    tvLpyyInput.setText(getAuctionResult.data.lpyy);
                    tvCjjInput.setText(getAuctionResult.data.cjj);
                    tvSmrChoose.setText(getAuctionResult.data.smr);
                    tvZjlxChoose.setText(getAuctionResult.data.zjzlTxt);
                    tvZjhmInput.setText(getAuctionResult.data.zjhm);

                    // Here success is recognized by the code 1, whereas the pickers and the update
                    // button compare the label 成功. With isnotshow set, the buyer fields keep
                    // whatever state isEditAble gave them.
                    if (!TextUtils.isEmpty(getAuctionResult.data.pmjg)) {
                        if (getAuctionResult.data.pmjg.equals("1")) {
                            tlLpyy.setVisibility(View.GONE);
                            viewLine.setVisibility(View.GONE);
                            if(!isnotshow){isCanOnclick(true);}
                        } else {
                            //不能编辑
                            if(!isnotshow){isCanOnclick(false);}
                            tlLpyy.setVisibility(View.VISIBLE);
                            viewLine.setVisibility(View.VISIBLE);
                        }
                    }

                    if (getAuctionResult.data.fjList != null) {
                        for (AuctionResuleBean.FjBean bean : getAuctionResult.data.fjList) {
                            // Server attachments get the image prefix, stay non-deletable until
                            // update is tapped, and show a chain state when state is Y.
                            ChainPathBean chainPath = new ChainPathBean();
                            chainPath.setPath(Constants.HTTPIMAGEURL + bean.path);
                            chainPath.setCanDelete(false);
                            if ("Y".equals(bean.state)) {
                                chainPath.setChainSate(true);
                            } else {
                                chainPath.setChainSate(false);
                            }
                            paths.add(chainPath);
                        }
                        aImageAdapter.setNewData(paths);
                    }
                    aImageAdapter.notifyDataSetChanged();

                } else {
                    Error error = new Error(50, getString(R.string.serve_fail));
                    handleError(error);
                }

            }

            @Override
            public void onFail(Error error) {
                handleError(error);
            }

        }, GetAuctionResult.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PIC) {
            // select_result holds the chosen paths, which are appended after the existing
            // attachments.
            ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < resultList.size(); i++) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(resultList.get(i));
                paths.add(bean);
            }
            aImageAdapter.setNewData(paths);
        }
        // The refresh is sent for every result, including cancelled picks, and reaches mhandler
        // 100 ms later.
        mhandler.sendEmptyMessageDelayed(2018, 100);
    }


    /**
     * Sends the result as JSON. Server paths in strings are appended to stringPaths, which changes
     * the caller's list, and all paths are then joined into cjqrs: [a, b, c] gives a,b,c, and an
     * empty list gives an empty string.
     */
    protected void saveResultHttp(ArrayList<String> stringPaths, ArrayList<String> strings, AuctionResuleBean AuctionResuleBean, String url) {
        if (!isFinishing()) {
            showDialog();
        }
        if (strings != null) {
            stringPaths.addAll(strings);
        }
        StringBuilder shpowPic = new StringBuilder();
        if (stringPaths != null) {
            int j = stringPaths.size();
            for (int i = 0; i < j; i++) {
                shpowPic.append(stringPaths.get(i));
                if (i != j - 1) {
                    shpowPic.append(",");
                }
            }
        }
        Gson jsonObject = new Gson();
        AuctionResuleBean.cjqrs = shpowPic.toString();
        String json = jsonObject.toJson(AuctionResuleBean);
        LogUtils.i("formatjson", json + "");
        HttpWorkUtils.getInstance().postJson(url, json, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                AddAuctionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!AddAuctionActivity.this.isFinishing()) {
                            disDialog();
                            // EventBus listeners receive an EventRefreshPaimai so they can reload.
                            EventBus.getDefault().post(new EventRefreshPaimai(true));
                        }
                        Util.postMessae(mcontext, bean.message);
                        setResult(RESULT_OK);
                        // The later setResult replaces the earlier one, so the caller receives
                        // 2001.
                        setResult(2001);
                        finish();

                    }
                });
            }

            @Override
            public void onFail(Error error) {
                AddAuctionActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!AddAuctionActivity.this.isFinishing()) {
                            disDialog();
                        }
                        // The server's own error is replaced with the generic failure text.
                        Error error = new Error(50, getString(R.string.serve_fail));
                        AddAuctionActivity.this.handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);
    }

    /**
     * Deletes the record by id and closes with RESULT_OK on success; a failure shows the generic
     * error and keeps the screen open.
     */
    private void deleteDetail(String resultid) {
        showDialog();
        HashMap<String, String> param = new HashMap<>();
        param.put("id", resultid);
        HttpWorkUtils.getInstance().post(Constants.PGPM_DELETEPMJG, param, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        Util.postMessae(mcontext, bean.message);
                        setResult(RESULT_OK);
                        AddAuctionActivity.this.finish();
                    }
                });
            }

            @Override
            public void onFail(Error error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        Error error = new Error(50, getString(R.string.serve_fail));
                        handleError(error);
                    }
                });
            }
        }, GetBaseBean.class);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back sets RESULT_OK before finishing, and the super call still runs afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Locks or unlocks only the buyer-side inputs: tvCjjInput, tvSmrChoose, the id type picker and
     * tvZjhmInput. The result pickers and ShowDetail call it so these fields match the current
     * result.
     */
    private void isCanOnclick(boolean isOnclick) {
        tvCjjInput.setEnabled(isOnclick);
        tvSmrChoose.setEnabled(isOnclick);
        tvSmrChoose.setClickable(isOnclick);
        tvZjlxChoose.setEnabled(isOnclick);
        ivZjlxChoose.setEnabled(isOnclick);
        ivZjlxChoose.setClickable(isOnclick);
        tvZjhmInput.setClickable(isOnclick);
        tvZjhmInput.setEnabled(isOnclick);
    }

    /**
     * Fallback location. It asks for the center of the user's unit_code and uses its address and
     * coordinates. If that request also fails, the last position cached in PositionHold is read
     * while holding the MainReportService.positionHold lock. Both paths end in init.
     */
    private void getCenter(AuctionResuleBean jsonbean) {
        HashMap<String, String> param = new HashMap<>();
        String code = ContextApplicationLike.getUserInfo(AppUtils.getContext()).unit_code;
        param.put("id", code);
        HttpWorkUtils.getInstance().post(Constants.GET_CENTER, param, new BeanCallBack<GetCenterDataBean>() {
            @Override
            public void onSuccess(GetCenterDataBean bean) {
                jsonbean.position = bean.data.address;
                jsonbean.lng = String.valueOf(bean.data.lng);
                jsonbean.lat = String.valueOf(bean.data.lat);
                init(jsonbean);
            }

            @Override
            public void onFail(Error error) {
                synchronized (MainReportService.positionHold) {
                    jsonbean.position = PositionHold.addressstr;
                    jsonbean.lng = String.valueOf(PositionHold.longitude);
                    jsonbean.lat = String.valueOf(PositionHold.latitude);
                    init(jsonbean);
                }
            }
        }, GetCenterDataBean.class);
    }

    /**
     * Switches the whole form, including the photo buttons, between locked and editable; detail
     * mode calls it with false at start, and the update button calls it with true.
     */
    private void isEditAble(boolean editable) {
        tvPmrq.setClickable(editable);
        tvPmrqInput.setEnabled(editable);
        tvPmjgInput.setClickable(editable);
        tvLpyyInput.setEnabled(editable);
        ivPmjgChoose.setClickable(editable);
        ivPmrqChoose.setClickable(editable);
        tvQpjInput.setEnabled(editable);
        tvBljInput.setEnabled(editable);
        tvPmjg.setEnabled(editable);
        tvPmjgInput.setClickable(editable);
        tvLpyy.setClickable(editable);
        tvCjj.setEnabled(editable);
        tvCjj.setClickable(editable);
        tvCjjInput.setClickable(editable);
        tvCjjInput.setEnabled(editable);
        tvSmrChoose.setEnabled(editable);
        tvZjlx.setClickable(editable);
        ivZjlxChoose.setClickable(editable);
        ivZjlxChoose.setEnabled(editable);
        tvZjhmInput.setClickable(editable);
        tvZjhmInput.setEnabled(editable);
        tvZjlxChoose.setClickable(editable);
        tvZjlxChoose.setEnabled(editable);
        //删除添加照片按钮部分
        photo_message.setEnabled(editable);
        photo_message.setClickable(editable);
        addNterviewPhoto.setEnabled(editable);
        addNterviewPhoto.setClickable(editable);
    }

    /**
     * Date bounds delivered through setPickerRange; while this is null, selectTimeNew keeps the
     * default range.
     */
    private PgpmDateBean pgpmDateBean;
    /**
     * Requests date bounds by pgpmId and hands them to the presenter's betweenAndBeforeDate, also
     * keeping the raw data in databean. A failed request is ignored, which leaves the default
     * picker range.
     */
    private void getpgpmdate(String id) {
        HashMap<String, String> param = new HashMap<>();
        param.put("pgpmId", id);
        HttpWorkUtils.getInstance().post(Constants.GETPGPMDATEBYID, param, new BeanCallBack<GetPgpmDataBean>() {
            @Override
            public void onSuccess(GetPgpmDataBean GetPgpmDataBean) {
                LogUtils.i("basebean",""+GetPgpmDataBean);
                mvpPresenter.betweenAndBeforeDate(4,GetPgpmDataBean.data);
                databean = GetPgpmDataBean.data;
            }
            @Override
            public void onFail(Error error) {
            }
        }, GetPgpmDataBean.class);
    }


}
