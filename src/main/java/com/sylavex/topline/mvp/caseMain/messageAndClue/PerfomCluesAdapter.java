/*
 * Shows a case's clue records as list rows with alternating background colours and row numbers
 * starting at 1, and opens SaveCluesActivity for the tapped row. The hosting activity passes in
 * the status map, case position, pkEmergency and three names when it builds the adapter. open
 * copies these into the intent together with the selected bean. An EventIsgone event delivered on
 * the main thread sets isshow, and while isshow is true open only shows a toast. Whether the chain
 * icon appears depends on the "qkl" preference, which is read again on every row bind.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.events.EventIsgone;
import com.sylavex.topline.mvp.caseMain.messageAndClue.beans.PerformCluesBean;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.utils.AvToast;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerfomCluesAdapter extends AbsBaseAdapter<PerformCluesBean> {

    /**
     * Maps status values to labels. It is passed on unchanged as the "map" extra, and it is the
     * same object the activity fills.
     */
    HashMap<String, String> cluesStatusMap;
    int casePosition;
    String pkEmergency;

    PerformCluesActivity mActivity;

    /**
     * Holds the bean from the most recent open call, replaced on each call.
     */
    private PerformCluesBean clues;

    private String bzxrName;
    private String sqrName;
    private String cbrName;
    private String bzxrsfz;
    public PerfomCluesAdapter(PerformCluesActivity activity, int laysoutResID, HashMap<String, String> cluesStatusMap,
                              int position, String pkEmergency, String cbrname, String sqrname, String bzxrname) {
        super(activity, laysoutResID);
        this.cluesStatusMap = cluesStatusMap;
        this.casePosition = position;
        this.pkEmergency = pkEmergency;
        this.cbrName = cbrname;
        this.sqrName = sqrname;
        this.bzxrName = bzxrname;
        this.bzxrsfz = bzxrsfz;

        mActivity = activity;
    }

    /**
     * A recycled convertView brings its holder in its tag, so findViewById runs only when a row is
     * first inflated. The background is set on every bind because a recycled row may still carry
     * the other colour.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.perform_clues_item_layout, null);
            viewHolder.date_time = convertView.findViewById(R.id.date_time);
            viewHolder.number = convertView.findViewById(R.id.number);
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.status = convertView.findViewById(R.id.status);
            viewHolder.ivHasChain = convertView.findViewById(R.id.iv_has_chain);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Even positions (0, 2, 4) get list_deep_color and odd ones get white, so position 3 is
        // white.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.list_deep_color));
        } else {
            convertView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        }

        viewHolder.update(getItem(position), position);

        return convertView;
    }

    /**
     * Only onEventMain writes this flag, and it stays false until an EventIsgone arrives.
     */
    boolean isshow;
    /**
     * Runs on the main thread, so the flag is written on the same thread where open reads it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(EventIsgone event){
        isshow = event.isShow;
    }

    @Override
    public void open(int position) {
        // While isshow is set the user gets a toast saying no action can be taken on this case,
        // and no screen opens.
        if (isshow){
            AvToast.makeText(mActivity,"您不能对该案件做操作");
            return;
        }
        Intent intent = new Intent(mActivity, SaveCluesActivity.class);
        clues = getItem(position);
        intent.putExtra("clues", clues);
        intent.putExtra("map", cluesStatusMap);
        intent.putExtra("position", casePosition);
        intent.putExtra("pkEmergency", pkEmergency);
        intent.putExtra("bzxr", bzxrName);
        intent.putExtra("cbr", cbrName);
        intent.putExtra("sqr", sqrName);

        // Sets the bean's class loader on the extras so they unparcel with the loader that knows
        // PerformCluesBean.
        intent.setExtrasClassLoader(clues.getClass().getClassLoader());
        // Uses request code 1. PerformCluesActivity.onActivityResult reloads on RESULT_OK whatever
        // the request code is.
        mActivity.startActivityForResult(intent, 1);
    }
    class ViewHolder {
        TextView  date_time;
        TextView number;
        TextView name;
        TextView status;
        ImageView ivHasChain;

        /**
         * The row number is position + 1, so position 0 shows "1".
         */
        void update(PerformCluesBean bean, int position) {

            number.setText(String.valueOf(position + 1));
            date_time.setText(bean.ccreatetime);
            name.setText(bean.ccreatorname);

            status.setText(bean.cluestatename);
            // The icon shows only when "qkl" equals "yes", ignoring case. A missing preference
            // falls back to "" and hides the icon.
            if ("yes".equalsIgnoreCase(SpUtils.getString("qkl", ""))){
                ivHasChain.setVisibility(View.VISIBLE);
                // Only an exact "Y" picks has_chain. Null, empty, "y" or any other value picks
                // no_chain.
                if (!TextUtils.isEmpty(bean.blocklock)){
                    if ("Y".equals(bean.blocklock)){
                        ivHasChain.setImageResource(R.drawable.has_chain);
                    }else {
                        ivHasChain.setImageResource(R.drawable.no_chain);
                    }
                }else {
                    ivHasChain.setImageResource(R.drawable.no_chain);
                }

            }else{
                ivHasChain.setVisibility(View.GONE);
            }
        }
    }
}
