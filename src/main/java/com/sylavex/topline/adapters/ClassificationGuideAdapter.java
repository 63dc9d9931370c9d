/*
 * Shows top-level classification items, each with a name and one of four icons, and opens the
 * child list for a tapped item.
 */
package com.sylavex.topline.adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ClassificationChildActivity;
import com.sylavex.topline.db.ClassicalBeanItem;

public class ClassificationGuideAdapter extends AbsBaseAdapter<ClassicalBeanItem> {
    /**
     * Icons are handed out in turn by position, so the pattern repeats every four rows.
     */
    int []drawables = new int[]{
            R.drawable.type_icc01,
            R.drawable.type_icc02,
            R.drawable.type_icc03,
            R.drawable.type_icc04
    };
    public ClassificationGuideAdapter(FragmentActivity context, int id) {
        super(context, id);
    }

    @Override
    public void open(int position) {
        // The child screen gets the item id as "specitemid" and its name under both "title" and
        // "name".
        Intent mIntent=new Intent(mActivity,ClassificationChildActivity.class);
        ClassicalBeanItem item = getItem(position);
        mIntent.putExtra("specitemid",item.id);
        mIntent.putExtra("title",item.name);
		mIntent.putExtra("name",item.name);
        mActivity.startActivity(mIntent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.class_index_item_layout, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.iv_avatar);
            holder.name = (TextView) convertView.findViewById(R.id.tv_title);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Position 5 gives index 1, so the sixth row shows the second icon. The background is set
        // on every bind because a recycled view still holds its old one.
        int index = position % 4;
        holder.imageView.setBackgroundResource(drawables[index]);


        holder.update(getItem(position));
        return convertView;
    }


    /**
     * The holder is static, so it keeps no reference to the adapter.
     */
    static class ViewHolder {
        ImageView imageView;
        TextView name;
        void update(ClassicalBeanItem usersCheckManager) {
            name.setText(usersCheckManager.name);
        }

    }

}
