/*
 * Hosts ExecuteCaseFragment directly as party 1002 and checks that the case list holds only that
 * party's cases, that the first case starts selected and payable, and that the progress, trace and
 * pay tiles each hand the selected case on. Picking another case, searching and restarting the
 * host must all keep that pick. A pause/stop/restart/resume cycle reloads the list, and the last
 * isAvailable request's ajbs shows which case the reload treats as picked. clearRequests before
 * each cycle makes that wait depend on a fresh request, not on one recorded earlier.
 */
package com.sylavex.topline.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.news.details.ShowWebImageActivity;
import com.sylavex.topline.mvp.reception.CaseProgressActivity;
import com.sylavex.topline.mvp.reception.CasewithpayActivity;
import com.sylavex.topline.mvp.reception.MapRecordActivity;
import com.sylavex.topline.mvp.reception.adapter.CaseAdapter;
import com.sylavex.topline.mvp.reception.fragment.ExecuteCaseFragment;
import com.sylavex.topline.utils.ExecuteConstants;
import com.sylavex.topline.view.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A party sees only their own cases, their progress and execution trace, and a case's pay page. */
@RunWith(RobolectricTestRunner.class)
public class MyCasesTest {

    @Test
    public void partyListsOwnCasesAndOpensProgressAndTrace() throws Exception {
        DeskFlow.signIn("1002", "1");
        ExecuteCaseFragment f = ExecuteCaseFragment.newInstance();
        f.setUserVisibleHint(true);
        ActivityController<AppCompatActivity> host = TestSupport.host(f);
        AppCompatActivity a = host.get();
        RecyclerView cases = a.findViewById(R.id.rcv_case);
        // The two 京0101 cases are 1002's; 京0102执300号 belongs to another party and must not be
        // listed.
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(cases, "(2023)京0101执100号")));
        assertTrue(DeskFlow.shows(cases, "(2023)京0101执200号"));
        assertFalse(DeskFlow.shows(cases, "(2023)京0102执300号"));
        // the first case is selected and payable
        assertTrue(DeskFlow.until(() -> a.findViewById(R.id.ll_akjn).getVisibility() == View.VISIBLE));

        // Runs queued main-looper work first, so the tile acts on the settled selection.
        DeskFlow.idle();
        a.findViewById(R.id.ll_ajjd).performClick();
        // The progress page is built from the Intent the tile started; only its WebView's loaded
        // URL is read.
        WebView pw = Robolectric.buildActivity(CaseProgressActivity.class, DeskFlow.started(CaseProgressActivity.class)).setup().get().findViewById(R.id.wv_law_start);
        // The URL carries the first case's id, AJ2023001, the one selected by default.
        assertTrue(shadowOf(pw).getLastLoadedUrl().contains("/statistics/#/sunshine/progress?anjianbiaoshi=AJ2023001&"));

        // 执行跟进: the selected case's execution record
        DeskFlow.idle();
        a.findViewById(R.id.ll_zxgj).performClick();
        MapRecordActivity trace = Robolectric.buildActivity(MapRecordActivity.class, DeskFlow.started(MapRecordActivity.class)).setup().get();
        TextView times = trace.findViewById(R.id.tv_waiqin_num);
        // The count text starts with "2" only once the trace has loaded.
        assertTrue(DeskFlow.until(() -> times.getText().toString().startsWith("2")));
        assertEquals("AJ2023001", TestSupport.lastParams("/pub/myCase/getExecutionTrace").get("anjianbiaoshi"));
        assertTrue(DeskFlow.shows(trace.findViewById(R.id.crv_map_record), "查封财产"));
        // its photo opens
        assertTrue(DeskFlow.until(() -> trace.findViewById(R.id.iv_list_item) != null));
        // Tapping the trace photo starts the image viewer with the photo URL as the first item of
        // list_image.
        trace.findViewById(R.id.iv_list_item).performClick();
        assertTrue(DeskFlow.started(ShowWebImageActivity.class).getBundleExtra("bundle").getStringArrayList("list_image").get(0).endsWith("trace/t1.jpg"));

        // picking the case with nothing to pay; it stays picked when the list reloads
        for (int i = 0; i < cases.getChildCount(); i++) {
            // getChildAt covers only laid-out rows; both cases fit on screen, so the loop finds
            // 200号 and taps its select box.
            if (DeskFlow.shows(cases.getChildAt(i), "(2023)京0101执200号")) {
                cases.getChildAt(i).findViewById(R.id.iv_select).performClick();
            }
        }
        // Picking a case asks /cm/ankuanjiaona/isAvailable about it, so AJ2023002 there shows the
        // pick took effect.
        assertTrue(DeskFlow.until(() -> "AJ2023002".equals(TestSupport.lastParams("/cm/ankuanjiaona/isAvailable").get("ajbs"))));
        // Trace tile first, then progress; each return reloads the list.
        opens(host, R.id.ll_zxgj, R.id.ll_ajjd);
        // isSelect must equal endsWith("200号") for every row, so exactly the 200号 case is selected
        // after the reloads.
        assertTrue(((CaseAdapter) cases.getAdapter()).getData().stream().allMatch(c -> c.isSelect() == c.getAnhao().endsWith("200号")));
        // its pay page, once loaded, is handed it
        DeskFlow.idle();
        a.findViewById(R.id.ll_akjn).performClick();
        WebView web = Robolectric.buildActivity(CasewithpayActivity.class, DeskFlow.started(CasewithpayActivity.class)).setup().get().findViewById(R.id.webview);
        // Robolectric's WebView loads nothing and fires no callbacks, so onPageFinished is called
        // by hand; the client then loads a javascript: URL that passes the case as JSON.
        assertEquals(ExecuteConstants.IEXEH5PAY, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:callJsFunction(")
                && shadowOf(web).getLastLoadedUrl().contains("\"ajbs\":\"AJ2023002\""));

        // a search lists it alone, and the tiles open its pages
        SearchView search = a.findViewById(R.id.searchView);
        // The query is expected to match only the 200号 case.
        search.setEditText("王五");
        ((View) TestSupport.field(search, "mSearchButton")).performClick();
        assertTrue(DeskFlow.until(() -> !DeskFlow.shows(cases, "执100号") && DeskFlow.shows(cases, "执200号")));
        // With one match, the empty-list view stays hidden.
        assertFalse(a.findViewById(R.id.tv_no_data).isShown());
        // After the search the tiles are tried in the other order and must still open 200号.
        opens(host, R.id.ll_ajjd, R.id.ll_zxgj);
    }

    @Test
    public void pickedCaseStaysCurrentWhenTheListReloads() {
        DeskFlow.signIn("1002", "1");
        ExecuteCaseFragment f = ExecuteCaseFragment.newInstance();
        f.setUserVisibleHint(true);
        ActivityController<AppCompatActivity> host = TestSupport.host(f);
        RecyclerView cases = host.get().findViewById(R.id.rcv_case);
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(cases, "(2023)京0101执200号")));
        for (int i = 0; i < cases.getChildCount(); i++) {
            if (DeskFlow.shows(cases.getChildAt(i), "(2023)京0101执200号")) {
                cases.getChildAt(i).findViewById(R.id.iv_select).performClick();
            }
        }
        assertTrue(DeskFlow.until(() -> "AJ2023002".equals(TestSupport.lastParams("/cm/ankuanjiaona/isAvailable").get("ajbs"))));
        // Clears recorded requests so the wait after the restart cannot pass on the isAvailable
        // call made by the pick.
        TestSupport.clearRequests();
        // A restart cycle makes the fragment reload its list.
        host.pause().stop().restart().resume();
        assertTrue(DeskFlow.until(() -> "AJ2023002".equals(TestSupport.lastParams("/cm/ankuanjiaona/isAvailable").get("ajbs"))));
        // the case other screens act on (文书制作 reads it) is still the picked one
        assertEquals("AJ2023002", ContextApplicationLike.caseBean.getAnjianbiaoshi());
    }

    /** Each tile opens 200号's page; back from it, the reloaded list keeps 200号 picked. */
    private static void opens(ActivityController<AppCompatActivity> host, int... tiles) {
        // For each tile: click it, check the started Intent carries AJ2023002, clear the recorded
        // requests, then cycle the activity as after returning from that page and wait for the
        // reload to ask isAvailable about AJ2023002 again.
        for (int tile : tiles) {
            DeskFlow.idle();
            host.get().findViewById(tile).performClick();
            // getNextStartedActivity removes the Intent it returns, so each tile is checked
            // against its own Intent.
            assertEquals("AJ2023002", shadowOf(host.get()).getNextStartedActivity().getStringExtra("ajbs"));
            TestSupport.clearRequests();
            host.pause().stop().restart().resume();
            assertTrue(DeskFlow.until(() -> "AJ2023002".equals(TestSupport.lastParams("/cm/ankuanjiaona/isAvailable").get("ajbs"))));
        }
    }
}
