/*
 * Opens the assisting-executor picker from the page of case A2024001, selects 李法官's row and saves.
 * The first test checks the save request and that the case's assist field becomes u2. The second
 * points the save at a closed local port and brings the screen back through pause, stop, restart
 * and resume. It then checks that the reloaded list still marks 李法官 as selected.
 */
package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.mvp.caseMain.processUser.ProcessUserActivity;
import com.sylavex.topline.mvp.caseMain.processUser.ProcessUserAdapter;
import com.sylavex.topline.mvp.caseMain.processUser.ProcessUserBean;
import com.sylavex.topline.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import stub.server.Db;

/** The undertaker picks an assisting executor of the court for the case. */
@RunWith(RobolectricTestRunner.class)
public class ProcessUserTest {

    @Test
    public void assistingExecutorIsAssigned() {
        CaseFlow.officer("u1");
        CaseActivity c = Robolectric.buildActivity(CaseActivity.class, new Intent().putExtra("ajbs", "A2024001")).setup().get();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(c.getWindow().getDecorView(), "(2024)省01执100号")));
        c.findViewById(R.id.process_user).performClick();
        Intent i = Shadows.shadowOf(c).getNextStartedActivity();
        // The process_user tile must start this screen; the component name is checked before the
        // intent is used to build it.
        assertEquals(ProcessUserActivity.class.getName(), i.getComponent().getClassName());
        ProcessUserActivity a = Robolectric.buildActivity(ProcessUserActivity.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "李法官")));
        ((View) CaseFlow.find(root, "李法官").getParent()).performClick();
        a.findViewById(R.id.tv_save).performClick();
        // Waiting for the request first keeps the Db check below from running before the save has
        // been sent.
        assertTrue(TestSupport.waitForRequest("/cm/processUser/addActualUndertaker", 15000) != null);
        // u2 is the id behind 李法官, and the actualUserId parameter checked next must match it.
        assertTrue(CaseFlow.until(() -> "u2".equals(Db.find("cm_case", "ajbs", "A2024001").get("assist"))));
        assertEquals("u2", TestSupport.lastParams("/cm/processUser/addActualUndertaker").get("actualUserId"));
    }

    @Test
    public void pickedExecutorStaysListedAfterAFailedSave() throws Exception {
        CaseFlow.officer("u1");
        CaseActivity c = Robolectric.buildActivity(CaseActivity.class, new Intent().putExtra("ajbs", "A2024001")).setup().get();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(c.getWindow().getDecorView(), "(2024)省01执100号")));
        TestSupport.enableClicks();
        c.findViewById(R.id.process_user).performClick();
        ActivityController<ProcessUserActivity> pc = Robolectric.buildActivity(ProcessUserActivity.class,
                TestSupport.started(c, ProcessUserActivity.class)).setup();
        ProcessUserActivity a = pc.get();
        View root = a.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "李法官")));
        ((View) CaseFlow.find(root, "李法官").getParent()).performClick();
        String saveUrl = Constants.ADD_ACTUAL_UNDERTAKER;
        // The static endpoint is swapped only around the click and restored in finally, so other
        // tests keep the usual address even if the click throws.
        Constants.ADD_ACTUAL_UNDERTAKER = "http://127.0.0.1:" + TestSupport.closedPort() + "/cm/processUser/addActualUndertaker";
        try {
            TestSupport.enableClicks();
            a.findViewById(R.id.tv_save).performClick(); // the save does not reach the server
        } finally {
            Constants.ADD_ACTUAL_UNDERTAKER = saveUrl;
        }
        ProcessUserAdapter users = (ProcessUserAdapter) TestSupport.field(a, "mAdapter");
        // The first item is kept by reference so the wait below can tell when the reload has
        // replaced the adapter's data.
        Object first = users.getItem(0);
        pc.pause().stop().restart().resume(); // back to the screen: the list is read again
        // Either an emptied adapter or a new object at position 0 counts as reloaded; the loop
        // after it then needs 李法官 present and selected.
        assertTrue(CaseFlow.until(() -> users.getCount() == 0 || users.getItem(0) != first));
        boolean listed = false;
        for (int i = 0; i < users.getCount(); i++) {
            ProcessUserBean u = (ProcessUserBean) users.getItem(i);
            // The OR keeps the flag true once any row matches, whatever the row order.
            listed |= "李法官".equals(u.getName()) && u.getIsSelected();
        }
        assertTrue(listed);
    }
}
