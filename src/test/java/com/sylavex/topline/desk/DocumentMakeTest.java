/*
 * Drives document making end to end as party 1002: the desk's document tile opens the
 * DocumentsMakeActivity catalogue, a folder row opens the same activity one level down, a leaf row
 * opens DocumentTemplateActivity, and its make button opens the DocMakeActivity form, whose submit
 * brings back a template page for the made document. Robolectric only records the Intents that
 * clicks start, so each screen is built by hand from the Intent the previous one started. The
 * second test seeds 16 extra top-level catalogue rows to check that a search run after loading
 * page two replaces the list instead of appending to it.
 */
package com.sylavex.topline.desk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.mvp.reception.DocMakeActivity;
import com.sylavex.topline.mvp.reception.DocumentTemplateActivity;
import com.sylavex.topline.mvp.reception.DocumentsMakeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.server.Db;

/** From the service desk, a document made from a template comes back from the server, opens and downloads with the values entered. */
@RunWith(RobolectricTestRunner.class)
public class DocumentMakeTest {

    /**
     * Every hop reads the Intent the last click started and builds the next activity from it, so
     * the extras checked along the way are exactly what the next screen receives.
     */
    @Test
    public void documentMadeFromTemplateOpens() {
        DeskFlow.signIn("1002", "1");
        FragmentActivity desk = DeskFlow.myCases();
        // The desk's document tile; its Intent is checked for caseType "1" before the catalogue is
        // built from it.
        desk.findViewById(R.id.ll_zzws).performClick();
        Intent open = DeskFlow.started(DocumentsMakeActivity.class);
        assertNotNull(open);
        assertEquals("1", open.getStringExtra("caseType"));
        DocumentsMakeActivity root = Robolectric.buildActivity(DocumentsMakeActivity.class, open).setup().get();
        View list = root.findViewById(R.id.recycle);
        // Waits for the root catalogue's first page; clickText then needs the row's full text,
        // which carries a "1、" prefix.
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(list, "申请类文书")));
        assertTrue(DeskFlow.clickText(list, "1、申请类文书"));
        Intent folder = DeskFlow.started(DocumentsMakeActivity.class);
        // A folder row starts DocumentsMakeActivity again, with the folder's id passed as pid.
        assertEquals("10", folder.getStringExtra("pid"));

        DocumentsMakeActivity sub = Robolectric.buildActivity(DocumentsMakeActivity.class, folder).setup().get();
        View subList = sub.findViewById(R.id.recycle);
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(subList, "强制执行申请书")));
        assertTrue(DeskFlow.clickText(subList, "1、强制执行申请书"));
        Intent template = DeskFlow.started(DocumentTemplateActivity.class);
        // A leaf row opens the template page instead, with isMakable passed as "1"; that page
        // shows the make button clicked next.
        assertEquals("1", template.getStringExtra("isMakable"));

        DocumentTemplateActivity page = Robolectric.buildActivity(DocumentTemplateActivity.class, template).setup().get();
        // commit_selset_contacts is the template page's make button here; clicking it starts
        // DocMakeActivity.
        page.findViewById(R.id.commit_selset_contacts).performClick();
        Intent make = DeskFlow.started(DocMakeActivity.class);
        assertNotNull(make);

        DocMakeActivity form = Robolectric.buildActivity(DocMakeActivity.class, make).setup().get();
        View fields = form.findViewById(R.id.rcv_ws);
        // The form's fields come from the server, so seeing the label "申请人" means the template
        // model has arrived.
        assertTrue(DeskFlow.until(() -> DeskFlow.shows(fields, "申请人")));
        // the desk's selected case goes along
        assertEquals("AJ2023001", TestSupport.lastParams("/pub/wenshu/getWenshuModel").get("ajbs"));
        // findViewById returns the first et_doc_edit in the list, and the value typed there is
        // what the saved wenshuParams must contain.
        EditText name = fields.findViewById(R.id.et_doc_edit);
        name.setText("李四");
        // tv_ok submits the form; the server stores a desk_wenshu_made row and the activity starts
        // DocumentTemplateActivity, passing that row's id as pid.
        form.findViewById(R.id.tv_ok).performClick();
        Intent made = DeskFlow.started(DocumentTemplateActivity.class);
        assertNotNull(made);
        Map<String, Object> row = Db.byId("desk_wenshu_made", made.getStringExtra("pid"));
        assertNotNull(row);
        assertTrue(String.valueOf(row.get("wenshuParams")).contains("李四"));
        assertTrue(made.getStringExtra("download_url").endsWith(".docx"));
        DocumentTemplateActivity opened = Robolectric.buildActivity(DocumentTemplateActivity.class, made).setup().get();
        // Built from the made Intent, the page hides the make button.
        assertEquals(View.GONE, opened.findViewById(R.id.commit_selset_contacts).getVisibility());
        // the viewer opens the document made
        assertTrue(shadowOf((WebView) opened.findViewById(R.id.webview)).getLastLoadedUrl().contains("/h5/#/docview/docview?id=" + made.getStringExtra("pid") + "&"));
    }

    @Test
    public void searchAfterTheSecondPageListsItsFirstPage() {
        DeskFlow.signIn("1002", "1");
        // the catalogue's top level holds 18 entries: a page of 15, then 3, which loads on scrolling
        for (int i = 1; i <= 16; i++) {
            // pid "0" puts each entry at the top level; with the two seeded top-level entries that
            // gives 18.
            Db.insert("desk_wenshu", stub.server.Res.of("pid", "0", "title", "文书" + i, "url", "wenshu/w" + i + ".docx", "isMakable", "1", "isEnd", 1));
        }
        // Built directly with the extras the desk tile would pass, skipping sign-in and the desk
        // screens.
        DocumentsMakeActivity root = Robolectric.buildActivity(DocumentsMakeActivity.class, new Intent(org.robolectric.RuntimeEnvironment.getApplication(), DocumentsMakeActivity.class)
                .putExtra("title", "制作文书").putExtra("flag", 0).putExtra("type", -1).putExtra("caseType", "1")).setup().get();
        androidx.recyclerview.widget.RecyclerView list = root.findViewById(R.id.recycle);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        // The first page stops at 15 rows.
        assertTrue(DeskFlow.until(() -> rows.getData().size() == 15));
        // Runs 100 ms of main-looper work before scrolling to the last row, which is what asks for
        // the next page.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        list.scrollToPosition(rows.getItemCount() - 1);
        // The second page adds the remaining 3 rows: 15 + 3 = 18.
        assertTrue(DeskFlow.until(() -> rows.getData().size() == 18));
        // a search then lists its one match
        com.sylavex.topline.view.SearchView search = root.findViewById(R.id.searchView);
        // setEditText fills the query; the search button is a private field, reached by reflection
        // through TestSupport.field.
        search.setEditText("强制执行");
        ((View) TestSupport.field(search, "mSearchButton")).performClick();
        // A single row means the search started again from page 1 and replaced the 18 rows;
        // appending would have left 19.
        assertTrue(DeskFlow.until(() -> rows.getData().size() == 1 && DeskFlow.shows(list, "强制执行申请书")));
    }
}
