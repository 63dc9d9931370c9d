/*
 * Looks up the views of AddReportActivity in a root view, assigns them to its fields and sends
 * taps on tv_save to onViewClicked. unbind clears the fields and that listener. Each lookup throws
 * IllegalStateException if the id is missing or the view has a different type, so the layout must
 * already be set before construction.
 */
package com.sylavex.lawwisdom.mvp.reception;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.lawwisdom.R;
import com.sylavex.lawwisdom.view.TopViewLayout;

public class AddReportActivity_ViewBinding implements Unbinder {
  private AddReportActivity target;

  /**
   * Kept so unbind can remove the click listener installed on it.
   */
  private View tvSaveClickedView;

  public AddReportActivity_ViewBinding(AddReportActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AddReportActivity_ViewBinding(final AddReportActivity target, View source) {
    this.target = target;

    View view;
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TopViewLayout.class);
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.etNoteContent = Utils.findRequiredViewAsType(source, R.id.et_note_content, "field 'etNoteContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveClickedView = view;
    // Only tv_save gets a listener. The delete view, the edit-save view and the edit-state layout
    // are bound as plain fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvEditSave = Utils.findRequiredViewAsType(source, R.id.tv_edit_save, "field 'tvEditSave'", TextView.class);
    target.llEditState = Utils.findRequiredViewAsType(source, R.id.ll_edit_state, "field 'llEditState'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddReportActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvTextNum = null;
    target.etNoteContent = null;
    target.tvSave = null;
    target.tvDelete = null;
    target.tvEditSave = null;
    target.llEditState = null;

    tvSaveClickedView.setOnClickListener(null);
    tvSaveClickedView = null;
  }
}
