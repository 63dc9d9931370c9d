/*
 * A Toast subclass with a factory that builds a toast without showing it. The toast uses the
 * arl_view_toast layout, puts the text in its android.R.id.message view, is centred vertically and
 * has the given duration. The caller must call show().
 */
package com.sylavex.topline.mvp.security;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylavex.topline.R;

public class MyToast extends Toast {

    public MyToast(Context context) {
        super(context);
    }

    public static MyToast makeTextToast(Context context, CharSequence s, int duration) {
        MyToast toast = new MyToast(context);
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.arl_view_toast, null);
        TextView textView = (TextView) view.findViewById(android.R.id.message);
        textView.setText(s);

        toast.setView(view);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(duration);
        return toast;
    }
}
