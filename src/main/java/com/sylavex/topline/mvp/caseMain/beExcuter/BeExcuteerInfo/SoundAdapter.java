/*
 * Lists recording paths and shows only the file name of each.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteerInfo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.LayoutListAdapter;

import java.util.List;

/**
 * 当事人已上传的通话录音（sound 字段按逗号拆开的路径），每行显示文件名
 */
public class SoundAdapter extends LayoutListAdapter<String> {

    public SoundAdapter(Context context, List<String> list) {
        super(context, list, R.layout.phone_sound_list_item_layout);
    }

    /**
     * The name is the text after the last '/': "a/b/c.mp3" shows "c.mp3", and a path with no '/'
     * gives lastIndexOf -1, so the whole string is shown.
     */
    @Override
    protected void bindView(View view, String item, int position) {
        ((TextView) view.findViewById(R.id.tv_phone_sound)).setText(item.substring(item.lastIndexOf('/') + 1));
    }
}
