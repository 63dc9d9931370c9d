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
import com.sylavex.topline.utils.ExecuteConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
        // the progress page's script fetches its "#/" route: the case's progress rows
        WebView pw = Robolectric.buildActivity(CaseProgressActivity.class, progress).setup().get().findViewById(R.id.wv_law_start);
        assertTrue(DeskFlow.get(shadowOf(pw).getLastLoadedUrl().replace("#/", "")).contains("查封被执行人财产"));

        // the pay page, once loaded, is handed the case; its script fetches the case's payment details
        DeskFlow.idle();
        a.findViewById(R.id.ll_akjn).performClick();
        WebView web = Robolectric.buildActivity(CasewithpayActivity.class, DeskFlow.started(CasewithpayActivity.class)).setup().get().findViewById(R.id.webview);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        Matcher ajbs = Pattern.compile("\"ajbs\":\"([^\"]+)").matcher(shadowOf(web).getLastLoadedUrl());
        assertTrue(ajbs.find());
        String pay = DeskFlow.get(ExecuteConstants.IEXEH5PAY.replace("#/", "") + "?ajbs=" + ajbs.group(1));
        assertTrue(pay, pay.contains("(2023)京0101执100号") && pay.contains("待缴纳(元)：100000"));

        MapRecordActivity trace = Robolectric.buildActivity(MapRecordActivity.class, new Intent()
                .putExtra("ajbs", "AJ2023001").putExtra("jingbanfayuan", "F01").putExtra("cbrId", "5001")).setup().get();
        TextView times = trace.findViewById(R.id.tv_waiqin_num);
        assertTrue(DeskFlow.until(() -> times.getText().toString().startsWith("2")));
        assertEquals("AJ2023001", TestSupport.lastParams("/pub/myCase/getExecutionTrace").get("anjianbiaoshi"));
        assertTrue(DeskFlow.shows(trace.findViewById(R.id.crv_map_record), "查封财产"));
    }
}
