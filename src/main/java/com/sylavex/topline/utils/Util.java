/*
 * Small helpers used across the app: toasts through AvToast, current-time and timestamp strings,
 * dp conversion, version lookup, hiding the keyboard for a view, copying files and opening a local
 * file in another app. loadWord only delegates to openLocalFile. That method derives a MIME type
 * from the file extension and, on Android N and later, passes a FileProvider Uri in a view intent.
 */
package com.sylavex.topline.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 常用小工具：提示、时间、版本、尺寸、文件复制。
 */
public class Util {

    /**
     * 提示服务端或本地消息。
     */
    public static void postMessae(Context context, String message) {
        AvToast.makeText(context, message);
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"。
     */
    public static String getNowTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，解析失败为 0。
     */
    public static long getTime(String time) {
        try {
            // A new formatter is made per call because SimpleDateFormat is not thread-safe; null
            // or mismatched text throws and is reported as 0, the same value as the epoch.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 文件名用的时间戳 "yyyyMMddHHmmss"。
     */
    public static String getTimeStampString() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    public static int dp2px(Resources resources, float dp) {
        // applyDimension multiplies by the display density and the cast truncates; e.g. 10dp at
        // density 2.75 gives 27.5, returned as 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    /**
     * null 显示为空串。
     */
    public static String getString(String s) {
        return s == null ? "" : s;
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The deprecated int versionCode is read here, hence the suppression; any lookup
            // failure gives 0.
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A failed lookup and a missing version name both come back as the empty string.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static void hideInputMethod(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden for whichever window the view is attached to; a null view does
        // nothing.
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 复制文件，目标目录不存在时创建。成功返回 true。
     */
    public static boolean copyFile(String from, String to) {
        File src = new File(from);
        if (!src.exists()) {
            return false;
        }
        File dst = new File(to);
        // A bare file name has no parent, so directory creation is skipped for it.
        if (dst.getParentFile() != null) {
            dst.getParentFile().mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buf = new byte[8192];
            int n;
            // The loop ends when read returns -1 at end of stream, copying 8 KB at a time.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // An existing destination is overwritten; any open, read or write failure is printed
            // and reported as false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 用系统里能打开 Word 文档的应用打开下载好的文书。
     */
    public static void loadWord(String path, Activity activity) {
        openLocalFile(path, activity);
    }

    /**
     * 用系统应用打开本地文件（apk 为安装）。
     */
    static void openLocalFile(String filePath, Context context) {
        File file = new File(filePath);
        // getFileExtensionFromUrl can return an empty string for some names, for example ones with
        // spaces or non-ASCII characters, so the text after the last dot is used instead.
        String ext = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        if (TextUtils.isEmpty(ext) && file.getName().contains(".")) {
            ext = file.getName().substring(file.getName().lastIndexOf('.') + 1);
        }
        String mime = "apk".equalsIgnoreCase(ext) ? "application/vnd.android.package-archive"
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext == null ? "" : ext.toLowerCase());
        if (mime == null) {
            mime = "*/*";
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(context, ProviderUtil.getFileProviderName(context), file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.setDataAndType(uri, mime);
            // Starting an activity from a non-Activity context requires a new task.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // No app for the type and a file outside the provider's configured paths both end here
            // with a toast.
            AvToast.makeText(context, "没有可以打开此文件的应用");
        }
    }
}
