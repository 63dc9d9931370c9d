/*
 * Two Robolectric tests of a deputy's contact desk. The first hosts ContactDeskFragment and
 * follows each desk entry: case counts, case list, case detail, execution traces, notices and
 * sign-up, document styles and proposals, checking the intents started and the data each screen
 * loads. The second adds ten copies of an existing focus case, lets the list's first page fill to
 * 10, and points the static list URL at a closed port for one load-more so it fails with a toast.
 * It then restores the URL in finally, so later tests keep it, and checks that the next load-more
 * adds the last two rows.
 */
package com.sylavex.topline.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sylavex.topline.R;
import static org.robolectric.Shadows.shadowOf;

import com.sylavex.topline.mvp.contactdesk.activity.MyCaseActivity;
import com.sylavex.topline.mvp.contactdesk.activity.MyContactNoticeActivity;
import com.sylavex.topline.mvp.contactdesk.activity.MyNoticeDetailActivity;
import com.sylavex.topline.mvp.reception.DoucmentStylesActivity;
import com.sylavex.topline.mvp.reception.MapRecordActivity;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.mvp.contactdesk.activity.MyCaseDetailActivity;
import com.sylavex.topline.mvp.contactdesk.activity.MyProposalActivity;
import com.sylavex.topline.mvp.contactdesk.fragment.ContactDeskFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import stub.server.Db;
import stub.server.StubServer;

/** A deputy sees the supervised case counts, lists and opens a case, reads and signs up for liaison notices, opens the document styles, and lists proposals. */
@RunWith(RobolectricTestRunner.class)
public class ContactDeskTest {

    @Test
    public void deputySeesCasesOpensOneAndListsProposals() {
        DeskFlow.signIn("2001", "2");
        FragmentActivity desk = DeskFlow.host(ContactDeskFragment.newInstance());
        TextView ongoing = desk.findViewById(R.id.tv_blz);
        // Polls until the ongoing count reads "1件", which shows that the desk's counts have
        // loaded.
        assertTrue(DeskFlow.until(() -> "1件".equals(ongoing.getText().toString())));
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(desk.findViewById(R.id.rc_notice), "人大代表走进法院活动通知")));
        DeskFlow.idle();
        desk.findViewById(R.id.ll_blz).performClick();
        Intent cases = DeskFlow.started(MyCaseActivity.class);
        // The ongoing tile opens the case list with status "0".
        assertEquals("0", cases.getStringExtra("status"));

        // Built with an empty status, so the list shows both the 2023 case and the 2022 case.
        MyCaseActivity list = Robolectric.buildActivity(MyCaseActivity.class, new Intent().putExtra("status", "")).setup().get();
        View rv = list.findViewById(R.id.recycle);
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(rv, "(2023)京0101执100号")));
        assertTrue(DeskFlow.shows(rv, "(2022)京0101执900号"));
        assertTrue(DeskFlow.clickText(rv, "案件详情"));
        Intent detail = DeskFlow.started(MyCaseDetailActivity.class);
        assertNotNull(detail);

        // the case's execution trace (MapRecordActivity is started from this list only)
        DeskFlow.idle();
        // findViewById returns the first match in the tree, which is the first row's trace tab.
        rv.findViewById(R.id.view_tab3).performClick();
        Intent traceIntent = DeskFlow.started(MapRecordActivity.class);
        Robolectric.buildActivity(MapRecordActivity.class, traceIntent).setup();
        assertNotNull(TestSupport.waitForRequest("/pub/myCase/getExecutionTrace", 15000));
        // The trace request must send the intent's ajbs as its anjianbiaoshi.
        assertEquals(traceIntent.getStringExtra("ajbs"), TestSupport.lastParams("/pub/myCase/getExecutionTrace").get("anjianbiaoshi"));
        // the finished case's trace
        DeskFlow.idle();
        ((ViewGroup) rv).getChildAt(1).findViewById(R.id.view_tab3).performClick();
        // The intent comes from the second row's tab click above.
        MapRecordActivity done = Robolectric.buildActivity(MapRecordActivity.class, DeskFlow.started(MapRecordActivity.class)).setup().get();
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(done.findViewById(R.id.crv_map_record), "约谈被执行人")));

        MyCaseDetailActivity d = Robolectric.buildActivity(MyCaseDetailActivity.class, detail).setup().get();
        TextView undertaker = d.findViewById(R.id.tv_undertaker);
        // Polls until the undertaker text is longer than one character and is not "无", which marks
        // a loaded value.
        assertTrue(DeskFlow.until(() -> undertaker.getText().toString().length() > 1 && !"无".equals(undertaker.getText().toString())));

        // liaison notices: the desk's notice opens its detail; "more" lists them and signs up for one
        DeskFlow.idle();
        assertTrue(DeskFlow.clickText(desk.findViewById(R.id.rc_notice), "人大代表走进法院活动通知"));
        Intent notice = DeskFlow.started(MyNoticeDetailActivity.class);
        // The desk's notice passes its own id to the detail screen.
        assertEquals("N1", notice.getStringExtra("id"));
        MyNoticeDetailActivity nd = Robolectric.buildActivity(MyNoticeDetailActivity.class, notice).setup().get();
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(nd.findViewById(R.id.tv_content), "诚邀各位代表参加执行开放日活动")));
        DeskFlow.idle();
        desk.findViewById(R.id.tv_more).performClick();
        MyContactNoticeActivity all = Robolectric.buildActivity(MyContactNoticeActivity.class,
                DeskFlow.started(MyContactNoticeActivity.class)).setup().get();
        View nrv = all.findViewById(R.id.recycle);
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(nrv, "执行工作座谈会通知")));
        assertTrue(DeskFlow.shows(nrv, "人大代表走进法院活动通知"));
        // Clicks the first row's sign-up button, which opens a popup whose fields are filled
        // below.
        nrv.findViewById(R.id.tv_baoming).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) pop.findViewById(R.id.et_tel)).setText("13900000001");
        ((TextView) pop.findViewById(R.id.et_address)).setText("东城区代表联络站");
        pop.findViewById(R.id.tv_save).performClick();
        // Exactly one sign-up row must be stored after saving.
        assertTrue(DeskFlow.until(() -> Db.table("desk_notice_signs").size() == 1));

        // document styles: the desk opens the styles page the server holds
        DeskFlow.idle();
        desk.findViewById(R.id.ll_wsys).performClick();
        DoucmentStylesActivity styles = Robolectric.buildActivity(DoucmentStylesActivity.class,
                DeskFlow.started(DoucmentStylesActivity.class)).setup().get();
        String url = shadowOf((WebView) styles.findViewById(R.id.wv_law_start)).getLastLoadedUrl();
        // The styles page is loaded from the server's base URL plus the fixed h5 path.
        assertEquals(StubServer.baseUrl() + "/h5/#/docstyle/docstyle", url);

        MyProposalActivity p = Robolectric.buildActivity(MyProposalActivity.class, new Intent().putExtra("status", "0")).setup().get();
        View prv = p.findViewById(R.id.recycle);
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(prv, "关于加强执行工作信息公开的建议")));
        // With status "0" only the first proposal is expected, not the second one.
        assertFalse(DeskFlow.shows(prv, "关于规范执行款发放的建议"));
    }

    @Test
    public void casePageThatFailedToLoadLoadsOnTheNextScroll() throws Exception {
        DeskFlow.signIn("2001", "2");
        for (int i = 1; i <= 10; i++) {
            // Copies the AJ2023001 row and drops its id, so each copy differs only in the fields
            // set below.
            Map<String, Object> c = new HashMap<>(TestSupport.row("desk_focus_cases", "ajbs", "AJ2023001"));
            c.remove("id");
            // For example, i = 3 gives ajbs "AJ20243" and anhao "(2024)京0101执3号".
            c.put("ajbs", "AJ2024" + i);
            c.put("anhao", "(2024)京0101执" + i + "号");
            Db.insert("desk_focus_cases", c);
        }
        MyCaseActivity list = Robolectric.buildActivity(MyCaseActivity.class, new Intent().putExtra("status", "")).setup().get();
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) TestSupport.field(list, "adapter");
        // Waits for the first page of 10 before asking for more.
        assertTrue(DeskFlow.until(() -> rows.getData().size() == 10));
        String url = ExecuteConstants.GET_FOUCS_CASE_LIST;
        try {
            // page 2 fails on the network
            ExecuteConstants.GET_FOUCS_CASE_LIST = "http://127.0.0.1:" + TestSupport.closedPort() + "/pub/npc/case/attention/getFoucsCaseList";
            // Records the current toast count, because a failure is shown as one more toast.
            int toasts = ShadowToast.shownToastCount();
            list.onLoadMoreRequested();
            assertTrue(DeskFlow.until(() -> ShadowToast.shownToastCount() > toasts));
        } finally {
            // Restores the static URL even if an assertion above fails.
            ExecuteConstants.GET_FOUCS_CASE_LIST = url;
        }
        // scrolled to the end again, it is asked for once more
        list.onLoadMoreRequested();
        // The retry loads the last two rows, so the list grows from 10 to 12.
        assertTrue(DeskFlow.until(() -> rows.getData().size() == 12));
    }
}
