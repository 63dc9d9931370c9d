/*
 * Collects stateless static helpers for the app's screens: window dimming, file name and size
 * text, comma-joined lists, dp conversion, running service and process lookups, file copying,
 * Glide image loading, media scanner requests, version comparison, and count, size and highlight
 * formatting. No method keeps data between calls; each one reads its arguments, calls the
 * platform, Glide or a helper class such as Utils, FTPUtils, DateUtil or AppUtils, and returns or
 * applies the result. The image loaders, getBitmap, scanFileDir and editTextViewSmooth set up work
 * that finishes later through callbacks or listeners. getUrlTotalSize opens its network connection
 * on the caller's thread.
 */
package com.sylavex.topline.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sylavex.topline.R;
import com.sylavex.topline.update.AppUtils;
import com.sylavex.topline.view.GlideRoundTransform;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LawUtils {

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        // The attributes object is edited and then written back with setAttributes, so the window
        // picks up the new alpha. A value of 1 leaves the window fully opaque, and 0.5 lets what
        // lies behind show through by half.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
        // The dim flag is added on every call and nothing here clears it, so it stays on the
        // window after alpha is set back to 1.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * File.length gives 0 for a path that does not exist, so a missing file reaches
     * Utils.fileSizeByteToM as 0 bytes instead of raising an error.
     */
    public static String getFileSize(String path) {
        File file = new File(path);
        long size = file.length();
        return Utils.fileSizeByteToM(size);
    }

    /**
     * Inserts add between the base name and the extension. For example, "/a/b/photo.jpg" with "_s"
     * gives "photo_s.jpg". Returns null when the path has no "/" or no "." after the last "/", so a
     * bare "photo.jpg" gives null.
     */
    public static String getFileNameAddStr(String path, String add) {
        String fileName = "";
        int index = path.lastIndexOf("/");
        int i = path.lastIndexOf(".");
        if (index != -1 && i > index) {
            // Only the last dot splits the name, so "/d/a.tar.gz" with "_s" gives "a.tar_s.gz".
            fileName = path.substring(index + 1, i) + add + path.substring(i);
        } else {
            fileName = null;
        }
        return fileName;
    }

    /**
     * Returns the text between the last "/" and the last ".", so "/a/b/photo.jpg" gives "photo".
     * Returns null when either character is missing or no "." follows the last "/".
     */
    public static String getFileName(String path) {
        String suffix = "";
        int index = path.lastIndexOf("/");
        int i = path.lastIndexOf(".");
        if (index != -1 && i > index) {
            // Names with several dots keep everything except the last extension, so "/d/a.tar.gz"
            // gives "a.tar".
            suffix = path.substring(index + 1, i);
        } else {
            suffix = null;
        }
        return suffix;
    }

    /**
     * 解决EditText在ScrollView中滑动的冲突问题
     *
     * @param editText
     * @param id
     */
    public static void editTextViewSmooth(final EditText editText, final int id) {
        // The listener returns false in every case, so the EditText still handles the touch itself
        // (cursor, selection, its own scrolling). The listener only changes whether the parent may
        // intercept the gesture.
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // If the id passed in differs from the touched view's id, the listener does
                // nothing and the parent keeps normal interception.
                if (v.getId() == id) {
                    if (canVerticalScroll(editText)) {
                        // While the text can still scroll, the parent container is told not to
                        // intercept. Vertical drags then move the text rather than the outer
                        // scrolling view.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        int action = event.getAction();
                        switch (action) {
                            // When the finger lifts, interception is handed back, so later
                            // gestures outside the text scroll the container normally.
                            case MotionEvent.ACTION_UP:
                                v.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                            default:
                                break;
                        }
                    }
                }
                return false;
            }
        });
    }

    //边栏滚动冲突解决
    public static boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //内容的高度减去控件本身显示的区域就是可滚动的最大距离
        int scrollRangey = scrollRange - (editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom());
        // A range of exactly 0 means the content fits the visible area, so there is nothing to
        // scroll.
        if (scrollRangey == 0) {
            return false;
        }
        // Gives true when the text is scrolled down at all or has not yet reached its bottom. For
        // example, a layout height of 500 and a view height of 300 with paddings of 20 and 20 give
        // a range of 240, and at scrollY 0 the test 0 < 239 is true. Content shorter than the view
        // gives a negative range, and at scrollY 0 both tests fail, so the result is false.
        return scrollY > 0 || scrollY < scrollRangey - 1;
    }


    /**
     * Maps a URL to "1" for a picture, "2" for a video and "3" for audio, asking FTPUtils in that
     * order so the first match wins. Any other URL gives an empty string, not null.
     */
    public static String atachmentType(String url) {
        String type = "";
        if (FTPUtils.isPicture(url)) {
            type = "1";
        } else if (FTPUtils.isVideo(url)) {
            type = "2";
        } else if (FTPUtils.isAudio(url)) {
            type = "3";
        }

        return type;
    }


    /**
     * 将字符串转换为 带逗号分割的 list
     *
     * @return
     */
    public static List<String> getListFormStr(String str) {
        List<String> photoList = new ArrayList<>();
        // Both null and "" give an empty list, never null.
        if (TextUtils.isEmpty(str)) {
            return photoList;
        }
        // String.split drops trailing empty pieces, so "a,b," gives [a, b], while "a,,b" keeps an
        // empty middle entry. The result is a new ArrayList, so callers may change it.
        if (str.contains(",")) {
            photoList.addAll(Arrays.asList(str.split(",")));
        } else {
            photoList.add(str);
        }
        return photoList;
    }

    /**
     * 将list 转换为 带逗号分割的 字符串
     *
     * @param list
     * @return
     */
    public static String getStrFormList(ArrayList<String> list) {
        StringBuilder result = new StringBuilder();
        // Reverses getListFormStr: ["a","b"] gives "a,b", and null or an empty list gives "".
        // Items are appended unchanged, so an item that already holds a comma splits into two when
        // read back with getListFormStr.
        if (list != null && list.size() > 0) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                result.append(list.get(i));
                if (i != size - 1) {
                    result.append(",");
                }
            }
        }
        return result.toString();
    }

    /**
     * dp 转换为 px
     *
     * @param dpValue
     * @return
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * serviceName is compared with the full class name of each running service, so a simple name
     * without its package never matches.
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        boolean flag = false;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> l = am.getRunningServices(Integer.MAX_VALUE);
        if (l.size() <= 0) {
            return false;
        }
        for (int i = 0; i < l.size(); i++) {
            ActivityManager.RunningServiceInfo si = l.get(i);
            if (si.service.getClassName().equals(serviceName)) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    /**
     * Creates the target first, then streams the source into it chunk by chunk. Any exception is
     * printed and swallowed, so the caller gets no return value or exception to tell whether the
     * copy happened.
     */
    public static void copyFile(File originalFile, File copyFile) {
        try {
            // If the target did not exist, it is created even when the source is missing, which
            // leaves an empty target file behind.
            if (!copyFile.exists()) {
                copyFile.createNewFile();
            }

            if (originalFile.exists()) {
                InputStream inStream = new FileInputStream(originalFile);
                // FileOutputStream truncates an existing target, so the copy replaces earlier
                // content rather than appending to it.
                FileOutputStream fs = new FileOutputStream(copyFile);
                byte[] buffer = new byte[1444];
                int byteread = 0;
                int bytesum = 0;
                while ((byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread;
                    // The running byte total is printed to standard output after every chunk.
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 用glide 加载网络小图片
     *
     * @param view
     * @param url
     */
    public static void loadNetImage(ImageView view, String url) {
        // DiskCacheStrategy.ALL caches both the downloaded data and the transformed result. The
        // same default drawable covers both loading and failure, and GlideRoundTransform receives
        // 4 as its argument.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.bg_default)
                .placeholder(R.drawable.bg_default)
                .transform(new GlideRoundTransform(view.getContext(), 4));
        // Glide is bound to the view's context, so the request follows that context's lifecycle.
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    /**
     * 用glide 加载网络小图片
     *
     * @param view
     * @param url
     */
    public static void UserloadNetImage(ImageView view, String url) {
        // Works like loadNetImage, except that the user icon is shown both while loading and on
        // error.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.incon_user)
                .placeholder(R.drawable.incon_user)
                .transform(new GlideRoundTransform(view.getContext(), 4));
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    /**
     * 加载圆形图片
     *
     * @param view
     * @param url
     */
    public static void loadCircleCrop(ImageView view, String url) {
        // Crops the image to a circle. A separate placeholder is shown while loading, and the user
        // icon is shown on error.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.incon_user)
                .placeholder(R.drawable.placehold_image)
                .transform(new CircleCrop());
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }


    /**
     * 通知系统刷新新添加文件到相册
     *
     * @param context
     * @param file
     */
    public static void scanFile(Context context, String file) {
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(file)));
        context.sendBroadcast(scanIntent);
    }


    /**
     * 通知系统刷新相册
     *
     * @param context
     * @param filePath
     */
    public static void scanFileDir(Context context, final String filePath) {
        try {
            // Passing null for the MIME types lets the scanner work out each file's type itself.
            // The completion callback is empty, so the caller never learns whether the scan
            // finished or which Uri it produced.
            MediaScannerConnection.scanFile(context, new String[]{filePath}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Finds the calling process's name by matching its pid against the running app processes.
     * Returns null when the list is null or no entry with that pid has a non-null name.
     */
    public static String getProcessName(Context cxt) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am.getRunningAppProcesses();
        if (runningApps == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid && procInfo.processName != null) {
                return procInfo.processName;
            }
        }
        return null;
    }


    /**
     * Reads the Content-Length of the URL and formats it with byteToMB. A malformed URL or an I/O
     * error gives "" instead.
     */
    public static String getUrlTotalSize(String urlstr) {
        try {
            URL url = new URL(urlstr);
            URLConnection urlcon = url.openConnection();
            // Asking for identity encoding keeps the server from compressing the body, so
            // Content-Length reflects the uncompressed size. When the header is absent,
            // getContentLength gives -1, which byteToMB turns into "-1 B".
            urlcon.setRequestProperty("Accept-Encoding", "identity");
            return byteToMB(urlcon.getContentLength());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Picks the largest unit that fits. GB always shows one decimal, while MB and KB show one
     * decimal up to 100 and none above. For example, 157286400 bytes is 150.0 MB, which is over
     * 100, so the result is "150 MB", and 1536 bytes gives "1.5 KB".
     */
    private static String byteToMB(long size) {
        String sizeStr = "";
        if (size >= 1024 * 1024 * 1024) { //如果当前Byte的值大于等于GB
            // String.format without a Locale uses the device locale, so the decimal separator may
            // come out as a comma.
            sizeStr = String.format("%.1f GB", (float) size / (1024 * 1024 * 1024));
        } else if (size >= 1024 * 1024) { //如果当前Byte的值大于等于MB
            float dSize = (float) size / (1024 * 1024);
            if (dSize > 100) {
                sizeStr = String.format("%.0f MB", dSize);
            } else {
                sizeStr = String.format("%.1f MB", dSize);
            }
        } else if (size > 1024) {
            float dSize = (float) size / 1024;
            if (dSize > 100) {
                sizeStr = String.format("%.0f KB", dSize);
            } else {
                sizeStr = String.format("%.1f KB", dSize);
            }

        } else {
            sizeStr = String.format("%d B", size);
        }
        return sizeStr;

    }

    /**
     * Reports whether any installed activity accepts ACTION_VIEW for the given URI, such as a
     * custom app scheme. A null or empty result gives false.
     */
    public static boolean schemeValid(Context context, String scheme) {
        PackageManager pm = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(scheme));
        List<ResolveInfo> list = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (list != null && list.size() > 0)
            return true;
        else
            return false;
    }


    /**
     * Compares dotted numeric versions part by part; the first differing part decides, and all
     * parts equal means false. Any "A" is stripped from the local version first. For example,
     * "1.2.9" against "1.3.0" gives true, and "1.10" against "1.9" compares 10 with 9, giving
     * false. A part the local version lacks counts as 0, so local "1.2" against new "1.2.1" gives
     * true. A non-numeric part throws inside the try, and the method then returns whatever was
     * decided so far.
     */
    public static boolean updateApp(String localVersion, String newVersion) {
        PLog.d(" localVersion=" + localVersion + ", newVersion=" + newVersion);
        // Removes every "A", so "1.2A" becomes "1.2" before splitting.
        if (localVersion.contains("A")) {
            localVersion = localVersion.replace("A", "");
        }

        String[] localVersions = localVersion.split("\\.");
        String[] newVersions = newVersion.split("\\.");

        List<String> localList = Arrays.asList(localVersions);
        List<String> newList = Arrays.asList(localVersions);
        int localSize = localList.size();
        int newSize = newList.size();
        boolean updata = false; //默认不更新
        try {
            // The loop walks only the new version's parts, so extra trailing parts in the local
            // version are never read. For example, local "1.2.1" against new "1.2" gives false.
            for (int i = 0; i < newVersions.length; i++) {

                int temp = Integer.parseInt(newVersions[i]);
                int compar = i < localVersions.length ? Integer.parseInt(localVersions[i]) : 0;
                PLog.d(" temp=" + temp + ", compar" + compar);
                if (temp > compar) {
                    updata = true;
                    break;
                } else if (temp < compar) {
                    break;
                }

            }
        } catch (Exception e) {
            PLog.e("updateApp " + e.getMessage());
            e.printStackTrace();
        }
        return updata;
    }


    /**
     * Loads the image as an 80 by 80 circle-cropped Drawable and passes its Bitmap to the callback
     * on success. The callback is never called if loading fails, because only onResourceReady is
     * overridden.
     */
    public static void getBitmap(Context context, String imageUrl, GlideLoadBitmapCallback callback) {
        final GlideLoadBitmapCallback callbackFinal = callback;

        RequestOptions myOptions = new RequestOptions();
        // Glide's RequestOptions methods change and return the same object, so myOptions keeps the
        // circle crop and the size even though the returned value is dropped.
        myOptions.circleCrop().override(80, 80);

        //获取圆形位图
        Glide.with(context).load(imageUrl).apply(myOptions).into(new SimpleTarget<Drawable>() {

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                // The cast requires the loaded resource to be a BitmapDrawable.
                Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                callbackFinal.getBitmapCallback(bitmap);
            }

        });
    }

    /**
     * Receives the circle-cropped Bitmap from getBitmap once Glide has finished loading it.
     */
    public interface GlideLoadBitmapCallback {
        void getBitmapCallback(Bitmap bitmap);
    }


    /**
     * Below 10000, returns the plain number. From 10000 to 999999, it divides by 10000 with one
     * decimal and appends 万. From 1000000 up, the decimal is dropped. For example, 12345 gives
     * "1.2万" and 2500000 gives "250万".
     */
    public static String formatWan(int num) {

        if (num < 10000) {
            return num + "";
        } else if (num >= 10000 && num < 1000000) {
            return dateProcessing(num, 10000, "0.0") + "万";
        } else {
            return dateProcessing(num, 10000, "0") + "万";
        }
    }

    /**
     * 数据处理  num/division 按 pattern 格式化
     *
     * @param num      需要被处理的数
     * @param division 除数
     * @param pattern  DecimalFormat 格式
     * @return 返回处理之后的字符串
     */
    public static String dateProcessing(int num, int division, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        // The int is cast to float before dividing so the fraction survives. DecimalFormat rounds
        // half-even by default, so with pattern "0", 15000/10000 = 1.5 gives "2" and 25000/10000 =
        // 2.5 also gives "2".
        return df.format((float) num / division);
    }


    /**
     * 获取字体倍率
     */
    public static float getFontSize() {
        // Reads the system-wide Configuration by reflection, copies it into a fresh Configuration
        // and returns its fontScale. Any of the caught reflection failures falls through to 1, the
        // normal scale.
        Configuration configuration = new Configuration();
        try {
            Class<?> activityManagerNative = Class.forName("android.app.ActivityManagerNative");
            // The class object is passed as the receiver. For a static method, reflection ignores
            // the receiver.
            Object activityManager = activityManagerNative.getMethod("getDefault").invoke(activityManagerNative);
            Method getDefault = activityManager.getClass().getMethod("getConfiguration");
            configuration.updateFrom((Configuration) getDefault.invoke(activityManager));
            return configuration.fontScale;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * 获取文件最后修改时间
     */
    public static String getFileCreatTime(String path) {
        File file = new File(path);
        // lastModified gives 0 for a missing file, so DateUtil then formats 0.
        long timek = file.lastModified();
        String times = DateUtil.getLongToForStr(timek);
        return times;
    }


    /**
     * 高亮
     *
     * @param orgStr
     * @param regEx
     * @return
     */
    public static Spanned highStr2(String orgStr, String regEx) {
        SpannableString spannable = new SpannableString(orgStr);
        // regEx is compiled as a regular expression, so characters such as "." or "(" in the
        // search text act as pattern syntax, and an invalid pattern throws PatternSyntaxException.
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(spannable);
        // Each non-overlapping match gets its own color span. A pattern that can match empty text
        // adds zero-length spans, which color nothing.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text inserted at either
            // edge of a match.
            spannable.setSpan(new ForegroundColorSpan(AppUtils.getColor(R.color.high_color)),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }


}
