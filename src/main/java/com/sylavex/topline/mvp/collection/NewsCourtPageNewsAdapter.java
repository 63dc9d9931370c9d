/*
 * Binds a list of news items to RecyclerView rows, choosing one of several layouts by the item's
 * numeric type through BaseMultiItemQuickAdapter. The constructor reads the font scale into
 * sysFont and registers a layout for each type code. The base adapter then calls convert once per
 * bound row. Each case in convert's switch loads images with LawUtils.loadNetImage, sets the
 * title, time, read count and author, and calls addImage to append a marker icon to the title.
 * After the switch, a shared step shortens the author text using limits chosen by sysFont and by
 * whether the row is type 5.
 */
package com.sylavex.topline.mvp.collection;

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
import com.sylavex.topline.mvp.collection.bean.NewsCourtPageNewsListBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.TimeFormat;

import java.util.ArrayList;
import java.util.List;


public class NewsCourtPageNewsAdapter extends BaseMultiItemQuickAdapter<NewsCourtPageNewsListBean.DataBean.ListBean, BaseViewHolder> {

    private TimeFormat timeFormat;
    String secondtime="";
    /**
     * Tag used by the debug log at the top of convert.
     */
    private static final String TAG = "NewsMoreAdapter";
    /**
     * Font scale captured once in the constructor and compared in convert against 1.0, 1.15, 1.30
     * and 1.45; a change of system font size only takes effect in a newly built adapter.
     */
    private float sysFont=1.0f;



    /**
     * Takes the item list and registers one layout per type code; convert's switch must use the
     * same codes, and a type with no registered layout and no case (such as 3) gets no binding.
     */
    public NewsCourtPageNewsAdapter(List<NewsCourtPageNewsListBean.DataBean.ListBean> data) {
        super(data);
        // Read before any row is bound, so every convert call sees the same scale.
        sysFont = LawUtils.getFontSize();
        PLog.d("sysFont =" + sysFont);
        try {
            // Types 0 and 6 inflate the same layout but convert fills them differently: 0 uses the
            // front cover image and toggles visibility, while 6 uses the first content URL.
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
        }catch (Exception e){}
    }

    // Appends the marker icon after the title text
    public void addImage(TextView tv){
        // Three spaces give the span something to replace; the span covers only index 0, so the
        // icon stands in for the first space and the other two stay as trailing padding.
        SpannableString sp = new SpannableString("   ");
        Drawable d = mContext.getResources().getDrawable(R.drawable.icon_nesw_ba);
        // An ImageSpan drawable needs bounds to be drawn; using the minimum width and height draws
        // the icon at its natural size.
        d.setBounds(0,0,d.getMinimumWidth(),d.getMinimumHeight());
        sp.setSpan(new VerticalImageSpan(d), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        String s = tv.getText().toString().trim();
        // The result is the title followed by two spaces, the icon and two spaces. Because this
        // appends to whatever the TextView holds, it must run right after the title is set in the
        // same convert call; otherwise a recycled row would keep stacking icons.
        tv.append("  ");
        tv.append(sp);

    }
    /**
     * Called by the base adapter each time a row is bound or rebound. Rows are recycled, so each
     * case rewrites the views its layout shows, and image visibility is set on both branches where
     * a case hides it.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsCourtPageNewsListBean.DataBean.ListBean item) {
        PLog.d(TAG, "helper.getItemViewType() =" + helper.getItemViewType() + ",getTitle=" + item.getTitle());
        // The switch key is the view type the base adapter derived from the item, which matches
        // the codes passed to addItemType in the constructor.
        switch (helper.getItemViewType()) {
            case 0:
                ImageView imageView1 = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(imageView1, item.getFrontCoverImage());
                    imageView1.setVisibility(View.VISIBLE);
                } else {
                    imageView1.setVisibility(View.GONE);
                }
                // A null or empty read count is treated as "0", so Integer.valueOf gets a numeric
                // string in that case; for example, a null value sends 0 to LawUtils.formatWan.
                // Every case that shows a count repeats this step.
                String read_count = item.getReadCount();
                if (TextUtils.isEmpty(read_count)) {
                    read_count = "0";
                }
                String count = LawUtils.formatWan(Integer.valueOf(read_count));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                // The marker is added whenever isRead is anything other than "0", ignoring case; a
                // null isRead also gets the marker, since "0".equalsIgnoreCase(null) is false.
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tvTitle = helper.getView(R.id.tv_title);
                    addImage(tvTitle);
                }
                break;
            // Video row: the cover comes from frontCoverImage, or else from the first
            // comma-separated content entry with Constants.THUMBNAIL appended. For example,
            // content "a.jpg,b.jpg" loads "a.jpg" plus that suffix.
            case 1:
                ImageView videoView = helper.getView(R.id.iv_video);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(videoView, item.getFrontCoverImage());
                } else {
                    if (!TextUtils.isEmpty(item.getContent())) {
                        List<String> pictureUrl = new ArrayList<>();
                        if (!TextUtils.isEmpty(item.getContent())) {
                            String[] picture = item.getContent().split(",");
                            for (int i = 0; i < picture.length; i++) {
                                pictureUrl.add(picture[i]);
                            }
                        }
                        LawUtils.loadNetImage(videoView, pictureUrl.get(0) + Constants.THUMBNAIL);
                    }
                }
                String read_count2 = item.getReadCount();
                if (TextUtils.isEmpty(read_count2)) {
                    read_count2 = "0";
                }
                String count2 = LawUtils.formatWan(Integer.valueOf(read_count2));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, count2);
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tvTitle = helper.getView(R.id.tv_title);
                    addImage(tvTitle);
                }
                break;
            case 2:
                String content = item.getContent();
                List<String> pictureUrl2 = new ArrayList<>();
                // This layout reads up to three comma-separated URLs. A missing entry is loaded
                // as null.
                String[] picture = TextUtils.isEmpty(content) ? new String[0] : content.split(",");
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_first), picture.length > 0 ? picture[0] : null);
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_second), picture.length > 1 ? picture[1] : null);
                LawUtils.loadNetImage((ImageView) helper.getView(R.id.iv_three), picture.length > 2 ? picture[2] : null);
                String read_count3 = item.getReadCount();
                if (TextUtils.isEmpty(read_count3)) {
                    read_count3 = "0";
                }
                String count3 = LawUtils.formatWan(Integer.valueOf(read_count3));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_news_publish, item.getAuthor())
                        .setText(R.id.tv_count, count3);
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tvTitle = helper.getView(R.id.tv_title);
                    addImage(tvTitle);
                }
                break;
            // Text-only layout: no image is loaded, only the four text fields and the marker.
            case 4:
                String read_count7 = item.getReadCount();
                if (TextUtils.isEmpty(read_count7)) {
                    read_count7 = "0";
                }
                String count7 = LawUtils.formatWan(Integer.valueOf(read_count7));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count7)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tvTitle = helper.getView(R.id.tv_title);
                    addImage(tvTitle);
                }
                break;
            // Top-item row; it is the only bound type that never gets the marker, and the
            // author-truncation step below applies tighter limits to it.
            case 5:
                String read_count8 = item.getReadCount();
                if (TextUtils.isEmpty(read_count8)) {
                    read_count8 = "0";
                }                String count8 = LawUtils.formatWan(Integer.valueOf(read_count8));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count8)
                        .setText(R.id.tv_news_publish,  item.getAuthor());
                break;
            // Reuses the type 0 layout but takes its picture from the first content entry, not
            // from frontCoverImage, and leaves the image visibility as the layout or a previous
            // bind left it.
            case 6:
                String read_count11 = item.getReadCount();
                if (TextUtils.isEmpty(read_count11)) {
                    read_count11 = "0";
                }

                String count11 = LawUtils.formatWan(Integer.valueOf(read_count11));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count11)
                        .setText(R.id.tv_news_publish, item.getAuthor());
                ImageView edge = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getContent())) {
                    String content3 = item.getContent();
                    String[] picture3 = content3.split(",");

                    // The first comma-separated entry is used; any further URLs in content are
                    // ignored.
                    LawUtils.loadNetImage(edge, picture3[0]);
                }
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tvTitle =  helper.getView(R.id.tv_title);
                    addImage(tvTitle);
                }
                break;
            case 8:
                String read_count6 = item.getReadCount();
                if (TextUtils.isEmpty(read_count6)) {
                    read_count6 = "0";
                }
                String count6 = LawUtils.formatWan(Integer.valueOf(read_count6));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count6)
                        .setText(R.id.tv_news_publish, item.getAuthor());

                // This layout's cover is always passed straight from frontCoverImage, with no
                // fallback to content.
                String imageUrl = item.getFrontCoverImage();
                ImageView vVideo = helper.getView(R.id.iv_video);
                LawUtils.loadNetImage(vVideo, imageUrl);

                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tvTitle =  helper.getView(R.id.tv_title);
                    addImage(tvTitle);
                }
                break;
            // Text-only row bound the same way as type 4.
            case 7:
                String read_count5 = item.getReadCount();
                if (TextUtils.isEmpty(read_count5)) {
                    read_count5 = "0";
                }
                String count5 = LawUtils.formatWan(Integer.valueOf(read_count5));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count5)
                        .setText(R.id.tv_news_publish, item.getAuthor());

                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tvTitle = helper.getView(R.id.tv_title);
                    addImage(tvTitle);


                }
                break;
            // Cover selection is shared with types 10 and 11. frontCoverImage wins when present;
            // otherwise the picture shows only when content holds exactly one or two entries. For
            // example, "a,b" loads "a", while "a,b,c" or empty content hides the view.
            case 12:
                String content12 = item.getContent();
                String[] picture12 = new String[]{};
                if (!TextUtils.isEmpty(content12)) {
                    picture12 = content12.split(",");
                }
                ImageView edge12 = helper.getView(R.id.iv_picture);
                // The visibility is set explicitly on every branch because a recycled row may have
                // been hidden by an earlier item.
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(edge12, item.getFrontCoverImage());
                    edge12.setVisibility(View.VISIBLE);
                } else {
                    if (picture12.length == 1 || picture12.length == 2) {
                        LawUtils.loadNetImage(edge12, picture12[0]);
                        edge12.setVisibility(View.VISIBLE);
                    } else {
                        edge12.setVisibility(View.GONE);
                    }
                }
                String read_count12 = item.getReadCount();
                if (TextUtils.isEmpty(read_count12)) {
                    read_count12 = "0";
                }
                String count12 = LawUtils.formatWan(Integer.valueOf(read_count12));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count12)
                        .setText(R.id.tv_news_publish, item.getAuthor());

                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tvTitle = helper.getView(R.id.tv_title);
                    addImage(tvTitle);


                }
                break;
            // Title-and-video row: it uses the same cover fallback as type 1, but only the title
            // is bound, with no time, count or author text set in this case.
            case 9:
                ImageView video_picture = helper.getView(R.id.iv_video);

                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(video_picture, item.getFrontCoverImage());

                } else {
                    if (!TextUtils.isEmpty(item.getContent())) {
                        List<String> pictureUrl8 = new ArrayList<>();
                        if (!TextUtils.isEmpty(item.getContent())) {
                            String[] picture8 = item.getContent().split(",");
                            for (int i = 0; i < picture8.length; i++) {
                                pictureUrl8.add(picture8[i]);
                            }
                        }
                        LawUtils.loadNetImage(video_picture, pictureUrl8.get(0) + Constants.THUMBNAIL);

                    }
                }
                helper.setText(R.id.tv_title, item.getTitle());

                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tvTitle = helper.getView(R.id.tv_title);
                    addImage(tvTitle);


                }
                break;
            // Same image rules as type 12, applied to the left-picture layout.
            case 10:
                String content10 = item.getContent();
                String[] picture10 = new String[]{};
                if (!TextUtils.isEmpty(content10)) {
                    picture10 = content10.split(",");
                }
                ImageView edge10 = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(edge10, item.getFrontCoverImage());
                    edge10.setVisibility(View.VISIBLE);
                } else {
                    if (picture10.length == 1 || picture10.length == 2) {
                        LawUtils.loadNetImage(edge10, picture10[0]);
                        edge10.setVisibility(View.VISIBLE);
                    } else {
                        edge10.setVisibility(View.GONE);
                    }
                }
                String read_count10 = item.getReadCount();
                if (TextUtils.isEmpty(read_count10)) {
                    read_count10 = "0";
                }
                String count10 = LawUtils.formatWan(Integer.valueOf(read_count10));
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count10)
                       .setText(R.id.tv_news_publish, item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tvTitle = helper.getView(R.id.tv_title);
                    addImage(tvTitle);
                }
                break;
            // Same image rules as type 12, applied to the default-picture layout.
            case 11:
                String content11 = item.getContent();
                String[] picture11 = new String[]{};
                if (!TextUtils.isEmpty(content11)) {
                    picture11 = content11.split(",");
                }
                ImageView edge11 = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                    LawUtils.loadNetImage(edge11, item.getFrontCoverImage());
                    edge11.setVisibility(View.VISIBLE);
                } else {
                    if (picture11.length == 1 || picture11.length == 2) {
                        LawUtils.loadNetImage(edge11, picture11[0]);
                        edge11.setVisibility(View.VISIBLE);
                    } else {
                        edge11.setVisibility(View.GONE);
                    }
                }
                String read_count11_ = item.getReadCount();
                if (TextUtils.isEmpty(read_count11_)) {
                    read_count11_ = "0";
                }
                String count11_ = LawUtils.formatWan(Integer.valueOf(read_count11_));
                // Logs each bound title of this type under a fixed tag, separate from the TAG
                // logging at the top of convert.
                PLog.i("dev.user", "item.getTitle().." + item.getTitle());
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_time, item.getPublishDate())
                        .setText(R.id.tv_count, count11_)
                        .setText(R.id.tv_news_publish, item.getAuthor());

                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tvTitle = helper.getView(R.id.tv_title);
                    addImage(tvTitle);


                }
                break;
            // Any type without a case here binds nothing, so its row shows the layout's defaults
            // or stale recycled content.
            default:
                break;
        }
        // The truncation below needs the author's length; with a null author the row keeps
        // whatever the switch set.
        if(item.getAuthor()==null){
            return;
        }

        // Shorten the author name depending on the current font scale
        if (Math.abs(sysFont - 1.00f) < 0.00001) {
            if (helper.getItemViewType() == 5) {
                if(item.getAuthor().length()>11){
                    // Overwrites the full author text that the switch set, so this step must come
                    // after the switch.
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0,11)+"...");

                }

            } else {
                if(item.getAuthor().length()>14){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0,14)+"...");

                }            }
        } else if (Math.abs(sysFont - 1.15f) < 0.00001) {
            // At scale 1.15 the limits drop to 7 for type 5 and 11 for the rest. For example, a
            // 12-character author on a type 10 row becomes its first 11 characters plus "...".
            if (helper.getItemViewType() == 5) {
                if(item.getAuthor().length()>7){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0,7)+"...");

                }
            } else {
                if(item.getAuthor().length()>11){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0,11)+"...");

                }
            }
        } else if (Math.abs(sysFont - 1.30f) < 0.00001) {

            // At scale 1.30 both branches use the same limit of 6 characters.
            if (helper.getItemViewType() == 5) {
                if(item.getAuthor().length()>6){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0,6)+"...");

                }
            } else {
                if(item.getAuthor().length()>6){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0,6)+"...");                }
            }

        } else if (Math.abs(sysFont - 1.45f) < 0.00001) {
            // At scale 1.45 type 5 keeps 4 characters. Other rows keep 6 and also cap the title at
            // two lines, and nothing in this adapter resets that cap for a recycled view.
            if (helper.getItemViewType() == 5) {
                if(item.getAuthor().length()>4){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0,4)+"...");
                }
            } else {
                ((TextView) helper.getView(R.id.tv_title)).setMaxLines(2);
                if(item.getAuthor().length()>6){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0,6)+"...");

                }
            }
        } else {


            // Any scale that matches none of the four values, including ones below 1.0, uses the
            // widest limits: 13 characters for type 5 and 16 for other rows.
            if (helper.getItemViewType() == 5) {
                if(item.getAuthor().length()>13){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0,13)+"...");

                }
            } else {
                if(item.getAuthor().length()>16){
                    helper.setText(R.id.tv_news_publish, item.getAuthor().substring(0,16)+"...");
                }
            }
        }
    }
}
