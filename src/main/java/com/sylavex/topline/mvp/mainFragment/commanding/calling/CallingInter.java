package com.sylavex.topline.mvp.mainFragment.commanding.calling;

import com.sylavex.topline.Base.BeanCallBack;

/**
 * Source of the calling list. Results arrive through the callback, not as a return value.
 */
public interface CallingInter {
    void getCommandingItemList( BeanCallBack<GetCallingItemBean>callback);
}
