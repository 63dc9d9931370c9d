/*
 * Supplies list rows for IncidentType reasons and returns the chosen one to the caller. getView
 * inflates or reuses a row, binds a Viewholder to it and shows the item's remarks. open(position)
 * puts that item's remarks into an Intent under "cfyy", sets RESULT_OK on the activity and
 * finishes it.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.adapters.AbsBaseAdapter;
import com.sylavex.topline.beans.IncidentType;

public class PunishmentAdapter extends AbsBaseAdapter<IncidentType> {
    public PunishmentAdapter(BaseActivity mActivity, int curPosition) {
        super(mActivity, curPosition);
        this.mActivity = mActivity;
    }

    @Override
    public void open(int position) {
        Intent intent =new Intent();
        // The position is shifted down by one before lookup, so open(1) returns item 0's remarks.
        intent.putExtra("cfyy",(getItem(position - 1)).remarks);
        mActivity.setResult(Activity.RESULT_OK,intent);
        mActivity.finish();

    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Viewholder viewholder;
        // Only new views are inflated and bound. A recycled view already carries its holder in its
        // tag, so it is only updated.
        if (view == null) {
            // Inflates with no parent and attachToRoot false, so the row is returned detached for
            // the list to attach.
            view = mInflater.inflate(R.layout.item_punishment_reason, null, false);
            viewholder = new Viewholder();
            ButterKnife.bind(viewholder, view);
            view.setTag(viewholder);
        } else
            viewholder = (Viewholder) view.getTag();
        viewholder.update(getItem(i));

        return view;
    }

    class Viewholder {
        @BindView(R.id.text_punishment_reson)
        TextView textPunishReson;

        Viewholder() {
        }

        void update(IncidentType item) {
            textPunishReson.setText(item.remarks);
        }
    }
}
