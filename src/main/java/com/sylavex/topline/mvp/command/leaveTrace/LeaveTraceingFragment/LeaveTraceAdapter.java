/*
 * Backs the record ListView with the caller's CommandItemBean list: getCount, getItem and getView
 * all read mList, so the owner must call notifyDataSetChanged after changing it. Each row is
 * filled by ViewHolder.update, where the playback label and the chain badge depend on the item's
 * state, the "qkl" preference and the video path. Tapping playback either opens PlayActivity for a
 * finished item or asks for a live line through enterCommandLine, showing the owning fragment's
 * loading dialog meanwhile. As an FTPDonwloadListener it turns downloaded bytes into a percent on
 * a progress dialog built in the constructor.
 */
package com.sylavex.topline.mvp.command.leaveTrace.LeaveTraceingFragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.Base.Error;
import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.interfaces.FTPDonwloadListener;
import com.sylavex.topline.mvp.mainFragment.commanding.CommandItemBean;
import com.sylavex.topline.mvp.mainFragment.videoBack.ConferenceAdapter;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.CommandLine.CommandLine;
import com.sylavex.topline.utils.CommandLine.GetCommandLineBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;

import java.util.List;

public class LeaveTraceAdapter extends AbsBaseAdapter<CommandItemBean> implements FTPDonwloadListener {
    /**
     * The same list object the fragment adds to and clears; the constructor stores the reference
     * without copying it.
     */
    private List<CommandItemBean> mList;
    private FragmentActivity mActivity;
    private FtpAdapterUtils mFtpAdapterUtils;
    private MvpFragment mFragment;
    /**
     * Progress dialog for FTP downloads; it is set to null when the user cancels, and after that
     * download updates are dropped.
     */
    private MaterialDialog mDialog;

    public void setOnClickChain(ConferenceAdapter.OnClickChain onClickChain) {
        // getView's tap handler calls this callback with the row position; the fragment sets it
        // right after it creates the adapter.
        this.onClickChain = onClickChain;
    }

    private ConferenceAdapter.OnClickChain onClickChain;


    public LeaveTraceAdapter(FragmentActivity activity, List<CommandItemBean> list, MvpFragment mFragment) {
        super(activity, 0);
        this.mList = list;
        this.mActivity = activity;
        this.mFragment = mFragment;
        // initDialog creates mFtpAdapterUtils as well as mDialog, so both exist once construction
        // returns.
        initDialog();
    }

    private void initDialog() {
        mFtpAdapterUtils = new FtpAdapterUtils(mActivity, new FTPUtils());
        // progress(false, 100, true) gives a bar with a fixed maximum of 100, which matches the 0
        // to 100 percent computed in download.
        mDialog = new MaterialDialog.Builder(mActivity)
                .progress(false, 100, true)
                .positiveText("后台下载")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The positive button only hides the dialog: quitConnected is not called
                        // and mDialog stays set, so later download calls keep updating it.
                        dialog.dismiss();
                    }
                })
                .negativeText("取消下载")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Cancelling closes the FTP connection and nulls mDialog, so download's UI
                        // runnable skips all further updates.
                        mFtpAdapterUtils.quitConnected();//取消连接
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
    public long getItemId(int position) {
        return position;
    }

    @Override
    public CommandItemBean getItem(int i) {
        return mList.get(i);
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Rows are recycled. A new view stores its holder as a tag, and a reused view gives back
        // the holder made when it was first inflated.
        if (view == null) {
            // Inflates with a null parent and attachToRoot false, so the ListView adds the row
            // itself.
            view = LayoutInflater.from(mActivity).inflate(R.layout.leave_trace_item_layout, null, false);
            holder = new ViewHolder();
            holder.tv_be_excuted = (TextView) view.findViewById(R.id.tv_be_excuted);
            holder.tv_event = (TextView) view.findViewById(R.id.tv_event);
            holder.tv_reporter = (TextView) view.findViewById(R.id.tv_reporter);
            holder.tv_case_serveral = (TextView) view.findViewById(R.id.tv_case_serveral);
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.tv_playback = (TextView) view.findViewById(R.id.tv_playback);
            holder.tv_location = (TextView) view.findViewById(R.id.tv_location);
            holder.tv_chain = view.findViewById(R.id.tv_chain);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CommandItemBean bean = mList.get(i);
        // update rewrites every field and its visibility, because a recycled view still shows the
        // previous item's values.
        holder.update(bean, mActivity);
        // The listener is replaced on each bind so that the captured position i matches the item
        // now shown, not the one the view was first made for.
        holder.tv_chain.setOnClickListener(v -> onClickChain.click(i));
        if (TextUtils.isEmpty(bean.getVposition())) {
            holder.tv_location.setVisibility(View.GONE);
        } else {
            holder.tv_location.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void downloadReplyCode(int code, String filePath) {

    }

    @Override
    public void download(long totalSize, long currentSize, String filePath) {
        // A total size of zero would divide by zero, so such calls are ignored.
        if (totalSize == 0)
            return;
        // Multiplying before dividing keeps the percent exact in long arithmetic. For example, 512
        // of 2048 bytes gives 51200 / 2048 = 25, and the result stays within 0 to 100 while
        // currentSize does not exceed totalSize.
        int progress = (int) ((currentSize * 100) / totalSize);
        // Dialog changes are posted to the UI thread. mDialog is checked inside the runnable
        // because a cancel can null it between posting and running.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mDialog != null) {
                    mDialog.setProgress(progress);
                    // Only exactly 100 closes the dialog: 2047 of 2048 bytes still gives 99.
                    if (progress == 100) {//下载完成
                        mDialog.dismiss();
                    }
                }
            }
        });
    }

    @Override
    public void open(int i) {

    }

    class ViewHolder {
        TextView tv_event;
        TextView tv_reporter;
        TextView tv_case_serveral;
        TextView tv_be_excuted, tv_date, tv_playback, tv_location;
        TextView tv_chain;

        void update(final CommandItemBean bean, final Context context) {

            // The chain badge shows only when the "qkl" preference is "yes" and the item's
            // block-chain state is "Y"; every other case hides it, including an unset preference,
            // which reads as "".
            if ("yes".equals(SpUtils.getString("qkl", ""))) {
                if ("Y".equals(bean.getBlockChainState())) {
                    tv_chain.setVisibility(View.VISIBLE);
                } else {
                    tv_chain.setVisibility(View.GONE);
                }
            } else {
                tv_chain.setVisibility(View.GONE);
            }

            //时间
            tv_date.setText("连线时间：" + bean.getTcreatetime());
            //被执行人
            if (!TextUtils.isEmpty(bean.getVexecutepsn())) {
                tv_be_excuted.setText("被执行人：" + bean.getVexecutepsn());
                tv_be_excuted.setVisibility(View.VISIBLE);
            } else {
                tv_be_excuted.setVisibility(View.GONE);
            }
            //事由
            tv_event.setText(bean.getVeventdesc());
            //案号
            if (TextUtils.isEmpty(bean.getVcaseno())) {
                tv_case_serveral.setText("案号：无");
            } else {
                tv_case_serveral.setText("案号：" + bean.getVcaseno());
                tv_case_serveral.setVisibility(View.VISIBLE);
            }

            //连线地点
            if (!TextUtils.isEmpty(bean.getVposition())) {
                tv_location.setText("连线地点：" + bean.getVposition());
                tv_location.setVisibility(View.VISIBLE);
            } else {
                tv_location.setVisibility(View.GONE);
            }
            //连线法官
            tv_reporter.setText("连线法官：" + bean.getVjudgename());

            // State "2" marks a finished item, and its button depends on the appointment's video
            // path. A path of "-" hides the button, an empty path shows "视频处理中", and any other
            // path shows "在线播放". Every other state shows "观看现场".
            if ("2".equals(bean.getNstate())) {
                if ("-".equals(bean.getAppointment().getVideopath())) {
                    tv_playback.setVisibility(View.GONE);
                } else if (TextUtils.isEmpty(bean.getAppointment().getVideopath())) {
                    tv_playback.setVisibility(View.VISIBLE);
                    tv_playback.setText("视频处理中");
                } else {
                    tv_playback.setVisibility(View.VISIBLE);
                    tv_playback.setText("在线播放");
                }
            } else {
                tv_playback.setText("观看现场");
                tv_playback.setVisibility(View.VISIBLE);
            }

            tv_playback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click reads the state and path again at tap time. For state "2" with an
                    // empty path, the "视频处理中" case, the tap does nothing.
                    if ("2".equals(bean.getNstate())) {
                        if (!TextUtils.isEmpty(bean.getAppointment().getVideopath())) {
                            Intent intent = new Intent(mActivity, PlayActivity.class);
                            // The stored video path is appended to Constants.HTTPIMAGEURL to form
                            // the address PlayActivity plays. The title stays empty when there is
                            // no case number.
                            intent.putExtra("videoPath", Constants.HTTPIMAGEURL + bean.getAppointment().getVideopath());
                            intent.putExtra("videoTitle", TextUtils.isEmpty(bean.getVcaseno()) ? "" : "案号:" + bean.getVcaseno());
                            intent.putExtra("person", "参与人:" + bean.getVjudgename());
                            mActivity.startActivity(intent);
                        }
                    } else {
                        //观看现场
                        enterCommandLine(bean);
                    }
                }
            });
        }
    }

    //请求留痕连线，未能创建时提示
    void enterCommandLine(CommandItemBean bean) {
        // showDialog is matched by disDialog in both callbacks, so the loading dialog closes
        // whether the request succeeds or fails.
        mFragment.showDialog();
        CommandLine.leaveTraceLine(bean.getId(), new BeanCallBack<GetCommandLineBean>() {
            @Override
            public void onSuccess(GetCommandLineBean result) {
                mFragment.disDialog();
                // A successful reply without line data is treated as a failure and only shows a
                // toast; a non-empty reply leads to nothing further here.
                if (result == null || result.data == null || result.data.size() == 0) {
                    CustomToast.showToast(mActivity.getApplicationContext(), "会议未能创建");
                }
            }

            @Override
            public void onFail(Error error) {
                mFragment.disDialog();
                Error.handleError(mActivity.getApplicationContext(), error);
            }
        });
    }

    public interface OnClickChain {
        void click(int position);
    }

}
