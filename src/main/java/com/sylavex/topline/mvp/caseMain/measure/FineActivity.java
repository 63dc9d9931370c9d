/*
 * Records a fine against a person in a case, either as a new entry or as an existing one loaded by
 * id, and sends it to CoerciveMeasurePresenter. onCreate reads the case keys from the launching
 * intent, builds the attachment grid, asks the presenter for the person-type list and, if an id
 * was passed, for the saved record; the presenter answers through the CoerciveMeasureView
 * callbacks. Picker screens for person, reason and images report back through onActivityResult by
 * request code, and a pop-up shows the chain details of one attachment. commit validates the form,
 * fills the shared input map and chooses between upload-then-save and save-only, using create or
 * update constants.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.app.Activity;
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.sylavex.topline.update.AppUtils;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import me.nereo.multi_image_selector.MultiImageSelector;

public class FineActivity extends MvpActivity<CoerciveMeasurePresenter> implements CoerciveMeasureView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_fine_number_title)
    TextView tvFineNumberTitle;
    @BindView(R.id.tv_fine_number)
    EditText tvFineNumber;
    @BindView(R.id.date_start_choose)
    ImageView dateStartChoose;
    @BindView(R.id.tv_date_start_title)
    TextView tvDateStartTitle;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.ptoto_message)
    TextView ptotoMessage;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.tv_summonw_arrant_reason_title)
    TextView tvSummonwArrantReasonTitle;
    @BindView(R.id.tv_summonw_arrant_reason)
    TextView tvSummonwArrantReason;
    @BindView(R.id.iv_reason_choose)
    ImageView ivReasonChoose;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_enforced_title)
    TextView tvEnforcedTitle;
    @BindView(R.id.tv_enforced_person)
    TextView tvEnforcedPerson;
    @BindView(R.id.iv_enforced_user_choose)
    ImageView ivEnforcedUserChoose;
    @BindView(R.id.tv_enforced_type)
    TextView tvEnforcedType;
    @BindView(R.id.tv_enforced_type_text)
    TextView tvEnforcedTypeText;
    @BindView(R.id.iv_enforced_user_choose_type)
    ImageView ivEnforcedUserChooseType;
    /**
     * Case key, case number and handler id taken from the launching intent in onCreate; commit
     * copies each of them into the request map.
     */
    private String ajbs;
    private String ah;
    private String cbrid;
    /**
     * Holds the launching intent until initData has read it; the person and reason pickers later
     * overwrite it with their own outgoing intents.
     */
    private Intent intent;
    private String xgr,yuanyin;
    private ItemTouchHelper itemTouchHelper;
    private String id;
    private MediaChainAdapter aImageAdapter;
    /**
     * Person unit, amount, place and date; commit refreshes the last three from the form, and the
     * person unit is set by setDetailBean or the person picker.
     */
    private String xgrfldw, jine, address, riqi;
    /**
     * Set by isCanUpDate: true for a new record, false for a loaded one until the update button is
     * pressed.
     */
    private boolean isEnableUpdate;
    private Unbinder mUnbinder;
    /**
     * Rebuilt by commit from paths on every submit, so its order matches the grid.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();
    private MyCallBack myCallBack;
    ArrayList<IncidentType> rows = new ArrayList<>();

    /**
     * Parallel lists built by setTypeData: items holds the labels shown in the type dialog and
     * valueItems holds the value at the same index.
     */
    private ArrayList<String> items;
    private ArrayList<String> valueItems;
    private String xgrtype;
    /**
     * Built once, on the first type click, from the items list present at that moment; later
     * clicks reuse it.
     */
    MaterialDialog mDialog;

    /**
     * Backing list for the attachment grid; server attachments carry the Constants.HTTPIMAGEURL
     * prefix and local picks carry a plain path.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();

    /**
     * Refreshes the attachment grid whenever a message with code 2018 arrives; returning false
     * lets the handler's own handleMessage run too.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2018) {
                aImageAdapter.notifyDataSetChanged();
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fine_layout);
        mUnbinder = ButterKnife.bind(this);
        title.setText("罚款");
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
        // initView must run before initData, because setDetailBean, fed by the record request in
        // initData, writes into the adapter that initView creates.
        initView();
        mvpPresenter.getData();
        initJustifyTextString();
        initData();
    }


    private void initData() {
        // The date field starts at the current time to the minute, for example 2024-01-05 09:30;
        // setDetailBean overwrites it with the saved date when a record is loaded.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tvDateStart.setText(sdf.format(new Date(System.currentTimeMillis())));
        // An id marks an existing record: the delete and update buttons appear and the form stays
        // locked until update is pressed.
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
     * Turns editing of every input on or off at once and sets the save button background to match;
     * the flag is also kept in isEnableUpdate.
     */
    private void isCanUpDate(boolean isUp) {
        this.isEnableUpdate = isUp;
        tvEnforcedPerson.setEnabled(isUp);
        ivEnforcedUserChoose.setEnabled(isUp);
        etAddress.setEnabled(isUp);
        tvDateStart.setEnabled(isUp);
        dateStartChoose.setEnabled(isUp);
        tvFineNumber.setEnabled(isUp);
        llPhoto.setClickable(isUp);
        tvSummonwArrantReason.setEnabled(isUp);
        ivReasonChoose.setEnabled(isUp);

        // Disabled save uses setClickable rather than setEnabled, so the button still looks like a
        // button, only with the other background.
        tvSave.setClickable(isUp);
        tvEnforcedTypeText.setEnabled(isUp);
        ivEnforcedUserChooseType.setEnabled(isUp);
        if (isUp) {
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
        } else {
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
        }
    }

    private void initJustifyTextString() {
        // Each field title is justified to a width of 6 characters, so titles of different length
        // line up.
        TextMessageUtils.justifyTextString(tvAddressTitle, 6);
        TextMessageUtils.justifyTextString(tvFineNumberTitle, 6);
        TextMessageUtils.justifyTextString(tvDateStartTitle, 6);
        TextMessageUtils.justifyTextString(tvSummonwArrantReasonTitle, 6);
        TextMessageUtils.justifyTextString(tvEnforcedTitle, 6);
    }

    @Override
    protected CoerciveMeasurePresenter createPresenter() {
        return new CoerciveMeasurePresenter(this, this, "1");
    }

    private void initView() {
        /***  金额输入处理*/
        AppUtils.inputWithCommaListener(tvFineNumber);
        // The grid shows five attachments per row, laid out in a vertical staggered grid.
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths,this);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);

        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }


        // Deleting removes the attachment from paths and resets the adapter data; the chain icon
        // strips the server prefix and asks the presenter for that file's chain record, which
        // comes back through setChainMag.
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    paths.remove(position);
                    aImageAdapter.setNewData(paths);

                    break;
                case R.id.iv_chain:
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));

                    break;
            }
        });
        aImageAdapter.notifyDataSetChanged();

        tvFineNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 去掉金额开头多余的0（"0." 除外）
                String content = editable.toString();
                // Only a two-character amount is checked: "05" becomes "5", while "0." is kept so
                // decimals can still be typed. Calling setText fires this watcher again, but "5"
                // has length 1, so it stops there.
                if (content.length() == 2) {

                    if (content.startsWith("0.")) {

                    } else if (content.startsWith("0")) {
                        tvFineNumber.setText(content.substring(1));
                    }
                }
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
        selectTime();
    }


    @Override
    public void setStartTime(String time) {
        tvDateStart.setText(time);
    }

    @Override
    public void setEndTime(String time) {

    }

    /**
     * Copies a loaded record into the form; an empty place or reason is shown as "无" rather than
     * left blank.
     */
    @Override
    public void setDetailBean(CoerciveMeasureBean bean) {
        xgr =bean.xgr;
        xgrfldw=bean.xgrfldw;
        tvEnforcedPerson.setText(xgr);

        if (!TextUtils.isEmpty(bean.weizhi)) {
            etAddress.setText(bean.weizhi);
        }else{
            etAddress.setText("无");
        }

        tvDateStart.setText(bean.ksrq);//罚款时间

        // The stored person type goes straight into the text field, and commit later sends it
        // unchanged when it is not one of the dialog labels.
        tvEnforcedTypeText.setText(bean.personType);

        tvFineNumber.setText(bean.jine);//金额
        if (!TextUtils.isEmpty(bean.yuanyin)) {
            tvSummonwArrantReason.setText(bean.yuanyin);//原因
        }else{
            tvSummonwArrantReason.setText("无");//原因
        }

        // Server attachments are prefixed with the image host so they can load, start out
        // non-deletable, and count as on-chain when their state equals "Y". They are appended to
        // whatever paths already holds.
        if (bean.getFjList() != null) {
            for (CoerciveMeasureBean.FjBean fjBean : bean.getFjList()) {
                ChainPathBean chainPathBean = new ChainPathBean();
                chainPathBean.setPath(Constants.HTTPIMAGEURL + fjBean.getPath());
                chainPathBean.setCanDelete(false);
                if("Y".equals(fjBean.getState())){
                    chainPathBean.setChainSate(true);
                }else{
                    chainPathBean.setChainSate(false);
                }
                paths.add(chainPathBean);

            }
            aImageAdapter.setNewData(paths);
        }
        aImageAdapter.notifyDataSetChanged();

    }

    @Override
    public void setTypeData(ArrayList rows) {
        this.rows=rows;
        items = new ArrayList<>();
        valueItems = new ArrayList<>();
        for (int j = 0; j < this.rows.size(); j++) {
            items.add(this.rows.get(j).label);
            valueItems.add(this.rows.get(j).value);
        }
    }

    @Override
    public void setChainMag(BlockChainDetailBean msg) {
        // The pop-up is shown only when the response carries data, because every field in
        // showChainMsg reads from getData().
        if(msg.getData()!=null){
            showChainMsg(msg);
        }
    }
    /**
     * Fills a centered pop-up with the chain record and hides any line whose value is empty. The
     * window behind is dimmed to 0.4 alpha and goes back to 1.0 when the pop-up is dismissed.
     */
    private void showChainMsg(BlockChainDetailBean msg) {
        View v = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView chainAh = (TextView) v.findViewById(R.id.tv_chain_ah);
        TextView chainCommitUser = (TextView) v.findViewById(R.id.tv_commit_uesr);
        TextView chainContentType = (TextView) v.findViewById(R.id.tv_chain_content_type);
        TextView chaInMeasure = (TextView) v.findViewById(R.id.tv_chain_measure);
        TextView chainCheckresult = (TextView) v.findViewById(R.id.tv_chain_check);
        TextView chainDevice = (TextView) v.findViewById(R.id.tv_chain_device);
        TextView chainDate = (TextView) v.findViewById(R.id.tv_chain_date);
        TextView chaInAddress = (TextView) v.findViewById(R.id.tv_chain_address);
        TextView chainHashCode = (TextView) v.findViewById(R.id.tv_chain_hashcode);
        if(TextUtils.isEmpty(msg.getData().getAnhao())){
            chainAh.setVisibility(View.GONE);
        }else{
            chainAh.setText("案号：" + msg.getData().getAnhao());
        }

        ArrayList<String> lists=new ArrayList<>();
        ArrayList<String> videos=new ArrayList<>();
        ArrayList<String> audios=new ArrayList<>();
        if(TextUtils.isEmpty(msg.getData().getUserName())){
            chainCommitUser.setVisibility(View.GONE);
        }else{
            chainCommitUser.setVisibility(View.VISIBLE);
            chainCommitUser.setText("提交人：" + msg.getData().getUserName());
        }

        // The content type is tested against the chain URL in the order audio, picture, video;
        // when none of them matches, the label keeps its layout text.
        if (FTPUtils.isAudio(msg.getData().getBlockchainUrl())) {
            chainContentType.setText("文件内容：语音");
        }else if (FTPUtils.isPicture(msg.getData().getBlockchainUrl())) {
            chainContentType.setText("文件内容：照片");

        }else if (FTPUtils.isVideo(msg.getData().getBlockchainUrl())) {
            chainContentType.setText("文件内容：视频");

        }
        chaInMeasure.setText("执行措施："+"财产查扣");
        chainCheckresult.setText("一致性校验：" + msg.getData().getBlockchainUniformity());
        if(TextUtils.isEmpty(msg.getData().getSbhm())){
            chainDevice.setVisibility(View.GONE);
        }else{
            chainDevice.setVisibility(View.VISIBLE);
            chainDevice.setText("设备号码：" + msg.getData().getSbhm());
        }

        chainDate.setText("上链时间：" + msg.getData().getUploadTime());
        if(TextUtils.isEmpty(msg.getData().getLocaleName())){
            chaInAddress.setVisibility(View.GONE);
        }else{
            chaInAddress.setVisibility(View.VISIBLE);
            chaInAddress.setText("采集地点：" + msg.getData().getLocaleName());
        }

        chainHashCode.setText(msg.getData().getBlockchainHash());
        // A background drawable plus outside-touchable and focusable lets a tap outside the pop-up
        // or the back key dismiss it, and that dismissal undims the screen.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(this, 1.0f));

    }
    @OnClick(R.id.ll_photo)
    public void onViewClicked() {
        // The presenter decides from the current attachments whether the picker may open; when it
        // returns true the picker is not started.
        boolean isUpSise = mvpPresenter.uplodSise(paths);
        if (isUpSise) {
            return;
        }
        // The picker is capped so the total stays at nine; for example, with three attachments
        // already present, at most six more can be picked.
        MultiImageSelector.create()
                .showCamera(true) // 显示相机
                .count(9 - paths.size()) // 最大选择图片数量
                .multi() // 多选
                .start(this, 1006);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1006 is the image picker. Each picked path becomes a new bean with default
        // flags and is appended after the existing attachments.
        if (requestCode == 1006 && resultCode == Activity.RESULT_OK) {

            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < list.size(); i++) {
                ChainPathBean chainPathBean = new ChainPathBean();
                chainPathBean.setPath(list.get(i));
                paths.add(chainPathBean);
            }
            aImageAdapter.setNewData(paths);

        }

        // Request code 2009 is the person picker, which returns the person and that person's unit.
        if (requestCode == 2009 && resultCode == Activity.RESULT_OK) {
            xgr =data.getStringExtra("xgr");
            tvEnforcedPerson.setText(xgr);
            xgrfldw=data.getStringExtra("fldw");
        }
        // Request code 1010 is the reason picker; its "cfyy" result replaces the reason text.
        if(requestCode == 1010 && resultCode==Activity.RESULT_OK){
            tvSummonwArrantReason.setText(data.getStringExtra("cfyy"));
        }
    }

    @OnClick({R.id.iv_enforced_user_choose, R.id.tv_enforced_person})
    public void iv_enforced_user_choose() {
        // When a person is already chosen, that person and unit are passed along so the picker can
        // start from them.
        intent = new Intent(this, PersonChooseActivity.class);
        intent.putExtra("ajbs", ajbs);
        if(!TextUtils.isEmpty(xgr)){
            intent.putExtra("xgr",xgr);
            intent.putExtra("fldw",xgrfldw);
        }
        startActivityForResult(intent, 2009);
    }

    @OnClick({R.id.tv_cancle})
    public void canncel() {
        finish();
    }

    /**
     * Starts at 0, so the first save press always gets past the time check.
     */
    long lastClickTimeCommit;
    @OnClick({R.id.tv_save})
    public void commit() {
        // 3秒内防止重复提交
        if(System.currentTimeMillis()-lastClickTimeCommit < 3000){
            return;
        }
        lastClickTimeCommit = System.currentTimeMillis();
        address = etAddress.getText().toString().trim();
        xgr=tvEnforcedPerson.getText().toString().trim();
        riqi = tvDateStart.getText().toString().trim();
        // The amount keeps the raw field text, commas from the comma-input listener included;
        // place, person and date are trimmed.
        jine = tvFineNumber.getText().toString();
        yuanyin = tvSummonwArrantReason.getText().toString();

        String type=tvEnforcedTypeText.getText().toString().trim();

        if(TextUtils.isEmpty(xgr)){
            CustomToast.showToast("请选择被处罚人");
            return;
        }
        if(TextUtils.isEmpty(type)){
            CustomToast.showToast("请选择被罚款人类型");
            return;
        }
        // A missing amount or date only shows a toast; nothing is sent, and the branch below is
        // skipped.
        if(TextUtils.isEmpty(jine)){
            CustomToast.showToast("请填写罚款金额");
        }else if (TextUtils.isEmpty(riqi)){
            CustomToast.showToast("请选择罚款时间");
        } else{
            // A shown label from setTypeData is mapped to its value; a stored type code shown by
            // setDetailBean is sent as it is.
            if (items == null) {
                CustomToast.showToast("请选择被罚款人类型");
                return;
            }
            int typeIndex = items.indexOf(type);
            // For example, if the field shows the label at index 1 of items, valueItems.get(1) is
            // sent; a text not found in items gives -1 and is sent unchanged.
            xgrtype = typeIndex >= 0 ? valueItems.get(typeIndex) : type;
            // input is a field that lives across submits, so keys from earlier presses stay in it,
            // among them "id" once an update has been sent.
            input.put("cslx", "2");
            input.put("ajbs", ajbs);
            input.put("ah", ah);
            input.put("cbrid", cbrid);
            input.put("xgr", xgr);
            input.put("personType", xgrtype);
            input.put("xgrfldw", xgrfldw);
            input.put("weizhi", address);
            input.put("riqi", riqi);
            input.put("jine", jine);
            input.put("yuanyin", yuanyin);
            input.put("sbhm", Utils.getDivicesNumbr(this));

            prevImages.clear();
            for (ChainPathBean bean:paths) {
                prevImages.add(bean.getPath());
            }
            // A new record uploads its images first when it has any; otherwise it saves straight
            // away with an empty list, both under the save constant.
            if (TextUtils.isEmpty(id)) {
                if (prevImages.size() > 0) {
                    mvpPresenter.upLoadPictureToOOS(prevImages, null, input, ah, xgr, Constants.MUASURES_SAVE);
                } else {
                    mvpPresenter.saveResultHttp(prevImages, null, input, Constants.MUASURES_SAVE);
                }
            } else {
                input.put("id", id);
                ArrayList<String> replacePicture = new ArrayList<>();
                ArrayList<String> upLoadPicture = new ArrayList<>();
                // When updating, server paths are split from new local ones by the host prefix.
                // For example, [HTTPIMAGEURL+"a.jpg", "/sdcard/b.jpg"] gives replacePicture
                // ["a.jpg"] and upLoadPicture ["/sdcard/b.jpg"], so the upload route is taken.
                // With no local images, the kept server paths are saved directly.
                for (int i = 0; i < prevImages.size(); i++) {
                    if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                        String replacePath = prevImages.get(i).replace(Constants.HTTPIMAGEURL, "");
                        replacePicture.add(replacePath);
                    } else {
                        upLoadPicture.add(prevImages.get(i));
                    }
                }
                if (upLoadPicture.size() == 0) {
                    mvpPresenter.saveResultHttp(replacePicture, null, input, Constants.MUASURES_UPDATE);
                } else {
                    mvpPresenter.upLoadPictureToOOS(upLoadPicture, replacePicture, input, ah, xgr, Constants.MUASURES_UPDATE);
                }

            }
        }
    }

    @OnClick({R.id.tv_summonw_arrant_reason, R.id.iv_reason_choose})
    public void iv_reason_choose() {
        intent = new Intent(this, PunishmentReasonActivity.class);
        // The "fk_cfyy" extra tells the reason picker which list to offer; the result comes back
        // under request code 1010.
        intent.putExtra("cfyy", "fk_cfyy");
        startActivityForResult(intent, 1010);
    }

    HashMap<String, String> input = new HashMap<>();
    @OnClick({R.id.back, R.id.delte, R.id.update, R.id.tv_enforced_type_text, R.id.iv_enforced_user_choose_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delte:
                // Delete needs confirmation; only the positive button asks the presenter to delete
                // the record loaded by id.
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                mvpPresenter.deleteEnforcement(id);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.update:
                // Entering edit mode also makes the loaded server attachments deletable, then
                // unlocks every field.
                for (ChainPathBean bean:paths) {
                    bean.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                isCanUpDate(true);
                CustomToast.showToast("已开启可编辑状态");
                break;
            case R.id.tv_enforced_type_text:
            case R.id.iv_enforced_user_choose_type:
                if (mDialog == null) {
                    mDialog = new MaterialDialog.Builder(this)
                            .title("选择被罚款人类型")
                            .items(items)
                            .itemsCallback(new MaterialDialog.ListCallback() {
                                @Override
                                public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                    // Positions 0 to 3 each set the shown label and the matching
                                    // value from the parallel lists.
                                    switch (position) {
                                        case 0:
                                            tvEnforcedTypeText.setText(items.get(0));
                                            xgrtype=valueItems.get(0);
                                            break;
                                        case 1:
                                            tvEnforcedTypeText.setText(items.get(1));
                                            xgrtype=valueItems.get(1);
                                            break;
                                        case 2:
                                            tvEnforcedTypeText.setText(items.get(2));
                                            xgrtype=valueItems.get(2);
                                            break;
                                        case 3:
                                            tvEnforcedTypeText.setText(items.get(3));
                                            xgrtype=valueItems.get(3);
                                            break;
                                    }
                                }
                            })
                            .build();
                }
                // The same button both opens and closes the cached dialog.
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                } else {
                    mDialog.show();
                }
                break;
        }
    }
    private void selectTime() {
        // The picker opens at the current time, not at the date shown in the field; year through
        // minute are selectable and seconds are hidden, matching the yyyy-MM-dd HH:mm format
        // written back.
        Calendar startDate = Calendar.getInstance();
        TimePickerBuilder selectTime = new TimePickerBuilder(this, (date, v) -> {
            tvDateStart.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"));
        });
        TimePickerView timePickerView = selectTime.setDate(startDate).setType(new boolean[]{true, true, true, true, true, false}).build();
        timePickerView.show();
    }
}
