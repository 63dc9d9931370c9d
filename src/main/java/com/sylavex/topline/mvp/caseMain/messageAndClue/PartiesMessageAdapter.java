/*
 * Draws one row for each PartiesMessage and wires its buttons back to the hosting activity.
 * getView inflates a row once and keeps its child views in a ViewHolder stored as the view's tag,
 * then update fills that holder for the current item. The text reply button starts
 * TextReplayActivity with request code 2009. The voice reply button stores the row index in
 * PartiesMessageActivity.itemPosition and opens the recorder with code 1003; onActivityResult in
 * that activity handles both codes, so this adapter must be hosted by PartiesMessageActivity.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.adapters.HorizontalClueContentListViewAdapter;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.topline.mvp.newrecorder.NewRecoderActivity;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.view.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class PartiesMessageAdapter extends AbsBaseAdapter<PartiesMessage> {
  private PartiesMessage partiesMessage;
  private HorizontalClueContentListViewAdapter mAdapter;
  private BaseActivity activity;

  public PartiesMessageAdapter(BaseActivity activity, int pagesize) {
    super(activity, pagesize);
    this.activity = activity;
  }

  @Override
  public void open(final int position) {
    final PartiesMessage item = getItem(position);


  }

  /**
   * isread 1 gets the gray card background and title color; every other value, including 2, gets
   * the second background with white text.
   */
  void setTextBg(TextView tv, int isRead) {
    if (isRead == 1) {//已阅读
      tv.setBackgroundResource(R.drawable.card_gray_4radius);
      tv.setTextColor(ContextCompat.getColor(mActivity, R.color.title_color));
    } else {
      tv.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
      tv.setBackgroundResource(R.drawable.case_info_bg1);
    }
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    final ViewHolder viewHolder;
    View view;
    // A null convertView means a new row must be inflated and its views cached; a recycled row
    // reuses the holder from its tag.
    if (convertView == null) {
      viewHolder = new ViewHolder();
      view = mInflater.inflate(R.layout.parties_message_item_layout, null);
      viewHolder.applicant = (TextView) view.findViewById(R.id.applicant);
      viewHolder.tv_date = (TextView) view.findViewById(R.id.tv_date);
      viewHolder.content = (TextView) view.findViewById(R.id.content);
      viewHolder.status = (TextView) view.findViewById(R.id.status);
      viewHolder.reply = (TextView) view.findViewById(R.id.reply);
      viewHolder.tv_tag = (TextView) view.findViewById(R.id.tv_tag);
      viewHolder.tv_style = (TextView) view.findViewById(R.id.tv_style);
      viewHolder.set_readed = (TextView) view.findViewById(R.id.set_readed);
      viewHolder.applicant_tag = (TextView) view.findViewById(R.id.applicant_tag);
      viewHolder.rl_reply = view.findViewById(R.id.rl_reply);
      viewHolder.sound_reply = (TextView) view.findViewById(R.id.reply_sound);
      viewHolder.sound = (TextView) view.findViewById(R.id.sound);
      viewHolder.listView = (HorizontalListView) view.findViewById(R.id.hv_image_list);
      view.setTag(viewHolder);
    } else {
      view = convertView;
      viewHolder = (ViewHolder) view.getTag();
    }
    viewHolder.update(getItem(position), position);

    return view;
  }

  class ViewHolder {
    TextView applicant;
    TextView tv_date;
    TextView content;
    TextView status;
    TextView reply;
    TextView tv_tag;
    TextView tv_style;
    TextView set_readed;
    TextView applicant_tag;
    TextView sound_reply;
    TextView sound;
    HorizontalListView listView;
    View rl_reply;

    void update(final PartiesMessage m, final int position) {
      tv_date.setText(m.ts);
      // origin 1 shows the party and the reply controls, origin 2 shows the judge and hides them;
      // any other value leaves these views as a recycled row last set them.
      if (m.origin == 1) { //  1申请人，2法院或者法官
        applicant_tag.setText("申请人:");
        applicant.setText(m.party);
        rl_reply.setVisibility(View.VISIBLE);
        sound_reply.setVisibility(View.VISIBLE);
      } else if (m.origin == 2) {
        applicant.setText(m.judgename);
        applicant_tag.setText("法官:");
        rl_reply.setVisibility(View.GONE);
        sound_reply.setVisibility(View.GONE);
      }
      // Only isread 2 shows the replied label and the button that opens MessageRepalyActivity.
      if (m.isread == 2) {
        tv_style.setText("已回复");
        sound.setVisibility(View.VISIBLE);
      } else {
        tv_style.setText("未回复");
        sound.setVisibility(View.GONE);
      }


      content.setText(m.messagedetails);
      setTextBg(set_readed, m.isread);
      // Listeners are set again on every update so a recycled row acts on its current message, not
      // the one it showed before.
      reply.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Intent intent = new Intent(mActivity, TextReplayActivity.class);
          intent.putExtra("PartiesMessage", m);
          mActivity.startActivityForResult(intent, 2009);
        }
      });

      sound.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Log.i("22",position+"");
          Intent intent = new Intent(mActivity, MessageRepalyActivity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("bean", m);
          intent.putExtras(bundle);
          mActivity.startActivity(intent);
        }
      });
      //语音地址
      List<String> voicePath = new ArrayList<>();
      // vpath is split on commas into the horizontal list, so "a.m4a,b.m4a" gives two entries; an
      // empty vpath hides the list.
      if (!TextUtils.isEmpty(m.vpath)) {
        String[] voicePaths = m.vpath.split(",");
        for (int i = 0; i < voicePaths.length; i++) {
          voicePath.add(voicePaths[i]);
        }
        if (voicePath.size() > 0) {
          listView.setVisibility(View.VISIBLE);
          mAdapter = new HorizontalClueContentListViewAdapter(activity, voicePath);
          mAdapter.isloact = false;
          listView.setAdapter(mAdapter);
        }
      } else {
        listView.setVisibility(View.GONE);
      }

      sound_reply.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          ((PartiesMessageActivity) mActivity).itemPosition= position;
          Intent intent = new Intent();
          intent.putExtra("paths", PathHolder.CATCH + "test.m4a");
          intent.putExtra("is_upload_osss", false);
          intent.setClass(mActivity, NewRecoderActivity.class);
          mActivity.startActivityForResult(intent, 1003);
        }
      });
    }

  }
}
