/*
 * Binds news list entries to row layouts chosen by each entry's item type, in a multi-type
 * RecyclerView adapter built on BaseMultiItemQuickAdapter from BaseRecyclerViewAdapterHelper. The
 * constructor reads the font scale once and maps type numbers to layouts. convert then fills the
 * title, publish date, formatted read count, author and images for the row's type. It appends a
 * small icon after the title through addImage whenever the entry's isRead value is anything but
 * "0". After the per-type work, convert shortens a long author to a limit picked from the font
 * scale and the row type, replacing the author text set inside the switch.
 */
package com.sylavex.topline.mvp.collection;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sylavex.topline.R;
import com.sylavex.topline.mvp.collection.bean.NewsMoreListBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.LawUtils;
import com.sylavex.topline.utils.PLog;
import com.sylavex.topline.utils.TimeFormat;

import java.util.ArrayList;
import java.util.List;

/**
 * Each entry must report a type registered in the constructor. Types 0 and 6 share one layout, but
 * convert fills them differently, and no layout is registered for type 3.
 */
public class NewsMoreAdapter extends BaseMultiItemQuickAdapter<NewsMoreListBean.DataBean.ListBean,BaseViewHolder> {
    private static final String TAG = "NewsMoreAdapter";
    String secondtime = "";
    private TimeFormat timeFormat;
    /**
     * Font scale where 1.0 means normal size. The constructor overwrites it, and only the
     * author-length rules at the end of convert read it.
     */
    private float sysFont = 1.0f;

    public NewsMoreAdapter(List<NewsMoreListBean.DataBean.ListBean> data) {
        super(data);
        // The scale is read only here, so a font change made after the adapter is built does not
        // reach it. Every row bound by one instance therefore takes the same truncation branch.
        sysFont = LawUtils.getFontSize();
        PLog.d("sysFont =" + sysFont);

        // The type numbers must match the types the entries report. Any exception thrown while
        // registering is caught and dropped, so construction still finishes.
        try {
            addItemType(0,R.layout.news_item_one_picture_layout);
            addItemType(1,R.layout.news_more_item_first_video_layout);
            addItemType(2,R.layout.news_more_item_secord_picture_layout);
            addItemType(4,R.layout.news_item_reprint_layout);
            addItemType(5,R.layout.news_top_item_layout);
            addItemType(6,R.layout.news_item_one_picture_layout);
            addItemType(7,R.layout.news_item_no_picture_layout);
            addItemType(8, R.layout.news_text_layout);
            addItemType(9,R.layout.news_more_item_title_and_video_layout);
            addItemType(10,R.layout.news_item_left_picture_layout);
            addItemType(11,R.layout.news_item_default_picture_layout);
            addItemType(12,R.layout.news_item_right_picture_layout);
            addItemType(13,R.layout.news_item_tuiguang_layout);
        }catch (Exception e){

        }


    }



    /**
     * 对指定 文字插入图片
     */
    public void addImage(TextView textView) {

        // Three spaces give the span text to cover. Only the first character is replaced by the
        // image, and the other two stay as trailing space after it.
        String string = "   ";

        android.text.SpannableString spannableString = new android.text.SpannableString(string);

        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_nesw_ba);
        //这个必须要设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

        VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
        // SPAN_EXCLUSIVE_EXCLUSIVE covers only the range 0 to 1, and text inserted at either edge
        // does not join the image span.
        spannableString.setSpan(verticalImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String str = textView.getText().toString().trim();
        // Appends to whatever the view already holds, so the caller must set the title first.
        // convert does that, and because its setText replaces the text on every bind, a recycled
        // row gets the icon once rather than once per reuse.
        textView.append("  ");
        textView.append(spannableString);
    }

    /**
     * The base adapter calls this for each row being bound, and the holder may be a recycled one.
     * That is why branches that toggle a picture set both VISIBLE and GONE explicitly.
     */
    @Override
    protected void convert(BaseViewHolder helper, NewsMoreListBean.DataBean.ListBean item) {
        PLog.d(TAG,"helper.getItemViewType() ="+helper.getItemViewType()+",getTitle="+item.getTitle());

        // The view type selects the branch, and each branch touches only the view ids it expects
        // its layout to contain.
        switch (helper.getItemViewType()){
            case 0:
                /***图文*/
                ImageView imgOne = helper.getView(R.id.iv_picture);
                //显示图片，有的时候为空（接口传递空）
                if (!TextUtils.isEmpty(item.getFrontCoverImage())){
                    LawUtils.loadNetImage(imgOne,item.getFrontCoverImage());
                    // VISIBLE is set explicitly because a recycled holder may still be GONE from
                    // an earlier entry that had no cover.
                    imgOne.setVisibility(View.VISIBLE);
                }else {
                    imgOne.setVisibility(View.GONE);
                }

                // The read count arrives as a string, and null or empty counts as 0. Anything else
                // must parse as a decimal int, since Integer.valueOf throws NumberFormatException
                // on text such as "1.2" or "12k". Every branch follows the same rule.
                String one = item.getReadCount();
                if (TextUtils.isEmpty(one)){
                    one = "0";
                }

                //阅读量 一万以上，显示w
                String read1 = LawUtils.formatWan(Integer.valueOf(one));

                //显示数据
                helper.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_time,item.getPublishDate())
                        .setText(R.id.tv_count,read1)
                        .setText(R.id.tv_news_publish,item.getAuthor());

                // Null isRead also passes this test, because "0".equalsIgnoreCase(null) is false.
                // The icon is therefore appended for every value except "0" in any case.
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tv_title = helper.getView(R.id.tv_title);
                    addImage(tv_title);
                }
                break;
            case 1:
                /*****视频  ******/
                ImageView videoImg = helper.getView(R.id.iv_video);
                //显示视频：（图片） 根据字段 frontCoverImage
                if (!TextUtils.isEmpty(item.getFrontCoverImage())){
                    // The cover image wins. content is consulted only when the cover is empty.
                    LawUtils.loadNetImage(videoImg,item.getFrontCoverImage());
                }else if (!TextUtils.isEmpty(item.getContent())){
                    List<String> picture = new ArrayList<>();
                    if (!TextUtils.isEmpty(item.getContent())) {
                        String[] strs = item.getContent().split(",");
                        for (int i = 0; i < strs.length; i++) {
                            picture.add(strs[i]);
                        }
                    }

                    // Without a cover, the first comma-separated content entry is used with
                    // Constants.THUMBNAIL appended. For example, "v1.mp4,v2.mp4" loads "v1.mp4"
                    // followed by that suffix. When cover and content are both empty, this branch
                    // issues no image load.
                    String videoUrl = picture.get(0);
                    LawUtils.loadNetImage(videoImg,videoUrl+ Constants.THUMBNAIL);
                }



                String video = item.getReadCount();
                if (TextUtils.isEmpty(video)){
                    video = "0";
                }

                //阅读量 一万以上，显示w
                String read2 = LawUtils.formatWan(Integer.valueOf(video));

                //显示数据

                helper.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_time,item.getPublishDate())
                        .setText(R.id.tv_news_publish,item.getAuthor())
                        .setText(R.id.tv_count, read2);
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tv_title = helper.getView(R.id.tv_title);
                    addImage(tv_title);
                }
                break;
            case 2:
                /******图集*******/
                String shuzu = item.getContent();
                List<String> picture = new ArrayList<>();
                // This layout reads up to three images. A missing entry is loaded as null.
                // Entries past the third are ignored.
                String[] strs = TextUtils.isEmpty(shuzu) ? new String[0] : shuzu.split(",");

                LawUtils.loadNetImage(helper.getView(R.id.iv_first), strs.length > 0 ? strs[0] : null);
                LawUtils.loadNetImage(helper.getView(R.id.iv_second), strs.length > 1 ? strs[1] : null);
                LawUtils.loadNetImage(helper.getView(R.id.iv_three), strs.length > 2 ? strs[2] : null);

				// The gallery row uses the same empty-to-zero read count rule and writes the
				// formatted value to tv_count below.
				String detail = item.getReadCount();
				if (TextUtils.isEmpty(detail)){
					detail = "0";
				}
				String read4 = LawUtils.formatWan(Integer.valueOf(detail));
				//显示数据
                helper.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_time,item.getPublishDate())
                        .setText(R.id.tv_news_publish,item.getAuthor())
                        .setText(R.id.tv_count,read4);
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tv_title = helper.getView(R.id.tv_title);
                    addImage(tv_title);
                }
                break;
            // The reprint layout handles no image. The empty-to-zero default for the read count is
            // applied inline before parsing.
            case 4:
                String read = item.getReadCount();

                //阅读量 一万以上，显示w
                String read5 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(read) ? "0" : read));

                //显示数据
                helper.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_time,item.getPublishDate())
                        .setText(R.id.tv_count,read5)
                        .setText(R.id.tv_news_publish,item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tv_title = helper.getView(R.id.tv_title);
                    addImage(tv_title);
                }
                break;
            // Pinned row. Besides the icon, view_bold has its visibility driven by
            // item.isLastTop() through setGone in the chain below.
            case 5:
                /*****置顶  ******/

                String top = item.getReadCount();

                //阅读量 一万以上，显示w
                String read6 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(top) ? "0" : top));

                // With top "1", an isTopPosition of "1" shows the top icon and any other
                // isTopPosition shows the hot icon. When top is not "1", this branch leaves iv_top
                // untouched.
                if ("1".equalsIgnoreCase(item.getIsTopPosition())){
                    if ("1".equalsIgnoreCase(item.getTop())){
                        helper.setImageDrawable(R.id.iv_top, mContext.getResources().getDrawable(R.drawable.icon_attention_top));

                    }
                }else {
                    if ("1".equalsIgnoreCase(item.getTop())){
                        helper.setImageDrawable(R.id.iv_top,mContext.getResources().getDrawable(R.drawable.icon_attention_hot));
                    }
                }


                //显示数据

                /**增加一条线*/
                helper.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_time,item.getPublishDate())
                        .setText(R.id.tv_count,read6).setText(R.id.tv_news_publish,item.getAuthor())
                        .setGone(R.id.view_bold,item.isLastTop());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tv_title = helper.getView(R.id.tv_title);
                    addImage(tv_title);
                }
                break;
            // Shares the layout of type 0 but takes its picture from the first content entry
            // instead of the cover image. It also never changes the picture's visibility.
            case 6:
                String npDetail = item.getReadCount();
                //阅读量 一万以上，显示w
                String read7 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(npDetail) ? "0" : npDetail));

                //显示数据
                helper.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_time,item.getPublishDate())
                        .setText(R.id.tv_count,read7)
                        .setText(R.id.tv_news_publish,item.getAuthor());

                ImageView imageView = helper.getView(R.id.iv_picture);
                if (!TextUtils.isEmpty(item.getContent())) {
                    String[] npDetailArr = item.getContent().split(",");
                    // Only the first comma-separated entry is loaded. Further entries are ignored.
                    LawUtils.loadNetImage(imageView,npDetailArr[0]);
                }
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tv_title = helper.getView(R.id.tv_title);
                    addImage(tv_title);
                }
                break;
            // Layout without a picture, so only the text fields and the read icon are handled.
            case 7:
                String readCount= item.getReadCount();
                //阅读量 一万以上，显示w
                String read8 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(readCount) ? "0" : readCount));

                //显示数据
                helper.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_time,item.getPublishDate())
                        .setText(R.id.tv_count,read8)
                        .setText(R.id.tv_news_publish,item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tv_title = helper.getView(R.id.tv_title);
                    addImage(tv_title);
                }
                break;
            case 8:
                String editCount = item.getReadCount();

                String read9 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(editCount) ? "0" : editCount));

                //显示数据
                helper.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_time,item.getPublishDate())
                        .setText(R.id.tv_count,read9)
                        .setText(R.id.tv_news_publish,item.getAuthor());

                // The cover image is passed to LawUtils.loadNetImage without an empty check. What
                // happens for an empty cover is left to that method.
                LawUtils.loadNetImage(helper.getView(R.id.iv_video),item.getFrontCoverImage());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tv_title = helper.getView(R.id.tv_title);
                    addImage(tv_title);
                }
                break;
            // Same cover-then-content picture rule as type 1, including the THUMBNAIL suffix. Only
            // the title is set; date, count and author are not written by this branch.
            case 9:
                /*****新闻 标题视频  ******/
                ImageView videoImgFirst = helper.getView(R.id.iv_video);
                //显示视频：（图片） 根据字段 frontCoverImage
                if (!TextUtils.isEmpty(item.getFrontCoverImage())){
                    LawUtils.loadNetImage(videoImgFirst,item.getFrontCoverImage());
                }else if (!TextUtils.isEmpty(item.getContent())){
                    List<String> pictureFirst = new ArrayList<>();
                    if (!TextUtils.isEmpty(item.getContent())) {
                        String[] str = item.getContent().split(",");
                        for (int i = 0; i < str.length; i++) {
                            pictureFirst.add(str[i]);
                        }
                    }

                    String videoUrl = pictureFirst.get(0);
                    LawUtils.loadNetImage(videoImgFirst,videoUrl+Constants.THUMBNAIL);
                }


                //显示数据
                helper.setText(R.id.tv_title,item.getTitle());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tv_title = helper.getView(R.id.tv_title);
                    addImage(tv_title);
                }
                break;
            // Picture order for types 10, 11 and 12: the cover image if present, otherwise the
            // first content entry, but only when content splits into one or two entries. With
            // zero, three or more entries the picture is hidden. For example, with no cover,
            // "a.jpg" shows a.jpg while "a.jpg,b.jpg,c.jpg" hides the picture.
            case 10:
                /*****新闻 左图文  ******/
                String contentTen = item.getContent();
                String[] strTen = {};
                // The array starts empty, so the length tests below see 0 when content is null or
                // empty instead of calling split on it.
                if (!TextUtils.isEmpty(contentTen)) {
                    strTen = contentTen.split(",");
                }
                ImageView imgTen = helper.getView(R.id.iv_picture);

                //可能只有一个或两个图
                if (!TextUtils.isEmpty(item.getFrontCoverImage())){
                    LawUtils.loadNetImage(imgTen,item.getFrontCoverImage());
                    imgTen.setVisibility(View.VISIBLE);
                }else if (strTen.length == 1 || strTen.length == 2){
                    //显示
                    LawUtils.loadNetImage(imgTen,strTen[0]);
                    imgTen.setVisibility(View.VISIBLE);
                }else {
                    imgTen.setVisibility(View.GONE);
                }

                // The read count follows the same empty-to-zero, must-parse rule as type 0.
                String time3 = item.getReadCount();
                if (TextUtils.isEmpty(time3)){
                    time3 = "0";
                }

                //阅读量 一万以上，显示w
                String read10 = LawUtils.formatWan(Integer.valueOf(time3));

                //显示数据

                helper.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_time,item.getPublishDate())
                        .setText(R.id.tv_count, read10)
                        .setText(R.id.tv_news_publish,item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tv_title = helper.getView(R.id.tv_title);
                    addImage(tv_title);
                }
                break;
			// Same picture and read count rules as type 10, applied to the default picture layout.
			case 11:
				/*****新闻 默认图文  ******/
				String contentAll = item.getContent();
				String[] contentAlls = {};
				// The empty starting array again makes null or empty content count as zero
				// entries, which hides the picture when there is no cover.
				if (!TextUtils.isEmpty(contentAll)) {
					contentAlls = contentAll.split(",");
				}

				ImageView imgAll = helper.getView(R.id.iv_picture);

				//可能只有一个或两个图
				if (!TextUtils.isEmpty(item.getFrontCoverImage())){
					LawUtils.loadNetImage(imgAll,item.getFrontCoverImage());
					imgAll.setVisibility(View.VISIBLE);
				}else if (contentAlls.length == 1 || contentAlls.length == 2){
					//显示
					LawUtils.loadNetImage(imgAll,contentAlls[0]);
					imgAll.setVisibility(View.VISIBLE);
				}else {
					imgAll.setVisibility(View.GONE);
				}

				String timeAll = item.getReadCount();
				if (TextUtils.isEmpty(timeAll)){
					timeAll = "0";
				}

				String readAll = LawUtils.formatWan(Integer.valueOf(timeAll));

				helper.setText(R.id.tv_title,item.getTitle())
						.setText(R.id.tv_time,item.getPublishDate())
						.setText(R.id.tv_count, readAll)
						.setText(R.id.tv_news_publish,item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tv_title = helper.getView(R.id.tv_title);
                    addImage(tv_title);
                }
				break;
            // Same picture and read count rules as type 10, applied to the right-picture layout.
            case 12:
                /*****新闻 右图文  ******/
                String contentTwelve = item.getContent();
                String[] str3 = {};
                if (!TextUtils.isEmpty(contentTwelve)) {
                     str3 = contentTwelve.split(",");
                }
                ImageView imgTwelve = helper.getView(R.id.iv_picture);

                //可能只有一个或两个图
                if (!TextUtils.isEmpty(item.getFrontCoverImage())){
                    LawUtils.loadNetImage(imgTwelve,item.getFrontCoverImage());
                    imgTwelve.setVisibility(View.VISIBLE);
                }else if (str3.length == 1 || str3.length == 2){
                    //显示
                    LawUtils.loadNetImage(imgTwelve,str3[0]);
                    imgTwelve.setVisibility(View.VISIBLE);
                }else {
                    imgTwelve.setVisibility(View.GONE);
                }

                String time4 = item.getReadCount();
                if (TextUtils.isEmpty(time4)){
                    time4 = "0";
                }

                String read12 = LawUtils.formatWan(Integer.valueOf(time4));
                //显示数据
                helper.setText(R.id.tv_title,item.getTitle())
                        .setText(R.id.tv_time,item.getPublishDate())
                        .setText(R.id.tv_count, read12)
                        .setText(R.id.tv_news_publish,item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tv_title = helper.getView(R.id.tv_title);
                    addImage(tv_title);
                }
                break;
            // Promotion row: only the title, the type label and the author are written, and
            // tv_time and tv_count are not set here. tv_type receives an empty string when
            // otherInformationType is null or empty.
            case 13:
                    /*****新闻 推广  ******/
                    String contentThirteen = item.getContent();
                    if (!TextUtils.isEmpty(contentThirteen)) {
                        String[] str4 = contentThirteen.split(",");
                    }
                    ImageView imgThirteen = helper.getView(R.id.iv_picture);

                    // Only the cover image decides the picture for this type. content plays no
                    // part, unlike types 10 to 12.
                    if (!TextUtils.isEmpty(item.getFrontCoverImage())){
                        LawUtils.loadNetImage(imgThirteen,item.getFrontCoverImage());
                        imgThirteen.setVisibility(View.VISIBLE);
                    }else {
                        imgThirteen.setVisibility(View.GONE);
                    }

                    String time5 = item.getReadCount();
                    if (TextUtils.isEmpty(time5)){
                        time5 = "0";
                    }

                    String read13 = LawUtils.formatWan(Integer.valueOf(TextUtils.isEmpty(time5) ? "0" : time5));
                    //显示数据
                    helper.setText(R.id.tv_title,item.getTitle())
                            .setText(R.id.tv_type,TextUtils.isEmpty(item.getOtherInformationType()) ? "" : item.getOtherInformationType())
                            .setText(R.id.tv_news_publish,item.getAuthor());
                if (!"0".equalsIgnoreCase(item.getIsRead())) {
                    TextView tv_title = helper.getView(R.id.tv_title);
                    addImage(tv_title);
                }
                    break;
        }


        // A null author ends binding here, so no truncation runs. Whatever the switch wrote to
        // tv_news_publish stays.
        if(null == item.getAuthor()){
            return;
        }
        //根据字体大小限制作者名的最大显示长度(1为原始大小)
        if(Math.abs(sysFont - 1f) < 0.00001){

            // Each preset scale is matched within 0.00001 rather than with ==, so a float that
            // differs only by rounding still picks its branch. Limits count chars via
            // String.length, and a longer author becomes its first N chars plus "...". At normal
            // size the pinned layout allows 11 and the others 14; for example, a 15-char author in
            // a type-0 row shows 14 chars then "...".
            if (helper.getItemViewType() == 5){
                if(item.getAuthor().length() > 11){
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0,11)+"...");
                }
            }else {
                if(item.getAuthor().length() > 14){
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0,14)+"...");
                }
            }
        }else if(Math.abs(sysFont - 1.15f) < 0.00001){

            // Scale 1.15 allows 7 chars for pinned rows and 11 for others. For example, a 9-char
            // author on a pinned row becomes 7 chars plus "...".
            if (helper.getItemViewType() == 5){
                if(item.getAuthor().length() > 7){
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0,7)+"...");
                }
            }else {
                if(item.getAuthor().length() > 11){
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0,11)+"...");
                }
            }

        }else if(Math.abs(sysFont - 1.3f) < 0.00001){

            // Scale 1.3 uses 6 for both row kinds, so the two inner branches behave the same.
            if (helper.getItemViewType() == 5){
                if(item.getAuthor().length() > 6){
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0,6)+"...");
                }
            }else {
                if(item.getAuthor().length() > 6){
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0,6)+"...");
                }
            }

        }else if(Math.abs(sysFont - 1.45f) < 0.00001){

            // Scale 1.45 allows 4 chars for pinned rows, the tightest limit of all.
            if (helper.getItemViewType() == 5){
                if(item.getAuthor().length() > 4){
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0,4)+"...");
                }
            }else {
                ((TextView)helper.getView(R.id.tv_title)).setMaxLines(2);
                // Non-pinned rows at 1.45 also cap the title at two lines. No branch resets max
                // lines, but since sysFont is fixed per adapter, every non-pinned row of this
                // instance comes through here.
                if(item.getAuthor().length() > 6){
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0,6)+"...");
                }
            }

        }else{

            // Any other scale, including ones smaller than 1.0, uses the loosest limits: 13 for
            // pinned rows and 16 for others.
            if (helper.getItemViewType() == 5){
                if(item.getAuthor().length() > 13){
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0,13)+"...");
                }
            }else {
                if(item.getAuthor().length() > 16){
                    helper.setText(R.id.tv_news_publish,item.getAuthor().substring(0,16)+"...");
                }
            }
        }

    }

    /**
     * Holds the listener given to setOnAddClickListener and is null until one is set.
     */
    OnAddClickListener onItemAddClick;

    public void setOnAddClickListener(OnAddClickListener onItemAddClick) {
        this.onItemAddClick = onItemAddClick;
    }

    /**
     * Callback receiving a row position and a string argument.
     */
    public interface OnAddClickListener {
        /**
         * 点击监听
         */
        void onItemClick(int position,String timeFormat);
    }


    /**
     * Package-visible flag that stays false until setIsBottom changes it.
     */
    boolean isBottom = false;

    public void setIsBottom(boolean isBottom) {
        this.isBottom =isBottom;
    }

}
