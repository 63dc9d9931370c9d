/*
 * An Android screen for recording that a case was sent out for assessment: the agency name, the
 * selection method, the transfer date, the fee and up to nine photos. On creation it reads intent
 * extras and requests date bounds for the date picker. In detail mode it also asks the presenter
 * for the saved record, which comes back through setShowDetail with its inputs locked until the
 * update icon is tapped. Saving validates the form, copies the values into a
 * TransferEvaluationBean on a pool thread, then returns to the UI thread to get a location. If
 * that fails it falls back to the unit's centre and then to a shared held position, and init
 * chooses between uploading photos first or posting the record directly. Photo entries live in
 * paths, which is shared with the grid adapter; prevImages is rebuilt from it at save time.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.api.FixedThreadPoolManager;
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
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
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

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * Receives EvaluationView callbacks from EvaluationPreseter (date bounds, saved record, blockchain
 * details) and sends save, upload and lookup requests through mvpPresenter.
 */
public class TransferEvalauationAcitivity extends MvpActivity<EvaluationPreseter> implements EvaluationView {

    /**
     * Selection-method list dialog; a new one is built each time showExecuteDialog runs.
     */
    MaterialDialog mDialog;

    Context mcontext;

    Unbinder unbinder;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_pgjg)
    TextView tvPgjg;
    @BindView(R.id.et_pgjgmc)
    EditText etPgjgmc;
    @BindView(R.id.tv_choose_xdfs)
    TextView tvChooseXdfs;
    @BindView(R.id.iv_xdfs_choose)
    ImageView ivXdfsChoose;
    @BindView(R.id.tv_xdfs)
    TextView tvXdfs;
    @BindView(R.id.tv_pgrq)
    TextView tvPgrq;
    @BindView(R.id.date_start_choose)
    ImageView dateStartChoose;
    @BindView(R.id.tv_yspgrq)
    TextView tvYspgrq;
    @BindView(R.id.tv_pgfy1)
    TextView tvPgfy1;
    @BindView(R.id.tv_pgfy)
    EditText tvPgfy;
    @BindView(R.id.tv_pgwts)
    TextView tvPgwts;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.add_nterview_photo)
    ImageView addNterviewPhoto;
    @BindView(R.id.ll_photo)
    RelativeLayout llPhoto;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ptoto_message)
    TextView photoMessage;
    @BindView(R.id.update)
    ImageView update;
    @BindView(R.id.delte)
    ImageView delte;
    @BindView(R.id.tv)
    TextView tv;
    private Calendar selectedDate;
    /**
     * Options fetched for the selection-method list, index-aligned with the labels shown in the
     * dialog so a tapped index maps back to its code.
     */
    ArrayList<IncidentType> rows = new ArrayList<>();
    /**
     * Code of the chosen selection method, sent as xdfs; it is set either by picking from the
     * dialog or by setShowDetail.
     */
    String value = "";
    Intent intent;
    private MediaChainAdapter aImageAdapter;
    /**
     * Snapshot of photo paths rebuilt from paths inside saveInputData; init reads this list, not
     * paths, to decide what to upload.
     */
    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();
    private ItemTouchHelper itemTouchHelper;/*拖拽的工具类*/
    private MyCallBack myCallBack;
    /*请求的图片相关*/
    public static final int REQUEST_PIC = 1006;

    /**
     * True when the screen opens on an existing record; it locks the inputs in initView and makes
     * init use the update endpoint instead of insert.
     */
    private boolean isdetail = false;
    /**
     * Starts as the intent's id (the parent record), used for the date bounds and the detail
     * request; setShowDetail overwrites it with the loaded record's pkpgpm.
     */
    private String id = "";
    private String pgfy;
    private String sourcepid = "";
    /**
     * Sent to the delete endpoint by deleteDetail.
     */
    private String detailID = "";//评估拍卖id
    /**
     * Id of the loaded transfer record itself; when non-empty, saveInputData puts it in bean.id
     * alongside pkpgpm so the save targets that record.
     */
    String othersId = "";

    boolean isEnableUpdate;
    /**
     * Date the assessment result was received, written only by ShowDetail's success callback;
     * while empty, httpServer skips the date-order check.
     */
    String dateTime = "";
    /**
     * Passed through to the photo upload calls in init.
     */
    private String ah;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binding must run before initView and the other setup calls, because they all
        // touch the bound view fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_transferevalauation);

        unbinder = ButterKnife.bind(this);
        title.setText("移送评估");
        mcontext = this;
        initView();
        initJustifyTextString();
        initRecyview();
    }

    /**
     * Uses a 5-column grid. The adapter is given the same paths list this class edits, so
     * additions and removals show once setNewData or notifyDataSetChanged is called.
     */
    private void initRecyview() {
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);
        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }
        aImageAdapter.notifyDataSetChanged();

        // A delete tap removes the entry at the adapter position from paths. A chain tap asks the
        // presenter for that file's blockchain record using the path with the image host prefix
        // stripped; the answer arrives in setChainMag.
        aImageAdapter.setOnItemChildClickListener((adapters, view, position) -> {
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
    }

    /**
     * Reads the mode and ids from the intent, starts the date-bounds request, and sets which
     * inputs are enabled for detail or new mode.
     */
    private void initView() {
        intent = getIntent();
        //是否是详情
        if (intent.hasExtra("isdetail")) {
            isdetail = intent.getBooleanExtra("isdetail", false);
        }
        if (intent.hasExtra("ah")) {
            ah = intent.getStringExtra("ah");
        }
        // getStringExtra gives null when the extra is absent, and that null is what getpgpmdate
        // and the detail request then receive.
        id = intent.getStringExtra("id");
        getpgpmdate(id);
        topview.setFinishActivity(this);
        // Detail mode shows the update and delete icons, requests the saved record, and disables
        // every input and the save button until the update icon turns them back on.
        if (isdetail) {//进入是详情 这个是出已有案件里面点击的进入
            update.setVisibility(View.VISIBLE);
            delte.setVisibility(View.VISIBLE);

            mvpPresenter.getShowDetail(id, Constants.PGPM_YSPGDETAIL);
            isEnableUpdate = false;
            tvSave.setBackgroundResource(R.drawable.onsite_command2);
            tvSave.setEnabled(false);
            tvPgrq.setEnabled(false);
            tvChooseXdfs.setEnabled(false);
            ivXdfsChoose.setEnabled(false);
            tvPgrq.setEnabled(false);
            dateStartChoose.setEnabled(false);
            tvPgfy.setEnabled(false);
            etPgjgmc.setEnabled(false);
            addNterviewPhoto.setEnabled(false);
            photoMessage.setEnabled(false);
            photoMessage.setClickable(false);
        } else {
            update.setVisibility(View.GONE);
            delte.setVisibility(View.GONE);
            isEnableUpdate = true;
            tvSave.setBackgroundResource(R.drawable.onsite_command3);
            tvSave.setEnabled(true);

            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        }

        // 评估费用输入框去掉开头多余的0
        tvPgfy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check only fires when the text is exactly two characters. For example,
                // typing "0" then "5" gives "05", which becomes "5", while "0." is left alone so
                // decimals can be typed. The setText call re-enters this watcher with one
                // character, so it does not loop.
                String tileslength = tvPgfy.getText().toString();
                if (tileslength.length() == 2 && !tileslength.startsWith("0.")) {
                    if (tileslength.startsWith("0")) {
                        tvPgfy.setText(tileslength.substring(1));
                    }
                }
            }
        });
    }

    private void initJustifyTextString() {
        // Pads the four labels to an 8-character justified width; the two AppUtils listeners add
        // comma grouping to the fee field while typing and when focus leaves it.
        TextMessageUtils.justifyTextString(tvPgjg, 8);
        TextMessageUtils.justifyTextString(tvXdfs, 8);
        TextMessageUtils.justifyTextString(tvYspgrq, 8);
        TextMessageUtils.justifyTextString(tvPgfy1, 8);
        AppUtils.inputWithCommaListener(tvPgfy);//逗号分隔入字监听
        AppUtils.loseFocuseWithFocusChangeListener(tvPgfy);//逗号分隔失焦后监听
    }

    @Override
    protected EvaluationPreseter createPresenter() {
        return new EvaluationPreseter(this, this);
    }

    @Override
    protected void onDestroy() {
        // Releases the ButterKnife bindings made in onCreate.
        super.onDestroy();
        if (unbinder != null)
            unbinder.unbind();
    }

    @OnClick({R.id.tv_choose_xdfs, R.id.iv_xdfs_choose, R.id.tv_save, R.id.ptoto_message,
            R.id.tv_pgrq, R.id.date_start_choose, R.id.add_nterview_photo,})
    public void onClick(View view) {
        // Both the text and the arrow for a field route to the same action, so either can be
        // tapped.
        switch (view.getId()) {
            case R.id.tv_choose_xdfs:
            case R.id.iv_xdfs_choose:
                getData();
                break;
            case R.id.tv_pgrq:
            case R.id.date_start_choose:
                selectTimeNew();
                break;
            case R.id.ptoto_message:
            case R.id.add_nterview_photo:
                // The selector's limit is the remaining slots. For example, with 6 photos already
                // in paths, 9 - 6 = 3 more can be picked.
                if (paths.size() >= 9) {
                    CustomToast.showToast("最多支持上传9张照片");
                } else {
                    MultiImageSelector.create()
                            .showCamera(true) // 是否显示相机
                            .count(9 - paths.size()) // 最大选择图片数量
                            .multi() // 多选模式
                            .start(this, REQUEST_PIC);
                }

                break;
            case R.id.tv_save:
                // Ignores save taps within 3 seconds of the last accepted one; lastClickTimeCommit
                // starts at 0, so the first tap always passes.
                if (System.currentTimeMillis() - lastClickTimeCommit < 3000) {
                    return;
                }
                lastClickTimeCommit = System.currentTimeMillis();
                httpServer();
                break;
        }
    }

    long lastClickTimeCommit;

    //选择时间
    private void selectTimeNew() {
        selectedDate = Calendar.getInstance();// 系统当前时间
        // Hides the soft keyboard first so it does not sit over the picker.
        if (SoftKeyboardUtils.isSoftShowing(this)) {
            SoftKeyboardUtils.hideSoftKeyboard(this);
        }
        //设置年月范围（事件选择，年月日）
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2200, 0, 1);
        //时间选择器
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (pgpmDateBean != null) {
            if (!TextUtils.isEmpty(pgpmDateBean.PgjgDate)) {
                Date date = null;
                try {
                    date = simpleDateFormat.parse(pgpmDateBean.PgjgDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                endDate.setTime(date);
                endDate.add(Calendar.DATE, -1);
            } else if (!TextUtils.isEmpty(pgpmDateBean.PmcdrqDate)) {
                Date date = null;
                try {
                    date = simpleDateFormat.parse(pgpmDateBean.PmcdrqDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                endDate.setTime(date);
                endDate.add(Calendar.DATE, -1);
            } else if (!TextUtils.isEmpty(pgpmDateBean.PmjgDate)) {
                Date date = null;
                try {
                    date = simpleDateFormat.parse(pgpmDateBean.PmjgDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                endDate.setTime(date);
                endDate.add(Calendar.DATE, -2);
            }

        } else {
            selectedDate = Calendar.getInstance();// 系统当前时间
        }

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = DateUtil.getTime(date, "yyyy-MM-dd");
                tvPgrq.setText(time);
            }
        })
                .setRangDate(startDate, endDate)
                .setDate(selectedDate.after(endDate) ? endDate : selectedDate)   //设置默认日期，必须在 setRangDate 设置范围内否则不生效
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }

    /**
     * Null until setPickerRange stores it; while it is null, selectTimeNew keeps the full default
     * range.
     */
    private PgpmDateBean pgpmDateBean;

    @Override
    public void setPickerRange(PgpmDateBean pgpmDateBean) {
        this.pgpmDateBean = pgpmDateBean;
    }

    /**
     * Checks the agency name, the selection method and the date in that order and stops at the
     * first one missing with a toast; the fee may be left empty. It then checks the transfer date
     * against dateTime before handing the save to the thread pool.
     */
    private void httpServer() {

        if (TextUtils.isEmpty(etPgjgmc.getText().toString())) {
            CustomToast.showToast("请填写评估机构名称");
            return;
        }
        if (TextUtils.isEmpty(tvChooseXdfs.getText().toString())) {
            CustomToast.showToast("请选择选定方式");
            return;
        }

        if (TextUtils.isEmpty(tvPgrq.getText().toString())) {
            CustomToast.showToast("请选择评估日期");
            return;
        }
        pgfy = tvPgfy.getText().toString();
        if (prevImages.size() > 9) {
            CustomToast.showToast("最多支持上传9个附件");
            return;
        }

        if (TextUtils.isEmpty(dateTime)) {

        } else {
            // The save is refused when TextMessageUtils.timesBefore(chosen date, dateTime) returns
            // true, and the handler is told to dismiss the progress dialog.
            if(TextMessageUtils.timesBefore(tvPgrq.getText().toString(), dateTime)){

                CustomToast.showToast(mcontext,"移送评估日期不能早于收到评估结果日期");
                mhandler.sendEmptyMessage(DIS_DIALOG);
                return;
            }
        }

        FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
            @Override
            public void run() {
                saveInputData();
            }
        });

    }

    /**
     * Runs on a pool thread. It fills the bean from the form, rebuilds prevImages from paths, and
     * then moves to the UI thread to request a location. Each outcome of that request leads to
     * init with lat, lng and position set.
     */
    private void saveInputData() {
        TransferEvaluationBean bean = new TransferEvaluationBean();
        bean.xdpgjg = etPgjgmc.getText().toString();
        // With a loaded record, both its own id and the parent id go in the bean; a new record
        // only carries the parent id.
        if (!TextUtils.isEmpty(othersId)) {
            bean.id = othersId;
            bean.pkpgpm = id;
        } else {
            bean.pkpgpm = id;
        }
        bean.xdfs = value;
        bean.yspgdate = tvPgrq.getText().toString();
        bean.pgfy = pgfy;
        bean.xdfstxt = tvChooseXdfs.getText().toString();
        bean.sbhm = Utils.getDivicesNumbr(this);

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
                        // A fix only counts when both coordinates are non-zero and an address came
                        // back; otherwise, as on failure, getCenter supplies the position.
                        if (latitude != 0 && longitude != 0 && !TextUtils.isEmpty(address)) {
                            bean.lat = String.valueOf(latitude);
                            bean.lng = String.valueOf(longitude);
                            bean.position = address;
                            init(bean);
                        } else {
                            getCenter(bean);
                        }
                    }

                    @Override
                    public void onFail(int status, String reason) {
                        getCenter(bean);
                    }
                });
            }
        });

    }

    /**
     * Chooses the endpoint and whether an upload is needed. In update mode, paths containing
     * HTTPIMAGEURL are photos already on the server and go to sourcelist with the prefix stripped,
     * and the rest are new local files. For example, [HTTPIMAGEURL + "a.jpg", "/local/b.jpg"]
     * gives sourcelist ["a.jpg"] and newPhotoList ["/local/b.jpg"], which triggers an upload. With
     * no new files the record is posted directly.
     */
    private void init(TransferEvaluationBean bean) {
        if (isdetail) {//如果是修改
            ArrayList<String> sourcelist = new ArrayList<>();//原照片 空的
            ArrayList<String> newPhotoList = new ArrayList<>();//新照片 空的
            for (int i = 0; i < prevImages.size(); i++) {
                String imgPath = prevImages.get(i);
                if (imgPath.contains(Constants.HTTPIMAGEURL)) {
                    sourcelist.add(prevImages.get(i).replace(Constants.HTTPIMAGEURL, ""));
                } else {
                    newPhotoList.add(prevImages.get(i));
                }
            }
           if (newPhotoList.size() == 0) {
             mvpPresenter.saveResultHttp(sourcelist, null, bean,Constants.PGPM_UPDATEYSPG);
            } else {
                mvpPresenter.upLoadPictureToOOS(newPhotoList, sourcelist, bean, Constants.PGPM_UPDATEYSPG,ah);
            }
        } else {

            // In insert mode every photo is local, so any photos at all mean an upload first; with
            // none, the empty list is posted directly.
            if (prevImages.size() > 0) {
                mvpPresenter.upLoadPictureToOOS(prevImages, null, bean, Constants.PGPM_INSERTYSPG,ah);
            } else {
                mvpPresenter.saveResultHttp(prevImages, null, bean,Constants.PGPM_INSERTYSPG);
            }


        }
    }


    /**
     * Fetches the selection-method options (vtype pgpm_xdfs) each time the field is tapped. A null
     * response keeps the previous rows, and the dialog is shown in either case.
     */
    private void getData() {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("vtype", "pgpm_xdfs");
        HttpWorkUtils.getInstance().post(Constants.GET_INCIDENT_TYPE, map, new BeanCallBack<TheGetIncidentType>() {

            @Override
            public void onSuccess(TheGetIncidentType bean) {
                disDialog();
                if(bean != null)
                rows = bean.data;
                showExecuteDialog();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, TheGetIncidentType.class);

    }

    /**
     * Builds the label list in rows order so the picked index also indexes rows for the code. A
     * newly built dialog is not yet showing, so the show branch runs.
     */
    void showExecuteDialog() {
        // rows can become null when a response's data field is null, so this stops before the
        // dialog is built.
        if (rows == null) return;
        ArrayList<CharSequence> items = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            items.add(rows.get(i).label);
        }
        mDialog = new MaterialDialog.Builder(this)
                .title("选定类型")
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int index, CharSequence which) {
                        tvChooseXdfs.setText("" + items.get(index));
                        value = rows.get(index).value;
                    }
                })
                .build();
        if (!mDialog.isShowing()) {
            mDialog.show();
        } else {
            mDialog.dismiss();
        }
    }

    /**
     * Appends each picked file as a new path entry, for up to the count allowed in onClick. The
     * delayed refresh is posted for every result, including a cancelled pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQUEST_PIC) {
            ArrayList<String> stringExtra = data.getStringArrayListExtra("select_result");
            for (int i = 0; i < stringExtra.size(); i++) {
                ChainPathBean bean = new ChainPathBean();
                bean.setPath(stringExtra.get(i));
                paths.add(bean);
            }
            aImageAdapter.setNewData(paths);
        }
        mhandler.sendEmptyMessageDelayed(UPDATE_BEAN, 100);
    }

    /**
     * The single list of photo entries, shared with the adapter. Server photos carry the
     * HTTPIMAGEURL prefix and local picks do not, and init relies on that difference.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();

    /**
     * Message codes handled by mhandler.
     */
    private final static int UPDATE_BEAN = 2018;
    private final static int DIS_DIALOG = 2021;
    /**
     * Created during construction on the main thread, so messages are handled on the UI thread,
     * where adapter refreshes and dialog dismissal must run.
     */
    Handler mhandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATE_BEAN:
                    aImageAdapter.notifyDataSetChanged();
                    break;
                case DIS_DIALOG:
                    disDialog();
                break;
            }
            return false;
        }
    });

    @Override
    public void getinverType(ArrayList<String> arrayList) {
    }

    @Override
    public void setInvesPerson(ArrayList<String> list) {

    }

    /**
     * Shows the popup only when the response has a data payload.
     */
    @Override
    public void setChainMag(BlockChainDetailBean bean) {

        if (null != bean.getData()) {
            showChainMsg(bean);
        }
    }

    /**
     * Fills a centred popup with the blockchain details, hiding rows whose values are empty. The
     * content type is chosen by FTPUtils checks on the file URL in the order audio, picture,
     * video; if none match, the layout's own text stays. The window behind is dimmed to 0.4 while
     * the popup shows and restored to 1 on dismiss.
     */
    private void showChainMsg(BlockChainDetailBean bean) {
        View that_layout = LayoutInflater.from(TransferEvalauationAcitivity.this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(that_layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        TextView tvChainAh = (TextView) that_layout.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUser = (TextView) that_layout.findViewById(R.id.tv_commit_uesr);
        TextView tvContentType = (TextView) that_layout.findViewById(R.id.tv_chain_content_type);
        TextView tvMeasure = (TextView) that_layout.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = (TextView) that_layout.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = (TextView) that_layout.findViewById(R.id.tv_chain_device);//设备号码
        TextView tvChainDate = (TextView) that_layout.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = (TextView) that_layout.findViewById(R.id.tv_chain_address);
        TextView tvChainHashcode = (TextView) that_layout.findViewById(R.id.tv_chain_hashcode);

        if (TextUtils.isEmpty(bean.getData().getAnhao())) {
            tvChainAh.setVisibility(View.GONE);
        } else {
            tvChainAh.setText("案号：" + bean.getData().getAnhao());
        }
        ArrayList<String> importantEvidenceList = new ArrayList<>();
        ArrayList<String> departmentProcessingList = new ArrayList<>();
        ArrayList<String> courtDocumentIdList = new ArrayList<>();
        if (TextUtils.isEmpty(bean.getData().getUserName())) {
            tvCommitUser.setVisibility(View.GONE);
        } else {
            tvCommitUser.setVisibility(View.VISIBLE);
            tvCommitUser.setText("提交人：" + bean.getData().getUserName());
        }
        if (FTPUtils.isAudio(bean.getData().getBlockchainUrl())) {//音频
            tvContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(bean.getData().getBlockchainUrl())) {
            tvContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(bean.getData().getBlockchainUrl())) {
            tvContentType.setText("文件内容：视频");
        }
        tvMeasure.setText("执行措施：评估拍卖");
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
        // 设置非PopupWindow区域可触
        popupWindow.setOutsideTouchable(true);
        // 使其聚焦，外部的事件（比如back键）可以捕捉到。
        popupWindow.setFocusable(true);

        popupWindow.showAtLocation(getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);

        LawUtils.backgroundAlpha(TransferEvalauationAcitivity.this, 0.4f);
        popupWindow.setOnDismissListener(() -> {
            LawUtils.backgroundAlpha(TransferEvalauationAcitivity.this, 1f);
        });
    }


    /**
     * Fills the form from a saved record. The record's id goes into both othersId, so a later save
     * updates it, and detailID, which delete uses, and id becomes the parent pkpgpm. Server photos
     * get the host prefix, start as not deletable until update is tapped, and are marked as
     * on-chain only when state is "Y".
     */
    @Override
    public void setShowDetail(TransferEvaluationBean evaluationBean) {
        etPgjgmc.setText(evaluationBean.xdpgjg);
        tvPgrq.setText(evaluationBean.yspgdate);
        othersId = evaluationBean.id;
        id = evaluationBean.pkpgpm;
        tvChooseXdfs.setText(evaluationBean.xdfstxt);
        tvPgfy.setText(evaluationBean.pgfy);
        value = evaluationBean.xdfs;
        detailID = evaluationBean.id;


        if (evaluationBean.fjList != null) {
            for (TransferEvaluationBean.FjBean bean : evaluationBean.fjList) {
                ChainPathBean chainPathBean = new ChainPathBean();
                chainPathBean.setPath(Constants.HTTPIMAGEURL + (bean.path));
                chainPathBean.setCanDelete(false);
                if ("Y".equals(bean.state)) {
                    chainPathBean.setChainSate(true);
                } else {
                    chainPathBean.setChainSate(false);
                }
                paths.add(chainPathBean);
            }
            aImageAdapter.setNewData(paths);
        }

        aImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDate(String yyyy_mm_dd, int type) {
        tvPgrq.setText(yyyy_mm_dd);
    }

    /**
     * On success it shows the server message, returns RESULT_OK and closes the screen, so the
     * caller can refresh its list. Both callbacks hop to the UI thread and only dismiss the dialog
     * while the activity is not finishing. A failure is always reported with the generic code 50
     * message rather than the received error.
     */
    private void deleteDetail(String id) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        HttpWorkUtils.getInstance().post(Constants.PGPM_DELETEYSPG, map, new BeanCallBack<GetBaseBean>() {
            @Override
            public void onSuccess(GetBaseBean bean) {
                TransferEvalauationAcitivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        Util.postMessae(mcontext, bean.message);
                        setResult(RESULT_OK);
                        finish();
                    }
                });

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                TransferEvalauationAcitivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            disDialog();
                        }
                        com.sylavex.topline.Base.Error baseError = new com.sylavex.topline.Base.Error(50,
                                getString(R.string.serve_fail));
                        handleError(baseError);
                    }
                });
            }
        }, GetBaseBean.class);
    }

    /**
     * Update turns every input back on, lets photos be deleted, and disables its own icon. Delete
     * asks for confirmation before calling deleteDetail with detailID.
     */
    @OnClick({R.id.back, R.id.update, R.id.delte})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.update:
                CustomToast.showToast("已开启可编辑状态");
                isEnableUpdate = true;
                tvSave.setBackgroundResource(R.drawable.onsite_command3);
                tvSave.setEnabled(true);
                tvPgrq.setEnabled(true);
                tvChooseXdfs.setEnabled(true);
                ivXdfsChoose.setEnabled(true);
                tvPgrq.setEnabled(true);
                dateStartChoose.setEnabled(true);
                tvPgfy.setEnabled(true);
                etPgjgmc.setEnabled(true);
                addNterviewPhoto.setEnabled(true);
                update.setEnabled(false);
                photoMessage.setEnabled(true);
                photoMessage.setClickable(true);
                for (ChainPathBean chainPathBean : paths) {
                    chainPathBean.setCanDelete(true);
                }


                aImageAdapter.notifyDataSetChanged();
                break;
            case R.id.delte:
                new MaterialDialog.Builder(this)
                        .content("确定删除吗?")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                deleteDetail(detailID);
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                }).build().show();
                break;
        }
    }

    //获取经纬度
    private void getCenter(TransferEvaluationBean jsonbean) {
        // Looks up the position of the user's unit_code. On failure it uses the PositionHold
        // values read while holding the MainReportService.positionHold lock. Both paths then
        // continue to init with the bean.
        HashMap<String, String> map = new HashMap<>();
        map.put("id", ContextApplicationLike.getUserInfo(this).unit_code);
        HttpWorkUtils.getInstance().post(Constants.GET_CENTER, map, new BeanCallBack<GetCenterDataBean>() {
            @Override
            public void onSuccess(GetCenterDataBean bean) {
                jsonbean.position = bean.data.address;
                jsonbean.lng = String.valueOf(bean.data.lng);
                jsonbean.lat = String.valueOf(bean.data.lat);
                init(jsonbean);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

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
     * Loads a transfer result by pkid and keeps only its sdpgjgdate in dateTime for the date-order
     * check in httpServer. An iserror response is reported with the generic code 50 message.
     */
    private void ShowDetail(String id, String url) {
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("pkid", id);

        HttpWorkUtils.getInstance().post(url, map, new BeanCallBack<GetEvaResultjsonBean>() {

            @Override
            public void onSuccess(GetEvaResultjsonBean bean) {
                if (!bean.iserror) {
                    dateTime=bean.data.sdpgjgdate;

                } else {
                    com.sylavex.topline.Base.Error error = new com.sylavex.topline.Base.Error(50,
                            getString(R.string.serve_fail));
                    handleError(error);
                }

                disDialog();
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                disDialog();
                handleError(error);
            }
        }, GetEvaResultjsonBean.class);

    }

    /**
     * Requests the parent record's key dates without a progress dialog and passes them to the
     * presenter's betweenAndBeforeDate with type 1. A failure is ignored, so pgpmDateBean keeps
     * whatever value it already had.
     */
    private void getpgpmdate(String pgpmId) {

        HashMap<String, String> map = new HashMap<>();
        map.put("pgpmId", pgpmId);

        HttpWorkUtils.getInstance().post(Constants.GETPGPMDATEBYID, map, new BeanCallBack<GetPgpmDataBean>() {

            @Override
            public void onSuccess(GetPgpmDataBean bean) {
                LogUtils.i("basebean", "" + bean);
                mvpPresenter.betweenAndBeforeDate(1, bean.data);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
            }
        }, GetPgpmDataBean.class);
    }
}
