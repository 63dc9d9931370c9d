/*
 * Shows the supervise detail screen: onCreate inflates activity_supervise_detail_laytout and then
 * binds tvSuperviseNumTitle with ButterKnife, which must follow setContentView so the view can be
 * found.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagebox;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;

public class SuperviseDetailActivity extends BaseActivity {

    @BindView(R.id.tv_supervise_num_title)
    TextView tvSuperviseNumTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supervise_detail_laytout);
        ButterKnife.bind(this);
    }

}
