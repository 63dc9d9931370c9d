/*
 * Extends the AppCompat spinner so that picking the already selected item still notifies the
 * item-selected listener. Every constructor calls init, which uses reflection to install an
 * internal item-click listener on Spinner that clears AdapterView's remembered old position when a
 * different item is chosen. The two setSelection overrides compare the new position with the
 * current one before delegating, and call the listener themselves when the two match, since the
 * base class reports only changes. Reflection failures are printed and swallowed, which leaves
 * plain spinner behaviour.
 */
package com.sylavex.topline.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatSpinner;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MySpinner extends AppCompatSpinner {

    public MySpinner(Context context) {
        super(context);
        init();
    }

    public MySpinner(Context context, int mode) {
        super(context, mode);
        init();
    }

    public MySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MySpinner(Context context, AttributeSet attrs, int defStyleAttr, int mode) {
        super(context, attrs, defStyleAttr, mode);
        init();
    }

    private void init() {
        try {
            //利用反射给spinner设置默认的条目点击监听
            Method setOnItemClickListenerInt = Spinner.class.
                    getDeclaredMethod("setOnItemClickListenerInt", AdapterView.
                            OnItemClickListener.class);
            // The method is not public on Spinner, so access must be opened before invoke; if it
            // cannot be found, the catch below leaves the spinner with its default click handling.
            setOnItemClickListenerInt.setAccessible(true);
            AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Resetting the remembered old position to -1 makes the next selection count
                    // as a change; a repeated choice of the same position is reported by setSelection.
                    try {
                        //利用反射获取到AdapterView类内部的mOldSelectedPosition属性
                        Field mOldSelectedPosition = AdapterView.class.
                                getDeclaredField("mOldSelectedPosition");
                        //设置允许操作该属性
                        mOldSelectedPosition.setAccessible(true);
                        //改变该属性的默认值
                        if (mOldSelectedPosition.getInt(MySpinner.this) != position) {
                            mOldSelectedPosition.setInt(MySpinner.this, -1);
                        }
                    } catch (NoSuchFieldException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            };
            setOnItemClickListenerInt.invoke(this, onItemClickListener);
        } catch (IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }
    public void setSelection(int position, boolean animate) {
        // The comparison must happen before the super call, because afterwards the selected
        // position already equals position and every call would look like a repeat.
        boolean sameSelected = position == getSelectedItemPosition();     // 相同的一条被选中，重写父类方法
        super.setSelection(position, animate);
        if (sameSelected) {                                               // 如果是相同Item被选中，要手动调用listener的回调函数
            OnItemSelectedListener listener = getOnItemSelectedListener();
            if (listener != null) {
                // For a repeated selection the listener receives the current view and id, just as
                // it would for a real change.
                listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
            }
        }
    }
    @Override
    public void setSelection(int position) {
        boolean sameSelected = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameSelected) {
            OnItemSelectedListener listener = getOnItemSelectedListener();
            if (listener != null) {
                listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
            }
        }
    }
}
