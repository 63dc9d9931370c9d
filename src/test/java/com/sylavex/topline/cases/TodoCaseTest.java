package com.sylavex.topline.cases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylavex.topline.R;
import com.sylavex.topline.TestSupport;
import com.sylavex.topline.activitys.CaseActivity;
import com.sylavex.topline.mvp.mainFragment.todotask.ToDoTaskListActivity;
import com.sylavex.topline.mvp.mainFragment.todotask.TodoTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 21: the to-do screen (the workbench's 待办 tile) counts the officer's cases per stage; a stage lists them and one opens. */
@RunWith(RobolectricTestRunner.class)
public class TodoCaseTest {

    @Test
    public void stagesCountAndListTheOfficersCases() {
        CaseFlow.officer("u1");
        TodoTaskActivity t = Robolectric.buildActivity(TodoTaskActivity.class).setup().get();
        View root = t.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(root, "财产调查")));
        TextView stage = CaseFlow.find(root, "财产调查");
        View cell = (View) stage.getParent();
        assertEquals("2", ((TextView) cell.findViewById(R.id.id_todo_num)).getText().toString());   // 执100号 and 执恢5号
        AdapterView<?> grid = t.findViewById(R.id.gd_todo_task);
        int pos = grid.getPositionForView(stage);
        grid.performItemClick(grid.getChildAt(pos - grid.getFirstVisiblePosition()), pos, 0);

        Intent i = TestSupport.started(ToDoTaskListActivity.class);
        assertEquals("J03", i.getStringExtra("jdbh"));
        ToDoTaskListActivity l = Robolectric.buildActivity(ToDoTaskListActivity.class, i).setup().get();
        View lr = l.getWindow().getDecorView();
        assertTrue(CaseFlow.until(() -> CaseFlow.shows(lr, "(2024)省01执100号") && CaseFlow.shows(lr, "(2024)省01执恢5号")));
        assertFalse(CaseFlow.shows(lr, "(2024)省01执101号"));   // 财产处置
        assertFalse(l.findViewById(R.id.empty_view).isShown());
        TextView row = CaseFlow.find(lr, "(2024)省01执恢5号");
        ListView list = (ListView) TestSupport.field(l, "mList");
        int p = list.getPositionForView(row);
        list.performItemClick(list.getChildAt(p - list.getFirstVisiblePosition()), p, 0);
        Intent open = TestSupport.started(CaseActivity.class);
        assertEquals("A2024003", open.getStringExtra("ajbs"));
        assertEquals("J03", open.getStringExtra("jdbs"));
    }
}
