/*
 * Shows candidate executors as rows with a name and a checkmark, and toggles each row's selected
 * flag on tap. The flags on the ProcessUserBean objects decide what is selected. getSelectList
 * rebuilds its list from them, so the twenty-person cap and the activity's save both read the
 * current checkmarks.
 */
package com.sylavex.topline.mvp.caseMain.assistUser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.caseMain.processUser.ProcessUserBean;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.PLog;

import java.util.ArrayList;
import java.util.List;

public class AssistUserAdapter extends BaseAdapter {
    Context context;
    List<ProcessUserBean> mList ;
    /**
     * Reused output list of getSelectList; it is cleared on every call, so a caller holding it
     * sees it change.
     */
    List<ProcessUserBean> mSelectList = new ArrayList<>();
    ArrayList<ProcessUserBean> assistUserName =new ArrayList<>();

    public AssistUserAdapter(Context context, List<ProcessUserBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Rows are inflated once and their views cached in a ViewHolder tag, then reused for
            // later positions.
            convertView = LayoutInflater.from(context).inflate(R.layout.process_user_item_layout, null, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.is_checked = (ImageView) convertView.findViewById(R.id.is_checked);
            holder.ll_checked = (LinearLayout) convertView.findViewById(R.id.ll_checked);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ProcessUserBean processUserBean = mList.get(position);

        holder.tv_name.setText(processUserBean.getName());
        // The checkmark is set on every bind, because a recycled row still shows the previous
        // item's state.
        if(processUserBean.getIsSelected()) {
            holder.is_checked.setImageResource(R.drawable.checked_press);
        }else {
            holder.is_checked.setImageResource(R.drawable.checked_normal);
        }

        // The listener is replaced on each bind so it toggles the bean currently shown in this
        // row.
        holder.ll_checked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PLog.d("manny",mSelectList.size() + " " + processUserBean.getIsSelected());
                // Adding is refused once twenty are selected, while unchecking always goes
                // through. With twenty checked, tapping a checked row works and tapping an
                // unchecked one is rejected.
                if(getSelectList().size() >= 20 && !processUserBean.getIsSelected()) {
                    CustomToast.showToast("最多可以选择20个辅助执行人");
                    return;
                }
                PLog.d("manny",mSelectList.size() + " " + processUserBean.getIsSelected());
                if(processUserBean.getIsSelected()) {
                    processUserBean.setIsSelected(false);
                    holder.is_checked.setImageResource(R.drawable.checked_normal);
                    // These list edits last only until the next getSelectList call, which rebuilds
                    // mSelectList from the flags.
                    mSelectList.remove(processUserBean);
                }else {
                    processUserBean.setIsSelected(true);
                    holder.is_checked.setImageResource(R.drawable.checked_press);
                    mSelectList.add(processUserBean);
                }
            }
        });
        return convertView;
    }

    public List<ProcessUserBean> getSelectList() {
        mSelectList.clear();
        for(ProcessUserBean user : mList) {
            if(user.getIsSelected()) {
                mSelectList.add(user);
            }
        }
        return mSelectList;
    }



    static class ViewHolder {
        TextView tv_name;
        ImageView is_checked;
        LinearLayout ll_checked;
    }
}
