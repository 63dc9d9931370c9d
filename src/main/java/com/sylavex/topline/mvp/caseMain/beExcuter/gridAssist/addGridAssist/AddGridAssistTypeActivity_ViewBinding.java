/*
 * Finds the title bar and the list view of AddGridAssistTypeActivity by id and assigns them to its
 * fields, then nulls those fields on unbind. ButterKnife.bind in the activity creates it.
 * findRequiredViewAsType throws if an id is absent from the layout or has the wrong view type.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist.addGridAssist;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AddGridAssistTypeActivity_ViewBinding implements Unbinder {
  private AddGridAssistTypeActivity target;

  public AddGridAssistTypeActivity_ViewBinding(AddGridAssistTypeActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AddGridAssistTypeActivity_ViewBinding(AddGridAssistTypeActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_grid_assist_type, "field 'mListView'", ListView.class);
  }

  @Override
  public void unbind() {
    AddGridAssistTypeActivity target = this.target;
    // A second unbind throws, because the first unbind clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.mListView = null;
  }
}
