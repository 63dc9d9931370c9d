/*
 * Supplies rows for a file picker list straight from the caller's FileBean list, building one
 * TextView per row and restyling it on every bind.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.uplaodFile;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.utils.StringUtils;

import java.util.List;

/**
 * 文件选择列表：目录显示为“[目录] 名称”，音频显示名称和大小，已勾选的行以蓝底标出。
 */
public class FileAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<FileBean> mData;

    public FileAdapter(Context context, List<FileBean> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list shows as empty, but getItem still assumes a non-null list.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public FileBean getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids change whenever the list is reordered or refilled.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any recycled view that is a TextView is reused; all styling is reapplied below because
        // it may still carry another row's look.
        TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(mContext);
        // Padding is 12 density-independent pixels, for example 36 px on a screen with density
        // 3.0.
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(15);
        tv.setTextColor(Color.parseColor("#222222"));
        FileBean bean = getItem(position);
        // Type 1 rows get no check mark and no size; any other type is shown as a selectable file.
        if (bean.type == 1) {
            tv.setText("[目录] " + bean.name);
        } else {
            tv.setText((bean.isSelected ? "☑ " : "☐ ") + bean.name + "  " + StringUtils.FormetFileSize(bean.size));
        }
        tv.setBackgroundColor(bean.isSelected ? Color.parseColor("#BBDEFB") : Color.WHITE);
        return tv;
    }
}
