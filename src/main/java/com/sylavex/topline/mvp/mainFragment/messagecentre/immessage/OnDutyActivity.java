/*
 * Shows the user's phone and an on-duty switch with start and end times, all stored through
 * SpUtils under onduty, onduty_start and onduty_end. onCreate reads the stored values, defaulting
 * to off, 08:30 and 17:30. The switch writes through at once while showing or hiding the time row.
 * onViewClicked opens a 24-hour picker seeded from the tapped label and stores the chosen time
 * back.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.view.TopViewLayout;

/**
 * 值班设置：显示本人电话和邮箱，打开“值班”后可设值班起止时间；设置保存在本机（SpUtils
 * onduty、onduty_start、onduty_end），通讯录里值班人员按此标记。
 */
public class OnDutyActivity extends BaseActivity {
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.text_show_tel)
    TextView textShowTel;
    @BindView(R.id.switch_is_onduty)
    ToggleButton switchIsOnduty;
    @BindView(R.id.text_show_mail)
    TextView textShowMail;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_on_duty_time)
    LinearLayout llOnDutyTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_duty_layout);
        ButterKnife.bind(this);
        topView.setFinishActivity(this);
        topView.setTitle("值班设置");
        UserInfoBean user = ContextApplicationLike.getUserInfo(this);
        // Without a user the phone label keeps its layout text.
        if (user != null) {
            textShowTel.setText(user.tel);
        }
        boolean onDuty = SpUtils.getBoolean("onduty", false);
        switchIsOnduty.setChecked(onDuty);
        llOnDutyTime.setVisibility(onDuty ? View.VISIBLE : View.GONE);
        tvStartTime.setText(SpUtils.getString("onduty_start", "08:30"));
        tvEndTime.setText(SpUtils.getString("onduty_end", "17:30"));
        switchIsOnduty.setOnCheckedChangeListener((b, checked) -> {
            SpUtils.putBoolean("onduty", checked);
            llOnDutyTime.setVisibility(checked ? View.VISIBLE : View.GONE);
        });
    }

    public void onViewClicked(View view) {
        // Any view other than the start label edits the end time.
        final boolean start = view.getId() == R.id.tv_start_time;
        final TextView target = start ? tvStartTime : tvEndTime;
        // The picker is seeded from the label's "HH:mm" text, so the labels must keep that form;
        // "08:30" gives hour 8 and minute 30.
        String[] hm = target.getText().toString().split(":");
        new TimePickerDialog(this, (picker, h, m) -> {
            // Zero-padding keeps the stored text parseable by the split above: hour 9 and minute 5
            // become "09:05".
            String t = String.format("%02d:%02d", h, m);
            target.setText(t);
            SpUtils.putString(start ? "onduty_start" : "onduty_end", t);
        }, Integer.parseInt(hm[0]), Integer.parseInt(hm[1]), true).show();
    }
}
