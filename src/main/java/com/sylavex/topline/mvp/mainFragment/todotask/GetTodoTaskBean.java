package com.sylavex.topline.mvp.mainFragment.todotask;

import com.sylavex.topline.Base.GetBaseBean;

import java.util.List;

/**
 * Response wrapper; data holds the to-do task list.
 */
public class GetTodoTaskBean extends GetBaseBean {
    public List<TodoTaskBean> data;
}
