/*
 * Shows the system settings screen with a font-size row and a cache row. onCreate binds the views
 * with ButterKnife and hides the logout row. Each resume reads the saved "currentIndex" preference
 * and shows the matching size name. Tapping the font row opens TextSizeShowActivity. Tapping the
 * cache row recursively empties the app cache directory and then shows a toast. The Unbinder kept
 * from onCreate is released in onDestroy.
 */
package com.sylavex.topline.mvp.news.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.utils.CustomToast;
import com.sylavex.topline.view.TopViewLayout;

import java.io.File;

/**
 * 系统设置（我的 → 系统设置）：字体大小（TextSizeShowActivity）、清除缓存。
 */
public class NewsSystemSetupActivity extends BaseActivity {

    /** 与 TextSizeShowActivity 的 6 档刻度对应 */
    private static final String[] SIZE_NAMES = {"小", "标准", "大", "较大", "特大", "超大"};

    @BindView(R.id.rl_font)
    RelativeLayout rlFont;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;
    @BindView(R.id.top_view)
    TopViewLayout topView;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_system_setup);
        unbinder = ButterKnife.bind(this);
        topView.setTitle(getString(R.string.start_setup_title));
        topView.setFinishActivity(this);
        // 退出登录在“我的”页面
        rlLogout.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        // The label is read here rather than in onCreate, so it is refreshed every time the screen
        // returns to the foreground, for example when TextSizeShowActivity closes.
        super.onResume();
        // Falls back to 1 ("标准") when the application instance or its preferences helper is
        // unavailable.
        int index = 1;
        ContextApplicationLike app = ContextApplicationLike.getMyInstance();
        if (app != null && app.getPreferencesHelper() != null) {
            index = app.getPreferencesHelper().getValueInt("currentIndex", 1);
        }
        // An index outside 0–5, such as 6 or -1, shows an empty label instead of throwing
        // ArrayIndexOutOfBoundsException.
        tvSize.setText(index >= 0 && index < SIZE_NAMES.length ? SIZE_NAMES[index] : "");
    }

    @OnClick({R.id.rl_font, R.id.rl_cache})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_font:
                startActivity(new Intent(this, TextSizeShowActivity.class));
                break;
            case R.id.rl_cache:
                // Only the contents are removed; the cache directory itself stays. The toast
                // appears whether or not every delete succeeded.
                deleteFiles(getCacheDir());
                CustomToast.showToast("缓存已清除");
                break;
        }
    }

    /**
     * Works depth first: a directory's children are deleted before the directory, because
     * File.delete fails on a non-empty directory. A null dir, or one whose listFiles returns null,
     * is left alone, and delete results are ignored.
     */
    private void deleteFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteFiles(f);
            }
            f.delete();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check keeps onDestroy from failing if onCreate never reached the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
