/*
 * Runs the form that creates a grid-assistance request for one case and one person under
 * execution. The launching intent supplies the case and person beans, the title and optional fydm,
 * remind and grid values; setViews fills the read-only fields and starts the description with the
 * case-number and handling-officer lines, and the linked-grid and per-type lines are added once
 * the presenter returns the assistance types. Attachments from the camera, recorder, video
 * capture, local files and the document picker collect in prevImages. On commit,
 * FTPUtils.uploadPoint uploads them behind a progress dialog and collects the object keys in
 * fileList, then http(ArrayList) builds the request map and hands it to the presenter's
 * addSCGridAssist. The presenter answers through addGridAssist, which finishes the screen, and
 * getGridAssistType, which fills the label and code maps that turn the chosen type labels into
 * codes.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.obs.services.exception.ObsException;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.FastCameraActivity;
import com.sylavex.topline.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.ThegetCaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.SeachSCGriderActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.details.GetGridUpdateSubcriptEvent;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;
import com.sylavex.topline.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.topline.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.HuaweiCallback;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.PhotoPickerActivity;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//添加申请请求类型

public class AddSCGridAssistTypeActivity extends MvpActivity<AddGridAssistPresenter> implements AddGridAssistContract.View {

    @BindView(R.id.et_sended_desc)
    EditText et_sended_desc;
    @BindView(R.id.tv_type)
    TextView tv_type;   //请求类型
    @BindView(R.id.tv_time)
    TextView tv_time;   //协助时间
    @BindView(R.id.tv_case_initiator)
    TextView tvCaseInitiator;   //协助人
    @BindView(R.id.tv_tel)
    TextView tvTel; // 协助人电话
    @BindView(R.id.tv_be_excuted)
    TextView tv_be_excuted; //被执行人
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;    //身份证号
    @BindView(R.id.tv_address)
    TextView tv_address;    //地址
    @BindView(R.id.tv_ah)
    TextView tv_ah; //案号
    @BindView(R.id.tv_case_court)
    TextView tv_case_court; //承办法院
    @BindView(R.id.tv_case_director)
    TextView tv_case_director; //承办人
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.rl_more_grider)
    RelativeLayout rlMoreGrider;
    @BindView(R.id.et_tel_bzxr)
    EditText etTelBzxr; //被执行人联系电话
    @BindView(R.id.et_tel)
    EditText etTel; //承办人联系电话
    @BindView(R.id.tv_chooseArea)
    TextView tVchooseArea; //关联网格选择区域
    @BindView(R.id.topview)
    TopViewLayout mTopView;


    /**
     * Request code for the grid-member search screen; onActivityResult matches it, and IMAGE, next
     * to the literal media codes.
     */
    private static final int SELECT = 1;
    private static final int IMAGE = 100;   //选择上传文件

    /**
     * The presenter gets this activity both as context and as view, so its answers come back
     * through addGridAssist and getGridAssistType.
     */
    @Override
    protected AddGridAssistPresenter createPresenter() {
        return new AddGridAssistPresenter(this, this);
    }

    private BeExcuteBean mBeExcuteBean;
    private CaseDetailBean mCaseDetailBean; //案件信息
    private GriderBean mGridBean;   //网格员
    private MaterialDialog mDialog;
    /**
     * Type labels from getGridAssistType; each callback appends again, so a second callback adds
     * duplicates.
     */
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Maps each type code (bean.value) to its label; getKey searches it by value to turn a chosen
     * label back into its code.
     */
    private HashMap<String, String> maps = new HashMap<>();
    private HashMap<String, String> descMaps = new HashMap<>();
    private View view;
    private CheckBox all, cb1, cb2, cb3, cb4, cb5, cb6, cb7;
    private String vpaths = "";
    /**
     * Starts as the application-wide cached list and is replaced by the presenter result;
     * getDescStr reads it by position 0 to 6, so its order has to match the type array below.
     */
    private List<GridAssistTypeBean> typeBeans = new ArrayList<>();
    /**
     * Seeded with the title in onCreate; getDescStr(Integer[]) splits it on commas to get the
     * labels it pairs with indices.
     */
    private StringBuilder typeStr = new StringBuilder();
    /**
     * Passed to the grid search screen and replaced wholesale by the list it returns.
     */
    private ArrayList<GriderBean> selectedGriderList = new ArrayList<>();
    private SelectedGriderAdapter selectedGriderAdapter;
    private String gridUserId = "";
    /**
     * Counts successful upload callbacks; it is reset to 0 before each upload, after the final
     * submit and on failure.
     */
    private int number;
    /**
     * Object keys of uploaded files, joined with commas into the vpath field on submit.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    private ArrayList<String> thumbnailList = new ArrayList<>();    //缩略图
    String title;
    private MaterialDialog mProgressDialog;
    /**
     * Court code that is forwarded to the grid search screen only when it is non-empty.
     */
    String fydm = "";

    /**
     * The four prefix lines below are built in setViews; each ends in a newline and falls back to
     * the text 无 when its source value is empty.
     */
    private String anhaoText;
    private String cbrText;
    private String phoneText;
    private String bzxrPhoneText;
    /**
     * Per-type description lines that are appended after the linked-grid line whenever the
     * description text is rebuilt.
     */
    private StringBuilder desc;
    private StringBuilder timerBuilder;
    int[] position;
    /**
     * Id of the linked grid, sent as wgId; commit needs this or chooseArea to be non-empty.
     */
    String fydmid = "";
    String chooseArea = "";
    String detailAddress = "";
    private String wanggeAddress = "";
    /**
     * Comma-separated type labels chosen on the type screen; they drive the description lines and
     * the type codes sent on submit.
     */
    String remind = "";
    /**
     * The position of each label here matches the index getDescStr(String) assigns to it, and so
     * the typeBeans entry it reads.
     */
    String[] type = {"协助司法送达", "协助行踪查找", "协助财产调查", "婚姻家庭情况",
            "人际关系反馈", "执行风险反馈","协助信访维稳"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind has to run before any bound view is touched, so it comes right after
        // setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_add_grid_assist);
        ButterKnife.bind(this);
        desc = new StringBuilder();
        title = getIntent().getStringExtra("title");
        if (getIntent().hasExtra("fydm")) {
            fydm = getIntent().getStringExtra("fydm");
        }
        mTopView.setFinishActivity(this);
        // The page title depends only on whether the signed-in user's unit_code equals 3020.
        if ("3020".equals(ContextApplicationLike.getUserInfo(this).unit_code)) {
            mTopView.setTitle("新增陪执请求");
        } else {
            mTopView.setTitle("新增网格员协助");
        }
        // Until a remind extra overrides it, the type field and typeStr both start from the title
        // extra.
        tv_type.setText(title);
        typeStr.append(title);
        initData();
        // setViews has to run before the remind block below, because it builds anhaoText and
        // cbrText; string concatenation of a null field would put the text null into the
        // description.
        setViews();
        initGrid();
        AppUtils.editTextViewSmooth(etTel, R.id.et_tel);

        // A remind extra replaces the shown type; when a grid id comes with it, the linked grid is
        // restored and the description rebuilt. For example chooseArea A with address B shows A,
        // the label 协执详细地址:, then B.
        if (getIntent().hasExtra("remind")) {
            remind = getIntent().getStringExtra("remind");
            tv_type.setText(remind);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("fydmid"))) {
                fydmid = getIntent().getStringExtra("fydmid");
                chooseArea = getIntent().getStringExtra("chooseArea");
                detailAddress = getIntent().getStringExtra("address");
                if (!TextUtils.isEmpty(detailAddress)) {
                    tVchooseArea.setText(chooseArea + " 协执详细地址:" + detailAddress);
                    AddSCGridAssistTypeActivity.this.et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + tVchooseArea.getText().toString() + "\n" + desc.toString());
                    et_sended_desc.setSelection(et_sended_desc.getText().length());
                } else {
                    tVchooseArea.setText(chooseArea);
                    AddSCGridAssistTypeActivity.this.et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + chooseArea + "\n" + desc.toString());
                    et_sended_desc.setSelection(et_sended_desc.getText().length());
                }
            }

            LogUtils.i("tag", fydmid + "&&&" + chooseArea);
        }


    }

    /**
     * Each time the screen resumes with a case bean, the case detail is fetched again so the
     * officer phone is refreshed; on first start this adds to the request setViews already made
     * when the case number is present.
     */
    @Override
    protected void onResume() {
        if (mCaseDetailBean != null) {
            http(mCaseDetailBean.ajbs);
        }
        super.onResume();
    }

    /**
     * Posts the case id to GET_CASE_DETAIL. On success the returned data replaces mCaseDetailBean
     * and its cbrdh overwrites whatever is in the officer phone field; a null data or a failure
     * leaves everything as it was.
     */
    void http(String ajbs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, map, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean bean) {
                if (bean.data != null) {
                    mCaseDetailBean = bean.data;
                    etTel.setText(mCaseDetailBean.cbrdh);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error e) {

            }
        }, ThegetCaseDetailBean.class);
    }

    /**
     * The type request is asynchronous; until its answer arrives, typeBeans holds the cached list,
     * which may be null, a case getDescStr checks for.
     */
    private void initData() {
        mvpPresenter.getGridAssistType();
        typeBeans = ContextApplicationLike.mGridAssistTypeBeens;
    }

    private void setViews() {

        // Both beans are read from the intent and then used without null checks, so the caller
        // must always pass mBeExcuteBean and mCaseDetailBean.
        mBeExcuteBean = getIntent().getParcelableExtra("mBeExcuteBean");
        mCaseDetailBean = getIntent().getParcelableExtra("mCaseDetailBean");
        tv_time.setText(Util.getNowTime());
        if (mGridBean != null) {
            selectedGriderList.add(mGridBean);
            tv_phone_number.setText(mGridBean.getMobile());
        }
        tv_ah.setText(mCaseDetailBean.ah);
        tv_be_excuted.setText(mBeExcuteBean.getMingcheng());
        tv_card_id.setText(mBeExcuteBean.getZhengjianhaoma());
        tv_address.setText(mBeExcuteBean.getDizhi());
        tv_case_court.setText(mCaseDetailBean.fymc);//法院
        tv_case_director.setText(mCaseDetailBean.cbr);//承办人
        // A non-empty case number gives a prefix such as 案号：X plus a newline and also triggers a
        // detail fetch; an empty or null one gives 案号：无 and no fetch.
        if (mCaseDetailBean.ah != null && !TextUtils.isEmpty(mCaseDetailBean.ah)) {
            anhaoText = "案号：" + mCaseDetailBean.ah + "\n";
            http(mCaseDetailBean.ajbs);
        } else {
            anhaoText = "案号：无\n";
        }
        if (mCaseDetailBean.cbr != null && !TextUtils.isEmpty(mCaseDetailBean.cbr)) {
            cbrText = "承办人：" + mCaseDetailBean.cbr + "\n";
        } else {
            cbrText = "承办人：无\n";
        }
        if (mCaseDetailBean.cbrdh != null && !TextUtils.isEmpty(mCaseDetailBean.cbrdh)) {
            etTel.setText(mCaseDetailBean.cbrdh);
            phoneText = "联系电话：" + mCaseDetailBean.cbrdh + "\n";

        } else {
            phoneText = "联系电话：无\n";
        }

        // The person's mobile, when present, fills the editable phone field with the cursor placed
        // at its end.
        if (mBeExcuteBean.shoujihaoma != null && !TextUtils.isEmpty(mBeExcuteBean.shoujihaoma)) {
            etTelBzxr.setText(mBeExcuteBean.shoujihaoma);
            etTelBzxr.setSelection(etTelBzxr.getText().length());
            bzxrPhoneText = "被执行人电话：" + mBeExcuteBean.shoujihaoma + "\n";

        } else {
            bzxrPhoneText = "被执行人电话：无\n";
        }

        tvCaseInitiator.setText(ContextApplicationLike.getUserInfo(this).user_Name);
        // At this point the description holds only the case-number and officer lines; the grid and
        // type lines are added later by getDescStr or by the grid result.
        et_sended_desc.setText(anhaoText + cbrText);
        et_sended_desc.setSelection(et_sended_desc.getText().length());
    }

    private MediaAdapter aImageAdapter;

    private ArrayList<String> prevImages = new ArrayList<>();
    private boolean isDeleteUpdata = false;

    private void initGrid() {
        // The grid-member adapter shares selectedGriderList, which is why onActivityResult only
        // has to call notifyDataSetChanged after refilling that list.
        selectedGriderAdapter = new SelectedGriderAdapter(AddSCGridAssistTypeActivity.this, selectedGriderList);

        // The attachment adapter is given prevImages itself, so every add or remove on that list
        // is what the five-column grid shows after setNewData.
        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);

        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, OrientationHelper.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);

        // The delete icon removes the attachment at the clicked adapter position and pushes the
        // list to the adapter again.
        aImageAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            if (view.getId() == R.id.iv_delete) {
                prevImages.remove(position1);
                aImageAdapter.setNewData(prevImages);
            }
        });
    }



    @OnClick(R.id.tv_time)
    void selectAssistTime() {
        selectTime();
    }

    /**
     * The picker opens at the current time with all six fields from year to second enabled, and
     * the chosen value is written through getTime.
     */
    private void selectTime() {
        Calendar calendar = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(AddSCGridAssistTypeActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_time.setText(getTime(date));
            }
        }).setDate(calendar).setType(new boolean[]{true, true, true, true, true, true}).build();
        pvTime.show();
    }

    /**
     * Formats with the pattern yyyy-MM-dd HH:mm:ss, the form the time field is submitted in.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }


    /**
     * Opens the type screen with startActivity, not for a result, so onActivityResult never sees
     * its choice; it gets the current remind, both beans and the origin tag sc.
     */
    @OnClick(R.id.tv_type)
    void select_assist_type() {
        Intent intent = new Intent();
        intent.putExtra("remind", remind);
        intent.putExtra("mBeExcuteBean", mBeExcuteBean);
        intent.putExtra("mCaseDetailBean", mCaseDetailBean);
        intent.putExtra("typefrom", "sc");
        intent.setClass(this, SelectAssitTypeActivity.class);
        startActivity(intent);

    }


    /**
     * An empty type just rebuilds the text from the prefixes, the linked grid (or 无) and the
     * current desc. Otherwise each comma-separated label is matched to its index in the type order
     * and a line of label, full-width colon, the description of that typeBeans entry and CRLF is
     * appended; for the single label 协助行踪查找 the index is 1. desc is not cleared first, so each
     * call adds to what is there.
     */
    private void getDescStr(String type) {
        if (TextUtils.isEmpty(type)) {
            if (!TextUtils.isEmpty(tVchooseArea.getText().toString())) {
                et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + tVchooseArea.getText().toString() + "\n" + desc.toString());
                et_sended_desc.setSelection(et_sended_desc.getText().length());


            } else {
                et_sended_desc.setText(anhaoText + cbrText + "关联网格：无\n" + desc.toString());
                et_sended_desc.setSelection(et_sended_desc.getText().length());

            }


        } else {
            // With no types loaded it returns without touching the description.
            if (typeBeans == null) {
                return;
            }
            String[] types = type.toString().split(",");
            List<Integer> types_index = new ArrayList<>();
            for (int i = 0; i < types.length; i++) {
                if (types[i].contains("协助司法送达")) {
                    types_index.add(0);
                }
                if (types[i].contains("协助行踪查找")) {
                    types_index.add(1);
                }
                if (types[i].contains("协助财产调查")) {
                    types_index.add(2);
                }
                if (types[i].contains("婚姻家庭情况")) {
                    types_index.add(3);
                }
                if (types[i].contains("人际关系反馈")) {
                    types_index.add(4);

                }
                if (types[i].contains("执行风险反馈")) {
                    types_index.add(5);
                }
                if (types[i].contains("协助信访维稳")) {
                    types_index.add(6);
                }
                desc.append(types[i]).append("：").append(typeBeans.get(types_index.get(i)).description).append("\r\n");

            }
            if (!TextUtils.isEmpty(tVchooseArea.getText().toString())) {
                et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + tVchooseArea.getText().toString() + "\n" + desc);
            } else {
                et_sended_desc.setText(anhaoText + cbrText + "关联网格：无\n" + desc);
            }

            et_sended_desc.setSelection(et_sended_desc.getText().length());


        }
    }


    /**
     * Clears desc first, so the result replaces the type lines instead of adding to them. An empty
     * array leaves only the grid line; otherwise the i-th label of typeStr is paired with
     * typeBeans at type[i], indented three spaces, so type needs at least as many entries as there
     * are labels.
     */
    private void getDescStr(Integer[] type) {
        desc.delete(0, desc.length());
        if (type.length == 0) {
            et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + (chooseArea == null || chooseArea.equals("") ? "无" : chooseArea) + "\n" + desc.toString());
            et_sended_desc.setSelection(et_sended_desc.getText().length());
        } else {
            if (typeBeans == null) {
                return;
            }
            String[] types = typeStr.toString().split(",");
            for (int i = 0; i < types.length; i++) {
                desc.append("   ").append(types[i]).append("：").append(typeBeans.get(type[i]).description).append("\r\n");
            }
            et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + (chooseArea == null || chooseArea.equals("") ? "无" : chooseArea) + "\n" + desc);
            et_sended_desc.setSelection(et_sended_desc.getText().length());
        }
    }

    @OnClick(R.id.rl_add_document)
    void rl_add_document() {
        // The picker opens without a camera and with a cap of 9; its paths come back under
        // picker_result for request code IMAGE.
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        intent.putExtra("is_show_camera", false);
        intent.putExtra("select_mode", 1);
        intent.putExtra("max_num", 9);
        startActivityForResult(intent, IMAGE);
    }


    @OnClick(R.id.tv_cancel)
    void tv_cancel() {
        finish();
    }

    /**
     * Both rows open the grid search with the current selection and, when known, the court code;
     * the result (SELECT) replaces the selection and may set the linked grid.
     */
    @OnClick({R.id.rl_more, R.id.rl_more_grider})
    void rl_more_grider() {
        Intent intent = new Intent(this, SeachSCGriderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("griderBeans", selectedGriderList);
        if (!TextUtils.isEmpty(fydm)) {
            bundle.putString("fydm", fydm);
        }
        intent.putExtras(bundle);
        intent.putExtra("original", true);
        startActivityForResult(intent, SELECT);
    }

    @OnClick(R.id.tv_commit)
    void tv_commit() {
        // The checks run in order and the first that fails stops the commit: type, time, officer
        // phone present, phone format, linked grid, network. An invalid phone format returns
        // without a toast here.
        if (TextUtils.isEmpty(tv_type.getText().toString().trim())) {
            AvToast.makeText(getApplicationContext(),"请选择请求类型");
            return;
        }
        if (TextUtils.isEmpty(tv_time.getText().toString())) {
            CustomToast.showToast(this, "请选择协助时间");
            return;
        }
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            CustomToast.showToast(this, "承办人联系电话为空");
            return;
        }
        if (!Utils.isPhone(this, etTel.getText().toString())) {
            return;
        }

        // Either a grid id or an area name is enough to pass this check.
        if (TextUtils.isEmpty(fydmid) && TextUtils.isEmpty(chooseArea)) {
            CustomToast.showToast("请选择关联网格");
            return;
        }


        if (!NetWorkUtils.checkEnable(this)) {
            CustomToast.showToast(this, "暂无网络连接");
            return;
        }
        // With attachments, the upload runs first and the request is sent only after every file
        // has reported success; without any, the request goes out at once with the current
        // fileList.
        if (prevImages.size() > 0) {

            // The dialog is built once and reused. Its cancel button sets isDeleteUpdata, which
            // stops the final submit even if the uploads still finish.
            runOnUiThread(() -> {
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(AddSCGridAssistTypeActivity.this).title("上传进度").progress(false, 100).positiveText("取消")
                            .onAny((dialog, which) -> {
                                switch (which) {

                                    case POSITIVE:
                                        isDeleteUpdata = true;
                                        if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                            mProgressDialog.dismiss();
                                        }
                                        break;
                                    case NEGATIVE:
                                        break;
                                }
                            }).build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null && !isFinishing()) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);

                }
            });
            // Completion is measured against paths, which comes from generalThumbnail, not against
            // prevImages.
            ArrayList<String> paths = FTPUtils.generalThumbnail(prevImages);
            ArrayList<String> deletePath = new ArrayList<>();
            // The cancel flag, counter and key list are reset so that a previous attempt cannot
            // shorten or change this one.
            isDeleteUpdata = false;
            number = 0;
            fileList.clear();
            FTPUtils.uploadPoint(paths, new HuaweiCallback() {
                @Override
                public void onprogress(int probress) {
                    mProgressDialog.setProgress(probress);
                }

                @Override
                public void onSuccess(CompleteMultipartUploadResult result) {
                    // A key without thumbnail_ goes into fileList once; a key already seen in
                    // thumbnailList adds the last thumbnail key to fileList; a new thumbnail_ key
                    // is recorded in thumbnailList; every thumbnail_ key is queued in deletePath.
                    if (!result.getObjectKey().contains("thumbnail_") && !fileList.contains(result.getObjectKey())) {
                        fileList.add(result.getObjectKey());
                    }
                    if (thumbnailList.contains(result.getObjectKey())) {
                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                    }
                    if (result.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(result.getObjectKey())) {
                        thumbnailList.add(result.getObjectKey());
                    }
                    if (result.getObjectKey().contains("thumbnail_")) {
                        deletePath.add(result.getObjectKey());
                    }
                    // Only successes are counted. A failure closes the dialogs, tells the user and
                    // stops the submission.
                    number++;
                    // When the success count reaches paths.size() and nothing cancelled the
                    // upload, the request is sent on the UI thread and a DeleFileBean with the
                    // thumbnail keys is posted; the counter and key list are then reset for the
                    // next commit.
                    if (number >= paths.size()) {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        if (!isDeleteUpdata) {
                            runOnUiThread(() -> {
                                http(fileList);
                                EventBus.getDefault().post(new DeleFileBean(deletePath));
                                number = 0;
                                fileList.clear();
                            });
                        }
                    }
                }

                @Override
                public void onFailure(ObsException e) {
                    // Setting isDeleteUpdata here means successes that arrive after the failure
                    // can still be counted but never submit the request.
                    disDialog();
                    isDeleteUpdata = true;
                    runOnUiThread(() -> {
                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                            mProgressDialog.dismiss();
                        }
                        number = 0;
                        CustomToast.showToast("附件上传失败");
                    });
                }
            });
        } else {
            http(fileList);
        }
    }


    /**
     * Builds the request map from the case bean, the person bean and the form fields and passes it
     * to the presenter together with the local attachment paths. The officer field chengbanren
     * takes the signed-in user's id, not the case's officer name.
     */
    private void http(ArrayList<String> fileList) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("anjianbiaoshi", mCaseDetailBean.ajbs);
        map.put("anhao", mCaseDetailBean.ah);
        map.put("time", tv_time.getText().toString());
        map.put("chengbanfayuan", mCaseDetailBean.fayuandaima);
        map.put("chengbanren", ContextApplicationLike.userInfoBean.user_id);
        map.put("beizhixingren", mBeExcuteBean.getMingcheng());
        map.put("shenfenzhenghaoma", mBeExcuteBean.getZhengjianhaoma());
        map.put("dengjizhuzhi", mBeExcuteBean.getDizhi());
        map.put("zhuzhi", mBeExcuteBean.getDizhi());
        map.put("wgId", fydmid);
        if (TextUtils.isEmpty(tVchooseArea.getText().toString())) {
            tVchooseArea.setText("");
        }
        map.put("wgTxt", tVchooseArea.getText().toString());
        map.put("lianxidianhua", etTel.getText().toString());
        // Each chosen label is turned into its code with getKey and the codes are joined with
        // commas; for remind A,B with maps holding 01 to A and 02 to B this gives 01,02. An empty
        // remind splits into one empty label, getKey finds no match, and after the trailing comma
        // is removed the type is an empty string.
        String[] types = remind.toString().split(",");
        StringBuilder codeType = new StringBuilder();
        for (String t : types) {
            codeType.append(getKey(maps, t)).append(",");
        }
        if (!TextUtils.isEmpty(codeType)) {
            codeType.deleteCharAt(codeType.length() - 1);
        }
        map.put("type", codeType.toString());
        if (!TextUtils.isEmpty(et_sended_desc.getText().toString().trim())) {

            map.put("neirong", et_sended_desc.getText().toString().trim());
        } else {
            map.put("neirong", "");
        }


        // The keys are joined with commas; a null list gives an empty vpath.
        StringBuilder paths = new StringBuilder();
        if (fileList != null) {
            int paths_size = fileList.size();
            for (int i = 0; i < paths_size; i++) {
                paths.append(fileList.get(i));
                if (i != paths_size - 1) {
                    paths.append(",");
                }
            }
            if (paths.toString().endsWith(",")) {
                paths.deleteCharAt(paths.length() - 1);
            }

        }
        map.put("vpath", paths.toString());
        map.put("zxbde", mCaseDetailBean.je);

        // The refresh event is posted right after the request is handed over, without waiting for
        // the presenter's answer.
        mvpPresenter.addSCGridAssist(prevImages, map);
        GetGridUpdateSubcriptEvent getGridUpdateSubcriptEvent = new GetGridUpdateSubcriptEvent();
        getGridUpdateSubcriptEvent.isRefresh = true;
        EventBus.getDefault().post(getGridUpdateSubcriptEvent);

        LogUtils.i("logutils", map.toString());
    }

    /**
     * Scans every entry and keeps the key of the last one whose value equals code, so with equal
     * labels the HashMap's iteration order decides the key; no match returns an empty string.
     */
    private String getKey(Map<String, String> defcodeTypesMap, String code) {
        String key = "";
        for (Map.Entry<String, String> entry : defcodeTypesMap.entrySet()) {
            if (code.equals(entry.getValue())) {
                key = entry.getKey();
            }
        }
        return key;
    }

    @OnClick({R.id.add_video, R.id.add_audio, R.id.add_photo, R.id.add_local})
    public void onViewClicked(View view) {
        // At most 9 attachments are allowed across every source; the check runs before any capture
        // screen opens.
        if (prevImages.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.add_video:
                CaptureConfiguration mCaptureConfiguration = new CaptureConfiguration(
                        PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
                // The video screen returns its frames under IMG_LIST and the video path under
                // VIDEO_LIST (request 1001).
                intent = new Intent(AddSCGridAssistTypeActivity.this, VideoCaptureActivity.class);
                intent.putExtra("com.jmolsmobile.extracaptureconfiguration", mCaptureConfiguration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, 1001);
                break;
            case R.id.add_audio:
                intent = new Intent();
                // The recorder is told to write into the cache folder as test.m4a and returns the
                // path under IMG_LIST (request 1003).
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(AddSCGridAssistTypeActivity.this, NewRecoderActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.add_photo:
                intent = new Intent(AddSCGridAssistTypeActivity.this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, 1006);
                break;
            case R.id.add_local:
                intent = new Intent(AddSCGridAssistTypeActivity.this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // The local picker may add only what is left of Constants.MAXPICSELECT after the
                // attachments already chosen.
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
        }
    }

    /**
     * Shared by every branch of onViewClicked, which reassigns it each time.
     */
    private Intent intent;

    /**
     * Request codes: SELECT for grid search, 1006 photo, 1003 audio, 1001 video, 1002 local files,
     * IMAGE the document picker. The picker returns its paths under "picker_result", every other
     * source under "IMG_LIST".
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT && resultCode == RESULT_OK) {
            // The returned selection replaces the current one in place, so the adapter holding the
            // same list only needs a refresh.
            ArrayList<GriderBean> griderBeans = (ArrayList<GriderBean>) data.getSerializableExtra("griderBeans");
            selectedGriderList.clear();
            selectedGriderList.addAll(griderBeans);
            selectedGriderAdapter.notifyDataSetChanged();

            // A returned grid id also restores the area and address the same way onCreate does,
            // except that the address label here is 详细地址.
            if (!TextUtils.isEmpty(data.getStringExtra("fydmid"))) {
                fydmid = data.getStringExtra("fydmid");
                chooseArea = data.getStringExtra("chooseArea");
                detailAddress = data.getStringExtra("address");
                if (!TextUtils.isEmpty(detailAddress)) {
                    tVchooseArea.setText(chooseArea + " 详细地址:" + detailAddress);
                    AddSCGridAssistTypeActivity.this.et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + tVchooseArea.getText().toString() + "\n" + desc.toString());
                    et_sended_desc.setSelection(et_sended_desc.getText().length());
                } else {
                    tVchooseArea.setText(chooseArea);
                    AddSCGridAssistTypeActivity.this.et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + chooseArea + "\n" + desc.toString());
                    et_sended_desc.setSelection(et_sended_desc.getText().length());
                }
            }

            LogUtils.i("tag", fydmid + "&&&" + chooseArea);
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            String mPath = data.getStringExtra("IMG_LIST");
            prevImages.add(mPath);
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            String mPath = data.getStringExtra("IMG_LIST");
            prevImages.add(mPath);
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // A video result adds the returned frame list and then the video path when one came
            // back.
            ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
            prevImages.addAll(imgList);
            String vPath = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                prevImages.add(vPath);
            }
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            //相册
            ArrayList<String> imgList = data.getStringArrayListExtra("IMG_LIST");
            prevImages.addAll(imgList);
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == IMAGE && resultCode == RESULT_OK) {
            ArrayList<String> imgList = data.getStringArrayListExtra("picker_result");
            prevImages.addAll(imgList);
            aImageAdapter.setNewData(prevImages);
        }
    }

    /**
     * Called by the presenter after a successful submit; RESULT_OK lets the launching screen know
     * a request was added.
     */
    @Override
    public void addGridAssist(String result) {
        AvToast.makeText(this, result);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * A null or empty answer keeps the cached list. Otherwise the list is replaced; if remind is
     * already set, the type lines are added to the description; and the code-to-label,
     * description-to-label and label lists are filled for getKey and later use.
     */
    @Override
    public void getGridAssistType(List<GridAssistTypeBean> typeBeans) {
        if (typeBeans != null && typeBeans.size() > 0) {
            this.typeBeans = typeBeans;
            if (typeBeans != null && typeBeans.size() > 0) {
                if (!TextUtils.isEmpty(remind)) {
                    getDescStr(remind);
                }

                for (GridAssistTypeBean bean : this.typeBeans) {
                    maps.put(bean.value, bean.label);
                    descMaps.put(bean.description, bean.label);
                    items.add(bean.label);
                }
            }
        }
    }


    /**
     * Keeps the select-all box in step with the seven type boxes: checking one ticks all only when
     * all seven are checked. On an uncheck, the seven states are saved before all is cleared and
     * written back afterwards, so any listener that reacts to all being cleared cannot leave the
     * seven boxes changed.
     */
    private CompoundButton.OnCheckedChangeListener cb = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (cb1.isChecked() && cb2.isChecked() && cb3.isChecked() && cb4.isChecked() && cb5.isChecked()
                        && cb6.isChecked() && cb7.isChecked()) {
                    all.setChecked(true);
                } else {
                    all.setChecked(false);
                }
            } else {
                boolean b1 = cb1.isChecked();
                boolean b2 = cb2.isChecked();
                boolean b3 = cb3.isChecked();
                boolean b4 = cb4.isChecked();
                boolean b5 = cb5.isChecked();
                boolean b6 = cb6.isChecked();
                boolean b7 = cb7.isChecked();


                all.setChecked(false);
                cb1.setChecked(b1);
                cb2.setChecked(b2);
                cb3.setChecked(b3);
                cb4.setChecked(b4);
                cb5.setChecked(b5);
                cb6.setChecked(b6);
                cb7.setChecked(b7);

            }
        }
    };
}
