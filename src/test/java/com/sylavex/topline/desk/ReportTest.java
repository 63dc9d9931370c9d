package com.sylavex.topline.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.sylavex.topline.R;
import com.sylavex.topline.aessp.AESSPUtils;
import com.sylavex.topline.mvp.reception.AddReportActivity;
import com.sylavex.topline.mvp.reception.ReportActivity;
import com.sylavex.topline.utils.Constants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import stub.server.Db;

/** Job 63: a suggestion is saved for the case and listed as waiting for a reply. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Test
    public void suggestionIsSavedAndListed() {
        DeskFlow.signIn("1002", "1");
        AESSPUtils.saveBoolean(Constants.TI_JIAO_YIJIAN_JIANYI, true);
        Intent extras = new Intent().putExtra("ah", "(2023)京0101执100号").putExtra("ajbs", "AJ2023001");
        AddReportActivity add = Robolectric.buildActivity(AddReportActivity.class, extras).setup().get();
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800000002");
        ((EditText) add.findViewById(R.id.et_note_content)).setText("建议公开财产处置进度");
        // the type pickers (ShowRollView) store the chosen dictionary values here
        DeskFlow.setField(add, "messageType", "5");
        add.findViewById(R.id.tv_save).performClick();
        assertTrue(DeskFlow.until(() -> !Db.where("desk_reports", "reportDetails", "建议公开财产处置进度").isEmpty()));
        List<Map<String, Object>> saved = Db.where("desk_reports", "reportDetails", "建议公开财产处置进度");
        assertEquals("AJ2023001", saved.get(0).get("anjianbiaoshi"));
        assertEquals("1002", saved.get(0).get("creatorId"));

        ReportActivity list = Robolectric.buildActivity(ReportActivity.class, extras).setup().get();
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(list.findViewById(R.id.vp_content), "建议公开财产处置进度")));
    }
}
