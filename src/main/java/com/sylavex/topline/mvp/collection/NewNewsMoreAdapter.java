/*
 * Binds news record beans to rows of a multi-type list adapter. The constructor maps each item
 * type number to a row layout. For each row, convert fills that layout's views from one record by
 * type: a cover image, the read count, title, publish date and author. When the record's isRead is
 * anything other than "0", it appends an icon after the title through addImage. After the per-type
 * switch, the author text is cut to a length that depends on the font scale read at construction
 * and on whether the row is type 5.
 */
package com.sylavex.topline.mvp.collection;

import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.collection.bean.NewNewsMoreListBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.TimeFormat;

import java.util.ArrayList;
import java.util.List;

public class NewNewsMoreAdapter extends BaseMultiItemQuickAdapter<NewNewsMoreListBean.DataBean.RecordsBean, BaseViewHolder> {


    /**
     * Log tag passed to PLog in convert; it reads "NewsMoreAdapter" while the class is
     * NewNewsMoreAdapter.
     */
    private static final String TAG = "NewsMoreAdapter";
    /**
     * Holds a listener typed by the OnAddClickListener nested in NewsMoreAdapter, not the
     * interface declared at the bottom of this class.
     */
    NewsMoreAdapter.OnAddClickListener onItemAddClick;
    String secondtime = "";
    private TimeFormat timeFormat;
    /**
     * Font scale read once in the constructor, so every later convert call uses the value from
     * when the adapter was built. Convert matches it against 1, 1.15, 1.3 and 1.45 to pick author
     * cut lengths.
     */
    private float sysFont = 1;
    boolean isBottom = false;


    /**
     * Registers a layout per item type so the base adapter can inflate the right row. There is no
     * type 3, and types 0 and 6 share the one-picture layout. Each record's item type decides
     * which layout and which convert branch it gets.
     */
    public NewNewsMoreAdapter(List<NewNewsMoreListBean.DataBean.RecordsBean> data) {
        super(data);
        // Read here so the truncation thresholds in convert are fixed for this adapter's lifetime.
        sysFont = LawUtils.getFontSize();
        PLog.d("sysFont =" + sysFont);
        try {
            addItemType(0, R.layout.news_item_one_picture_layout);// 一张图片
            addItemType(1, R.layout.news_more_item_first_video_layout);// 一条视频
            addItemType(2, R.layout.news_more_item_secord_picture_layout);// 三张图片
            addItemType(4, R.layout.news_item_reprint_layout); //转载
            addItemType(5, R.layout.news_top_item_layout); //置顶
            addItemType(6, R.layout.news_item_one_picture_layout); //右侧文图文、视频
            addItemType(7, R.layout.news_item_no_picture_layout); //无图文
            addItemType(8, R.layout.news_text_layout); //数字单行文、视频
            addItemType(9, R.layout.news_more_item_title_and_video_layout); //左侧图视频
            addItemType(10, R.layout.news_item_left_picture_layout); //左侧度文（小图）
            addItemType(11, R.layout.news_item_default_picture_layout); //下侧度文（大图）
            addItemType(12, R.layout.news_item_right_picture_layout); //右侧单文（大图）
            addItemType(13, R.layout.news_item_tuiguang_layout); //推广
        } catch (Exception e) {
        }
    }

    /**
     * Appends an icon after the view's current text rather than replacing it, so callers must set
     * the title first. The result is the old text, two spaces, then a three-space span whose first
     * character shows the drawable. For example, "Foo" becomes "Foo" + "  " + icon + "  ". Calling
     * it twice on the same text adds two icons.
     */
    public void addImage(TextView editText) {
        SpannableString spanString = new SpannableString("   ");
        Drawable d = mContext.getResources().getDrawable(R.drawable.icon_nesw_ba);
        // An ImageSpan draws its drawable using these bounds. Setting them to the drawable's
        // minimum width and height gives the icon its natural size.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        ImageSpan imageSpan = new VerticalImageSpan(d);
        // Only character 0 of the three spaces is covered by the span. EXCLUSIVE_EXCLUSIVE keeps
        // text typed at either edge from joining the span.
        spanString.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String str = editText.getText().toString().trim();
        editText.append("  "); // 图标前的占位
        editText.append(spanString);
    }

    /**
     * Called by the base adapter for each visible row, with the holder already inflated from the
     * layout registered for helper.getItemViewType(). Each branch writes only the views its layout
     * has. After the switch, a shared block may overwrite tv_news_publish with a shortened author.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewNewsMoreListBean.DataBean.RecordsBean item) {

        PLog.d(TAG, "helper.getItemViewType() =" + helper.getItemViewType() + ",getTitle=" + item.getTitle());
        switch (helper.getItemViewType()) {
            case 0:// 一张图片
                ImageView imageView = helper.getView(R.id.iv_picture);
                // With no cover URL the picture view is hidden rather than left showing an image
                // from a recycled row.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                String readCount = item.getReadCount();
                // A null or empty read count is shown as the formatted value of 0. Any other
                // string is parsed with Integer.valueOf before LawUtils.formatWan formats it.
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                String format = LawUtils.formatWan(Integer.valueOf(readCount));
                // The title must be set before addImage runs, because setText replaces the whole
                // text and would drop an icon added earlier.
                helper.setText(R.id.tv_title, item.getTitle()) // 新闻标题
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, format)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                // Compared as "0".equalsIgnoreCase(value), so a null isRead also counts as not "0"
                // and gets the icon.
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 1:// 一条视频
                imageView = helper.getView(R.id.iv_video);
                // The cover image comes first. Without one, the first comma-separated entry of
                // content is loaded with Constants.THUMBNAIL appended. With neither, the view is
                // left as it is.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                } else if (!TextUtils.isEmpty(item.getContent())) {
                    // Copies every split entry into the list, but only the first one is ever
                    // loaded.
                    List<String> list = new ArrayList<>();
                    if (!TextUtils.isEmpty(item.getContent())) {
                        String[] splitB = item.getContent().split(",");
                        for (int i = 0; i < splitB.length; i++) {
                            list.add(splitB[i]);
                        }
                    }
                    LawUtils.loadNetImage(imageView, list.get(0) + Constants.THUMBNAIL);
                }
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                format = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, format);
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 2:// 三张图片
                // This layout reads the first three comma-separated entries of content. A missing
                // entry is passed on as null.
                String str = item.getContent();
                List<String> list = new ArrayList<>();
                String[] split = TextUtils.isEmpty(str) ? new String[0] : str.split(",");
                LawUtils.loadNetImage(helper.getView(R.id.iv_first), split.length > 0 ? split[0] : null);
                LawUtils.loadNetImage(helper.getView(R.id.iv_second), split.length > 1 ? split[1] : null);
                LawUtils.loadNetImage(helper.getView(R.id.iv_three), split.length > 2 ? split[2] : null);
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                format = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor()).setText(R.id.tv_count, format);
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            // Type 4 shows text only: title, date, formatted count and author, with no image view
            // touched.
            case 4:
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                format = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate()).setText(R.id.tv_count, format)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 5://  置顶
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                format = LawUtils.formatWan(Integer.valueOf(readCount));
                // Both isTopPosition and top equal to "1" show the top icon. Only top equal to "1"
                // shows the hot icon. In any other case iv_top keeps whatever drawable it already
                // had.
                if ("1".equalsIgnoreCase(item.getIsTopPosition()) && "1".equalsIgnoreCase(item.getTop())) {
                    helper.setImageDrawable(R.id.iv_top, mContext.getResources().getDrawable(R.drawable.icon_attention_top));
                } else if ("1".equalsIgnoreCase(item.getTop())) {
                    helper.setImageDrawable(R.id.iv_top, mContext.getResources().getDrawable(R.drawable.icon_attention_hot));//加热
                }
                // isLastTop is passed to setGone for view_bold, so that divider's visibility
                // follows the record's isLastTop flag.
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, format)
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setGone(R.id.view_bold, item.isLastTop());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 6://  旁边图
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                format = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, format).setText(R.id.tv_news_publish, item.getAuthor());
                imageView = helper.getView(R.id.iv_picture);

                // Unlike types 0 and 10 to 12, this branch takes the picture from the first
                // content entry instead of the cover image, and never changes the view's
                // visibility.
                if (!TextUtils.isEmpty(item.getContent())) {
                    String[] split1 = item.getContent().split(",");
                    LawUtils.loadNetImage(imageView, split1[0]);
                }
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }

                break;
            case 7://  无图
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                format = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, format)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 8:
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                format = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, format).setText(R.id.tv_news_publish, item.getAuthor());
                // Loads the cover URL directly, without the empty check the other image branches
                // make.
                LawUtils.loadNetImage(helper.getView(R.id.iv_video), item.getFrontCoverImage());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 9://  旁边视频
                // Same cover-then-content thumbnail choice as type 1. Only the title text is set
                // here, so time, count and author views are not written.
                imageView = helper.getView(R.id.iv_video);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                } else if (!TextUtils.isEmpty(item.getContent())) {
                    List<String> list2 = new ArrayList<>();
                    if (!TextUtils.isEmpty(item.getContent())) {
                        String[] splitB = item.getContent().split(",");
                        for (int i = 0; i < splitB.length; i++) {
                            list2.add(splitB[i]);
                        }
                    }
                    LawUtils.loadNetImage(imageView, list2.get(0) + Constants.THUMBNAIL);
                }
                helper.setText(R.id.tv_title, item.getTitle());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            case 10://  旁边小图
                String content = item.getContent();
                // Starts as an empty array so the length checks below work when content is null or
                // empty.
                String[] pictures = {};
                if (!TextUtils.isEmpty(content)) {
                    pictures = content.split(",");
                }
                imageView = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    // Without a cover, a picture is shown only when content holds one or two
                    // entries, and the first is used. For example, "a.jpg,b.jpg" shows a.jpg,
                    // while "a,b,c" or an empty content hides the view.
                    if (pictures.length == 1 || pictures.length == 2) {
                        LawUtils.loadNetImage(imageView, pictures[0]);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                format = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, format)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            // Same image rule as type 10: the cover first, otherwise the first content entry when
            // there are one or two, otherwise the view is hidden.
            case 11://  下侧度文
                content = item.getContent();
                pictures = new String[0];
                if (!TextUtils.isEmpty(content)) {
                    pictures = content.split(",");
                }
                imageView = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    if (pictures.length == 1 || pictures.length == 2) {
                        LawUtils.loadNetImage(imageView, pictures[0]);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                format = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, format)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            // Same image rule as types 10 and 11, applied to the right-picture layout.
            case 12://  右侧单文(大图)
                content = item.getContent();
                pictures = new String[0];
                if (!TextUtils.isEmpty(content)) {
                    pictures = content.split(",");
                }
                imageView = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    if (pictures.length == 1 || pictures.length == 2) {
                        LawUtils.loadNetImage(imageView, pictures[0]);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                }
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                format = LawUtils.formatWan(Integer.valueOf(readCount));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, format)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
            // Only the cover image is used here. The view is hidden when the cover is empty.
            case 13://  关注推广
                content = item.getContent();
                if (!TextUtils.isEmpty(content)) {
                    String[] split1 = content.split(",");
                }
                imageView = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
                readCount = item.getReadCount();
                readCount = TextUtils.isEmpty(readCount) ? "0" : readCount;
                format = LawUtils.formatWan(Integer.valueOf(readCount));
                // tv_type gets otherInformationType, with null or empty shown as "". This layout's
                // time and count views are not set.
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_type, TextUtils.isEmpty(item.getOtherInformationType()) ? "" : item.getOtherInformationType())
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    addImage(helper.getView(R.id.tv_title));
                }
                break;
        }

        // Stops here when there is no author, so no truncation is attempted. The author text set
        // in the switch, if any, stays as it is.
        if (item.getAuthor() == null) return;
        // Compares within 0.00001 rather than with == so small float rounding in the stored scale
        // still matches a preset. At scale 1, type-5 rows keep 11 characters and other rows keep
        // 14, each followed by "...".
        if (Math.abs(sysFont - 1) < 0.00001) {
            if (helper.getItemViewType() == 5) {
                // An author that is exactly at the limit is left whole. For example, 11 characters
                // stay and 12 become the first 11 plus "...".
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
                TextView view = helper.getView(R.id.tv_title);
                // No other branch in this method changes the title's max lines.
                view.setMaxLines(2);
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0, 6) + "...");
                }
            }
        } else {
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


    /**
     * Stores the listener in onItemAddClick, replacing any earlier one.
     */
    public void setOnAddClickListener(NewsMoreAdapter.OnAddClickListener onItemAddClick) {
        this.onItemAddClick = onItemAddClick;
    }


    /**
     * Stores the flag in isBottom. No other shown code in this class reads it.
     */
    public void setIsBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    /**
     * Callback with a row position and a column name. It is separate from the
     * NewsMoreAdapter.OnAddClickListener type that setOnAddClickListener accepts.
     */
    public interface OnAddClickListener {
        void onItemClick(int pos, String columnName);
    }

}
