package com.sylavex.topline.health;

import static com.sylavex.topline.TestSupport.until;
import static com.sylavex.topline.health.HealthFlow.start;
import static org.junit.Assert.assertEquals;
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
import com.sylavex.topline.activitys.MapPositionActivity;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.MediaUploadActivity;
import com.sylavex.topline.mvp.position.LocationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/** A map pick returns its address; a site message's position shows. */
@RunWith(RobolectricTestRunner.class)
public class PositionTest {

    @Test
    public void pickedPositionComesBackToTheUploadForm() {
        HealthFlow.officer("wangzx");
        // as MediaFileListFragment.upload starts it
        Intent in = new Intent().putExtra("describe", "现场照片").putStringArrayListExtra("paths", list("/sdcard/a.jpg"))
                .putStringArrayListExtra("anhao", list("(2024)省01执100号")).putExtra("cuoshi", "查封").putExtra("measurevalue", "5")
                .putStringArrayListExtra("upajbsx", list("A2024001")).putExtra("type", "1");
        MediaUploadActivity form = start(MediaUploadActivity.class, in);
        TestSupport.enableClicks();
        form.findViewById(R.id.select_case_position).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), asked.intent.getComponent().getClassName());

        LocationActivity pick = start(LocationActivity.class, asked.intent);
        MapView map = pick.findViewById(R.id.bmapView);
        LatLng c = map.getMap().getMapStatus().target;                 // a tap on the map's centre
        map.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, map.getWidth() / 2f, map.getHeight() / 2f, 0));
        assertTrue(until(() -> shown(map, "info window").size() == 1));
        shown(map, "info window").get(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertTrue(pick.isFinishing());
        Intent back = shadowOf(pick).getResultIntent();
        assertEquals(String.valueOf(c.latitude), back.getStringExtra("lat"));
        assertEquals(String.valueOf(c.longitude), back.getStringExtra("lng"));

        // the form shows the point's address
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, back);
        assertEquals(String.format(Locale.US, "%.6f,%.6f", c.latitude, c.longitude), ((TextView) form.findViewById(R.id.tv_position_content)).getText().toString());
    }

    private static ArrayList<String> list(String s) {
        return new ArrayList<>(Collections.singletonList(s));
    }

    private static ArrayList<View> shown(View map, String what) {
        ArrayList<View> out = new ArrayList<>();
        map.findViewsWithText(out, what, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        return out;
    }

    @Test
    public void aSiteMessagePositionIsMarkedOnTheMap() {
        HealthFlow.officer("wangzx");
        MapPositionActivity a = start(MapPositionActivity.class,
                new Intent().putExtra("vlat", 31.2304).putExtra("vlng", 121.4737).putExtra("vposition", "上海"));
        View map = a.findViewById(R.id.bmapView);
        assertTrue(until(() -> shown(map, "marker ").size() >= 2));
    }
}
