/*
 * Draws each tree Node row from list_item and reuses rows through a ViewHolder stored as the
 * view's tag. The TreeListViewAdapter base is built from the data list and the default expand
 * level, and this subclass only fills in rows. Tapping a row's checkbox text posts that row's Node
 * on EventBus. It then finishes the activity given to setActivity, if one was set.
 */
package com.sylavex.topline.mvp.showcourt.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.showcourt.bean.Node;
import com.sylavex.topline.mvp.showcourt.bean.TreeListViewAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SimpleTreeAdapter<T> extends TreeListViewAdapter<T> {


    public SimpleTreeAdapter(ListView mTree, Context context, List<T> datas, int defaultExpandLevel)
            throws IllegalArgumentException, IllegalAccessException {
        super(mTree, context, datas, defaultExpandLevel);

    }

    @Override
    public View getConvertView(Node node, int position, View convertView,
                               ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.icon = (ImageView) convertView
                    .findViewById(R.id.id_treenode_icon);
            viewHolder.label = (TextView) convertView
                    .findViewById(R.id.id_treenode_label);
            viewHolder.checkbox = (TextView) convertView
                    .findViewById(R.id.checkbox);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // An icon of -1 means no icon. INVISIBLE keeps the icon's space, so labels stay lined up
        // across rows.
        if (node.getIcon() == -1) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.icon.setVisibility(View.VISIBLE);
            viewHolder.icon.setImageResource(node.getIcon());
        }

        // The listener is replaced on each bind and captures this call's position, so a reused row
        // posts the node it currently shows.
        viewHolder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Node item = getItem(position);
                EventBus.getDefault().post(item);
                if (mActivity != null) {
                    mActivity.finish();
                }
            }
        });

        viewHolder.label.setText(node.getName());

        return convertView;
    }

    private final class ViewHolder {
        ImageView icon;
        TextView label;
        TextView checkbox;
    }

    /**
     * Null until setActivity is called. Until then, a checkbox tap only posts the event.
     */
    FragmentActivity mActivity;

    public void setActivity(FragmentActivity activity) {
        this.mActivity = activity;
    }
}
