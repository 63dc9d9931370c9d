/*
 * Builds and submits a new grid assistance request for one case and one judgment debtor. onCreate
 * reads the case and debtor beans from the launching intent, fills the display fields, prefills
 * the description, and asks the presenter for the assistance types, which arrive later in
 * getGridAssistType. Grid workers and attachments come back through onActivityResult; the request
 * types come from the intent's remind extra. tv_commit validates the form, uploads any attachments
 * on a pool thread behind a progress dialog, and calls http(ArrayList) only after every upload
 * reports success. The steps share field state: selectedGriderList, prevImages, fileList, remind,
 * desc and chooseArea.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.annotation.SuppressLint;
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
import com.sylavex.topline.api.FixedThreadPoolManager;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.DeleFileBean;
import com.sylavex.topline.beans.ThegetCaseDetailBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteBean;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider.SeachGriderActivity;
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
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.view.ScrollGridView;
import com.sylavex.topline.view.TopViewLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The views bound below are only usable after ButterKnife.bind runs in onCreate, which must follow
 * setContentView.
 */
public class AddGridAssistActivity extends MvpActivity<AddGridAssistPresenter> implements AddGridAssistContract.View {
    @BindView(R.id.topview)
    TopViewLayout mTopView;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.gd_grid_selected)
    ScrollGridView gdGridSelected;
    @BindView(R.id.et_sended_desc)
    EditText et_sended_desc;
    @BindView(R.id.rl_more_grider)
    RelativeLayout rlMoreGrider;
    @BindView(R.id.tv_be_excuted)
    TextView tv_be_excuted;
    @BindView(R.id.tv_case_court)
    TextView tv_case_court;
    @BindView(R.id.tv_case_director)
    TextView tv_case_director;
    @BindView(R.id.tv_phone_number)
    TextView tv_phone_number;
    @BindView(R.id.tv_card_id)
    TextView tv_card_id;
    @BindView(R.id.tv_case_initiator)
    TextView tvCaseInitiator;
    @BindView(R.id.et_tel_bzxr)
    EditText etTelBzxr;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv_ah)
    TextView tv_ah;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    int[] position;
    /**
     * When this is non-null at the time setViews runs, it becomes the first selected grid worker
     * and its mobile number is shown.
     */
    private GriderBean mGridBean;
    private BeExcuteBean mBeExcuteBean;
    private CaseDetailBean mCaseDetailBean;
    private SelectedGriderAdapter selectedGriderAdapter;
    private View view;
    private MaterialDialog mDialog;
    /**
     * items, maps and descMaps are filled only in getGridAssistType. maps is keyed by type value
     * with the label as its value, so getKey can turn a label back into the value that is
     * submitted.
     */
    private ArrayList<String> items = new ArrayList<>();
    private HashMap<String, String> maps = new HashMap<>();
    private HashMap<String, String> descMaps = new HashMap<>();
    private Intent intent;
    private String vpaths = "";
    /**
     * Starts as the application-wide cached type list and is replaced once the presenter delivers
     * a non-empty list.
     */
    private List<GridAssistTypeBean> typeBeans = new ArrayList<>();
    private StringBuilder typeStr = new StringBuilder();
    private ArrayList<GriderBean> selectedGriderList = new ArrayList<>();
    /**
     * Built in tv_commit just before submission; http(ArrayList) reads it without a null check, so
     * the form can only be sent after tv_commit has run.
     */
    private StringBuilder gridUserId;
    /**
     * Object keys of uploaded files, joined with commas into the vpath field. It is cleared at the
     * start of each upload run and after each submission.
     */
    private ArrayList<String> fileList = new ArrayList<>();
    /**
     * Thumbnail object keys seen so far; only fileList is reset between runs, so this list keeps
     * growing.
     */
    private ArrayList<String> thumbnailList = new ArrayList<>();

    /**
     * Court code from the intent; it is forwarded to the grid worker search only when it is
     * non-empty.
     */
    String fydm = "";
    String fydmid = "";
    /**
     * Address returned with the grid worker selection, written into the description's associated
     * grid line.
     */
    String chooseArea = "";
    private String wanggeAddress = "";
    String title;
    /**
     * Request code that onActivityResult matches for the grid worker search result.
     */
    private static final int SELECT = 1;
    private static final int IMAGE = 100;
    /**
     * Comma-separated type labels from the intent. getDescStr and http(ArrayList) both split it on
     * commas.
     */
    String remind = "";
    /**
     * Per-type description lines, appended after the associated grid line each time the
     * description text is rebuilt.
     */
    private StringBuilder desc;
    private StringBuilder timerBuilder;
    private String anhaoText;
    private String cbrText;
    private String phoneText;
    private String bzxrPhoneText;
    private CheckBox all;
    private CheckBox cb1;
    private CheckBox cb2;
    private CheckBox cb3;
    private CheckBox cb4;
    private CheckBox cb5;
    private CheckBox cb6;
    private CheckBox cb7;
    /**
     * The seven labels, in the same order as the indices 0 to 6 that getDescStr assigns.
     */
    private String[] type = {"协助司法送达", "协助行踪查找", "协助财产调查", "婚姻家庭情况", "人际关系反馈", "执行风险反馈", "协助信访维稳"};

    private MediaAdapter aImageAdapter;
    private ArrayList<String> prevImages = new ArrayList<String>();
    private MaterialDialog mProgressDialog;
    /**
     * Number of upload successes received in the current run, compared against the size of the
     * upload list.
     */
    private int number;
    private boolean isDeleteUpdata = false;

    // Keeps the "all" box in sync with the seven type boxes
    private CompoundButton.OnCheckedChangeListener cb = new CompoundButton.OnCheckedChangeListener() {
        // A check only sets "all" when all seven boxes are checked. An uncheck clears "all", and
        // the seven states are read beforehand and written back afterwards, so nothing that reacts
        // to "all" being cleared can leave the individual boxes changed.
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                if (cb1.isChecked() && cb2.isChecked() && cb3.isChecked() && cb4.isChecked()
                        && cb5.isChecked() && cb6.isChecked() && cb7.isChecked()) {
                    all.setChecked(true);
                } else {
                    all.setChecked(false);
                }
            } else {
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

    /**
     * Order matters here: setViews needs the intent beans and may add mGridBean to the list, and
     * initGrid must create selectedGriderAdapter before the remind branch below calls
     * notifyDataSetChanged on it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_grid_assist);
        ButterKnife.bind(this);
        desc = new StringBuilder();
        // The title is shown as the type and seeds typeStr. The remind branch below overwrites the
        // displayed type.
        title = getIntent().getStringExtra("title");
        if (getIntent().hasExtra("fydm")) {
            fydm = getIntent().getStringExtra("fydm");
        }
        mTopView.setFinishActivity(this);
        // The page title depends on the logged-in user's unit code.
        if ("3020".equals(ContextApplicationLike.getUserInfo(AddGridAssistActivity.this).unit_code)) {
            mTopView.setTitle("新增陪执请求");
        } else {
            mTopView.setTitle("新增网格员协助");
        }
        tv_type.setText(title);
        typeStr.append(title);
        // Registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initData();
        setViews();
        initGrid();
        AppUtils.editTextViewSmooth(etTel, R.id.et_tel);
        // When remind is present, the intent must also carry griderBeans, because addAll would
        // fail on a null list. The intent also supplies the address used in the grid line.
        if (getIntent().hasExtra("remind")) {
            remind = getIntent().getStringExtra("remind");
            tv_type.setText(remind);
            ArrayList<GriderBean> griderBeans = (ArrayList<GriderBean>) getIntent().getSerializableExtra("griderBeans");
            selectedGriderList.clear();
            selectedGriderList.addAll(griderBeans);
            selectedGriderAdapter.notifyDataSetChanged();
            if (selectedGriderList.size() == 0) {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setHint("必选");
            } else {
                tvHint.setVisibility(View.GONE);
            }
            chooseArea = getIntent().getStringExtra("address");
            et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + chooseArea + "\n" + desc.toString());
            et_sended_desc.setSelection(et_sended_desc.getText().length());
        }
    }

    /**
     * Re-fetches the case detail on every resume, so the handler's phone is refreshed after
     * returning from another screen. On the first resume this request runs in addition to the one
     * from setViews.
     */
    @Override
    protected void onResume() {
        if (mCaseDetailBean != null) {
            http(mCaseDetailBean.ajbs);
        }
        super.onResume();
    }

    /**
     * Posts the case id. On success it replaces mCaseDetailBean and overwrites etTel with the
     * handler's phone, discarding any edit the user made. A failure is ignored, and the previous
     * bean stays in place.
     */
    void http(String ajbs) {
        HashMap<String, String> paras = new HashMap<>();
        paras.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, paras, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean res) {
                if (res.data != null) {
                    mCaseDetailBean = res.data;
                    etTel.setText(mCaseDetailBean.cbrdh);
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, ThegetCaseDetailBean.class);
    }

    /**
     * The type request is asynchronous; until its result arrives, typeBeans is the application's
     * cached list.
     */
    private void initData() {
        mvpPresenter.getGridAssistType();
        typeBeans = ContextApplicationLike.mGridAssistTypeBeens;
    }

    /**
     * Both parcelable extras are required, since they are dereferenced without null checks. Empty
     * values become a "无" line; for example, ah "X" gives "案号：X\n". Only anhaoText and cbrText
     * seed the description here.
     */
    private void setViews() {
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
        if (mCaseDetailBean.ah != null && !TextUtils.isEmpty(mCaseDetailBean.ah)) {
            anhaoText = "案号：" + mCaseDetailBean.ah + "\n";
        } else {
            anhaoText = "案号：无\n";
        }
        // The case detail is fetched only when a case number is present.
        if (mCaseDetailBean.ah != null && !TextUtils.isEmpty(mCaseDetailBean.ah)) {
            http(mCaseDetailBean.ajbs);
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
        et_sended_desc.setText(anhaoText + cbrText);
        et_sended_desc.setSelection(et_sended_desc.getText().length());
    }

    /**
     * The required hint is shown while no grid worker is selected. Attachments are shown in a
     * five-column staggered grid.
     */
    private void initGrid() {
        selectedGriderAdapter = new SelectedGriderAdapter(this, selectedGriderList);
        gdGridSelected.setAdapter(selectedGriderAdapter);
        if (selectedGriderList.size() == 0) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setHint("必选");
        } else {
            tvHint.setVisibility(View.GONE);
        }
        aImageAdapter = new MediaAdapter(R.layout.item_attachment_layout, prevImages);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        rcvImg.setHasFixedSize(true);

        // A delete removes the entry from prevImages and hands the same list back to the adapter,
        // so the adapter and the submission always see the same attachments.
        aImageAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            switch (view1.getId()) {
                case R.id.iv_delete:// 删除已选附件
                    prevImages.remove(position);
                    aImageAdapter.setNewData(prevImages);
                    break;
                default:
                    break;
            }
        });

    }

    /**
     * The presenter is built with this activity as both its context and its view.
     */
    @Override
    protected AddGridAssistPresenter createPresenter() {
        return new AddGridAssistPresenter(this, this);
    }

    /**
     * Opens the date and time picker for the assistance time.
     */
    @OnClick(R.id.tv_time)
    void selectAssistTime() {
        selectTime();
    }

    /**
     * The picker starts at the current time and shows all six fields, from year down to second;
     * the chosen date is written through getTime.
     */
    private void selectTime() {
        Calendar calendar = Calendar.getInstance();
        TimePickerView time_pick = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                tv_time.setText(getTime(date));
            }
        }).setDate(calendar).setType(new boolean[]{true, true, true, true, true, true}).build();
        time_pick.show();
    }

    /**
     * 返回具体时间
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // For example, 5 March at 14:07:09 is formatted as yyyy-05... that is, year, then "03-05
        // 14:07:09", zero-padded in a 24-hour clock.
        @SuppressLint("SimpleDateFormat")
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Passes the current remind string and both beans on. The type screen is started with
     * startActivity, not for a result, so nothing comes back through onActivityResult.
     */
    @OnClick(R.id.tv_type)
    void select_assist_type() {
        Intent intent = new Intent();
        intent.putExtra("remind", remind);
        intent.putExtra("mBeExcuteBean", mBeExcuteBean);
        intent.putExtra("mCaseDetailBean", mCaseDetailBean);
        intent.setClass(this, SelectAssitTypeActivity.class);
        startActivity(intent);
    }

    /**
     * With empty input, only the description is rebuilt, with "无" when no area is chosen.
     * Otherwise each comma-separated part is matched against the seven labels and its index is
     * recorded. Each part must contain one of the labels, and typeBeans must follow the same
     * order, because mList.get(i) pairs part i with its index. For example, "协助财产调查,人际关系反馈" gives
     * indices [2,4] and appends the descriptions at those positions. desc is never cleared, so
     * repeated calls append more lines.
     */
    private void getDescStr(String typeStr) {
        List<Integer> mList = new ArrayList();
        if (TextUtils.isEmpty(typeStr)) {
            et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + ((chooseArea == null || chooseArea.equals("")) ? "无" : chooseArea) + "\n" + desc.toString());
            et_sended_desc.setSelection(et_sended_desc.getText().length());
        } else {
            if (typeBeans != null) {
                String[] split = typeStr.toString().split(",");
                for (int i = 0; i < split.length; i++) {
                    if (split[i].contains("协助司法送达")) {
                        mList.add(0);
                    }
                    if (split[i].contains("协助行踪查找")) {
                        mList.add(1);
                    }
                    if (split[i].contains("协助财产调查")) {
                        mList.add(2);
                    }
                    if (split[i].contains("婚姻家庭情况")) {
                        mList.add(3);
                    }
                    if (split[i].contains("人际关系反馈")) {
                        mList.add(4);
                    }
                    if (split[i].contains("执行风险反馈")) {
                        mList.add(5);
                    }
                    if (split[i].contains("协助信访维稳")) {
                        mList.add(6);
                    }
                    desc.append(split[i]).append("：").append(typeBeans.get(mList.get(i))
                            .description).append("\r\n");
                }
                et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + ((chooseArea == null || chooseArea.equals("")) ? "无" : chooseArea) + "\n" + desc.toString());
                et_sended_desc.setSelection(et_sended_desc.getText().length());
            }
        }
    }

    /**
     * Closes the screen without saving anything.
     */
    @OnClick(R.id.tv_cancel)
    void tv_cancel() {
        finish();
    }

    /**
     * A size above two blocks the search, so at most three workers can be chosen; with three
     * already selected, a tap only shows the toast. The current list is passed so the search
     * screen knows the existing picks.
     */
    @OnClick({R.id.rl_more_grider, R.id.tv_add})
    void rl_more_grider() {
        if (selectedGriderList.size() > 2) {
            CustomToast.showToast("最多只能选择三个网格员");
            return;
        }
        Intent intent = new Intent(this, SeachGriderActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("typefrom", "sc");
        bundle.putSerializable("griderBeans", selectedGriderList);
        if (!TextUtils.isEmpty(fydm)) {
            bundle.putString("fydm", fydm);
        }
        intent.putExtras(bundle);
        intent.putExtra("original", true);
        startActivityForResult(intent, SELECT);
    }

    /**
     * The checks run in order: type, time, handler phone present, phone format, then at least one
     * grid worker; the first failure stops the submission.
     */
    @OnClick(R.id.tv_commit)
    void tv_commit() {
        PLog.e("tobin", selectedGriderList.toString());
        if (TextUtils.isEmpty(tv_type.getText().toString().trim())) {
            AvToast.makeText(getApplicationContext(), "请选择请求类型");
            return;
        }
        if (TextUtils.isEmpty(tv_time.getText().toString())) {
            CustomToast.showToast("请选择协助时间");
            return;
        }
        if (TextUtils.isEmpty(etTel.getText().toString())) {
            CustomToast.showToast(this, "承办人联系电话为空");
            return;
        }
        if (!Utils.isPhone(this, etTel.getText().toString())) {
            return;
        }
        if (selectedGriderList == null || selectedGriderList.size() == 0) {
            CustomToast.showToast("请选择关联网格");
            return;
        }

        // Worker ids are joined with commas and no trailing comma; for example, ids 7 and 9 give
        // "7,9".
        gridUserId = new StringBuilder();
        int size = selectedGriderList.size();
        for (int i = 0; i < size; i++) {
            gridUserId.append(selectedGriderList.get(i).getId());
            if (i != size - 1) {
                gridUserId.append(",");
            }
        }
        if (!NetWorkUtils.checkEnable(this)) {
            CustomToast.showToast(this, "暂无网络连接");
            return;
        }

        // With attachments, the upload runs first. Without them, the form goes out immediately
        // with fileList still empty, so vpath is "".
        if (prevImages.size() > 0) {
            runOnUiThread(() -> {
                // The dialog is built once and reused on later submissions; its progress runs from
                // 0 to 100.
                if (mProgressDialog == null) {
                    mProgressDialog = new MaterialDialog.Builder(AddGridAssistActivity.this)
                            .title("上传进度").progress(false, 100)
                            .positiveText("取消")
                            .onAny((dialog, which) -> {
                                switch (which) {
                                    case POSITIVE:
                                        isDeleteUpdata = true;
                                        if (mProgressDialog != null && mProgressDialog.getMaxProgress() < 100) {
                                            mProgressDialog.dismiss();
                                        }
                                        break;
                                }

                            }).build();
                    // Touches outside the dialog cannot close it, so it is dismissed only by the
                    // cancel button or by the upload callbacks.
                    mProgressDialog.setCanceledOnTouchOutside(false);
                }
                // The dialog is not shown once the activity is finishing, and its progress
                // restarts at 0 on each run.
                if (mProgressDialog != null && !isFinishing()) {
                    mProgressDialog.show();
                    mProgressDialog.setProgress(0);
                }
            });
            FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                @Override
                public void run() {
                    // Cleared at the start of every upload run, so a cancel or count from an
                    // earlier run does not suppress or shorten this one.
                    isDeleteUpdata = false;
                    number = 0;
                    fileList.clear();
                    // The list returned here is what gets uploaded and counted, and it can include
                    // thumbnails alongside the originals.
                    ArrayList<String> arrayList = FTPUtils.generalThumbnail(prevImages);
                    // Collects the thumbnail keys from this run; they are posted in a DeleFileBean
                    // after a submission.
                    ArrayList<String> deleteList = new ArrayList<>();

                    FTPUtils.uploadPoint(arrayList, new HuaweiCallback() {
                        @Override
                        public void onprogress(int progress) {
                            mProgressDialog.setProgress(progress);
                        }

                        @Override
                        public void onSuccess(CompleteMultipartUploadResult result) {

                            // The result is handled on the main thread, which is also where
                            // onFailure resets number, so fileList and number are changed from one
                            // thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Each non-thumbnail key is recorded once.
                                    if (!result.getObjectKey().contains("thumbnail_") &&
                                            !fileList.contains(result.getObjectKey())) {
                                        fileList.add(result.getObjectKey());
                                    }
                                    // When a thumbnail key comes back that has already been
                                    // recorded, the most recently recorded thumbnail key is added
                                    // to fileList.
                                    if (thumbnailList.contains(result.getObjectKey())) {
                                        fileList.add(thumbnailList.get(thumbnailList.size() - 1));
                                    }
                                    if (result.getObjectKey().contains("thumbnail_") && !thumbnailList.contains(result.getObjectKey())) {
                                        thumbnailList.add(result.getObjectKey());
                                    }
                                    // Every thumbnail key is scheduled for the deletion event,
                                    // whether or not it was already recorded.
                                    if (result.getObjectKey().contains("thumbnail_")) {
                                        deleteList.add(result.getObjectKey());
                                    }
                                    number++;
                                    // Submission waits until one success has arrived for every
                                    // entry of the list returned by generalThumbnail, not for
                                    // every entry of prevImages. A failure closes the dialogs,
                                    // tells the user and stops the submission.
                                    if (number >= arrayList.size()) {
                                        if (mProgressDialog != null && mProgressDialog.isShowing()) {
                                            mProgressDialog.dismiss();
                                        }
                                        // isDeleteUpdata is set by the dialog's cancel button.
                                        // When it is set, the uploads still finish but nothing is
                                        // submitted; the next run resets fileList and number.
                                        if (!isDeleteUpdata) {
                                            // fileList is cleared only after http(ArrayList) has
                                            // built the vpath string from it.
                                            http(fileList);
                                            EventBus.getDefault().post(new DeleFileBean(deleteList));
                                            fileList.clear();
                                            number = 0;
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(ObsException exception) {
                            // Setting isDeleteUpdata here means that successes still arriving from
                            // the same run cannot trigger a submission.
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
                }
            });
        } else {
            http(fileList);
        }
    }

    /**
     * Builds the form fields from the case, the debtor, the logged-in user, the time, the phone
     * and the worker ids, sends them with prevImages through the presenter, and then posts a
     * refresh event straight away, without waiting for the presenter's result.
     */
    private void http(ArrayList<String> fileList) {
        HashMap<String, String> mapContent = new HashMap<>();
        mapContent.put("anjianbiaoshi", mCaseDetailBean.ajbs);
        mapContent.put("anhao", mCaseDetailBean.ah);
        mapContent.put("time", tv_time.getText().toString());
        mapContent.put("chengbanfayuan", mCaseDetailBean.fayuandaima);
        mapContent.put("chengbanren",
                ContextApplicationLike.userInfoBean.user_id);
        mapContent.put("beizhixingren", mBeExcuteBean.getMingcheng());
        mapContent.put("shenfenzhenghaoma", mBeExcuteBean.getZhengjianhaoma());
        mapContent.put("dengjizhuzhi", mBeExcuteBean.getDizhi());
        mapContent.put("zhuzhi", mBeExcuteBean.getDizhi());
        mapContent.put("grid_user_id", gridUserId.toString());
        mapContent.put("lianxidianhua", etTel.getText().toString());
        // Each label in remind is turned into its type value through getKey. An unknown label
        // contributes "". For example, an empty remind splits into [""], which gives ",", and
        // after the trailing comma is removed the type is "". Likewise "A,B" becomes "valA,valB".
        String[] split = remind.toString().split(",");
        StringBuilder typeStr = new StringBuilder();
        for (String item : split) {
            String key = getKey(maps, item);
            typeStr.append(key);
            typeStr.append(",");
        }
        if (!TextUtils.isEmpty(typeStr))
            typeStr.deleteCharAt(typeStr.length() - 1);
        PLog.e("tobin", "类型：" + typeStr.toString());
        mapContent.put("type", typeStr.toString());
        if (!TextUtils.isEmpty(et_sended_desc.getText().toString().trim())) {
            mapContent.put("neirong", et_sended_desc.getText().toString().trim());
        } else {
            mapContent.put("neirong", "");
        }
        // Keys are joined with commas. The endsWith check only matters if the last key itself ends
        // in a comma.
        StringBuilder sb = new StringBuilder();
        if (null != fileList) {
            for (int i = 0; i < fileList.size(); i++) {
                sb.append(fileList.get(i));
                if (i != fileList.size() - 1) {
                    sb.append(",");
                }
            }
            if (sb.toString().endsWith(",")) {
                sb.deleteCharAt(sb.length() - 1);
            }
        }
        mapContent.put("vpath", sb.toString());
        mapContent.put("zxbde", mCaseDetailBean.je);
        mvpPresenter.addGridAssist(prevImages, mapContent);

        GetGridUpdateSubcriptEvent mSubcriptEvent=new GetGridUpdateSubcriptEvent();
        mSubcriptEvent.isRefresh = true;
        EventBus.getDefault().post(mSubcriptEvent);

    }

    /**
     * Reverse lookup from label to value. It returns "" when no entry matches; if several entries
     * share the label, the last one in the HashMap's unspecified order wins.
     */
    private String getKey(Map<String, String> map, String value) {
        String key = "";
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                key = entry.getKey();
            }
        }
        return key;
    }


    /**
     * Request codes 1006 (photo) and 1003 (audio) return a single path; 1001 (video) returns an
     * image list plus an optional video path; 1002 (local files) returns a list. The grid worker
     * result replaces the whole selection rather than merging with it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT && resultCode == RESULT_OK) {
            ArrayList<GriderBean> griderBeans = (ArrayList<GriderBean>) data.getSerializableExtra("griderBeans");
            selectedGriderList.clear();
            selectedGriderList.addAll(griderBeans);
            selectedGriderAdapter.notifyDataSetChanged();
            if (selectedGriderList.size() == 0) {
                tvHint.setVisibility(View.VISIBLE);
                tvHint.setHint("必选");
            } else {
                tvHint.setVisibility(View.GONE);
            }
            chooseArea = data.getStringExtra("address");
            et_sended_desc.setText(anhaoText + cbrText + "关联网格：" + chooseArea + "\n"
                    + desc.toString());
            et_sended_desc.setSelection(et_sended_desc.getText().length());
        } else if (requestCode == 1006 && resultCode == RESULT_OK) {
            prevImages.add(
                    data.getStringExtra("IMG_LIST"));
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            prevImages.add(
                    data.getStringExtra("IMG_LIST"));
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1001 && resultCode == RESULT_OK) {
            prevImages.addAll(
                    data.getStringArrayListExtra("IMG_LIST"));
            String addr = data.getStringExtra("VIDEO_LIST");
            if (data.getStringExtra("VIDEO_LIST") != null) {
                prevImages.add(addr);
            }
            aImageAdapter.setNewData(prevImages);
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {
            ArrayList<String> stringArrayListExtra = data.getStringArrayListExtra("IMG_LIST");
            prevImages.addAll(stringArrayListExtra);
            aImageAdapter.setNewData(prevImages);
        }
    }

    /**
     * Called by the presenter after a successful submission. It shows the server's message, marks
     * the result as OK and closes the screen.
     */
    @Override
    public void addGridAssist(String response) {
        AvToast.makeText(this, response);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 获取网格协助的类型
     */

    @Override
    public void getGridAssistType(List<GridAssistTypeBean> mList) {
        // An empty or null list is ignored, so the cached types stay in use. The remind
        // description is rebuilt before maps is filled, which is safe because getDescStr reads
        // only typeBeans. items is appended on every call, so repeated deliveries add duplicate
        // labels.
        if (mList == null || mList.size() <= 0) return;
        typeBeans = mList;
        if (typeBeans != null && typeBeans.size() > 0) {
            if (!TextUtils.isEmpty(remind)) {
                getDescStr(remind);
            }
            for (GridAssistTypeBean item : typeBeans) {
                maps.put(item.value, item.label);
                descMaps.put(item.description, item.label);
                items.add(item.label);
            }
        }
    }

    /**
     * The limit of nine is checked before any picker opens. The local picker is told how many more
     * items it may select, which is MAXPICSELECT minus the current count; for example, with 4
     * attachments it receives MAXPICSELECT minus 4. Each launcher uses the request code that
     * onActivityResult matches.
     */
    @OnClick({R.id.add_video, R.id.add_audio, R.id.add_photo, R.id.add_local})
    public void onViewClicked(View view) {
        if (prevImages.size() >= 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }
        switch (view.getId()) {
            case R.id.add_video:
                CaptureConfiguration configuration = new CaptureConfiguration(PredefinedCaptureConfigurations.CaptureResolution.RES_720P,
                        PredefinedCaptureConfigurations.CaptureQuality.HIGH, Integer.MAX_VALUE, Integer.MAX_VALUE, true, false);
                intent = new Intent(this, VideoCaptureActivity.class);
                intent.putExtra("com.jmolsmobile.extracaptureconfiguration", configuration);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                intent.putExtra("is_upload_osss", false);
                startActivityForResult(intent, 1001);
                break;
            case R.id.add_audio:
                intent = new Intent();
                // The recorder is given a fixed file name in the cache directory to record into.
                intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                intent.putExtra("is_upload_osss", false);
                intent.setClass(this, NewRecoderActivity.class);
                startActivityForResult(intent, 1003);
                break;
            case R.id.add_photo://拍摄
                intent = new Intent(this, FastCameraActivity.class);
                intent.putExtra("is_upload_osss", false);
                intent.putExtra(Constants.ISSHOW_LOOK_MEDIA, false);
                startActivityForResult(intent, 1006);
                break;
            case R.id.add_local://本地
                intent = new Intent(this, LocaleMediaFileTypeActivity.class);
                intent.putExtra("is_interview", true);
                intent.putExtra("maxPicSelect", Constants.MAXPICSELECT - prevImages.size());
                startActivityForResult(intent, 1002);
                break;
            default:
                break;
        }
    }

    /**
     * Unregistering here matches the registration in onCreate, so events stop arriving once the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * A refresh event only shows the required hint again; it does not clear selectedGriderList, so
     * the chosen workers are still submitted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GridEvent gridEvent) {
        if (gridEvent.isFresh()) {
            tvHint.setHint("必选");
            tvHint.setVisibility(View.VISIBLE);
        }
    }
}
