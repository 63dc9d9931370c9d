/*
 * Receives the parsed case list; errors go through the inherited handleError.
 */
package com.sylavex.topline.mvp.mainFragment.leaderMailBox;

import com.sylavex.topline.Base.DialogView;

public interface LeaderMailBoxView extends DialogView {
    void getLeaderMailBoxDataSuccess(GetLeaderMailBoxCaseBean t);
}
