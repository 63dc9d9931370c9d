package com.sylavex.topline.mvp.mainFragment.messagecentre.immessage;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.db.UserInfoBean;
import com.sylavex.topline.update.SpUtils;
import com.sylavex.topline.view.TopViewLayout;

import java.util.Locale;

/**
 * 值班设置：值班开关与值班时段，保存在本机（SpUtils），并显示本人的联系电话。
 */
public class OnDutyActivity extends BaseActivity {
    public static final String KEY_ON_DUTY = "on_duty";
    public static final String KEY_START = "on_duty_start";
    public static final String KEY_END = "on_duty_end";

    TopViewLayout topView;
    TextView textShowTel;
    ToggleButton switchIsOnduty;
    TextView textShowMail;
    TextView tvStartTime;
    TextView tvEndTime;
    LinearLayout llOnDutyTime;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_duty);
        unbinder = ButterKnife.bind(this);
        topView.setTitle("值班设置");
        topView.setFinishActivity(this);
        UserInfoBean user = ContextApplicationLike.getUserInfo(this);
        textShowTel.setText(user == null || TextUtils.isEmpty(user.tel) ? "未设置" : user.tel);
        textShowMail.setText(user == null || TextUtils.isEmpty(user.dept_Name) ? "" : user.dept_Name);
        boolean onDuty = SpUtils.getBoolean(KEY_ON_DUTY, false);
        switchIsOnduty.setChecked(onDuty);
        llOnDutyTime.setVisibility(onDuty ? View.VISIBLE : View.GONE);
        tvStartTime.setText(SpUtils.getString(KEY_START, "08:30"));
        tvEndTime.setText(SpUtils.getString(KEY_END, "17:30"));
        switchIsOnduty.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SpUtils.putBoolean(KEY_ON_DUTY, isChecked);
            llOnDutyTime.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
    }

    void onViewClicked(View view) {
        final TextView target = (TextView) view;
        final String key = view.getId() == R.id.tv_start_time ? KEY_START : KEY_END;
        String[] hm = target.getText().toString().split(":");
        int h = hm.length == 2 ? Integer.parseInt(hm[0]) : 8;
        int m = hm.length == 2 ? Integer.parseInt(hm[1]) : 0;
        new TimePickerDialog(this, (picker, hour, minute) -> {
            String text = String.format(Locale.CHINA, "%02d:%02d", hour, minute);
            target.setText(text);
            SpUtils.putString(key, text);
        }, h, m, true).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }
}
