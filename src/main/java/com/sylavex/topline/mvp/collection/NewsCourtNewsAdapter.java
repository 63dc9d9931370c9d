/*
 * Binds a list of court news items to list rows, choosing each row's layout by the item's numeric
 * type. The constructor maps each type to a layout and reads the font scale once. convert then
 * switches on the row's view type: it loads a cover or an image taken from the comma-separated
 * content field, writes the title, date, author and formatted read count, and marks read items
 * with an icon through addImage. A court title row opens NewsMorePageActivity with that court's
 * details. After the switch, the author text is cut to a length limit picked from the font scale
 * and the row type.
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
import com.sylavex.topline.mvp.collection.bean.NewsCourtNewsListBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.TimeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻首页多类型item列表适配器
 */

public class NewsCourtNewsAdapter  extends BaseMultiItemQuickAdapter<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean, BaseViewHolder> {
    String secondtime = "";
    private TimeFormat timeFormat;
    /**
     * Only used as the log tag in convert; its text does not match the class name.
     */
    private static final String TAG = "NewsMoreAdapter";
    /**
     * Font scale from LawUtils, read once in the constructor. A later change takes effect only in
     * a new adapter. convert compares it against 1.0, 1.15, 1.3 and 1.45 to pick author length
     * limits.
     */
    private float sysFont = 1.0f;

    /**
     * The data list is passed to the base adapter. Each bean's item type must be one of the keys
     * registered below so that the base adapter can find a layout for it.
     */
    public NewsCourtNewsAdapter(List<NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean> data) {
        super(data);
        // Read before any row is bound, because every convert call uses it in its final truncation
        // step.
        sysFont = LawUtils.getFontSize();
        PLog.d("sysFont =" + sysFont);
        // Registration is wrapped so that any exception thrown here is dropped. The adapter still
        // gets built with whatever types were registered before the throw.
        try {
            //根据type 去添加layout 类型，如下：
            addItemType(0, R.layout.news_item_one_picture_layout); //一张图片(单图资讯 - ok)
            addItemType(1, R.layout.news_more_item_first_video_layout);  //新闻视频类型（视频资讯 - ok）
            addItemType(2, R.layout.news_more_item_secord_picture_layout); //有3张图片（多图资讯 - ok）
            addItemType(4, R.layout.news_item_reprint_layout);  //转载（转载聚合- ok）
            addItemType(5, R.layout.news_top_item_layout);  //置顶（置顶类型 - ok）
            // Types 0 and 6 share one layout, so both bind iv_picture, but convert picks their
            // image differently. Type 3 has no layout here.
            addItemType(6, R.layout.news_item_one_picture_layout); //一张图片(视频转图文 - ok)
            addItemType(7, R.layout.news_item_no_picture_layout); //无图
            addItemType(8, R.layout.news_text_layout); //无图(视频转图文)
            addItemType(9, R.layout.news_more_item_title_and_video_layout); //无标题视频资讯 (本地展示)
            addItemType(10, R.layout.news_item_left_picture_layout); //视频转图文(左边图片，右边文字 - ok)
            addItemType(11, R.layout.news_item_default_picture_layout); //多图资讯变一张图片（默认 - ok）
            addItemType(12, R.layout.news_item_right_picture_layout); //多图资讯变一张图片（右边图片，左边文字 - ok）
            addItemType(13, R.layout.news_item_court_news_title); //法院新闻标题 - ok）
            // Type 14 is the empty placeholder row; type 13 falls through into its handling in
            // convert.
            addItemType(14, R.layout.news_item_court_news_null); //展示数据为0
        }catch (Exception e){

        }
    }

    /**
     * 已读数据添加图标icon
     * @param textView
     */
    public void addImage(TextView textView) {
        SpannableString spannableString = new SpannableString("   "); //固定这三个指定出图片来

        // The icon is fetched from resources on every call. Its bounds are set to its own minimum
        // size, because an ImageSpan draws nothing sized without bounds.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_nesw_ba);  //图片资源id
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //图片替换第一个字符

        String result = textView.getText().toString().trim();
            // Two plain spaces separate the title from the icon. The span then turns the first of
            // the three appended spaces into the icon, leaving two trailing spaces. The text is
            // appended, not replaced, so the caller must set the title before calling this;
            // setting it afterwards would wipe the icon.
            textView.append("  ");

        textView.append(spannableString);

    }


    /**
     * Called by the base adapter for each visible row. The switch key comes from the row's view
     * type, which the base adapter sets from the item type. Most branches share one pattern: set
     * the image, format the read count, set the four text fields, then add the read icon. The code
     * after the switch always runs unless the author is null.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsCourtNewsListBean.DataBean.ListBean.ListNewsBean item) {
        ImageView imageView;
        String readCount;
        List<String> list = null;
         // Logs the view type and title of every bound row.
         PLog.d(TAG, "helper.getItemViewType() ="+helper.getItemViewType()+",getTitle="+item.getTitle());
            switch (helper.getItemViewType()) {
                case 0: //0 一张图片(单图资讯 - ok)
                    imageView = helper.getView(R.id.iv_picture); //一张图片
                    // An empty or null cover hides the picture entirely. Hiding it is needed
                    // because recycled rows may still hold a previous item's image and visibility.
                    if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                        LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    // A null or empty count becomes "0" so that Integer.valueOf gets a number. The
                    // string must otherwise be a plain decimal int, or valueOf throws
                    // NumberFormatException, which nothing here catches. The parsed int is then
                    // formatted by LawUtils.formatWan. Every branch that shows a count repeats
                    // this step.
                    readCount = item.getReadCount();
                    if (TextUtils.isEmpty(readCount)) {
                        readCount = "0";
                    }
                    //如果没有阅读次数，那么为了好看，默认展示0
                    readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                    // The title is set here before addImage below, so the icon lands after the
                    // fresh title. Because of that order, repeated binds of a recycled row never
                    // stack icons.
                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_time, item.getPublishDate())
                            .setText(R.id.tv_count, readCount)
                            .setText(R.id.tv_news_publish, item.getAuthor());
                    // The test only skips the icon when isRead is exactly "0". Any other value,
                    // including null or an empty string, counts as read, because
                    // "0".equalsIgnoreCase(null) is false.
                    if (!"0".equalsIgnoreCase(item.getIsRead())) { //0未读  1已读
                        addImage((TextView)helper.getView(R.id.tv_title));
                    }
                    break;

                case 1://1 视频
                    imageView = helper.getView(R.id.iv_video); //一张图片
                    // With no cover and no content, nothing is loaded and visibility is not
                    // changed, unlike case 0.
                    if (!TextUtils.isEmpty(item.getFrontCoverImage())) { //首页显示图片
                        LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                    } else if (!TextUtils.isEmpty(item.getContent())) { //如果没有预览图拿截图
                        list = new ArrayList<>();
                        if (!TextUtils.isEmpty(item.getContent()))  //视频截图地址
                        {
                            // Content holds comma-separated screenshot addresses. Only the first
                            // is used, with Constants.THUMBNAIL appended to its end. For example,
                            // "a.jpg,b.jpg" loads "a.jpg" followed by that suffix.
                            String[] com = item.getContent().split(",");
                            for (int i = 0; i < com.length; i++) {
                                list.add(com[i]);
                            }
                        }
                        LawUtils.loadNetImage(imageView, (list.get(0) + Constants.THUMBNAIL));
                    }
                    readCount = item.getReadCount();
                    if (TextUtils.isEmpty(readCount)) {
                        readCount = "0";
                    }
                    readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_time, item.getPublishDate())
                            .setText(R.id.tv_news_publish, item.getAuthor())
                            .setText(R.id.tv_count, readCount);
                    if (!"0".equalsIgnoreCase(item.getIsRead())) { //0未读  1已读
                        addImage((TextView)helper.getView(R.id.tv_title));
                    }
                    break;

                case 2://2 有3张图片
                    String imgList = item.getContent(); //contentAttr 通过“,”拼接
                    List<String> imagList = new ArrayList<>();
                    // Content is split on commas, and its first three entries fill the three image
                    // slots in order. A missing entry is loaded as null.
                    String[] com = TextUtils.isEmpty(imgList) ? new String[0] : imgList.split(",");
                    imageView = helper.getView(R.id.iv_first);
                    // For content "x,y" the first two slots get "x" and "y", and the third gets
                    // null. An empty content field gives null to all three.
                    LawUtils.loadNetImage(imageView,com.length > 0 ? com[0] : null);
                    imageView = helper.getView(R.id.iv_second);
                    LawUtils.loadNetImage(imageView,com.length > 1 ? com[1] : null);
                    imageView = helper.getView(R.id.iv_three);
                    LawUtils.loadNetImage(imageView,com.length > 2 ? com[2] : null);
                    readCount = item.getReadCount();
                    if (TextUtils.isEmpty(readCount)) {
                        readCount = "0";
                    }
                    readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                    helper.setText(R.id.tv_title,item.getTitle())
                            .setText(R.id.tv_time, item.getPublishDate())
                            .setText(R.id.tv_news_publish, item.getAuthor())
                            .setText(R.id.tv_count, readCount);
                    if (!"0".equalsIgnoreCase(item.getIsRead())) { //0未读  1已读
                        addImage((TextView)helper.getView(R.id.tv_title));
                    }
                    break;

                case 4: //4 转载
                    readCount = item.getReadCount();
                    if (TextUtils.isEmpty(readCount)) {
                        readCount = "0";
                    }
                    readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                    helper.setText(R.id.tv_title,item.getTitle())
                            .setText(R.id.tv_time, item.getPublishDate())
                            .setText(R.id.tv_count, readCount)
                            .setText(R.id.tv_news_publish,item.getAuthor());
                    if (!"0".equalsIgnoreCase(item.getIsRead())) { //0未读  1已读
                        addImage((TextView)helper.getView(R.id.tv_title));
                    }
                    break;

                case 5: //5 置顶
                    readCount = item.getReadCount();
                    if (TextUtils.isEmpty(readCount)) {
                        readCount = "0";
                    }
                    readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                    helper.setText(R.id.tv_title,item.getTitle())
                            .setText(R.id.tv_time, item.getPublishDate())
                            .setText(R.id.tv_count, readCount)
                            .setText(R.id.tv_news_publish, item.getAuthor());;
                    if (!"0".equalsIgnoreCase(item.getIsRead())) { //0未读  1已读
                        addImage((TextView)helper.getView(R.id.tv_title));
                    }
                    break;

                case 6: //6 一张图片(视频转图文)
                    readCount = item.getReadCount();
                    if (TextUtils.isEmpty(readCount)) {
                        readCount = "0";
                    }
                    readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_time, item.getPublishDate())
                            .setText(R.id.tv_count, readCount)
                            .setText(R.id.tv_news_publish, item.getAuthor());
                    // Type 6 loads its image after the text fields. Types 0 and 10 to 12 load it
                    // before.
                    ImageView imageViewCon = helper.getView(R.id.iv_picture);
                    // The cover is shown when set, else the first content entry.
                    if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                        LawUtils.loadNetImage(imageViewCon, item.getFrontCoverImage());
                        imageViewCon.setVisibility(View.VISIBLE);
                    } else if (!TextUtils.isEmpty(item.getContent()) && item.getContent().split(",").length > 0) {
                        LawUtils.loadNetImage(imageViewCon, item.getContent().split(",")[0]);
                        imageViewCon.setVisibility(View.VISIBLE);
                    } else {
                        imageViewCon.setVisibility(View.GONE);
                    }
                    if (!"0".equalsIgnoreCase(item.getIsRead())) { //0未读  1已读
                        addImage((TextView)helper.getView(R.id.tv_title));
                    }
                    break;
                case 7: // 7 无图
                    readCount = item.getReadCount();
                    if (TextUtils.isEmpty(readCount)) {
                        readCount = "0";
                    }
                    readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                    helper.setText(R.id.tv_title,item.getTitle())
                            .setText(R.id.tv_time, item.getPublishDate())
                            .setText(R.id.tv_count, readCount)
                            .setText(R.id.tv_news_publish,item.getAuthor());
                    if (!"0".equalsIgnoreCase(item.getIsRead())) { //0未读  1已读
                        addImage((TextView)helper.getView(R.id.tv_title));
                    }
                    break;

                case 8: //8无图(视频转图文)
                    readCount = item.getReadCount();
                    if (TextUtils.isEmpty(readCount)) {
                        readCount = "0";
                    }
                    readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                    helper.setText(R.id.tv_title,item.getTitle())
                            .setText(R.id.tv_time, item.getPublishDate())
                            .setText(R.id.tv_count, readCount)
                            .setText(R.id.tv_news_publish, item.getAuthor());
                    imageView = helper.getView(R.id.iv_video);
                    // The cover is loaded with no emptiness check and no visibility change, so an
                    // empty cover is passed to LawUtils.loadNetImage as is.
                    LawUtils.loadNetImage(imageView,item.getFrontCoverImage());

                    if (!"0".equalsIgnoreCase(item.getIsRead())) { //0未读  1已读
                        addImage((TextView)helper.getView(R.id.tv_title));
                    }
                    break;

                case 9: //9 视频(本地展示)
                    imageView = helper.getView(R.id.iv_video);
                    // The local loadUrl only holds the cover when there is one. Type 9 sets only
                    // the title, with no time, author or count.
                    String loadUrl = "";
                    if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                        loadUrl = item.getFrontCoverImage();
                        LawUtils.loadNetImage(imageView, loadUrl);
                    }

                    helper.setText(R.id.tv_title, item.getTitle());
                    if (!"0".equalsIgnoreCase(item.getIsRead())) { //0未读  1已读
                        addImage((TextView)helper.getView(R.id.tv_title));
                    }
                    break;

                case 10://10 视频转图文
                    // Starts as an empty array, so that an empty content field falls to the hide
                    // branch below rather than being split.
                    String[] comSpl = new String[0];
                    String contentVideo = item.getContent();//图片
                    if (!TextUtils.isEmpty(contentVideo)) {
                        comSpl = contentVideo.split(",");
                    }
                    imageView = helper.getView(R.id.iv_picture);
                    if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                        LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                        imageView.setVisibility(View.VISIBLE);
                    } else if (comSpl.length == 1 || comSpl.length == 2) {
                        LawUtils.loadNetImage(imageView, comSpl[0]);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    readCount = item.getReadCount();
                    if (TextUtils.isEmpty(readCount)) {
                        readCount = "0";
                    }
                    readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                    helper.setText(R.id.tv_title, item.getTitle())
                            .setText(R.id.tv_time, item.getPublishDate())
                            .setText(R.id.tv_count, readCount)
                            .setText(R.id.tv_news_publish, item.getAuthor());
                    if (!"0".equalsIgnoreCase(item.getIsRead())) { //0未读  1已读
                        addImage((TextView)helper.getView(R.id.tv_title));
                    }
                    break;
                // Same image rule as case 10: the cover first, else the first of one or two
                // content entries, else hidden. Only the bound layout differs.
                case 11://11 多图资讯变一张图片（默认）

                    String[] comTime = new String[0];
                    String contentTime = item.getContent();

                    if (!TextUtils.isEmpty(contentTime)) {
                        comTime = contentTime.split(",");
                    }
                    imageView = helper.getView(R.id.iv_picture);
                    if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                        LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                        imageView.setVisibility(View.VISIBLE);
                    } else if (comTime.length == 1 || comTime.length == 2) {
                        LawUtils.loadNetImage(imageView, comTime[0]);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }

                    readCount = item.getReadCount();
                    if (TextUtils.isEmpty(readCount)) {
                        readCount = "0";
                    }
                    readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                    helper.setText(R.id.tv_title,item.getTitle())
                            .setText(R.id.tv_time, item.getPublishDate())
                            .setText(R.id.tv_count, readCount)
                            .setText(R.id.tv_news_publish,item.getAuthor());
                    if (!"0".equalsIgnoreCase(item.getIsRead())) { //0未读  1已读
                        addImage((TextView)helper.getView(R.id.tv_title));
                    }
                    break;

                // Same image rule as cases 10 and 11, bound into the right-picture layout.
                case 12://12 新模板多图变一张图片
                    String[] comThree = new String[0];
                    String contentThree = item.getContent();

                    if (!TextUtils.isEmpty(contentThree)) {
                        comThree = contentThree.split(",");
                    }
                    imageView = helper.getView(R.id.iv_picture);
                    if (!TextUtils.isEmpty(item.getFrontCoverImage())) {
                        LawUtils.loadNetImage(imageView, item.getFrontCoverImage());
                        imageView.setVisibility(View.VISIBLE);
                    } else if (comThree.length == 1 || comThree.length == 2) {
                        LawUtils.loadNetImage(imageView, comThree[0]);
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    readCount = item.getReadCount();
                    if (TextUtils.isEmpty(readCount)) {
                        readCount = "0";
                    }
                    readCount = LawUtils.formatWan(Integer.valueOf(readCount));
                    helper.setText(R.id.tv_title,item.getTitle())
                            .setText(R.id.tv_time, item.getPublishDate())
                            .setText(R.id.tv_count, readCount)
                            .setText(R.id.tv_news_publish,item.getAuthor());
                    if (!"0".equalsIgnoreCase(item.getIsRead())) { //0未读  1已读
                        addImage((TextView)helper.getView(R.id.tv_title));
                    }
                    break;
                case 13:  //新闻列表 （法院title ok）
                    // Title rows show the court name in tv_name, not tv_title. Here the read icon
                    // also goes after tv_name.
                    helper.setText(R.id.tv_name, item.getNameCourt());
                    // The listener is set again on each bind, so a recycled row always opens the
                    // court of the item it now shows.
                    helper.getView(R.id.cons_court_title).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, NewsMorePageActivity.class);
                            // NewsMorePageActivity reads these four extras by these exact keys, so
                            // renaming a key here breaks the handoff. courtCode carries the item's
                            // focus id.
                            intent.putExtra("courtName",item.getNameCourt());
                            intent.putExtra("courtCode",item.getFocusId());
                            intent.putExtra("newsTab",item.getNewsTab());
                            intent.putExtra("newsTabTitle",item.getNewsTabTitle());
                            mContext.startActivity(intent);
                        }
                    });
                    if (!"0".equalsIgnoreCase(item.getIsRead())) { //0未读  1已读
                        addImage((TextView)helper.getView(R.id.tv_name));
                    }
                    //继续执行下面的 iv_null 处理
                case 14:       //数据为0 （展示数据为空 ok）
                    // This runs for type 14 and, by fall-through, for type 13. A failure to fetch
                    // or cast iv_null is ignored, so a title layout without that view still binds.
                    try {
                             ImageView view = (ImageView)helper.getView(R.id.iv_null);
                             // The empty listener makes the image clickable, so taps on it do
                             // nothing and are not passed on to the row.
                             view.setOnClickListener(new View.OnClickListener() {
                                 @Override
                                 public void onClick(View v) {

                                 }
                             });
                   }catch (Exception e ){

                   }
                    break;
                default:
                    break;
            }


        // Floats are compared with a 1e-5 tolerance rather than ==, since the scale is a float and
        // may not equal the literal exactly. A scale that matches none of the four values uses the
        // widest limits, 13 and 16, in the last branch.
        if (Math.abs(sysFont - 1.0f) < 1e-05) { //字体大小为标准
            // A null author ends convert here, skipping truncation, and skipping the 1.45 title
            // line limit too. Each branch repeats this check before calling length().
            if(item.getAuthor() == null){
                return;
            }
            // Pinned rows (type 5) get tighter limits than other rows. At the normal scale, a
            // 13-character author on a pinned row exceeds 11, so it shows as its first 11
            // characters plus "...". On other rows the same author fits under 14 and stays whole.
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 11) {
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0, 11)+"...");
                }
            } else {
                if (item.getAuthor().length() > 14) {
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0, 14)+"...");
                }
            }
        } else if (Math.abs(sysFont - 1.15f) < 1e-05) {
            if(item.getAuthor() == null){
                return;
            }
            if (helper.getItemViewType() == 5) {
                // At scale 1.15, a 9-character author is cut to 7 plus "..." on a pinned row but
                // kept whole on other rows, whose limit is 11.
                if (item.getAuthor().length() > 7) {
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0, 7)+"...");
                }
            } else {
                if (item.getAuthor().length() > 11) {
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0, 11)+"...");
                }
            }
        } else if (Math.abs(sysFont - 1.3f) < 1e-05) {
            if(item.getAuthor() == null){
                return;
            }
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0, 6)+"...");
                }
            } else {
                // At scale 1.3 both branches use the same limit of 6, so the row type makes no
                // difference here.
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0, 6)+"...");
                }
            }
        } else if (Math.abs(sysFont - 1.45f) < 1e-05) {
            if(item.getAuthor() == null){
                return;
            }
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 4) {
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0,4)+"...");
                }
            } else {
                // At the largest scale, each row other than type 5 is capped to two title lines
                // before its author is cut to 6 characters. This includes types 9, 13 and 14, so
                // their layouts are expected to hold a tv_title view.
                TextView tvTitle = helper.getView(R.id.tv_title);
                tvTitle.setMaxLines(2);
                if (item.getAuthor().length() > 6) {
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0,6)+"...");
                }
            }
        } else {
            // Fallback for scales that match no listed value. For example, with a scale of 1.2, a
            // 17-character author on a normal row exceeds 16 and shows as 16 characters plus
            // "...".
            if(item.getAuthor() == null){
                return;
            }
            // The truncated text overwrites the tv_news_publish value set in the switch. It is
            // written on every row type, including those whose branch never set an author.
            if (helper.getItemViewType() == 5) {
                if (item.getAuthor().length() > 13) {
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0,13)+"...");
                }
            } else {
                if (item.getAuthor().length() > 16) {
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0, 16)+"...");
                }
            }
        }

    }


}
