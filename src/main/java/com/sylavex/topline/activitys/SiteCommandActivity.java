/*
 * Shows one command's five site tabs in a single container. onCreate binds the five tab labels,
 * tags each with its index and selects the tab passed in the intent; a tap reads the index back
 * from the tag. showTab recolours the labels and replaces the container's fragment with a new one
 * from createFragment, which passes the command item, or its pkEmergency, to the tabs that use it.
 */
package com.sylavex.topline.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sylavex.topline.Base.BaseActivity;
import com.sylavex.topline.R;
import com.sylavex.topline.beans.CommandItemBean;
import com.sylavex.topline.sitecommand.CommandConnectionFragment;
import com.sylavex.topline.sitecommand.EventDescriptionFragment;
import com.sylavex.topline.sitecommand.SiteInformationFragment;
import com.sylavex.topline.sitecommand.SitePicturesFragment;
import com.sylavex.topline.sitecommand.SiteVideoFragment;
import com.sylavex.topline.view.TopViewLayout;

/**
 * 现场指挥：SitePositionActivity 的五个页签（事件描述、现场信息、现场图片、现场视频、指挥连线）。
 * Started with "position" (the tab tapped there) and "ah" (the CommandItemBean of the command);
 * each tab shows its sitecommand fragment in site_command_container.
 */
public class SiteCommandActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The ids array in onCreate has one view per title, so adding a title needs a matching view id
     * there.
     */
    private static final String[] TITLES = {"事件描述", "现场信息", "现场图片", "现场视频", "指挥连线"};
    private final TextView[] tabs = new TextView[TITLES.length];
    private CommandItemBean commandItem;
    /**
     * Starts at -1 so the first showTab call always passes the same-tab check.
     */
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_command_command);
        TopViewLayout topview = (TopViewLayout) findViewById(R.id.topview);
        topview.setFinishActivity(this);
        // This is null when the extra is missing; createFragment then passes null onward.
        commandItem = getIntent().getParcelableExtra("ah");
        int[] ids = {R.id.site_tab0, R.id.site_tab1, R.id.site_tab2, R.id.site_tab3, R.id.site_tab4};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = (TextView) findViewById(ids[i]);
            tabs[i].setText(TITLES[i]);
            tabs[i].setTag(i);
            tabs[i].setOnClickListener(this);
        }
        showTab(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void onClick(View v) {
        showTab((int) v.getTag());
    }

    void showTab(int position) {
        // Out-of-range positions and a tap on the current tab are ignored, so the current fragment
        // is not rebuilt.
        if (position < 0 || position >= tabs.length || position == current) {
            return;
        }
        current = position;
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab gets one text colour and every other tab gets the second colour.
            tabs[i].setTextColor(i == position ? Color.parseColor("#1E6FD9") : Color.parseColor("#444444"));
        }
        // replace discards the previous tab's fragment, so switching back builds a fresh one and
        // any state it held is lost.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.site_command_container, createFragment(position))
                .commitAllowingStateLoss();
    }

    Fragment createFragment(int position) {
        switch (position) {
            case 1:
                // Without a command item, this tab gets a null emergency id instead of throwing.
                return SiteInformationFragment.newInstance(commandItem == null ? null : commandItem.pkEmergency);
            case 2:
                return SitePicturesFragment.newInstance(commandItem);
            case 3:
                return SiteVideoFragment.newInstance();
            case 4:
                return CommandConnectionFragment.newInstance();
            default:
                return EventDescriptionFragment.newInstance(commandItem);
        }
    }
}
