package com.sylavex.topline.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.reception.CaseProgressActivity;
import com.sylavex.topline.mvp.reception.CasewithpayActivity;
import com.sylavex.topline.mvp.reception.MapRecordActivity;
import com.sylavex.topline.mvp.reception.fragment.ExecuteCaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 60: a party sees only their own cases, opens the progress page, the payment page and the execution trace. */
@RunWith(RobolectricTestRunner.class)
public class MyCasesTest {

    @Test
    public void partyListsOwnCasesAndOpensProgressAndTrace() {
        DeskFlow.signIn("1002", "1");
        FragmentActivity a = DeskFlow.host(ExecuteCaseFragment.newInstance());
        View list = a.findViewById(R.id.rcv_case);
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(list, "(2023)京0101执100号")));
        assertTrue(DeskFlow.shows(list, "(2023)京0101执200号"));
        assertFalse(DeskFlow.shows(list, "(2023)京0102执300号"));
        // the first case is selected and payable
        assertTrue(DeskFlow.until(() -> a.findViewById(R.id.ll_akjn).getVisibility() == View.VISIBLE));

        DeskFlow.idle();
        a.findViewById(R.id.ll_ajjd).performClick();
        Intent progress = DeskFlow.started(CaseProgressActivity.class);
        assertNotNull(progress);
        assertEquals("AJ2023001", progress.getStringExtra("ajbs"));
        // the progress page opens on the case
        WebView pw = Robolectric.buildActivity(CaseProgressActivity.class, progress).setup().get().findViewById(R.id.wv_law_start);
        assertTrue(shadowOf(pw).getLastLoadedUrl().contains("/statistics/#/sunshine/progress?anjianbiaoshi=AJ2023001&"));

        // the pay page, once loaded, is handed the case
        DeskFlow.idle();
        a.findViewById(R.id.ll_akjn).performClick();
        WebView web = Robolectric.buildActivity(CasewithpayActivity.class, DeskFlow.started(CasewithpayActivity.class)).setup().get().findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("\"ajbs\":\"AJ2023001\""));

        MapRecordActivity trace = Robolectric.buildActivity(MapRecordActivity.class, new Intent()
                .putExtra("ajbs", "AJ2023001").putExtra("jingbanfayuan", "F01").putExtra("cbrId", "5001")).setup().get();
        TextView times = trace.findViewById(R.id.tv_waiqin_num);
        assertTrue(DeskFlow.until(() -> times.getText().toString().startsWith("2")));
        assertEquals("AJ2023001", TestSupport.lastParams("/pub/myCase/getExecutionTrace").get("anjianbiaoshi"));
        assertTrue(DeskFlow.shows(trace.findViewById(R.id.crv_map_record), "查封财产"));
    }
}
