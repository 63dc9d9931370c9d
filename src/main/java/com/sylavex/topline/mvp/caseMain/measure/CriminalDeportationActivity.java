/*
 * Shows a form for handing a suspect over for criminal prosecution, used both to create a record
 * and to view, edit or delete an existing one. onCreate reads the case identifiers and a
 * comma-separated person list from the launching Intent, builds the photo grid, then either leaves
 * the form open or, when an "id" extra is present, locks it and asks the presenter for the stored
 * record, which comes back through setDetailBean. Picker screens answer through onActivityResult
 * by request code, and the suspect type list arrives through setTypeData. commit checks the
 * fields, fills the shared input map and passes it with the photo paths to the presenter, choosing
 * save or update and whether new photos must be uploaded first.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Acts as the view for CoerciveMeasurePresenter: it calls the presenter to load, save, delete and
 * query chain state, and the presenter answers through the CoerciveMeasureView callbacks
 * implemented below.
 */
public class CriminalDeportationActivity extends MvpActivity<CoerciveMeasurePresenter> implements CoerciveMeasureView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_enforced_person)
    TextView tvEnforcedPerson;
    @BindView(R.id.tv_criminal_date)
    TextView tvCriminalDate;
    @BindView(R.id.tv_criminal_reason)
    TextView tvCriminalReason;


    @BindView(R.id.tv_enforced_type_text)
    TextView tvEnforcedTypeText;
    @BindView(R.id.tv_identity_card_title)
    TextView tvIdentityCardTitle;
    @BindView(R.id.tv_fine_number_title)
    TextView tvFineNumberTitle;
    @BindView(R.id.tv_date_start_title)
    TextView tvDateStartTitle;
    @BindView(R.id.tv_summonw_arrant_reason_title)
    TextView tvSummonwArrantReasonTitle;
    @BindView(R.id.tv_enforced_title)
    TextView tvEnforcedTitle;

    /**
     * Code of the chosen suspect type; the type dialog sets it, but commit derives it again from
     * the displayed label before sending.
     */
    private String xgrtype;
    /**
     * Identity number returned by the person picker; onActivityResult keeps it only when the
     * chosen name appears in bzxrList.
     */
    private String IDNum;
    private Intent intent;
    private String ajbs;
    private String ah;
    private String cbrid;
    private String id;
    /**
     * Request parameters built by commit; the same map is filled in place on every attempt, so a
     * key written earlier stays unless it is written again.
     */
    HashMap<String, String> input = new HashMap<>();
    private MyCallBack myCallBack;
    private boolean isEnableUpdate;
    private Unbinder mUnbinder;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Rebuilt from paths at the start of each commit and handed to the presenter as the list of
     * photo paths.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();
    MaterialDialog mDialog;
    ArrayList<IncidentType> rows = new ArrayList<>();
    /**
     * Filled together by setTypeData, so the label at position i in items belongs to the code at
     * position i in valueItems.
     */
    private ArrayList<String> items;
    private ArrayList<String> valueItems;
    /**
     * Names from the "bzxr" extra; stays null when that extra is missing or empty.
     */
    private List<String> bzxrList;
    private String bzxr_criminal;

    @BindView(R.id.et_identity_card)
    EditText etIdentityCard;
    @BindView(R.id.tv_criminal_unit)
    EditText tvCriminalUnit;
    private String xgr;
    private String xgrfldw;
    private String riqi;
    private String xgrzjhm;
    private String zxdw;
    @BindView(R.id.iv_enforced_user_choose_type)
    ImageView ivEnforcedUserChooseType;
    @BindView(R.id.iv_enforced_user_choose)
    ImageView ivEnforcedUserChoose;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.date_start_choose)
    ImageView dateStartChoose;
    @BindView(R.id.iv_reason_choose)
    ImageView imageView_reason_choose;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.ptoto_message)
    TextView ptotoMessage;


    private MediaChainAdapter aImageAdapter;
    /**
     * Backs the photo grid; entries loaded from the server carry the Constants.HTTPIMAGEURL prefix
     * while newly picked local files do not, and commit uses that difference to tell them apart.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    private String yuanyin;

    /**
     * 收到 2018 消息时刷新图片列表
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2018) {
                aImageAdapter.notifyDataSetChanged();
            }
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_criminal_deportation);
        // Binding must follow setContentView because ButterKnife looks up the annotated views in
        // the layout just set.
        mUnbinder = ButterKnife.bind(this);
        title.setText("犯罪移送");
        intent = getIntent();
        /**
         * 案件标识
         */
        if (intent.hasExtra("ajbs")) {
            ajbs = intent.getStringExtra("ajbs");

        }
        /**
         * 案号
         */
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        /**
         * 承办人
         */
        if (intent.hasExtra("cbrbs")) {
            cbrid = intent.getStringExtra("cbrbs");

        }
        /**
         * 被执行人列表
         */
        if (intent.hasExtra("bzxr")) {
            bzxr_criminal = intent.getStringExtra("bzxr");
            // Splitting on commas turns e.g. "A,B" into the list [A, B]; an empty extra skips this
            // and leaves bzxrList null.
            if (!TextUtils.isEmpty(bzxr_criminal)) {
                String[] bzxrs = bzxr_criminal.split(",");
                bzxrList = Arrays.asList(bzxrs);
            }
        }
        //初始化界面
        initView();
        mvpPresenter.getData();
        initData();
        initJustifyTextString();
    }

    /**
     * 标题文字按 6 字宽度对齐
     */
    private void initJustifyTextString() {
        TextMessageUtils.justifyTextString(tvIdentityCardTitle, 6);
        TextMessageUtils.justifyTextString(tvFineNumberTitle, 6);
        TextMessageUtils.justifyTextString(tvDateStartTitle, 6);
        TextMessageUtils.justifyTextString(tvSummonwArrantReasonTitle, 6);
        TextMessageUtils.justifyTextString(tvEnforcedTitle, 6);

    }
//    -----------------------------------初始化数据-----------------------------------------------

    /**
     * 初始化数据
     */
    private void initData() {
        //设置时间
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date is only a default; in edit mode setDetailBean replaces it with the stored
        // ksrq.
        tvCriminalDate.setText(format.format(new Date(System.currentTimeMillis())));
        // An "id" extra means an existing record: the edit and delete buttons appear, the record
        // is requested, and the form stays locked until the edit button is pressed.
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
    }

    /**
     * 控制控件可不可编辑
     */
    private void isCanUpDate(boolean isEnable) {
        // Disabled views receive no clicks, so the pickers bound through @OnClick to these views
        // stay closed while the form is locked.
        isEnableUpdate = isEnable;
        tvEnforcedPerson.setEnabled(isEnable);
        ivEnforcedUserChoose.setEnabled(isEnable);
        tvCriminalDate.setEnabled(isEnable);
        tvCriminalReason.setEnabled(isEnable);
        dateStartChoose.setEnabled(isEnable);
        tvCriminalUnit.setEnabled(isEnable);
        etIdentityCard.setEnabled(isEnable);
        // These views are switched by clickability rather than by enabled state, which also blocks
        // their click handlers.
        imageView_reason_choose.setClickable(isEnable);
        llPhoto.setClickable(isEnable);
        tvSave.setClickable(isEnable);

        tvEnforcedTypeText.setEnabled(isEnable);
        ivEnforcedUserChooseType.setEnabled(isEnable);

        // The save button's background shows whether the form can currently be submitted.
        if (isEnable) {
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
        } else {
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
        }
    }

    @Override
    protected CoerciveMeasurePresenter createPresenter() {
        return new CoerciveMeasurePresenter(this, this, "1");
    }

    //初始化界面
    private void initView() {
        //adapter初始化
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        // Photos are laid out five per row in a vertical staggered grid.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        aImageAdapter.notifyDataSetChanged();
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    //删除
                    paths.remove(position);
                    aImageAdapter.setNewData(paths);

                    break;
                case R.id.iv_chain:
                    //查看上链状态
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binder is cleared after unbinding so a second call cannot unbind twice.
        if (null != mUnbinder) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    //        ---------------------------------------控件点击事件--------------------------------------

    /**
     * 获取时间
     */
    @OnClick({R.id.date_start_choose, R.id.tv_criminal_date})
    public void date_start_choose() {
        // Both the calendar icon and the date text open the same year-month-day picker.
        selectTime();
    }


//----------------------接口调用方法-----------------------------------------

    /**
     * M层设置开始时间
     *
     * @param start_time
     */
    @Override
    public void setStartTime(String start_time) {
        tvCriminalDate.setText(start_time);
    }

    /**
     * M层设置终点时间
     *
     * @param end_time
     */
    @Override
    public void setEndTime(String end_time) {
    }

    @Override
    public void setDetailBean(CoerciveMeasureBean bean) {
        // xgr and xgrfldw are kept in fields so that reopening the person picker can pass the
        // current choice back to it.
        xgr = bean.xgr;
        xgrfldw = bean.xgrfldw;
        tvEnforcedPerson.setText(xgr);
        tvEnforcedTypeText.setText(bean.personType);
        // An empty stored value is shown as "无"; commit later sends whatever text is on screen, so
        // that filler is sent too unless edited.
        if (!TextUtils.isEmpty(bean.xgrzjhm)) {
            etIdentityCard.setText(bean.xgrzjhm);
        } else {
            etIdentityCard.setText("无");
        }
        tvCriminalDate.setText(bean.ksrq);
        if (!TextUtils.isEmpty(bean.yuanyin)) {
            tvCriminalReason.setText(bean.yuanyin);
        } else {
            tvCriminalReason.setText("无");
        }
        tvCriminalUnit.setText(bean.zxdw);

        // Stored photos are appended to paths with the image URL prefix and marked not deletable
        // until the edit button is pressed.
        if (bean.getFjList() != null) {
            for (CoerciveMeasureBean.FjBean fjlist : bean.getFjList()) {
                ChainPathBean chainBean = new ChainPathBean();
                chainBean.setPath(Constants.HTTPIMAGEURL + fjlist.getPath());
                chainBean.setCanDelete(false);
                // Only a state of exactly "Y" marks a photo as already on the chain; any other
                // value, null included, marks it as not.
                if ("Y".equals(fjlist.getState())) {
                    chainBean.setChainSate(true);
                } else {
                    chainBean.setChainSate(false);
                }
                paths.add(chainBean);
            }
            aImageAdapter.setNewData(paths);
        }
        aImageAdapter.notifyDataSetChanged();
    }


    /**
     * 上传图片
     */
    @OnClick(R.id.ll_photo)
    public void onViewClicked() {
        // The presenter decides whether the photo limit is already reached; when it returns true
        // no picker is opened.
        if (mvpPresenter.uplodSise(paths)) return;
        // The picker may add at most 9 minus the current count, e.g. with 4 photos present up to 5
        // more can be chosen.
        MultiImageSelector.create()
                .showCamera(true) // 显示相机
                .count(9 - paths.size()) // 最大选择图片数量
                .multi() // 多选模式
                .start(this, 1006);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three request codes match the screens started in this class: 1006 photo selection,
        // 2009 person selection, 1010 reason selection.
        if (requestCode == 1006 && resultCode == RESULT_OK) {
            // Picked files are added as local paths without the URL prefix, so commit will treat
            // them as new uploads.
            ArrayList<String> paths1 = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < paths1.size(); i++) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(paths1.get(i));
                paths.add(bean);
            }
            aImageAdapter.setNewData(paths);
        } else if (requestCode == 2009 && resultCode == RESULT_OK) {
            xgr = data.getStringExtra("xgr");
            if (bzxrList != null) {
                // The returned identity number is kept only if the picker sent one and the chosen
                // name is in bzxrList; e.g. with bzxr "A,B", choosing "C" clears IDNum. When
                // bzxrList is null IDNum keeps its previous value.
                if (!(data.hasExtra("idnum") && bzxrList.contains(xgr))) {
                    IDNum = "";
                } else {
                    IDNum = data.getStringExtra("idnum");
                }
            }
            tvEnforcedPerson.setText(xgr);

            if (!TextUtils.isEmpty(IDNum)) {
                etIdentityCard.setText(IDNum + "");
            } else {
                etIdentityCard.setText("");
            }
            // 光标移到文字末尾
            etIdentityCard.setSelection(etIdentityCard.length());
            // The fldw value is stored for the request and for reopening the picker.
            xgrfldw = data.getStringExtra("fldw");
        } else if (requestCode == 1010 && resultCode == RESULT_OK) {
            //移送原因选择
            tvCriminalReason.setText(data.getStringExtra("cfyy"));
        }

    }

    /**
     * 被执行人选择
     */
    @OnClick({R.id.iv_enforced_user_choose, R.id.tv_enforced_person})
    public void iv_enforced_user_choose() {
        // Passing the current xgr and fldw lets the picker start from the previous choice; the
        // answer arrives with request code 2009.
        intent = new Intent(this, PersonChooseActivity.class);
        intent.putExtra("ajbs", ajbs);
        if (!TextUtils.isEmpty(xgr)) {
            intent.putExtra("xgr", xgr);
            intent.putExtra("fldw", xgrfldw);
        }
        startActivityForResult(intent, 2009);
    }

    /**
     * 取消按钮
     */
    @OnClick(R.id.tv_cancle)
    public void canncel() {
        finish();
    }


    long lastClickTimeCommit;

    /**
     * 确定按钮
     */
    @OnClick(R.id.tv_save)
    public void commit() {
        // Taps within 3000 ms of the last accepted tap are ignored, e.g. a second tap 1.2 s later
        // does nothing, which keeps one save from being sent twice.
        if (((System.currentTimeMillis() - lastClickTimeCommit)) < 3000) {
            return;
        }
        // The time is recorded before validation, so a tap that fails a check also blocks taps for
        // the next three seconds.
        lastClickTimeCommit = System.currentTimeMillis();
        xgr = tvEnforcedPerson.getText().toString().trim();
        riqi = tvCriminalDate.getText().toString().trim();
        yuanyin = tvCriminalReason.getText().toString().trim();
        zxdw = tvCriminalUnit.getText().toString().trim();
        xgrzjhm = etIdentityCard.getText().toString().trim();
        String s = tvEnforcedTypeText.getText().toString().trim();
        // Checks run in screen order and stop at the first empty field, showing one message at a
        // time.
        if (TextUtils.isEmpty(xgr)) {
            CustomToast.showToast("请选择或填写犯罪嫌疑人");
            return;
        }
        if (TextUtils.isEmpty(s)) {
            CustomToast.showToast("请选择犯罪嫌疑人类型");
            return;
        }
        if (TextUtils.isEmpty(riqi)) {
            CustomToast.showToast("请选择犯罪或移送的日期");
            return;
        }
        if (TextUtils.isEmpty(zxdw)) {
            CustomToast.showToast("请填写受送的单位名称");
            return;
        }

        // The type label on screen is looked up among the labels loaded by setTypeData; its position
        // in items picks the code at the same position in valueItems. A label that is not one of
        // items, or a list not loaded yet, asks for the type again.
        int typeIndex = (items == null || valueItems == null) ? -1 : items.indexOf(s);
        if (typeIndex < 0) {
            CustomToast.showToast("请选择犯罪嫌疑人类型");
            return;
        }
        xgrtype = valueItems.get(typeIndex);
        // cslx is set to "4" for every request from this screen.
        input.put("cslx", "4");
        input.put("ajbs", ajbs);
        input.put("ah", ah);
        input.put("cbrid", cbrid);
        input.put("xgr", xgr);
        input.put("personType", xgrtype);
        input.put("xgrfldw", xgrfldw);
        input.put("zxdw", zxdw);
        input.put("riqi", riqi);
        input.put("xgrzjhm", xgrzjhm);
        input.put("yuanyin", yuanyin);
        // sbhm carries the device number obtained from Utils.
        input.put("sbhm", Utils.getDivicesNumbr(this));
        // prevImages is cleared first so photos from an earlier attempt are not sent again.
        prevImages.clear();
        for (ChainPathBean bean : paths) {
            prevImages.add(bean.getPath());
        }
        // Without an id the record is new: photos, if any, go through the upload path first;
        // otherwise the save request is sent directly.
        if (TextUtils.isEmpty(id)) {
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(prevImages, null, input, ah, xgr, Constants.MUASURES_SAVE);
            } else {
                mvpPresenter.saveResultHttp(prevImages, null, input, Constants.MUASURES_SAVE);
            }
        } else {
            // With an id the request is an update and carries that id.
            input.put("id", id);
            ArrayList<String> list = new ArrayList<>();
            ArrayList<String> list1 = new ArrayList<>();
            for (int i = 0; i < prevImages.size(); i++) {
                // Paths with the URL prefix are stored photos and are sent without it; the rest
                // are local files needing upload. E.g. [HTTPIMAGEURL + "a.jpg", "/sdcard/b.jpg"]
                // gives list ["a.jpg"] and list1 ["/sdcard/b.jpg"].
                if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                    list.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    list1.add(prevImages.get(i));
                }
            }
            // When nothing is local, no upload is needed and only the stored paths are sent with
            // the update.
            if (list1.size() == 0) {
                mvpPresenter.saveResultHttp(list, null, input, Constants.MUASURES_UPDATE);
            } else {
                mvpPresenter.upLoadPictureToOOS(list1, list, input, ah, xgr, Constants.MUASURES_UPDATE);
            }
        }
    }

    /**
     * 跳转到移送原因选择
     */
    @OnClick({R.id.iv_reason_choose, R.id.tv_criminal_reason})
    public void iv_reason_choose() {
        intent = new Intent(CriminalDeportationActivity.this, PunishmentReasonActivity.class);
        // The chosen reason returns with request code 1010 and is read from the "cfyy" extra in
        // onActivityResult.
        intent.putExtra("cfyy", "fzys_yy");
        startActivityForResult(intent, 1010);
    }

    @OnClick({R.id.back, R.id.delte, R.id.tv_enforced_type_text, R.id.update, R.id.iv_enforced_user_choose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back://返回
                finish();
                break;
            case R.id.delte://删除
                // The delete button is only shown when an id was passed in, so the id given to the
                // presenter is set here.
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
                        .build()
                        .show();
                break;
            case R.id.update://编辑
                // Editing makes every photo deletable and unlocks the form; the grid is redrawn so
                // delete icons appear.
                for (ChainPathBean bean : paths) {
                    bean.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                isCanUpDate(true);
                CustomToast.showToast("已开启可编辑状态");
                break;
            case R.id.tv_enforced_type_text:
            case R.id.iv_enforced_user_choose_type:
                // The dialog is built once, on the first tap, from items as loaded at that moment,
                // and is reused afterwards.
                if (mDialog == null) {
                    mDialog = new MaterialDialog.Builder(this)
                            .title("选择犯罪嫌疑人类型")
                            .items(items)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                    // Each handled position shows the label and records the code
                                    // at the same index of the parallel lists.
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
                            })
                            .build();
                }

                // A tap while the dialog is open closes it; otherwise it opens.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                } else {
                    mDialog.show();
                }
                break;
        }
    }


    /**
     * 设置下拉列表数据
     */
    @Override
    public void setTypeData(ArrayList rows) {
        // Each row supplies one label and one code, e.g. rows [(L0, V0), (L1, V1)] give items [L0,
        // L1] and valueItems [V0, V1].
        this.rows = rows;
        // Both lists are replaced, not appended to, so a repeated call leaves only the latest
        // rows.
        items = new ArrayList();
        valueItems = new ArrayList();

        for (int i = 0; i < this.rows.size(); i++) {
            items.add(this.rows.get(i).label);
            valueItems.add(this.rows.get(i).value);
        }
    }

    /**
     * 选择时间
     */
    private void selectTime() {
        // The picker opens on the current date, not on the date already shown in the field.
        Calendar selectedDate = Calendar.getInstance();
        // The picked date is written back as yyyy-MM-dd; the flags show only year, month and day.
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            //获取选择后的当前时间，并处理成实际需要的格式
            tvCriminalDate.setText(DateUtil.getTime(date, "yyyy-MM-dd"));
        }).setDate(selectedDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }

    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        // A result without data opens no popup.
        if (bean.getData() != null) {
            showChainMsg(bean);
        }
    }

    /**
     * 弹窗显示上链信息详情
     *
     * @param bean
     */
    private void showChainMsg(BlockChainDetailBean bean) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow window = new PopupWindow(inflate,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable together with setOutsideTouchable lets a tap outside the popup
        // close it.
        window.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChainAh = (TextView) inflate.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = (TextView) inflate.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContentType = (TextView) inflate.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = (TextView) inflate.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = (TextView) inflate.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = (TextView) inflate.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = (TextView) inflate.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = (TextView) inflate.findViewById(R.id.tv_chain_address);
        TextView tvChainHashcode = (TextView) inflate.findViewById(R.id.tv_chain_hashcode);
        // Rows for empty optional values are hidden instead of showing a bare label.
        if (TextUtils.isEmpty(bean.getData().getAnhao())) {
            tvChainAh.setVisibility(View.GONE);
        } else {
            tvChainAh.setText("案号：" + bean.getData().getAnhao());
        }

        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            tvCommitUser.setVisibility(View.GONE);
        } else {
            tvCommitUser.setVisibility(View.VISIBLE);
            tvCommitUser.setText("提交人：" + bean.getData().getUserName());
        }
        // The content type is chosen from the chain URL by FTPUtils; if none of the three checks
        // matches, the layout's own text stays.
        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：视频");
        }

        // The measure label is fixed text and does not come from the bean.
        tvChainMeasure.setText("执行措施：" + "财产查扣");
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

        window.setOutsideTouchable(true);
        window.setFocusable(true);
        // The popup is centred on the whole window's decor view.
        window.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The screen behind is dimmed to 40 percent while the popup is open, and the dismiss
        // listener restores full opacity.
        LawUtils.backgroundAlpha(this, 0.4f);
        window.setOnDismissListener(() -> LawUtils.backgroundAlpha(CriminalDeportationActivity.this, 1.0f));

    }

}
