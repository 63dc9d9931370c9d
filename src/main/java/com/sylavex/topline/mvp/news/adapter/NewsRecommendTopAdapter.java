/*
 * Binds recommended news items into rows with title, publish date, formatted read count, author
 * and a top or hot icon. The font scale read in the constructor picks how many title and author
 * characters are kept before "..." is added. getItemCount returns the number set through
 * setIsShowNum, not the data size. The badge from addImage is appended after truncation, so it is
 * never cut off.
 */
package com.sylavex.topline.mvp.news.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.collection.VerticalImageSpan;
import com.sylavex.topline.mvp.collection.bean.NewsRecommendTopListBean;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.TimeFormat;

import java.util.List;

public class NewsRecommendTopAdapter extends BaseQuickAdapter<NewsRecommendTopListBean.DataBean, BaseViewHolder> {
    private TimeFormat timeFormat;
    String secondtime = "";
    private float sysFont = 1;
    /**
     * The font scale is read only here, so later font changes reach rows only through a new
     * adapter.
     */
    public NewsRecommendTopAdapter(int layoutResId, List<NewsRecommendTopListBean.DataBean> data) {
        super(layoutResId, data);

        // 获取文字大小的等级
        sysFont =  LawUtils.getFontSize();

    }

    /**
     * Row count reported to the RecyclerView. It starts at 0, so no row shows until setIsShowNum
     * is called.
     */
    private int isShowNum;//显示的条目数

    public int getIsShowNum() {
        return isShowNum;
    }

    public void setIsShowNum(int isShowNum) {
        this.isShowNum = isShowNum;
    }

    @Override
    public int getItemCount() {
        return getIsShowNum();
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsRecommendTopListBean.DataBean item) {
        String s = item.getReadCount();
        if (TextUtils.isEmpty(s)) {
            s = "0";
        }
        // An empty or null read count counts as 0. Any other text must parse as an int, or
        // Integer.valueOf throws NumberFormatException.
        int count = Integer.valueOf(s);
        String sNumber = LawUtils.formatWan(count);
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getPublishDate())
                .setText(R.id.tv_count, sNumber)
                .setText(R.id.tv_news_publish, item.getAuthor());

        // A case-insensitive "1" picks the top icon. Any other value, null included, picks the hot
        // icon.
        if ("1".equalsIgnoreCase(item.getIsTopPosition())) {
            helper.setImageDrawable(R.id.iv_top, mContext.getResources().getDrawable(R.drawable.icon_attention_top));
        } else {
            helper.setImageDrawable(R.id.iv_top, mContext.getResources().getDrawable(R.drawable.icon_attention_hot));
        }

        //根据文字大小刷新布局
        if (Math.abs(this.sysFont - 1F) < 0.00001d){
            // Scales 1, 1.15, 1.3 and 1.45, matched within 0.00001, keep 16, 14, 12 and 10 title
            // characters; other scales keep 16. At 1.15 a 20-character title shows 14 characters
            // plus "...".
            if (item.getTitle().length() > 16) {
                helper.setText(R.id.tv_title, item.getTitle().substring(0, 16) + "...");
            }
        }else if (Math.abs(this.sysFont - 1.15F) < 0.00001d){
            if (item.getTitle().length() > 14) {
                helper.setText(R.id.tv_title, item.getTitle().substring(0, 14) + "...");
            }
        }else if (Math.abs(this.sysFont - 1.3F) < 0.00001d){
            if (item.getTitle().length() > 12) {
                helper.setText(R.id.tv_title, item.getTitle().substring(0, 12) + "...");
            }
        }else if (Math.abs(this.sysFont - 1.45F) < 0.00001d){
            TextView tv = helper.getView(R.id.tv_title);
            tv.setMaxLines(2);
            if (item.getTitle().length() > 10) {
                helper.setText(R.id.tv_title, item.getTitle().substring(0, 10) + "...");
            }
        }else {
            if (item.getTitle().length() > 16) {
                helper.setText(R.id.tv_title, item.getTitle().substring(0, 16) + "...");
            }
        }


        // Any isRead other than "0", null included, appends the badge to the already shortened
        // title.
        if (!"0".equalsIgnoreCase(item.getIsRead())) {
            if (item.getTitle() != null && !"".equalsIgnoreCase(item.getTitle())) {
                TextView view = helper.getView(R.id.tv_title);
                addImage(view);
            }
        }

        // Stops here when there is no author, since the truncation below calls length on it.
        if(item.getAuthor()==null){
            return;
        }

        //根据文字大小刷新布局
        if (Math.abs(this.sysFont - 1F) < 0.00001d){
            // Author limits are 14, 11, 6 and 4 characters, or 16 for other scales. At 1.3,
            // "ABCDEFGH" becomes "ABCDEF...".
            if (item.getAuthor().length() > 14) {
                helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 14) + "...");
            }
        }else if (Math.abs(this.sysFont - 1.15F) < 0.00001d){
            if (item.getAuthor().length() > 11) {
                helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "...");
            }
        }else if (Math.abs(this.sysFont - 1.3F) < 0.00001d){
            if (item.getAuthor().length() > 6) {
                helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
            }
        }else if (Math.abs(this.sysFont - 1.45F) < 0.00001d){
            TextView tv = helper.getView(R.id.tv_title);
            tv.setMaxLines(2);
            if (item.getAuthor().length() > 4) {
                helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 4) + "...");
            }
        }else {
            if (item.getAuthor().length() > 16) {
                helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 16) + "...");
            }
        }
    }

    /**
     * Appends a space, then three spaces whose first is drawn as the drawable. Bounds are set to
     * its minimum size because an image span draws inside the drawable's bounds.
     */
    public void addImage(TextView textView){
        SpannableString spannableString = new SpannableString("   ");//三个空格
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_nesw_ba);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(drawable);
        spannableString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String str = textView.getText().toString().trim();
        textView.append(" ");
        textView.append(spannableString);
    }
}
