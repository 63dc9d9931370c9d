/*
 * Reports a failed real-name verification. onCreate sets up the layout and makes the cancel text,
 * the close icon and the save text each dismiss the dialog. setData then writes the remaining
 * attempt count into the tip, so call it after show().
 */
package com.sylavex.topline.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.reception.bean.GetRealPersonStatusBean;

public class VerifiFailDialog extends Dialog {

    private Context context;

    private TextView tvTip;

    public VerifiFailDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_verified_fail);
        // tvTip is kept as a field because setData writes to it after creation.
        tvTip = findViewById(R.id.tv_tip);
        TextView tv_cancle = findViewById(R.id.tv_cancle);
        TextView tv_save = findViewById(R.id.tv_save);
        ImageView iv_delete = findViewById(R.id.iv_delete);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerifiFailDialog.this.dismiss();
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerifiFailDialog.this.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VerifiFailDialog.this.dismiss();
            }
        });
    }

    /**
     * Before onCreate has run tvTip is null and the bean is ignored.
     */
    public void setData(GetRealPersonStatusBean bean) {
        if (tvTip != null) {
            // The message says verification failed and uses bean.getData() as the number of
            // attempts left.
            tvTip.setText("实名认证失败！\n当前账号还可以实名认证" + bean.getData() + "次。");
        }
    }
}
