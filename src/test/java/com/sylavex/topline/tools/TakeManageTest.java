package com.sylavex.topline.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.mainFragment.takeManage.TakeManageActivity;
import com.sylavex.topline.utils.PathHolder;
import com.sylavex.topline.view.histogram.CircleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stub.server.Db;
import stub.server.Res;

/** The court's dashboard, its month view and the table download. */
@RunWith(RobolectricTestRunner.class)
public class TakeManageTest {

    private static String text(TakeManageActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsFiguresTogglesMonthAndDownloadsTable() throws Exception {
        TestSupport.officerLogin("zhaosj", "Abc12345");   // court 111
        Db.insert("cm_case", Res.of("ajbs", "A2026900", "court", "111", "larq", Db.now().substring(0, 10), "sfja", "1"));   // filed today, open
        TakeManageActivity a = Robolectric.buildActivity(TakeManageActivity.class).setup().get();
        assertTrue(ToolsFlow.until(() -> "1".equals(text(a, R.id.tv_no_credit_num))));
        assertEquals("收案：100%", text(a, R.id.tv_receive_rate));  // 1 filed this year, none the last
        assertEquals("存案：100%", text(a, R.id.tv_save_rate));
        assertEquals("150.0", text(a, R.id.tv_yhck));             // 1500000 yuan in 10,000s
        assertEquals("20.0万", TestSupport.field(a.findViewById(R.id.cv_yjn), "text"));   // its seeded payment, this month
        assertEquals("010", text(a, R.id.tv_departure_time) + text(a, R.id.tv_departure_behavior) + text(a, R.id.tv_departure_result));   // its w3
        assertTrue(a.findViewById(R.id.piechart_finish_case_rate).getContentDescription().toString().contains("年结案率"));

        ToolsFlow.click(a.findViewById(R.id.ib_main_fragment));     // month
        assertEquals("15.0", text(a, R.id.tv_yhck));
        assertEquals("收案：100%", text(a, R.id.tv_receive_rate));  // 1 this month, none a year ago

        File table = new File(PathHolder.TABEL + "execute-statistics.doc");
        table.delete();
        ToolsFlow.click(a.findViewById(R.id.tv_teble));
        assertTrue(ToolsFlow.until(() -> table.length() > 0));
        assertTrue(new String(Files.readAllBytes(table.toPath()), "UTF-8").contains("\"xingweipianli\":1"));
        // the app then opens the table in a viewer, or says that none can open it
        assertTrue(ToolsFlow.until(() -> "没有可以打开此文件的应用".equals(ShadowToast.getTextOfLatestToast())
                || shadowOf(a).peekNextStartedActivity() != null));
    }

    /** A ring is measured and drawn before its figure arrives: no crash and no pop-up. */
    @Test
    public void ringDrawsBeforeItsFigure() {
        CircleView ring = new CircleView(RuntimeEnvironment.getApplication());
        ring.measure(MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        ring.layout(0, 0, 200, 200);
        ring.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        assertNull(ShadowToast.getLatestToast());
    }
}
