/*
 * List adapter that draws each message row and handles replies to them. getView reuses rows
 * through a ViewHolder, whose update method fills every field from the item at that position and
 * wires two buttons. One button opens a detail screen for messages with isread 2, and the other
 * opens a single shared input dialog. The dialog is built once, on first use, and hands non-empty
 * text to the hosting LeaderMessageActivity together with the item last picked for reply.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.mvp.mainFragment.leaderMailBox.LeaderMessage.leaderMessageContentAndReply.LeaderMessageRepalyActivity;
import com.sylavex.topline.view.AddImageView;

public class LeaderMessageAdapter extends AbsBaseAdapter<LeaderMessageBean> {

    /**
     * Built lazily in showDialog and kept, with its text field, for every later reply.
     */
    AlertDialog inputDialog;
    // Item the reused input dialog currently replies to
    private int replyPosition;

    public LeaderMessageAdapter(FragmentActivity activity, int maxSelect) {
        super(activity, maxSelect);
    }

    @Override
    public void open(int position) {

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            // Inflated once per new row; recycled rows reuse the holder stored in the tag.
            convertView = mInflater.inflate(R.layout.leader_message_item_layout, null);
            holder = new ViewHolder();
            holder.applicant = convertView.findViewById(R.id.applicant);
            holder.tv_date = convertView.findViewById(R.id.tv_date);
            holder.content = convertView.findViewById(R.id.content);
            holder.status = convertView.findViewById(R.id.status);
            holder.tv_tag = convertView.findViewById(R.id.tv_tag);
            holder.set_readed = convertView.findViewById(R.id.set_readed);
            holder.tv_reply_content = convertView.findViewById(R.id.tv_reply_content);
            holder.tv_reply = convertView.findViewById(R.id.tv_reply);
            holder.adiv = convertView.findViewById(R.id.adiv);
            holder.applicant_tag = convertView.findViewById(R.id.applicant_tag);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.update(getItem(position), position);
        return convertView;
    }

    /**
     * isread 0 gets the gray card with title-colored text, and every other value, including 1 and
     * 2, gets white text on the case background. The caller's Integer is unboxed for this int
     * parameter, so it must not be null.
     */
    void setTextBg(TextView textView, int isread) {
        if (isread == 0) {
            textView.setBackgroundResource(R.drawable.card_gray_4radius);
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.title_color));
        } else {
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
            textView.setBackgroundResource(R.drawable.case_info_bg1);
        }
    }

    void showDialog(final int position) {
        // Stored before the dialog is shown. The positive button is created only once, so it reads
        // the row tapped most recently rather than the row that built the dialog.
        replyPosition = position;
        if (inputDialog == null) {
            View inputView = mInflater.inflate(R.layout.custom_alert_layout, null);
            final EditText editText = inputView.findViewById(R.id.et_content);
            inputDialog = new AlertDialog.Builder(mActivity)
                    .setView(inputView)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String content = editText.getText().toString();
                            // Empty input closes the dialog without sending anything.
                            if (!TextUtils.isEmpty(content)) {
                                if (mActivity != null) {
                                    ((LeaderMessageActivity) mActivity).reply(getItem(replyPosition), content);
                                }
                            }
                        }
                    })
                    .create();
        }
        inputDialog.show();
    }

    class ViewHolder {
        TextView applicant_tag;
        TextView applicant;
        TextView tv_date;
        TextView content;
        TextView reply;
        TextView set_readed;
        TextView status;
        TextView tv_tag;
        TextView tv_reply_content;
        TextView tv_reply;
        AddImageView adiv;

        /**
         * Rebinds every view of a possibly recycled row. Origin 1 shows the item as a message with
         * the applicant name, and origin 2 as a reply with the leader's name. Any other origin
         * leaves the labels and name as the row last had them.
         */
        void update(final LeaderMessageBean m, final int position) {
            tv_date.setText(m.getCreatetime());
            if (m.getOrigin() == 1) {
                tv_tag.setText("留言：");
                applicant_tag.setText("申请人:");
                if (!TextUtils.isEmpty(m.getParty())) {
                    applicant_tag.setVisibility(View.VISIBLE);
                    applicant.setVisibility(View.VISIBLE);
                    applicant.setText(m.getParty());
                } else {
                    // INVISIBLE rather than GONE keeps the space these labels take when there is
                    // no applicant.
                    applicant_tag.setVisibility(View.INVISIBLE);
                    applicant.setVisibility(View.INVISIBLE);
                }
            } else if(m.getOrigin() == 2){
                tv_tag.setText("回复：");
                applicant_tag.setVisibility(View.VISIBLE);
                applicant.setVisibility(View.VISIBLE);
                applicant.setText(m.getJudgename());
                applicant_tag.setText("领导:");
            }
            content.setText(m.getMessagedetails());
            adiv.setPaths(m.getVpath());
            adiv.setTitleHide();
            setTextBg(set_readed, m.getIsread());
            // Only isread 2 offers the link to the reply screen, which receives the whole bean as
            // a Serializable extra named bean.
            if (m.getIsread() == 2) {
                tv_reply_content.setVisibility(View.VISIBLE);
                tv_reply_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActivity == null) {
                            return;
                        }
                        Intent intent = new Intent(mActivity, LeaderMessageRepalyActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", m);
                        intent.putExtras(bundle);
                        mActivity.startActivity(intent);
                    }
                });
            } else {
                tv_reply_content.setVisibility(View.GONE);
                // Clearing the listener stops a recycled row from opening the previous item's
                // screen.
                tv_reply_content.setOnClickListener(null);
            }
            // Set on every bind so the dialog gets this row's position, not the position the
            // recycled view first showed.
            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(position);
                }
            });
        }
    }
}
