package com.sylavex.topline.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.mvp.contactdesk.activity.MyCaseActivity;
import com.sylavex.topline.mvp.contactdesk.activity.MyCaseDetailActivity;
import com.sylavex.topline.mvp.contactdesk.activity.MyProposalActivity;
import com.sylavex.topline.mvp.contactdesk.fragment.ContactDeskFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 66: a deputy sees the supervised case counts, lists and opens a case, and lists proposals. */
@RunWith(RobolectricTestRunner.class)
public class ContactDeskTest {

    @Test
    public void deputySeesCasesOpensOneAndListsProposals() {
        DeskFlow.signIn("2001", "2");
        FragmentActivity desk = DeskFlow.host(ContactDeskFragment.newInstance());
        TextView ongoing = desk.findViewById(R.id.tv_blz);
        assertTrue(DeskFlow.until(() -> "1件".equals(ongoing.getText().toString())));
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(desk.findViewById(R.id.rc_notice), "人大代表走进法院活动通知")));
        DeskFlow.idle();
        desk.findViewById(R.id.ll_blz).performClick();
        Intent cases = DeskFlow.started(MyCaseActivity.class);
        assertEquals("0", cases.getStringExtra("status"));

        MyCaseActivity list = Robolectric.buildActivity(MyCaseActivity.class, new Intent().putExtra("status", "")).setup().get();
        View rv = list.findViewById(R.id.recycle);
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(rv, "(2023)京0101执100号")));
        assertTrue(DeskFlow.shows(rv, "(2022)京0101执900号"));
        assertTrue(DeskFlow.clickText(rv, "案件详情"));
        Intent detail = DeskFlow.started(MyCaseDetailActivity.class);
        assertNotNull(detail);

        MyCaseDetailActivity d = Robolectric.buildActivity(MyCaseDetailActivity.class, detail).setup().get();
        TextView undertaker = d.findViewById(R.id.tv_undertaker);
        assertTrue(DeskFlow.until(() -> undertaker.getText().toString().length() > 1 && !"无".equals(undertaker.getText().toString())));

        MyProposalActivity p = Robolectric.buildActivity(MyProposalActivity.class, new Intent().putExtra("status", "0")).setup().get();
        View prv = p.findViewById(R.id.recycle);
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(prv, "关于加强执行工作信息公开的建议")));
        assertFalse(DeskFlow.shows(prv, "关于规范执行款发放的建议"));
    }
}
