/*
 * Screen for creating a single investigation record on a case, or for viewing and then editing
 * one. The case identifiers and an optional record id arrive as intent extras. A non-empty id
 * switches to detail mode: the presenter loads the record into the form through setDetail, inputs
 * stay disabled until the update icon is tapped, and saving goes through modifier. Otherwise the
 * form starts with defaults and the current location. Values picked in other activities return
 * through onActivityResult into fields and two attachment lists, paths for the main section and
 * enforcementImages for the performance section. The throttled save button validates the form,
 * then updateData packs everything into a CtckDc and hands it to one of four presenter calls.
 */
package com.sylavex.topline.mvp.caseMain.survey.newinspect;

import android.content.Intent;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding2.view.RxView;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.mvp.caseMain.interview.InterviewPersonActivity;
import com.sylavex.topline.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.topline.mvp.caseMain.survey.GetRespondentDetailBean;
import com.sylavex.topline.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.topline.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.topline.mvp.position.LocationActivity;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Presenter results arrive through the InquiryView callbacks (setLocation, setInvesPerson,
 * setDate, setVType, setDetail, setChainMag), and this class only writes them into widgets and
 * fields.
 */
public class InquiryActivity extends MvpActivity<InquiryPresent> implements InquiryView {

    @BindView(R.id.ll_topview)
    LinearLayout llTopview;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rel_ti)
    RelativeLayout relTi;
    @BindView(R.id.ll_inquiry)
    LinearLayout llInquiry;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.include_media2)
    LinearLayout includeMedia2;
    /**
     * Reused for every launched activity, so after initIntent has read the extras it only holds
     * the most recent outgoing intent.
     */
    private Intent intent;
    /**
     * Case key from the ajbs extra; sent as ahdm on save and passed to the respondent lookup and
     * the respondent picker.
     */
    private String ajbs;
    /**
     * Sent as anhao inside CtckDc and also passed separately to each presenter save call.
     */
    private String ah;
    /**
     * Record id from the intent; non-empty means detail mode, and it is sent as lsh when
     * modifying.
     */
    private String id;
    @BindView(R.id.investigation_chang_address)
    TextView investigationChangAddress;
    @BindView(R.id.invest_date)
    TextView investDate;
    @BindView(R.id.inverstigation_person)
    TextView inverstigationPerson;
    @BindView(R.id.house_fund_address)
    EditText houseFundAddress;
    @BindView(R.id.et_dcdd)
    EditText etDcdd;
    @BindView(R.id.et_dcyy)
    EditText etDcyy;
    @BindView(R.id._dcjgnr)
    EditText Dcjgnr;
    @BindView(R.id.tv_save)
    TextView tvSave;
    private Date beginTime;
    private Date endTime;
    private int tiemType = BEGIN;
    private static final int BEGIN = 1;
    private static final int END = 2;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.rb_propery_yes)
    RadioButton rbProperyYes;
    @BindView(R.id.rb_propery_no)
    RadioButton rbProperyNo;
    @BindView(R.id.rg_propery)
    RadioGroup rgPropery;
    @BindView(R.id.rv_propery)
    RelativeLayout rvPropery;
    @BindView(R.id.rb_inquiry_yes)
    RadioButton rbInquiryYes;
    @BindView(R.id.rb_inquiry_no)
    RadioButton rbInquiryNo;
    @BindView(R.id.rg_inquiry_result)
    RadioGroup rgInquiryResult;
    @BindView(R.id.view_divide)
    View viewDivide;
    @BindView(R.id.tv_court_title)
    TextView tvCourtTitle;
    @BindView(R.id.et_dcnr)
    EditText etDcnr;
    @BindView(R.id.rv_person)
    RelativeLayout rvPerson;
    @BindView(R.id.tv_inquiry_title)
    TextView tvInquiryTitle;
    @BindView(R.id.tv_investigation_title)
    TextView tvInvestigationTitle;
    @BindView(R.id.tv_investigation_title_type)
    TextView tvInvestigationTitleType;
    @BindView(R.id.tv_person_enforcement_title)
    TextView tvPersonEnforcementTitle;
    @BindView(R.id.rb_person_enforcement_yes)
    RadioButton rbPersonEnforcementYes;
    @BindView(R.id.rb_person_enforcement_no)
    RadioButton rbPersonEnforcementNo;
    @BindView(R.id.rg_person_enforcement)
    RadioGroup rgPersonEnforcement;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.et_moeny)
    EditText etMoeny;
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    @BindView(R.id.tv_mode_title)
    TextView tvModeTitle;
    @BindView(R.id.et_mode)
    EditText etMode;
    @BindView(R.id.view_divide2)
    View viewDivide2;
    @BindView(R.id.tv_attachment_title)
    TextView tvAttachmentTitle;
    @BindView(R.id.add_photo)
    ImageView addPhoto;
    @BindView(R.id.add_audio)
    ImageView addAudio;
    @BindView(R.id.add_local)
    ImageView addLocal;
    @BindView(R.id.add_video)
    ImageView addVideo;
    @BindView(R.id.tv_attachment2_title)
    TextView tvAttachment2Title;
    @BindView(R.id.add_photo2)
    ImageView addPhoto2;
    @BindView(R.id.add_audio2)
    ImageView addAudio2;
    @BindView(R.id.add_local2)
    ImageView addLocal2;
    @BindView(R.id.add_video2)
    ImageView addVideo2;
    @BindView(R.id.rcv_person)
    RecyclerView rcvPerson;
    @BindView(R.id.tv_assit_type)
    TextView tvAssitType;
    @BindView(R.id.rv_assit_type)
    RelativeLayout rvAssitType;
    @BindView(R.id.tv_sjcbr_title)
    TextView tvSjcbrTitle;
    /**
     * Adapter over paths; its child clicks either delete an entry or ask the presenter for that
     * file's chain record.
     */
    private MediaChainAdapter aImageAdapter;
    /**
     * Assist-unit types delivered by setVType; while null, showExecuteDialog returns without doing
     * anything.
     */
    private List<IncidentType> rows;
    /**
     * 被调查人列表
     */
    private ArrayList<GetRespondentDetailBean> investList = new ArrayList<>();
    /**
     * Main-section attachments. Entries added here hold the path returned by the capture activity,
     * while entries loaded by setDetail hold the full URL with Constants.HTTPIMAGEURL prefixed.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    /**
     * Performance-section attachments kept as plain strings; updateData passes this list itself to
     * the presenter.
     */
    private ArrayList<String> enforcementImages = new ArrayList<>();
    /**
     * Set only in initIntent and never cleared, so a record opened by id is always saved through
     * modifier, even after unlocking.
     */
    private boolean isShowDetail = false;
    /**
     * Gates deletion in the performance grid only; the main grid relies on each ChainPathBean's
     * canDelete flag instead.
     */
    private boolean isCanInput = true;
    private MediaAdapter enforcementAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_laytou);
        bind = ButterKnife.bind(this);
        title.setText("调查");
        // Order matters: ButterKnife must bind before initIntent touches tvSave and the inputs.
        // initIntent must set isShowDetail before initData chooses between defaults and getDetail.
        // initView attaches the radio listeners last, which is why initData assigns sfyjg and
        // setSfycc itself instead of relying on those listeners.
        initIntent();
        initData();
        initView();
    }

    private void initView() {
        AppUtils.editTextViewSmooth(etDcdd, R.id.et_dcdd);
        AppUtils.editTextViewSmooth(etDcnr, R.id.et_dcnr);
        AppUtils.editTextViewSmooth(etDcyy, R.id.et_dcyy);
        AppUtils.editTextViewSmooth(Dcjgnr, R.id._dcjgnr);
        AppUtils.inputWithCommaListener(etMoeny);

        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        // Five columns of thumbnails in a vertical staggered grid.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rcvImg.setLayoutManager(layoutManager);

        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // The position comes from the adapter, so removing from the same list and
                    // resetting the data keeps the list and the grid in step.
                    paths.remove(position);
                    aImageAdapter.setNewData(paths);
                    break;
                case R.id.iv_chain:
                    // Strips the server prefix added in setDetail so the presenter receives the
                    // stored path; a local path without the prefix is sent unchanged.
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
            }
        });

        // throttleFirst keeps only the first tap in any three-second window, so quick repeated
        // taps cannot submit twice. Returning Observable.empty() from the flatMap ends that click
        // without reaching subscribe.
        addDisposable(RxView.clicks(tvSave)
                .throttleFirst(3, TimeUnit.SECONDS)
                .flatMap(o -> {
                    // These fields are read again in updateData, so they are refreshed from the
                    // widgets on every click before validation. A typed address therefore
                    // overrides a picked one.
                    address = houseFundAddress.getText().toString();
                    respondent = inverstigationPerson.getText().toString().trim();
                    xzdwlb = tvAssitType.getText().toString().trim();
                    performcount = etMoeny.getText().toString().trim();
                    performtype = etMode.getText().toString().trim();
                    // Picker results are not capped after launch, so the count can exceed nine.
                    // For example, eight entries plus a video capture that returns one image and
                    // one video gives ten. This check allows 9 and rejects 10.
                    if (paths.size() > 9) {
                        CustomToast.showToast("最多支持上传9个附件");
                        return Observable.empty();
                    }
                    // Checks run in order and only the first failure is shown: location text, then
                    // respondent, then assist-unit type.
                    if (TextUtils.isEmpty(address)) {
                        CustomToast.showToast("请填写调查地点");
                        return Observable.empty();
                    } else if (TextUtils.isEmpty(respondent)) {
                        CustomToast.showToast("请选择被调查人");
                        return Observable.empty();
                    } else if (TextUtils.isEmpty(xzdwlb)) {
                        CustomToast.showToast("协执单位类别");
                        return Observable.empty();
                    } else {
                        // Amount and method are required only when automatic performance is
                        // answered yes; with "0" or no answer they may stay empty.
                        if (!TextUtils.isEmpty(autoperform) && autoperform.equals("1")) {//当被执行人自动履行时，判断必填选项
                            if (TextUtils.isEmpty(performcount)) {
                                CustomToast.showToast("请输入履行金额");
                                return Observable.empty();
                            }
                            if (TextUtils.isEmpty(performtype)) {
                                CustomToast.showToast("请输入履行方式");
                                return Observable.empty();
                            }
                        }
                        return Observable.just(true);
                    }

                })
                .observeOn(Schedulers.io())
                .subscribe(b -> {
                    // observeOn(Schedulers.io()) sits before subscribe, so updateData and the
                    // presenter call it makes start off the main thread.
                    updateData();
                }));

        // Yes reveals the property question and the result-content block and sets sfyjg to 1. No
        // hides both, and updateData then leaves dcjgnr and sfycc unset.
        rgInquiryResult.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_inquiry_yes:
                    rvPropery.setVisibility(View.VISIBLE);
                    llInquiry.setVisibility(View.VISIBLE);
                    sfyjg = "1";
                    break;
                case R.id.rb_inquiry_no:
                    sfyjg = "0";
                    rvPropery.setVisibility(View.GONE);
                    llInquiry.setVisibility(View.GONE);
                    break;
            }
        });
        // Mirrors the property answer into setSfycc, sent as sfycc only when sfyjg is 1.
        rgPropery.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_propery_yes:
                    setSfycc = "1";
                    break;
                case R.id.rb_propery_no:
                    setSfycc = "0";
                    break;
            }
        });
        // The performance section starts hidden until the automatic-performance question is
        // answered.
        rlMoney.setVisibility(View.GONE);
        rlMode.setVisibility(View.GONE);
        viewDivide2.setVisibility(View.GONE);
        includeMedia2.setVisibility(View.GONE);
        rvPerson.setVisibility(View.GONE);
        // Either answer shows the performance attachment grid, but only yes shows the amount and
        // method rows that the save check then requires.
        rgPersonEnforcement.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.rb_person_enforcement_yes:
                    autoperform = "1";
                    rlMoney.setVisibility(View.VISIBLE);
                    rlMode.setVisibility(View.VISIBLE);
                    viewDivide2.setVisibility(View.VISIBLE);
                    includeMedia2.setVisibility(View.VISIBLE);
                    rvPerson.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_person_enforcement_no:
                    autoperform = "0";
                    rlMoney.setVisibility(View.GONE);
                    rlMode.setVisibility(View.GONE);
                    viewDivide2.setVisibility(View.VISIBLE);
                    includeMedia2.setVisibility(View.VISIBLE);
                    rvPerson.setVisibility(View.VISIBLE);
                    break;
            }
        });

        // The same five-column grid for the performance attachments, backed directly by
        // enforcementImages.
        enforcementAdapter = new MediaAdapter(R.layout.item_attachment_layout, enforcementImages);
        StaggeredGridLayoutManager layoutManager2 = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rcvPerson.setLayoutManager(layoutManager2);
        rcvPerson.setAdapter(enforcementAdapter);
        rcvPerson.setHasFixedSize(true);
        enforcementAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // While a loaded record is still locked, delete taps in this grid are ignored.
            if (!isCanInput)
                return;
            switch (view.getId()) {
                case R.id.iv_delete:
                    enforcementImages.remove(position);
                    enforcementAdapter.setNewData(enforcementImages);
                    break;
            }
        });
    }

    /**
     * 更新调查结果信息
     */
    private void updateData() {
        // Most values come from fields captured in the save handler; the remaining text inputs are
        // read directly here.
        CtckDc ctckDc = new CtckDc();
        ctckDc.setAhdm(ajbs);
        ctckDc.setAnhao(ah);
        // bdcr carries the respondent key xuhao, and bdcrxm carries the displayed name.
        ctckDc.setBdcr(xuhao);
        ctckDc.setBdcrxm(respondent);
        ctckDc.setDcdd(etDcdd.getText().toString());
        ctckDc.setXzdwlb(xzdwlb);
        ctckDc.setXzdcyy(etDcyy.getText().toString());
        ctckDc.setPosition(address);
        // lng and lat come from the location picker, setLocation or setDetail, and stay null until
        // one of those has run.
        ctckDc.setLng(longitude);
        ctckDc.setLat(latitude);
        ctckDc.setSfyjg(sfyjg);
        ctckDc.setDcnr(etDcnr.getText().toString());
        // The date is shown as yyyy-MM-dd and stored as yyyyMMdd; setDetail performs the reverse
        // conversion.
        ctckDc.setDcsj(DateUtil.dateStrToStr("yyyy-MM-dd", "yyyyMMdd", investDate.getText().toString()));
        ctckDc.setSfyjg(sfyjg);
        ctckDc.setSfyjg(sfyjg);
        // sbhm is the device number from Utils.getDivicesNumbr; the chain popup shows the same
        // field.
        ctckDc.setSbhm(Utils.getDivicesNumbr(this));
        // With no answer to automatic performance, none of the three perform fields is set. With
        // "0", only the answer itself is sent.
        if (!TextUtils.isEmpty(autoperform)) {
            if (autoperform.equals("1")) {//自动履行当选是，保存履行金额、履行方式
                ctckDc.setAutoperform(autoperform);
                ctckDc.setPerformcount(performcount);
                ctckDc.setPerformtype(performtype);
            } else {//非自动履行执行方式不保存，只保存是否自动履行
                ctckDc.setAutoperform(autoperform);
            }
        }
        // Result content and the property flag are sent only when a result exists.
        if (sfyjg.equals("1")) {
            ctckDc.setDcjgnr(Dcjgnr.getText().toString());
            ctckDc.setSfycc(setSfycc);
        }
        // The presenter takes plain path strings, so the ChainPathBean entries are flattened in
        // list order.
        ArrayList<String> lowUrls = new ArrayList<>();
        for (ChainPathBean path : paths)
            lowUrls.add(path.getPath());
        // The presenter entry depends on mode and attachments. Edit mode goes to modifier with lsh
        // set. A new record with main attachments starts at upfirstList. One with only performance
        // attachments starts at uploadSecondList with null for the first list. One with neither
        // goes straight to saveResultHttp.
        if (isShowDetail) {//编辑
            ctckDc.setLsh(id);
            mvpPresenter.modifier(lowUrls, enforcementImages, ctckDc, ah);
        } else {
            if (lowUrls.size() > 0)
                mvpPresenter.upfirstList(lowUrls, enforcementImages, ctckDc, ah);
            else {
                if (enforcementImages.size() > 0)
                    mvpPresenter.uploadSecondList(null, enforcementImages, ctckDc, ah);
                else
                    mvpPresenter.saveResultHttp(null, null, ctckDc);
            }
        }
    }

    private void initIntent() {
        intent = getIntent();
        // Each extra is read only if present, so a missing id leaves the field null and the record
        // opens in new mode.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("id")) {
            id = intent.getStringExtra("id");
        }
        // Locks the form: save is greyed out and disabled, and every input covered by canInput is
        // switched off until the update icon unlocks it in back().
        if (!TextUtils.isEmpty(id)) {//编辑此调查信息
            isShowDetail = true;
            tvSave.setEnabled(false);
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
            canInput(false);
            isCanInput = false;
        }
    }

    /**
     * Toggles the enabled state of the form inputs and of both sets of attachment buttons. tvSave
     * and isCanInput are not touched here; the callers handle them.
     */
    private void canInput(boolean open) {
        houseFundAddress.setEnabled(open);
        houseFundAddress.setClickable(open);
        investigationChangAddress.setEnabled(open);
        inverstigationPerson.setEnabled(open);
        investDate.setEnabled(open);
        tvAssitType.setEnabled(open);
        Dcjgnr.setEnabled(open);
        etDcnr.setEnabled(open);
        etDcdd.setEnabled(open);
        etDcyy.setEnabled(open);
        rbInquiryYes.setEnabled(open);
        rbInquiryNo.setEnabled(open);
        rbProperyYes.setEnabled(open);
        rbProperyNo.setEnabled(open);
        addPhoto.setEnabled(open);
        addAudio.setEnabled(open);
        addLocal.setEnabled(open);
        addVideo.setEnabled(open);
        rbPersonEnforcementNo.setEnabled(open);
        rbPersonEnforcementYes.setEnabled(open);
        etMode.setEnabled(open);
        etMoeny.setEnabled(open);
        addPhoto2.setEnabled(open);
        addAudio2.setEnabled(open);
        addLocal2.setEnabled(open);
        addVideo2.setEnabled(open);
    }

    private void initData() {
        // New mode fills defaults: result yes, property yes and today's date. It also asks the
        // presenter for the current location, which arrives through setLocation. Detail mode
        // fetches the record by id instead.
        if (!isShowDetail) {
            // The update icon only serves to unlock an existing record, so it is hidden for a new
            // one.
            update.setVisibility(View.GONE);
            rbInquiryYes.setChecked(true);
            sfyjg = "1";
            rbProperyYes.setChecked(true);
            setSfycc = "1";
            investDate.setText(DateUtil.getCurrentTime("yyyy-MM-dd"));
            mvpPresenter.getAddressLoaction();
        } else {
            mvpPresenter.getDetail(id);
        }
        // Both modes load the respondent candidates and the assist-unit types, used by the picker
        // and the dialog.
        mvpPresenter.getInvespPerson(ajbs);
        mvpPresenter.getVType("ctck_dc_xzdwlb");
    }

    /**
     * Set in onCreate and released in onDestroy.
     */
    Unbinder bind;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bind != null) {
            bind.unbind();
        }
    }

    @Override
    protected InquiryPresent createPresenter() {
        return new InquiryPresent(this, this);
    }

    @OnClick(R.id.investigation_chang_address)
    public void changAddress() {
        // Request code 1 is handled in onActivityResult without checking resultCode; only a
        // non-null data intent updates the location.
        startActivityForResult(new Intent(this, LocationActivity.class), 1);
    }

    /**
     * Respondent key sent as bdcr; set by setInvesPerson, by the picker result or by setDetail.
     */
    private String xuhao;
    /**
     * Respondent name; the save handler reads it back from the displayed text before validating.
     */
    private String respondent;

    @OnClick(R.id.inverstigation_person)
    public void inverstigationPerson() {
        // Passes the candidate list loaded by setInvesPerson and, when a respondent is already
        // chosen, that name as xgr. The answer returns under REQUEST_INTER_CODE.
        Intent intent = new Intent(this, InterviewPersonActivity.class);
        intent.putExtra("fldw", "被执行人");
        intent.putExtra("ajbs", ajbs);
        intent.putParcelableArrayListExtra("interviewList", investList);
        if (!TextUtils.isEmpty(respondent))
            intent.putExtra("xgr", respondent);
        intent.putExtra("type", "3");
        startActivityForResult(intent, REQUEST_INTER_CODE);
    }

    @OnClick(R.id.invest_date)
    public void investDate() {
        selectTime();
    }

    /**
     * Location text. The picker and setLocation set it, but each save click overwrites it from the
     * address input.
     */
    private String address;
    private String latitude;
    private String longitude;
    /**
     * "1" for yes and "0" for no, set only by the performance radio listener; null while
     * unanswered.
     */
    private String autoperform;
    private String performcount;
    private String performtype;
    /**
     * Assist-unit label taken from tvAssitType on each save click.
     */
    private String xzdwlb;
    /**
     * "1" or "0" for the property question, sent as sfycc.
     */
    private String setSfycc;
    /**
     * "1" or "0" for whether there is a result; decides whether dcjgnr and sfycc are sent.
     */
    private String sfyjg;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routing by request code: 1 is the location, REQUEST_INTER_CODE the respondent, the 100x
        // literals feed paths and the 200x constants feed enforcementImages. Because the two
        // ranges differ, results for the two attachment sections never mix.
        if (requestCode == 1) {
            if (data != null) {
                latitude = data.getStringExtra("lat");
                longitude = data.getStringExtra("lng");
                address = data.getStringExtra("position");
                houseFundAddress.setText(address);
            }
        } else if (requestCode == REQUEST_INTER_CODE && resultCode == RESULT_OK) {
            // Key and name are replaced together so bdcr and bdcrxm describe the same respondent.
            xuhao = data.getStringExtra("xuhao");
            respondent = data.getStringExtra("xgr");
            xuhao = data.getStringExtra("xuhao");
            inverstigationPerson.setText(respondent);
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            // The camera (1006) and recorder (1003) each return one path under IMG_LIST.
            ChainPathBean bean = new ChainPathBean();
            bean.setPath(data.getStringExtra("IMG_LIST"));
            paths.add(bean);
            aImageAdapter.setNewData(paths);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            ChainPathBean bean = new ChainPathBean();
            bean.setPath(data.getStringExtra("IMG_LIST"));
            paths.add(bean);
            aImageAdapter.setNewData(paths);
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Video capture returns a list of images plus an optional VIDEO_LIST path, appended in
            // that order.
            ArrayList<String> stringArrayListExtra1 = data.getStringArrayListExtra("IMG_LIST");
            for (String imgUrl : stringArrayListExtra1) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(imgUrl);
                paths.add(bean);
            }

            aImageAdapter.setNewData(paths);
            String localPath = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(localPath);
                paths.add(bean);
            }
            aImageAdapter.setNewData(paths);
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            // The local picker returns a list whose size was limited at launch through
            // maxPicSelect.
            ArrayList<String> stringArrayListExtra1 = data.getStringArrayListExtra("IMG_LIST");
            for (String imgUrl : stringArrayListExtra1) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(imgUrl);
                paths.add(bean);
            }
            aImageAdapter.setNewData(paths);
        } else if (requestCode == REQUEST_PIC2 && resultCode == RESULT_OK) {
            // The same routing for the performance section, storing plain strings instead of
            // ChainPathBean.
            enforcementImages.add(data.getStringExtra("IMG_LIST"));
            enforcementAdapter.setNewData(enforcementImages);
        } else if (requestCode == REQUEST_AUDIO2 && resultCode == RESULT_OK) {
            enforcementImages.add(data.getStringExtra("IMG_LIST"));
            enforcementAdapter.setNewData(enforcementImages);
        } else if (requestCode == REQUEST_VIDEO2 && resultCode == RESULT_OK) {
            ArrayList<String> stringArrayListExtra1 = data.getStringArrayListExtra("IMG_LIST");
            enforcementImages.addAll(stringArrayListExtra1);
            String localPath = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                enforcementImages.add(localPath);
            }
            enforcementAdapter.setNewData(enforcementImages);
        } else if (requestCode == REQUEST_LOCAL2 && resultCode == RESULT_OK) {
            ArrayList<String> stringArrayListExtra1 = data.getStringArrayListExtra("IMG_LIST");
            enforcementImages.addAll(stringArrayListExtra1);
            enforcementAdapter.setNewData(enforcementImages);
        }
    }

    @Override
    public void setLocation(String position, String lat, String lng) {
        // Presenter callback for the location requested in initData; fills the same fields a
        // location pick would.
        address = position;
        latitude = lat;
        longitude = lng;
        houseFundAddress.setText(position);
    }

    /**
     * The respondent is filled in automatically only for a new record with exactly one candidate:
     * the name is shown and xuhao, the key sent as bdcr, is set with it.
     */
    @Override
    public void setInvesPerson(ArrayList<GetRespondentDetailBean> beans) {
        // Stored in both modes because the respondent picker receives this list.
        investList = beans;
        if (!isShowDetail) {
            if (investList.size() == 1) {
                inverstigationPerson.setText(investList.get(0).xingming);
                xuhao = investList.get(0).xuhao;
            }
        }
    }

    @Override
    public void setDate(String time) {
        // The presenter-supplied text is shown as is, with no format conversion.
        investDate.setText(time);
    }

    @Override
    public void setVType(List<IncidentType> rows) {
        // Stored for showExecuteDialog, which builds its item list from these labels.
        this.rows = rows;
    }

    @Override
    public void setDetail(InquiryDetailBean.DataBean bean) {
        // Loaded attachments are appended to paths with the server prefix and marked not
        // deletable. Their chain flag is true only when the state is "Y".
        if (bean.getFjList() != null) {
            for (InquiryDetailBean.DataBean.FjListBean fjBean : bean.getFjList()) {
                ChainPathBean chainBean = new ChainPathBean();
                chainBean.setPath(Constants.HTTPIMAGEURL + fjBean.getPath());
                chainBean.setCanDelete(false);
                if ("Y".equals(fjBean.getState()))
                    chainBean.setChainSate(true);
                else
                    chainBean.setChainSate(false);

                paths.add(chainBean);
            }
            aImageAdapter.setNewData(paths);
        }
        // Location text, coordinates, respondent name and key are restored so that an unchanged
        // save sends the same values back.
        houseFundAddress.setText(bean.getPosition());
        longitude = bean.getLng();
        latitude = bean.getLat();
        inverstigationPerson.setText(bean.getBdcrxm());
        xuhao = bean.getBdcr();
        investDate.setText(DateUtil.dateStrToStr("yyyyMMdd", "yyyy-MM-dd", bean.getDcsj()));
        tvAssitType.setText(bean.getXzdwlb());
        if (!TextUtils.isEmpty(bean.getDcdd()))
            etDcdd.setText(bean.getDcdd());
        if (!TextUtils.isEmpty(bean.getDcnr()))
            etDcnr.setText(bean.getDcnr());
        if (!TextUtils.isEmpty(bean.getXzdcyy()))
            etDcyy.setText(bean.getXzdcyy());
        // Radios and visibility are set directly, and sfyjg and setSfycc are assigned here because
        // updateData needs them.
        if (bean.getSfyjg().equals("1")) {
            rbInquiryYes.setChecked(true);
            rbInquiryNo.setChecked(false);
            sfyjg = "1";
            rvPropery.setVisibility(View.VISIBLE);
            llInquiry.setVisibility(View.VISIBLE);
            if (bean.getSfycc().equals("1")) {
                setSfycc = "1";
                rbProperyYes.setChecked(true);
                rbProperyNo.setChecked(false);
            } else {
                setSfycc = "0";
                rbProperyYes.setChecked(false);
                rbProperyNo.setChecked(true);
            }
            if (!TextUtils.isEmpty(bean.getDcjgnr())) {
                Dcjgnr.setText(bean.getDcjgnr());
            }
        } else {
            rvPropery.setVisibility(View.GONE);
            llInquiry.setVisibility(View.GONE);
            sfyjg = "0";
            rbInquiryNo.setChecked(true);
            rbInquiryYes.setChecked(false);
        }
        // Only "1" shows the amount and method rows; any other non-empty value selects no. The
        // autoperform field itself is assigned only by the radio listener.
        if (!TextUtils.isEmpty(bean.getAutoperform())) {
            if (bean.getAutoperform().equals("1")) {
                rbPersonEnforcementYes.setChecked(true);
                rbPersonEnforcementNo.setChecked(false);
                rlMoney.setVisibility(View.VISIBLE);
                rlMode.setVisibility(View.VISIBLE);
                viewDivide2.setVisibility(View.VISIBLE);
                includeMedia2.setVisibility(View.VISIBLE);
                rvPerson.setVisibility(View.VISIBLE);
                etMoeny.setText(bean.getPerformcount());
                etMode.setText(bean.getPerformtype());
            } else {
                rbPersonEnforcementYes.setChecked(false);
                rbPersonEnforcementNo.setChecked(true);
            }
            // Stored attachments are one string split by LawUtils.getListFormStr, and each part
            // gets the server prefix. The adapter receives httpPaths, and enforcementImages is
            // refilled with the same prefixed values so the next add or delete shows the same
            // items.
            if (!TextUtils.isEmpty(bean.getPerformattachment())) {
                viewDivide2.setVisibility(View.VISIBLE);
                includeMedia2.setVisibility(View.VISIBLE);
                rvPerson.setVisibility(View.VISIBLE);
                enforcementImages = (ArrayList<String>) LawUtils.getListFormStr(bean.getPerformattachment());
                ArrayList<String> httpPaths = new ArrayList<>();
                for (String s : enforcementImages)
                    httpPaths.add(Constants.HTTPIMAGEURL + s);
                enforcementAdapter.setNewData(httpPaths);
                enforcementImages.clear();
                enforcementImages.addAll(httpPaths);
            }
        } else {
            // No stored answer: both radios are cleared and the whole performance section is
            // hidden.
            rbPersonEnforcementYes.setChecked(false);
            rbPersonEnforcementNo.setChecked(false);
            rlMoney.setVisibility(View.GONE);
            rlMode.setVisibility(View.GONE);
            viewDivide2.setVisibility(View.GONE);
            includeMedia2.setVisibility(View.GONE);
            rvPerson.setVisibility(View.GONE);
        }

    }

    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        // Only a response that carries data opens the chain popup.
        if (bean.getData() != null) {
            showChainMsg(bean);
        }
    }

    @OnClick(R.id.rv_assit_type)
    public void onViewClicked() {
        showExecuteDialog();
    }

    MaterialDialog mDialog = null;

    private void showExecuteDialog() {
        // The dialog is built once from the rows available at the first tap and cached in mDialog.
        // Tapping the row while it is showing closes it.
        if (rows == null)
            return;

        if (mDialog == null) {
            List<String> executeTypes = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                executeTypes.add(rows.get(i).label);
            }
            mDialog = new MaterialDialog.Builder(this)
                    .title("协执单位类型选择")
                    .items(executeTypes)
                    .itemsCallback((dialog, view, which, text) -> {
                        // The picked label fills tvAssitType, which the save check reads as
                        // xzdwlb.
                        tvAssitType.setText(text);
                    }).build();
        }

        if (mDialog.isShowing()) {
            mDialog.dismiss();
        } else {
            mDialog.show();
        }
    }

    @OnClick({R.id.add_photo, R.id.add_audio, R.id.add_local, R.id.add_video, R.id.tv_sjcbr_title})
    public void onViewClicked(View view) {
        // The limit is checked before launching, so with nine or more entries nothing opens.
        if (paths.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.add_photo:
                intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, 1006);
                break;
            case R.id.add_audio:
                intent = new Intent();
                // The recorder is given a fixed target file under PathHolder.CATCH.
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(this, NewRecoderActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.add_local:
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The picker is told how many more items it may return: Constants.MAXPICSELECT
                // minus the current count.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - paths.size());
                startActivityForResult(intent, 1002);
                break;
            case R.id.add_video:
                // Capture at 720p and high quality. The configuration goes to VideoCaptureActivity
                // under its extra key, and the result returns with code 1001.
                CaptureConfiguration captureConfiguration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE,
                        Integer.MAX_VALUE, true, false);
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.jmolsmobile.extracaptureconfiguration", captureConfiguration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, 1001);
                break;
            case R.id.tv_sjcbr_title:
                break;
            default:
                break;
        }
    }

    /**
     * Request codes for the performance section; REQUEST_INTER_CODE belongs to the respondent
     * picker.
     */
    public static final int REQUEST_VIDEO2 = 2001;
    public static final int REQUEST_LOCAL2 = 2002;
    public static final int REQUEST_AUDIO2 = 2003;
    public static final int REQUEST_PIC2 = 2006;
    public static final int REQUEST_INTER_CODE = 2009;

    @OnClick({R.id.add_photo2, R.id.add_audio2, R.id.add_local2, R.id.add_video2})

    public void enforment(View view) {
        // Mirrors onViewClicked for the performance section, counting enforcementImages and using
        // the 200x codes. There is no isCanInput check here; in locked mode canInput has disabled
        // these buttons.
        if (enforcementImages.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.add_photo2:
                intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, REQUEST_PIC2);
                break;
            case R.id.add_audio2:
                intent = new Intent();
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(this, NewRecoderActivity.class);
                startActivityForResult(intent, REQUEST_AUDIO2);
                break;
            case R.id.add_local2:
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - enforcementImages.size());
                startActivityForResult(intent, REQUEST_LOCAL2);
                break;
            case R.id.add_video2:
                CaptureConfiguration captureConfiguration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE,
                        Integer.MAX_VALUE, true, false);
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.jmolsmobile.extracaptureconfiguration", captureConfiguration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, REQUEST_VIDEO2);
                break;
        }
    }

    @OnClick({R.id.back, R.id.update})
    public void back(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.update:
                // Unlocking makes existing attachments deletable and enables the inputs and save.
                // isShowDetail stays true, so the save still goes to modifier.
                for (ChainPathBean bean : paths) {
                    bean.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                canInput(true);
                isCanInput = true;
                CustomToast.showToast("已开启可编辑状态");
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                break;
        }
    }

    private void selectTime() {
        // The date-only picker starts at the current time. Its callback writes yyyy-MM-dd, the
        // format updateData converts.
        Calendar calendar = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            investDate.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
        })
                .setDate(calendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }


    /**
     * 链弹窗显示
     *
     * @param bean
     */
    private void showChainMsg(BlockChainDetailBean bean) {
        // Builds a centred popup from the chain record, hiding each optional line when its value
        // is empty.
        View popupView = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow mPopWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置背景
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tv_chain_ah = popupView.findViewById(R.id.tv_chain_ah);
        TextView tv_commit_uesr = popupView.findViewById(R.id.tv_commit_uesr);
        TextView tv_chain_content_type = popupView.findViewById(R.id.tv_chain_content_type);
        TextView tv_chain_measure = popupView.findViewById(R.id.tv_chain_measure);

        TextView tv_chain_check = popupView.findViewById(R.id.tv_chain_check);
        TextView tv_chain_device = popupView.findViewById(R.id.tv_chain_device);
        TextView tv_chain_date = popupView.findViewById(R.id.tv_chain_date);
        TextView tv_chain_address = popupView.findViewById(R.id.tv_chain_address);
        TextView tv_chain_hashcode = popupView.findViewById(R.id.tv_chain_hashcode);

        if (TextUtils.isEmpty(bean.getData().getAnhao())) {
            tv_chain_ah.setVisibility(View.GONE);
        } else {
            tv_chain_ah.setText("案号：" + bean.getData().getAnhao());
        }

        ArrayList<String> caseList = new ArrayList<>();
        ArrayList<String> remarkList = new ArrayList<>();
        ArrayList<String> nameList = new ArrayList<>();

        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            tv_commit_uesr.setVisibility(View.GONE);
        } else {
            tv_commit_uesr.setVisibility(View.VISIBLE);
            tv_commit_uesr.setText("提交人：" + bean.getData().getUserName());
        }

        // The content type is judged from the chain URL by FTPUtils in the order audio, picture,
        // video. If none matches, the layout's default text stays.
        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            tv_chain_content_type.setText("文件内容：视频");
        }
        // The measure line is fixed text whatever the record holds.
        tv_chain_measure.setText("执行措施：财产查扣");

        tv_chain_check.setText("一致性校验：" + bean.getData().getBlockchainUniformity());

        if (TextUtils.isEmpty(bean.getData().getSbhm())) {
            tv_chain_device.setVisibility(View.GONE);
        } else {
            tv_chain_device.setVisibility(View.VISIBLE);
            tv_chain_device.setText("设备号码：" + bean.getData().getSbhm());
        }

        tv_chain_date.setText("上链时间：" + bean.getData().getUploadTime());

        if (TextUtils.isEmpty(bean.getData().getLocaleName())) {
            tv_chain_address.setVisibility(View.GONE);
        } else {
            tv_chain_address.setVisibility(View.VISIBLE);
            tv_chain_address.setText("采集地点：" + bean.getData().getLocaleName());
        }

        tv_chain_hashcode.setText(bean.getData().getBlockchainHash());
        // Together with the background drawable, outside-touchable and focusable let a tap outside
        // or the back key dismiss the popup.
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setFocusable(true);
        mPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the window to 0.4 while the popup is shown; the dismiss listener restores full
        // opacity.
        LawUtils.backgroundAlpha(this, 0.4f);
        mPopWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1.0f));
    }
}
