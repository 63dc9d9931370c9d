/*
 * Shows one detail screen for an item in evaluation and auction. onCreate hides the optional
 * sections, builds five attachment grids and, when the launching intent carries an "id", posts it
 * to the detail endpoint. The reply goes to setDetail, which writes the fixed fields, appends
 * attachment entries to the lists the grids were built on, and reveals each section only when its
 * part of the reply is present. It also attaches an AuctionResultAdapter with one row per auction
 * result. Tapping an attachment's chain icon asks the presenter for its record, and setChainMag
 * shows the answer in a centred popup over a dimmed window.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.MvpBase.MvpActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.evaluationauction.bean.PgpmDateBean;
import com.sylavex.topline.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.topline.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.BlockChainDetailBean;
import com.sylavex.topline.mvp.commissioned.commissioneddetail.AImageAdapter;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.HttpWorkUtils;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvationDetailActivity extends MvpActivity<EvaluationPreseter> implements EvaluationView {

    @BindView(R.id.topview)
    TopViewLayout topview;
    @BindView(R.id.tv_bdwqksm)
    TextView tvBdwqksm;
    @BindView(R.id.tv_bdwqksm_input)
    TextView tvBdwqksmInput;
    Unbinder unbinder;
    @BindView(R.id.et_pgjgmc)
    TextView etPgjgmc;
    @BindView(R.id.rcv_img)
    RecyclerView rcvImg;
    @BindView(R.id.rcv_transfer)
    RecyclerView rcvTransfer;
    @BindView(R.id.line_transfer)
    LinearLayout lineTransfer;
    /**
     * Record id sent to the detail endpoint; it stays empty when the intent has no "id" extra, and
     * in that case no request is made.
     */
    String id = "";
    @BindView(R.id.rcv_pgpmresult)
    RecyclerView rcvPgpmresult;
    @BindView(R.id.rec_acction)
    RecyclerView recAcction;
    @BindView(R.id.line_evaresult)
    LinearLayout lineEvaresult;
    @BindView(R.id.rcv_img_ann)
    RecyclerView rcvImgAnn;
    @BindView(R.id.line_ann)
    LinearLayout lineAnn;
    /**
     * Launching intent, read once in onCreate to find the record id.
     */
    Intent intent;
    // 标的物类型
    @BindView(R.id.tv_pmrq)
    TextView tvPmrq;
    @BindView(R.id.tv_pmrq_input)
    TextView tvPmrqInput;
    //标的物名称
    @BindView(R.id.tv_qpj)
    TextView tvQpj;
    @BindView(R.id.tv_qpj_input)
    TextView tvQpjInput;
    //所有权人

    @BindView(R.id.tv_syqr)
    TextView tvSyqr;
    @BindView(R.id.tv_syqr_input)
    TextView tvSyqrInput;

    // 控制方式
    @BindView(R.id.tv_kzfs)
    TextView tvKzfs;
    @BindView(R.id.tv_kzfs_input)
    TextView tvKzfsInput;

    // 移送评估日期
    @BindView(R.id.tv_pgrq)
    TextView tvPgrq;
    @BindView(R.id.tv_yspgrq)
    TextView tvYspgrq;
    // 评估费用

    @BindView(R.id.tv_pgfy1)
    TextView tvPgfy1;
    @BindView(R.id.tv_pgfy)
    TextView tvPgfy;
    // 选定方式
    @BindView(R.id.tv_xdfs)
    TextView tvXdfs;
    @BindView(R.id.tv_choose_xdfs)
    TextView tvChooseXdfs;
    //     选定评估机构
    @BindView(R.id.tv_xdpgjj)
    TextView tvXdpgjj;
    @BindView(R.id.tv_pgwts)
    TextView tvPgwts;

    //     收到评估结果日期
    @BindView(R.id.tv_sdpgjgrq)
    TextView tvSdpgjgrq;
    @BindView(R.id.et_sdpgjgrq_input)
    TextView etSdpgjgrqInput;

    // 评估结果
    @BindView(R.id.tv_pgjg_result)
    TextView tvPgjgResult;
    @BindView(R.id.tv_pgjg)
    TextView tvPgjg;

    //    评估价
    @BindView(R.id.tv_pgj)
    TextView tvPgj;
    @BindView(R.id.tv_pgjieguo_pgjg)
    TextView tvPgjieguoPgjg;

    // 评估结果说明
    @BindView(R.id.tv_pgjgsm)
    TextView tvPgjgsm;
    @BindView(R.id.tv_pgjgsm_one)
    TextView tvPgjgsmOne;

    // 拍卖裁定日期
    @BindView(R.id.tv_cdrq)
    TextView tvCdrq;
    @BindView(R.id.tv_cdrq_input)
    TextView tvCdrqInput;

    //  拍卖方式
    @BindView(R.id.tv_pmfs)
    TextView tvPmfs;
    @BindView(R.id.tv_input_pmfs)
    TextView tvInputPmfs;
    // 拍卖机构
    @BindView(R.id.tv_pmjg)
    TextView tvPmjg;
    @BindView(R.id.tv_pmjg_input)
    TextView tvPmjgInput;
    // 拍卖机构联系人
    @BindView(R.id.tv_lxr)
    TextView tvLxr;
    @BindView(R.id.tv_lxr_choose)
    TextView tvLxrChoose;

    // 拍卖机构联系电话
    @BindView(R.id.tv_lxdh)
    TextView tvLxdh;
    @BindView(R.id.tv_lxdh_choose)
    TextView tvLxdhChoose;
    //     拍卖公告日期
    @BindView(R.id.tv_ggrq)
    TextView tvGgrq;
    @BindView(R.id.tv_ggrq_text)
    TextView tvGgrqText;


    //  裁定文书
    @BindView(R.id.rcv_cdws)
    RecyclerView rcvCdws;
    @BindView(R.id.tv_cdws)
    TextView tvCdws;


    /**
     * Divider that is shown and hidden together with relCdws in setDetail.
     */
    @BindView(R.id.view_cdws)
    View view_cdws;

    @BindView(R.id.rel_cdws)
    RelativeLayout relCdws;
    private EvationDetailBean databean;

    /**
     * Grid adapters, each built in initRecycleview over one of the path lists below; setDetail
     * later fills a list and refreshes its adapter.
     */
    MediaChainAdapter aImageAdapter2;
    MediaChainAdapter aImageAdapter;
    MediaChainAdapter pgpmListAdapter;
    MediaChainAdapter pmggListAdapter;
    MediaChainAdapter cdwsListAdapter;
    /**
     * Attachment entries for, in order, the top-level fjList, yspg, pgjg, pmgg and
     * pmgg.cdwsFjList; each list is passed to its adapter's constructor and again to setNewData
     * once filled.
     */
    private ArrayList<ChainPathBean> paths = new ArrayList<>();
    private ArrayList<ChainPathBean> yspgpaths = new ArrayList<>();
    private ArrayList<ChainPathBean> pgpmpaths = new ArrayList<>();
    private ArrayList<ChainPathBean> pmggpaths = new ArrayList<>();
    private ArrayList<ChainPathBean> cdwspaths = new ArrayList<>();

    private ArrayList<String> prevImages = new ArrayList<>();
    private ArrayList<String> dragImages = new ArrayList<>();
    private ArrayList<String> dragImages2 = new ArrayList<>();
    private ArrayList<String> pgpmList = new ArrayList<>();
    private ArrayList<String> pmgglist= new ArrayList<>();

    private ArrayList<String> cdwslist= new ArrayList<>();


    /**
     * Created in setDetail only when the reply has at least one auction result; until then
     * recAcction has a layout manager but no adapter.
     */
    AuctionResultAdapter auctionResultAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated ids up in it,
        // and binding must come before any use of the view fields below.
        setContentView(R.layout.activity_evationdetail);
        unbinder = ButterKnife.bind(this);
        topview.setTitle("标的物详情");
        topview.setFinishActivity(this);
        initTextTypeStyle();
        intent = getIntent();
        // Adapters must exist before the request starts, because setDetail, run from the reply,
        // refreshes them.
        initRecycleview();
        // Every optional section starts hidden; setDetail reveals a section only when its part of
        // the reply is non-null, or, for the ruling block, when pmgg.cdws is also non-empty.
        lineTransfer.setVisibility(View.GONE);
        lineEvaresult.setVisibility(View.GONE);
        lineAnn.setVisibility(View.GONE);
        relCdws.setVisibility(View.GONE);

        view_cdws.setVisibility(View.GONE);


    // Without an "id" extra nothing is requested, and the screen keeps only its labels and hidden
    // sections.
    if(intent.hasExtra("id")) {
        id = intent.getStringExtra("id");
        getShowDetail(id, Constants.PGPM_PGPMDETAIL);
    }


    }

    /**
     * Gives each of the five attachment lists a five-column vertical grid and its own
     * MediaChainAdapter with a child-click handler. It also gives recAcction a linear layout whose
     * adapter arrives later in setDetail.
     */
    private void initRecycleview() {
        aImageAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, paths, this);

        rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImg.setAdapter(aImageAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }

        aImageAdapter.notifyDataSetChanged();
        // Child clicks in a cell: iv_delete removes the entry at that position, and iv_chain asks
        // the presenter for the chain record of the clicked file.
        aImageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    paths.remove(position);
                    aImageAdapter.setNewData(paths);
                    break;
                case R.id.iv_chain:
                    // setDetail stored each path as HTTPIMAGEURL plus the server path, so
                    // stripping the prefix sends back the relative path; for example HTTPIMAGEURL
                    // + "a.jpg" is sent as "a.jpg".
                    mvpPresenter.getBlockChainState(paths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
                default:
                    break;
            }
        });

        // Grid for the yspg attachments, backed by yspgpaths.
        aImageAdapter2 = new MediaChainAdapter(R.layout.item_attachment_layout, yspgpaths, this);
        rcvTransfer.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvTransfer.setAdapter(aImageAdapter2);

        rcvTransfer.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvTransfer.setAdapter(aImageAdapter2);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }

        aImageAdapter2.notifyDataSetChanged();
        aImageAdapter2.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    paths.remove(position);
                    aImageAdapter2.setNewData(yspgpaths);
                    break;
                case R.id.iv_chain:
                    // Same prefix stripping as the first grid, applied to the yspg entry at the
                    // clicked position.
                    mvpPresenter.getBlockChainState(yspgpaths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
                default:
                    break;
            }
        });


        // Grid for the pgjg attachments, backed by pgpmpaths.
        pgpmListAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, pgpmpaths, this);
        rcvPgpmresult.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvPgpmresult.setAdapter(pgpmListAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }

        pgpmListAdapter.notifyDataSetChanged();
        pgpmListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    paths.remove(position);
                    pgpmListAdapter.setNewData(pgpmpaths);
                    break;
                case R.id.iv_chain:
                    mvpPresenter.getBlockChainState(pgpmpaths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
                default:
                    break;
            }
        });


        // Grid for the pmgg notice attachments, backed by pmggpaths.
        pmggListAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, pmggpaths, this);
        rcvImgAnn.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvImgAnn.setAdapter(pmggListAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }

        pmggListAdapter.notifyDataSetChanged();
        pmggListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    paths.remove(position);
                    pmggListAdapter.setNewData(pmggpaths);
                    break;
                case R.id.iv_chain:
                    mvpPresenter.getBlockChainState(pmggpaths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
                default:
                    break;
            }
        });

        // Grid for the pmgg.cdwsFjList attachments, backed by cdwspaths.
        cdwsListAdapter = new MediaChainAdapter(R.layout.item_attachment_layout, cdwspaths, this);
        rcvCdws.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
        rcvCdws.setAdapter(cdwsListAdapter);
        if (prevImages.size() != 0) {
            LogUtils.i("prevImages", prevImages.size() + prevImages.get(0));
        }

        cdwsListAdapter.notifyDataSetChanged();
        cdwsListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_delete:
                    paths.remove(position);
                    cdwsListAdapter.setNewData(cdwspaths);
                    break;
                case R.id.iv_chain:
                    mvpPresenter.getBlockChainState(cdwspaths.get(position).getPath().replace(Constants.HTTPIMAGEURL, ""));
                    break;
                default:
                    break;
            }
        });


        // One auction result per row; the adapter is set only after the reply arrives.
        recAcction.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Writes the fixed label texts of the detail rows, each through TextMessageUtils.justifyString
     * with the same width argument 9, so every label is justified to a common width.
     */
    private void initTextTypeStyle() {
//        里面title使用两端对齐的方式设置
        tvPmrq.setText(TextMessageUtils.justifyString("标的物类型：",9));
        tvQpj.setText(TextMessageUtils.justifyString("标的物名称：",9));
        tvSyqr.setText(TextMessageUtils.justifyString("所有权人：",9));
        tvBdwqksm.setText(TextMessageUtils.justifyString("标的物情况说明：",9));
        tvKzfs.setText(TextMessageUtils.justifyString("控制方式：",9));

        etPgjgmc.setText(TextMessageUtils.justifyString("选定评估机构：",9));
        tvYspgrq.setText(TextMessageUtils.justifyString("移送评估日期：",9));
        tvPgfy1.setText(TextMessageUtils.justifyString("评估费用：",9));
        // This label is justified from the text its layout already holds rather than from a string
        // given here.
        TextMessageUtils.justifyTextString(tvXdfs,9);
        tvSdpgjgrq.setText(TextMessageUtils.justifyString("收到评估结果日期：",9));
        tvPgjgResult.setText(TextMessageUtils.justifyString("评估结果：",9));
        tvPgjieguoPgjg.setText(TextMessageUtils.justifyString("评估价格：",9));
        tvPgjgsm.setText(TextMessageUtils.justifyString("评估结果说明：",9));
        tvCdrq.setText(TextMessageUtils.justifyString("拍卖裁定日期：",9));
        tvPmjg.setText(TextMessageUtils.justifyString("拍卖机构：",9));
        tvPmfs.setText(TextMessageUtils.justifyString("拍卖方式：",9));
        tvLxr.setText(TextMessageUtils.justifyString("联系人：",9));
        tvLxdh.setText(TextMessageUtils.justifyString("联系电话：",9));
        tvGgrq.setText(TextMessageUtils.justifyString("公告日期：",9));


    }

    @Override
    protected EvaluationPreseter createPresenter() {
        // The activity is both the context and the EvaluationView that the presenter reports back
        // to.
        return new EvaluationPreseter(this, this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After unbind the view fields are null; a detail reply arriving later returns early in
        // onSuccess instead of touching them.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Required by EvaluationView; this screen loads its data through getShowDetail instead, so the
     * callback does nothing.
     */
    @Override
    public void setShowDetail(TransferEvaluationBean transferEvaluationBean) {

    }

    /**
     * Presenter callback for getBlockChainState; a reply whose data is null shows no popup, which
     * matters because showChainMsg reads getData() without checking it.
     */
    @Override
    public void setChainMag(BlockChainDetailBean chainDetailBean) {
        if (chainDetailBean.getData() != null) {
            showChainMsg(chainDetailBean);
        }

    }

    /**
     * This and the next three callbacks exist only to satisfy EvaluationView; this screen fills no
     * pickers or choice lists, so they are empty.
     */
    @Override
    public void getinverType(ArrayList<String> list) {

    }

    @Override
    public void setInvesPerson(ArrayList<String> list) {

    }

    @Override
    public void setDate(String date, int type) {

    }

    @Override
    public void setPickerRange(PgpmDateBean bean) {

    }

    /**
     * Builds a centred popup from popwindow_chain_show and fills it from
     * chainDetailBean.getData(), which the caller has checked is non-null. Optional rows for case
     * number, submitter, device and place are hidden when their value is empty. The window behind
     * is dimmed to 0.4 alpha while the popup is up and restored to 1 when it is dismissed.
     */
    private void showChainMsg(BlockChainDetailBean chainDetailBean) {
        // Inflated without a parent because the PopupWindow supplies its own container;
        // WRAP_CONTENT sizes the popup to this content.
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_chain_show, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets the PopupWindow handle touches outside its content, which
        // setOutsideTouchable(true) below relies on to close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        TextView tvChainAh = (TextView) view.findViewById(R.id.tv_chain_ah);
        TextView tvCommitUesr = (TextView) view.findViewById(R.id.tv_commit_uesr);
        TextView tvChainContentType = (TextView) view.findViewById(R.id.tv_chain_content_type);
        TextView tvChainMeasure = (TextView) view.findViewById(R.id.tv_chain_measure);
        TextView tvChainCheck = (TextView) view.findViewById(R.id.tv_chain_check);
        TextView tvChainDevice = (TextView) view.findViewById(R.id.tv_chain_device);
        TextView tvChainDate = (TextView) view.findViewById(R.id.tv_chain_date);
        TextView tvChainAddress = (TextView) view.findViewById(R.id.tv_chain_address);
        TextView tvChainHashcode = (TextView) view.findViewById(R.id.tv_chain_hashcode);

        // The case-number row is hidden when anhao is empty or null; otherwise it is prefixed with
        // its label.
        if (TextUtils.isEmpty(chainDetailBean.getData().getAnhao())) {
            tvChainAh.setVisibility(View.GONE);
        } else {
            tvChainAh.setText("案号：" + chainDetailBean.getData().getAnhao());
        }

        List<String> listPath = new ArrayList<>();

        List<String> listType = new ArrayList<>();
        List<String> listMeasure = new ArrayList<>();

    if (TextUtils.isEmpty(chainDetailBean.getData().getUserName())) {
        tvCommitUesr.setVisibility(View.GONE);
    } else {
    tvCommitUesr.setVisibility(View.VISIBLE);
    tvCommitUesr.setText("提交人：" + chainDetailBean.getData().getUserName());
}

        // The blockchain URL is tested for audio, then picture, then video, and the first match
        // wins; when none matches, the row keeps whatever text the layout gives it.
        if (FTPUtils.isAudio(chainDetailBean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：语音");
        } else if (FTPUtils.isPicture(chainDetailBean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：照片");
        } else if (FTPUtils.isVideo(chainDetailBean.getData().getBlockchainUrl())) {
            tvChainContentType.setText("文件内容：视频");
        }

        // The measure row is a fixed text on this screen, not read from the record.
        tvChainMeasure.setText("执行措施：评估拍卖");
        // The uniformity value is appended by string concatenation, so a null value appears as the
        // text "null".
        tvChainCheck.setText("一致性校验：" +chainDetailBean.getData().getBlockchainUniformity());
        if (TextUtils.isEmpty(chainDetailBean.getData().getSbhm())) {
            tvChainDevice.setVisibility(View.GONE);
        } else {
            tvChainDevice.setVisibility(View.VISIBLE);
            tvChainDevice.setText("设备号码：" + chainDetailBean.getData().getSbhm());
        }

        // Upload time is also concatenated as is, with no empty check.
        tvChainDate.setText("上链时间：" + chainDetailBean.getData().getUploadTime());
        if (TextUtils.isEmpty(chainDetailBean.getData().getLocaleName())) {
            tvChainAddress.setVisibility(View.GONE);
        } else {
            tvChainAddress.setVisibility(View.VISIBLE);
            tvChainAddress.setText("采集地点：" + chainDetailBean.getData().getLocaleName());
        }
        // The hash is shown without a label prefix.
        tvChainHashcode.setText(chainDetailBean.getData().getBlockchainHash());
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the popup receive the back key, so back closes it before it closes the
        // activity.
        popupWindow.setFocusable(true);
        // Anchored to the decor view with Gravity.CENTER and zero offsets, so it is centred on the
        // whole window.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        LawUtils.backgroundAlpha(this, 0.4f);

        // Restoring alpha 1 on dismiss covers every way the popup closes: outside touch, back key
        // or code.
        popupWindow.setOnDismissListener(() -> {
            LawUtils.backgroundAlpha(EvationDetailActivity.this, 1f);
        });
    }


    /**
     * Posts {"id": id} to the given endpoint and parses the reply as GetEvationDetailBean. If
     * iserror is false, the data goes to setDetail. If iserror is true, the reply becomes an Error
     * with code 50 and the serve_fail string. That error and any transport failure both go to
     * handleError.
     */
    private void getShowDetail(String id, String pgpmShowdetail) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpWorkUtils.getInstance().post(pgpmShowdetail, params, new BeanCallBack<GetEvationDetailBean>() {

            @Override
            public void onSuccess(GetEvationDetailBean getEvationDetailBean) {
                // A reply that comes after the screen was left finds its views unbound.
                if (isDestroyed()) {
                    return;
                }
                // iserror set by the server counts as failure even though the HTTP call itself
                // succeeded.
                if (!getEvationDetailBean.iserror) {
                    setDetail(getEvationDetailBean.data);
                } else {
                    Error error = new Error(50, getString(R.string.serve_fail));
                    handleError(error);
                }
            }

            @Override
            public void onFail(Error error) {
                handleError(error);
            }
        }, GetEvationDetailBean.class);
    }

    /**
     * Writes one reply into the screen. The top-level fields and attachments are always written.
     * The yspg, pgjg and pmgg blocks are shown and filled only when present, and the
     * auction-result list is attached last. Attachment lists are appended to and never cleared, so
     * each call adds to what earlier calls left.
     */
    private void setDetail(EvationDetailBean data) {
        // 主体
        tvPmrqInput.setText(TextMessageUtils.TextviewUtils(data.bdwlxTxt));
        tvQpjInput.setText(TextMessageUtils.TextviewUtils(data.bdwmc));
        tvSyqrInput.setText(TextMessageUtils.TextviewUtils(data.syqr));
        tvBdwqksmInput.setText(TextMessageUtils.TextviewUtils(data.bdwqksm));
        tvKzfsInput.setText(TextMessageUtils.TextviewUtils(data.kzfsTxt));
        if (data.fjList != null) {
            // Each attachment gets the HTTPIMAGEURL prefix, is marked not deletable, and is
            // flagged on-chain only when state is exactly "Y"; any other value, null included,
            // gives false. For example, path "x.png" with state "Y" becomes HTTPIMAGEURL + "x.png"
            // with chain true.
            for (EvationDetailBean.FjBean fjBean : data.fjList) {
                ChainPathBean pictureList = new ChainPathBean();
                pictureList.setPath(Constants.HTTPIMAGEURL + fjBean.path);
                pictureList.setCanDelete(false);
                if ("Y".equals(fjBean.state)) {
                    pictureList.setChainSate(true);
                } else {
                    pictureList.setChainSate(false);
                }
                paths.add(pictureList);
            }
            aImageAdapter.setNewData(paths);
        }
        // Runs even when fjList is null, so the grid is redrawn in either case.
        aImageAdapter.notifyDataSetChanged();
//    移交评估
        if (data.yspg != null) {
            // When yspg is present, its four fields are written before its attachments are added
            // to yspgpaths.
            lineTransfer.setVisibility(View.VISIBLE);
            tvXdpgjj.setText(TextMessageUtils.TextviewUtils(data.yspg.xdpgjg));
            tvChooseXdfs.setText(TextMessageUtils.TextviewUtils(data.yspg.xdfstxt));
            tvPgrq.setText(TextMessageUtils.TextviewUtils(data.yspg.yspgdate));
            tvPgfy.setText(TextMessageUtils.TextviewUtilsAddYuan(data.yspg.pgfy));
            if (data.yspg.fjList != null) {
                for (EvationDetailBean.YspgBean.FjBean fjBean : data.yspg.fjList) {
                    ChainPathBean pictureList = new ChainPathBean();
                    pictureList.setPath(Constants.HTTPIMAGEURL + fjBean.path);
                    pictureList.setCanDelete(false);
                    if ("Y".equals(fjBean.state)) {
                        pictureList.setChainSate(true);
                    } else {
                        pictureList.setChainSate(false);
                    }
                    yspgpaths.add(pictureList);
                }
                aImageAdapter2.setNewData(yspgpaths);

            }
            aImageAdapter2.notifyDataSetChanged();
        } else {
            // Set explicitly even though onCreate already hid it, so the section also closes if a
            // reply without yspg follows one that had it.
            lineTransfer.setVisibility(View.GONE);
        }
        //评估结果
        if (data.pgjg != null) {
            // pgjg carries the result text, price, received date and remark; price uses the money
            // formatter.
            lineEvaresult.setVisibility(View.VISIBLE);
            tvPgjg.setText(TextMessageUtils.TextviewUtils(data.pgjg.pgjgtxt));
            tvPgj.setText(TextMessageUtils.TextviewUtilsAddYuan(data.pgjg.price));
            etSdpgjgrqInput.setText(TextMessageUtils.TextviewUtils(data.pgjg.sdpgjgdate));
            tvPgjgsmOne.setText(TextMessageUtils.TextviewUtils(data.pgjg.pgjgsm));
            if (data.pgjg.fjList != null) {
                for (EvationDetailBean.PgjgBean.FjBean fjBean : data.pgjg.fjList) {
                    ChainPathBean pictureList = new ChainPathBean();
                    pictureList.setPath(Constants.HTTPIMAGEURL + fjBean.path);
                    pictureList.setCanDelete(false);
                    if ("Y".equals(fjBean.state)) {
                        pictureList.setChainSate(true);
                    } else {
                        pictureList.setChainSate(false);
                    }
                    // Entries follow the same prefix, not-deletable and "Y" rule as the top-level
                    // attachments.
                    pgpmpaths.add(pictureList);
                }
                pgpmListAdapter.setNewData(pgpmpaths);
            }
            pgpmListAdapter.notifyDataSetChanged();
        } else {
            lineEvaresult.setVisibility(View.GONE);
        }

//    拍卖公告
        if (data.pmgg != null) {
            // pmgg fills the notice fields and may also reveal the nested ruling block below.
            lineAnn.setVisibility(View.VISIBLE);
            tvCdrqInput.setText(TextMessageUtils.TextviewUtils(data.pmgg.pmcdrq));
            tvInputPmfs.setText(TextMessageUtils.TextviewUtils(data.pmgg.pmfsTxt));
            tvPmjgInput.setText(TextMessageUtils.TextviewUtils(data.pmgg.pmjg));
            tvLxrChoose.setText(TextMessageUtils.TextviewUtils(data.pmgg.lxr));
            tvLxdhChoose.setText(TextMessageUtils.TextviewUtils(data.pmgg.lxdh));
            tvGgrqText.setText(TextMessageUtils.TextviewUtils(data.pmgg.ggrq));
            if (data.pmgg.fjList != null) {
                for (EvationDetailBean.PmggBean.FjBean fjBean : data.pmgg.fjList) {
                    ChainPathBean pictureList = new ChainPathBean();
                    pictureList.setPath(Constants.HTTPIMAGEURL + fjBean.path);
                    pictureList.setCanDelete(false);
                    if ("Y".equals(fjBean.state)) {
                        pictureList.setChainSate(true);
                    } else {
                        pictureList.setChainSate(false);
                    }
                    pmggpaths.add(pictureList);
                }
                pmggListAdapter.setNewData(pmggpaths);
            }
            pgpmListAdapter.notifyDataSetChanged();

            // The ruling block depends on pmgg.cdws being non-empty text. Its files come from the
            // separate cdwsFjList, so a non-empty cdws with a null list shows the block with an
            // empty grid.
            if (!TextUtils.isEmpty(data.pmgg.cdws)) {
                relCdws.setVisibility(View.VISIBLE);
                view_cdws.setVisibility(View.VISIBLE);
                if(data.pmgg.cdwsFjList!=null){
                    for (EvationDetailBean.PmggBean.CdwsFjList cdwsFjList : data.pmgg.cdwsFjList) {
                        ChainPathBean pictureList = new ChainPathBean();
                        pictureList.setPath(Constants.HTTPIMAGEURL + cdwsFjList.path);
                        pictureList.setCanDelete(false);
                        if ("Y".equals(cdwsFjList.state)) {
                            pictureList.setChainSate(true);
                        } else {
                            pictureList.setChainSate(false);
                        }
                        cdwspaths.add(pictureList);
                    }
                    cdwsListAdapter.setNewData(cdwspaths);
                }
                cdwsListAdapter.notifyDataSetChanged();
            } else {
                // Hidden together with its divider so no stray separator remains.
                relCdws.setVisibility(View.GONE);

                view_cdws.setVisibility(View.GONE);
            }

        } else {
            lineAnn.setVisibility(View.GONE);
        }


//    拍卖结果
        if (data.pmjg != null && data.pmjg.size() != 0) {
            // The activity is passed as the BaseActivity context that each row's image adapter
            // receives.
            auctionResultAdapter = new AuctionResultAdapter(this, data.pmjg);
            recAcction.setAdapter(auctionResultAdapter);
            auctionResultAdapter.notifyDataSetChanged();
        }

    }


    /**
     * Adapter over the auction results of one reply, giving one item_add_acction row per PmjgBean
     * in list order. Rows are bound through the generated Viewholder binding. A row's image grid
     * gets its own AImageAdapter when that result has cjqrs URLs.
     */
    class AuctionResultAdapter extends RecyclerView.Adapter<AuctionResultAdapter.Viewholder> {
        /**
         * Image adapter from the most recent bind that had images; replaced on each such bind.
         */
        AImageAdapter adapter;
        private BaseActivity mcontext;
        /**
         * URL list of the most recently bound row with images; reassigned, not appended, on each
         * such bind.
         */
        private ArrayList<String> prevImages = new ArrayList<>();
        private List<EvationDetailBean.PmjgBean> pmjgBeans;


        /**
         * The list is kept by reference, and getItemCount reads its size on each call.
         */
        public AuctionResultAdapter(BaseActivity mcontext, List<EvationDetailBean.PmjgBean> pmjgBeans) {
            this.mcontext = mcontext;
            this.pmjgBeans = pmjgBeans;
        }


        @Override
        public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for its layout params but not attached, as RecyclerView
            // attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_acction, parent, false);
            Viewholder viewholder = new Viewholder(view);
            // Fills the holder's @BindView fields through the generated binding, which must happen
            // before rcvImg is used on the next line.
            ButterKnife.bind(viewholder, view);
            // The grid layout is set once per holder and kept when the holder is recycled for
            // another row.
            viewholder.rcvImg.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
            return viewholder;
        }

        @Override
        public void onBindViewHolder(Viewholder viewholder, int i) {
            // The title embeds recursion; for example, recursion 2 gives 拍卖结果信息(第2次).
            viewholder.tvPmjgCount.setText(TextMessageUtils.TextviewUtils("拍卖结果信息(第" + pmjgBeans.get(i).recursion + "次)"));
            viewholder.tvPmrqInputOne.setText(TextMessageUtils.TextviewUtils(pmjgBeans.get(i).pmrq));
            viewholder.tvQpjInput.setText(TextMessageUtils.TextviewUtilsAddYuan(pmjgBeans.get(i).qpj));
            viewholder.tvBljInput.setText(TextMessageUtils.TextviewUtilsAddYuan(pmjgBeans.get(i).blj));
            viewholder.tvPmjgInput.setText(TextMessageUtils.TextviewUtils(pmjgBeans.get(i).pmjgTxt));
            viewholder.tvLpyyInput.setText(TextMessageUtils.TextviewUtils(pmjgBeans.get(i).lpyy));
            viewholder.tvCjjInput.setText(TextMessageUtils.TextviewUtilsAddYuan(pmjgBeans.get(i).cjj));
            viewholder.tvSmrChoose.setText(TextMessageUtils.TextviewUtils(pmjgBeans.get(i).smr));
            viewholder.tvZjlxChoose.setText(TextMessageUtils.TextviewUtils(pmjgBeans.get(i).zjzlTxt));
            viewholder.tvZjhmInput.setText(TextMessageUtils.TextviewUtils(pmjgBeans.get(i).zjhm));

            // The image grid is set only when cjqrs is non-empty, and
            // TextMessageUtils.imageUrlFormat turns the field into a URL list.
            if (!TextUtils.isEmpty(pmjgBeans.get(i).cjqrs)) {
                prevImages = TextMessageUtils.imageUrlFormat(pmjgBeans.get(i).cjqrs);
                adapter = new AImageAdapter(prevImages, mcontext);
                viewholder.rcvImg.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            // A pmjg value of "1" hides the lpyy divider and row, and any other value shows both.
            // Visibility is set in both branches because holders are reused across rows.
            if (pmjgBeans.get(i).pmjg.equals("1")) {
                viewholder.viewLpyy.setVisibility(View.GONE);
                viewholder.relLpyy.setVisibility(View.GONE);
            } else {
                viewholder.viewLpyy.setVisibility(View.VISIBLE);
                viewholder.relLpyy.setVisibility(View.VISIBLE);
            }


            // Labels are rewritten on every bind, with width argument 8 instead of the activity's
            // 9.
            viewholder.tvPmrq.setText(TextMessageUtils.justifyString("拍卖日期:", 8));
            viewholder.tvQpj.setText(TextMessageUtils.justifyString("起拍价:", 8));
            viewholder.tvBlj.setText(TextMessageUtils.justifyString("保留价:", 8));
            viewholder.tvPmjg.setText(TextMessageUtils.justifyString("拍卖结果:", 8));
            viewholder.tvLpyy.setText(TextMessageUtils.justifyString("流拍原因:", 8));
            viewholder.tvCjj.setText(TextMessageUtils.justifyString("成交价:", 8));
            viewholder.tvSmr.setText(TextMessageUtils.justifyString("买受人:", 8));
            viewholder.tvZjlx.setText(TextMessageUtils.justifyString("证件类型:", 8));
            viewholder.tvZjhm.setText(TextMessageUtils.justifyString("证件号码:", 8));
        }

        @Override
        public int getItemCount() {
            // One row per result; the list is non-empty here because setDetail creates the adapter
            // only in that case.
            return pmjgBeans.size();
        }


        /**
         * Splits a comma-separated path string into full URLs by prefixing each part with
         * HTTPIMAGEURL. Empty or null input gives an empty list, and a string without commas gives
         * one URL.
         */
        protected ArrayList<String> imageUrlFormat(String url2) {
            ArrayList<String> imageList = new ArrayList<>();
            if (TextUtils.isEmpty(url2)) {
                return imageList;
            }
            // For example, "a.jpg,b.jpg" gives HTTPIMAGEURL + "a.jpg" and HTTPIMAGEURL + "b.jpg".
            // String.split drops trailing empty parts, so "a.jpg," gives one URL, while a leading
            // comma yields an entry that is just the prefix.
            if (url2.contains(",")) {
                String[] s = url2.split(",");
                for (int j = 0; j < s.length; j++) {
                    String path = Constants.HTTPIMAGEURL + s[j];
                    imageList.add(path);
                }

            } else {
                imageList.add(Constants.HTTPIMAGEURL + url2);
            }

            return imageList;
        }


        /**
         * Fields are filled by the generated
         * EvationDetailActivity$AuctionResultAdapter$Viewholder_ViewBinding, called from
         * onCreateViewHolder; the constructor itself binds nothing.
         */
        class Viewholder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_pmjg_count)
            TextView tvPmjgCount;
            @BindView(R.id.tv_pmrq)
            TextView tvPmrq;
            @BindView(R.id.tv_pmrq_input_one)
            TextView tvPmrqInputOne;
            @BindView(R.id.tv_qpj)
            TextView tvQpj;
            @BindView(R.id.tv_qpj_input)
            TextView tvQpjInput;
            @BindView(R.id.tv_blj)
            TextView tvBlj;
            @BindView(R.id.tv_blj_input)
            TextView tvBljInput;
            @BindView(R.id.tv_pmjg)
            TextView tvPmjg;
            @BindView(R.id.tv_pmjg_input)
            TextView tvPmjgInput;
            @BindView(R.id.tv_lpyy)
            TextView tvLpyy;
            @BindView(R.id.tv_lpyy_input)
            TextView tvLpyyInput;
            @BindView(R.id.tv_cjj)
            TextView tvCjj;
            @BindView(R.id.tv_cjj_input)
            TextView tvCjjInput;
            @BindView(R.id.tv_smr)
            TextView tvSmr;
            @BindView(R.id.tv_smr_choose)
            TextView tvSmrChoose;
            @BindView(R.id.tv_zjlx)
            TextView tvZjlx;
            @BindView(R.id.tv_zjlx_choose)
            TextView tvZjlxChoose;
            @BindView(R.id.tv_zjhm)
            TextView tvZjhm;
            /**
             * Declared as EditText, unlike the other value views, and the binding looks it up with
             * that type.
             */
            @BindView(R.id.tv_zjhm_input)
            EditText tvZjhmInput;
            @BindView(R.id.rcv_img)
            RecyclerView rcvImg;
            @BindView(R.id.view_lpyy)
            View viewLpyy;
            @BindView(R.id.rel_lpyy)
            RelativeLayout relLpyy;

            public Viewholder(View view) {
                super(view);
            }
        }

    }


}
