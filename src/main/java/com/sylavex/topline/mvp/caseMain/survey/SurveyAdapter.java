/*
 * ListView adapter for the survey records of one case. getView inflates or reuses a row and passes
 * the record to Viewholder.update, which fills in date, respondent, investigator and type. update
 * also sets the blockchain badge from a stored preference and the record's lock flag. open starts
 * InquiryActivity for the clicked record, using the same request code that SurveyItemListActivity
 * watches, so that screen reloads its list when the result comes back.
 */
package com.sylavex.topline.mvp.caseMain.survey;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.InquiryActivity;
import com.sylavex.topline.mvp.caseMain.survey.newinspect.InquiryDataBean;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.DateUtil;
import com.sylavex.topline.utils.TextMessageUtils;

public class SurveyAdapter extends AbsBaseAdapter<InquiryDataBean.DataBean.ListBean> {

    public final static String IS_SHOW_DETAIDL = "is_show_detail";
    private BaseActivity mcontext;
    private String ah;
    private String ajbs;

    /**
     * ah and ajbs are stored so that open can pass them on to InquiryActivity along with the
     * record id.
     */
    public SurveyAdapter(BaseActivity context, int itemResource, String ah, String ajbs) {
        super(context, itemResource);
        this.mActivity = context;
        this.ah = ah;
        this.ajbs = ajbs;
    }

    @Override
    public void open(int position) {
        // The click position is shifted down by one before lookup, so position 1 maps to item 0.
        String lsh =  getItem(position - 1).getLsh();
        Intent intent = new Intent(mActivity, InquiryActivity.class);
        intent.putExtra("ajbs", ajbs);
        intent.putExtra("ah", ah);
        intent.putExtra("id", lsh);
        // 1009 equals SurveyItemListActivity.REQUEST_COEDE. An OK result from here therefore makes
        // that screen reload page 1.
        mActivity.startActivityForResult(intent, 1009);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Viewholder holder;
        // The row layout is fixed to item_survey, whatever item resource was passed to the
        // constructor. Reused rows take their holder back from the view tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_survey, null, false);
            holder = new Viewholder();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (Viewholder) convertView.getTag();
        }
        holder.update(getItem(position));
        return convertView;
    }

    class Viewholder {
        @BindView(R.id.text_sur_date)
        TextView textSurDate;
        @BindView(R.id.text_sur_person)
        TextView textSurPerson;
        @BindView(R.id.text_sur_type)
        TextView textSurType;
        @BindView(R.id.text_sur_be_person)
        TextView textSurBePerson;
        @BindView(R.id.iv_chain)
        ImageView ivChain;

        void update(final InquiryDataBean.DataBean.ListBean bean) {

            //调查时间
            textSurDate.setText(TextMessageUtils.TextviewUtils("调查时间:", DateUtil.dateStrToStr("yyyyMMdd", "yyyy-MM-dd", bean.getDcsj())));

            textSurBePerson.setText(TextMessageUtils.TextviewUtils("被调查人:", bean.getBdcrxm()));

            textSurPerson.setText(TextMessageUtils.TextviewUtils("调 查 人:", bean.getJgdjrxm()));

            // The type label is always the fixed text for a survey, whatever the record holds.
            textSurType.setText(TextMessageUtils.TextviewUtils("查控类型:", "调查"));

            // The badge appears only when the stored 'qkl' preference is 'yes', compared without
            // case. Then a blocklock of N shows no_chain, Y shows has_chain, and any other value
            // hides the badge. Every branch sets visibility because rows are recycled.
            if("yes".equalsIgnoreCase(SpUtils.getString("qkl",""))){
                if ("N".equalsIgnoreCase(bean.getBlocklock())) {
                    ivChain.setImageResource(R.drawable.no_chain);
                    ivChain.setVisibility(View.VISIBLE);
                } else if ("Y".equalsIgnoreCase(bean.getBlocklock())) {
                    ivChain.setImageResource(R.drawable.has_chain);
                    ivChain.setVisibility(View.VISIBLE);
                }else{
                    ivChain.setVisibility(View.GONE);
                }
            }else{
                ivChain.setVisibility(View.GONE);
            }
        }

    }
}
