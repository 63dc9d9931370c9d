/*
 * Binds a list of UserBean items to rows that show a name and a company line, and opens
 * MessageActivity for a chosen item. getView reuses a row when one is passed in and keeps the
 * row's ViewHolder in its tag. open copies the item at that position into an OnLineUserBean and
 * puts it in the intent under the key "user".
 */
package com.sylavex.topline.mvp.mainFragment.onlineUser;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MessageActivity;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.beans.OnLineUserBean;
import com.sylavex.topline.mvp.login.UserBean;

public class OnLineUserAdapter extends AbsBaseAdapter<UserBean> {

    public OnLineUserAdapter(FragmentActivity activity, int type) {
        super(activity, type);
    }

    @Override
    public void open(int position) {
        Intent intent = new Intent(mActivity, MessageActivity.class);
        // The item's id becomes cuserid and its name becomes userName, so the next screen receives
        // only these two values.
        OnLineUserBean bean = new OnLineUserBean();
        bean.cuserid = getItem(position).getId();
        bean.userName = getItem(position).getName();
        intent.putExtra("user",bean);
        mActivity.startActivity(intent);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and its three child views are looked up once. A recycled row
        // already carries its holder in its tag, so no lookups are repeated for it.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.online_user_layout_item, null);
            holder = new ViewHolder();

            holder.avatar = convertView.findViewById(R.id.avatar);
            holder.name = convertView.findViewById(R.id.name);
            holder.corp = convertView.findViewById(R.id.tv_online_user_corp);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        holder.update(getItem(position));
        return convertView;
    }


    /**
     * Caches a row's three child views so that update only has to set text.
     */
    static class ViewHolder {

        ImageView avatar;
        TextView name;
        TextView corp;

        void update(UserBean item) {
            name.setText(item.getName());
            // The company line shows the company name when the item, its company and the company name are
            // all non-null; otherwise it is cleared.
            if (item != null && item.getCompany() != null && item.getCompany().getName() != null)
            corp.setText(item.getCompany().getName());
            else
            corp.setText("");
        }

    }
}
