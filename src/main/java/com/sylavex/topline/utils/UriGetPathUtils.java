/*
 * Resolves a Uri returned by a picker to a filesystem path. getPath dispatches on the scheme and,
 * for document Uris, on the provider authority. The downloads and media branches build a content
 * Uri and hand it to query, which reads the _data column of the first row. Any exception along the
 * way is printed and turned into null.
 */
package com.sylavex.topline.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 选择器返回的 Uri 转本地文件路径：file:// 直接取路径，content:// 查 _data 列，
 * 文档 Uri 先解析出对应的媒体或外部存储路径；取不到为 null。
 */
public class UriGetPathUtils {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                String docId = DocumentsContract.getDocumentId(uri);
                String authority = uri.getAuthority();
                if ("com.android.externalstorage.documents".equals(authority)) {
                    String[] split = docId.split(":");
                    // Document ids here have the form "volume:relative path"; only the primary
                    // volume maps to the external storage directory, and other volumes fall
                    // through to null.
                    if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(authority)) {
                    if (docId.startsWith("raw:")) {
                        // A "raw:" id already holds the absolute path after its four-character
                        // prefix.
                        return docId.substring(4);
                    }
                    // Otherwise the id must be numeric; a non-numeric id throws
                    // NumberFormatException, which the outer catch turns into null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return query(context, contentUri, null, null);
                } else if ("com.android.providers.media.documents".equals(authority)) {
                    String[] split = docId.split(":");
                    Uri contentUri;
                    // The type before the colon picks the media table; any type other than video
                    // or audio, images included, is looked up in the images table by the id after
                    // the colon.
                    if ("video".equals(split[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(split[0])) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    return query(context, contentUri, "_id=?", new String[]{split[1]});
                }
                return null;
            }
            // Plain content Uris that are not documents are queried directly for their _data
            // column.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                return query(context, uri, null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns the _data value of the first matching row, or null when the cursor is empty, the
     * column is absent or the query throws; the cursor is closed in every case.
     */
    private static String query(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex("_data");
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }
}
