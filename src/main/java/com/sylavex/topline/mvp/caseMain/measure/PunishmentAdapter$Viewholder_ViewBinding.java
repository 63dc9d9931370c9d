/*
 * Binds the reason TextView of a PunishmentAdapter row holder from an inflated row view, and
 * clears it again on unbind.
 */
package com.sylavex.topline.mvp.caseMain.measure;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class PunishmentAdapter$Viewholder_ViewBinding implements Unbinder {
  private PunishmentAdapter.Viewholder target;

  public PunishmentAdapter$Viewholder_ViewBinding(PunishmentAdapter.Viewholder target, View source) {
    this.target = target;

    // Throws at bind time if the row layout lacks this id or the view is not a TextView.
    target.textPunishReson = Utils.findRequiredViewAsType(source, R.id.text_punishment_reson, "field 'textPunishReson'", TextView.class);
  }

  @Override
  public void unbind() {
    PunishmentAdapter.Viewholder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textPunishReson = null;
  }
}
