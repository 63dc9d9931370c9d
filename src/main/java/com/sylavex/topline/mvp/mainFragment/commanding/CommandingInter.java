/*
 * Contract for loading the command list; results arrive through the given callback.
 */
package com.sylavex.topline.mvp.mainFragment.commanding;

import com.sylavex.topline.Base.BeanCallBack;

public interface CommandingInter {
    void getCommandingItemList(BeanCallBack<GetCommandItemBean> callback);
}
