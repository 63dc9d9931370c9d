/*
 * Connects each @BindView field of ExpertAnswerActivity to its view by id and releases them again
 * on unbind. Every lookup goes through Utils.findRequiredViewAsType, which throws if the inflated
 * layout lacks the id or the view has another type. The activity's content view must therefore be
 * set before binding.
 */
package com.sylavex.lawwisdom.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.HorizontalListView;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class ExpertAnswerActivity_ViewBinding implements Unbinder {
  private ExpertAnswerActivity target;

  /**
   * Searches the whole window through the decor view, so setContentView has to have run already.
   */
  public ExpertAnswerActivity_ViewBinding(ExpertAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The quoted field names are used only in the exception text when a lookup fails.
   */
  public ExpertAnswerActivity_ViewBinding(ExpertAnswerActivity target, View source) {
    this.target = target;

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

  /**
   * Nulls every bound field so the activity no longer holds its views. A second call finds target
   * already null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    ExpertAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
