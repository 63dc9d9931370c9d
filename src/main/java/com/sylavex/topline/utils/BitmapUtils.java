/*
 * Image helpers that all save through write(), which creates the parent directory and overwrites
 * any existing file. addWaterMark decodes each jpg, jpeg or png path and draws a red,
 * black-shadowed caption in the lower right. It saves the result under WATER_DIR with the same
 * name and format, and falls back to the source path when decoding or writing fails. saveBitmap
 * and compressImage re-encode as JPEG at a given quality.
 */
package com.sylavex.topline.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 图片处理：加水印、保存、压缩。
 */
public class BitmapUtils {

    /** 加过水印的图片存放目录 */
    public static final String WATER_DIR = PathHolder.CATCH + "watermark/";

    /**
     * 给每张图片右下角加上 "text 时间" 水印，另存到 WATER_DIR（文件名不变），返回新路径；
     * 不是图片的文件（录音、视频等）以及解不开的图片原路径返回。顺序与传入一致。
     */
    public static ArrayList<String> addWaterMark(Context context, List<String> paths, String text) {
        ArrayList<String> result = new ArrayList<>();
        if (paths == null) {
            return result;
        }
        // The time is taken once, so every image in one call gets the same stamp. With a null text
        // the caption is just the time, after trim() in the call below.
        String mark = (text == null ? "" : text) + " " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        for (String path : paths) {
            result.add(isImage(path) ? markOne(path, mark.trim()) : path);
        }
        return result;
    }

    private static boolean isImage(String path) {
        if (path == null) return false;
        // The check ignores case, so "IMG.JPG" counts, while other extensions or none pass through
        // unchanged.
        String p = path.toLowerCase(Locale.ROOT);
        return p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png");
    }

    private static String markOne(String path, String mark) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Asks for a mutable bitmap so the canvas can draw on it directly; an immutable result is
        // copied below.
        options.inMutable = true;
        Bitmap src = BitmapFactory.decodeFile(path, options);
        if (src == null) {
            return path;
        }
        Bitmap bitmap = src.isMutable() ? src : src.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.RED);
        // Text size is width / 30 with a floor of 16 px: 3000 px wide gives 100, while 300 px
        // gives 10, raised to 16.
        paint.setTextSize(Math.max(16, bitmap.getWidth() / 30f));
        paint.setShadowLayer(1f, 1f, 1f, Color.BLACK);
        // Right-aligned with a margin of half the text size, and clamped to 0 so an overlong
        // caption starts at the left edge. For example width 3000, size 100 and caption width 800
        // gives x = 3000 − 800 − 50 = 2150.
        float x = Math.max(0, bitmap.getWidth() - paint.measureText(mark) - paint.getTextSize() / 2);
        // y is the text baseline, half the text size above the bottom edge.
        float y = bitmap.getHeight() - paint.getTextSize() / 2;
        canvas.drawText(mark, x, y, paint);
        // Keeps the source's file name, so an earlier watermarked file with that name in WATER_DIR
        // is replaced.
        File out = new File(WATER_DIR, new File(path).getName());
        return write(bitmap, out, path.toLowerCase(Locale.ROOT).endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90)
                ? out.getAbsolutePath() : path;
    }

    private static boolean write(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality) {
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bitmap.compress(format, quality, fos);
            fos.flush();
            // true means no exception was thrown while opening, compressing or flushing.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fos != null) fos.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 保存为 PathHolder.IMAGE_CACHE 下以时间命名的 JPEG，返回路径；bitmap 为空时不写文件
     * （返回的路径不存在）。
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        // Named by the current time in milliseconds, so calls in the same millisecond share a
        // name.
        File file = new File(PathHolder.IMAGE_CACHE, System.currentTimeMillis() + ".jpg");
        if (bitmap != null) {
            write(bitmap, file, Bitmap.CompressFormat.JPEG, 100);
        }
        return file.getAbsolutePath();
    }

    /**
     * 把 srcPath 的图片按 quality 重新编码为 JPEG 写到 targetPath，返回 targetPath；
     * 源图解不开时返回 srcPath。
     */
    public static String compressImage(String srcPath, String targetPath, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        write(bitmap, new File(targetPath), Bitmap.CompressFormat.JPEG, quality);
        return targetPath;
    }

    /**
     * Resolving a content or file Uri to a path is left to UriGetPathUtils.
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        return UriGetPathUtils.getPath(context, uri);
    }
}
