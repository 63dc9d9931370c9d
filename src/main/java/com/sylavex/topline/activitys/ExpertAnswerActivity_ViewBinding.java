/*
 * Connects ExpertAnswerActivity's view fields to views in a layout root. The constructor looks up
 * each bound id and assigns the typed view to the matching field, and unbind later sets every
 * field back to null.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

public class ExpertAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null to mark the binding as released.
   */
  private ExpertAnswerActivity target;

  public ExpertAnswerActivity_ViewBinding(ExpertAnswerActivity target) {
    // When no root is given, the window's decor view is used, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ExpertAnswerActivity_ViewBinding(ExpertAnswerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted field
    // name appears in that error message.
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleTV'", TextView.class);
    target.lawerNameTV = Utils.findRequiredViewAsType(source, R.id.tv_lawer_name, "field 'lawerNameTV'", TextView.class);
    target.layerCourtTV = Utils.findRequiredViewAsType(source, R.id.tv_layer_court, "field 'layerCourtTV'", TextView.class);
    target.timeTV = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'timeTV'", TextView.class);
    target.browCounterTV = Utils.findRequiredViewAsType(source, R.id.tv_brow_counter, "field 'browCounterTV'", TextView.class);
    target.answerTV = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'answerTV'", TextView.class);
    target.contentTV = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'contentTV'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'listView'", HorizontalListView.class);
  }

  @Override
  public void unbind() {
    ExpertAnswerActivity target = this.target;
    // unbind works only once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the check above catch repeated calls.
    this.target = null;

    target.topview = null;
    target.titleTV = null;
    target.lawerNameTV = null;
    target.layerCourtTV = null;
    target.timeTV = null;
    target.browCounterTV = null;
    target.answerTV = null;
    target.contentTV = null;
    target.list = null;
    target.listView = null;
  }
}
