/*
 * Asks the server for the to-do task count: getdata posts an empty parameter map to the count
 * endpoint and hands the parsed GetTodoTaskBean to the caller's callback.
 */
package com.sylavex.topline.mvp.mainFragment.todotask;

import com.sylavex.topline.Base.BeanCallBack;
import com.sylavex.topline.utils.Constants;
import com.sylavex.topline.utils.HttpWorkUtils;

import java.util.HashMap;

public class TodoTaskModel {
    public void getdata(BeanCallBack<GetTodoTaskBean> beanCallBack) {
        HashMap<String, String> map = new HashMap<>();
        HttpWorkUtils.getInstance().post(Constants.GET_TODO_TASK_NUM, map, beanCallBack, GetTodoTaskBean.class);
    }
}
