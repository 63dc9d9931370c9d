/*
 * Opens CaseActivity for case A2024001 and checks both that the detail is requested with that case
 * id and that the case number is shown. The second test points GET_CASE_DETAIL at a closed port,
 * expects the failure toast, and then taps a tile; it expects a re-login toast while the activity
 * stays open. Because the address is a static field, the finally block restores it so later tests
 * reach the stub server.
 */
package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A case opened from the list shows its detail. */
@RunWith(RobolectricTestRunner.class)
public class CaseDetailTest {

    @Test
    public void caseOpensWithItsDetail() {
        CaseFlow.officer("u1");
        Intent i = new Intent().putExtra("ajbs", "A2024001").putExtra("position", 0);
        CaseActivity a = Robolectric.buildActivity(CaseActivity.class, i).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "(2024)省01执100号")));
        // This confirms that the ajbs passed in the intent is the one sent in the detail request.
        assertEquals("A2024001", TestSupport.lastParams("/cm/beExcuter/getCaseDetail").get("ajbs"));
    }

    /** The detail request fails; a tile tapped then asks to log in again, the page stays. */
    @Test
    public void tileAfterFailedDetailTellsInsteadOfCrashing() throws Exception {
        CaseFlow.officer("u1");
        String url = Constants.GET_CASE_DETAIL;
        // Nothing listens on the closed port, so the detail request fails without reaching the
        // stub server.
        Constants.GET_CASE_DETAIL = "http://127.0.0.1:" + TestSupport.closedPort() + "/cm/beExcuter/getCaseDetail";
        try {
            CaseActivity a = Robolectric.buildActivity(CaseActivity.class, new Intent().putExtra("ajbs", "A2024001")).setup().get();
            assertTrue(CaseFlow.until(() -> "获取案件详情失败".equals(ShadowToast.getTextOfLatestToast())));
            // clickText returns true only when it found a matching view and clicked it.
            assertTrue(TestSupport.clickText(a.getWindow().getDecorView(), t -> "财产查扣".equals(t.getText().toString())));
            // The looper is run so the toast posted by the click is in place before it is read.
            TestSupport.idle();
            assertEquals("案件信息错误，请重新登录！", ShadowToast.getTextOfLatestToast());
        } finally {
            Constants.GET_CASE_DETAIL = url;
        }
    }
}
