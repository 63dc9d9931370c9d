/*
 * Shows one forensic record and its attachments, and lets the user open related screens from it.
 * http() loads the record by the key passed in the intent. Its response refreshes the header, the
 * measure fields, the list adapter, the public/hidden toggle and the remark text. A background
 * task then reads each attachment's size and feeds the list to the adapter again. The detail
 * button opens a screen chosen from the measure name and the type that httpGetTypeById fetches.
 * The push button keeps the public attachments and, if the case has applicants, opens the message
 * push screen. Network callbacks, EventBus handlers and click handlers all read and replace the
 * same fields: forensicRecordBody, measurename, sourceid, type and caseDetailBean. Registration
 * with EventBus in onCreate is paired with unregistration in onDestroy.
 */
package com.sylavex.topline.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.GetBaseBean;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.UploadRecordAdapter;
import com.sylavex.topline.api.FixedThreadPoolManager;
import com.sylavex.topline.beans.CaseDetailBean;
import com.sylavex.topline.beans.EvidenceTypeBean;
import com.sylavex.topline.beans.IncidentType;
import com.sylavex.topline.beans.OnsiteFoorensicsBean;
import com.sylavex.topline.beans.OnsiteForensicRecordBodyBean;
import com.sylavex.topline.beans.TheSingleOnSiteForensicsBean;
import com.sylavex.topline.beans.ThegetCaseDetailBean;
import com.sylavex.topline.events.MessageEvent;
import com.sylavex.topline.mvp.caseMain.beExcuter.excuterewark.AddExcuteRewarkActivity;
import com.sylavex.topline.mvp.caseMain.evaluationauction.AuctionResultActivity;
import com.sylavex.topline.mvp.caseMain.evaluationauction.EvaluationAnnouncementActivity;
import com.sylavex.topline.mvp.caseMain.evaluationauction.EvaluationResultActivity;
import com.sylavex.topline.mvp.caseMain.evaluationauction.EvationDetailActivity;
import com.sylavex.topline.mvp.caseMain.evaluationauction.TransferEvalauationAcitivity;
import com.sylavex.topline.mvp.caseMain.interview.AddInterviewActivity;
import com.sylavex.topline.mvp.caseMain.measure.CriminalDeportationActivity;
import com.sylavex.topline.mvp.caseMain.measure.DetentionActivity;
import com.sylavex.topline.mvp.caseMain.measure.FineActivity;
import com.sylavex.topline.mvp.caseMain.measure.SummonWarrantActivity;
import com.sylavex.topline.mvp.caseMain.survey.GetRespondentBean;
import com.sylavex.topline.mvp.caseMain.survey.GetRespondentDetailBean;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.mvp.msgpush.MessagePushActivity;
import com.sylavex.topline.utils.AvToast;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UploadRecordActivity extends BaseActivity {
    /**
     * Intent extra key that initViewMeasure sets to true when it opens any of the four screens for
     * the second measure name.
     */
    public static final String IS_SHOW_DETAIDL = "is_show_detail";

    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.implementation_measures)
    TextView implementation_measures;
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.tv_caseComment)
    TextView tv_caseComment;
    @BindView(R.id.empty_view)
    TextView empty_view;
    @BindView(R.id.ib_evidence_select)
    ImageButton ibEvidenceSelect;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_add_attachment)
    TextView tvAddAttachment;

    UploadRecordAdapter mAdapter;
    Intent intent;
    /**
     * Record key read from the intent. It is sent with every record request and passed on to the
     * attachment picker, the remark editor and the push screen.
     */
    String pk_forensic_record;
    Context mActivity;
    OnsiteForensicRecordBodyBean body;
    FTPUtils mFTP;
    /**
     * Last record object returned by http(). Only its remark content is read afterwards.
     */
    OnsiteFoorensicsBean recordBodyBean;
    /**
     * Starts as an empty bean so selectPhoto always has an object to pass. inithttpdetail replaces
     * it only when the case detail response carries data.
     */
    private CaseDetailBean caseDetailBean;
    /**
     * Tracks the record-level visibility: true means public and the evidence_on icon.
     * onViewClicked flips it, and http() resets it from the server's visible flag.
     */
    private boolean isOpen = true;
    /**
     * Built first from the intent extras, then rebuilt by http() whenever the record has at least
     * one attachment. It is passed to the attachment picker.
     */
    IncidentType measure; //事件处置类型
    String measurename = ""; //措施名称
    String measuretype = ""; //措施类型
    /**
     * Parent source id. Only the evaluation and auction detail screens receive it, in place of
     * sourceid.
     */
    String sourcepid = "";
    /**
     * Empty or null source id hides the detail button. A non-empty one is passed to the compulsory
     * measure, interview and property detail screens.
     */
    String sourceid = "";
    /**
     * Sub-type text set by httpGetTypeById. initViewMeasure switches on it for the evaluation,
     * auction and compulsory measure cases, and it stays null until that response arrives.
     */
    private String type;
    /**
     * Remark text, from the record response or from the editor result. It is sent back to the
     * editor, so the editor opens with the current text.
     */
    private String content;
    /**
     * Attachment rows shown in the list. http() swaps in a new list on each load, and adapter
     * positions, chain clicks and progress events index into it.
     */
    ArrayList<OnsiteForensicRecordBodyBean> forensicRecordBody = new ArrayList<>();
    List<String> mlist = new ArrayList<String>();
    /**
     * Filled by getApplicant with rows whose category equals the applicant label. Only its size
     * decides whether the push screen opens.
     */
    private List<GetRespondentDetailBean> applicantList = new ArrayList<>();
    /**
     * Optional intent flag. Exactly "0" hides the add-attachment button; absent or any other value
     * leaves it shown.
     */
    private String sfjaStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upload_record_layout_activity);
        ButterKnife.bind(this);
        Intent i = getIntent();
        // Read before anything else because the adapter and every request use this key.
        pk_forensic_record = getIntent().getStringExtra("pk_forensic_record");
        if (getIntent().hasExtra("sfja")) {
            sfjaStr = getIntent().getStringExtra("sfja");
        }
        if (!TextUtils.isEmpty(sfjaStr) && "0".equals(sfjaStr)) {//隐藏添加附件按钮
            tvAddAttachment.setVisibility(View.GONE);
        }
        caseDetailBean = new CaseDetailBean();
        mActivity = this;
        // A single FTP helper is shared with the adapter built below.
        mFTP = new FTPUtils();
        if (i.hasExtra("time")) {
            tv_date.setText(i.getStringExtra("time"));
        }
        if (i.hasExtra("measureName")) {
            implementation_measures.setText(i.getStringExtra("measureName"));
            measurename = i.getStringExtra("measureName");
            measuretype = i.getStringExtra("measureType");
            measure = new IncidentType(measurename, measuretype);
        }

        if (i.hasExtra("sourcepid")) {
            sourcepid = i.getStringExtra("sourcepid");
        }
        if (i.hasExtra("source_id")) {
            sourceid = i.getStringExtra("source_id");
        }

        // The adapter gets the FTP helper and record key. initializedSetters(list) attaches it to
        // the list view, and it shows nothing until addHolders supplies rows.
        mAdapter = new UploadRecordAdapter(UploadRecordActivity.this, 0, mFTP, pk_forensic_record);
        mAdapter.initializedSetters(list);
        mAdapter.notifyDataSetChanged();

        // With a source id, the detail button stays unclickable until the sub-type is known,
        // except for the first and last measure names here. Those two open screens in
        // initViewMeasure (property detail and interview) that never read type, so no lookup is
        // made for them.
        if (!"".equals(sourceid) && sourceid != null) {
            if (!measurename.equals("查明的财产") && !measurename.equals("终本约谈")) {
                // 类型查询返回前详情按钮不可点击
                tvDetail.setClickable(false);
                PLog.d("manny", "setClickable false");
                httpGetTypeById(measuretype, sourceid);
            }
        } else {
            // Without a source id there is nothing to show details for, so the button is hidden.
            tvDetail.setVisibility(View.GONE);
        }

        // Initial load. The same method is called again after every visibility change, attachment
        // result and MessageEvent.
        http();
        EventBus.getDefault().register(this);
        // Runs after the block above, so its visibility choice overrides the one made there for
        // every recognised measure name.
        initMeasureshow();

        // The adapter reports a row position, and showChainMsg(int) turns it into that row's file
        // path.
        mAdapter.setOnClickChain(position -> showChainMsg(position));
    }

    /**
     * 展示上链的信息
     *
     * @param position
     */
    private void showChainMsg(int position) {
        // The position must match forensicRecordBody, which holds as long as the adapter was last
        // fed this same list through addHolders.
        getBlockChainDetail(forensicRecordBody.get(position).vpath);
    }

    /**
     * Maps the measure name to a group, 0 to 5, or -1 for an unknown name, which hides the button.
     * An empty name changes nothing. Within groups 0 to 5 the source-id check runs last, so it
     * alone decides the final visibility. For example, name "拍卖" with sourceid "" gives group 3,
     * and the button ends GONE even for a non-Shanghai user.
     */
    private void initMeasureshow() {//只显示对应措施的详情按钮
        if (!TextUtils.isEmpty(measurename)) {
            int i = -1;
            switch (measurename) {
                case "查明的财产":
                    i = 0;
                    break;
                case "强制措施":
                    i = 1;
                    break;
                case "评估":
                    i = 2;
                    break;
                case "拍卖":
                    i = 3;
                    break;
                case "财产查扣":
                    i = 4;
                    break;
                case "终本约谈":
                    i = 5;
                    break;
            }
            switch (i) {
                case 0:
                case 1:
                case 2:
                case 3:
                    if (TextMessageUtils.isShanghaiUser()) { //副线上海的时候没有详情按钮
                        tvDetail.setVisibility(View.GONE);
                    } else {
                        tvDetail.setVisibility(View.VISIBLE);
                    }
                    if (!"".equals(sourceid) && sourceid != null) {
                        tvDetail.setVisibility(View.VISIBLE);
                    } else {
                        tvDetail.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                case 5:
                    if (TextMessageUtils.isShanghaiUser()) { //副线上海的时候没有详情按钮
                        tvDetail.setVisibility(View.GONE);
                    } else {
                        tvDetail.setVisibility(View.VISIBLE);
                    }
                    if (!"".equals(sourceid) && sourceid != null) {
                        tvDetail.setVisibility(View.VISIBLE);
                    } else {
                        tvDetail.setVisibility(View.GONE);
                    }
                    break;
                default:
                    tvDetail.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Opens the detail screen for the current measure. It needs at least one attachment row, and
     * that first row must carry both a case number (ah) and a case id (ajbs); otherwise the method
     * returns without doing anything.
     */
    private void initViewMeasure() {
        if (forensicRecordBody == null || forensicRecordBody.isEmpty()) {
            return;
        }
        LogUtils.i("manny", forensicRecordBody.get(0).ah + "&&&" + forensicRecordBody.get(0).ajbs);
        if (TextUtils.isEmpty(measurename) || TextUtils.isEmpty(forensicRecordBody.get(0).ah) ||
                TextUtils.isEmpty(forensicRecordBody.get(0).ajbs)) {
            return;
        }
        Intent i = null;
        int position = -1;
        // These numbers differ from the groups in initMeasureshow. The property-seizure name has
        // no case here, so it stays -1 and the click does nothing.
        switch (measurename) {
            case "查明的财产":
                position = 4;
                break;
            case "强制措施":
                position = 0;
                break;
            case "评估":
                position = 2;
                break;
            case "拍卖":
                position = 3;
                break;
            case "终本约谈":
                position = 1;
                break;
        }
        switch (position) {
            case 0:
                // Sub-type "1" to "4" selects summons, fine, detention or deportation. The extras
                // below are then added to whichever screen was picked.
                switch (type) {
                    case "1":
                        i = new Intent(mActivity, SummonWarrantActivity.class);
                        break;
                    case "2":
                        i = new Intent(mActivity, FineActivity.class);
                        break;
                    case "3":
                        i = new Intent(mActivity, DetentionActivity.class);
                        break;
                    case "4":
                        i = new Intent(mActivity, CriminalDeportationActivity.class);
                        break;
                }
                // The officer id is only known once inithttpdetail has filled caseDetailBean, so
                // it is sent only when present.
                if (!TextUtils.isEmpty(caseDetailBean.cbrbs)) {
                    i.putExtra("cbrbs", caseDetailBean.cbrbs);
                }
                i.putExtra("ajbs", forensicRecordBody.get(0).ajbs);
                i.putExtra("ah", forensicRecordBody.get(0).ah);
                i.putExtra("id", sourceid);
                i.putExtra(IS_SHOW_DETAIDL, true);

                startActivity(i);
                break;
            case 1:
                i = new Intent(mActivity, AddInterviewActivity.class);
                i.putExtra("ah", forensicRecordBody.get(0).ah);
                i.putExtra("id", sourceid);
                i.putExtra("ajbs", forensicRecordBody.get(0).ajbs);

                startActivity(i);
                break;
            case 2:
                // Evaluation uses sourcepid and an int "type" extra: 1 for the transfer screen, 4
                // for the result screen. Any other sub-type opens nothing.
                switch (type) {
                    case "1":
                        i = new Intent(mActivity, TransferEvalauationAcitivity.class);
                        i.putExtra("ah", forensicRecordBody.get(0).ah);
                        i.putExtra("id", sourcepid);
                        i.putExtra("type", 1);
                        i.putExtra("isdetail", true);
                        startActivity(i);
                        break;
                    case "2":
                        i = new Intent(mActivity, EvaluationResultActivity.class);
                        i.putExtra("ah", forensicRecordBody.get(0).ah);
                        i.putExtra("id", sourcepid);
                        i.putExtra("type", 4);
                        i.putExtra("isdetail", true);
                        i.putExtra("ajbs", forensicRecordBody.get(0).ajbs);
                        startActivity(i);
                        break;
                }
                break;
            case 3:
                // Auction sub-type "1" opens the announcement screen with type 3, and "2" opens
                // the result screen with type 4. Both are keyed by sourcepid.
                switch (type) {
                    case "1":
                        i = new Intent(mActivity, EvaluationAnnouncementActivity.class);
                        i.putExtra("id", sourcepid);
                        i.putExtra("type", 3);
                        i.putExtra("isdetail", true);
                        startActivity(i);
                        break;
                    case "2":
                        i = new Intent(mActivity, AuctionResultActivity.class);
                        i.putExtra("ah", forensicRecordBody.get(0).ah);
                        i.putExtra("id", sourcepid);
                        i.putExtra("type", 4);
                        i.putExtra("isdetail", true);
                        startActivity(i);
                        break;
                }
                break;
            case 4:
                // The property detail screen needs only the source id, not the case number or the
                // sub-type.
                i = new Intent(mActivity, EvationDetailActivity.class);
                i.putExtra("id", sourceid);
                startActivity(i);
                break;
        }
    }

    /**
     * Handles the visibility toggle and the back button. The toggle changes the icon before the
     * server answers; the reload after a successful update then sets isOpen and the icon from the
     * server's visible value again.
     */
    @OnClick({R.id.ib_evidence_select, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_evidence_select:
                if (isOpen) {
                    // When currently public, "0" is sent to hide the record; the other branch
                    // sends "1" to make it public.
                    updateRecordVisible("0");
                    isOpen = false;
                    ibEvidenceSelect.setBackgroundResource(R.drawable.evidence_off);
                } else {
                    ibEvidenceSelect.setBackgroundResource(R.drawable.evidence_on);
                    updateRecordVisible("1");
                    isOpen = true;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 取证记录可见性
     */
    private void updateRecordVisible(String flag) {
        // runOnUiThread runs the block at once on the main thread and posts it from any other
        // thread, so the dialog shows whichever thread calls.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
            }
        });
        HashMap<String, String> map = new HashMap<>();
        map.put("pkforensicrecord", pk_forensic_record);
        map.put("visible", flag);
        HttpWorkUtils
                .getInstance()
                .post(Constants.UPDAT_ERECORD_VISIBLE, map, new BeanCallBack<GetBaseBean>() {
                    @Override
                    public void onSuccess(GetBaseBean newCaseBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                            }
                        });
                        // Reloads so the rows' isSelected flags and the toggle reflect the new
                        // visibility.
                        http();
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        dismissDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                // On failure nothing is reloaded, so the icon keeps the state set
                                // in onViewClicked.
                                CustomToast.showToast("网络或服务器");
                            }
                        });
                    }
                }, GetBaseBean.class);
    }

    /**
     * 根据措施类型和来源id获取详情类型
     */
    private void httpGetTypeById(String type, String sourceid) {
        // Looks up the sub-type of the measure for this source id. On success it stores the text
        // in type and makes the detail button clickable; on failure the button stays unclickable.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
            }
        });
        HashMap<String, String> map = new HashMap<>();
        map.put("measuretype", type);
        map.put("sourceId", sourceid);
        HttpWorkUtils
                .getInstance()
                .post(Constants.FIND_TYPE_BY_SOURCE_ID, map, new BeanCallBack<EvidenceTypeBean>() {
                    @Override
                    public void onSuccess(EvidenceTypeBean newCaseBean) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                            }
                        });
                        PLog.d("manny", "onSuccess");
                        // Only text is stored; initViewMeasure compares it with "1" to "4".
                        UploadRecordActivity.this.type = newCaseBean.getData();
                        tvDetail.setClickable(true);
                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        PLog.d("manny", "onFail");

                        dismissDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                            }
                        });
                    }
                }, EvidenceTypeBean.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                http();

            }if (requestCode == 2) {
                // The remark is replaced only if the editor returned a "content" extra.
                if (data.hasExtra("content")) {
                    content = data.getStringExtra("content");
                    tv_caseComment.setText(content);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在UI主线程执行
    public void getState(MessageEvent messageEvent) {
        http();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在UI主线程执行
    public void progress(OnsiteForensicRecordBodyBean bean) {
        forensicRecordBody.get(bean.position).pk = bean.pk;
        forensicRecordBody.get(bean.position).progress = bean.progress;
        forensicRecordBody.get(bean.position).state = bean.state;
        forensicRecordBody.get(bean.position).position = bean.position;
        mAdapter.addHolders(forensicRecordBody, true);
        mAdapter.notifyDataSetChanged();
        PLog.i("DownLoadTaskManager", " threadMode  ");
    }

    @Override
    protected void onDestroy() {
        // Clearing the adapter lets the file-size task, which checks for null, skip its refresh
        // after the screen is gone.
        if (mAdapter != null) {
            mAdapter = null;
        }
        // Matches the register call in onCreate so no further events reach this activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Loads the record and its attachments. It is called on create, after visibility changes,
     * after adding attachments and on every MessageEvent.
     */
    void http() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showDialog();
            }
        });
        HashMap<String, String> map = new HashMap<>();
        map.put("pk_forensic_record", pk_forensic_record);
        HttpWorkUtils
                .getInstance()
                .post(Constants.ONSITE_FORENSICS_GET_RECORD_BYID, map, new BeanCallBack<TheSingleOnSiteForensicsBean>() {
                    @Override
                    public void onSuccess(TheSingleOnSiteForensicsBean newCaseBean) {
                        // Any exception while applying the response is caught and printed; the
                        // dialog has already been dismissed at this point.
                        try {
                            dismissDialog();
                            // The field now points to a new list, so the adapter, the chain click
                            // and the progress events all use the rows from this response.
                            forensicRecordBody = newCaseBean.data.forensicRecordBody;
                            recordBodyBean = newCaseBean.data;
                            int size = forensicRecordBody.size();
                            File file = new File(PathHolder.TEMP, newCaseBean.data.pkforensicrecord);
                            // Header and measure fields are taken from the response only when at
                            // least one attachment exists; with none, the intent values stay. For
                            // example, zero rows leave the intent's time and measure name shown.
                            if (size > 0) {
                                // Case detail is requested with the first row's case id, filling
                                // caseDetailBean for the push and detail flows.
                                inithttpdetail(newCaseBean.data.forensicRecordBody.get(0).ajbs);
                                tv_date.setText(newCaseBean.data.tcreatetime);
                                implementation_measures.setText(newCaseBean.data.measurename);
                                measurename = newCaseBean.data.measurename;
                                // Appending "" turns measuretype into a String whatever its type
                                // in the bean.
                                measuretype = newCaseBean.data.measuretype + "";
                                measure = new IncidentType(measurename, measuretype);
                                sourceid = newCaseBean.data.sourceId;
                            }
                            if (newCaseBean.data != null && forensicRecordBody.size() > 0) {
                                for (OnsiteForensicRecordBodyBean bean : forensicRecordBody) {
                                    // A row counts as selected only when its visible flag is 1.
                                    // The push flow sends only selected rows.
                                    bean.isSelected = bean.visible == 1;

                                }

                                mAdapter.addHolders(forensicRecordBody, true);

                                // Record-level visible 0 means hidden; any other value is treated
                                // as public.
                                if (newCaseBean.data.visible == 0) {
                                    isOpen = false;
                                    ibEvidenceSelect.setBackgroundResource(R.drawable.evidence_off);
                                } else {
                                    isOpen = true;
                                    ibEvidenceSelect.setBackgroundResource(R.drawable.evidence_on);
                                }
                            } else {
                                // The empty view is shown only when the list has no rows.
                                empty_view.setText("没有记录");
                                list.setEmptyView(empty_view);
                            }
                            mAdapter.notifyDataSetChanged();
                            // An empty remark from the server does not clear text already shown.
                            if (!TextUtils.isEmpty(recordBodyBean.content)) {
                                content = recordBodyBean.content;
                                tv_caseComment.setText(recordBodyBean.content);
                            }

                            // 后台线程获取各附件的文件大小
                            FixedThreadPoolManager.getInstance().sumbitRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    // For each row that has a path, a GET connection is opened to
                                    // the image base URL plus that path, and its Content-Length is
                                    // stored as text. getContentLength gives -1 when the length is
                                    // unknown, so "-1" can be stored. A failure on one row moves
                                    // on to the next.
                                    for (int i = 0; i < forensicRecordBody.size(); i++) {
                                        if (!TextUtils.isEmpty(forensicRecordBody.get(i).vpath)) {
                                            HttpURLConnection conn = null;
                                            try {
                                                URL url = new URL(Constants.HTTPIMAGEURL + forensicRecordBody.get(i).vpath);
                                                conn = (HttpURLConnection) url.openConnection();
                                                conn.setRequestMethod("GET");
                                                forensicRecordBody.get(i).setFileSize(conn.getContentLength() + "");
                                                LogUtils.i("longsize", forensicRecordBody.get(i).fileSize + "");
                                            } catch (MalformedURLException e) {
                                                // 获取文件大小失败
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            // 获取文件大小失败就去获取下一个文件大小
                                        }
                                    }

                                    // Back on the main thread the updated rows are fed to the
                                    // adapter. Both null checks matter because onDestroy clears
                                    // the adapter.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mAdapter != null && forensicRecordBody != null) {
                                                mAdapter.addHolders(forensicRecordBody, true);
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFail(com.sylavex.topline.Base.Error error) {
                        dismissDialog();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Failure only shows a toast; the list keeps its previous rows.
                                CustomToast.showToast("网络或服务器异常");
                            }
                        });
                    }
                }, TheSingleOnSiteForensicsBean.class);
    }

    /**
     * Opens the attachment picker with request code 1, so a successful return reloads the record
     * in onActivityResult.
     */
    @OnClick(R.id.tv_add_attachment)
    void selectPhoto() {
        Intent i = new Intent(UploadRecordActivity.this, LocaleMediaFileTypeActivity.class);
        i.putExtra("pk_forensic_record", pk_forensic_record);
        i.putExtra("case", caseDetailBean);
        i.putExtra("measure", measure);
        startActivityForResult(i, 1);
    }

    @OnClick(R.id.ll_caseComment)
    void ll_caseComment() {
        Intent i = new Intent(this, AddExcuteRewarkActivity.class);
        i.putExtra("pk", pk_forensic_record);
        i.putExtra("content", content);
        startActivityForResult(i, 2);
    }

    @OnClick(R.id.tv_detail)
    void tvdetailOnclick() {
        initViewMeasure();
    }

    /**
     * Fetches case detail by case id. On failure, or when the response has no data, the previous
     * caseDetailBean is kept.
     */
    void inithttpdetail(String ajbs) {
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_CASE_DETAIL, map, new BeanCallBack<ThegetCaseDetailBean>() {
            @Override
            public void onSuccess(ThegetCaseDetailBean mObject) {
                if (mObject.data != null) {
                    caseDetailBean = mObject.data;

                }

            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {

            }
        }, ThegetCaseDetailBean.class);

    }

    @OnClick(R.id.tv_push)
    public void onViewClicked() {
        Intent intent = new Intent(this, MessagePushActivity.class);
        intent.putExtra("pk", pk_forensic_record);
        if (caseDetailBean != null && caseDetailBean.ah != null) {
            String ah = caseDetailBean.ah;
            if (ah.contains("执恢") || !(ah.contains("执保") || ah.contains("执异") || ah.contains("执复") || ah.contains("执监") || ah.contains("执协") || ah.contains("执他"))) {
                intent.putExtra("caseBean", caseDetailBean);
                ArrayList<OnsiteForensicRecordBodyBean> footBean = new ArrayList<>();
                ArrayList<OnsiteForensicRecordBodyBean> filterFootBean = new ArrayList<>();
                // Only selected rows, those with visible == 1, are sent as attachments. An empty
                // selection stops the push with a toast.
                if (forensicRecordBody != null) {
                    for (int i = 0; i < forensicRecordBody.size(); i++) {
                        boolean isSelected = forensicRecordBody.get(i).isSelected;
                        if (isSelected) {
                            filterFootBean.add(forensicRecordBody.get(i));

                        }
                    }
                    intent.putParcelableArrayListExtra("attatchment", filterFootBean);
                }
                if (filterFootBean.size() == 0) {
                    CustomToast.showToast("当前取证无公开的取证附件可推送");
                    return;
                }
                PLog.i("manny", "ajbs =" + caseDetailBean.ajbs);
                // The push screen opens only after getApplicant finds at least one applicant.
                getApplicant(caseDetailBean.ajbs, intent); //获取申请人列表
            } else {
                CustomToast.showToast("此功能仅支持执和执恢类型案件向申请人推送短信");
            }
        }
    }

    /**
     * Keeps only people whose category equals the applicant label. Each one is pre-checked when it
     * has a phone number. If the response data is null, neither the screen nor a toast follows.
     */
    protected void getApplicant(String ajbs, Intent intent) { //获取申请人列表
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("ajbs", ajbs);
        HttpWorkUtils.getInstance().post(Constants.GET_INVEST_PERSON, map, new BeanCallBack<GetRespondentBean>() {
            @Override
            public void onSuccess(GetRespondentBean mObject) {
                dismissDialog();

                if (mObject.data != null) { //现在是只能发送给申请人，只会查询数据中类别是申请人的信息
                    for (GetRespondentDetailBean bean : mObject.data) {

                        if (!TextUtils.isEmpty(bean.fldw) && bean.fldw.equals("申请人")) {
                            if (TextUtils.isEmpty(bean.shoujihaoma)) {
                                bean.isChecked = false;
                            } else {
                                bean.isChecked = true;
                            }
                            applicantList.add(bean);
                        }
                    }
                    if (applicantList.size() > 0) {
                        startActivity(intent);
                    } else {
                        CustomToast.showToast("该案件无申请人，无法发起短信推送");
                    }
                }
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                dismissDialog();
                CustomToast.showToast("网络户服务器异常");
            }
        }, GetRespondentBean.class);
    }

    /**
     * 获取上链信息
     *
     * @param path
     */
    private void getBlockChainDetail(String path) {
        // The path is the attachment's vpath. The response is shown in a popup.
        showDialog();
        HashMap<String, String> map = new HashMap<>();
        map.put("path", path);
        HttpWorkUtils.getInstance().post(Constants.GET_BLOCK_CHAIN_DETAIL, map, new BeanCallBack<BlockChainDetailBean>() {
            @Override
            public void onSuccess(BlockChainDetailBean mObject) {
                dismissDialog();
                showChainMsg(mObject);
            }

            @Override
            public void onFail(com.sylavex.topline.Base.Error error) {
                dismissDialog();
                AvToast.makeText(UploadRecordActivity.this, "请求失败");
            }
        }, BlockChainDetailBean.class);
    }

    /**
     * Builds a popup from the chain record: case number, submitter, content type, measure,
     * consistency check, device, time, place and hash.
     */
    private void showChainMsg(BlockChainDetailBean mObject) {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // PopupWindow needs a background on older Android releases for outside touches and the
        // back key to dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChainAh = (TextView) view.findViewById(R.id.tv_chain_ah);
        TextView tvChainUser = (TextView) view.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContenttype = (TextView) view.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = (TextView) view.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = (TextView) view.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = (TextView) view.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = (TextView) view.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = (TextView) view.findViewById(R.id.tv_chain_address);
        TextView tvChainCode = (TextView) view.findViewById(R.id.tv_chain_hashcode);

        tvChainAh.setText("案号：" + mObject.getData().getAnhao());
        tvChainUser.setText("提交人：" + mObject.getData().getUserName());
        // The file type is checked in order audio, picture, video. When none matches, the
        // content-type field keeps its layout text.
        if (FTPUtils.isAudio(mObject.getData().getBlockchainUrl())) {
            tvChainContenttype.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(mObject.getData().getBlockchainUrl())) {
            tvChainContenttype.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(mObject.getData().getBlockchainUrl())) {
            tvChainContenttype.setText("文件内容：视频");
        }
        // The measure name comes from this screen's own state, not from the chain response.
        tvChainMeasure.setText("执行措施：" + measurename);
        tvChainCheck.setText("一致性校验：" + mObject.getData().getBlockchainUniformity());
        tvChainDevice.setText("设备号码：" + mObject.getData().getSbhm());
        tvChainDate.setText("上链时间：" + mObject.getData().getUploadTime());
        tvChainAddress.setText("采集地点：" + mObject.getData().getLocaleName());
        tvChainCode.setText(mObject.getData().getBlockchainHash());

        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Dims the activity to 0.4 while the popup is open; the dismiss listener below restores it
        // to 1.0.
        LawUtils.backgroundAlpha(UploadRecordActivity.this, 0.4f);

        popupWindow.setOnDismissListener(() -> LawUtils.backgroundAlpha(UploadRecordActivity.this, 1.0f));
    }

}
