/*
 * Connects the activity's annotated fields to views in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the search root and passes to the
 * two-argument one, which finds each id and casts it to the field's type. unbind nulls every field
 * and forgets the target, so a second call throws IllegalStateException.
 */
package com.sylavex.topline.mvp.mainFragment.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.AddImageView;
import com.sylavex.topline.view.TopViewLayout;

public class AdviceFeedbackActivity_ViewBinding implements Unbinder {
  private AdviceFeedbackActivity target;

  public AdviceFeedbackActivity_ViewBinding(AdviceFeedbackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdviceFeedbackActivity_ViewBinding(AdviceFeedbackActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'etFeedback'", EditText.class);
    target.ad = Utils.findRequiredViewAsType(source, R.id.ad, "field 'ad'", AddImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bt_commot = Utils.findRequiredViewAsType(source, R.id.bt_commot, "field 'bt_commot'", Button.class);
  }

  @Override
  public void unbind() {
    AdviceFeedbackActivity target = this.target;
    // Guards against a second unbind, since the target was already forgotten.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.etFeedback = null;
    target.ad = null;
    target.recyclerView = null;
    target.bt_commot = null;
  }
}
