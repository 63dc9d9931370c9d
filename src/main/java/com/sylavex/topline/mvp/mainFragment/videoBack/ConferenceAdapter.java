/*
 * Shows finished conference records in a ListView, one row per CommandItemBean. Each row shows the
 * booker, up to five participants, the start time, the linked case, a playback label and a
 * block-chain label. getView recycles rows through ViewHolder and wires two clicks: the chain
 * label calls the host's OnClickChain, and the playback label opens PlayActivity with the video
 * URL, a title and the participant line. The adapter also keeps a progress dialog that onProgress
 * updates on the UI thread; the dialog's cancel button closes the FTP connection.
 */
package com.sylavex.topline.mvp.mainFragment.videoBack;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.DownLoadProgressCallback;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.PLog;

import java.util.List;

public class ConferenceAdapter extends AbsBaseAdapter<CommandItemBean> implements DownLoadProgressCallback {
    /**
     * This is held by reference: the fragment adds to and clears the same list, and getCount reads
     * its size on every call.
     */
    private List<CommandItemBean> mList;
    private FragmentActivity mActivity;
    /**
     * Set to null when the user cancels, after which onProgress leaves the dialog alone.
     */
    private MaterialDialog mDialog;
    private FtpAdapterUtils mFtpAdapterUtils;
    /**
     * Must be set before any chain label is clicked, because the click handler calls it directly.
     */
    private OnClickChain onClickChain;

    public void setOnClickChain(OnClickChain onClickChain) {
        this.onClickChain = onClickChain;
    }

    public ConferenceAdapter(FragmentActivity activity, List<CommandItemBean> appoint) {
        // getView inflates its own row layout.
        super(activity, 0);
        mList = appoint;
        mActivity = activity;
        initDialog();
    }

    private void initDialog() {
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity, new FTPUtils());
        // The dialog is determinate with a maximum of 100. The positive button only dismisses it
        // and leaves the connection alone; the negative button closes the FTP connection and drops
        // the dialog.
        mDialog = new MaterialDialog.Builder(mActivity)
                .progress(false, 100, true)
                .positiveText("后台下载")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .negativeText("取消下载")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mFtpAdapterUtils.quitConnected();
                        // Once this field is null, later onProgress calls skip the dialog.
                        mDialog = null;
                        dialog.dismiss();
                    }
                })
                .build();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CommandItemBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id.
        return position;
    }

    @Override
    public void open(int position) {

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when no recycled view is passed in; its child views are looked up
        // once and kept in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.leave_trace_item_layout, null, false);
            viewHolder = new ViewHolder();

            viewHolder.tv_date = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.tv_event = (TextView) convertView.findViewById(R.id.tv_event);
            viewHolder.tv_reporter = (TextView) convertView.findViewById(R.id.tv_reporter);
            viewHolder.tv_case_serveral = (TextView) convertView.findViewById(R.id.tv_case_serveral);
            viewHolder.tv_playback = (TextView) convertView.findViewById(R.id.tv_playback);
            viewHolder.tv_chain = (TextView) convertView.findViewById(R.id.tv_chain);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CommandItemBean item = mList.get(position);
        viewHolder.update(item, mActivity);
        // Listeners are reset on every bind because a recycled row may now stand for another
        // position; each lambda captures the current position.
        viewHolder.tv_chain.setOnClickListener(v -> onClickChain.click(position));

        viewHolder.tv_playback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PlayActivity.class);
                // videopath is appended to the HTTP base URL as is; update enables this label only
                // when videopath is neither null nor "-".
                intent.putExtra("videoPath", Constants.HTTPIMAGEURL + item.getVideopath());
                // A missing case number gives an empty title; otherwise the case number follows
                // the case-number label.
                intent.putExtra("videoTitle", TextUtils.isEmpty(item.getVcaseno()) ? "" : "案号:" + item.getVcaseno());
                // This reuses the participant line that update already built and shortens its
                // label prefix, so a list longer than five arrives cut off with "...".
                intent.putExtra("person", viewHolder.tv_reporter.getText().toString().replace("会议参与人", "参与人"));
                mActivity.startActivity(intent);
            }
        });

        return convertView;
    }

    static class ViewHolder {
        TextView tv_date;
        TextView tv_event;
        TextView tv_reporter;
        TextView tv_case_serveral;
        TextView tv_playback;
        TextView tv_chain;

        public ViewHolder() {
        }

        /**
         * Fills one row from a bean. Participant names are joined with commas after the label, and
         * a list longer than five keeps only the first five.
         */
        public void update(CommandItemBean item, Context mContext) {
            tv_event.setText("会议预约人:" + item.getCreatorname());
            StringBuffer stringBuffer = new StringBuffer("会议参与人:");
            // Example: seven names a to g give "a,b,c,d,e...", with "..." in place of a comma
            // after the fifth name. Three names give "a,b,c". An empty list leaves only the label.
            if (item.getInviteduserList().size() > 5) {
                for (int i = 0; i < 5; i++) {
                    if (i == 4) {
                        stringBuffer.append(item.getInviteduserList().get(4) + "...");
                    } else {
                        stringBuffer.append(item.getInviteduserList().get(i) + ",");
                    }
                }
            } else {
                for (int i = 0; i < item.getInviteduserList().size(); i++) {
                    if (i == item.getInviteduserList().size() - 1) {
                        stringBuffer.append(item.getInviteduserList().get(item.getInviteduserList().size() - 1));
                    } else {
                        stringBuffer.append(item.getInviteduserList().get(i) + ",");
                    }
                }
            }
            tv_reporter.setText(stringBuffer.toString());
            PLog.i("devlog", "bean.getVideopath::" + item.getVideopath());
            // A null path and the "-" marker both mean the video is not ready yet: the label shows
            // the processing text and is disabled so it can't be clicked.
            if (item.getVideopath() == null) {
                tv_playback.setText("视频处理中");
                tv_playback.setVisibility(View.VISIBLE);
                tv_playback.setEnabled(false);

            } else if (item.getVideopath().equals("-")) {
                tv_playback.setText("视频处理中");
                tv_playback.setVisibility(View.VISIBLE);
                tv_playback.setEnabled(false);
            } else {
                tv_playback.setText("在线播放");
                tv_playback.setVisibility(View.VISIBLE);
                tv_playback.setEnabled(true);
            }
            tv_date.setText("会议时间：" + item.getStarttime());
            tv_case_serveral.setText("会议关联案件:" + (TextUtils.isEmpty(item.getVcaseno()) ? "无" : item.getVcaseno()));

            // The chain label shows only when the stored "qkl" preference is "yes" and this
            // record's block-chain state is "Y". Otherwise it is GONE and takes no space.
            if ("yes".equals(SpUtils.getString("qkl", "")) && "Y".equals(item.getBlockChainState())) {
                tv_chain.setVisibility(View.VISIBLE);
            } else {
                tv_chain.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Turns counts into a percent, e.g. 30 of 120 gives 25. An allCount of 0 returns early to
     * avoid dividing by zero. The percent is worked out in long math, so a large file's byte
     * counts don't overflow.
     */
    @Override
    public void onProgress(int allCount, int downLoadCount) {
        if (allCount == 0) {
            return;
        }
        int mProgress = (int) (downLoadCount * 100L / allCount);
        // The dialog is touched only inside runOnUiThread, so this callback may be called from any
        // thread; mDialog is read there, so a cancel made just before is respected.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null) {
                    mDialog.setProgress(mProgress);
                    // At 100 percent or more, the dialog closes itself, but the field stays set.
                    if ((mProgress) >= 100) mDialog.dismiss();
                }
            }
        });
    }

    /**
     * Lets the host handle a chain-label click for a given row position.
     */
    public interface OnClickChain {
        void click(int position);
    }
}
