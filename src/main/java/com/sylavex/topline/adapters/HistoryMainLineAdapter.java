/*
 * Adapts a list of connection-history records to rows, keeping each row's views in a ViewHolder
 * stored in the row's tag so recycled rows skip the lookups. Each bind fills the texts and sets
 * two click actions. The chain view reports the row position to the registered OnClickChain. The
 * playback view opens PlayActivity with the video URL and captions. The class also receives
 * download progress, turns it into a percentage and updates mDialog on the UI thread when a dialog
 * is present.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.DownLoadProgressCallback;
import com.sylavex.topline.utils.FtpAdapterUtils;

import java.util.List;

public class HistoryMainLineAdapter extends AbsBaseAdapter<CommandItemBean> implements DownLoadProgressCallback {

    /**
     * Holds a reference to the caller's list rather than a copy, so later changes to that list
     * show up in getCount and getView.
     */
    private List<CommandItemBean> mList;
    private FragmentActivity mActivity;
    private FtpAdapterUtils mFtpAdapterUtils;
    private OnClickChain onClickChain;

    public void setOnClickChain(OnClickChain onClickChain) {
        this.onClickChain = onClickChain;
    }

    public interface  OnClickChain{void click(int position);}

    public HistoryMainLineAdapter(FragmentActivity activity, List<CommandItemBean> list) {
        super(activity, 0);
        mList = list;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CommandItemBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null root means the parent's layout params are not applied to the
            // row at this point.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.leave_trace_item_layout, null, false);
            holder = new ViewHolder();
            holder.tv_be_excuted = convertView.findViewById(R.id.tv_be_excuted);
            holder.tv_event = convertView.findViewById(R.id.tv_event);
            holder.tv_reporter = convertView.findViewById(R.id.tv_reporter);
            holder.tv_case_serveral = convertView.findViewById(R.id.tv_case_serveral);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.tv_location = convertView.findViewById(R.id.tv_location);
            holder.tv_playback = convertView.findViewById(R.id.tv_playback);
            holder.tv_chain = convertView.findViewById(R.id.tv_chain);
            convertView.setTag(holder);
        } else {
            holder = (HistoryMainLineAdapter.ViewHolder) convertView.getTag();
        }
        CommandItemBean bean = mList.get(i);
        holder.update(bean, mActivity);
        // The listener is replaced on every bind so that it captures this row's position and not
        // the position of a recycled row. setOnClickChain must have been called before the chain
        // view is tapped, because the callback is called without a null check.
        holder.tv_chain.setOnClickListener(view -> {
            onClickChain.click(i);
        });

        holder.tv_playback.setOnClickListener(view -> {
            Intent intent = new Intent(mActivity, PlayActivity.class);
            // The record stores a relative video path, so the image-server base URL is put in
            // front of it to form the playable address.
            String path = Constants.HTTPIMAGEURL + bean.getVideopath();
            intent.putExtra("videoPath", path);
            // The title is left empty when there is no case number, instead of showing the label
            // with nothing after it.
            intent.putExtra("videoTitle", TextUtils.isEmpty(bean.getVcaseno()) ? "" : "案号:" + bean.getVcaseno());
            intent.putExtra("person", "参与人:" + bean.getInvitedusersNames());
            mActivity.startActivity(intent);
        });
        return convertView;
    }

    @Override
    public void onProgress(int total, int current) {
        // A total of zero would divide by zero below, so no progress is reported.
        if (total == 0) {
            return;
        }

        // Multiplying by 100L keeps the arithmetic in long. For example, current 30,000,000 × 100
        // would overflow an int, while the long result divided by a total of 60,000,000 gives 50.
        int mProgress = (int) (current * 100L / total);
        // The dialog is a view and may only be changed on the UI thread, so the update is posted
        // there.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null) {
                    mDialog.setProgress(mProgress);
                    // The dialog closes by itself once the percentage reaches 100.
                    if (mProgress >= 100) {
                        mDialog.dismiss();
                    }
                }
            }
        });

    }

    @Override
    public void open(int i) {}

    private MaterialDialog mDialog;

    /**
     * Static, so holders keep no reference to the adapter.
     */
    static
    class ViewHolder {
        TextView tv_be_excuted, tv_event, tv_reporter, tv_case_serveral, tv_date, tv_location,
                tv_playback,tv_chain;

        void update(CommandItemBean item, Context mContext) {
            tv_date.setText("连线时间：" + item.getTcreatetime());

            String be_excuted = item.getVexecutepsn();
            // Empty fields are hidden with GONE, so they take up no space in the row.
            if (!TextUtils.isEmpty(be_excuted)) {
                tv_be_excuted.setText("被执行人：" + be_excuted);
                tv_be_excuted.setVisibility(View.VISIBLE);
            } else {
                tv_be_excuted.setVisibility(View.GONE);
            }

            String event = item.getVeventdesc();
            tv_event.setText(event);

            String serveNum = item.getVcaseno();
            // A missing case number shows an explicit "none" placeholder instead of hiding the
            // line.
            if (TextUtils.isEmpty(serveNum)) {
                tv_case_serveral.setText("案号：无");
            } else {
                tv_case_serveral.setText("案号：" + item.getVcaseno());
            }

            String location = item.getVposition();
            if (!TextUtils.isEmpty(location)) {
                tv_location.setText("连线地点：" + item.getVposition());
                tv_location.setVisibility(View.VISIBLE);
            } else {
                tv_location.setVisibility(View.GONE);
            }
            tv_reporter.setText("连线法官：" + item.getVjudgename());


            // The chain view appears only when the "qkl" preference is "yes" and the record's
            // chain state is "Y". Putting the constant first keeps a null value from throwing.
            if ("yes".equals(SpUtils.getString("qkl", "")) && "Y".equals(item.getBlockChainState())) {
                tv_chain.setVisibility(View.VISIBLE);
            } else {
                tv_chain.setVisibility(View.GONE);
            }

        }
    }


}
