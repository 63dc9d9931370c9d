/*
 * Walks from the page of case A2024001 through its party list to one party's details, edits the
 * phone number in a dialog and saves it from the back key's question. It then checks Db and the
 * request sent. The first test also gives party p1 a dishonest-debtor record, so its row links to
 * the credit screen. The second cancels the save question once and checks that the next back press
 * asks again. Each screen is built by Robolectric from the intent the previous one started.
 */
package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sylavex.topline.R;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuteerInfo.BeExcuterInfoActivity;
import com.sylavex.topline.mvp.caseMain.beExcuter.BeExcuterActivity;
import com.sylavex.topline.mvp.utilFragment.lostCreditQuery.LostCreditContentActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stub.server.Db;

/** A party's new phone number is saved; a dishonest debtor's record opens from its row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")   // all of the case page's tiles on one screen
public class PartyPhoneTest {

    @Test
    public void editedPhoneIsSaved() {
        CaseFlow.officer("u1");
        // p1 is on the dishonest-debtor list; its row offers 有(点击查看)
        Db.update("cm_party", "p1", Map.of("shiXinBeiZhiXingRen", List.of(Map.of("bzxr", "李四贸易有限公司", "ah", "(2022)省01执8号"))));
        // opened from the case page's "当事人信息" tile
        CaseActivity c = Robolectric.buildActivity(CaseActivity.class, new Intent().putExtra("ajbs", "A2024001")).setup().get();
        // Waiting for the case number first makes sure the page has loaded before its tile is
        // clicked.
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(c.getWindow().getDecorView(), "(2024)省01执100号")));
        assertTrue(TestSupport.clickText(c.getWindow().getDecorView(), t -> "当事人信息".equals(t.getText().toString())));
        Intent start = TestSupport.started(BeExcuterActivity.class);
        BeExcuterActivity list = Robolectric.buildActivity(BeExcuterActivity.class, start).setup().get();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(list.getWindow().getDecorView(), "李四贸易有限公司")));
        // A hidden empty view confirms the list did not fall back to its empty state.
        assertFalse(list.findViewById(R.id.empty_view).isShown());
        assertTrue(TestSupport.clickText(list.getWindow().getDecorView(), t -> "有(点击查看)".equals(t.getText().toString())));
        // The credit screen is built from the intent the row's link started, so the case number it
        // shows comes from the record written into p1 above.
        LostCreditContentActivity credit = Robolectric.buildActivity(LostCreditContentActivity.class, TestSupport.started(LostCreditContentActivity.class)).setup().get();
        assertTrue(CaseFlow.shows(credit.getWindow().getDecorView(), "(2022)省01执8号"));
        ListView lv = list.findViewById(R.id.lv_be_excute);
        // the list ignores a tap on row 0 within 800 ms of clock start (double-tap guard)
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Row 0 is p1's row, the one whose number 13700000001 is checked on the next screen and
        // whose stored phone is read at the end.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Intent i = Shadows.shadowOf(list).getNextStartedActivity();
        BeExcuterInfoActivity a = Robolectric.buildActivity(BeExcuterInfoActivity.class, i).setup().get();
        assertTrue(CaseFlow.shows(a.getWindow().getDecorView(), "13700000001"));

        a.findViewById(R.id.tv_edit_phone_number).performClick();
        // The latest dialog is the MaterialDialog the edit tile just opened; its input is set and
        // confirmed directly, not through key events.
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("13900000009");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        // At this point the number is only shown; the save is made from the back key's question
        // below.
        assertTrue(CaseFlow.shows(a.getWindow().getDecorView(), "13900000009"));

        // the back key asks whether to save (the title bar's arrow only closes the screen)
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(CaseFlow.until(a::isFinishing));
        // The stored shoujihaoma and the xuhaoZhixingzhutixinxi parameter of the update call both
        // come from the one save confirmed through the question's positive button.
        assertEquals("13900000009", Db.byId("cm_party", "p1").get("shoujihaoma"));
        assertEquals("1", TestSupport.lastParams("/cm/beExcuter/updatePhoneNumber").get("xuhaoZhixingzhutixinxi"));
    }

    @Test
    public void dismissedSaveQuestionIsAskedAgain() {
        CaseFlow.officer("u1");
        CaseActivity c = Robolectric.buildActivity(CaseActivity.class, new Intent().putExtra("ajbs", "A2024001")).setup().get();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(c.getWindow().getDecorView(), "(2024)省01执100号")));
        assertTrue(TestSupport.clickText(c.getWindow().getDecorView(), t -> "当事人信息".equals(t.getText().toString())));
        BeExcuterActivity list = Robolectric.buildActivity(BeExcuterActivity.class, TestSupport.started(BeExcuterActivity.class)).setup().get();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(list.getWindow().getDecorView(), "李四贸易有限公司")));
        ListView lv = list.findViewById(R.id.lv_be_excute);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        BeExcuterInfoActivity a = Robolectric.buildActivity(BeExcuterInfoActivity.class, Shadows.shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(CaseFlow.shows(a.getWindow().getDecorView(), "13700000001"));
        a.findViewById(R.id.tv_edit_phone_number).performClick();
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("13900000009");
        input.getActionButton(DialogAction.POSITIVE).performClick();

        // a tap outside the save question closes it; the next back press asks again
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        // cancel closes the question without pressing either of its buttons, as a tap outside
        // does.
        first.cancel();
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Cancelling must not count as an answer, so the activity is still open after the second
        // back press.
        assertFalse(a.isFinishing());
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        // A different dialog object shows the question is built again rather than the cancelled
        // one being shown again.
        assertTrue(again != first && again.isShowing());
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(CaseFlow.until(a::isFinishing));
        // A save made after a cancelled question still writes the edited number.
        assertEquals("13900000009", Db.byId("cm_party", "p1").get("shoujihaoma"));
    }
}
