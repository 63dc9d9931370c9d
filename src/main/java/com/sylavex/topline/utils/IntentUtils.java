/*
 * Builds and fires intents for playback, image viewing, dialing, opening local files and the
 * category sub-page. Most of them go through start, so they also work from a non-Activity context.
 */
package com.sylavex.topline.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sylavex.topline.activitys.ClassificationChildActivity;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.mvp.news.details.ShowWebImageActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 打开各类页面/文件的 Intent。
 */
public class IntentUtils {

    private static void start(Context context, Intent intent) {
        // Starting an activity outside an Activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 播放录音：本地文件存在时播放 path，否则播放网络地址 url（为空时仍用 path）。
     * type 为录音格式（如 3gp），播放器按地址识别格式。
     */
    public static void playAudio(Context context, String path, String url, String type) {
        String source = path;
        if (!TextUtils.isEmpty(url) && (path == null || (!path.startsWith("http") && !new File(path).exists()))) {
            source = url;
        }
        start(context, PlayActivity.newIntent(context, source, ""));
    }

    /**
     * 查看单张图片。
     */
    public static void playImage(Context context, String path) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        Bundle b = new Bundle();
        // The viewer gets the list and the start index inside the Bundle stored under "bundle",
        // not as top-level extras.
        b.putStringArrayList("list_image", paths);
        b.putInt("index", 0);
        Intent intent = new Intent(context, ShowWebImageActivity.class);
        intent.putExtra("bundle", b);
        start(context, intent);
    }

    /**
     * 打开拨号界面。
     */
    public static void callPhone(String phone, Context context) {
        Utils.callPhone(context, phone);
    }

    /**
     * 用系统应用打开本地文件（apk 为安装）。
     */
    public static void openFile(String filePath, Context context) {
        Util.openLocalFile(filePath, context);
    }

    /**
     * 法信分类的下一级。
     */
    public static void toFaxinCategory(Activity activity, String id, String name, String title) {
        Intent intent = new Intent(activity, ClassificationChildActivity.class);
        intent.putExtra("specitemid", id);
        intent.putExtra("name", name);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }
}
