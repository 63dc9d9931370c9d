/*
 * Binds SaveCluesActivity's fields to views looked up by id in the given source view. It wires
 * five click targets: generating_instruments to generatingInstruments, clues_status to
 * clues_status, btn_cancel to cancel, btn_save to save, and imageView to onViewClicked. Each click
 * goes through a DebouncingOnClickListener, and each clicked view is kept in its own field so
 * unbind can remove its listener. unbind nulls every bound field and every listener holder, and a
 * second call throws IllegalStateException.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class SaveCluesActivity_ViewBinding implements Unbinder {
  private SaveCluesActivity target;

  /**
   * These five view fields exist only so that unbind can detach their click listeners.
   */
  private View view2131297210;

  private View view2131297081;

  private View view2131296702;

  private View view2131296565;

  private View view2131296576;

  /**
   * Uses the activity's decor view as the search root, so the content view must already be set.
   */
  public SaveCluesActivity_ViewBinding(SaveCluesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SaveCluesActivity_ViewBinding(final SaveCluesActivity target, View source) {
    this.target = target;

    View view;
    // For views that are both a field and a click target, the view is looked up once. castView
    // checks its type for the field, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.generating_instruments, "field 'generatingInstruments' and method 'generatingInstruments'");
    target.generatingInstruments = Utils.castView(view, R.id.generating_instruments, "field 'generatingInstruments'", TextView.class);
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.generatingInstruments();
      }
    });
    // Plain field bindings follow. Each fails at bind time when its id is missing or the view is
    // of another type.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clues_status, "field 'cluesStatus' and method 'clues_status'");
    // cluesStatus is a RelativeLayout, so the whole row, not just a text label, takes the click.
    target.cluesStatus = Utils.castView(view, R.id.clues_status, "field 'cluesStatus'", RelativeLayout.class);
    view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clues_status();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'cancel'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'save'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view2131296576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.commitor = Utils.findRequiredViewAsType(source, R.id.commitor, "field 'commitor'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.case_name = Utils.findRequiredViewAsType(source, R.id.case_name, "field 'case_name'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_audio_recorder = Utils.findRequiredViewAsType(source, R.id.tv_audio_recorder, "field 'tv_audio_recorder'", TextView.class);
    target.et_newMessage = Utils.findRequiredViewAsType(source, R.id.et_new_message, "field 'et_newMessage'", EditText.class);
    // The field tv_fadeback comes from id et_fadeback, and et_content is bound as a TextView
    // rather than an EditText.
    target.tv_fadeback = Utils.findRequiredViewAsType(source, R.id.et_fadeback, "field 'tv_fadeback'", TextView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", TextView.class);
    target.photo_listview = Utils.findRequiredViewAsType(source, R.id.photo_listview, "field 'photo_listview'", RecyclerView.class);
    // imageView has no field and is bound only for its click method.
    view = Utils.findRequiredView(source, R.id.imageView, "method 'onViewClicked'");
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SaveCluesActivity target = this.target;
    // Clearing target first makes any second unbind fail here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so they stop pointing at views after unbind.
    target.generatingInstruments = null;
    target.tvTag = null;
    target.cluesStatus = null;
    target.btnCancel = null;
    target.btnSave = null;
    target.tv_status = null;
    target.topview = null;
    target.commitor = null;
    target.tv_date = null;
    target.case_name = null;
    target.tv_type = null;
    target.tv_audio_recorder = null;
    target.et_newMessage = null;
    target.tv_fadeback = null;
    target.et_content = null;
    target.photo_listview = null;

    // Each listener is removed before its holder field is nulled, so the view no longer calls back
    // into the activity.
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131296702.setOnClickListener(null);
    view2131296702 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
  }
}
