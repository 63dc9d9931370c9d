/*
 * Shows a list of experts with a check mark on each row for multiple selection. Selection is kept
 * in mStatus, which maps each row position to a flag. The first notifyDataSetChanged seeds it from
 * the preselected mExperts, matching each expert by identity or pkExpert. Check-mark clicks then
 * flip the flags in place, getSelectExperts reads the flags back, and clearStatue empties them.
 * Tapping a row opens the expert detail page only when the adapter is not in meeting mode.
 */
package com.sylavex.topline.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ExpertDetailActivity;
import com.sylavex.topline.beans.ExpertBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExpertListItemAdapter extends AbsBaseAdapter<ExpertBean> {
    /**
     * Keyed by row position, not by expert, so a flag stays with its position if the data is
     * reordered or replaced.
     */
    HashMap<Integer, Boolean> mStatus;
    /**
     * Experts to show as already selected on first load; may be null or empty.
     */
    ArrayList<ExpertBean> mExperts;
    boolean isMeeting;
    /**
     * Activity that open starts the detail screen from.
     */
    FragmentActivity mActivity;

    public ExpertListItemAdapter(FragmentActivity activity, int layoutId, boolean isMeeting, ArrayList<ExpertBean> experts) {
        super(activity, layoutId);
        mStatus = new HashMap<>();
        this.mExperts = experts;
        this.isMeeting = isMeeting;
        mActivity = activity;
    }


    /**
     * 选中专家，跳转到专家详情页面的具体方法
     */
    @Override
    public void open(int position) {
        // In meeting mode a row tap does nothing; selection only happens through the check mark.
        if (!isMeeting) {

            Intent intent = new Intent(mActivity, ExpertDetailActivity.class);
            intent.putExtra("pk_expert", mDataHolders.get(position).pkExpert);
            mActivity.startActivity(intent);
        }
    }

    /**
     * Lets the preselection from mExperts run only once, so later refreshes do not overwrite the
     * user's toggles.
     */
    boolean isFirstLoad = true;

    /**
     * An expert counts as selected when it is the same object as, or has the same pkExpert as, an
     * entry in mExperts. Entries with an empty pkExpert are skipped before either test, and a null
     * or empty pkExpert on the argument returns false.
     */
    boolean isSelectExpert(ExpertBean expert) {
        if (expert == null) {
            return false;
        }

        if (TextUtils.isEmpty(expert.pkExpert)) {
            return false;
        }

        if (mExperts == null || mExperts.size() == 0) {
            return false;
        }
        for (ExpertBean bean : mExperts) {
            if (TextUtils.isEmpty(bean.pkExpert)) {
                continue;
            }
            if (expert == bean) {
                return true;
            }
            if (expert.pkExpert.equals(bean.pkExpert)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void notifyDataSetChanged() {
        // The data must already be loaded when this is first called; otherwise getCount is 0,
        // nothing is seeded, and the flag is already cleared, so the preselection is lost.
        if (isFirstLoad) {
            isFirstLoad = false;
            checkExpertSelect();
        }
        super.notifyDataSetChanged();
    }

    /**
     * Writes an explicit true or false for every position from 0 to getCount()-1.
     */
    private void checkExpertSelect() {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            ExpertBean bean = getItem(i);
            if (isSelectExpert(bean)) {
                mStatus.put(i, true);
            } else {
                mStatus.put(i, false);
            }

        }
    }

    /**
     * 多选的专家，没有选中时返回null
     */
    public ArrayList<ExpertBean> getSelectExperts() {
        ArrayList<ExpertBean> select = new ArrayList<>();
        // Returns null rather than an empty list when no flag is true.
        if (!mStatus.containsValue(true)) {
            return null;
        }
        // HashMap iteration order is not row order, so the returned list is not guaranteed to
        // follow the list's order.
        for (Map.Entry<Integer, Boolean> entry : mStatus.entrySet()) {
            Boolean isSelect = entry.getValue();
            if (isSelect != null && isSelect) {
                select.add(getItem(entry.getKey()));
            }
        }
        if (select.size() == 0) {
            return null;
        }
        return select;
    }

    /**
     * A position with no entry reads as unselected.
     */
    private boolean isSelect(int position) {
        Boolean isSelect = mStatus.get(position);
        if (isSelect == null) {
            return false;
        }
        return isSelect;
    }

    @NonNull
    @Override
    public View getView(final int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        View view;

        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.user_expert_list_item, null);
            holder.name = view.findViewById(R.id.id_label);
            holder.selected = view.findViewById(R.id.selected);
            holder.icon = view.findViewById(R.id.id_icon);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        ExpertBean bean = mDataHolders.get(position);
        holder.name.setText(bean.name);
        // Rows of type "0" get a group icon and a hidden check mark; other rows show an online or
        // offline icon.
        if ("0".equals(bean.type)) {
            holder.icon.setImageResource(R.drawable.grid_unit);
            holder.selected.setVisibility(View.GONE);
        } else {
            holder.selected.setVisibility(View.VISIBLE);
            if (bean.online) {//专家在线
                holder.icon.setImageResource(R.drawable.user_online);
            } else {
                holder.icon.setImageResource(R.drawable.user_offline);
            }
        }
        // The check image is reset on every bind because a recycled view may still show another
        // row's state.
        if (isSelect(position)) {
            holder.selected.setImageResource(R.drawable.checked_press);//选中专家后前面打的钩的图标
        } else {
            holder.selected.setImageResource(R.drawable.checked_normal);//选中专家后前面打的钩的图标
        }
        // A new listener replaces the old one on each bind and captures this row's position and
        // holder. It flips the flag and the image directly, without notifying the adapter.
        holder.selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Boolean select = mStatus.get(position);
                if (select != null) {
                    if (select) {
                        holder.selected.setImageResource(R.drawable.checked_normal);
                    } else {
                        holder.selected.setImageResource(R.drawable.checked_press);
                    }
                    mStatus.put(position, !select);
                } else {
                    // A position with no entry yet is treated as unselected, so the first click
                    // selects it.
                    holder.selected.setImageResource(R.drawable.checked_press);
                    mStatus.put(position, true);
                }
            }
        });

        return view;
    }

    static class ViewHolder {
        TextView name;
        ImageView selected;
        ImageView icon;
    }

    /**
     * Clears all flags; isFirstLoad stays false, so the mExperts preselection is not applied
     * again.
     */
    public void clearStatue() {
        mStatus.clear();

    }
}
