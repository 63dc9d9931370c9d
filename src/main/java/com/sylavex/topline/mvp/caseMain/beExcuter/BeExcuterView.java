/*
 * Extends DialogView with two callbacks, each handed one parsed response bean holding a list of
 * items.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter;

import com.sylavex.topline.Base.DialogView;

public interface BeExcuterView extends DialogView {

    void getBeExcuterDataSuccess(TheGetBeExcuterItemBean theGetBeExcuterItemBean);
    void getPropertyDataSuccess(ThegetPropertyItemBean thegetPropertyItemBean);
}
