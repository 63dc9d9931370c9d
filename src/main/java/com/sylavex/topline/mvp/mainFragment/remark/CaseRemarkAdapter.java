/*
 * Renders each remark row: time, comment, author line and an image grid. Rows are built in
 * getView, which reuses tagged ViewHolders. The image grid shows an adapter taken by position from
 * the list set through setPic. That list must be set and must cover every position before the list
 * view draws.
 */
package com.sylavex.topline.mvp.mainFragment.remark;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.mvp.caseMain.interview.AImageAdapter;

import java.util.ArrayList;

public class CaseRemarkAdapter extends AbsBaseAdapter<CaseRemaekBean> {
    FragmentActivity activity;
    /**
     * Set only by the CaseRemarkActivity constructor. The FragmentActivity constructor leaves it
     * null and sets activity instead.
     */
    CaseRemarkActivity caseRemarkActivity;
    private AImageAdapter aImageAdapter;
    private ArrayList<String> prevImages = new ArrayList<>();
    /**
     * Indexed by row position in update. It is the activity's own list object, not a copy.
     */
    ArrayList<AImageAdapter> adapterArrayList;

    public CaseRemarkAdapter(CaseRemarkActivity activity, int mode) {
        super(activity, mode);
        this.caseRemarkActivity = activity;
    }

    public CaseRemarkAdapter(FragmentActivity activity, int mode) {
        super(activity, mode);
        this.activity = activity;
    }

    public void setPic(ArrayList<AImageAdapter> adapterArrayList) {
        this.adapterArrayList = adapterArrayList;
    }


    @Override
    public void open(int position) {

    }

    class ViewHolder {
        TextView tv_time, tv_content, tv_remarker;
        ImageView iv_point, iv_line;
        RecyclerView recyclerView;

        void update(CaseRemaekBean item, int position) {
            // Empty values are written as "" so a reused row does not keep the previous item's
            // text.
            if (!TextUtils.isEmpty(item.ts)) {
                tv_time.setText(item.ts);
            } else {
                tv_time.setText("");
            }
            if (!TextUtils.isEmpty(item.caseComment)) {
                tv_content.setText(item.caseComment);
            } else {
                tv_content.setText("");
            }
            if (!TextUtils.isEmpty(item.judge)) {
                // The fixed author label prefix stays even when judge is empty.
                tv_remarker.setText("撰写人：" + item.judge);
            } else {
                tv_remarker.setText("撰写人：");
            }
            aImageAdapter = new AImageAdapter(prevImages, caseRemarkActivity);
            // The row's image grid shows the adapter stored for this position. An index of
            // position or more entries past the list's end throws.
            recyclerView.setAdapter(adapterArrayList.get(position));
            aImageAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        View view;
        if (convertView == null) {
            vh = new ViewHolder();
            // Inflates with no parent, so the list view attaches the row itself.
            view = mInflater.inflate(R.layout.case_remark_item_layout, null);
            vh.iv_point = (ImageView) view.findViewById(R.id.iv_point);
            vh.iv_line = (ImageView) view.findViewById(R.id.iv_line);
            vh.tv_time = (TextView) view.findViewById(R.id.tv_time);
            vh.tv_content = (TextView) view.findViewById(R.id.tv_content);
            vh.tv_remarker = (TextView) view.findViewById(R.id.tv_remarker);
            vh.recyclerView = view.findViewById(R.id.rel_image);
            // Images are laid out three per row in a vertical staggered grid.
            vh.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            // The tag lets a recycled convertView reuse its looked-up views instead of calling
            // findViewById again.
            view.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        vh.update(getItem(position), position);
        return view;
    }
}
