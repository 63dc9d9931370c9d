/*
 * Walks the tools screen's two menu trees against the stub server, each from a tap on
 * AccountUtilActivity. Each level is a fresh activity built from the intent the previous one
 * started. Rows load asynchronously, so each check waits before it clicks. The specification tree
 * ends in a detail list of text. The document-style tree ends in a WebViewActivity whose URL is
 * derived from the stub server's base.
 */
package com.sylavex.topline.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.ExecutiveSpecificationActivity;
import com.sylavex.topline.activitys.ExecutiveSpecificationDetailActivity;
import com.sylavex.topline.activitys.WebViewActivity;
import com.sylavex.topline.fragments.main.viewInter.AccountUtilActivity;
import com.sylavex.topline.mvp.mainFragment.thinkTank.documentStyle.DocumentStyleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import stub.server.StubServer;

/** Specification and document-style menus. */
@RunWith(RobolectricTestRunner.class)
public class SpecificationTest {

    @Test
    public void specificationMenuOpensItemText() {
        // The stub server must be up before any activity asks it for menu rows.
        TestSupport.startServer();
        AccountUtilActivity tools = Robolectric.buildActivity(AccountUtilActivity.class).setup().get();
        ToolsFlow.click(tools.findViewById(R.id.lay_take_standard));
        Intent root = ToolsFlow.started(ExecutiveSpecificationActivity.class);
        // Only the first, tapped-in level carries isRoot true.
        assertTrue(root.getBooleanExtra("isRoot", false));

        ExecutiveSpecificationActivity menu = Robolectric.buildActivity(ExecutiveSpecificationActivity.class, root).setup().get();
        ListView list = menu.findViewById(R.id.list);
        // The list fills after a network reply, so this waits for the row rather than reading it
        // at once.
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(list, "执行结案规范")));
        assertTrue(ToolsFlow.clickRow(list, "执行结案规范"));
        Intent sub = ToolsFlow.started(ExecutiveSpecificationActivity.class);
        // The sub-menu is opened with the id of the clicked row, s2 in the stub data.
        assertEquals("s2", sub.getStringExtra("id"));

        ExecutiveSpecificationActivity subMenu = Robolectric.buildActivity(ExecutiveSpecificationActivity.class, sub).setup().get();
        ListView subList = subMenu.findViewById(R.id.list);
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(subList, "终结本次执行程序")));
        assertTrue(ToolsFlow.clickRow(subList, "终结本次执行程序"));
        Intent item = ToolsFlow.started(ExecutiveSpecificationDetailActivity.class);
        // The detail activity receives the item intent unchanged and fetches its text itself.
        ExecutiveSpecificationDetailActivity d = Robolectric.buildActivity(ExecutiveSpecificationDetailActivity.class, item).setup().get();
        ListView text = d.findViewById(R.id.list);
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(text, "关于严格规范终结本次执行程序的规定")));
    }

    @Test
    public void documentStyleOpensTemplatePage() throws Exception {
        TestSupport.startServer();
        AccountUtilActivity tools = Robolectric.buildActivity(AccountUtilActivity.class).setup().get();
        ToolsFlow.click(tools.findViewById(R.id.document_style));
        Intent root = ToolsFlow.started(DocumentStyleActivity.class);
        DocumentStyleActivity styles = Robolectric.buildActivity(DocumentStyleActivity.class, root).setup().get();
        ListView lv = styles.findViewById(R.id.lv);
        // The top level of document styles is also filled asynchronously.
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(lv, "执行实施类")));
        assertTrue(ToolsFlow.clickRow(lv, "执行实施类"));
        Intent child = ToolsFlow.started(DocumentStyleActivity.class);
        // The child level reuses DocumentStyleActivity, told apart by pk_document d1.
        assertEquals("d1", child.getStringExtra("pk_document"));
        DocumentStyleActivity c = Robolectric.buildActivity(DocumentStyleActivity.class, child).setup().get();
        ListView clv = c.findViewById(R.id.lv);
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(clv, "报告财产令")));
        assertTrue(ToolsFlow.clickRow(clv, "报告财产令"));
        // A leaf row opens a web page titled with the row's own text instead of another list.
        Intent page = ToolsFlow.started(WebViewActivity.class);
        assertEquals("报告财产令", page.getStringExtra("title"));
        // HOST's context path is dropped
        String url = page.getStringExtra("url");
        // The page URL is the stub base, then /template/, then the URL-encoded file name.
        assertEquals(StubServer.baseUrl() + "/template/" + URLEncoder.encode("报告财产令.html"), url);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The web view loads exactly the URL passed in the intent.
        assertEquals(page.getStringExtra("url"), shadowOf(
                (WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
