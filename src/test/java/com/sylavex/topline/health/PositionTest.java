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
import com.sylavex.topline.mvp.fileUpload.PositionSelectActivity;
import com.sylavex.topline.view.PositionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Job 76: a position picked on the map comes back to the caller with its address; a position is shown. */
@RunWith(RobolectricTestRunner.class)
public class PositionTest {

    @Test
    public void pickedPositionComesBackToThePositionView() {
        HealthFlow.officer("wangzx");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PositionView view = new PositionView(host, null);
        host.setContentView(view);
        view.findViewById(R.id.tv_be_excuter_position).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PositionSelectActivity.class.getName(), asked.intent.getComponent().getClassName());

        PositionSelectActivity pick = start(PositionSelectActivity.class, asked.intent);
        BaiduMap map = ((MapView) pick.findViewById(R.id.bmapView)).getMap();
        map.performMapClick(new LatLng(31.2304, 121.4737));
        assertTrue(until(() -> map.getInfoWindow() != null));
        map.performInfoWindowClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        Intent back = shadowOf(pick).getResultIntent();
        assertEquals("31.2304", back.getStringExtra("lat"));
        String address = back.getStringExtra("position");
        assertTrue(address != null && !address.isEmpty());

        view.onPositionImage(asked.requestCode, Activity.RESULT_OK, back);
        assertEquals(address, ((TextView) view.findViewById(R.id.tv_be_excuter_position_select)).getText().toString());
        assertEquals("121.4737", view.getPositionBean().getVlng());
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
