/*
 * Opens the guide's menu from QueryLayActivity and follows one category down to its items. An
 * officer profile is first built from the stub database's pubUser row u1 and saved under
 * Constants.USER_STR. The menu loads asynchronously and must leave no loading dialog showing. A
 * category row opens ClassificationChildActivity with its id, whose item list is then fetched by
 * that id. Tapping an item's enter control only shows a not-yet-open notice.
 */
package com.sylavex.topline.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.sylavex.topline.Base.ContextApplicationLike;
import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.ClassificationChildActivity;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.mvp.mainFragment.thinkTank.QueryLayActivity;
import com.sylavex.topline.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Db;

/** The faxin guide's menu and items. */
@RunWith(RobolectricTestRunner.class)
public class ThinkTankTest {

    @Test
    public void guideOpensCategoryItems() {
        TestSupport.startServer();
        // officer-side: reads the officer's profile
        JSONObject officer = new JSONObject();
        // Copies six fields of officer u1 from the stub database into the profile JSON.
        for (String k : new String[]{"user_id", "user_PK", "user_Code", "user_Name", "unit_code", "unit"}) {
            officer.put(k, Db.byId("pubUser", "u1").get(k));
        }
        // Stored under USER_STR, where the app's profile readers look.
        AESSPUtils.saveString(Constants.USER_STR, officer.toJSONString());
        // The static userInfoBean is reset, leaving the freshly saved string as the only profile
        // state this code sets.
        ContextApplicationLike.userInfoBean = null;
        QueryLayActivity host = Robolectric.buildActivity(QueryLayActivity.class).setup().get();
        // The list view may not exist yet, so the null check comes before the text check.
        assertTrue(ToolsFlow.until(() -> host.findViewById(R.id.list) != null
                && ToolsFlow.shows(host.findViewById(R.id.list), "民事执行")));
        // once the menu is loaded no loading cover stays over it
        assertTrue(ToolsFlow.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(android.app.Dialog::isShowing)));
        ListView menu = host.findViewById(R.id.list);
        assertTrue(ToolsFlow.clickRow(menu, "民事执行"));
        Intent child = ToolsFlow.started(ClassificationChildActivity.class);
        // The category's id, f1, travels as specitemid.
        assertEquals("f1", child.getStringExtra("specitemid"));

        ClassificationChildActivity c = Robolectric.buildActivity(ClassificationChildActivity.class, child).setup().get();
        ListView items = c.findViewById(R.id.list);
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(items, "财产保全")));
        // The items request was made with that same id.
        assertEquals("f1", TestSupport.lastParams("/app/api/getFaxinMenuById").get("id"));
        assertTrue(ToolsFlow.shows(items, "执行异议"));
        // Builds row 0's view from the adapter and taps its enter control directly, without a list
        // item click.
        items.getAdapter().getView(0, null, items).findViewById(R.id.enter).performClick();
        assertTrue(ToolsFlow.until(() -> "暂未开放".equals(ShadowToast.getTextOfLatestToast())));
    }
}
