/*
 * Loads images into an ImageView with Picasso through one shared instance. load requests a bundled
 * background drawable and then the given url into the same view.
 */
package com.sylavex.topline.view.imagebrowsing.imageLoad;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.sylavex.topline.R;
import com.sylavex.topline.utils.PathHolder;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * 加载图片到ImageView
 */

public class LoadImageforURL {
    private static LoadImageforURL loadImageforURL= new LoadImageforURL();

    public static LoadImageforURL getInstance(){
        // The field is already set when the class initializes, so this branch only runs if the
        // field has been cleared to null.
        if (loadImageforURL==null){
            loadImageforURL=new LoadImageforURL();
        }
        return loadImageforURL;
    }

    public synchronized void load(Context context, String url , ImageView imageView){
        Picasso.with(context).load(R.drawable.background).into(imageView);
        // Both requests target the same view, so the url image replaces the background drawable
        // once it arrives.
        Picasso.with(context).load(url).into(imageView);
    }
    public synchronized void loadFtp(Context context, String url , ImageView imageView){
        if (TextUtils.isEmpty(url)) return;
        String f_file_array[]=url.split("/");
        // Builds a local path under PathHolder.TEMP from the url's last path segment; for example,
        // "a/b/c.jpg" gives TEMP + "c.jpg".
        String f_img_url= PathHolder.TEMP+f_file_array[f_file_array.length-1];
        File f_img_file=new File(f_img_url);
        f_img_file.exists();
    }
}
