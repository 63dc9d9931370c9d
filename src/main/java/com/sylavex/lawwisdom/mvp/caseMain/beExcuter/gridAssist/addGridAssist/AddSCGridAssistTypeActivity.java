/*
 * Collects one assist request for a single case and a single person subject to execution, fills
 * the form from the launching Intent, and sends it through AddGridAssistPresenter. onCreate reads
 * the Intent extras and asks the presenter for the assist types. The labels, values and
 * descriptions of those types build the generated text in et_sended_desc and the comma-separated
 * type keys sent on submit. Attachments from several capture screens collect in prevImages through
 * onActivityResult. On commit they are uploaded to OSS first, and the request is built only after
 * as many uploads have succeeded as were started, with no cancel or failure in between. Grid
 * choices come back from the grider search screen and overwrite the area fields used both in the
 * text and in the request.
 */
package com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jmolsmobile.landscapevideocapture.VideoCaptureActivity;
import com.jmolsmobile.landscapevideocapture.configuration.CaptureConfiguration;
import com.jmolsmobile.landscapevideocapture.configuration.PredefinedCaptureConfigurations;
import com.sylavex.lawwisdom.Base.BeanCallBack;
import com.sylavex.lawwisdom.Base.ContextApplicationLike;
import com.sylavex.lawwisdom.Base.MvpBase.MvpActivity;
import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.activitys.FastCameraActivity;
import com.sylavex.lawwisdom.activitys.LocaleMediaFileTypeActivity;
import com.sylavex.lawwisdom.beans.CaseDetailBean;
import com.sylavex.lawwisdom.beans.DeleFileBean;
import com.sylavex.lawwisdom.beans.ThegetCaseDetailBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.SeachSCGriderActivity;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.details.GetGridUpdateSubcriptEvent;
import com.sylavex.lawwisdom.mvp.caseMain.beExcuter.gridAssist.type.GridAssistTypeBean;
import com.sylavex.lawwisdom.mvp.mainFragment.taskChange.adapter.MediaAdapter;
import com.sylavex.lawwisdom.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.lawwisdom.update.AppUtils;
import com.sylavex.lawwisdom.utils.AvToast;
import com.sylavex.lawwisdom.utils.Constants;
import com.sylavex.lawwisdom.utils.CustomToast;
import com.sylavex.lawwisdom.utils.FTPUtils;
import com.sylavex.lawwisdom.utils.HttpWorkUtils;
import com.sylavex.lawwisdom.utils.NetWorkUtils;
import com.sylavex.lawwisdom.utils.PathHolder;
import com.sylavex.lawwisdom.utils.Util;
import com.sylavex.lawwisdom.utils.Utils;
import com.sylavex.lawwisdom.utils.photopicker.PhotoPickerActivity;
import com.sylavex.lawwisdom.utils.photopicker.utils.LogUtils;
import com.sylavex.lawwisdom.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view, receiving addGridAssist and getGridAssistType, and as the OSS
 * progress callback that tv_commit passes to FTPUtils while files upload.
 */
public class AddSCGridAssistTypeActivity extends MvpActivity<AddGridAssistPresenter> implements OSSProgressCallback<PutObjectRequest>,
        AddGridAssistContract.View {
    /**
     * Request code for the document picker started in rl_add_document; onActivityResult reads its
     * paths from the "picker_result" extra.
     */
    private static final int IMAGE = 100;
    private static final int SELECT = 1;
    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_tel_bzxr)
    EditText etTelBzxr;
    @BindView(R.id.et_sended_desc)
    EditText et_sended_desc;
    @BindView(R.id.tv_case_initiator)
    TextView tvCaseInitiator;
    @BindView(R.id.tv_be_excuted)
    TextView tv_be_excuted;
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.rl_more_grider)
    RelativeLayout rlMoreGrider;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    private CaseDetailBean mCaseDetailBean;
    private BeExcuteBean mBeExcuteBean;
    private GriderBean mGridBean;
    private MaterialDialog mDialog;
    private MaterialDialog mProgressDialog;
    private Intent intent;
    private View view;
    int[] position;
    String title;
    private CheckBox all;
    private CheckBox cb1;
    private CheckBox cb2;
    private CheckBox cb3;
    private CheckBox cb4;
    private CheckBox cb5;
    private CheckBox cb6;
    private CheckBox cb7;
    /**
     * Type labels gathered in getGridAssistType, one entry per type received.
     */
    private ArrayList<String> items = new ArrayList<>();
    /**
     * Type value to label, filled in getGridAssistType; getKey searches it in reverse, from label
     * to value, to build the type field on submit.
     */
    private HashMap<String, String> maps = new HashMap<>();
    /**
     * Type description to label, filled alongside maps in getGridAssistType.
     */
    private HashMap<String, String> descMaps = new HashMap<>();
    private String vpaths = "";
    /**
     * Assist types in index order: both getDescStr overloads look descriptions up by position, so
     * entry 0 must match the first of the seven labels in type, and so on. Starts as the
     * application-wide cached list and is replaced when the presenter returns a non-empty one.
     */
    private List<GridAssistTypeBean> typeBeans = new ArrayList<>();
    /**
     * Comma-separated type labels, seeded with the title extra in onCreate; getDescStr(Integer[])
     * splits it to pair each label with an index.
     */
    private StringBuilder typeStr = new StringBuilder();
    /**
     * Griders picked on the search screen; the same instance backs selectedGriderAdapter, so
     * onActivityResult refills it in place rather than assigning a new list.
     */
    private ArrayList<GriderBean> selectedGriderList = new ArrayList<>();
    private String gridUserId = ""; //分配人网格员的user_id
    //已上传完成的文件数
    private int number;
    /**
     * OSS object keys of uploaded files, joined with commas into vpath on submit.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Keys of uploaded thumbnails, kept across upload callbacks so a repeated thumbnail key can be
     * detected.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();
    private SelectedGriderAdapter selectedGriderAdapter;
    //区县代码
    String fydm = "";
    //关联网格ID
    String fydmid = "";
    //选择网格名
    String chooseArea = "";
    //详细地址
    String detailAddress = "";
    private String wanggeAddress = "";
    private StringBuilder timerBuilder;
    //拼接案号
    private String anhaoText;
    @BindView(R.id.tv_chooseArea)
    TextView tVchooseArea;
    //已选请求类型，逗号分隔
    String remind = "";
    /**
     * Built in setViews as a labelled line, or the label with "无" when the handler phone is empty;
     * bzxrPhoneText is built the same way from the executed person's phone.
     */
    private String phoneText;
    private String cbrText;
    private String bzxrPhoneText;

    //全选框与各类型选框联动
    private CompoundButton.OnCheckedChangeListener cb = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking any box sets all only when all seven are checked: with cb1 to cb6 already
            // on, checking cb7 turns all on, while checking cb3 alone leaves it off.
            if (isChecked) {
                if (cb1.isChecked() && cb2.isChecked() && cb3.isChecked() && cb4.isChecked()
                        && cb5.isChecked() && cb6.isChecked() && cb7.isChecked()) {
                    all.setChecked(true);
                } else {
                    all.setChecked(false);
                }
            } else {
                // On an uncheck the seven states are saved before all is cleared and written back
                // afterwards, so clearing all leaves each individual box as it was, whatever
                // listener all carries.
                boolean checked1 = cb1.isChecked();
                boolean checked2 = cb2.isChecked();
                boolean checked3 = cb3.isChecked();
                boolean checked4 = cb4.isChecked();
                boolean checked5 = cb5.isChecked();
                boolean checked6 = cb6.isChecked();
                boolean checked7 = cb7.isChecked();
                all.setChecked(false);
                cb1.setChecked(checked1);
                cb2.setChecked(checked2);
                cb3.setChecked(checked3);
                cb4.setChecked(checked4);
                cb5.setChecked(checked5);
                cb6.setChecked(checked6);
                cb7.setChecked(checked7);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sc_add_grid_assist);
        ButterKnife.bind(this);
        // desc has to exist before initData, because the type list can come back into
        // getGridAssistType and call getDescStr, which appends to desc.
        desc = new StringBuilder();
        title = getIntent().getStringExtra("title");
        if (getIntent().hasExtra("fydm")) {
            fydm = getIntent().getStringExtra("fydm");
        }
        mTopView.setFinishActivity(this);
        // Only the heading depends on the user's unit_code: "3020" gets one title, every other
        // code the other.
        if ("3020".equals(ContextApplicationLike.getUserInfo(this).unit_code)) {
            mTopView.setTitle("新增陪执请求");
        } else {
            mTopView.setTitle("新增网格员协助");
        }
        tv_type.setText(title);
        typeStr.append(title);
        // Order matters: setViews builds anhaoText and cbrText, which the remind block below puts
        // at the head of the description, so it must run before that block.
        initData();
        setViews();
        initGrid();
        //editText光标滑动事件
        AppUtils.editTextViewSmooth(etTel, R.id.et_tel);
        //已选请求类型
        if (getIntent().hasExtra("remind")) {
            // When opened with a remind list, that list replaces the title in tv_type. A non-empty
            // fydmid also restores the grid name and, if present, the detail address shown after
            // it.
            remind = getIntent().getStringExtra("remind");
            tv_type.setText(remind);
            if (!TextUtils.isEmpty(getIntent().getStringExtra("fydmid"))) {
                fydmid = getIntent().getStringExtra("fydmid");
                chooseArea = getIntent().getStringExtra("chooseArea");
                detailAddress = getIntent().getStringExtra("address");
                //判断是否填写详细地址显示网格名字
                if (!TextUtils.isEmpty(detailAddress)) {
                    tVchooseArea.setText(chooseArea + " 协执详细地址:" + detailAddress);
                    // The description is rebuilt from the case-number and handler lines, the grid
                    // text and whatever desc already holds, then the cursor moves to the end.
                    et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + tVchooseArea.getText().toString() + "\n" + desc.toString());
                    et_sended_desc.setSelection(et_sended_desc.getText().length());
                } else {
                    tVchooseArea.setText(chooseArea);
                    et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + chooseArea + "\n" + desc.toString());
                    et_sended_desc.setSelection(et_sended_desc.getText().length());
                }
            }
            LogUtils.i("tag", fydmid + "&&&" + chooseArea);
        }
    }

    @Override
    protected void onResume() {
        // Fetches the case detail again each time the screen returns, so the handler phone in
        // etTel follows the server copy; skipped until setViews has read mCaseDetailBean.
        if (mCaseDetailBean != null) {
            http(mCaseDetailBean.ajbs);
        }
        super.onResume();
    }

    /**
     * Posts the case id to GET_CASE_DETAIL. On success with data it replaces mCaseDetailBean and
     * the handler phone field; on failure or null data both stay as they are. The http(ArrayList)
     * overload below is the one that submits the request.
     */
    void http(String ajbs) {
        HashMap<String, String> params = new HashMap<>();
        params.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, params, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean bean) {
                if (bean.data != null) {
                    mCaseDetailBean = bean.data;
                    etTel.setText(mCaseDetailBean.cbrdh);
                }
            }

            @Override
            public void onFail(com.sylavex.lawwisdom.Base.Error error) {

            }
        }, ThegetCaseDetailBean.class);
    }

    private void initData() {
        // The presenter answers through getGridAssistType; meanwhile typeBeans points at the
        // application cache, so descriptions can be built from it before the fresh list arrives.
        mvpPresenter.getGridAssistType();
        typeBeans = ContextApplicationLike.mGridAssistTypeBeens;
    }

    private void setViews() {
        // Both beans must be present in the launching Intent, since every field below reads from
        // them.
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
        tv_case_court.setText(mCaseDetailBean.fymc);
        tv_case_director.setText(mCaseDetailBean.cbr);

        // A non-empty case number also triggers a fresh case-detail fetch. Each block here picks
        // between a labelled value and the same label with "无"; for example ah "X" gives "案号：X\n".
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
        if (mBeExcuteBean.shoujihaoma != null && !TextUtils.isEmpty(mBeExcuteBean.shoujihaoma)) {
            etTelBzxr.setText(mBeExcuteBean.shoujihaoma);
            etTelBzxr.setSelection(etTelBzxr.getText().length());
            bzxrPhoneText = "被执行人电话：" + mBeExcuteBean.shoujihaoma + "\n";
        } else {
            bzxrPhoneText = "被执行人电话：无\n";
        }
        tvCaseInitiator.setText(ContextApplicationLike.getUserInfo(this).user_Name);
        // The first description holds only the case-number and handler lines; the grid line is
        // added once a grid or type list is known.
        et_sended_desc.setText(anhaoText + cbrText);
        et_sended_desc.setSelection(et_sended_desc.getText().length());
    }

    private void initGrid() {

        //当前已选网格员数据
        selectedGriderAdapter = new SelectedGriderAdapter(this, selectedGriderList);
        //上传附件View
        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        // Five columns of attachment tiles. prevImages is the list the adapter shows, so a delete
        // edits it directly and then hands the same list back through setNewData.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL);
        rcvImg.setLayoutManager(manager);
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // position comes from the adapter callback and indexes prevImages directly,
                    // since the adapter holds that list.
                    prevImages.remove(position);
                    aImageAdapter.setNewData(prevImages);
                    break;
            }
        });

    }

    @Override
    protected AddGridAssistPresenter createPresenter() {
        return new AddGridAssistPresenter(this, this);
    }

    @OnClick(R.id.iv_time)
    void selectAssistTime() {
        selectTime();
    }

    private void selectTime() {
        // The picker opens at the current time with all six fields enabled; the chosen value is
        // written to tv_time in getTime's pattern.
        Calendar selectedDate = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_time.setText(getTime(date));
            }
        })
                .setDate(selectedDate)//默认系统时间
                .setType(new boolean[]{true, true, true, true, true, true})//年月日时分秒
                .build();

        pvTime.show();
    }


    private String getTime(Date date) {
        // A new formatter per call; tv_time holds text in this pattern, and submit sends that text
        // as time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    private StringBuilder desc;

    /**
     * The seven labels in the order getDescStr(String) assigns indices: the first label maps to
     * typeBeans entry 0, the last to entry 6.
     */
    String[] type = {"协助司法送达", "协助行踪查找", "协助财产调查", "婚姻家庭情况", "人际关系反馈", "执行风险反馈", "协助信访维稳"};

    @OnClick(R.id.btn_check_type)
    void select_assist_type() {
        // Started with startActivity rather than for a result, so no answer arrives in
        // onActivityResult; onCreate reads the remind, fydmid, chooseArea and address extras when
        // this screen is opened with them.
        Intent intent = new Intent();
        intent.putExtra("remind", remind);
        intent.putExtra("mBeExcuteBean", mBeExcuteBean);
        intent.putExtra("mCaseDetailBean", mCaseDetailBean);
        //代表来源于陪执新增页面
        intent.putExtra("typefrom", "sc");
        intent.setClass(this, SelectAssitTypeActivity.class);
        startActivity(intent);
    }

    private void getDescStr(String des) {             //字符串文字拼装描述

        // Empty input appends nothing: the description is rewritten with the displayed grid text,
        // or "无" when there is none, followed by the existing desc.
        if (TextUtils.isEmpty(des)) {
            if (!TextUtils.isEmpty(tVchooseArea.getText().toString())) {
                et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + tVchooseArea.getText().toString() + "\n" + desc.toString());
                et_sended_desc.setSelection(et_sended_desc.getText().length());
            } else {
                et_sended_desc.setText(anhaoText + cbrText + "关联网格：无" + "\n" + desc.toString());
                et_sended_desc.setSelection(et_sended_desc.getText().length());
            }
            return;
        }
        // Each comma-separated part adds the index of every label it contains, and line j of desc
        // uses res.get(j), so each part is expected to hold exactly one label. For example,
        // "协助行踪查找,婚姻家庭情况" gives res [1, 3] and appends two lines: each label, a colon, and the
        // description of typeBeans entry 1 and then entry 3.
        ArrayList<Integer> res = new ArrayList<>();
        if (typeBeans != null) {
            String[] s = des.toString().split(",");
            for (int j = 0; j < s.length; j++) {
                if (s[j].contains("协助司法送达")) {
                    res.add(0);
                }
                if (s[j].contains("协助行踪查找")) {
                    res.add(1);
                }
                if (s[j].contains("协助财产调查")) {
                    res.add(2);
                }
                if (s[j].contains("婚姻家庭情况")) {
                    res.add(3);
                }
                if (s[j].contains("人际关系反馈")) {
                    res.add(4);
                }
                if (s[j].contains("执行风险反馈")) {
                    res.add(5);
                }
                if (s[j].contains("协助信访维稳")) {
                    res.add(6);
                }
                // desc is not cleared in this overload, so a second call appends after the lines
                // already there.
                desc.append(s[j]).append("：").append(typeBeans.get(res.get(j)).description).append("\r\n");
            }

            // The grid text taken here is the displayed one, which includes the detail address
            // when one was entered.
            if (!TextUtils.isEmpty(tVchooseArea.getText().toString())) {
                et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + tVchooseArea.getText().toString() + "\n" + desc);
            } else {
                et_sended_desc.setText(anhaoText + cbrText + "关联网格：无" + "\n" + desc);
            }
            et_sended_desc.setSelection(et_sended_desc.getText().length());
        }
    }

    private void getDescStr(Integer[] indices) {             //按类型索引拼装描述
        // Unlike the String overload, this clears desc first and uses chooseArea rather than the
        // displayed grid text, so no detail address appears in the grid line.
        desc.delete(0, desc.length());
        if (indices.length == 0) {
            et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + (chooseArea != null && !chooseArea.equals("") ? chooseArea : "无") + "\n" + desc.toString());
            et_sended_desc.setSelection(et_sended_desc.getText().length());
            return;
        }
        if (typeBeans != null) {
            // Part j of typeStr pairs with indices[j], so indices needs at least as many entries
            // as typeStr has parts. For example, typeStr "A,B" with indices {2, 5} appends the
            // descriptions of typeBeans entries 2 and 5, each line indented by three spaces.
            String[] s = typeStr.toString().split(",");
            for (int j = 0; j < s.length; j++) {
                desc.append("   ").append(s[j])
                        .append("：")
                        .append(typeBeans.get(indices[j]).description)
                        .append("\r\n");
            }
            et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + (chooseArea != null && !chooseArea.equals("") ? chooseArea : "无") + "\n" + desc);
            et_sended_desc.setSelection(et_sended_desc.getText().length());
        }

    }

    private MediaAdapter aImageAdapter;
    private ArrayList<String> prevImages = new ArrayList<>();

    @OnClick(R.id.rl_add_document)
    void rl_add_document() {
        // Opens the document picker without the camera button, allowing up to 9 selections; the
        // returned paths are appended to prevImages under request code IMAGE.
        Intent intent = new Intent(this, PhotoPickerActivity.class);
        //拍照按钮要不要展示
        intent.putExtra("is_show_camera", false);
        intent.putExtra("select_mode", 1);
        //上传数量
        intent.putExtra("max_num", 9);
        startActivityForResult(intent, IMAGE);
    }

    @OnClick(R.id.tv_cancel)
    void tv_cancel() {
        finish();
    }

    @OnClick({R.id.rl_more_grider,R.id.iv_more_grider})
    void rl_more_grider() {
        // Passes the current griders and, when known, the district code fydm; the reply comes back
        // under request code 1 with the new list and the grid fields.
        Intent intent = new Intent(this, SeachSCGriderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("griderBeans", selectedGriderList);
        //传递区县代码
        if (!TextUtils.isEmpty(fydm)) {
            bundle.putString("fydm", fydm);
        }

        intent.putExtras(bundle);
        intent.putExtra("original", true);
        startActivityForResult(intent, 1);
    }

    //提交请求
    @OnClick(R.id.tv_commit)
    void tv_commit() {
            /**
            *先判断有没有选择协助类型
            * */
        if (TextUtils.isEmpty(tv_type.getText().toString().trim())){
            AvToast.makeText(getApplicationContext(),"请选择请求类型");
            return;
        }
        if (TextUtils.isEmpty(tv_time.getText().toString())) {
            CustomToast.showToast(AddSCGridAssistTypeActivity.this, "请选择协助时间");
            return;
        }
        /**
         联系电话
         * */
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            CustomToast.showToast(AddSCGridAssistTypeActivity.this, "承办人联系电话为空");
            return;
        } else {
            // Utils.isPhone receives the context and the number; a false result stops the submit
            // without any toast from this method.
            if (!Utils.isPhone(this,etTel.getText().toString())){
                return;
            }
        }
        // A grid counts as chosen if either its id or its name is set; only when both are empty is
        // the submit blocked.
        if (TextUtils.isEmpty(fydmid) && TextUtils.isEmpty(chooseArea)){
            CustomToast.showToast("请选择关联网格");
            return;
        }
        /**
         判断网络是否连接
         * */
        if (!NetWorkUtils.checkEnable(AddSCGridAssistTypeActivity.this)) {
            CustomToast.showToast(AddSCGridAssistTypeActivity.this, "暂无网络连接");
            return;
        }
        /**
         附件不为空则先上传附件
         * */
        if (prevImages.size() > 0) {
            // Resets per-submit state (the cancel flag, the success counter and the key list) so a
            // retry after a failure or cancel starts from zero.
            isDeleteUpdata = false;
            number = 0;
            fileList.clear();
            runOnUiThread(() -> {
                // The progress dialog is built once and reused. Each submit resets it to 0 and
                // shows it only while the activity is not finishing.
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(AddSCGridAssistTypeActivity.this)
                            .title("上传进度")
                            .progress(false, 100)
                            .positiveText("取消")
                            .onAny((dialog, which) -> {
                                switch (which) {
                                    case POSITIVE:
                                        // Cancel sets isDeleteUpdata, which the completion branch
                                        // checks before submitting, so uploads that finish later
                                        // no longer send the request.
                                        isDeleteUpdata = true;
                                        if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                            mProgressDialog.dismiss();
                                        }
                                        break;
                                    case NEGATIVE:
                                        break;
                                }
                            })
                            .build();
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                if (mProgressDialog != null && !isFinishing()) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            });
            // Uploads the list FTPUtils.generalThumbnail produces from prevImages. Completion is
            // counted against the size of saves, not prevImages, so every entry of saves must
            // succeed before the request is sent.
            ArrayList<String> saves = FTPUtils.generalThumbnail(prevImages);
            ArrayList<String> deletePath = new ArrayList<>();
            FTPUtils.OSSForIdNoThumbnailProgress(saves, AddSCGridAssistTypeActivity.this, ContextApplicationLike.userInfoBean.unit_code, (OSSProgressCallback<PutObjectRequest>) AddSCGridAssistTypeActivity.this, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    // Keys without "thumbnail_" enter fileList once each. A key already recorded
                    // in thumbnailList adds the last recorded thumbnail to fileList. Every
                    // thumbnail key is also recorded in deletePath.
                    if (!request.getObjectKey().contains("thumbnail_") && !fileList.contains(request.getObjectKey()))
                        fileList.add(request.getObjectKey());
                    if (thumbnailList.contains(request.getObjectKey())) {
                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                    }
                    if (request.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(request.getObjectKey())) {
                        thumbnailList.add(request.getObjectKey());
                    }
                    if (request.getObjectKey().contains("thumbnail_")) {
                        deletePath.add(request.getObjectKey());
                    }
                    // number counts successful uploads across callbacks and is reset to 0 at
                    // each submit and after a failure.
                    number++;
                    // Once as many successes as entries in saves have been counted, the dialog
                    // closes. Unless the upload was cancelled or failed, the request is then sent
                    // with fileList, the thumbnail keys are posted in a DeleFileBean, and the
                    // counters reset for the next submit.
                    if (number >= saves.size()) {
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
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // A failed upload sets isDeleteUpdata, so later successes cannot reach the
                    // submit branch, and resets number. The user has to commit again, which
                    // uploads every entry of saves anew.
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
            // Without attachments the request goes out at once, with fileList as it stands.
            http(fileList);
        }
    }

    private void http(ArrayList<String> fileList) {
        // Builds the form map from the case bean, the executed-person bean, the form fields and
        // the uploaded keys, then hands it to the presenter. The local maps shadows the field of
        // the same name, and getKey reads that field for the type values.
        showDialog();
        HashMap<String, String> maps = new HashMap<>();
        /**
         * 案件标识
         */
        maps.put("anjianbiaoshi", mCaseDetailBean.ajbs);
        /**
         * 案号
         */
        maps.put("anhao", mCaseDetailBean.ah);
        /**
         * 协助时间
         */
        maps.put("time", tv_time.getText().toString());
        /**
         * 承办法院代码
         */
        maps.put("chengbanfayuan", mCaseDetailBean.fayuandaima);
        /**
         * 当前用户ID
         */
        maps.put("chengbanren", ContextApplicationLike.userInfoBean.user_id);
        /**
         * 被执行人
         */
        maps.put("beizhixingren", mBeExcuteBean.getMingcheng());
        /**
         * 被执行人身份证号码
         */
        maps.put("shenfenzhenghaoma", mBeExcuteBean.getZhengjianhaoma());
        /**
         * 被执行人登记住址
         */
        maps.put("dengjizhuzhi", mBeExcuteBean.getDizhi());
        /**
         * 被执行人详细地址
         */
        maps.put("zhuzhi", mBeExcuteBean.getDizhi());
        /**
         * 网格ID
         */
        maps.put("wgId", fydmid);
        if (TextUtils.isEmpty(tVchooseArea.getText().toString())){
            tVchooseArea.setText("");
        }
        // wgTxt is the displayed grid text, which carries the detail address when one was given.
        maps.put("wgTxt", tVchooseArea.getText().toString());
        /**
         * 承办人联系电话
         */
        maps.put("lianxidianhua", etTel.getText().toString());
        /**
         * 请求类型(英文状态逗号分隔,多选)
         */
        String[] types = remind.toString().split(",");
        // Converts each selected label back to its value key. If maps holds a→X and b→Y, a remind
        // of "X,Y" gives "a,b"; a label with no match adds an empty key, so "X,Z" gives "a,".
        StringBuilder keys = new StringBuilder();
        for (String s : types) {
            keys.append(getKey(this.maps, s));
            keys.append(",");
        }
        // Drops the comma after the last key. An empty remind still splits into one part, so keys
        // is "," before this step and "" after, provided no type label is empty.
        if (!TextUtils.isEmpty(keys)) {
            keys.deleteCharAt(keys.length() - 1);
        }
        // Sent as the type field; empty when no label matched.
        maps.put("type", keys.toString());
        /**
         * 请求内容
         */
        if (!TextUtils.isEmpty(et_sended_desc.getText().toString().trim())) {
            // The description is sent trimmed, or as an empty string when only whitespace is left.
            maps.put("neirong", et_sended_desc.getText().toString().trim());
        } else {
            maps.put("neirong", "");
        }
        /**
         * 附件
         */
        StringBuilder sb = new StringBuilder();
        if (null != fileList) {
            // Joins the uploaded keys with commas and no separator after the last, so keys k1 and
            // k2 give "k1,k2" and an empty list gives "".
            int counts = fileList.size();
            for (int i = 0; i < counts; i++) {
                sb.append(fileList.get(i));
                if (i != counts - 1) {
                    sb.append(",");
                }
            }
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        maps.put("vpath", sb.toString());
        // zxbde carries the case bean's je value as given.
        maps.put("zxbde", mCaseDetailBean.je);
        mvpPresenter.addSCGridAssist(prevImages, maps);
        // The refresh event is posted as soon as the request is handed to the presenter, without
        // waiting for addGridAssist.
        GetGridUpdateSubcriptEvent event = new GetGridUpdateSubcriptEvent();
        event.isRefresh = true;
        EventBus.getDefault().post(event);
        LogUtils.i("logutils", maps.toString());
    }

    /**
     * Scans every entry and keeps the last one whose value equals the label, so with duplicate
     * labels the last key in iteration order wins; no match returns "". values must not be null,
     * since equals is called on it.
     */
    private String getKey(Map maps, String values) {
        String key = "";
        for (Object obj : maps.entrySet()) {
            if (values.equals(((Map.Entry) obj).getValue())) {
                key = (String) ((Map.Entry) obj).getKey();
            }
        }
        return key;
    }

    /**
     * Request codes: 1 grider search, 1001 video capture, 1002 local files, 1003 audio recording,
     * 1006 photo, IMAGE the document picker ("picker_result"). Each attachment result adds to
     * prevImages and refreshes the adapter with that same list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refills the grider list in place so selectedGriderAdapter sees the change. The grid
        // fields update only when the result carries a non-empty fydmid; otherwise the previous
        // grid stays.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ArrayList<GriderBean> selectedGriderList = (ArrayList<GriderBean>) data.getSerializableExtra("griderBeans");
            this.selectedGriderList.clear();
            this.selectedGriderList.addAll(selectedGriderList);
            selectedGriderAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(data.getStringExtra("fydmid"))){
                fydmid = data.getStringExtra("fydmid");
                chooseArea = data.getStringExtra("chooseArea");
                detailAddress = data.getStringExtra("address");
                //判断是否填写详细地址显示网格名字
                if (!TextUtils.isEmpty(detailAddress)){
                    // Shown with the " 详细地址:" label after the grid name. Whatever tVchooseArea
                    // holds at submit time is sent as wgTxt.
                    tVchooseArea.setText(chooseArea + " 详细地址:" +detailAddress);
                    et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + tVchooseArea.getText().toString() + "\n" + desc.toString());
                    et_sended_desc.setSelection(et_sended_desc.getText().length());
                }else {
                    tVchooseArea.setText(chooseArea);
                    et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + chooseArea + "\n" + desc.toString());
                    et_sended_desc.setSelection(et_sended_desc.getText().length());
                }
            }
            LogUtils.i("tag",fydmid+"&&&"+chooseArea);
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {//拍照（照片）
            // Photo and recording each return one path as a single string under IMG_LIST.
            prevImages.add(data.getStringExtra("IMG_LIST"));
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            prevImages.add(data.getStringExtra("IMG_LIST"));
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Video capture returns a list under IMG_LIST plus an optional single VIDEO_LIST path,
            // which is appended after the list.
            prevImages.addAll(data.getStringArrayListExtra("IMG_LIST"));
            String video = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                prevImages.add(video);
            }
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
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
     * Set when the user cancels the upload dialog or an upload fails; the final success callback
     * checks it and skips the submit. Cleared at each commit that has attachments.
     */
    private boolean isDeleteUpdata = false;

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        // Percent of the current object: 512 of 2048 bytes gives 100*512/2048 = 25. The multiply
        // comes first in long arithmetic, so a part such as 1/3 gives 33 rather than 0. Each
        // request reports its own sizes, so the bar follows the file in flight rather than the
        // whole batch.
        int progress = (int) (100 * currentSize / totalSize);
        mProgressDialog.setProgress(progress);
    }

    @Override
    public void addGridAssist(String message) {
        // Called by the presenter after a successful submit: shows the message and finishes with
        // RESULT_OK for the caller.
        AvToast.makeText(this, message);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void getGridAssistType(List<GridAssistTypeBean> typeBeans) {
        // A null or empty list changes nothing, so the cached typeBeans, maps and items stay as
        // they were.
        if (null != typeBeans && typeBeans.size() > 0) {
            this.typeBeans = typeBeans;
            if (null != this.typeBeans && this.typeBeans.size() > 0) {
                // If remind was already set, the description is built from it now that the
                // descriptions are available.
                if (!TextUtils.isEmpty(remind)) {
                    getDescStr(remind);
                }
                // Each type adds value to label in maps, description to label in descMaps, and its
                // label to items. On repeated calls items gains duplicates, while the two maps
                // overwrite equal keys.
                for (GridAssistTypeBean typeBean : this.typeBeans) {
                    this.maps.put(typeBean.value, typeBean.label);
                    this.descMaps.put(typeBean.description, typeBean.label);
                    items.add(typeBean.label);
                }
            }
        }
    }

    @OnClick({R.id.add_local, R.id.add_video, R.id.add_audio, R.id.add_photo,})
    public void onViewClicked(View view) {
        // The cap of 9 counts every attachment already in prevImages, whatever its kind, and
        // blocks all four capture buttons.
        if (prevImages.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.add_local:
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                // 剩余可选数量
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            case R.id.add_video:
                // Records at 720p and high quality; the two Integer.MAX_VALUE arguments and the
                // two flags are passed to the capture library as they stand.
                CaptureConfiguration configuration =
                        new CaptureConfiguration(
                                PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                                PredefinedCaptureConfigurations.CaptureQuality.HIGH,
                                Integer.MAX_VALUE,
                                Integer.MAX_VALUE,
                                true,
                                false);
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.jmolsmobile.extracaptureconfiguration", configuration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                // Each capture screen receives is_upload_osss false; this screen uploads the
                // attachments itself in tv_commit.
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, 1001);
                break;
            case R.id.add_audio:
                intent = new Intent();
                // The recorder is given the fixed name test.m4a under PathHolder.CATCH, so every
                // recording targets the same path.
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(this, NewRecoderActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.add_photo:
                intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, 1006);
                break;
            default:
                break;
        }
    }
}
