/*
 * Binds ListBean rows to item_elaluationlist views for EvaluationListActivity: labelled text
 * lines, a grid of attachment images and four status buttons. getView inflates or reuses a row
 * view, binds a ViewHolder to it through Butter Knife and calls Update. Update builds a new
 * MediaChainAdapter for the row and installs click listeners that capture that row's bean and
 * position. Most listeners open a child screen with startActivityForResult and request code 2001,
 * and the delete icon confirms in a dialog before calling the activity's delete. The ah, ajbs and
 * cbrid values given to the constructor are passed on to those screens.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.mvp.caseMain.interview.AImageAdapter;
import com.sylavex.topline.mvp.caseMain.survey.Bean.ChainPathBean;
import com.sylavex.topline.mvp.caseMain.survey.MediaChainAdapter;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.TextMessageUtils;
import com.sylavex.topline.utils.photopicker.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluationListAdapter extends AbsBaseAdapter<ListBean> {
    public static final String evaluatoin = "evaluatoin";

    private AImageAdapter aImageAdapter;
    private ArrayList<String> prevImages = new ArrayList<>();
    EvaluationListActivity mActivity;
    /**
     * Must be set through setOnClickChain before any chain icon is tapped, because the image
     * listener calls it without a null check.
     */
    OnClickChain onClickChain;
    /**
     * One Intent field shared by all rows; every button click overwrites it just before starting
     * the activity.
     */
    Intent intent;
    MaterialDialog materialDialog;
    ArrayList<AImageAdapter> adapterArrayList;
    /**
     * Reassigned to a fresh list on every Update, so it refers to the list of the row bound most
     * recently.
     */
    private List<ChainPathBean> imageList = new ArrayList<>();

    /**
     * Like imageList, this is replaced on every bind and refers to the grid adapter of the last
     * bound row.
     */
    MediaChainAdapter adapter;

    public void setOnClickChain(OnClickChain onClickChain) {
        this.onClickChain = onClickChain;
    }

    public void setPic(ArrayList<AImageAdapter> adapterArrayList) {
        this.adapterArrayList = adapterArrayList;
    }

    /**
     * ah, ajbs and cbrid stay fixed for the whole list and are copied into the Intents of the
     * child screens.
     */
    public EvaluationListAdapter(EvaluationListActivity mActivity, int resource, String ah, String ajbs, String cbrid) {
        super(mActivity, resource);
        this.mActivity = mActivity;
        this.ah = ah;
        this.ajbs = ajbs;
        this.cbrid = cbrid;


    }

    private String ah;
    private String ajbs;
    private String cbrid;

    @Override
    public void open(int position) {

    }

    /**
     * Returns the position itself, so every row reports its own view type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            // Inflating with a null parent means the row root's layout parameters are not applied
            // from a parent.
            convertView = mInflater.inflate(R.layout.item_elaluationlist, null);
            viewHolder = new ViewHolder();
            ButterKnife.bind(viewHolder, convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view already carries its holder in its tag, so no lookup is repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ListBean listBean = getItem(position);
        // Update runs on every call, new or reused view, so all text and listeners are replaced
        // with this position's data.
        viewHolder.Update(getItem(position), position);

        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.text_title_type)
        TextView textTitleType;
        @BindView(R.id.del_update)
        ImageView delUpdate;
        @BindView(R.id.img_del)
        ImageView imgDel;
        @BindView(R.id.text_ela_name)
        TextView textElaName;
        @BindView(R.id.text_sela_for)
        TextView textSelaFor;
        @BindView(R.id.text_ela_control_type)
        TextView textElaControlType;
        @BindView(R.id.text_ela_price)
        TextView textElaPrice;
        @BindView(R.id.text_pay_price)
        TextView textPayPrice;
        @BindView(R.id.rel_image)
        RecyclerView relImage;
        @BindView(R.id.yspg)
        TextView yspg;
        @BindView(R.id.pgjg)
        TextView pgjg;
        @BindView(R.id.pmgg)
        TextView pmgg;
        @BindView(R.id.pmjg)
        TextView pmjg;
        @BindView(R.id.ll_pgpm)
        LinearLayout ll_pgpm;


        /**
         * Sets all row content from bean and rebinds every listener; position is captured so that
         * chain clicks can report which row they came from.
         */
        void Update(final ListBean bean, final int position) {
            textTitleType.setText(bean.bdwlxTxt );
            textElaName.setText(TextMessageUtils.TextviewUtils("标的物名称:", bean.bdwmc));
            textSelaFor.setText(TextMessageUtils.TextviewUtils("所有权人:", bean.syqr));
            textElaControlType.setText(TextMessageUtils.TextviewUtils("控制方式:", bean.kzfsTxt));
            textElaPrice.setText(TextMessageUtils.TextviewUtilsAddYuan("评估价格:", bean.price));
            textPayPrice.setText(TextMessageUtils.TextviewUtilsAddYuan("拍卖成交价:", bean.pmcjj));
            // A fresh list per bind keeps images of a previously bound row out of a reused view.
            imageList = new ArrayList<>();
            // With no attachments the grid is hidden, but an adapter over the empty list is still
            // installed below.
            if (null == bean.fjList || bean.fjList.size() <= 0) {
                relImage.setVisibility(View.GONE);
            } else {
                for (ListBean.FjBean fjbean : bean.fjList
                ) {
                    ChainPathBean chainPathBean = new ChainPathBean();
                    // The server path is prefixed with Constants.HTTPIMAGEURL, and canDelete is
                    // false so the grid shows these images without delete.
                    chainPathBean.setPath(Constants.HTTPIMAGEURL + fjbean.path);
                    chainPathBean.setCanDelete(false);
                    // Only the exact string "Y" sets the chain state; null or any other value
                    // clears it.
                    if ("Y".equals(fjbean.state)) {
                        chainPathBean.setChainSate(true);
                    } else {
                        chainPathBean.setChainSate(false);
                    }
                    imageList.add(chainPathBean);
                }

                relImage.setVisibility(View.VISIBLE);
            }
            // The grid gets a new adapter on every bind, in a vertical staggered layout of 5
            // columns.
            adapter = new MediaChainAdapter(R.layout.item_attachment_layout, imageList, mActivity);
            relImage.setLayoutManager(new StaggeredGridLayoutManager(5, StaggeredGridLayoutManager.VERTICAL));
            relImage.setAdapter(adapter);
            relImage.setHasFixedSize(true);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position1) {
                    // Only taps on the iv_chain child are forwarded, as (row, image). For example,
                    // the third image in row 0 gives click(0, 2).
                    if (view.getId() == R.id.iv_chain) {
                        onClickChain.click(position, position1);
                    }
                }
            });
            // All four ids must be non-null, because ButtonColorStatus and the click handlers
            // below call equals on them.
            ButtonColorStatus(bean.yspgid, yspg);
            ButtonColorStatus(bean.pgjgid, pgjg);
            ButtonColorStatus(bean.pmggid, pmgg);
            ButtonColorStatus(bean.zxjgid, pmjg);
            ll_pgpm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The detail screen is started with startActivity, so unlike the buttons it
                    // returns no result to the activity.
                    Intent intent = new Intent(mActivity, EvationDetailActivity.class);
                    intent.putExtra("id", bean.id);
                    mActivity.startActivity(intent);
                }
            });

            yspg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mActivity, TransferEvalauationAcitivity.class);
                    // Any id other than "0" opens the screen in detail mode; "0" leaves isdetail
                    // unset.
                    if (!bean.yspgid.equals("0")) {
                        intent.putExtra("isdetail", true);
                    }
                    intent.putExtra("ah", ah);
                    intent.putExtra("id", bean.id);
                    intent.putExtra("type", 1);
                    mActivity.startActivityForResult(intent, 2001);
                }
            });

            pmgg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mActivity, EvaluationAnnouncementActivity.class);
                    if (!bean.pmggid.equals("0")) {
                        intent.putExtra("isdetail", true);
                    }
                    intent.putExtra("ah", ah);
                    intent.putExtra("id", bean.id);
                    // Type 3 here, against 1 for yspg and 4 for the two result buttons.
                    intent.putExtra("type", 3);
                    mActivity.startActivityForResult(intent, 2001);
                }
            });
            pgjg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mActivity, EvaluationResultActivity.class);
                    if (!bean.pgjgid.equals("0")) {
                        intent.putExtra("isdetail", true);
                    }
                    intent.putExtra("ah", ah);
                    intent.putExtra("id", bean.id);
                    intent.putExtra("type", 4);
                    // This is the only button that also sends the bean's own ajbs; the others send
                    // only the constructor's ah and the bean id.
                    intent.putExtra("ajbs", bean.ajbs);
                    mActivity.startActivityForResult(intent, 2001);
                }
            });
            pmjg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mActivity, AuctionResultActivity.class);
                    // The auction-result button checks zxjgid, the same id that colours pmjg.
                    if (!bean.zxjgid.equals("0")) {
                        intent.putExtra("isdetail", true);
                    }
                    intent.putExtra("ah", ah);
                    intent.putExtra("id", bean.id);
                    intent.putExtra("type", 4);
                    mActivity.startActivityForResult(intent, 2001);
                }
            });

            imgDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // built per click so the confirm action deletes this row's item
                    materialDialog = new MaterialDialog.Builder(mActivity)
                            .content("确定删除吗?")
                            .positiveText("确定")
                            .negativeText("取消")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // showDialog is called before the request is handed to
                                    // mActivity.delete with a map holding only the row id.
                                    mActivity.showDialog();
                                    HashMap<String, String> hashMap = new HashMap<>();
                                    hashMap.put("id", bean.id);
                                    LogUtils.i("ids", bean.id);
                                    mActivity.delete(hashMap);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Cancel only dismisses the dialog; nothing is sent.
                                    dialog.dismiss();
                                }
                            })
                            .build();
                    materialDialog.show();

                }
            });

            delUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    intent = new Intent(mActivity, RegistrationTargetActivity.class);
                    // Edit sends the constructor's ajbs, not the bean's, together with ah and the
                    // row id.
                    intent.putExtra("ajbs", ajbs);
                    intent.putExtra("ah", ah);
                    intent.putExtra("id", bean.id);
                    // cbrid is added only when it is non-empty, so the target screen cannot tell a
                    // null cbrid from an empty one.
                    if (!TextUtils.isEmpty(cbrid)) {
                        intent.putExtra("cbrid", cbrid);
                    }
                    mActivity.startActivityForResult(intent, 2001);

                }
            });

        }
    }

    /**
     *
     * 判断按钮颜色状态显示
     * @param text
     * @param textView
     */
    void ButtonColorStatus(String text, View textView) {
        // An id of "0" selects the stroke background and any other value the filled one; a null
        // text throws here.
        if (!text.equals("0")) {
            textView.setBackgroundResource(R.drawable.assessment_bg);
        } else {
            textView.setBackgroundResource(R.drawable.assessment_stroke);
        }

    }

    /**
     * Callback for chain-icon taps, receiving the row position and the image position inside that
     * row.
     */
    public interface OnClickChain {
        void click(int parentPosition, int childPosition);
    }

}
