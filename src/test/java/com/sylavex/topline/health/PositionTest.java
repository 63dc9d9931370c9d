/*
 * Checks four things: a point tapped on the map comes back to the media upload form as
 * coordinates; a failed save leaves the form open with a network toast; the measure picker
 * receives the case chosen on the form; and a site message's position is marked on its map. The
 * for-result hops are driven by hand through Robolectric's shadows, capturing each intent started
 * for a result and feeding a reply back with receiveResult.
 */
package com.sylavex.topline.health;

import static com.sylavex.topline.TestSupport.until;
import static com.sylavex.topline.health.HealthFlow.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.ExecutiveMeasureActivity;
import com.sylavex.topline.activitys.MapPositionActivity;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MediaUploadActivity;
import com.sylavex.topline.beans.CaseBean;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.mvp.position.LocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/** A map pick returns its address; a site message's position shows. */
@RunWith(RobolectricTestRunner.class)
public class PositionTest {

    @Test
    public void pickedPositionComesBackToTheUploadForm() throws Exception {
        HealthFlow.officer("wangzx");
        // as MediaFileListFragment.upload starts it
        Intent in = new Intent().putExtra("describe", "现场照片").putStringArrayListExtra("paths", list(TestSupport.photo("a.jpg").getPath()))
                .putStringArrayListExtra("anhao", list("(2024)省01执100号")).putExtra("cuoshi", "查封").putExtra("measurevalue", "5")
                .putStringArrayListExtra("upajbsx", list("A2024001")).putExtra("type", "1");
        MediaUploadActivity form = start(MediaUploadActivity.class, in);
        TestSupport.enableClicks();
        form.findViewById(R.id.select_case_position).performClick();
        // This is the intent the form started for a result; it is reused below to deliver the
        // reply.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), asked.intent.getComponent().getClassName());

        LocationActivity pick = start(LocationActivity.class, asked.intent);
        MapView map = pick.findViewById(R.id.bmapView);
        LatLng c = map.getMap().getMapStatus().target;                 // a tap on the map's centre
        // The tap is an ACTION_UP at the view's centre, the point whose coordinates c holds.
        map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        assertTrue(until(() -> shown(map, "info window").size() == 1));
        shown(map, "info window").get(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertTrue(pick.isFinishing());
        Intent back = shadowOf(pick).getResultIntent();
        // The picker returns the point as strings made with String.valueOf.
        assertEquals(String.valueOf(c.latitude), back.getStringExtra("lat"));
        assertEquals(String.valueOf(c.longitude), back.getStringExtra("lng"));

        // the form shows the point's address
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, back);
        // The expected text uses six decimals and Locale.US, so a latitude of 31.2304 would read
        // 31.230400.
        assertEquals(String.format(Locale.US, "%.6f,%.6f", c.latitude, c.longitude), ((TextView) form.findViewById(R.id.tv_position_content)).getText().toString());

        // the photo is stored but the save cannot reach the server: the form says so and stays
        TestSupport.obs();
        String url = Constants.SAVE_MEDIA;
        // SAVE_MEDIA is a mutable static, so pointing it at a closed local port affects the form's
        // next save; it must be undone in finally, or later tests would keep failing to save.
        Constants.SAVE_MEDIA = "http://127.0.0.1:" + TestSupport.closedPort() + "/app/api/saveMedia";   // network down
        try {
            TestSupport.enableClicks();
            form.findViewById(R.id.incident_reporting).performClick();
            assertTrue(until(() -> "网络或服务器异常".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(form.isFinishing());
        } finally {
            Constants.SAVE_MEDIA = url;
        }
    }

    /** Opened without a case (as MediaFileListFragment1 starts it), the measure is picked for the case chosen on the form. */
    @Test
    public void measureIsPickedForTheCaseChosenOnTheUploadForm() {
        HealthFlow.officer("wangzx");
        MediaUploadActivity form = start(MediaUploadActivity.class,
                new Intent().putExtra("describe", "现场照片").putStringArrayListExtra("paths", list("/sdcard/a.jpg")).putExtra("type", "1"));
        TestSupport.enableClicks();
        form.findViewById(R.id.select_case_number).performClick();
        Intent asked = shadowOf(form).getNextStartedActivityForResult().intent;
        // The reply imitates the case picker by returning a CaseBean for case A2024001.
        shadowOf(form).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("caseBean", new CaseBean("(2024)省01执100号", "A2024001")));
        TestSupport.enableClicks();
        form.findViewById(R.id.rl_implementation_measures).performClick();
        Intent measure = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(ExecutiveMeasureActivity.class.getName(), measure.getComponent().getClassName());
        // The measure picker is given the case chosen on the form, since the starting intent
        // carried none.
        assertEquals("A2024001", ((CaseBean) measure.getParcelableExtra("caseBean")).ajbs);
    }

    private static ArrayList<String> list(String s) {
        // putStringArrayListExtra needs an ArrayList, so the single value is wrapped in a mutable
        // one.
        return new ArrayList<>(Collections.singletonList(s));
    }

    private static ArrayList<View> shown(View map, String what) {
        ArrayList<View> out = new ArrayList<>();
        // Content descriptions are matched as a case-insensitive substring, so the text can be a
        // prefix such as "marker ".
        map.findViewsWithText(out, what, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return out;
    }

    @Test
    public void aSiteMessagePositionIsMarkedOnTheMap() {
        HealthFlow.officer("wangzx");
        MapPositionActivity a = start(MapPositionActivity.class,
                new Intent().putExtra("vlat", 31.2304).putExtra("vlng", 121.4737).putExtra("vposition", "上海"));
        View map = a.findViewById(R.id.bmapView);
        // Markers are polled for, and at least two must appear.
        assertTrue(until(() -> shown(map, "marker ").size() >= 2));
    }
}
