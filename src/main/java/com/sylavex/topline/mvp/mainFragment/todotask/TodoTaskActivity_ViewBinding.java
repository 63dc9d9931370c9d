package com.sylavex.topline.mvp.mainFragment.todotask;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class TodoTaskActivity_ViewBinding implements Unbinder {
  private TodoTaskActivity target;

  public TodoTaskActivity_ViewBinding(TodoTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TodoTaskActivity_ViewBinding(TodoTaskActivity target, View source) {
    this.target = target;

    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.gdTodoTask = Utils.findRequiredViewAsType(source, R.id.gd_todo_task, "field 'gdTodoTask'", GridView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
  }

  @Override
  public void unbind() {
    TodoTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call is caught by the check above.
    this.target = null;

    target.topview = null;
    target.gdTodoTask = null;
    target.empty_view = null;
  }
}
