/*
 * Shows short messages in a toast built from arl_view_toast and centred vertically. The
 * two-argument t methods share one static toast, created on first use and afterwards only given
 * new text. The three-argument methods build a new toast on each call with the given duration.
 */
package com.sylavex.topline.mvp.security;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylavex.topline.R;

public class AlertUtil {
    /**
     * Shared by the two-argument t methods; it is built with the Context passed on the first call.
     */
    private static Toast mToast;

    public static void t(Context context, String tipsMessage) {
        // The view, gravity and short duration are set only here, on first use.
        if(mToast==null){
            mToast = new MyToast(context);
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.arl_view_toast, null);
            TextView textView = (TextView) view.findViewById(android.R.id.message);
            textView.setText(tipsMessage);
            mToast.setView(view);
            mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }else{
            // On later calls only the text changes; the view, gravity and duration stay as set on
            // the first call.
            mToast.setText(tipsMessage);
        }
        mToast.show();
    }

    /**
     * Works like the string version but takes a string resource id, and uses the same cached
     * toast.
     */
    public static void t(Context context, int resId) {
        if(mToast==null){
            mToast = new MyToast(context);
            View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.arl_view_toast, null);
            TextView textView = (TextView) view.findViewById(android.R.id.message);
            textView.setText(resId);
            mToast.setView(view);
            mToast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            mToast.setDuration(Toast.LENGTH_SHORT);
        }else{
            mToast.setText(resId);
        }
        mToast.show();
    }

    /**
     * Builds a fresh toast every time, so time is passed straight to setDuration, which takes
     * Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void t(Context context, int resId, int time) {
        MyToast toast = new MyToast(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.arl_view_toast, null);
        TextView textView = (TextView) view.findViewById(android.R.id.message);
        textView.setText(resId);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(time);
        toast.show();
    }

    /**
     * The string counterpart of the method above; nothing is cached.
     */
    public static void t(Context context, String tipsMessage, int time) {
        MyToast toast = new MyToast(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.arl_view_toast, null);
        TextView textView = (TextView) view.findViewById(android.R.id.message);
        textView.setText(tipsMessage);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(time);
        toast.show();
    }
}
