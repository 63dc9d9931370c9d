/*
 * Binds an otherwise empty presenter to TaskChangeView through BasePresenter.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import com.sylavex.topline.Base.BasePresenter;

public class TaskChangePersenter extends BasePresenter<TaskChangeView> {

}
