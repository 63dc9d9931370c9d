/*
 * Connects a DirectinverstigationAdapter.ViewHolder to the views of one inflated row: the
 * constructor finds each child by id in the given root view and stores it in the matching holder
 * field, and unbind later clears those fields. The two calls must run in that order, and unbind
 * may run only once per binding.
 */
package com.sylavex.topline.mvp.caseMain.interview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;

public class DirectinverstigationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DirectinverstigationAdapter.ViewHolder target;

  /**
   * Each lookup requires the view to exist with the expected type; the quoted field description
   * goes into the error if a lookup fails, so a layout missing any of these ids fails here rather
   * than when the holder first uses the field.
   */
  public DirectinverstigationAdapter$ViewHolder_ViewBinding(DirectinverstigationAdapter.ViewHolder target,
      View source) {
    // Kept so unbind knows which holder to clear.
    this.target = target;

    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text_6, "field 'text6'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line1'", LinearLayout.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text_7, "field 'text7'", TextView.class);
    target.text8 = Utils.findRequiredViewAsType(source, R.id.text_8, "field 'text8'", TextView.class);
    target.text9 = Utils.findRequiredViewAsType(source, R.id.text_9, "field 'text9'", TextView.class);
    target.line4 = Utils.findRequiredViewAsType(source, R.id.line4, "field 'line4'", LinearLayout.class);
    target.rcvImg = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcvImg'", RecyclerView.class);
    target.relthree = Utils.findRequiredViewAsType(source, R.id.relthree, "field 'relthree'", RelativeLayout.class);
    target.textDirePerson = Utils.findRequiredViewAsType(source, R.id.text_dire_person, "field 'textDirePerson'", TextView.class);
    target.jsTime = Utils.findRequiredViewAsType(source, R.id.js_time, "field 'jsTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DirectinverstigationAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row's views.
    target.text2 = null;
    target.text1 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.line1 = null;
    target.text7 = null;
    target.text8 = null;
    target.text9 = null;
    target.line4 = null;
    target.rcvImg = null;
    target.relthree = null;
    target.textDirePerson = null;
    target.jsTime = null;
  }
}
