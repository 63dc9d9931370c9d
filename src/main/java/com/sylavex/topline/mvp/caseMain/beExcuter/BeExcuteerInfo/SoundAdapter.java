package com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteerInfo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylavex.topline.R;

import java.util.List;

/**
 * 当事人已上传的通话录音（sound 字段按逗号拆开的路径），每行显示文件名
 */
public class SoundAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<String> mList;

    public SoundAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.phone_sound_list_item_layout, parent, false);
        }
        String path = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_phone_sound)).setText(path.substring(path.lastIndexOf('/') + 1));
        return convertView;
    }
}
