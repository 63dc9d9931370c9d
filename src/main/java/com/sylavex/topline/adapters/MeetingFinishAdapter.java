/*
 * Shows finished meetings from a caller-supplied list, one row per ConsultationAppointmentBean,
 * with its name, start and end times, and three name lists joined with 、. getCount, getItem and
 * getView all read mList, the list passed to the constructor, so the caller's list is the data
 * source and any change to it needs notifyDataSetChanged. ViewHolder.update sets the video state
 * label and its tap handler, which opens PlayActivity with the video path prefixed by
 * Constants.HTTPIMAGEURL.
 */
package com.sylavex.topline.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.Base.MvpBase.MvpFragment;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.PlayActivity;
import com.sylavex.topline.model.bean.ConsultationAppointmentBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.ExpandTextView;
import com.sylavex.topline.utils.PLog;

import java.util.List;

public class MeetingFinishAdapter extends AbsBaseAdapter<ConsultationAppointmentBean> {


    /**
     * Passed to ViewHolder.update as the context for starting PlayActivity.
     */
    private FragmentActivity mActivity;

    private Bitmap bitmap = null;

    private List<ConsultationAppointmentBean> mList;
    /**
     * Not read by getView, which declares its own len locals inside each join block.
     */
    private int len;


    /**
     * Keeps the list by reference, not a copy; meetingFinishFragment is accepted but not stored.
     * Layout id 0 is passed up because getView inflates meeting_finish_item_layout itself.
     */
    public MeetingFinishAdapter(FragmentActivity context, List<ConsultationAppointmentBean> mList, MvpFragment meetingFinishFragment) {
        super(context, 0);
        this.mList = mList;
        mActivity = context;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public ConsultationAppointmentBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder ho;
        // Only new rows inflate the layout and look up their views; recycled rows take the holder
        // from the tag, so every view below is set again on each bind.
        if (view == null) {
            ho = new ViewHolder();
            view = mInflater.inflate(R.layout.meeting_finish_item_layout, null);

            ho.expert_time = (TextView) view.findViewById(R.id.expert_time);
            ho.tv_applicant = (TextView) view.findViewById(R.id.tv_applicant);
            ho.tv_judger = (ExpandTextView) view.findViewById(R.id.tv_judger);
            ho.tv_chrywcs = (ExpandTextView) view.findViewById(R.id.tv_chrywcs);
            ho.tv_chryycs = (ExpandTextView) view.findViewById(R.id.tv_chryycs);
            ho.finish_time = (TextView) view.findViewById(R.id.tv_finish_time);
            ho.tv_state = (TextView) view.findViewById(R.id.tv_state);

            ho.ll_expand = (RelativeLayout) view.findViewById(R.id.ll_expand);
            ho.tv_expand = (TextView) view.findViewById(R.id.tv_expand);
            ho.iv_expand = (ImageView) view.findViewById(R.id.iv_expand);

            view.setTag(ho);

        } else {
            ho = (ViewHolder) view.getTag();
        }


        // Reads mList directly, the same source getItem uses.
        final ConsultationAppointmentBean bean = mList.get(position);
        ho.update(bean, mActivity);
        ho.tv_applicant.setText(bean.conferencename);
        ho.expert_time.setText(bean.starttime);
        ho.finish_time.setText(bean.endtime);
        StringBuilder sb = new StringBuilder();
        String zcrs = "";
        // Joins inviteduserList with 、 and deletes the trailing separator; [A, B] gives A、B. A
        // null or empty list leaves an empty string, which still overwrites a recycled row's text.
        if(bean.inviteduserList != null){
            int len = bean.inviteduserList.size();
            for (int i = 0; i < len; i++) {
                sb.append(bean.inviteduserList.get(i) + "、");
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            zcrs = sb.toString();
        }
        ho.tv_judger.setText(zcrs);
        StringBuilder sb3 = new StringBuilder();
        String yycs = "";
        // Same join for chryycsList, shown in tv_chryycs.
        if(bean.chryycsList != null){
            int len = bean.chryycsList.size();
            for (int i = 0; i < len; i++) {
                sb3.append(bean.chryycsList.get(i) + "、");
            }
            if (sb3.length() > 0) {
                sb3.deleteCharAt(sb3.length() - 1);
            }
            yycs = sb3.toString();
        }
        ho.tv_chryycs.setText(yycs);
        StringBuilder sb2 = new StringBuilder();
        String wcrs = "";
        // Same join for chrywcsList, shown in tv_chrywcs.
        if(bean.chrywcsList != null){
            int len = bean.chrywcsList.size();
            for (int i = 0; i < len; i++) {
                sb2.append(bean.chrywcsList.get(i) + "、");
            }
            if (sb2.length() > 0) {
                sb2.deleteCharAt(sb2.length() - 1);
            }
            wcrs = sb2.toString();
        }
        ho.tv_chrywcs.setText(wcrs);

        return view;
    }

    @Override
    public void open(int i) {

    }

    /**
     * Static, so it holds no adapter reference; update receives the context as a parameter.
     */
    static class ViewHolder {
        TextView expert_time;

        TextView tv_applicant;//会议名称
        ExpandTextView tv_judger;
        ExpandTextView tv_chrywcs;
        ExpandTextView tv_chryycs;
        RelativeLayout ll_expand;
        TextView tv_expand;
        ImageView iv_expand;
        TextView finish_time;
        TextView tv_state;


        /**
         * 视频有值，就显示播放，反之视频正在处理
         */
        void update(final ConsultationAppointmentBean bean, final Context mContext){

            if ("-".equals(bean.videopath)){ // 当值为 "-"时，就隐藏该图标
                tv_state.setVisibility(View.GONE);
            } else if (TextUtils.isEmpty(bean.videopath)){ // 当videopath 没有值时，就是显示 “视频处理中”
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("视频处理中");
            } else { // 有值，
                tv_state.setVisibility(View.VISIBLE);
                tv_state.setText("在线播放");
            }

            // The handler is set again on each bind so it captures the current bean. It does
            // nothing when videopath is null or empty, the case labelled 视频处理中.
            tv_state.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(bean.videopath)) { // 当videopath有值时，就表示有视频存在
                        String url = bean.videopath;

                        // The playback URL is HTTPIMAGEURL with the stored path appended.
                        PLog.i("devlog", " meeting url ：" + Constants.HTTPIMAGEURL + url);
                        PlayActivity.intentTo(mContext, Constants.HTTPIMAGEURL + url, "");
                    }
                }
            });
        }
    }
}
