package com.sylavex.topline.health;

import static com.sylavex.topline.TestSupport.until;
import static com.sylavex.topline.health.HealthFlow.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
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

/** Job 76: a position picked on the map (LocationActivity) comes back to the form that asked with its address; a site message's position is shown. */
@RunWith(RobolectricTestRunner.class)
public class PositionTest {

    @Test
    public void pickedPositionComesBackToTheUploadForm() {
        HealthFlow.officer("wangzx");
        // the media upload form, as the media list starts it (MediaFileListFragment.upload)
        Intent in = new Intent().putExtra("describe", "现场照片").putStringArrayListExtra("paths", list("/sdcard/a.jpg"))
                .putStringArrayListExtra("anhao", list("(2024)省01执100号")).putExtra("cuoshi", "查封").putExtra("measurevalue", "5")
                .putStringArrayListExtra("upajbsx", list("A2024001")).putExtra("type", "1");
        MediaUploadActivity form = start(MediaUploadActivity.class, in);
        TestSupport.enableClicks();
        form.findViewById(R.id.select_case_position).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(LocationActivity.class.getName(), asked.intent.getComponent().getClassName());

        LocationActivity pick = start(LocationActivity.class, asked.intent);
        BaiduMap map = ((MapView) pick.findViewById(R.id.bmapView)).getMap();
        map.performMapClick(new LatLng(31.2304, 121.4737));
        assertTrue(until(() -> map.getInfoWindow() != null));
        map.performInfoWindowClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertTrue(pick.isFinishing());
        Intent back = shadowOf(pick).getResultIntent();
        assertEquals("31.2304", back.getStringExtra("lat"));
        assertEquals("121.4737", back.getStringExtra("lng"));

        // handed back to the form, which shows the address (the reverse geocode of the point)
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, back);
        assertEquals("31.230400,121.473700", ((TextView) form.findViewById(R.id.tv_position_content)).getText().toString());
    }

    private static ArrayList<String> list(String s) {
        return new ArrayList<>(Collections.singletonList(s));
    }

    @Test
    public void aSiteMessagePositionIsMarkedOnTheMap() {
        HealthFlow.officer("wangzx");
        MapPositionActivity a = start(MapPositionActivity.class,
                new Intent().putExtra("vlat", 31.2304).putExtra("vlng", 121.4737).putExtra("vposition", "上海"));
        BaiduMap map = ((MapView) a.findViewById(R.id.bmapView)).getMap();
        assertTrue(until(() -> map.getMarkers().size() >= 2));
    }
}
