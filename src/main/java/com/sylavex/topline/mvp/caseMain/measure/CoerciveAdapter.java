/*
 * Fills list rows that describe coercive measures on a case and opens the matching detail screen
 * for a row. The adapter keeps the case values ah, ajbs and bzxr given at construction. getView
 * reuses row views through a tagged Viewholder bound with ButterKnife and passes each
 * CoerciveMeasureBean to Viewholder.update, which picks labels and visible fields from the measure
 * type cslx. open uses the same codes "1" to "4" to choose one of four activities and starts it
 * for a result, sending the case values and the row's id.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.update.SpUtils;

public class CoerciveAdapter extends AbsBaseAdapter<CoerciveMeasureBean>{
    private String bzxr;
    private String ajbs;
    private String ah;
    /**
     * Key of the boolean extra that open sets to true on every detail intent it starts.
     */
    public static final String IS_SHOW_DETAIDL = "is_show_detail";
    private BaseActivity mcontext;

    /**
     * The parameter asjbs is stored as ajbs; all three strings go unchanged into each intent built
     * in open.
     */
    public CoerciveAdapter(BaseActivity mActivity, int layoutId,String ah,String asjbs,String bzxr) {
        super(mActivity, layoutId);
        this.mActivity = mActivity;
        this.ah=ah;
        this.ajbs=asjbs;
        this.bzxr=bzxr;
    }
    @Override
    public void open(int position) {
        Intent mIntent = null;
        // The item read is at position - 1, so position 1 maps to the first item and callers are
        // expected to pass positions one above the adapter's indices.
        String cslx = getItem(position-1).cslx;
        String id = getItem(position -1).id;
        // Code 1 opens SummonWarrantActivity, 2 FineActivity, 3 DetentionActivity and 4
        // CriminalDeportationActivity; any other code returns before an intent exists, so nothing
        // starts.
        switch (cslx){
            case "1":
                mIntent=new Intent(mActivity, SummonWarrantActivity.class);
                break;
            case "2":
                mIntent = new Intent(mActivity, FineActivity.class);

                break;
            case "3":
                mIntent = new Intent(mActivity, DetentionActivity.class);

                break;
            case "4":
                mIntent=new Intent(mActivity, CriminalDeportationActivity.class);

                // bzxr goes only to the code 4 screen, and only when it is neither null nor empty.
                if (!TextUtils.isEmpty(this.bzxr)){
                    mIntent.putExtra("bzxr", this.bzxr);
                }
                break;
            default:
                return;
        }
        mIntent.putExtra("ajbs", this.ajbs);
        mIntent.putExtra("ah", this.ah);
        mIntent.putExtra("id", id);
        mIntent.putExtra(IS_SHOW_DETAIDL,true);
        // Results from each screen opened here come back to mActivity under request code 1200.
        mActivity.startActivityForResult(mIntent,1200);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder mViewHolder;
        // A row is inflated only when no recycled view is offered; the Viewholder rides in the
        // view's tag, so later calls skip inflating and binding and only rerun update.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_coercive, null, false);
            mViewHolder = new Viewholder();
            ButterKnife.bind(mViewHolder,convertView);
            convertView.setTag(mViewHolder);
        }else {
            mViewHolder = (Viewholder) convertView.getTag();
        }
        mViewHolder.update(getItem(position));
        return convertView;
    }

    class Viewholder{
        @BindView(R.id.text_coercive)
        TextView textCoercive;
        @BindView(R.id.text_coercive_person)
        TextView textCoercivePerson;
        @BindView(R.id.text_coercive_money)
        TextView textCoerciveMoney;
        @BindView(R.id.text_corecive_date)
        TextView textCoreciveDate;
        @BindView(R.id.text_corecive_reason)
        TextView textCoreciveReason;
        @BindView(R.id.iv_chain)
        ImageView ivChain;
        Viewholder(){

        }
        void update(CoerciveMeasureBean bean){
            textCoreciveReason.setLetterSpacing(0.1f);
            // The chain icon appears only when the stored qkl preference equals yes, ignoring
            // case. In that case blocklock N shows no_chain, Y shows has_chain, and any other
            // value, null included, hides the icon.
            if ("yes".equalsIgnoreCase(SpUtils.getString("qkl",""))){
                if ("N".equalsIgnoreCase(bean.blocklock)){
                    ivChain.setVisibility(View.VISIBLE);
                    ivChain.setImageResource(R.drawable.no_chain);
                }else if ("Y".equalsIgnoreCase(bean.blocklock)){
                    ivChain.setVisibility(View.VISIBLE);
                    ivChain.setImageResource(R.drawable.has_chain);
                }else {
                    ivChain.setVisibility(View.GONE);
                }
            }else {
                ivChain.setVisibility(View.GONE);
            }
            // Each case sets the title and the person line, and appends a non-empty xgrfldw in
            // parentheses: xgr A with xgrfldw B gives A(B). The money line is shown for codes 2
            // and 3, holding the amount in yuan or the number of days, and hidden for codes 1 and
            // 4.
            switch (bean.cslx){
                case "1"://拘传
                    textCoercive.setText("拘传");
                    if (TextUtils.isEmpty(bean.xgrfldw)){
                        textCoercivePerson.setText("被拘传人：" + bean.xgr);
                    }else {
                        textCoercivePerson.setText("被拘传人：" + bean.xgr + "(" + bean.xgrfldw + ")");
                    }
                    textCoerciveMoney.setVisibility(View.GONE);
                    textCoreciveDate.setText("拘传开始时间：" + bean.ksrq);
                    textCoreciveReason.setVisibility(View.VISIBLE);
                    // An empty or null yuanyin shows the reason label followed by a none
                    // placeholder instead of the raw value.
                    if (!TextUtils.isEmpty(bean.yuanyin)) {
                        textCoreciveReason.setText("拘传原因：" + bean.yuanyin);
                    }else {
                        textCoreciveReason.setText("拘传原因： 无");
                    }
                    break;
                case "2"://罚款
                    textCoercive.setText("罚款");
                    textCoerciveMoney.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(bean.xgrfldw)){
                        textCoercivePerson.setText("被罚款人：" + bean.xgr);
                    }else {
                        textCoercivePerson.setText("被罚款人：" + bean.xgr + "(" + bean.xgrfldw + ")");
                    }
                    textCoerciveMoney.setText("罚款金额：" + bean.jine + " 元");
                    // Fines and transfers show riqi as their date, while summons and detention
                    // show the start date ksrq.
                    textCoreciveDate.setText("罚款日期：" + bean.riqi);
                    if (!TextUtils.isEmpty(bean.yuanyin)) {
                        textCoreciveReason.setText("罚款原因：" + bean.yuanyin);
                    }else {
                        textCoreciveReason.setText("罚款原因： 无");
                    }
                    break;
                case "3"://拘留
                    textCoercive.setText("拘留");
                    textCoerciveMoney.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(bean.xgrfldw)){
                        textCoercivePerson.setText("被拘留人：" + bean.xgr);
                    }else {
                        textCoercivePerson.setText("被拘留人：" + bean.xgr + "(" + bean.xgrfldw + ")");
                    }
                    textCoerciveMoney.setText("拘留天数：" + bean.tianshu + " 天");
                    textCoreciveDate.setText("拘留开始日期：" + bean.ksrq);
                    if (!TextUtils.isEmpty(bean.yuanyin)) {
                        textCoreciveReason.setText("拘留原因：" + bean.yuanyin);
                    }else {
                        textCoreciveReason.setText("拘留原因： 无");
                    }
                    break;
                case "4"://犯罪移送
                    textCoercive.setText("犯罪移送");
                    if (TextUtils.isEmpty(bean.xgrfldw)){
                        textCoercivePerson.setText("犯罪嫌疑人：" + bean.xgr);
                    }else {
                        textCoercivePerson.setText("犯罪嫌疑人：" + bean.xgr + "(" + bean.xgrfldw + ")");
                    }
                    textCoerciveMoney.setVisibility(View.GONE);
                    textCoreciveDate.setText("移送日期：" + bean.riqi);
                    if (!TextUtils.isEmpty(bean.yuanyin)) {
                        textCoreciveReason.setVisibility(View.VISIBLE);
                        textCoreciveReason.setText("移送原因：" + bean.yuanyin);
                    }else {
                        textCoreciveReason.setText("移送原因： 无");

                    }
                    break;
            }

        }
    }
}
