/*
 * View callback for a password change, reporting b and errorMsg.
 */
package com.sylavex.topline.activitys.viewInter;

import com.sylavex.topline.Base.DialogView;

public interface UpdatePasswordView extends DialogView {
    void updatePassword(boolean b, String errorMsg);

}
