/*
 * Drives the expert question-and-answer screens: browsing categories, paging and searching the
 * question list, asking a question with or without a picture, and answering one. Each screen the
 * app starts is rebuilt from the intent it used, fetched with ToolsFlow.started, so extras such as
 * vlabs and typeStr arrive as the app set them. Sent requests are inspected with
 * TestSupport.lastParams and saved rows with TestSupport.row. Both are polled with ToolsFlow.until
 * because every reply is asynchronous. The picture test also checks stored file keys against the
 * stub server's file folder, and that a recreated expert page holds a single question list.
 */
package com.sylavex.topline.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.ExpertAnswerActivity;
import com.sylavex.topline.activitys.HaveAAnswerActivity;
import com.sylavex.topline.activitys.HaveAQuestionActivity;
import com.sylavex.topline.beans.QuestionBean;
import com.sylavex.topline.fragments.main.ExpertFragment;
import com.sylavex.topline.fragments.main.QuestionFragment;
import com.sylavex.topline.fragments.main.viewInter.AccountUtilActivity;
import com.sylavex.topline.mvp.mainFragment.thinkTank.expertask.ExpertAskActivity;
import com.sylavex.topline.mvp.mainFragment.thinkTank.expertask.ExpertAskChapterActivity;
import com.sylavex.topline.view.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;

import stub.server.StubServer;

/** Expert questions asked and answered. */
@RunWith(RobolectricTestRunner.class)
public class ExpertQaTest {

    /**
     * Goes from the tools page to a category, then through the question list's tabs, search and
     * paging. It then asks a question and answers one.
     */
    @Test
    public void browseAskAndAnswer() {
        // Logs an officer in on the stub server before any screen is opened.
        TestSupport.officerLogin("wangzx", "Abc12345");
        AccountUtilActivity tools = Robolectric.buildActivity(AccountUtilActivity.class).setup().get();
        ToolsFlow.click(tools.findViewById(R.id.lay_expert_ask));
        ExpertAskChapterActivity chapter = Robolectric.buildActivity(ExpertAskChapterActivity.class,
                ToolsFlow.started(ExpertAskChapterActivity.class)).setup().get();
        ExpandableListView groups = chapter.findViewById(R.id.expandable_list_expert_ask);
        // The chapter adapter exists only once the categories arrive, so the test waits for it.
        assertTrue(ToolsFlow.until(() -> groups.getExpandableListAdapter() != null));
        assertEquals("1、执行立案", ((QuestionBean.DataBean)
                groups.getExpandableListAdapter().getGroup(0)).getDirName());
        // Flat position 0 is the first group header. Clicking it should expand the group and
        // request its children with pkClassId 1.
        groups.performItemClick(null, 0, 0);
        assertTrue(ToolsFlow.until(() -> groups.isGroupExpanded(0)));
        assertEquals("1", TestSupport.lastParams("/admin/questionNoToken/getQuestionClass").get("pkClassId"));
        groups.performItemClick(null, 1, 0); // first child "1、立案条件"
        // The chosen child's category travels as vlabs 11 and as typeStr, which joins the group
        // and child names, without their numbering, with a dash.
        Intent ask = ToolsFlow.started(ExpertAskActivity.class);
        assertEquals("11", ask.getStringExtra("vlabs"));
        assertEquals("执行立案-立案条件", ask.getStringExtra("typeStr"));

        ExpertAskActivity list = Robolectric.buildActivity(ExpertAskActivity.class, ask).setup().get();
        ListView questions = list.findViewById(R.id.list);
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(questions, "申请执行需要提交哪些材料？")));
        // Both questions and the asker line with name and court appear on the default tab.
        assertTrue(ToolsFlow.shows(questions, "申请执行的期限是多久？") && ToolsFlow.shows(questions, "提问者：张三  示例区人民法院"));
        ToolsFlow.click(list.findViewById(R.id.need_solve));   // the tab's type goes with the request
        assertTrue(ToolsFlow.until(() -> "1".equals(TestSupport.lastParams("/admin/questionNoToken/getQuestionList").get("ntype"))));
        assertTrue(ToolsFlow.until(() -> !ShadowDialog.getLatestDialog().isShowing()));   // its reply is in
        // a search, its (empty) next page, then the box cleared: the whole list is back
        SearchView search = list.findViewById(R.id.searchView);
        // Searching for 期限 should narrow the list so the materials question drops out.
        search.setEditText("期限");
        search.getChildAt(1).performClick();                                    // the search icon
        assertTrue(ToolsFlow.until(() -> !ToolsFlow.shows(questions, "申请执行需要提交哪些材料？")));
        ((BGARefreshLayout) list.findViewById(R.id.mRefreshLayout)).beginLoadingMore();
        // Loading more asks for page 2 of the searched list.
        assertTrue(ToolsFlow.until(() -> "2".equals(TestSupport.lastParams("/admin/questionNoToken/getQuestionList").get("current"))));
        // The list fragment sits inside the first fragment's child manager; its loadMore field is
        // read through TestSupport.field.
        Fragment shown = list.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        assertTrue(ToolsFlow.until(() -> !(Boolean) TestSupport.field(shown, "loadMore")));   // the next page's reply is in
        // Clearing the search box should reload the whole list.
        list.findViewById(R.id.search_delete).performClick();
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(questions, "申请执行需要提交哪些材料？")));
        // back on a tab after another: its list starts again from page 1
        ToolsFlow.click(list.findViewById(R.id.solved));
        assertTrue(ToolsFlow.until(() -> "2".equals(TestSupport.lastParams("/admin/questionNoToken/getQuestionList").get("ntype"))));
        ToolsFlow.click(list.findViewById(R.id.need_solve));
        assertTrue(ToolsFlow.until(() -> "1".equals(TestSupport.lastParams("/admin/questionNoToken/getQuestionList").get("ntype"))));
        // Leaving a tab and coming back resets its page number to 1.
        assertEquals("1", TestSupport.lastParams("/admin/questionNoToken/getQuestionList").get("current"));

        // no picture: the form is committed at once
        ToolsFlow.click(list.findViewById(R.id.have_question));
        Intent haveQ = ToolsFlow.started(HaveAQuestionActivity.class);
        HaveAQuestionActivity q = Robolectric.buildActivity(HaveAQuestionActivity.class, haveQ).setup().get();
        Spinner types = q.findViewById(R.id.sp_type);
        // The question types come from the server; two are expected.
        assertTrue(ToolsFlow.until(() -> types.getCount() == 2));
        types.setSelection(1);   // 财产处置
        // Drains the looper so the spinner's selection is handled before the form is filled.
        TestSupport.idle();
        ((EditText) q.findViewById(R.id.et_title)).setText("被执行人下落不明怎么办？");
        ((EditText) q.findViewById(R.id.et_content)).setText("找不到被执行人，法院还能执行吗？");
        ToolsFlow.click(q.findViewById(R.id.tv_commit));
        assertTrue(ToolsFlow.until(() -> TestSupport.row("tools_questions", "title", "被执行人下落不明怎么办？") != null));
        Map<String, Object> saved = TestSupport.row("tools_questions", "title", "被执行人下落不明怎么办？");
        // classId matches the category's vlabs, while questionType and its name match the spinner
        // choice at index 1.
        assertEquals("11|2|财产处置", saved.get("classId") + "|" + saved.get("questionType") + "|" + saved.get("questionTypeName"));
        // The form screen should close after a successful commit.
        assertTrue(ToolsFlow.until(q::isFinishing));

        // A fresh list built from the same intent should include the new question.
        ExpertAskActivity again = Robolectric.buildActivity(ExpertAskActivity.class, ask).setup().get();
        ListView l2 = again.findViewById(R.id.list);
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(l2, "被执行人下落不明怎么办？")));

        assertTrue(ToolsFlow.clickRow(l2, "申请执行需要提交哪些材料？"));
        Intent open = ToolsFlow.started(ExpertAnswerActivity.class);
        assertNotNull(open);
        ExpertAnswerActivity detail = Robolectric.buildActivity(ExpertAnswerActivity.class, open).setup().get();
        ListView answers = detail.findViewById(R.id.list);
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(answers, "申请执行书")));
        ToolsFlow.click(detail.findViewById(R.id.tv_answer));
        Intent answerIntent = ToolsFlow.started(HaveAAnswerActivity.class);
        // The answer form receives the question's id, q1, as pk_question.
        assertEquals("q1", answerIntent.getStringExtra("pk_question"));
        HaveAAnswerActivity ans = Robolectric.buildActivity(HaveAAnswerActivity.class, answerIntent).setup().get();
        ((EditText) ans.findViewById(R.id.et_content)).setText("还应提交申请人的身份证明。");
        ToolsFlow.click(ans.findViewById(R.id.tv_commit));
        assertTrue(ToolsFlow.until(() -> TestSupport.row("tools_question_answers", "vdescription", "还应提交申请人的身份证明。") != null));
        // A second detail screen built from the same intent reloads the answers and should show
        // the new one.
        ExpertAnswerActivity detail2 = Robolectric.buildActivity(ExpertAnswerActivity.class, open).setup().get();
        ListView answers2 = detail2.findViewById(R.id.list);
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(answers2, "还应提交申请人的身份证明。")));
    }

    /**
     * Asks a question with a picture from the gallery and checks that the file is stored and
     * linked to the question. It then recreates the expert page.
     */
    @Test
    public void questionWithPictureIsStoredWithItsFile() throws Exception {
        TestSupport.startServer();
        TestSupport.obs();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "question_photo.jpg");
        // Writes a blank 64 x 48 JPEG into the app cache so there is a real file to pick.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);

        // Builds by hand the category intent a chapter click would send, with an empty keyword.
        Intent category = new Intent().putExtra("keyWord", "").putExtra("vlabs", "11").putExtra("typeStr", "执行立案-立案条件");
        ExpertAskActivity from = Robolectric.buildActivity(ExpertAskActivity.class, category).setup().get();
        ToolsFlow.click(from.findViewById(R.id.have_question));
        HaveAQuestionActivity q = Robolectric.buildActivity(HaveAQuestionActivity.class,
                ToolsFlow.started(HaveAQuestionActivity.class)).setup().get();
        ToolsFlow.click(q.findViewById(R.id.lay_attachment));
        ShadowActivity shadow = shadowOf(q);
        // Tapping the attachment starts a gallery pick for a result, which the test answers with a
        // file URI pointing to the photo.
        ShadowActivity.IntentForResult gallery = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadow.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ((EditText) q.findViewById(R.id.et_title)).setText("查封的车辆如何处置？");
        ((EditText) q.findViewById(R.id.et_content)).setText("照片里的车辆已被查封。");
        ToolsFlow.click(q.findViewById(R.id.tv_commit));

        assertTrue(ToolsFlow.until(() -> TestSupport.row("tools_questions", "title", "查封的车辆如何处置？") != null));
        // vpaths holds comma-separated storage keys, and the last key ends with the picked file's
        // name.
        String vpaths = String.valueOf(TestSupport.row("tools_questions", "title", "查封的车辆如何处置？").get("vpaths"));
        assertTrue(vpaths, vpaths.endsWith("question_photo.jpg"));
        for (String key : vpaths.split(",")) {
            // Each key must name a file the stub server stored under its lawinforce folder.
            assertTrue(key, new File(new File(StubServer.filesDir(), "lawinforce"), key).isFile());
        }
        assertEquals("11", TestSupport.row("tools_questions", "title", "查封的车辆如何处置？").get("classId"));
        ExpertAskActivity list = Robolectric.buildActivity(ExpertAskActivity.class, category).setup().get();
        ListView questions = list.findViewById(R.id.list);
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(questions, "查封的车辆如何处置？")));

        // turning the phone: the restored expert page keeps one question list
        ActivityController<ExpertAskActivity> turned = Robolectric.buildActivity(ExpertAskActivity.class, category).setup().recreate();
        assertTrue(ToolsFlow.until(() -> ToolsFlow.shows(turned.get().findViewById(R.id.list), "查封的车辆如何处置？")));
        // Each expert page must hold exactly one QuestionFragment and every other page none,
        // showing that restoring the page did not add a second list.
        for (Fragment page : turned.get().getSupportFragmentManager().getFragments()) {
            int lists = 0;
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                lists += f instanceof QuestionFragment ? 1 : 0;
            }
            assertEquals(page instanceof ExpertFragment ? 1 : 0, lists);
        }
    }
}
