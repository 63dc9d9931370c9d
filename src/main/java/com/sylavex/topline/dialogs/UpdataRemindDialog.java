/*
 * Shows an upgrade reminder in the custom dialog style. onCreate inflates the layout and finds the
 * content and time views, and setcontent later fills them from an UpdateRemindBean.Data.
 */
package com.sylavex.topline.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.beans.UpdateRemindBean;

public class UpdataRemindDialog extends Dialog {

    private Context context;

    private TextView tvTip;
    private TextView text_content;
    private TextView text_uptime;

    public UpdataRemindDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_updateremind);
        text_content = (TextView) findViewById(R.id.upremind_content);
        text_uptime = (TextView) findViewById(R.id.update_time);
    }

    /**
     * Acts only after the dialog has been shown and onCreate has run; before that text_content is
     * null and the call does nothing.
     */
    public void setcontent(UpdateRemindBean.Data data) {
        if (text_content != null) {
            // The content starts with two full-width spaces as an indent; the time line joins
            // start and end time with " - ".
            text_content.setText("　　"+ data.getRemindContent());
            text_uptime.setText("升级时间"+data.getStartTime()+" - "+data.getEndTime());
        }
    }

}
