/*
 * Shows the installed app's version name, prefixed with "v", and its numeric version code under a
 * titled top bar; both are read through Util when the screen is created.
 */
package com.sylavex.topline.activitys;

import android.os.Bundle;
import android.widget.TextView;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.view.TopViewLayout;

/**
 * 版本信息：当前安装版本的名称和版本号。
 */
public class VerisonInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verison_info);
        TopViewLayout topView = findViewById(R.id.topview);
        topView.setTitle("版本信息");
        topView.setFinishActivity(this);
        ((TextView) findViewById(R.id.tv_version_name)).setText("v" + Util.getVersionName(this));
        ((TextView) findViewById(R.id.tv_version_code)).setText(String.valueOf(Util.getVersionCode(this)));
    }
}
