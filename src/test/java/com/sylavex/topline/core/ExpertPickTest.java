package com.sylavex.topline.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.beans.ExpertBean;
import com.sylavex.topline.mvp.experlist.NewAddExpertListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;

/** Picking meeting members from the court tree (NewAddExpertListActivity, as the meeting screens start it). */
@RunWith(RobolectricTestRunner.class)
public class ExpertPickTest {

    @Test
    public void pickPersonFromCourtTreeSkippingOnesAlreadyAdded() throws Exception {
        TestSupport.officerLogin("lifg", "Abc12345");   // 李法官 (u2)

        ArrayList<ExpertBean> added = new ArrayList<>();
        ExpertBean li = new ExpertBean("u2", "李法官", "1001", "u2");
        added.add(li);
        Intent start = new Intent().putExtra("type", "0").putParcelableArrayListExtra("experts", added);
        Activity a = Robolectric.buildActivity(NewAddExpertListActivity.class, start).setup().get();
        View tree = a.findViewById(R.id.rv_add_expert);

        // the province court is the fixed parent row; its children load at once, each level on expanding
        assertTrue(TestSupport.waitUntil(() -> shown(tree, "执行局") != null, 10000));
        assertEquals("省高级人民法院", ((TextView) a.findViewById(R.id.tv_parent_Name)).getText().toString());
        shown(tree, "执行局").performClick();
        assertTrue(TestSupport.waitUntil(() -> shown(tree, "王执行") != null, 10000));
        assertEquals("1001", TestSupport.lastParams("/work/addressbook/getUserTreeByIdForApp").get("courtcode"));

        shown(tree, "李法官").performClick();   // already a member: stays unselected
        shown(tree, "王执行").performClick();
        expand(tree, "市中级人民法院", 5);
        expand(tree, "城区人民法院", 6);
        expand(tree, "执行局", 7);   // 城区's, above the province's
        shown(tree, "赵书记员").performClick();
        ((View) TestSupport.field(a.findViewById(R.id.top_view), "mRightMenu")).performClick();

        Intent result = Shadows.shadowOf(a).getResultIntent();
        assertNotNull(result);
        ArrayList<ExpertBean> picked = result.getParcelableArrayListExtra("experts");
        assertEquals(2, picked.size());
        assertEquals("zhaosj", picked.get(1).loginName);
        assertEquals("u1", picked.get(0).id);
        assertEquals("王执行", picked.get(0).name);
        assertEquals("wangzx", picked.get(0).loginName);   // the meeting screens name invitees by login name
        assertTrue(a.isFinishing());
    }

    private static void expand(View tree, String court, int rows) {
        shown(tree, court).performClick();
        assertTrue(TestSupport.waitUntil(() -> ((RecyclerView) tree).getAdapter().getItemCount() == rows, 10000));
    }

    /** Lets the tree draw (it relays out after each load) and scrolls it until the row is on screen. */
    private static View shown(View tree, String text) {
        RecyclerView rv = (RecyclerView) tree;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            View r = row(tree, text);
            if (r != null) {
                return r;
            }
        }
        return null;
    }

    /** The name view (tvName) of the tree row showing this text, or null. */
    private static View row(View v, String text) {
        return TestSupport.find(v, t -> t.getId() == R.id.tvName && text.contentEquals(t.getText()));
    }
}
