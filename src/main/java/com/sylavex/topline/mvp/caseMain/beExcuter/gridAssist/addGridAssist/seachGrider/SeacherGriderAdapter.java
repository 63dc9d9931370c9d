/*
 * Binds grid worker search results into list rows; the list is shared by reference with the
 * caller.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.seachGrider;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.LayoutListAdapter;
import com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist.GriderBean;

import java.util.List;

/**
 * 网格员搜索结果：每行显示姓名、电话和所属网格。The list is held by reference; the screen changes it
 * and calls notifyDataSetChanged.
 */
public class SeacherGriderAdapter extends LayoutListAdapter<GriderBean> {

    public SeacherGriderAdapter(Context context, List<GriderBean> list) {
        super(context, list, R.layout.seach_grider_item_command);
    }

    /**
     * The area column shows roleNames whenever it is non-null, even if it is empty, and falls back
     * to gridName only when roleNames is null.
     */
    @Override
    protected void bindView(View view, GriderBean bean, int position) {
        ((TextView) view.findViewById(R.id.tv_grider_name)).setText(bean.getName());
        ((TextView) view.findViewById(R.id.tv_grider_phone)).setText(bean.getMobile());
        ((TextView) view.findViewById(R.id.tv_grider_area)).setText(bean.getRoleNames() != null ? bean.getRoleNames() : bean.getGridName());
    }
}
