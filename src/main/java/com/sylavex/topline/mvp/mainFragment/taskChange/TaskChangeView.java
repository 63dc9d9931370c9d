/*
 * Package-private view contract that adds nothing beyond what DialogView declares.
 */
package com.sylavex.topline.mvp.mainFragment.taskChange;

import com.sylavex.topline.Base.DialogView;

interface TaskChangeView extends DialogView {

}
