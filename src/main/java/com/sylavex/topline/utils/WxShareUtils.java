/*
 * Builds a plain-text ACTION_SEND with the title as the subject and a body of title, description
 * and link, each on its own line, and shows it in the system chooser.
 */
package com.sylavex.topline.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * 分享网页链接：用系统分享面板分享 "标题 描述 链接"（可选微信等应用）。
 * appId 为微信开放平台的应用 id，分享面板不需要它；缩略图不随文字分享。
 */
public class WxShareUtils {

    public static void shareWeb(Context context, String appId, String webUrl, String title, String description, Bitmap thumb) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        StringBuilder text = new StringBuilder();
        if (title != null) text.append(title).append('\n');
        // A null title and a blank description are left out, so the link never follows an empty
        // line.
        if (description != null && !description.trim().isEmpty()) text.append(description.trim()).append('\n');
        text.append(webUrl);
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, "分享到");
        // Starting the chooser from a non-Activity context requires a new task.
        if (!(context instanceof android.app.Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
