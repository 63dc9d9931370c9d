/*
 * Shows party messages in a list row by row, reusing each row's views through a ViewHolder stored
 * in the row's tag. Each row shows the judge name, message text and timestamp, and a reply button
 * that appears only when the message has a sound file. Tapping that button resolves the sound name
 * under the cache folder, rejects any path that lands outside that folder, and then either opens
 * the local copy or passes the remote name and local path to FtpAdapterUtils to play.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.PartiesMessage;
import com.sylavex.topline.utils.FTPUtils;
import com.sylavex.topline.utils.FtpAdapterUtils;
import com.sylavex.topline.utils.PathHolder;

import java.io.File;
import java.io.IOException;

public class MessageRepalyAdapter extends AbsBaseAdapter<PartiesMessage> {
    private FtpAdapterUtils mFtpAdapterUtils;

    public MessageRepalyAdapter(FragmentActivity activity, int flag) {
        super(activity, flag);
        mFtpAdapterUtils = new FtpAdapterUtils(activity, new FTPUtils());
    }

    @Override
    public void open(int position) {

    }

    /**
     * Compares canonical paths with a trailing separator, so a cache at /data/cache accepts
     * /data/cache/a.amr but rejects /data/cache2/a.amr and names like ../x that resolve outside
     * it; an IOException counts as outside.
     */
    private static boolean isInsideCache(File file) {
        try {
            String base = new File(PathHolder.CATCH).getCanonicalPath();
            String target = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return target.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        final PartiesMessage m = this.getItem(position);
        // A new row is inflated and its views are looked up once; a recycled row gets its holder
        // back from the tag instead.
        if (view == null) {
            holder = new ViewHolder();
            view = mInflater.inflate(R.layout.message_repaly_item_layout, null);

            holder.applicant = (TextView) view.findViewById(R.id.applicant);
            holder.content = (TextView) view.findViewById(R.id.content);
            holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
            holder.reply_sound = (TextView) view.findViewById(R.id.reply_sound);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.update(m, position);

        return view;
    }


    class ViewHolder {
        TextView applicant;
        TextView content;
        TextView tv_date;
        TextView reply_sound;

        void update(PartiesMessage m, int position) {
            applicant.setText(m.judgename);
            content.setText(m.messagedetails);
            tv_date.setText(m.ts);
            // Visibility is set in both branches because recycled rows keep whatever the previous
            // message left.
            if (!TextUtils.isEmpty(m.messagesound)) {
                reply_sound.setVisibility(View.VISIBLE);
            } else {
                reply_sound.setVisibility(View.GONE);
            }
            // A new listener is set on each bind so that a recycled row plays the sound of the
            // message it now shows, not of the one it showed before.
            reply_sound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(m.messagesound)) {
                        // The sound name is joined directly onto the cache path, which is why the
                        // result is checked with isInsideCache before any use.
                        String path = PathHolder.CATCH + m.messagesound;
                        File file = new File(path);
                        if (!isInsideCache(file)) {
                            return;
                        }
                        if (file.exists()) {
                            mFtpAdapterUtils.toIntent(path, m.messagesound);
                        } else {
                            String ftppath = m.messagesound;
                            mFtpAdapterUtils.playFile(ftppath, path, null);
                        }
                    }
                }
            });


        }

    }


}
