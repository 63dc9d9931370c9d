/*
 * Screen for entering, viewing and editing one 拘传 record of a case, backed by
 * CoerciveMeasurePresenter, which answers through the CoerciveMeasureView callbacks implemented
 * here. Case identifiers come from the launching intent, and an extra "id" turns the screen into a
 * locked display of an existing record until the update icon unlocks it. Attachments live in the
 * shared paths list that feeds the adapter: server images carry the Constants.HTTPIMAGEURL prefix
 * and newly picked ones are local file paths. When saving an existing record, commit uses that
 * prefix to decide which files still need uploading. The person chooser and the image selector
 * report back through onActivityResult, and start and end times are checked against each other
 * before either text view changes.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.content.Context;
import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.topline.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.SoftKeyboardUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.ThreadTask;
import com.sylavex.topline.utils.Utils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class SummonWarrantActivity extends MvpActivity<CoerciveMeasurePresenter> implements CoerciveMeasureView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_enforced_title)
    TextView tvEnforcedTitle;
    @BindView(R.id.tv_enforced_person)
    TextView tvEnforcedPerson;
    @BindView(R.id.iv_enforced_user_choose)
    ImageView ivEnforcedUserChoose;
    @BindView(R.id.three)
    RelativeLayout three;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_date_start_title)
    TextView tvDateStartTitle;
    @BindView(R.id.tv_date_start)
    TextView tvDateStart;
    @BindView(R.id.date_start_choose)
    ImageView dateStartChoose;
    @BindView(R.id.tv_date_over_title)
    TextView tvDateOverTitle;
    @BindView(R.id.tv_date_over)
    TextView tvDateOver;
    @BindView(R.id.date_over_choose)
    ImageView dateOverChoose;
    @BindView(R.id.tv_summonw_arrant_title)
    TextView tvSummonwArrantTitle;
    @BindView(R.id.tv_summonw_arrant)
    EditText tvSummonwArrant;
    @BindView(R.id.tv_summonw_arrant_reason_title)
    TextView tvSummonwArrantReasonTitle;
    @BindView(R.id.tv_summonw_arrant_reason)
    TextView tvSummonwArrantReason;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.ptoto_message)
    TextView ptotoMessage;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.delte)
    ImageView delte;
    private MediaChainAdapter aImageAdapter;
    private Intent intent;
    /**
     * Rebuilt from paths on every commit, holding the full path of each attachment in list order,
     * prefixed server URLs and local files alike.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * Snapshot of the form text taken on save; xgr also holds the person returned by the chooser
     * or the loaded record, so it can be handed back to the chooser.
     */
    private String address, xgr, ksrq, jsrq, didian, yuanyin;
    /**
     * Case identifiers read from the launching intent; they stay null when the extra is absent and
     * are sent unchanged with every save.
     */
    private String ajbs, ah;
    private Unbinder mUnbinder;
    private Date beginTime;
    private Date endTime;
    /**
     * Set by the two date click handlers just before selectTime, so the shared picker callback
     * knows which field the chosen time belongs to.
     */
    private int tiemType=BEGIN;//日期选择类型 1开始时间 2结束时间
    /**
     * Mirrors the last isCanUpDate call; false while an existing record is only being viewed.
     */
    boolean isEnableUpdate;
    /**
     * Server id of the record being shown; null for a new record, which is what makes commit save
     * rather than update.
     */
    private String id;
    /**
     * Returned with the chosen person under the key fldw and saved as xgrfldw next to xgr.
     */
    private String xgrfldw;
    private Context mContext;
    /**
     * Request parameters filled on each commit; the map is reused between commits and keys are
     * never removed, so id stays set once added.
     */
    HashMap<String, String> input=new HashMap<>();
    /**
     * Read from the intent extra "cbrbs" and sent as cbrid.
     */
    private String cbrid;
    private static final int BEGIN = 1;
    private static final int END = 2;
    /**
     * Single list backing aImageAdapter; every add or remove must be followed by setNewData or
     * notifyDataSetChanged for the grid to show it.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();//区块链显示集合
    /**
     * Time the last save task started running; commit ignores taps within 3000 ms of it.
     */
    long lastClickTimeCommit;//上次点击保存提交的时间


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summon_warrant_layout);
        mUnbinder = ButterKnife.bind(this);
        title.setText("拘传");
        mContext=this;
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
        // initView must run before initData: initData may start loading an existing record, and
        // the resulting setDetailBean fills aImageAdapter, which only initView creates.
        initView();
        initJustifyTextString();
        initData();


    }

    private void initData() {
        // Prefills the start time with the current minute in the yyyy-MM-dd HH:mm pattern that the
        // picker and every comparison use; a loaded record's ksrq later overwrites it.
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm");
        tvDateStart.setText(format.format(new Date(System.currentTimeMillis())));
        // An id extra means an existing record: show the edit and delete icons, request its
        // details, and lock the form until update is tapped.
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
     * Applies TextMessageUtils.justifyTextString with width 6 to every field caption so all
     * captions are formatted alike.
     */
    private void initJustifyTextString() {
        TextMessageUtils.justifyTextString(tvAddressTitle, 6);
        TextMessageUtils.justifyTextString(tvDateStartTitle, 6);
        TextMessageUtils.justifyTextString(tvDateOverTitle, 6);
        TextMessageUtils.justifyTextString(tvSummonwArrantTitle, 6);
        TextMessageUtils.justifyTextString(tvSummonwArrantReasonTitle, 6);
        TextMessageUtils.justifyTextString(tvEnforcedTitle, 6);
    }

    @Override
    protected CoerciveMeasurePresenter createPresenter() {
        // The third argument is "1", the same value commit sends as cslx.
        return new CoerciveMeasurePresenter(this, this, "1");
    }

    private void initView() {
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        // Attachments are shown as a five-column vertical staggered grid.
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        aImageAdapter.notifyDataSetChanged();
        // Child clicks are routed by view id: the chain icon asks the presenter for that file's
        // chain details, answered later in setChainMag, and the delete icon drops the item from
        // paths.
        aImageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_chain:
                        // The server prefix is stripped so the presenter gets the path relative to
                        // Constants.HTTPIMAGEURL; a local path without the prefix passes through
                        // unchanged.
                        mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                        break;
                    case R.id.iv_delete:
                        paths.remove(position);
                        aImageAdapter.setNewData(paths);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife's Unbinder throws if unbound twice, so the field is nulled after the first
        // unbind.
        if (null != mUnbinder) {
            mUnbinder.unbind();
            mUnbinder = null;
        }

    }

    /**
     * Both the icon and the text open the picker; tiemType has to be set first because
     * selectTime's callback reads it.
     */
    @OnClick({R.id.date_start_choose,R.id.tv_date_start})
    public void date_start_choose() {
       tiemType=BEGIN;
        selectTime();
    }
    @OnClick({R.id.date_over_choose,R.id.tv_date_over})
    public void date_over_choose() {
        tiemType=END;
        selectTime();
    }

    //设置开始时间
    @Override
    public void setStartTime(String time){
        // If no end time is set, the value is taken as is; otherwise it is refused with a toast
        // when Utils.comparDateStr(end, candidate, pattern) returns true, the same pair selectTime
        // checks in reverse order.
        jsrq = tvDateOver.getText().toString().trim();
        if(TextUtils.isEmpty(jsrq)){
            tvDateStart.setText(time);
        }else {
            boolean b= Utils.comparDateStr(jsrq,time,"yyyy-MM-dd HH:mm");
            if(b){
                CustomToast.showToast("开始时间需早于结束时间，请重新选择");
            }else {
                tvDateStart.setText(time);
            }
        }
    }

    //设置结束时间
    @Override
    public void setEndTime(String time){
       // The end is accepted only when comparDateStr(current start text, candidate) is true;
       // unlike setStartTime there is no empty-field shortcut, so the start text is always
       // compared.
       boolean b= Utils.comparDateStr(tvDateStart.getText().toString().trim(),time,"yyyy-MM-dd HH:mm");
        if(b){
            tvDateOver.setText(time);
        }else {
            CustomToast.showToast("结束时间需大于开始时间，请重新选择");
        }
    }

    @Override
    public void setTypeData(ArrayList data) {
    }

    @Override
    public void setDetailBean(CoerciveMeasureBean data) {
        // Fills the form from a loaded record; an empty address, end date or reason is shown as 无
        // rather than left blank.
        xgr = data.xgr;
        xgrfldw = data.xgrfldw;
        tvEnforcedPerson.setText(xgr);
        if(!TextUtils.isEmpty(data.weizhi)){
            etAddress.setText(data.weizhi);
        }else {
            etAddress.setText("无");
        }

        tvDateStart.setText(data.ksrq);
        if(!TextUtils.isEmpty( data.jsrq)){
            tvDateOver.setText(data.jsrq);
        }else {
            tvDateOver.setText("无");
        }
        tvSummonwArrant.setText(data.didian);
        if(!TextUtils.isEmpty( data.yuanyin)){
            tvSummonwArrantReason.setText(data.yuanyin);
        }else {
            tvSummonwArrantReason.setText("无");
        }

        // Server attachments get the image URL prefix prepended and canDelete false, so they
        // cannot be removed until update is tapped; state "Y" sets the chain flag, any other value
        // clears it.
        if (data.getFjList() != null) {
            for (CoerciveMeasureBean.FjBean fjbeen : data.getFjList()) {
                ChainPathBean chainBean = new ChainPathBean();
                chainBean.setPath(Constants.HTTPIMAGEURL + fjbeen.getPath());
                chainBean.setCanDelete(false);
                if ("Y".equals(fjbeen.getState())) {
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

    @Override
    public void setChainMag(BlockChainDetailBean bean) {
        // The popup is shown only when the response carries data; otherwise nothing happens.
        if (bean.getData() != null) {
            showChainMsg(bean);
        }

    }

    /**
     * Builds a centered popup describing one file's chain record; rows whose source value is empty
     * are hidden instead of shown with a bare label.
     */
    private void showChainMsg(BlockChainDetailBean msgBean) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);// width,height
        // A background drawable is set so that, with setOutsideTouchable and setFocusable below, a
        // tap outside the popup dismisses it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView ah = contentView.findViewById(R.id.tv_chain_ah);
        TextView commtUser = contentView.findViewById(R.id.tv_commit_uesr);
        TextView contentType = contentView.findViewById(R.id.tv_chain_content_type);
        TextView measure = contentView.findViewById(R.id.tv_chain_measure);
        TextView check = contentView.findViewById(R.id.tv_chain_check);
        TextView device = contentView.findViewById(R.id.tv_chain_device);
        TextView date = contentView.findViewById(R.id.tv_chain_date);
        TextView address = contentView.findViewById(R.id.tv_chain_address);
        TextView code = contentView.findViewById(R.id.tv_chain_hashcode);

        if (TextUtils.isEmpty(msgBean.getData().getAnhao())) {
            ah.setVisibility(View.GONE);
        } else {
            ah.setText("案号：" + msgBean.getData().getAnhao());
        }
        List<String> nameList = new ArrayList<>();
        List<String> moblienList = new ArrayList<>();
        List<String> zhuwuList = new ArrayList<>();
        if (TextUtils.isEmpty(msgBean.getData().getUserName())) {
            commtUser.setVisibility(View.GONE);
        } else {
            commtUser.setVisibility(View.VISIBLE);
            commtUser.setText("提交人：" + msgBean.getData().getUserName());
        }
        // File type comes from the three FTPUtils checks on the chain URL; if none matches, the
        // content-type row keeps the text from the layout.
        if (FTPUtils.isAudio(msgBean.getData().getBlockchainUrl())) {
            contentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(msgBean.getData().getBlockchainUrl())) {
            contentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(msgBean.getData().getBlockchainUrl())) {
            contentType.setText("文件内容：视频");
        }
        measure.setText("执行措施：财产查扣");
        check.setText("一致性校验：" + msgBean.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(msgBean.getData().getSbhm())) {
            device.setVisibility(View.GONE);
        } else {
            device.setVisibility(View.VISIBLE);
            device.setText("设备号码：" + msgBean.getData().getSbhm());
        }

        date.setText("上链时间：" + msgBean.getData().getUploadTime());

        if (TextUtils.isEmpty(msgBean.getData().getLocaleName())) {
            address.setVisibility(View.GONE);
        } else {
            address.setVisibility(View.VISIBLE);
            address.setText("采集地点：" + msgBean.getData().getLocaleName());
        }
        code.setText(msgBean.getData().getBlockchainHash());

        popupWindow.setOutsideTouchable(true);//点击外部popWindow消失
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(this.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);
        //注意，此处是在PopupWindow显示之后进行的透明度修改，还要在PopupWindow的dismiss()中进行屏幕透明度的还原
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //使屏幕透明度还原
            @Override
            public void onDismiss() {
                LawUtils.backgroundAlpha(SummonWarrantActivity.this, 1.0f);
            }
        });
    }

    @OnClick(R.id.ll_photo)
    public void onViewClicked() {
        // When the presenter's uplodSise(paths) returns true the selector is not opened; otherwise
        // it allows at most 9 minus the current count, e.g. 4 attachments leave room for 5 more.
        if (mvpPresenter.uplodSise(paths)){
            return;
        }
        MultiImageSelector.create()
                .showCamera(true) // show camera or not. true by default
                .count(9-paths.size()) // max select image size, 9 by default. used width #.multi()
                .multi()
                .start(this, 1006);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1006:
                if (resultCode == RESULT_OK) {
                    // Get the result list of select image paths
                    ArrayList<String> path = data.getStringArrayListExtra("select_result");
                    // Each selected local path becomes a new ChainPathBean with only its path set,
                    // appended after the existing attachments.
                    for (int i = 0; i < path.size(); i++) {
                        ChainPathBean chainPathBean = new ChainPathBean();
                        chainPathBean.setPath(path.get(i));
                        paths.add(chainPathBean);
                    }
                    aImageAdapter.setNewData(paths);
                }
                break;
            case 2009: {   //拘传时执行人返回选择专人/警员信息界面
                if (resultCode == RESULT_OK) {
                    // The chooser returns both the name and fldw; a cancelled chooser leaves the
                    // previous selection as it was.
                    xgr = data.getStringExtra("xgr");
                    tvEnforcedPerson.setText(xgr);
                    xgrfldw = data.getStringExtra("fldw");
                }
                break;
            }
            default:
        }

    }

    /**
     * 获取执行人
     */
    @OnClick({R.id.iv_enforced_user_choose, R.id.tv_enforced_person})
    public void iv_enforced_user_choose() {
        // Reassigns the intent field, which from then on no longer refers to the launching intent.
        intent = new Intent(SummonWarrantActivity.this, PersonChooseActivity.class);
        // The current xgr and fldw are sent only when a person is already chosen; ajbs and type
        // "1" are always sent.
        if (!TextUtils.isEmpty(xgr)) {
            intent.putExtra("xgr", xgr);
            intent.putExtra("fldw", xgrfldw);
        }
        intent.putExtra("ajbs", ajbs);
        intent.putExtra("type", "1");
        startActivityForResult(intent, 2009);
    }

    @OnClick(R.id.tv_cancle)
    public void canncel() {
        finish();
    }

    @OnClick(R.id.tv_save)
    public void commit() {
        // Taps within 3000 ms of the last started save are ignored, e.g. one 2500 ms later is
        // dropped; the timestamp is set inside the background task, so a tap before that task
        // starts still gets through.
        if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
            return;
        }
        ThreadTask.getInstance().executorOtherThread(new Runnable() {
            @Override
            public void run() {
                lastClickTimeCommit = System.currentTimeMillis();
                //校验数据
                address = etAddress.getText().toString().trim();//地址
                xgr = tvEnforcedPerson.getText().toString().trim();
                ksrq = tvDateStart.getText().toString().trim();
                jsrq = tvDateOver.getText().toString().trim();
                didian = tvSummonwArrant.getText().toString();
                yuanyin = tvSummonwArrantReason.getText().toString();
                // Validation stops at the first empty field in the order person, start time,
                // place, end time, reason; each failure shows a toast from the worker thread
                // through showToastOnThread.
                if (TextUtils.isEmpty(xgr)) {
                    CustomToast.showToastOnThread("请选择被拘传人");
                    return;
                } else if (TextUtils.isEmpty(ksrq)) {
                    CustomToast.showToastOnThread("请选择开始拘传时间");
                    return;
                } else if(TextUtils.isEmpty(didian)) {
                    CustomToast.showToastOnThread("请填写拘传地点");
                    return;
                } else if (TextUtils.isEmpty(jsrq)) {
                    CustomToast.showToastOnThread("请填写结束时间");
                    return;
                }  else if (TextUtils.isEmpty(yuanyin)) {
                    CustomToast.showToastOnThread("请填写拘留原因");
                    return;
                }
                // cslx "1" and the intent's case identifiers go with every save, and sbhm carries
                // the device number from Utils.getDivicesNumbr.
                input.put("cslx", "1");
                input.put("ajbs", ajbs);
                input.put("ah", ah);
                input.put("cbrid", cbrid);
                input.put("xgr", xgr);
                input.put("xgrfldw", xgrfldw);
                input.put("weizhi", address);
                input.put("ksrq", ksrq);
                input.put("jsrq", jsrq);
                input.put("didian", didian);
                input.put("yuanyin", yuanyin);
                input.put("sbhm", Utils.getDivicesNumbr(mContext));
                // Rebuilt from paths each time, so it reflects additions and deletions made since
                // the last commit.
                prevImages.clear();
                for (ChainPathBean bean: paths) {
                    prevImages.add(bean.getPath());
                }
                // New record: attachments go through upLoadPictureToOOS with MUASURES_SAVE; with
                // none, the save request is sent straight away on the UI thread.
                if (TextUtils.isEmpty(id)) {
                    if (prevImages.size() > 0) {
                        mvpPresenter.upLoadPictureToOOS(prevImages, null, input, ah, xgr, Constants.MUASURES_SAVE);
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mvpPresenter.saveResultHttp(prevImages, null, input, Constants.MUASURES_SAVE);
                            }
                        });
                    }
                } else {
                    input.put("id", id);
                    // This local list named paths shadows the field and gathers server attachments
                    // with the URL prefix stripped; entries without the prefix count as local
                    // files still to upload. For example, two server images and one new photo give
                    // paths of size 2 and localPaths of size 1, so the upload branch runs.
                    ArrayList<String> paths = new ArrayList<>();
                    ArrayList<String> localPaths = new ArrayList<>();
                    for (int i = 0; i < prevImages.size(); i++) {
                        if (prevImages.get(i).contains(Constants.HTTPIMAGEURL)) {
                            paths.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                        } else {
                            localPaths.add(prevImages.get(i));
                        }
                    }
                    // With nothing local to upload, the update is sent at once with only the
                    // existing relative paths.
                    if (localPaths.size() == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mvpPresenter.saveResultHttp(paths, null, input, Constants.MUASURES_UPDATE);
                            }
                        });
                    } else {
                        mvpPresenter.upLoadPictureToOOS(localPaths, paths, input, ah, xgr, Constants.MUASURES_UPDATE);
                    }
                }
            }
        }, 10);
    }


    @OnClick({R.id.back, R.id.delte, R.id.update})
    public void onViewClicked(View view) {
        // Handles the back, delete and update icons; delete asks for confirmation before calling
        // deleteEnforcement(id), and the negative button only closes the dialog.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.delte:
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
                        .build().
                        show();
                break;
            case R.id.update:
                // Update unlocks editing: every attachment, loaded server ones included, becomes
                // deletable, and the fields and save button are re-enabled.
                for (ChainPathBean ph : paths) {
                    ph.setCanDelete(true);
                }
                aImageAdapter.notifyDataSetChanged();
                isCanUpDate(true);
                CustomToast.showToast("已开启可编辑状态");
                break;
        }
    }

    //是否能编辑
    private void isCanUpDate(boolean b) {
        // Applies one editable flag to every input; the photo area and save button use
        // setClickable instead of setEnabled, and save's background is onsite_command3 when
        // editable and onsite_command2 when locked.
        isEnableUpdate = b;
        tvEnforcedPerson.setEnabled(isEnableUpdate);
        ivEnforcedUserChoose.setEnabled(isEnableUpdate);
        etAddress.setEnabled(isEnableUpdate);
        tvDateStart.setEnabled(isEnableUpdate);
        tvDateOver.setEnabled(isEnableUpdate);
        dateStartChoose.setEnabled(isEnableUpdate);
        dateOverChoose.setEnabled(isEnableUpdate);
        tvSummonwArrant.setEnabled(isEnableUpdate);
        tvSummonwArrantReason.setEnabled(isEnableUpdate);
        llPhoto.setClickable(isEnableUpdate);
        tvSave.setClickable(isEnableUpdate);
        if(isEnableUpdate){
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
        } else {
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
        }
    }

    private void selectTime() {

        // Hides the soft keyboard if it is showing, then opens a picker set to now with
        // year-to-minute columns and seconds off, matching the yyyy-MM-dd HH:mm pattern.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        final Calendar calendar = Calendar.getInstance();
        TimePickerView pickerView = new TimePickerBuilder(SummonWarrantActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Start branch: the date is kept in beginTime even if rejected; the text takes it
                // directly when no end is set, otherwise only if comparDateStr(candidate, end) is
                // true.
                if (tiemType==BEGIN){
                    beginTime = date;
                    jsrq = tvDateOver.getText().toString().trim();
                    if(TextUtils.isEmpty(jsrq)){
                        tvDateStart.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"));
                    }else {
                        boolean b= Utils.comparDateStr(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"),jsrq,"yyyy-MM-dd HH:mm");
                        if(b){
                            tvDateStart.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"));
                        }else {
                            CustomToast.showToast("开始时间需早于结束时间，请重新选择");
                        }
                    }


                }else {
                    // End branch: the date is kept in endTime and always compared with the current
                    // start text, which initData prefills with the current minute.
                    endTime = date;
                    boolean b= Utils.comparDateStr(tvDateStart.getText().toString().trim(),DateUtil.getTime(date, "yyyy-MM-dd HH:mm"),"yyyy-MM-dd HH:mm");
                    if(b){
                        tvDateOver.setText(DateUtil.getTime(date, "yyyy-MM-dd HH:mm"));
                    }else {
                        CustomToast.showToast("结束时间需大于开始时间，请重新选择");
                    }

                }
            }
        })
                .setDate(calendar)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        pickerView.show();
    }
}
