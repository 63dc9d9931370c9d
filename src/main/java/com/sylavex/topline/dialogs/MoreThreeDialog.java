/*
 * Fixed-content dialog in the custom dialog style. onCreate inflates its layout and wires the save
 * text and the delete icon, and each of them only closes it.
 */
package com.sylavex.topline.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;

public class MoreThreeDialog extends Dialog {

    private Context context;


    public MoreThreeDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up after setContentView, since findViewById before the layout is
        // set would return null.
        setContentView(R.layout.pop_verified_more_than_three_times);
        TextView tv_save = findViewById(R.id.tv_save);
        ImageView iv_delete = findViewById(R.id.iv_delete);
        // Neither listener reports a result to the caller; showing and closing is the dialog's
        // whole behaviour.
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreThreeDialog.this.dismiss();
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MoreThreeDialog.this.dismiss();
            }
        });

    }

}
