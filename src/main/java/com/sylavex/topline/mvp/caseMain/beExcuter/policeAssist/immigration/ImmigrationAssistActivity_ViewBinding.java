/*
 * Connects ImmigrationAssistActivity's annotated view fields and click handlers to the views of
 * its layout. The constructor looks up each required view by id and assigns it to the matching
 * field. It then wraps the three clickable views in debouncing listeners that call
 * rl_add_document, tv_cancel and tv_commit. Those three views are kept so that unbind can detach
 * their listeners; unbind also nulls every bound field and may run only once.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.immigration;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

public class ImmigrationAssistActivity_ViewBinding implements Unbinder {
  private ImmigrationAssistActivity target;

  private View addDocumentView;

  private View cancelView;

  private View commitView;

  public ImmigrationAssistActivity_ViewBinding(ImmigrationAssistActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; onCreate calls bind after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ImmigrationAssistActivity_ViewBinding(final ImmigrationAssistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
    target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
    target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
    target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'horizontalListView'", HorizontalListView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_document, "method 'rl_add_document'");
    addDocumentView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap triggers a
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rl_add_document();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'tv_cancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_cancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'tv_commit'");
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tv_commit();
      }
    });
  }

  @Override
  public void unbind() {
    ImmigrationAssistActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing things twice.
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

    // The listeners are removed so the views no longer hold references to the activity through the
    // anonymous classes.
    addDocumentView.setOnClickListener(null);
    addDocumentView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
