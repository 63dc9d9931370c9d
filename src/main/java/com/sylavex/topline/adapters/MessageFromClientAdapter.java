/*
 * Binds applicant and judge messages from AbsBaseAdapter's list into message_from_client_item
 * rows, reusing each row's ViewHolder through the view tag. Each bind fills the case number, time,
 * sender, read status and message body, and shows a horizontal strip of image paths. It then wires
 * two reply buttons that launch activities for result on the hosting activity. Results for request
 * codes 2010 and 1003 therefore come back to that activity, not to this adapter.
 */
package com.sylavex.topline.adapters;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.activitys.MessageFromClientActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.TextReplayActivity;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.topline.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.topline.utils.NetWorkUtils;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class MessageFromClientAdapter extends AbsBaseAdapter<PartiesMessage>{
    /**
     * Replaced on every bind that has image paths, so it only ever refers to the strip adapter of
     * the row bound most recently.
     */
    private HorizontalClueContentListViewAdapter mAdapter;
    private PartiesMessage partiesMessage;
    /**
     * Kept as the concrete FragmentActivity for building strip adapters. The base class also
     * supplies mActivity, which is used here for colors and for launching activities.
     */
    private FragmentActivity context;

    public MessageFromClientAdapter(FragmentActivity context, int i) {
        super(context, i);
        this.context = context;
    }

    @Override
    public void open(int position) {
        PartiesMessage item = getItem(position);
    }
    void setTextBg(TextView tv, int id){
        if (id==1){
            tv.setBackgroundResource(R.drawable.card_gray_4radius);
            tv.setTextColor(ContextCompat.getColor(mActivity,R.color.title_color));
        }else {
            tv.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
            tv.setBackgroundResource(R.drawable.case_info_bg1);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.message_from_client_item, null);
            holder.mainajbs = (TextView) convertView.findViewById(R.id.tv_mainajbs);
            holder.mainstyle = (TextView) convertView.findViewById(R.id.tv_mainstyle);
            holder.mainapplicanttag = (TextView) convertView.findViewById(R.id.tv_mainapplicanttag);
            holder.maintime = (TextView) convertView.findViewById(R.id.tv_maintime);
            holder.maincontent = (TextView) convertView.findViewById(R.id.tv_maincontent);
            holder.listView = (HorizontalListView) convertView.findViewById(R.id.hv_mainimage_list);
            holder.mainreplysound = (TextView) convertView.findViewById(R.id.tv_mainreplysound);
            holder.mainreply=(TextView)convertView.findViewById(R.id.tv_mainreply);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.update(getItem(position),position);
        return convertView;
    }
    class ViewHolder {
        TextView mainajbs, mainstyle, mainapplicanttag, maintime, maincontent,mainreply ;
        HorizontalListView listView;
        TextView mainreplysound;

        void update(final PartiesMessage m, final int position) {
            maintime.setText("提交时间:" + m.ts);
            mainajbs.setText(m.vcaseno);
            // Only origins 1 and 2 set the sender text and the reply buttons' visibility. For any
            // other value, a recycled row keeps what it showed for its previous item.
            if (m.origin==1) {
                mainapplicanttag.setText("申请人:"+m.party);
                mainreply.setVisibility(View.VISIBLE);
                mainreplysound.setVisibility(View.VISIBLE);
            } else if (m.origin==2) {
                mainapplicanttag.setText("法官:"+m.judgename);
                mainreply.setVisibility(View.GONE);
                mainreplysound.setVisibility(View.GONE);
            }
            // Only isread 2 counts as replied; every other value, including 0, reads as not
            // replied.
            if (m.isread==2) {
                mainstyle.setText("状态：已回复");
            } else {
                mainstyle.setText("状态：未回复");
            }
            if(!TextUtils.isEmpty(m.messagedetails)){
                maincontent.setText("留言内容:"+m.messagedetails);
            }else {
                maincontent.setText("留言内容: 无");
            }

            mainreply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole message goes along as an extra, so PartiesMessage must be
                    // Serializable or Parcelable. Request code 2010 lets the host tell this result
                    // apart from the recorder's 1003.
                    Intent intent = new Intent(mActivity, TextReplayActivity.class);
                    intent.putExtra("PartiesMessage",m);
                    mActivity.startActivityForResult(intent,2010);
                }
            });
            List<String> imageList = new ArrayList<String>();
            // A value such as "a.jpg,b.jpg" splits into two strip entries; an empty or null vpath
            // hides the strip instead.
            if (!TextUtils.isEmpty(m.vpath)) {
                String[] paths = m.vpath.split(",");
                for (int i = 0; i < paths.length; i++) {
                    imageList.add(paths[i]);
                }
                if (imageList.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                    mAdapter = new HorizontalClueContentListViewAdapter(context, imageList);
                mAdapter.isloact = false;
                    listView.setAdapter(mAdapter);
                }
            }else {
                listView.setVisibility(View.GONE);
            }
            // The cast means this button only works when the adapter is hosted by
            // MessageFromClientActivity. The handler records on that activity which row started
            // the recording before launching the recorder.
            mainreplysound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((MessageFromClientActivity) mActivity).itemPosition=position;
                    NetWorkUtils.checkEnable(mActivity);
                    Intent intent = new Intent();
                    // Every recording is given the same file name under PathHolder.CATCH, so each
                    // new recording targets the path of the one before.
                    intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
                    intent.putExtra("is_upload_osss", false);
                    intent.setClass(mActivity, NewRecoderActivity.class);
                    mActivity.startActivityForResult(intent, 1003);
                }
            });
        }
    }

}
