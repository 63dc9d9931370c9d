/*
 * Screen that composes a reward request for a case. It shows the case header, lets the user fill
 * up to three reward rows (each with either a money amount or an arrival value limited to 1–99),
 * choose an expiry date and attach images, then sends the request as JSON through
 * BountyInfoPresenter. The case comes either from a parcelable extra or, when an ajbs extra is
 * present, from a server request, and a CooReward extra pre-fills the rows, the expiry and the
 * attachments already on the server. On commit the form is validated and a CooReward is built;
 * local images are processed and uploaded through FTPUtils, and the object keys are joined with
 * the server names into fujian before http hands the JSON to the presenter. picPaths and paths are
 * parallel lists, and fileList, number and isDeleteUpdata are shared between the upload callbacks
 * and the progress dialog's cancel button.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.HorizontalListViewAdapter;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.ThegetCaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.bountyInfo.details.GridAdapter;
import com.sylavex.topline.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.topline.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.BitmapUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.PhotoPickerActivity;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 网格协同悬赏填写
 */
public class BountyInfoActivity extends MvpActivity<BountyInfoPresenter> implements View.OnFocusChangeListener,BountyInfoContract.View {

    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.lv_grid)
    MyListView lv_grid;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;
    @BindView(R.id.tv_biaode)
    TextView tv_biaode;

    @BindView(R.id.et_arrival_1)
    EditText et_arrival_1;
    @BindView(R.id.et_arrival_2)
    EditText et_arrival_2;
    @BindView(R.id.et_arrival_3)
    EditText et_arrival_3;
    @BindView(R.id.et_money_1)
    EditText et_money_1;
    @BindView(R.id.et_money_2)
    EditText et_money_2;
    @BindView(R.id.et_money_3)
    EditText et_money_3;

    @BindView(R.id.rg_1)
    RadioGroup rg1;
    @BindView(R.id.rg_2)
    RadioGroup rg2;
    @BindView(R.id.rg_3)
    RadioGroup rg3;
    @BindView(R.id.check_1)
    CheckBox checkBox1;
    @BindView(R.id.check_2)
    CheckBox checkBox2;
    @BindView(R.id.check_3)
    CheckBox checkBox3;
    @BindView(R.id.check_4)
    CheckBox checkBox4;
    @BindView(R.id.check_5)
    CheckBox checkBox5;
    @BindView(R.id.check_6)
    CheckBox checkBox6;

    @BindView(R.id.et_validity)
    EditText et_validity;

    @BindView(R.id.checkbox_1)
    TextView checkbox_1;
    @BindView(R.id.checkbox_2)
    TextView checkbox_2;
    @BindView(R.id.checkbox_3)
    TextView checkbox_3;

    @BindView(R.id.recycle_image)
    RecyclerView recyclerView;
    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    /**
     * Case record that fills the header and supplies most CooReward fields; it is set from the
     * extra in setViews or from the server in getIntentMessage, and tv_commit will not submit
     * while it is null.
     */
    private CaseDetailBean mCaseDetailBean;
    private GridAdapter mGridAdapter;

    private BaseActivity mActivity;

    /**
     * Attachment paths or URLs, kept index-aligned with paths (the adapter's list): every add and
     * remove in this class changes both. Server attachments carry the Constants.HTTPIMAGEURL
     * prefix, which later code uses to tell them from local files.
     */
    private ArrayList<String> picPaths;
    private HorizontalListViewAdapter horizontalListViewAdapter;
    private Intent intent;
    Gson gson;
    /**
     * Request code matched in onActivityResult for the photo picker's result.
     */
    private static final int IMAGE = 100;
    /**
     * Object keys collected during one upload run; it is reset when saveresultHttp starts a run
     * and again after each run finishes, fails or is cancelled.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Keys of uploaded thumbnail objects; this class never clears it, so it keeps entries from
     * earlier runs for the life of the activity.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    /**
     * number counts upload success callbacks in the current run. position holds the index of the
     * last radio button clicked in any of the three groups, with -1 meaning none, and all three
     * group listeners share it.
     */
    private int number,position = -1;
    private StringBuilder timerBuilder;
    private MaterialDialog mProgressDialog;
    /**
     * Id of an existing record, taken from the id extra; when it is non-empty it is copied into
     * the CooReward and http submits with mode 2 instead of 1.
     */
    String id = "";
    /**
     * Ids of the existing contents of types 1, 2 and 3, filled in by setMessage.
     */
    String id1,id2,id3;
    /**
     * Set by the progress dialog's cancel button; the completion step checks it after the last
     * upload callback and then drops the submission.
     */
    private boolean isDeleteUpdata = false;
    /**
     * Non-empty when the screen was opened with an ajbs extra; on commit it selects initTrans over
     * uploading picPaths directly.
     */
    String ajbs = "";
    /**
     * Copied from the existing reward in setMessage; tv_commit sends "0" when it is empty or null.
     */
    String isclue = "";
    /**
     * Existing reward from the cooreward extra; it is null for a new reward, and in that case at
     * least one attachment is required.
     */
    CooReward getintencooreward;
    private Map<Integer ,Integer> choosemap = new HashMap<>();

    private MediaChainAdapter mediaChainAdapter;
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    GlobalValue globalValue = new GlobalValue();

    /**
     * Sets up views and listeners first, then loads attachments from the cooreward extra, and only
     * then loads the case. Because of this order, the asynchronous pre-fill in setMessage finds
     * getintencooreward already set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bounty_info);
        ButterKnife.bind(this);
        mActivity = this;
        intent = getIntent();

        // The title extra labels both the top bar and the type text; id is read only when the
        // extra is present, so otherwise the field keeps its empty default.
        String title = getIntent().getStringExtra("title");
        if(intent.hasExtra("id"))
            id = intent.getStringExtra("id");

        mTopView.setTitle(title);
        mTopView.setFinishActivity(this);
        tv_type.setText(title);
        picPaths = new ArrayList<>();
        gson = new Gson();
        // Attachments appear as a horizontal strip backed by paths.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(mLayoutManager);

        mediaChainAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mediaChainAdapter);
        mediaChainAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon is handled here; removing the same index from paths and
                // picPaths keeps the two lists aligned.
                if (view.getId() == R.id.iv_delete) {
                    paths.remove(position);
                    picPaths.remove(position);
                    mediaChainAdapter.setNewData(paths);
                }
            }
        });


        // Focusing a money or arrival field makes it the active field of its row; see
        // onFocusChange.
        et_money_1.setOnFocusChangeListener(this);
        et_money_2.setOnFocusChangeListener(this);
        et_money_3.setOnFocusChangeListener(this);
        et_arrival_1.setOnFocusChangeListener(this);
        et_arrival_2.setOnFocusChangeListener(this);
        et_arrival_3.setOnFocusChangeListener(this);

        // Only the three arrival fields are limited to integers from 1 to 99; the money fields
        // have no watcher.
        et_arrival_1.addTextChangedListener(inputWatch(et_arrival_1));
        et_arrival_2.addTextChangedListener(inputWatch(et_arrival_2));
        et_arrival_3.addTextChangedListener(inputWatch(et_arrival_3));

        tv_commit.setText("发送悬赏");
        // Turns the radio buttons into toggles that a second click unchecks.
        setRadioGroupCheckedListener(rg1);
        setRadioGroupCheckedListener(rg2);
        setRadioGroupCheckedListener(rg3);
        checkbox();
        // When editing, each comma-separated name in fujian becomes Constants.HTTPIMAGEURL plus
        // the name in both lists, marked as not deletable; for example "a.jpg,b.jpg" yields two
        // entries. The extra must hold a CooReward, because fujian is read without a null check.
        if (intent.hasExtra("cooreward")) {

            getintencooreward = intent.getParcelableExtra("cooreward");

            if (!TextUtils.isEmpty(getintencooreward.fujian)) {
                String[] fujian = getintencooreward.fujian.split(",");
                for (int i = 0; i < fujian.length; i++) {
                    picPaths.add(Constants.HTTPIMAGEURL + fujian[i]);
                    ChainPathBean bean = new ChainPathBean();
                    bean.setCanDelete(false);
                    bean.setPath(Constants.HTTPIMAGEURL + fujian[i]);
                    paths.add(bean);
                }
                if(picPaths.size()>0){
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.setLayoutManager(mLayoutManager);
                    recyclerView.setAdapter(mediaChainAdapter);
                }
            }
        }
        // With an ajbs extra the case is fetched from the server, and setMessage fills the form
        // when the reply arrives. Otherwise setViews reads the case from the mCaseDetailBean
        // extra, and the rows of an existing reward are not restored.
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
            getIntentMessage(intent.getStringExtra("ajbs"));
        } else {
            setViews();
        }
    }

    /**
     * Pairs checkBox1/2, 3/4 and 5/6 so that a user click on one box unchecks its partner; each
     * row then carries either a money amount (odd box) or an arrival value (even box). These
     * listeners run only on clicks, not on the setChecked calls made in onFocusChange or
     * setMessage.
     */
    private void checkbox() {
        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox2.isChecked()) {
                    checkBox2.setChecked(false);
                }
            }
        });

        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox1.isChecked()) {
                    checkBox1.setChecked(false);
                }
            }
        });

        checkBox3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox4.isChecked()) {
                    checkBox4.setChecked(false);
                }
            }
        });

        checkBox4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox3.isChecked()) {
                    checkBox3.setChecked(false);
                }
            }
        });

        checkBox5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox6.isChecked()) {
                    checkBox6.setChecked(false);
                }
            }
        });

        checkBox6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox5.isChecked()) {
                    checkBox5.setChecked(false);
                }
            }
        });

    }

    /**
     * Fills the header from the mCaseDetailBean extra, which must be present because its fields
     * are read without a null check. The person grid is built only when at least one of bzxr,
     * bzxrsfz and bzxrdz is non-empty.
     */
    private void setViews() {
        mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");
        tv_ah.setText(mCaseDetailBean.ah);
        if (!TextUtils.isEmpty(mCaseDetailBean.bzxr) || !TextUtils.isEmpty(mCaseDetailBean.bzxrsfz)
                || !TextUtils.isEmpty(mCaseDetailBean.bzxrdz)) {
            mGridAdapter = new GridAdapter(this, splitList(mCaseDetailBean.bzxr),
                    splitList(mCaseDetailBean.bzxrsfz), splitList(mCaseDetailBean.bzxrdz));
            lv_grid.setAdapter(mGridAdapter);
        }
        tv_case_court.setText(mCaseDetailBean.fymc);
        tv_case_director.setText(mCaseDetailBean.cbr);
        tv_biaode.setText(mCaseDetailBean.je);

    }

    /**
     * Null is treated as an empty string. Splitting "" gives a one-element array holding "", so
     * each column passed to GridAdapter has at least one element; "x,y" gives two.
     */
    private String[] splitList(String value) {
        return (value == null ? "" : value).split(",");
    }

    @Override
    protected BountyInfoPresenter createPresenter() {
        return new BountyInfoPresenter(this,this);
    }


    @OnClick(R.id.et_validity)
        /*选择时间*/
    void selectAssistTime(){
        selectTime();
    }


    /**
     * Hides the soft keyboard so it does not cover the picker, then opens a date picker that
     * starts at today and shows only year, month and day. The chosen date is written as
     * yyyy-MM-dd, the format daysBetween parses.
     */
    private void selectTime() {
        if (SoftKeyboardUtils.isSoftShowing(mActivity))
            SoftKeyboardUtils.hideSoftKeyboard(mActivity);
        Calendar selectedDate = Calendar.getInstance();
        OnTimeSelectListener timeSelectListener = new OnTimeSelectListener() {


            @Override
            public void onTimeSelect(Date date, View v) {
                et_validity.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
            }
        };
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(mActivity, timeSelectListener)
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false});
        timePickerBuilder.build().show();

    }

    /**
     * Opens the picker without the camera, in selection mode 1, with a cap on the total number of
     * attachments.
     */
    @OnClick(R.id.rl_add_document)
    void rl_add_document() {
        Intent i = new Intent(this, PhotoPickerActivity.class);
        i.putExtra("is_show_camera", false);
        // 默认选择模式
        i.putExtra("select_mode", 1);
        // The remaining quota is nine minus the current count; for example, with 3 attachments the
        // picker allows 6 more.
        if (picPaths.size() > 9) {
            CustomToast.showToast("已经达到了图片的最大选择量了");
            return;
        }
        // 默认选择的数量
        i.putExtra("max_num", (9 - picPaths.size()));
        startActivityForResult(i, IMAGE);
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancel() {
        finish();
    }

    /**
     * Validates the form, builds a CooReward from the case record, the signed-in user and the
     * three rows, then uploads and submits it. The checks run in order, and the first one that
     * fails shows a toast and returns.
     */
    @OnClick(R.id.tv_commit)
    void tv_commit() {
        String et_money_13 = et_money_1.getText().toString().trim();
        String et_money_23 = et_money_2.getText().toString().trim();
        String et_money_33 = et_money_3.getText().toString().trim();
        String et_arrival_13 = et_arrival_1.getText().toString().trim();
        String et_arrival_23 = et_arrival_2.getText().toString().trim();
        String et_arrival_33 = et_arrival_3.getText().toString().trim();

        // Fires when some field holds text but none of the six boxes is checked; contents are
        // built only for rows with a checked box, so such input would produce no content entries.
        if (!checkBox1.isChecked() && !checkBox2.isChecked() && !checkBox3.isChecked() &&
                !checkBox4.isChecked() && !checkBox5.isChecked() && !checkBox6.isChecked() &&
                (!TextUtils.isEmpty(et_money_13) || !TextUtils.isEmpty(et_money_23) || !TextUtils.isEmpty(et_money_33) ||
                        !TextUtils.isEmpty(et_arrival_13) || !TextUtils.isEmpty(et_arrival_23)
                        || !TextUtils.isEmpty(et_arrival_33))) {


            CustomToast.showToast(this, "请至少填写一项悬赏内容");
            return;
        }
        // Fires when all six fields are empty, whatever state the boxes are in.
        if (TextUtils.isEmpty(et_money_13) && TextUtils.isEmpty(et_money_23) && TextUtils.isEmpty(et_money_33) &&
                TextUtils.isEmpty(et_arrival_13) && TextUtils.isEmpty(et_arrival_23)
                && TextUtils.isEmpty(et_arrival_33)) {
            CustomToast.showToast(this, "请至少填写一项悬赏内容");
            return;
        }
        String youxuqi = et_validity.getText().toString();
        if (TextUtils.isEmpty(youxuqi)) {

            CustomToast.showToast(this, "请选择有效期");
            return;
        }
        try {
            // The expiry must be at least one day after today: daysBetween returns 0 for today and
            // 1 for tomorrow. Today is the part of Util.getNowTime() before the first space. A
            // ParseException is only logged, and this check is then skipped.
            if (daysBetween(Util.getNowTime().split(" ")[0], youxuqi) < 1) {
                CustomToast.showToast(this, "有效期至少比当前时间多一天");
                return;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // mCaseDetailBean stays null while the ajbs request has not returned, or after it has
        // failed.
        if (mCaseDetailBean == null) {
            CustomToast.showToast(this, "案件信息尚未加载");
            return;
        }
        // id is set only when editing, which matches the mode that http chooses.
        CooReward cooReward = new CooReward();
        if(!TextUtils.isEmpty(id)){
            cooReward.id = id;
        }

        cooReward.ajbs = mCaseDetailBean.ajbs;
        cooReward.anhao = mCaseDetailBean.ah;
        cooReward.bzxr = mCaseDetailBean.bzxr;
        cooReward.fabushijian = Util.getNowTime();
        cooReward.fabuzhuangtai = "1";//默认为发布
        cooReward.youxiaoqixian = youxuqi;
        cooReward.cbrid = mCaseDetailBean.cbrbs;
        cooReward.cbrxm = mCaseDetailBean.cbr;
        cooReward.cbfydm = mCaseDetailBean.fayuandaima;
        cooReward.cbfymc = mCaseDetailBean.fymc;

        cooReward.updatetime = Util.getNowTime();
        cooReward.bzxrsfz = mCaseDetailBean.bzxrsfz;
        cooReward.bzxrzz = mCaseDetailBean.bzxrdz;
        cooReward.xsbd = mCaseDetailBean.je;

        // Publisher fields come from the static userInfoBean, which must be non-null here.
        cooReward.fbrid = ContextApplicationLike.userInfoBean.user_id;
        cooReward.fbrxm = ContextApplicationLike.userInfoBean.user_Name;
        if(TextUtils.isEmpty(isclue)){

            cooReward.isclue = "0";
        }else{

            cooReward.isclue = isclue;
        }
        // Each row adds at most one CooRewardContent, and only when one of its boxes is checked
        // and one of its fields has text. The row label becomes neirong, the money goes to
        // jianglijine only if the odd box is checked, the arrival value goes to dwzxkbfb only if
        // the even box is checked, and type is the row number as a string. For example, checkBox2
        // checked with arrival 30 gives type "1" with dwzxkbfb "30" and no jianglijine.
        List<CooRewardContent> contents = new ArrayList<>();
        if (checkBox1.isChecked() || checkBox2.isChecked()) {
            if (!TextUtils.isEmpty(et_money_13) || !TextUtils.isEmpty(et_arrival_13)) {
                CooRewardContent content = new CooRewardContent();
                content.neirong = checkbox_1.getText().toString().trim();
                if (checkBox1.isChecked())
                    content.jianglijine = et_money_13;
                if (checkBox2.isChecked()) {
                    content.dwzxkbfb = et_arrival_13;
                }
                content.type = "1";
                contents.add(content);
            }
        }
        if (checkBox3.isChecked() || checkBox4.isChecked()) {
            if (!TextUtils.isEmpty(et_money_23) || !TextUtils.isEmpty(et_arrival_23)) {
                CooRewardContent content = new CooRewardContent();
                content.neirong = checkbox_2.getText().toString().trim();
                if (checkBox3.isChecked())
                    content.jianglijine = et_money_23;
                if (checkBox4.isChecked()) {
                    content.dwzxkbfb = et_arrival_23;
                }
                content.type = "2";
                contents.add(content);
            }
        }
        if (checkBox5.isChecked() || checkBox6.isChecked()) {
            if (!TextUtils.isEmpty(et_money_33) || !TextUtils.isEmpty(et_arrival_33)) {
                CooRewardContent content = new CooRewardContent();
                content.neirong = checkbox_3.getText().toString().trim();
                if (checkBox5.isChecked())
                    content.jianglijine = et_money_33;
                if (checkBox6.isChecked()) {
                    content.dwzxkbfb = et_arrival_33;
                }
                content.type = "3";
                contents.add(content);
            }
        }
        // A new reward needs at least one attachment; when editing, an empty list is accepted.
        if (picPaths.size() == 0 && getintencooreward == null) {
            CustomToast.showToast(this, "请至少提交一个附件");
            return;
        }
        cooReward.contents = contents;
        if (!NetWorkUtils.checkEnable(this)) {
            CustomToast.showToast(this, "暂无网络连接");
            return;
        }
        //上传数据
        if (TextUtils.isEmpty(ajbs)) {
            // Without ajbs every entry of picPaths goes to saveresultHttp; with ajbs, initTrans
            // first strips the server names.
            saveresultHttp(picPaths, cooReward);
        } else {
            initTrans(cooReward);
        }
    }

    /**
     * strUrl receives the names of server attachments with the prefix removed, while strUrl1
     * receives every entry of picPaths, so strUrl1 is empty only when picPaths is. In that case
     * the empty strUrl goes straight to http; otherwise every entry goes through saveresultHttp,
     * which strips the server names itself.
     */
    private void initTrans(CooReward cooReward) {

        ArrayList<String> strUrl = new ArrayList<>();
        ArrayList<String> strUrl1 = new ArrayList<>();
        for (int i = 0; i < picPaths.size(); i++) {
            if (picPaths.get(i).contains(Constants.HTTPIMAGEURL)) {
                strUrl.add(picPaths.get(i).replace(Constants.HTTPIMAGEURL, ""));
                strUrl1.add(picPaths.get(i));
            } else {
                strUrl1.add(picPaths.get(i));
            }
        }
        if (strUrl1.size() == 0) {
            http(strUrl, cooReward);
        } else {
            saveresultHttp(strUrl1, cooReward);
        }

    }

    /**
     * Uploads the files in strUrl and then submits the reward. Progress, cancellation and
     * completion are coordinated through number, fileList and isDeleteUpdata, which are reset here
     * before a run starts. With an empty or null list it submits fileList as it stands.
     */
    private void saveresultHttp(final ArrayList<String> strUrl, CooReward cooReward) {
        PLog.i("upload.log", "saveresultHttp....." + strUrl.size());
        if (strUrl != null && strUrl.size() > 0) {
            isDeleteUpdata = false;
            number = 0;
            fileList.clear();
            // The dialog is built once and reused on later runs; it is shown only while the
            // activity is not finishing, with progress reset to 0 on a 0–100 scale.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mProgressDialog == null) {
                        mProgressDialog = new MaterialDialog.Builder(mActivity).title("上传进度")
                                .progress(false, 100).positiveText("取消")
                                .onAny(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        switch (which) {
                                            case POSITIVE:
                                                // Cancel only sets isDeleteUpdata and closes the
                                                // dialog; when the last callback arrives, the
                                                // completion step posts DeleFileBean and skips http.
                                                isDeleteUpdata = true;
                                                if (mProgressDialog != null)
                                                    mProgressDialog.dismiss();
                                                break;
                                            case NEUTRAL:
                                                break;
                                            case NEGATIVE:
                                                break;
                                        }

                                    }
                                }).build();
                        mProgressDialog.setCanceledOnTouchOutside(false);
                    }
                    if (mProgressDialog != null && !mActivity.isFinishing()) {
                        mProgressDialog.show();
                        mProgressDialog.setProgress(0);
                    }
                }
            });


            // The files pass through BitmapUtils.addWaterMark with the case number, then through
            // FTPUtils.generalThumbnail; the returned list is what gets uploaded and counted.
            ArrayList<String> thumbnails = FTPUtils.generalThumbnail(BitmapUtils.addWaterMark(mActivity, strUrl, mCaseDetailBean.ah));
            // When there is nothing to upload, only the server names (prefix removed) are
            // submitted right away; uploadPoint is still called afterwards with the empty list.
            if (thumbnails.size() == 0) {
                ArrayList<String> string = new ArrayList<>();
                for (int i = 0; i < strUrl.size(); i++) {
                    String str = strUrl.get(i).toString();
                    if (str.contains(Constants.HTTPIMAGEURL)) {
                        string.add(str.replace(Constants.HTTPIMAGEURL, ""));
                    }


                }
                http(string, cooReward);
                EventBus.getDefault().post(new DeleFileBean(thumbnails));
                number = 0;
                fileList.clear();
            }
            FTPUtils.uploadPoint(thumbnails, new HuaweiCallback() {
                @Override
                public void onprogress(int progress) {
                    mProgressDialog.setProgress(progress);
                }

                @Override
                public void onSuccess(CompleteMultipartUploadResult putObjectRequest) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            PLog.i("upload.log", "OSSForIdNoThumbnailProgress.....");
                            // Records each finished object key. A non-thumbnail key is added to
                            // fileList once. If the key is already in thumbnailList, the last
                            // entry of thumbnailList is added to fileList. A new key containing
                            // thumbnail_ is recorded in thumbnailList. Because of this order, a
                            // thumbnail key reaches fileList only the second time it is reported.
                            if (!putObjectRequest.getObjectKey().contains("thumbnail_") && !fileList.contains(putObjectRequest.getObjectKey())) {
                                fileList.add(putObjectRequest.getObjectKey());
                            }
                            if (thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                            }
                            if (putObjectRequest.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(putObjectRequest.getObjectKey())) {
                                thumbnailList.add(putObjectRequest.getObjectKey());
                            }
                            // number counts successes, and the run is complete when it reaches the
                            // size of the list given to uploadPoint; with 3 files, the third
                            // success triggers the completion step.
                            number++;
                            if (number >= thumbnails.size()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (mProgressDialog != null) {
                                            mProgressDialog.dismiss();
                                        }
                                        // In a cancelled run, DeleFileBean is still posted and the
                                        // counters are reset, but nothing is submitted.
                                        if (isDeleteUpdata) {
                                            EventBus.getDefault().post(new DeleFileBean(thumbnails));
                                            number = 0;
                                            fileList.clear();
                                            return;
                                        }

                                        // Server attachments are added after the uploaded keys,
                                        // with the prefix removed, so new uploads come first in
                                        // fujian.
                                        for (int i = 0; i < strUrl.size(); i++) {
                                            if (strUrl.get(i).contains(Constants.HTTPIMAGEURL)) {
                                                fileList.add(strUrl.get(i).replace(Constants.HTTPIMAGEURL, ""));
                                            }

                                        }

                                        http(fileList, cooReward);
                                        // After submission the generated files are posted as
                                        // DeleFileBean on the EventBus, and the counters are reset
                                        // for the next run.
                                        EventBus.getDefault().post(new DeleFileBean(thumbnails));
                                        number = 0;
                                        fileList.clear();
                                    }
                                });

                            }

                        }
                    });


                }

                @Override
                public void onFailure(ObsException e) {
                    // A failure ends the run without submitting: the dialog closes, a toast is
                    // shown and the counters are reset.
                    disDialog();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mProgressDialog != null) {
                                mProgressDialog.dismiss();
                            }
                            CustomToast.showToast(mActivity, "附件上传失败");
                            number = 0;
                            fileList.clear();
                        }
                    });
                }
            });
        } else {
            // With nothing to upload, fileList is submitted as it stands; every finished, failed
            // or cancelled run leaves it empty.
            http(fileList, cooReward);
        }
    }

    /**
     * Joins the names into fujian, serializes the reward with Gson and passes it to the presenter
     * together with picPaths; the mode is 2 when id is set and 1 otherwise. The result comes back
     * in addBountyInfo.
     */
    private void http(ArrayList<String> fileList, CooReward cooReward) {
        StringBuilder filebuilder = new StringBuilder();//获取fujian串，多个","隔开

        // For example, ["a.jpg", "b.jpg"] gives "a.jpg,b.jpg", and a null or empty list gives "".
        if (fileList != null) {
            int len = fileList.size();
            for (int index = 0; index < len; index++) {
                filebuilder.append(fileList.get(index));

                if (index != len - 1) {
                    filebuilder.append(",");
                }
            }
            // The trailing comma is removed only when the last name is empty or itself ends with a
            // comma; for example, ["a", ""] gives "a".
            if (filebuilder.toString().endsWith(",")) {
                filebuilder.deleteCharAt(filebuilder.length() - 1);
            }
        }
        cooReward.fujian = filebuilder.toString();

        LogUtils.i("gson", gson.toJson(cooReward));
        if(!TextUtils.isEmpty(id)){
            mvpPresenter.addBountyInfo(picPaths, 2, gson.toJson(cooReward));
        }else {

            mvpPresenter.addBountyInfo(picPaths, 1, gson.toJson(cooReward));
        }
    }


    /**
     * Both strings are parsed as yyyy-MM-dd, and the difference is divided by 86,400,000 ms (1000
     * * 3600 * 24) and rounded, so a daylight-saving change does not cut a day. The result is
     * negative when bdate is earlier than smdate. The final parseInt throws
     * NumberFormatException if the day count does not fit in an int.
     */
    public static int daysBetween(String smdate, String bdate) throws ParseException {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        // For example, from the 1st to the 3rd of a month the difference is 172,800,000 ms, which
        // divided by 86,400,000 gives 2.
        long between_days = Math.round((time2 - time1) / (1000 * 3600 * 24.0));

        return Integer.parseInt(String.valueOf(between_days));
    }

    /**
     * Each picked file is copied into its own directory under a random UUID name with the same
     * extension, then passed through Utils.scal. The resulting path is added to both lists as a
     * deletable attachment; for example, /dir/p.jpg is copied to /dir/ plus a UUID plus .jpg.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE && resultCode == RESULT_OK) {
            if (data != null) {
                if (data != null) {
                    List<String> list = data.getStringArrayListExtra("picker_result");
                    for (String userPath : list) {
                        File getOldFile = new File(userPath);
                        // A missing file stops the loop: entries already added for earlier files
                        // stay in both lists, but notifyDataSetChanged is skipped.
                        if (!getOldFile.exists()) {
                            AvToast.makeText(getApplicationContext(), "文件不存在");
                            return;
                        }
                        String idUUID = UUID.randomUUID() + userPath.substring(userPath.lastIndexOf("."));
                        String newPath = userPath.substring(0, userPath.lastIndexOf("/") + 1) + idUUID;
                        FTPUtils.copySdcardFile(userPath, newPath); //复制为新文件名
                        File scaled = Utils.scal(newPath);
                        picPaths.add(scaled.getAbsolutePath());//处理之后的文件路径
                        ChainPathBean bean = new ChainPathBean();
                        bean.setCanDelete(true);
                        bean.setPath(scaled.getAbsolutePath());
                        paths.add(bean);
                    }

                    mediaChainAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Presenter callback with the server's answer. "ok" in any letter case shows the success
     * toast, and any other non-empty text is shown as it is. The screen then closes with RESULT_OK
     * in every case, including an empty result.
     */
    @Override
    public void addBountyInfo(String result) {
            if (!TextUtils.isEmpty(result)) {
                if (result.equalsIgnoreCase("ok")) {
                    AvToast.makeText(this, "发送成功");
                } else {
                    AvToast.makeText(this, result);
                }
            }

        setResult(RESULT_OK);
        finish();
    }

    /**
     * Keeps each row to a single value. Focusing a row's money field clears the row's arrival
     * field, colours it as inactive, colours the money field as active, checks the odd box and
     * unchecks the even one; focusing the arrival field does the reverse. Losing focus changes
     * nothing.
     */
    @Override
    public void onFocusChange(View v, boolean focus) {
        if (focus) {
            switch (v.getId()) {
                case R.id.et_money_1:
                    // Clearing an arrival field runs its inputWatch with empty text, which the
                    // watcher's empty checks let through.
                    et_arrival_1.setText("");
                    setEditorNotEdit(et_arrival_1, 0);
                    setEditorNotEdit(et_money_1, 1);
                    checkBox1.setChecked(true);
                    checkBox2.setChecked(false);
                    break;
                case R.id.et_arrival_1:
                    et_money_1.setText("");
                    setEditorNotEdit(et_arrival_1, 1);
                    setEditorNotEdit(et_money_1, 0);
                    checkBox2.setChecked(true);
                    checkBox1.setChecked(false);
                    break;
                case R.id.et_money_2:
                    setEditorNotEdit(et_arrival_2, 0);
                    setEditorNotEdit(et_money_2, 1);
                    et_arrival_2.setText("");
                    checkBox3.setChecked(true);
                    checkBox4.setChecked(false);
                    break;
                case R.id.et_arrival_2:
                    setEditorNotEdit(et_arrival_2, 1);
                    setEditorNotEdit(et_money_2, 0);
                    et_money_2.setText("");
                    checkBox4.setChecked(true);
                    checkBox3.setChecked(false);
                    break;
                case R.id.et_money_3:
                    setEditorNotEdit(et_arrival_3, 0);
                    setEditorNotEdit(et_money_3, 1);
                    et_arrival_3.setText("");
                    checkBox5.setChecked(true);
                    checkBox6.setChecked(false);
                    break;
                case R.id.et_arrival_3:
                    setEditorNotEdit(et_arrival_3, 1);
                    setEditorNotEdit(et_money_3, 0);
                    et_money_3.setText("");
                    checkBox6.setChecked(true);
                    checkBox5.setChecked(false);
                    break;

            }
        }
    }


    /**
     * Makes each button of the group a toggle: a click first clears the group, then checks the
     * button unless it was the last one clicked, in which case it stays unchecked and position
     * goes back to -1. All three groups share position, so clicking index 1 in rg1 and then index
     * 1 in rg2 leaves rg2 unchecked. Every child of the group must be a RadioButton for the cast
     * to succeed.
     */
    private void setRadioGroupCheckedListener(final RadioGroup radioGroup) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            final RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
            final int finalI = i;
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radioGroup.clearCheck();
                    if (position == finalI) {
                        radioButton.setChecked(false);
                        position = -1;
                    } else {
                        radioButton.setChecked(true);
                        position = finalI;
                    }
                }
            });
        }
    }

    /**
     * Posts ajbs to Constants.GET_CASE_DETAIL. On a reply without an error, the form is filled and
     * mCaseDetailBean is set, which allows commit to proceed. On failure only a toast is shown, so
     * commit keeps reporting that the case has not loaded.
     */
    private void getIntentMessage(String ajbs) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, params, new BeanCallBack<ThegetCaseDetailBean>() {

            @Override
            public void onSuccess(ThegetCaseDetailBean bean) {
                if (!bean.iserror) {
                    if (bean != null) {
                        setMessage(bean.data);
                        mCaseDetailBean = bean.data;
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                CustomToast.showToast(BountyInfoActivity.this, "获取案件信息失败");
            }
        }, ThegetCaseDetailBean.class);
    }

    /**
     * Holds the content currently being applied in setMessage; after the loop it refers to the
     * last content of the existing reward.
     */
    CooRewardContent CooRewardcontexts ;
    /**
     * Fills the header the same way setViews does and, when editing, restores each content into
     * the row for its type "1", "2" or "3", storing its id in id1, id2 or id3. A non-empty
     * jianglijine takes precedence over dwzxkbfb, so only one field per row is restored. Each
     * content must have a non-null type, because type is compared with equals.
     */
    private void setMessage(CaseDetailBean data) {
        tv_ah.setText(data.ah);
        if (!TextUtils.isEmpty(data.bzxr) || !TextUtils.isEmpty(data.bzxrsfz)
                || !TextUtils.isEmpty(data.bzxrdz)) {
            mGridAdapter = new GridAdapter(this, splitList(data.bzxr),
                    splitList(data.bzxrsfz), splitList(data.bzxrdz));
            lv_grid.setAdapter(mGridAdapter);
        }
        tv_case_court.setText(data.fymc);
        tv_case_director.setText(data.cbr);
        tv_biaode.setText(data.je);
        if(getintencooreward !=null){

            if (getintencooreward.contents != null && getintencooreward.contents.size() != 0) {
                for (int i = 0; i < getintencooreward.contents.size(); i++) {
                    CooRewardcontexts = getintencooreward.contents.get(i);
                    if (CooRewardcontexts.type.equals("1")) {
                        id1 = CooRewardcontexts.id;
                        if (!TextUtils.isEmpty(CooRewardcontexts.jianglijine)) {
                            checkBox1.setChecked(true);
                            et_money_1.setText(CooRewardcontexts.jianglijine);
                            setEditorNotEdit(et_money_1, 1);
                        } else if (!TextUtils.isEmpty(CooRewardcontexts.dwzxkbfb)) {
                            checkBox2.setChecked(true);
                            et_arrival_1.setText(CooRewardcontexts.dwzxkbfb);
                            setEditorNotEdit(et_arrival_1, 1);
                        }
                    }

                    if (CooRewardcontexts.type.equals("2")) {
                        id2 = CooRewardcontexts.id;
                        if (!TextUtils.isEmpty(CooRewardcontexts.jianglijine)) {
                            checkBox3.setChecked(true);
                            et_money_2.setText(CooRewardcontexts.jianglijine);
                            setEditorNotEdit(et_money_2, 1);
                        } else if (!TextUtils.isEmpty(CooRewardcontexts.dwzxkbfb)) {
                            checkBox4.setChecked(true);
                            et_arrival_2.setText(CooRewardcontexts.dwzxkbfb);
                            setEditorNotEdit(et_arrival_2, 1);
                        }
                    }

                    if (CooRewardcontexts.type.equals("3")) {
                        id3 = CooRewardcontexts.id;
                        if (!TextUtils.isEmpty(CooRewardcontexts.jianglijine)) {
                            checkBox5.setChecked(true);
                            et_money_3.setText(CooRewardcontexts.jianglijine);
                            setEditorNotEdit(et_money_3, 1);
                        } else if (!TextUtils.isEmpty(CooRewardcontexts.dwzxkbfb)) {
                            checkBox6.setChecked(true);
                            et_arrival_3.setText(CooRewardcontexts.dwzxkbfb);
                            setEditorNotEdit(et_arrival_3, 1);
                        }

                    }


                }
            }
            // The expiry and isclue are carried over so that a resubmission keeps them; a null
            // isclue is later sent as "0".
            if(!TextUtils.isEmpty(getintencooreward.youxiaoqixian)){

                et_validity.setText(getintencooreward.youxiaoqixian);
            }
            isclue = getintencooreward.isclue;
        }



    }

    /**
     * Limits an arrival field to an integer from 1 to 99. beforeTextChanged remembers the last
     * two-character value of 10 or more. onTextChanged warns on any text the pattern rejects and,
     * once the text is longer than two characters, restores the remembered value with the cursor
     * after it. afterTextChanged clears values of 0 or less.
     */
    public TextWatcher inputWatch(final EditText input) {
        return new TextWatcher() {

            private String outStr = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String checkMe = s.toString();
                if (checkMe.length() == 2) {
                    if (Integer.parseInt(checkMe) >= 10) {
                        outStr = checkMe;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = s.toString();
                if (!TextUtils.isEmpty(text)) {
                    // The pattern accepts 0 to 99 with no leading zero. For example, with 45 in
                    // the field, typing 6 gives 456, which fails, is three characters long and is
                    // reset to 45; that setText runs this watcher again, and 45 passes.
                    if (!Pattern.compile("^(99|[1-9]\\d|\\d)$").matcher(text).find() && !"".equals(text)) {
                        if (text.length() > 2) {
                            input.setText(outStr);
                            input.setSelection(2);
                        }

                        AvToast.makeText(mActivity, "请输入范围在1-99之间的整数");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // 0 passes the pattern but is cleared here, so the field ends up holding
                    // either a value from 1 to 99 or nothing.
                    if (Integer.parseInt(s.toString()) <= 0) {
                        input.setText("");
                        AvToast.makeText(mActivity, "请输入范围在1-99之间的整数");
                    }
                }
            }
        };
    }

    /**
     * 0 applies message_edit_gray_bg, used for a row's inactive field, and 1 applies
     * ksw_md_ripple_checked, used for the active one; any other value leaves the field unchanged.
     * Only the background colour changes, and the field can still be edited.
     */
    private void setEditorNotEdit(EditText editText, int isFocus) {
        switch (isFocus) {
            case 0:
                editText.setBackgroundColor(getResources().getColor(R.color.message_edit_gray_bg));
                break;
            case 1:
                editText.setBackgroundColor(getResources().getColor(R.color.ksw_md_ripple_checked));
                break;
        }
    }


}
