/*
 * Binds followed-news items into RecyclerView rows, with one layout per integer item type
 * registered in the constructor. convert fills each row in two passes. First it switches on the
 * holder's view type to set the title, time, read count, author and images. Then it shortens the
 * author text to a length limit chosen from the system font scale, which is read once when the
 * adapter is built. Court-title rows (type 13) open NewsMoreActivity for that court, and addImage
 * can append an inline icon to any TextView.
 */
package com.sylavex.topline.mvp.collection;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.collection.bean.NewNewsMoreAttentionListBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.TimeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Each item reports its own view type, and that number must be one of the types registered in the
 * constructor so a layout can be inflated for it.
 */
public class NewsMoreAttentonAdapter extends BaseMultiItemQuickAdapter<NewNewsMoreAttentionListBean.DataBean.RecordsBean.NewsListBean, BaseViewHolder> {

    private final static String TAG = "NewsMoreAdapter";
    String secondtime="";
    private TimeFormat timeFormat;
    /**
     * Font scale compared in convert against 1.0, 1.15, 1.3 and 1.45 to decide how many author
     * characters fit. It defaults to 1 until the constructor overwrites it.
     */
    private float sysFont = 1;

    public NewsMoreAttentonAdapter(List<NewNewsMoreAttentionListBean.DataBean.RecordsBean.NewsListBean> beanList) {
        super(beanList);
        // Read only here, so a font change made while this adapter exists is not reflected until a
        // new adapter is created.
        sysFont = LawUtils.getFontSize();
        PLog.d("sysFont =" + sysFont);

        try {
            // These numbers must match the case labels in convert. Types 0 and 6 share the
            // one-picture layout but are filled differently.
            addItemType(0, R.layout.news_item_one_picture_layout);
            addItemType(1, R.layout.news_more_item_first_video_layout);
            addItemType(2, R.layout.news_more_item_secord_picture_layout);
            addItemType(4, R.layout.news_item_reprint_layout);
            addItemType(5, R.layout.news_top_item_layout);
            addItemType(6, R.layout.news_item_one_picture_layout);
            addItemType(7, R.layout.news_item_no_picture_layout);

            addItemType(8, R.layout.news_text_layout);
            addItemType(9, R.layout.news_more_item_title_and_video_layout);
            addItemType(10, R.layout.news_item_left_picture_layout);
            addItemType(11, R.layout.news_item_default_picture_layout);
            addItemType(12, R.layout.news_item_right_picture_layout);
            addItemType(13, R.layout.news_item_court_title);

        } catch (Exception e) {
        }
    }

    /**
     * Appends two spaces plus a span string whose first character is drawn as the news icon, so
     * the icon follows whatever text the view already holds.
     */
    public void addImage(TextView tv) {
        SpannableString spanString = new SpannableString("   ");
        Drawable imgDrawable = mContext.getResources().getDrawable(R.drawable.icon_nesw_ba);
        // An ImageSpan draws its drawable within the drawable's bounds, so they are set to its
        // minimum size; without this the icon would be drawn at zero size.
        imgDrawable.setBounds(0, 0, imgDrawable.getMinimumWidth(), imgDrawable.getMinimumHeight());
        VerticalImageSpan span = new VerticalImageSpan(imgDrawable);
        // The span covers only index 0; the other two spaces of the span string stay as a trailing
        // gap after the icon.
        spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String descrip = tv.getText().toString().trim();
        tv.append("  ");
        tv.append(spanString);
    }

    /**
     * Row views are recycled, so every branch must set each field it uses. The author text set in
     * the switch is then possibly replaced by the trimming block at the end, so that block must
     * stay after the switch.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewNewsMoreAttentionListBean.DataBean.RecordsBean.NewsListBean item) {
        PLog.d(TAG, "helper.getItemViewType() =" + helper.getItemViewType() + ",getTitle=" + item.getTitle());
        switch (helper.getItemViewType()) {
            case 0:
                ImageView picIv = helper.getView(R.id.iv_picture);
                // Visibility is set in both branches because a recycled row may still carry the
                // previous item's state.
                if(!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(picIv, item.getFrontCoverImage());
                    picIv.setVisibility(View.VISIBLE);
                }else {
                    picIv.setVisibility(View.GONE);
                }
                String readCount = item.getReadCount();
                // readCount must be empty or a decimal integer string. Empty becomes "0" before
                // LawUtils.formatWan formats it, and every case below uses the same rule.
                String formatCount = LawUtils.formatWan(Integer.valueOf(!TextUtils.isEmpty(readCount) ? readCount : "0"));

                helper.setText(R.id.tv_title, item.getTitle()).
                        setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, formatCount)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;
            case 1:
                ImageView ivVideo = helper.getView(R.id.iv_video);
                // The cover image wins. Otherwise the first comma-separated content entry is
                // loaded with Constants.THUMBNAIL appended; for content "a.jpg,b.jpg" that is
                // "a.jpg" plus the suffix.
                if(!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage( ivVideo, item.getFrontCoverImage());
                }else if(!TextUtils.isEmpty(item.getContent())){
                    List<String> list = new ArrayList<>();
                    if(!TextUtils.isEmpty(item.getContent())) {
                        String[] split = item.getContent().split(",");
                        for (int i = 0; i < split.length; i++) {
                            list.add(split[i]);
                        }
                    }
                    LawUtils.loadNetImage( ivVideo, list.get(0) + Constants.THUMBNAIL);
                }

                String readCount1 = item.getReadCount();
                String formatCount1 = LawUtils.formatWan(Integer.valueOf(!TextUtils.isEmpty(readCount1) ? readCount1 : "0"));

                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count,formatCount1);
                break;
            // Content holds comma-separated URLs, one per image slot. A missing entry is loaded as
            // null.
            case 2:
                String content = item.getContent();
                List<String> contents = new ArrayList<>();
                // Only the first three entries are used: content "a,b,c,d" loads a, b and c, and d
                // is ignored.
                String[] picUrl = TextUtils.isEmpty(content) ? new String[0] : content.split(",");
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_first), picUrl.length > 0 ? picUrl[0] : null);
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_second), picUrl.length > 1 ? picUrl[1] : null);
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_three), picUrl.length > 2 ? picUrl[2] : null);

                String readCount2 = item.getReadCount();
                String formatCount2 = LawUtils.formatWan(Integer.valueOf(!TextUtils.isEmpty(readCount2) ? readCount2 : "0"));

                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, formatCount2);
                break;
            // Text-only binding; rows of this type show no image.
            case 4:
                String readCount4 = item.getReadCount();
                String formatCount4 = LawUtils.formatWan(Integer.valueOf(!TextUtils.isEmpty(readCount4) ? readCount4 : "0"));

                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, formatCount4)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;
            case 5 ://置顶
                // Same text fields as the other types, but the author trimming at the end uses
                // stricter limits for type 5.
                String readCount5 = item.getReadCount();
                String formatCount5 = LawUtils.formatWan(Integer.valueOf(!TextUtils.isEmpty(readCount5) ? readCount5 : "0"));

                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, formatCount5)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;
            case 6: //一张图片
                String readCount6 = item.getReadCount();
                String formatCount6 = LawUtils.formatWan(Integer.valueOf(!TextUtils.isEmpty(readCount6) ? readCount6 : "0"));

                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, formatCount6)
                        .setText(R.id.tv_news_publish, item.getAuthor());

                ImageView imageView = helper.getView(R.id.iv_picture);
                // The cover is shown when set, else the first content entry, as the other lists do.
                String[] picUrl6 = TextUtils.isEmpty(item.getContent()) ? new String[0] : item.getContent().split(",");
                LawUtils.loadNetImage(imageView, !TextUtils.isEmpty(item.getFrontCoverImage()) ? item.getFrontCoverImage()
                        : picUrl6.length > 0 ? picUrl6[0] : null);
                break;
            // Text-only binding.
            case 7:
                String readCount7 = item.getReadCount();
                String formatCount7 = LawUtils.formatWan(Integer.valueOf(!TextUtils.isEmpty(readCount7) ? readCount7 : "0"));

                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, formatCount7)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;
            case 8:
                String readCount8 = item.getReadCount();
                String formatCount8 = LawUtils.formatWan(Integer.valueOf(!TextUtils.isEmpty(readCount8) ? readCount8 : "0"));

                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, formatCount8)
                        .setText(R.id.tv_news_publish, item.getAuthor());

                // Loads the cover only, with no fallback to content entries.
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_video), item.getFrontCoverImage());
                break;
            case 9: //视频加标题
                // Only the cover and the title are set for this type.
                ImageView ivVideo1 = helper.getView(R.id.iv_video);
                LawUtils.loadNetImage( ivVideo1, item.getFrontCoverImage());
                helper.setText(R.id.tv_title, item.getTitle());
                break;
            case 10:

                // Cases 10, 11 and 12 share one rule and differ only in layout. An empty content
                // string leaves the array at length zero instead of splitting.
                String content10 = item.getContent();
                String[] picUrl10 = new String[0];
                if (!TextUtils.isEmpty(content10)) {
                    picUrl10 = content10.split(",");
                }
                ImageView picIv10 = helper.getView(R.id.iv_picture);
                if(!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(picIv10, item.getFrontCoverImage());
                    picIv10.setVisibility(View.VISIBLE);
                }else {
                    // Without a cover, the first entry is shown only when content has one or two
                    // entries. For "a,b,c" the picture is hidden, and with no content it is hidden
                    // too.
                    if(picUrl10.length == 1 || picUrl10.length == 2) {
                        LawUtils.loadNetImage(picIv10, picUrl10[0]);
                        picIv10.setVisibility(View.VISIBLE);
                    }else{
                        picIv10.setVisibility(View.GONE);
                    }
                }

                String readCount10 = item.getReadCount();
                String formatCount10 = LawUtils.formatWan(Integer.valueOf(!TextUtils.isEmpty(readCount10) ? readCount10 : "0"));

                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, formatCount10)
                        .setText(R.id.tv_news_publish, item.getAuthor());

                break;
            case 11:
                String content11 = item.getContent();
                String[] picUrl11 = new String[0];
                if (!TextUtils.isEmpty(content11)) {
                    picUrl11 = content11.split(",");
                }
                ImageView picIv11 = helper.getView(R.id.iv_picture);
                if(!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(picIv11, item.getFrontCoverImage());
                    picIv11.setVisibility(View.VISIBLE);
                }else {
                    // Same one-or-two-entry rule as case 10.
                    if(picUrl11.length == 1 || picUrl11.length == 2) {
                        LawUtils.loadNetImage(picIv11, picUrl11[0]);
                        picIv11.setVisibility(View.VISIBLE);
                    }else{
                        picIv11.setVisibility(View.GONE);
                    }
                }

                String readCount11 = item.getReadCount();
                String formatCount11 = LawUtils.formatWan(Integer.valueOf(!TextUtils.isEmpty(readCount11) ? readCount11 : "0"));

                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, formatCount11)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;
            case 12:

                String content12 = item.getContent();
                String[] picUrl12 = new String[0];
                if (!TextUtils.isEmpty(content12)) {
                    picUrl12 = content12.split(",");
                }
                ImageView picIv12 = helper.getView(R.id.iv_picture);
                if(!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(picIv12, item.getFrontCoverImage());
                    picIv12.setVisibility(View.VISIBLE);
                }else {
                    // Same one-or-two-entry rule as case 10.
                    if(picUrl12.length == 1 || picUrl12.length == 2) {
                        LawUtils.loadNetImage(picIv12, picUrl12[0]);
                        picIv12.setVisibility(View.VISIBLE);
                    }else{
                        picIv12.setVisibility(View.GONE);
                    }
                }

                String readCount12 = item.getReadCount();
                String formatCount12 = LawUtils.formatWan(Integer.valueOf(!TextUtils.isEmpty(readCount12) ? readCount12 : "0"));

                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, formatCount12)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                break;
            case 13:
                // The listener is replaced on every bind, so a recycled row opens the court of the
                // item currently bound, not the one it showed before.
                helper.setText(R.id.tv_name, item.getNameCourt());
                helper.getView(R.id.cons_court_title).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(mContext, NewsMoreActivity.class);
                            intent.putExtra("courtName", item.getNameCourt());
                            // The court code is taken from the item's focus id.
                            intent.putExtra("courtCode",item.getFocusId()  );
                            mContext.startActivity(intent);
                    }
                });

                break;


        }

        // With no author there is nothing to trim, so the font-based pass is skipped entirely.
        if (item.getAuthor() == null) {
            return;
        }

        // Floats are compared within a tolerance instead of with ==. Larger scales allow fewer
        // characters: at 1.15, a 15-character author on a type-5 row becomes its first 7
        // characters plus "...", and on other rows its first 11 plus "...".
        if (Math.abs(sysFont - 1.00f) < 0.00001) {
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 11) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "...");
                }
            } else {
                if (item.getAuthor().length() > 14) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 14) + "...");
                }
            }

        } else if (Math.abs(sysFont - 1.15f) < 0.00001) {
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 7) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 7) + "...");
                }
            } else {
                if (item.getAuthor().length() > 11) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 11) + "...");
                }
            }

        } else if (Math.abs(sysFont - 1.3f) < 0.00001) {
            // At scale 1.3 both row kinds share the same 6-character limit.
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            } else {
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            }

        } else if (Math.abs(sysFont - 1.45f) < 0.00001) {
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 4) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 4) + "...");
                }
            } else {
                // At the largest scale the title is also capped at two lines. The scale is fixed
                // for this adapter's lifetime, so every row bound by it gets the same cap.
                TextView viewById = helper.getView(R.id.tv_title);
                viewById.setMaxLines(2);

                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            }

        } else {
            // Any scale not matched above falls here and gets the loosest limits, 13 for type 5
            // and 16 otherwise.
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 13) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 13) + "...");
                }
            } else {
                if (item.getAuthor().length() > 16) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 16) + "...");
                }
            }
        }
    }
}
