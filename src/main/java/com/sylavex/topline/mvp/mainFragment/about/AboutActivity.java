/*
 * Shows a fixed About screen with a title bar, the app name and a version line. The version line
 * is built at runtime from the installed package's version name, so it tracks the build rather
 * than a resource string.
 */
package com.sylavex.topline.mvp.mainFragment.about;

import android.os.Bundle;
import android.widget.TextView;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.Util;
import com.sylavex.topline.view.TopViewLayout;

/**
 * 关于我们：应用名称和当前版本。
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TopViewLayout topview = findViewById(R.id.topview);
        topview.setTitle(getString(R.string.start_about_title));
        // Handing over this activity lets the title bar's back control finish the screen.
        topview.setFinishActivity(this);
        ((TextView) findViewById(R.id.tv_app_name)).setText(R.string.start_about_name);
        ((TextView) findViewById(R.id.tv_version)).setText("当前版本v" + Util.getVersionName(this));
    }
}
