/*
 * Records a detention measure for a case, either as a new entry or by showing a saved entry
 * read-only until the user turns on editing. onCreate reads the case identifiers from the
 * launching intent, sets up the attachment grid and, when an id is present, asks the presenter for
 * the saved record, which comes back through setDetailBean; the person-type list arrives
 * separately through setTypeData. Start date, day count and end date are linked, so typing a day
 * count or picking a start date recomputes the end date with Utils.getDateStr. Saving gathers the
 * fields into the shared input map and hands it to the presenter, uploading any new images first.
 * Child screens for the person and the reason return their results through onActivityResult, keyed
 * by request code.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.bigkoo.pickerview.view.TimePickerView;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.mvp.caseMain.interview.MyCallBack;
import com.sylavex.topline.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.topline.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * @Description 拘留保存
 */
public class DetentionActivity extends MvpActivity<CoerciveMeasurePresenter> implements CoerciveMeasureView {


    @BindView(R.id.iv_reason_choose)
    ImageView imageView_reason_choose;

    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_enforced_person)
    TextView tvEnforcedPerson;
    @BindView(R.id.iv_enforced_user_choose)
    ImageView ivEnforcedUserChoose;

    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.ptoto_message)
    TextView ptotoMessage;
    @BindView(R.id.tv_summonw_arrant)
    EditText tvSummonwArrant;
    @BindView(R.id.tv_summonw_arrant_reason)
    TextView tvSummonwArrantReason;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.tv_date_over)
    TextView tvDateOver;
    @BindView(R.id.tv_detention_day)
    EditText tvDetentionDay;
    @BindView(R.id.tv_detention_unit)
    EditText tvDetentionUnit;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_enforced_type_text)
    TextView tvEnforcedTypeText;
    @BindView(R.id.iv_enforced_user_choose_type)
    ImageView ivEnforcedUserChooseType;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.date_start_choose)
    ImageView dateStartChoose;
    @BindView(R.id.date_over_choose)
    ImageView dateOverChoose;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_detention_day_title)
    TextView tvDetentionDayTitle;
    @BindView(R.id.tv_date_start_title)
    TextView tvDateStartTitle;
    @BindView(R.id.tv_date_over_title)
    TextView tvDateOverTitle;
    @BindView(R.id.tv_summonw_arrant_title)
    TextView tvSummonwArrantTitle;
    @BindView(R.id.tv_summonw_arrant_reason_title)
    TextView tvSummonwArrantReasonTitle;
    @BindView(R.id.tv_enforced_title)
    TextView tvEnforcedTitle;
    @BindView(R.id.tv_detention_unit_title)
    TextView tvDetentionUnitTitle;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;

    /**
     * Created by ButterKnife.bind in onCreate and released in onDestroy, after which the bound
     * views must not be used.
     */
    private Unbinder mUnbinder;

    /**
     * cbrid, ah and ajbs come from the launching intent and are copied into the input map on every
     * save.
     */
    private String cbrid;
    /**
     * Time of the last save tap that got past the debounce check. A tap less than 3000 ms after it
     * is ignored.
     */
    long lastClickTimeCommit;
    private String address;
    private String ah;
    private String ajbs;
    private String id;
    /**
     * Holds the launching intent at first, but the person and reason pickers reuse this field for
     * their own intents. initData reads it during onCreate, before any tap can replace it.
     */
    private Intent intent;
    /**
     * Rebuilt from paths on each save. Images already on the server carry the
     * Constants.HTTPIMAGEURL prefix, while newly picked ones are bare local paths.
     */
    private ArrayList<String> prevImages = new ArrayList<String>();
    private MediaChainAdapter aImageAdapter;
    private ArrayList<String> dragImages = new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;
    /**
     * True when the screen was opened with an id. While it is true, typing a day count does not
     * recompute the end date. The update button sets it to false.
     */
    private Boolean isHaveId;
    private MyCallBack myCallBack;
    ArrayList<IncidentType> rows = new ArrayList<>();

    private String didian;
    private String tianshu;
    private String yuanyin;
    MaterialDialog mDialog;
    private String xgr;
    /**
     * items holds the type labels and valueItems holds the matching codes at the same index. Both
     * stay null until setTypeData runs.
     */
    private ArrayList<String> items;
    private ArrayList<String> valueItems;
    private String xgrfldw;//相关人部门编号
    private String ksrq;//开始日期
    private String jsrq;  //结束日期
    private String zxdw;//执行单位
    private String xgrtype;
    private boolean isEnableUpdate;//是否允许编辑
    private Date beginTime;
    private Date endTime;
    private static final int BEGIN = 1;
    private static final int END = 2;
    /**
     * Says which date the picker callback writes. The click handlers set it just before they call
     * selectTime.
     */
    private int tiemType = BEGIN;



    /**
     * One map reused across saves, so each save overwrites the same keys. Once "id" has been put
     * for an existing record, it stays in the map.
     */
    HashMap<String, String> input = new HashMap<>();
    /**
     * Backing list shared with the attachment adapter. Changing it and then calling setNewData or
     * notifyDataSetChanged redraws the grid.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();

    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A message with what 2018 refreshes the attachment grid. Returning false lets the
            // Handler's own handleMessage run as well.
            if (msg.what == 2018) {
                aImageAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_detention_layout);
        // Binding has to follow setContentView, because the annotated views only exist once the
        // layout is inflated.
        mUnbinder = ButterKnife.bind(this);
        title.setText("拘留");
        intent = getIntent();
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        if (intent.hasExtra("cbrbs")) {
            cbrid = intent.getStringExtra("cbrbs");
        }

        // Only the presence of the extra matters here; initData reads the id's value.
        isHaveId = intent.hasExtra("id");
        // initView must run before initData, because the detail request made there ends in
        // setDetailBean, which writes into the adapter that initView creates.
        initView();
        mvpPresenter.getData();
        initData();
        initJustifyTextString();
    }



    @Override
    protected CoerciveMeasurePresenter createPresenter() {
        return new CoerciveMeasurePresenter(this, this, "1");
    }

    private void initJustifyTextString() {
        // Spreads each field title across the same width of 7 so the labels line up in a column.
        TextMessageUtils.justifyTextString(tvAddressTitle, 7);
        TextMessageUtils.justifyTextString(tvDetentionDayTitle, 7);
        TextMessageUtils.justifyTextString(tvDateStartTitle, 7);
        TextMessageUtils.justifyTextString(tvDateOverTitle, 7);
        TextMessageUtils.justifyTextString(tvSummonwArrantTitle, 7);
        TextMessageUtils.justifyTextString(tvSummonwArrantReasonTitle, 7);
        TextMessageUtils.justifyTextString(tvEnforcedTitle, 7);
        TextMessageUtils.justifyTextString(tvDetentionUnitTitle, 7);


    }

    private void initData() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        // The start date defaults to today, formatted yyyy-MM-dd. For an existing record,
        // setDetailBean later overwrites it with the saved start date.
        tvDateStart.setText(df.format(new Date(System.currentTimeMillis())));// new Date()为获取当前系统时
        // An existing record shows the update and delete buttons, requests its details and locks
        // the form. A new record starts editable with both buttons hidden.
        if (intent.hasExtra("id")) {
            update.setVisibility(View.VISIBLE);
            delte.setVisibility(View.VISIBLE);
            id = intent.getStringExtra("id");
            mvpPresenter.muasuresGet(id);
            isCanUpDate(false);
        } else {
            isCanUpDate(true);
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
        }
        tvDetentionDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A day count of "0" is rejected. Calling setText("") fires this same watcher
                // again, and that second call takes the empty branch below.
                if (s.toString().trim().equalsIgnoreCase("0")) {
                    AvToast.makeText(DetentionActivity.this,"请输入正确的天数");
                    tvDetentionDay.setText("");
                    tvDateOver.setText("");
                    return;
                }
                if (s.toString().trim().equalsIgnoreCase("")) {
                    tvDateOver.setText("");
                    return;
                }
                if (!TextUtils.isEmpty(s.toString().trim())) {

                    // For a record being entered, the end date is the start date moved by the
                    // typed number of days through Utils.getDateStr. Text that is not a number
                    // reaches Integer.parseInt unchecked.
                    if (!isHaveId) {
                        tvDateOver.setText(Utils.getDateStr(tvDateStart.getText().toString().trim(), Integer.parseInt(s.toString())));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Locks or unlocks the form. Most fields use setEnabled, but the photo row, the save button
     * and the reason icon use setClickable. The save button's background shows which state the
     * form is in.
     */
    private void isCanUpDate(boolean flag) {
        isEnableUpdate = flag;
        tvEnforcedPerson.setEnabled(flag);
        ivEnforcedUserChoose.setEnabled(flag);
        etAddress.setEnabled(flag);
        tvDateStart.setEnabled(flag);
        tvDateOver.setEnabled(flag);
        dateStartChoose.setEnabled(flag);
        dateOverChoose.setEnabled(flag);
        tvSummonwArrant.setEnabled(flag);
        tvSummonwArrantReason.setEnabled(flag);
        llPhoto.setClickable(flag);
        tvSave.setClickable(flag);
        tvDetentionDay.setEnabled(flag);
        tvDetentionUnit.setEnabled(flag);
        imageView_reason_choose.setClickable(flag);
        tvEnforcedTypeText.setEnabled(flag);
        ivEnforcedUserChooseType.setEnabled(flag);

        if (flag) {
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
        } else {
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
        }
    }

    private void initView() {
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        // Shows attachments in a vertical grid of 5 columns.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        aImageAdapter.notifyDataSetChanged();
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    // Removes the attachment by adapter position, then pushes the same list back
                    // to the adapter.
                    paths.remove(position);
                    aImageAdapter.setNewData(paths);
                    break;
                case R.id.iv_chain:
                    // The server prefix is stripped so the presenter gets the stored relative
                    // path. The answer comes back through setChainMag.
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
                default:
                    break;
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @OnClick({R.id.date_start_choose, R.id.tv_date_start})
    public void date_start_choose() {
        // A day count is required before picking a start date, because picking one recomputes the
        // end date from that count. The count is also stored in tianshu for setStartTime.
        tianshu = tvDetentionDay.getText().toString().trim();
        if (TextUtils.isEmpty(tianshu)) {
            CustomToast.showToast("请填写拘留天数");
            return;
        }
        tiemType = BEGIN;
        selectTime();

    }

    @OnClick({R.id.date_over_choose})
    public void date_over_choose() {
        tiemType = END;
        selectTime();
    }

    @Override
    public void setStartTime(String time) {
        //开始时间
        tvDateStart.setText(time);
        // Parses tianshu, which date_start_choose or commit last stored.
        tvDateOver.setText(Utils.getDateStr(time, Integer.parseInt(tianshu)));
    }

    @Override
    public void setEndTime(String time) {
        //结束时间
        tvDateOver.setText(time);

    }

    @Override
    public void setDetailBean(CoerciveMeasureBean bean) {
        // Fills the form from a saved record. Empty location, unit and reason fields show the text
        // "无", and a later save sends that text as the field's value.
        xgr = bean.xgr;
        xgrfldw = bean.xgrfldw;
        tvEnforcedPerson.setText(xgr);
        if (!TextUtils.isEmpty(bean.weizhi)) {
            etAddress.setText(bean.weizhi);
        } else {
            etAddress.setText("无");
        }
        tvDateStart.setText(bean.ksrq);
        tvDateOver.setText(bean.jsrq);

        tvEnforcedTypeText.setText(bean.personType);
        tvSummonwArrant.setText(bean.didian);
        tvDetentionDay.setText(bean.tianshu);
        if (!TextUtils.isEmpty(bean.zxdw)) {
            tvDetentionUnit.setText(bean.zxdw);
        } else {
            tvDetentionUnit.setText("无");
        }
        if (!TextUtils.isEmpty(bean.yuanyin)) {
            tvSummonwArrantReason.setText(bean.yuanyin);

        } else {
            tvSummonwArrantReason.setText("无");
        }
        if (bean.getFjList() != null) {
            // Each saved attachment gets the server URL prefix, so commit can tell it apart from
            // local picks. It cannot be deleted until editing is turned on, and it is marked as
            // chained when its state is "Y".
            for (CoerciveMeasureBean.FjBean fjBean : bean.getFjList()) {
                ChainPathBean pathBean = new ChainPathBean();
                pathBean.setPath(Constants.HTTPIMAGEURL + fjBean.getPath());
                pathBean.setCanDelete(false);
                if ("Y".equals(fjBean.getState())) {
                    pathBean.setChainSate(true);
                } else {
                    pathBean.setChainSate(false);
                }

                paths.add(pathBean);
            }
            aImageAdapter.setNewData(paths);
        }
        aImageAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_photo)
    public void onViewClicked() {
        // When the presenter's uplodSise check returns true for the current list, the picker is
        // not opened.
        if (mvpPresenter.uplodSise(paths)) {
            return;
        }
        MultiImageSelector selector = MultiImageSelector.create();
        selector.showCamera(true);
        // The picker's limit is what remains of 9 attachments. For example, with 3 attachments it
        // allows 6 more.
        selector.count(9 - paths.size());
        selector.multi();
        selector.start(this, 1006);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            // Picked images are appended as bare local paths, so commit sends them for upload
            // rather than treating them as server images.
            ArrayList<String> path = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < path.size(); i++) {
                ChainPathBean pathBean = new ChainPathBean();
                pathBean.setPath(path.get(i));
                paths.add(pathBean);
            }
            aImageAdapter.setNewData(paths);
        } else if (requestCode == 2009 && resultCode == RESULT_OK) {
            // Result from the person picker: the person's name and department code. Both are later
            // sent as xgr and xgrfldw.
            xgr = data.getStringExtra("xgr");
            tvEnforcedPerson.setText(xgr);
            xgrfldw = data.getStringExtra("fldw");

        } else if (requestCode == 1010 && resultCode == RESULT_OK) {
            // Result from the reason picker, read from the "cfyy" extra.
            String  zhishi = data.getStringExtra("cfyy");
           tvSummonwArrantReason.setText(zhishi);

        }

    }

    //选择被拘留人
    @OnClick({R.id.iv_enforced_user_choose, R.id.tv_enforced_person})
    public void iv_enforced_user_choose() {
        // Hands the current person and department to the picker when a person is already set.
        intent = new Intent(DetentionActivity.this, PersonChooseActivity.class);
        intent.putExtra("ajbs", ajbs);
        if (!TextUtils.isEmpty(xgr)) {
            intent.putExtra("xgr",xgr);
            intent.putExtra("fldw", xgrfldw);
        }
        startActivityForResult(intent, 2009);
    }


    @OnClick(R.id.tv_cancle)
    public void canncel() {
        finish();
    }


    @OnClick(R.id.tv_save)
    public void commit() {
        // The timestamp is recorded before validation, so a tap that fails validation also blocks
        // a retry for 3 seconds.
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;
        }
        lastClickTimeCommit = System.currentTimeMillis();


        // All values are reread from the views at save time, so edits made through any path are
        // picked up.
        address = etAddress.getText().toString().trim();
        xgr = tvEnforcedPerson.getText().toString();
        ksrq = tvDateStart.getText().toString();
        jsrq = tvDateOver.getText().toString();
        didian = tvSummonwArrant.getText().toString().trim();
        yuanyin = tvSummonwArrantReason.getText().toString().trim();
        tianshu = tvDetentionDay.getText().toString().trim();
        zxdw = tvDetentionUnit.getText().toString().trim();
        String enforcedType = tvEnforcedTypeText.getText().toString().trim();
        // Checks run in on-screen order and stop at the first missing value. The location, reason
        // and unit fields are not required.
        if (TextUtils.isEmpty(xgr)) {
            CustomToast.showToast("请选择被拘留人");
            return;
        }
        if (TextUtils.isEmpty(enforcedType)) {
            CustomToast.showToast("请选择被拘留人类型");
            return;
        }

        if (TextUtils.isEmpty(tianshu)) {
            CustomToast.showToast("请填写拘留天数");
            return;
        }
        if (TextUtils.isEmpty(ksrq)) {
            CustomToast.showToast("请选择开始拘留时间");
            return;
        }
        if (TextUtils.isEmpty(jsrq)) {
            CustomToast.showToast("请选择结束拘留时间");
            return;
        }
        if (TextUtils.isEmpty(didian)) {
            CustomToast.showToast("请填写拘留地点");
            return;
        }


        // Turns the shown label back into its code: items and valueItems are parallel lists filled
        // by setTypeData, so index i of one matches index i of the other. A label that is not one
        // of items, or a list not loaded yet, asks for the type again.
        int typeIndex = (items == null || valueItems == null) ? -1 : items.indexOf(enforcedType);
        if (typeIndex < 0) {
            CustomToast.showToast("请选择被拘留人类型");
            return;
        }
        xgrtype = valueItems.get(typeIndex);

        // The fixed value "3" is sent as cslx with every save from this screen.
        input.put("cslx", "3");
        input.put("ajbs", ajbs);
        input.put("ah", ah);
        input.put("cbrid", cbrid);
        input.put("xgr", xgr);
        input.put("personType", xgrtype);
        input.put("xgrfldw", xgrfldw);
        input.put("weizhi", address);
        input.put("ksrq", ksrq);
        input.put("jsrq", jsrq);
        input.put("didian", didian);
        input.put("yuanyin", yuanyin);
        input.put("tianshu", tianshu);
        input.put("zxdw", zxdw);

        // Adds the device number from Utils.getDivicesNumbr.
        input.put("sbhm", Utils.getDivicesNumbr(this));


        // Flattens the attachment list into plain path strings for the presenter.
        prevImages.clear();
        for (ChainPathBean path : paths) {
            prevImages.add(path.getPath());
        }

        // A new record with images uploads them first through upLoadPictureToOOS, with the save
        // step following in the presenter. Without images, it saves directly. Both use
        // MUASURES_SAVE.
        if (TextUtils.isEmpty(id)) {
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(prevImages, null, input, ah, xgr, Constants.MUASURES_SAVE);
            } else {
                mvpPresenter.saveResultHttp(prevImages, null, input, Constants.MUASURES_SAVE);
            }
        } else {
            input.put("id", id);
            // An existing record splits its attachments by the server prefix. For example, two
            // saved images and one new pick give serverPaths with two prefix-free paths and
            // localPaths with one. The new pick is uploaded together with the two kept paths.
            ArrayList<String> serverPaths = new ArrayList<String>();//在服务器中存在的图片，只修改它所对应的数据
            ArrayList<String> localPaths = new ArrayList<String>();//新添加的图片上传到服务器并添加它对应的数据
            for (int i = 0; i < prevImages.size(); i++) {
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    serverPaths.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    localPaths.add(prevImages.get(i));
                }
            }
            // With no new images, only the kept server paths are sent, without an upload.
            if (localPaths.size() == 0) {
                mvpPresenter.saveResultHttp(serverPaths, null, input, Constants.MUASURES_UPDATE);
            } else {
                mvpPresenter.upLoadPictureToOOS(localPaths, serverPaths, input, ah, xgr, Constants.MUASURES_UPDATE);
            }

        }
    }


    //选择拘留原因
    @OnClick({R.id.iv_reason_choose, R.id.tv_summonw_arrant_reason})
    public void iv_reason_choose() {
        intent = new Intent(DetentionActivity.this, PunishmentReasonActivity.class);
        // Asks the reason picker for the "jl_cfyy" list. Its choice returns through request code
        // 1010.
        intent.putExtra("cfyy", "jl_cfyy");
        startActivityForResult(intent, 1010);
    }

    @OnClick({R.id.back, R.id.delte, R.id.update, R.id.tv_enforced_type_text, R.id.iv_enforced_user_choose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delte:
                // Deletion asks for confirmation first. Only the positive button calls
                // deleteEnforcement with the record id.
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                mvpPresenter.deleteEnforcement(id);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build().show();
                break;

            case R.id.tv_enforced_type_text:
            case R.id.iv_enforced_user_choose_type:
                // The dialog is built once, on first open, from items as it is at that moment. A
                // later setTypeData does not rebuild it.
                if (mDialog == null) {
                    mDialog = new MaterialDialog.Builder(this)
                            .title("选择被拘留人类型")
                            .items(items)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    // Sets the label and its code for the chosen index. commit
                                    // works the code out again from the label, so the label is the
                                    // value that counts.
                                    switch (which) {
                                        case 0:
                                            tvEnforcedTypeText.setText(items.get(0));
                                            xgrtype = valueItems.get(0);
                                            break;
                                        case 1:
                                            tvEnforcedTypeText.setText(items.get(1));
                                            xgrtype = valueItems.get(1);
                                            break;
                                        case 2:
                                            tvEnforcedTypeText.setText(items.get(2));
                                            xgrtype = valueItems.get(2);
                                            break;
                                        case 3:
                                            tvEnforcedTypeText.setText(items.get(3));
                                            xgrtype = valueItems.get(3);
                                            break;
                                    }
                                }
                            }).build();
                }

                // A second tap while the dialog is open closes it.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                } else {
                    mDialog.show();
                }
                break;
            case R.id.update:
                // Turning on editing makes saved attachments deletable and unlocks the form.
                // Clearing isHaveId lets the day count recompute the end date again.
                for (ChainPathBean pathBean : paths) {
                    pathBean.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                isCanUpDate(true);
                isHaveId = false;
                CustomToast.showToast("已开启可编辑状态");
                break;
            default:
                break;
        }
    }

    @Override
    public void setTypeData(ArrayList rows) {
        // Rebuilds items and valueItems from the rows in the same order, which keeps each label at
        // the same index as its code.
        this.rows = rows;
        items = new ArrayList<>();
        valueItems = new ArrayList<>();
        for (int i = 0; i < this.rows.size(); i++) {
            items.add(this.rows.get(i).label);
            valueItems.add(this.rows.get(i).value);
        }
    }

    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        // The popup opens only when the response carries data.
        if (bean.getData() != null) {
            showChainMsg(bean);
        }
    }


    private void showChainMsg(BlockChainDetailBean bean) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        // The background drawable lets the popup close on an outside touch, together with
        // setOutsideTouchable below.
        PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChainAh = view.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = view.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContentType = view.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = view.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = view.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = view.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = view.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = view.findViewById(R.id.tv_chain_address);
        TextView tvChainHashcode = view.findViewById(R.id.tv_chain_hashcode);
        // Each optional line is hidden when its value is empty. The content type comes from
        // FTPUtils checks on the chained URL, tried as audio, then picture, then video.
        if (TextUtils.isEmpty(bean.getData().getAnhao())) {
            tvChainAh.setVisibility(View.GONE);
        } else {
            tvChainAh.setText("案号：" + bean.getData().getAnhao());
        }
        ArrayList<String> vidioList = new ArrayList<>();
        ArrayList<String> picList = new ArrayList<>();
        ArrayList<String> voiceList = new ArrayList<>();
        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            tvCommitUser.setVisibility(View.GONE);
        } else {
            tvCommitUser.setVisibility(View.VISIBLE);
            tvCommitUser.setText("提交人：" + bean.getData().getUserName());

        }
        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：语音");

        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：视频");
        }
        tvChainMeasure.setText("执行措施：财产查扣");
        tvChainCheck.setText("一致性校验：" + bean.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(bean.getData().getSbhm())) {
            tvChainDevice.setVisibility(View.GONE);
        } else {
            tvChainDevice.setVisibility(View.VISIBLE);
            tvChainDevice.setText("设备号码：" + bean.getData().getSbhm());
        }

        tvChainDate.setText("上链时间：" + bean.getData().getUploadTime());
        if (TextUtils.isEmpty(bean.getData().getLocaleName())) {
            tvChainAddress.setVisibility(View.GONE);
        } else {
            tvChainAddress.setVisibility(View.VISIBLE);
            tvChainAddress.setText("采集地点：" + bean.getData().getLocaleName());
        }


        tvChainHashcode.setText(bean.getData().getBlockchainHash());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the window to 0.4 while the popup is open. The dismiss listener restores it to 1.
        LawUtils.backgroundAlpha(this, 0.4f);

        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1f));
    }

    private void selectTime() {
        // Hides the soft keyboard so it does not cover the picker.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        // The day count is read once, when the picker opens. The callback uses this captured
        // value, not the field's later text.
        String tiem = tvDetentionDay.getText().toString().trim();
        //设置日期
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date and shows only year, month and day.
        TimePickerView dialog = new TimePickerBuilder(this, (date, v) -> {
            // Picking a start date also recomputes the end date from the captured day count.
            // date_start_choose only reaches this point when that count is non-empty.
            if (tiemType == BEGIN) {
                beginTime = date;
                tvDateStart.setText(DateUtil.getTime(date, "yyyy-MM-dd "));
                if (tiem != null) {
                    tvDateOver.setText(Utils.getDateStr(tvDateStart.getText().toString().trim(), Integer.parseInt(tiem)));
                }
            } else {
                endTime = date;
                // When a day count is present, the end date is recomputed from the start date, and
                // the picked date is kept only in endTime. Without a count, the picked date is
                // shown.
                if (!TextUtils.isEmpty(tiem)) {
                    tvDateOver.setText(Utils.getDateStr(tvDateStart.getText().toString().trim(), Integer.parseInt(tiem)));
                } else {
                    tvDateOver.setText(DateUtil.getTime(date, "yyyy-MM-dd "));
                }
            }

        }).setDate(calendar)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();

        dialog.show();
    }
}
