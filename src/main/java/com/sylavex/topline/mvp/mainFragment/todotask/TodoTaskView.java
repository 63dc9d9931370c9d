/*
 * Declares how the to-do count reaches its screen, alongside the dialog methods from DialogView.
 */
package com.sylavex.topline.mvp.mainFragment.todotask;

import com.sylavex.topline.Base.DialogView;

interface TodoTaskView extends DialogView {
    void getDateSuccess(GetTodoTaskBean getTodoTaskBean);
}
