/*
 * Binds the views of JudicialDetentionAssistActivity's layout to its fields by id and routes four
 * clicks to its methods, in Butter Knife's form. The constructor looks up each required view and
 * casts it; a missing or mistyped view makes the helper throw, naming the field. Clicks on the
 * date field, the add-document row, cancel and commit go through DebouncingOnClickListener, which
 * drops a click that follows another too closely. unbind undoes all of this once, clearing the
 * fields and listeners; a second call throws IllegalStateException.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.detention;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

public class JudicialDetentionAssistActivity_ViewBinding implements Unbinder {
  private JudicialDetentionAssistActivity target;

  /**
   * The four click-target views are kept so that unbind can remove their listeners.
   */
  private View viewDetentionDate;

  private View viewAddDocument;

  private View viewCancel;

  private View viewCommit;

  public JudicialDetentionAssistActivity_ViewBinding(JudicialDetentionAssistActivity target) {
    // For an activity, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public JudicialDetentionAssistActivity_ViewBinding(final JudicialDetentionAssistActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
    target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
    target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
    target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'horizontalListView'", HorizontalListView.class);
    target.et_detention_company = Utils.findRequiredViewAsType(source, R.id.et_detention_company, "field 'et_detention_company'", EditText.class);
    // et_detention_date is both a field and a click target, so it is found once as a plain View,
    // then cast for the field and given the listener.
    view = Utils.findRequiredView(source, R.id.et_detention_date, "field 'et_detention_date' and method 'et_detention_date'");
    target.et_detention_date = Utils.castView(view, R.id.et_detention_date, "field 'et_detention_date'", TextView.class);
    viewDetentionDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.et_detention_date();
      }
    });
    target.et_detention_days = Utils.findRequiredViewAsType(source, R.id.et_detention_days, "field 'et_detention_days'", EditText.class);
    target.et_detention_desc = Utils.findRequiredViewAsType(source, R.id.et_detention_desc, "field 'et_detention_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_add_document, "method 'rl_add_document'");
    viewAddDocument = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_add_document();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'tv_cancel'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'tv_commit'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_commit();
      }
    });
  }

  @Override
  public void unbind() {
    JudicialDetentionAssistActivity target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so this check fires on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.tv_ah = null;
    target.tv_be_excuted = null;
    target.tv_card_id = null;
    target.tv_address = null;
    target.tv_case_court = null;
    target.tv_case_director = null;
    target.horizontalListView = null;
    target.et_detention_company = null;
    target.et_detention_date = null;
    target.et_detention_days = null;
    target.et_detention_desc = null;

    // Removing the listeners stops the old handlers from calling into the activity after unbind.
    viewDetentionDate.setOnClickListener(null);
    viewDetentionDate = null;
    viewAddDocument.setOnClickListener(null);
    viewAddDocument = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
