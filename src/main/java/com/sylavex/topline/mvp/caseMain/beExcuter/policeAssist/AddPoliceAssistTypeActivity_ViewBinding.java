/*
 * Wires the two @BindView fields of AddPoliceAssistTypeActivity to views found under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root. unbind may be called only once, because a second call finds target null and throws.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AddPoliceAssistTypeActivity_ViewBinding implements Unbinder {
  private AddPoliceAssistTypeActivity target;

  public AddPoliceAssistTypeActivity_ViewBinding(AddPoliceAssistTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddPoliceAssistTypeActivity_ViewBinding(AddPoliceAssistTypeActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has a different type, naming the field in the
    // message.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_police_assist_type, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    AddPoliceAssistTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mListView = null;
  }
}
