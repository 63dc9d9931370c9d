/*
 * Base list adapter that keeps its rows in mDataHolders and leaves row views and the open action
 * to subclasses. Callers change the data through the addHolders, addHolder and removeHolder
 * methods and must then call notifyDataSetChanged themselves, since none of them does.
 * initializedSetters attaches the adapter and its click listeners to a widget; item clicks pass a
 * debounce before reaching open, and long clicks go to showPopMenu.
 */
package com.sylavex.topline.adapters;

import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.utils.PLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 提供了常用的功能及接口,非通用控件请勿实现此类
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter implements
        AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
        DialogInterface.OnClickListener {

    /**
     * 弹出菜单时存储当前选择项
     */
    protected int selection = 0;
    /**
     * 数据容器
     */
    protected final ArrayList<T> mDataHolders = new ArrayList<>();
    /**
     * Layout id passed by subclasses; stored here but not read by this class.
     */
    protected int resid;

    /**
     * 上下文
     */
    protected FragmentActivity mActivity;
    protected LayoutInflater mInflater;

    static final String TAG = "AbsBaseAdapter";

    public AbsBaseAdapter(FragmentActivity mActivity, int resid) {
        this(mActivity, resid, WHICH_DEFAULT);
    }

    /**
     * WHICH_DEFAULT when the two-argument constructor is used; this class does not read it.
     */
    protected int which;

    public static final int WHICH_DEFAULT = 0;

    /**
     * @param resid 子view
     */
    public AbsBaseAdapter(FragmentActivity mActivity, int resid, int which) {
        this.resid = resid;
        this.which = which;
        this.mActivity = mActivity;
        mInflater = LayoutInflater.from(mActivity);
    }

    public void addHolders(List<T> holders) {
        addHolders(holders, false);
    }

    public void addHolder(T holder) {
        mDataHolders.add(holder);
    }

    /**
     * 伪插入
     *
     * @param holder
     * @param index
     */
    public void addHolders(T holder, int index) {
        mDataHolders.add(index, holder);
    }

    /**
     * 伪插入
     *
     * @param index 插入位置，须在已有数据范围内
     */
    public void addHolders(List<T> holders, int index) {
        // Only indexes 0 to size-1 pass. With 3 items, 0 to 2 insert before that item, but 3
        // throws even though it would be an append, and an empty adapter always throws.
        if (index < 0 || index > mDataHolders.size() - 1) {
            throw new RuntimeException("index 不符合规则");
        }
        mDataHolders.addAll(index, holders);
    }

    /**
     * @param replace 为true替换之前的数据
     */
    public void addHolders(List<T> holders, boolean replace) {
        // A null list changes nothing, even with replace true, so the old rows stay.
        if (holders == null) {
            return;
        }
        if (replace) {
            // 清除之前的数据
            mDataHolders.clear();
        }

        mDataHolders.addAll(holders);

        PLog.v(TAG, "The size of holders is " + mDataHolders.size());
    }

    public void clear() {
        if (null != mDataHolders)
            mDataHolders.clear();
    }

    @Override
    public int getCount() {
        return mDataHolders.size();
    }

    @Override
    public T getItem(int position) {
        // Empty data gives null for any position; otherwise an out-of-range position throws from
        // ArrayList.get.
        return mDataHolders.size() > 0 ? mDataHolders.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when rows are inserted or removed.
        return position;
    }

    public boolean hasDatas() {
        return null != mDataHolders && mDataHolders.size() > 0;
    }

    public abstract void open(int position);

    public void initializedSetters(Gallery gallery) {
        gallery.setAdapter(this);
        gallery.setOnItemClickListener(this);
        gallery.setOnItemLongClickListener(this);
    }

    /**
     * A GridView gets no long click listener, so showPopMenu is never reached from it.
     */
    public void initializedSetters(GridView gridview) {
        gridview.setAdapter(this);
        gridview.setOnItemClickListener(this);
    }

    public void initializedSetters(ListView listview) {
        listview.setAdapter(this);
        listview.setOnItemClickListener(this);
        listview.setOnItemLongClickListener(this);
    }

    public int lastClickPosition;
    public long lastClickTime;

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 忽略800毫秒内对同一项的重复点击
        if (lastClickPosition != position || (SystemClock.elapsedRealtime() - lastClickTime >= 800)) {
            lastClickPosition = position;
            lastClickTime = SystemClock.elapsedRealtime();
            open(position);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
        // Returning true consumes the long press, so no item click follows it.
        showPopMenu(position);
        return true;
    }

    public T removeHolder(int whichHolder) {
        // Returns the removed item; an index outside 0 to size-1 throws.
        return mDataHolders.remove(whichHolder);
    }

    public void update() {

    }

    /**
     * 弹出popup或menu
     */
    protected void showPopMenu(int position) {
        selection = position;
    }

}
