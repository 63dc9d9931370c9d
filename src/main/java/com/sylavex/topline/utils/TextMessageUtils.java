/*
 * Static helpers that turn possibly empty values into display strings, add a currency suffix and
 * copy arrays into lists. They also split comma-separated image paths into full URLs, compare
 * yyyy-MM-dd dates, and adjust TextViews for width-justified labels, alignment by line count and
 * count badges. No state is kept between calls. The only shared inputs are the Constants fields,
 * read afresh on each call, and the TextView passed to the view helpers.
 */
package com.sylavex.topline.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ScaleXSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class TextMessageUtils {
    /**
     * Prefixes replyContent with repyType. A null or empty replyContent yields the prefix followed
     * by the placeholder "无", so the label never ends bare. A null repyType becomes the text
     * "null" through string concatenation.
     */
    public static String TextviewUtils(String repyType, String replyContent) {
        String content = repyType;
        if (!TextUtils.isEmpty(replyContent)) {
            content += replyContent;
        } else {
            content += "无";
        }
        return content;
    }

    /**
     * Like the two-argument TextviewUtils, but a non-empty value gets " 元" appended, e.g. ("Price:
     * ", "12") gives "Price: 12 元". Empty input still gets only "无", with no unit.
     */
    public static String TextviewUtilsAddYuan(String repyType, String replyContent) {
        String content = repyType;
        if (!TextUtils.isEmpty(replyContent)) {
            content += replyContent + " 元";
        } else {
            content += "无";
        }
        return content;
    }

    /**
     * Returns the value itself, or "无" when it is null or empty, so the result is never null or
     * empty.
     */
    public static String TextviewUtils(String replyContent) {
        String content = "";
        if (!TextUtils.isEmpty(replyContent)) {
            content += replyContent;
        } else {
            content += "无";
        }
        return content;
    }

    /**
     * Puts " 元" after a non-empty value, e.g. "12" gives "12 元". Null or empty input gives "无"
     * without the unit.
     */
    public static String TextviewUtilsAddYuan(String replyContent) {
        String content = "";
        if (!TextUtils.isEmpty(replyContent)) {
            content += replyContent + " 元";
        } else {
            content += "无";
        }
        return content;
    }

    /**
     * Appends the full-width bracketed unit directly with no space, e.g. "30" gives "30（元）". Null
     * or empty input gives "无".
     */
    public static String TextviewUtilsAddYuanBrackets(String replyContent) {
        String content = "";
        if (!TextUtils.isEmpty(replyContent)) {
            content += replyContent + "（元）";
        } else {
            content += "无";
        }
        return content;
    }

    /**
     * Returns "" for null, for empty, or for any value containing the substring "null" anywhere,
     * so "null" and "nullable" both map to "". Every other value passes through unchanged.
     */
    public static String textIsNotNull(String destString) {
        String result;
        if (TextUtils.isEmpty(destString) || destString.contains("null")) {
            result = "";
        } else {
            result = destString;
        }
        return result;
    }
    /**
     * string数组转成list
     *
     * @param str
     * @param userList
     *
     * @return
     */
    public static List<String> StrinTolist(String[] str, List<String> userList) {
        // Appends every element in array order to the caller's list and returns that same list.
        // Existing entries are kept and duplicates are not removed. A null array throws
        // NullPointerException.
        int i = 0;
        for (; i < str.length; i++) {
            userList.add(str[i]);
        }
        return userList;
    }

    public static List<Integer> IntToList(int[] str, List<Integer> userList) {
        // Boxes each int into the caller's list in array order. The returned reference is userList
        // itself, not a new list.
        int i = 0;
        for (; i < str.length; i++) {
            userList.add(str[i]);
        }
        return userList;
    }

    /**
     * 判断上海版本
     */
    public static boolean isShanghaiUser() {
        // True only when Constants.TYPE is 2, 4 or 5; any other value gives false.
        return Constants.TYPE == 2 || Constants.TYPE == 4 || Constants.TYPE == 5;
    }

    //处理后台返回多个图片地址
    public static ArrayList<String> imageUrlFormat(String urls) {
        // Null or empty input yields an empty list rather than null, so callers can iterate
        // without a check.
        ArrayList<String> imageList = new ArrayList<>();
        if (TextUtils.isEmpty(urls)) {
            return imageList;
        }
        if (urls.contains(",")) {
            // Each comma-separated part gets Constants.HTTPIMAGEURL prepended. String.split drops
            // trailing empty parts, so "a.jpg,b.jpg," gives two entries. An empty middle part, as
            // in "a.jpg,,b.jpg", still gives an entry that is the bare prefix.
            String[] split = urls.split(",");
            for (int i = 0; i < split.length; i++) {
                imageList.add(Constants.HTTPIMAGEURL + split[i]);
            }
        } else {
            imageList.add(Constants.HTTPIMAGEURL + urls);
        }
        return imageList;
    }

    /**
     * Spreads the characters across width character cells by putting one full-width space between
     * each pair and stretching it with ScaleXSpan. A single character, or a string already at
     * least width long, is appended unchanged. The length-1 check also keeps lastIndex from being
     * zero in the division below.
     */
    public static SpannableStringBuilder justifyString(String string, int width) {
        SpannableStringBuilder ss = new SpannableStringBuilder();
        if (TextUtils.isEmpty(string)) return ss;
        char[] ch = string.toCharArray();
        if (ch.length < width && ch.length != 1) {
            int len = ch.length;
            int lastIndex = len - 1;
            // Extra cells are shared among the len - 1 gaps. For example, 2 characters at width 4
            // give (4 - 2) / 1 = 2.0, so the one space is drawn twice as wide and the label fills
            // 4 cells. 3 characters at width 4 give 0.5 per gap.
            float space = (float) (width - len) / lastIndex;

            for (int i = 0; i < len; i++) {
                ss.append(ch[i]);
                if (i != lastIndex) {
                    SpannableString tp = new SpannableString("　");
                    tp.setSpan(new ScaleXSpan(space), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.append(tp);
                }
            }
            return ss;
        }
        ss.append(string);
        return ss;
    }

    public static void justifyTextString(TextView view, int space) {
        // Trims the current text first, so surrounding whitespace does not count toward the width.
        // space is the same character-cell count that justifyString takes as width.
        view.setText(justifyString(view.getText().toString().trim(), space));
    }
    /**
     * 判断第一个日期是否在第二个日期之后
     */
    public static boolean timesBefore(String timesOne, String timesTwo) {
        // True only when both strings are non-empty, both parse as yyyy-MM-dd, and the first day
        // is strictly later. Equal days, empty input or a ParseException all give false.
        boolean timesResult = false;
        if (!TextUtils.isEmpty(timesOne) && !TextUtils.isEmpty(timesTwo)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            long timesString1 = 0;
            long timesString2 = 0;
            try {
                // Both values parse to midnight in the default time zone, so the comparison is by
                // calendar day only.
                timesString1 = sdf.parse(timesOne).getTime();
                timesString2 = sdf.parse(timesTwo).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
            if (timesString1 > timesString2) {
                timesResult = true;
            }
        }
        return timesResult;
    }
    /**
     * 判断第一个日期是否与第二个日期相同或在其之后
     */
    public static boolean timesBeforeadter(String timesOne, String timesTwo) {
        // Same parsing and failure rules as timesBefore, except that equal days also return true.
        boolean timesResult = false;
        if (!TextUtils.isEmpty(timesOne) && !TextUtils.isEmpty(timesTwo)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            long timesString1 = 0;
            long timesString2 = 0;
            try {
                timesString1 = sdf.parse(timesOne).getTime();
                timesString2 = sdf.parse(timesTwo).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
            if (timesString1 >= timesString2) {
                timesResult = true;
            }
        }
        return timesResult;
    }

    /**
     * 根据行数设置文本对齐方式：多行靠左，单行靠右
     *
     * @param textView
     */
    public static void  setGravityText(final TextView textView){
        // The check is posted to run after layout, because getLineCount() only reflects wrapped
        // lines once the view has a layout. Run directly, it could see 0 lines and choose right
        // alignment.
        textView.post(new Runnable() {
            @Override
            public void run() {
                if (textView.getText()!=null){
                    if (textView.getLineCount()>1){
                        textView.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
                    }else {
                        textView.setGravity(Gravity.CENTER_VERTICAL|Gravity.RIGHT);
                    }
                }
            }
        });
    }

    /**
     * 设置消息数量
     *
     * @param size
     * @param view
     */
    public static void setText(int size, TextView view){
        // Zero or negative counts hide the view with GONE, so it takes no space. Positive counts
        // show it, and from 99 upward the text is "99+", so exactly 99 also shows "99+".
        if (size>0){
            view.setVisibility(View.VISIBLE);
            if (size>=99){
                view.setText("99+");
            }else {
                view.setText(String.valueOf(size));
            }
        }else {
            view.setVisibility(View.GONE);
        }
    }

}
