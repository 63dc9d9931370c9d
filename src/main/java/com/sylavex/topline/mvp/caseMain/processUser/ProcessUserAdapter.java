/*
 * Shows one row per user with a name and a tick image, and toggles each row's selected flag on
 * tap. mList and assistCaseName are the activity's own lists, so rows show whatever the activity
 * last put there, and unticking a row edits the activity's pre-selected list directly.
 * getSelectList works out the current choice from the flags on every call.
 */
package com.sylavex.topline.mvp.caseMain.processUser;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.PLog;

import java.util.ArrayList;
import java.util.List;

public class ProcessUserAdapter extends BaseAdapter {
    Context context;
    List<ProcessUserBean> mList;
    /**
     * Reused by getSelectList, which replaces its contents on each call.
     */
    List<ProcessUserBean> mSelectList = new ArrayList<>();
    ArrayList<ProcessUserBean> assistCaseName = new ArrayList<>();


    public ProcessUserAdapter(Context context,List<ProcessUserBean> caseBeanList, ArrayList<ProcessUserBean> assistCaseName) {
        this.context = context;
        this.mList = caseBeanList;
        this.assistCaseName = assistCaseName;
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
        // Ids are positions, so they change whenever the list is rebuilt.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;

        // Rows are recycled: a new view is inflated only when none is offered, and its child views
        // are cached in a ViewHolder tag.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.process_user_item_layout,null,false);
            viewHolder = new ViewHolder();

            viewHolder.tv_name = convertView.findViewById(R.id.tv_name);

            viewHolder.is_checked = convertView.findViewById(R.id.is_checked);
            viewHolder.ll_checked = convertView.findViewById(R.id.ll_checked);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ProcessUserBean processUserBean = mList.get(position);

        viewHolder.tv_name.setText(processUserBean.getName());

        // The image is set every time because a recycled view may still show the previous row's
        // state.
        if (processUserBean.getIsSelected()){
            viewHolder.is_checked.setImageResource(R.drawable.checked_press);
        }else {
            viewHolder.is_checked.setImageResource(R.drawable.checked_normal);
        }


            // A new listener is attached on each bind so that it captures this row's bean and
            // holder.
            viewHolder.ll_checked.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PLog.d("manny",mSelectList.size()+" "+processUserBean.getIsSelected());
                    // The limit counts all selected rows and blocks only new ticks, so with 20
                    // selected a row can still be unticked.
                    if (getSelectList().size() >= 20 && !processUserBean.getIsSelected()){
                        CustomToast.showToast("最多可以选择20个辅助执行人");
                    }else {
                        // Rows flagged optional ignore taps and keep their state.
                        if (!processUserBean.isOptional()){
                            if (processUserBean.getIsSelected()){
                                processUserBean.setIsSelected(false);
                                viewHolder.is_checked.setImageResource(R.drawable.checked_normal);
                                String name = processUserBean.getName();
                                // Walks backwards so removing an entry does not shift those still
                                // to be checked; every entry with the same name is removed.
                                for (int i = assistCaseName.size() - 1; i >= 0; i--) {
                                    if (name != null && name.equals(assistCaseName.get(i).getName())) {
                                        assistCaseName.remove(i);
                                    }
                                }
                            }else {
                                processUserBean.setIsSelected(true);
                                viewHolder.is_checked.setImageResource(R.drawable.checked_press);
                            }
                        }
                    }

                }
            });

        return convertView;
    }

    /**
     * Returns the same list instance each time, so a caller holding an earlier result sees it
     * change on the next call.
     */
    public List<ProcessUserBean> getSelectList(){
        mSelectList.clear();

        for (ProcessUserBean list : mList){
            if (list.getIsSelected()){
                mSelectList.add(list);
            }
        }

        return mSelectList;
    }

    static class ViewHolder{
        TextView tv_name;
        LinearLayout ll_checked;
        ImageView is_checked;
    }
}
