/*
 * General helpers: a device id with a stored fallback, phone number checks and dialing, image
 * downscaling, null-text cleanup, date parsing and formatting, Chinese numerals and size strings.
 * scal and compressByteArray share sampleSize to decode large images at a power-of-two reduction.
 * formatTimeNew and getStringTime share the private parse, which accepts epoch digits or
 * "yyyy-MM-dd HH:mm:ss" text.
 */
package com.sylavex.topline.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * 通用工具：设备号、手机号、图片压缩、文本和时间处理。
 */
public class Utils {

    /**
     * Eleven digits, starting with 1 and with a second digit from 3 to 9; callers trim the input
     * before matching.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * One character from the basic CJK Unified Ideographs range; find() makes a single such
     * character anywhere in the string enough.
     */
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");
    /** 压缩后长边不超过的像素 */
    private static final int MAX_SIDE = 1280;
    /** 小于此大小的图片不再压缩 */
    private static final long MIN_SCAL_SIZE = 200 * 1024;

    /**
     * 设备号：ANDROID_ID；取不到时生成一个 UUID 并保存，以后一直用它。
     */
    @SuppressLint("HardwareIds")
    public static String getDivicesNumbr(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ANDROID_ID is used whenever it is available; the stored UUID only covers the case where
        // it is empty or the lookup threw.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        // The generated id is kept in the "device_info" preferences, so later calls return the
        // same value until app data is cleared.
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences("device_info", Context.MODE_PRIVATE);
        id = sp.getString("device_id", null);
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /**
     * 是否为 11 位手机号（1 开头，第二位 3-9）。不是时提示“请输入正确的手机号”。
     */
    public static boolean isPhone(Context context, String phone) {
        // Input is trimmed, so surrounding spaces still pass; a failed check also shows a toast,
        // so isNotMyPhone is the silent variant.
        if (phone != null && MOBILE.matcher(phone.trim()).matches()) {
            return true;
        }
        CustomToast.showToast(context, "请输入正确的手机号");
        return false;
    }

    /**
     * 不是手机号（如座机、空号）时为 true，此时界面不提供拨打。
     */
    public static boolean isNotMyPhone(String phone) {
        return phone == null || !MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * 内容是否含有汉字，不含汉字的内容视为非法内容。
     */
    public static boolean isContainChinese(String str) {
        return str != null && CHINESE.matcher(str).find();
    }

    /**
     * 拨号界面（不直接呼出）。
     */
    public static void callPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone.trim()));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 功能使用统计：记下事件名。
     */
    public static void um(Context context, String event) {
        // Only writes the event name to the log under the "um" tag.
        Log.i("um", "event:" + event);
    }

    /**
     * 压缩图片文件：超过 200K 的图片按长边不超过 1280 缩放，JPEG 质量 80 写回原路径。
     * 不是图片或处理失败时原样返回。
     */
    public static File scal(String path) {
        File file = new File(path);
        // Missing files and files of at most 200 KB are returned untouched.
        if (!file.exists() || file.length() <= MIN_SCAL_SIZE) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode reads the dimensions without allocating pixels; for data that is
        // not an image the dimensions stay non-positive and the file is returned unchanged.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return file;
        }
        FileOutputStream out = null;
        try {
            // The source file is overwritten in place with JPEG data; its name and extension stay
            // as they were.
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
            // The bitmap is recycled after writing, whether or not the write succeeded, freeing
            // its pixel memory at once.
            bitmap.recycle();
        }
        return file;
    }

    /**
     * 相机数据转为 Bitmap，长边缩到 1280 以内。
     */
    public static Bitmap compressByteArray(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        // Example: a 4000x3000 frame gets inSampleSize 4 and decodes to about 1000x750. Unlike
        // scal, there is no size threshold and no check on the decoded bounds.
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    private static int sampleSize(int w, int h) {
        int size = 1;
        // Doubles until the long side divided by it is at most 1280; e.g. 2560 gives 2 because
        // 2560 / 2 = 1280 is not greater, and 4000 gives 4 because 4000 / 2 = 2000 is still too
        // large.
        while (Math.max(w, h) / size > MAX_SIDE) {
            size *= 2;
        }
        return size;
    }

    /**
     * 空值（null 或 "null"）显示为空串。
     */
    public static String TextNull(String s) {
        // The literal text "null" is blanked as well as a real null.
        return s == null || "null".equals(s) ? "" : s;
    }

    public static String textNull(String s) {
        return TextNull(s);
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"。
     */
    public static String getThisTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 今天是否为工作日（周一至周五）。
     */
    public static boolean isWeekTime() {
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK follows the default locale's calendar, but SATURDAY and SUNDAY are fixed
        // constants, so only those two days return false.
        return day != Calendar.SATURDAY && day != Calendar.SUNDAY;
    }

    /**
     * start 是否早于 end（按 format 解析）；任一解析失败为 false。
     */
    public static boolean comparDateStr(String start, String end, String format) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            // The comparison is strict, so equal times give false; the formatter keeps default
            // lenient parsing, so out-of-range fields roll over instead of failing.
            return sdf.parse(start).getTime() < sdf.parse(end).getTime();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 开始日期加 days 天后的日期，格式与开始日期相同（"yyyy-MM-dd HH:mm" 或 "yyyy-MM-dd"）；
     * 开始日期解析不了时为空串。
     */
    public static String getDateStr(String start, int days) {
        String[] formats = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String f : formats) {
            // The pattern is chosen by length, so a 16-character start uses "yyyy-MM-dd HH:mm" and
            // the result keeps that form; a null start skips every pattern and returns "".
            if (start == null || start.length() != f.length()) continue;
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(f);
                sdf.setLenient(false);
                Calendar c = Calendar.getInstance();
                c.setTime(sdf.parse(start));
                // Adding to DAY_OF_MONTH carries across month and year ends, so day 30 of a 31-day
                // month plus 3 days lands on day 2 of the next month; negative days go backwards.
                c.add(Calendar.DAY_OF_MONTH, days);
                return sdf.format(c.getTime());
            } catch (Exception ignored) {
            }
        }
        return "";
    }

    /**
     * 时间文本按 format 解析为毫秒；格式不符时抛出 ParseException。
     */
    public static long stringToLong(String time, String format) throws java.text.ParseException {
        // 解析失败抛出 ParseException，调用方改为显示原始时间串
        return new SimpleDateFormat(format).parse(time).getTime();
    }

    /**
     * 阿拉伯数字转中文数字，例如 "3" 为 "三"，"12" 为 "十二"，"105" 为 "一百零五"（到 9999）。
     */
    public static String toChinese(String number) {
        String[] digits = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
        String[] units = {"", "十", "百", "千"};
        int n;
        try {
            n = Integer.parseInt(number.trim());
        } catch (Exception e) {
            return number;
        }
        // Zero is handled first because the loop below writes nothing for a zero digit.
        if (n == 0) return digits[0];
        // Negative numbers and numbers above 9999 come back unchanged, since units only go up to
        // thousands.
        if (n < 0 || n > 9999) return number;
        String s = String.valueOf(n);
        StringBuilder sb = new StringBuilder();
        boolean zero = false;
        for (int i = 0; i < s.length(); i++) {
            int d = s.charAt(i) - '0';
            int unit = s.length() - 1 - i;
            if (d == 0) {
                // A zero is only remembered: one "零" is written before the next nonzero digit, so
                // runs of zeros collapse and trailing zeros vanish; e.g. 1001 gives "一千零一" and 100
                // gives "一百".
                zero = true;
            } else {
                if (zero) sb.append(digits[0]);
                zero = false;
                // A leading 1 in the tens place drops "一", so 12 gives "十二" while 112 gives
                // "一百一十二".
                if (!(d == 1 && unit == 1 && i == 0)) sb.append(digits[d]);
                sb.append(units[unit]);
            }
        }
        return sb.toString();
    }

    /**
     * 字节数转可读大小：不足 1K 为 "xB"，不足 1M 为 "x.xxK"，否则 "x.xxM"。
     */
    public static String fileSizeByteToM(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) return size + "B";
        // Example: 1536 gives "1.50K" and 5242880 gives "5.00M"; there is no larger unit, so
        // gigabyte sizes stay in M.
        if (size < 1024 * 1024) return df.format(size / 1024.0) + "K";
        return df.format(size / 1024.0 / 1024.0) + "M";
    }

    /**
     * 服务端返回的文件路径统一为 "/" 分隔。
     */
    public static String formatImagePath(String path) {
        return path == null ? "" : path.replace("\\", "/");
    }

    /**
     * 消息时间：当天为 "HH:mm"，今年为 "MM-dd HH:mm"，更早为 "yyyy-MM-dd HH:mm"；解析不了原样返回。
     */
    public static String formatTimeNew(String time) {
        Date d = parse(time);
        if (d == null) return TextNull(time);
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        String f;
        // A different year gives the full date; the same year on a different day, including a
        // later day, gives "MM-dd HH:mm".
        if (c.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            f = "yyyy-MM-dd HH:mm";
        } else if (c.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            f = "MM-dd HH:mm";
        } else {
            f = "HH:mm";
        }
        return new SimpleDateFormat(f).format(d);
    }

    /**
     * 完整时间到分钟："yyyy-MM-dd HH:mm"；解析不了原样返回。
     */
    public static String getStringTime(String time) {
        Date d = parse(time);
        return d == null ? TextNull(time) : new SimpleDateFormat("yyyy-MM-dd HH:mm").format(d);
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) return null;
        // Ten digits are read as epoch seconds and 11 to 13 digits as milliseconds; any other text
        // must parse as "yyyy-MM-dd HH:mm:ss" or the result is null.
        if (time.matches("\\d{10,13}")) {
            long l = Long.parseLong(time);
            return new Date(time.length() == 10 ? l * 1000 : l);
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getAndroidScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getAndroidScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
