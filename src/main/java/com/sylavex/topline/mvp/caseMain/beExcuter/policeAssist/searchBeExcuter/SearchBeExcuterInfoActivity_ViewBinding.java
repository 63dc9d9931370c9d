/*
 * Connects the activity's annotated fields and click methods to the views of its layout. The
 * constructor looks up each view by id, assigns it into the activity and attaches debounced click
 * listeners that call `rl_add_document`, `tv_cancel` and `tv_commit`. It keeps the three clickable
 * views so that `unbind` can detach their listeners and clear every field it set.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.policeAssist.searchBeExcuter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.CustomSwitch;
import com.sylavex.topline.view.HorizontalListView;
import com.sylavex.topline.view.TopViewLayout;

public class SearchBeExcuterInfoActivity_ViewBinding implements Unbinder {
  private SearchBeExcuterInfoActivity target;

  /**
   * These three views are kept only so `unbind` can remove their click listeners.
   */
  private View addDocumentView;

  private View cancelView;

  private View commitView;

  /**
   * Uses the window's decor view as the search root, so it must be created after `setContentView`
   * has inflated the layout.
   */
  public SearchBeExcuterInfoActivity_ViewBinding(SearchBeExcuterInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchBeExcuterInfoActivity_ViewBinding(final SearchBeExcuterInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // `findRequiredViewAsType` throws when the id is missing from the layout or the view has the
    // wrong type. The quoted field name is used in that error message.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
    target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
    target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_case_court = Utils.findRequiredViewAsType(source, R.id.tv_case_court, "field 'tv_case_court'", TextView.class);
    target.tv_case_director = Utils.findRequiredViewAsType(source, R.id.tv_case_director, "field 'tv_case_director'", TextView.class);
    target.horizontalListView = Utils.findRequiredViewAsType(source, R.id.hv_image_list, "field 'horizontalListView'", HorizontalListView.class);
    target.mCS1 = Utils.findRequiredViewAsType(source, R.id.cs1, "field 'mCS1'", CustomSwitch.class);
    target.mCS2 = Utils.findRequiredViewAsType(source, R.id.cs2, "field 'mCS2'", CustomSwitch.class);
    target.mCS3 = Utils.findRequiredViewAsType(source, R.id.cs3, "field 'mCS3'", CustomSwitch.class);
    target.mCS4 = Utils.findRequiredViewAsType(source, R.id.cs4, "field 'mCS4'", CustomSwitch.class);
    target.mCS5 = Utils.findRequiredViewAsType(source, R.id.cs5, "field 'mCS5'", CustomSwitch.class);
    target.mCS6 = Utils.findRequiredViewAsType(source, R.id.cs6, "field 'mCS6'", CustomSwitch.class);
    // The method name in quotes only labels the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.rl_add_document, "method 'rl_add_document'");
    addDocumentView = view;
    // A debouncing listener drops a second click arriving before the first has been handled, which
    // keeps a quick double tap from firing the action twice.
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
    SearchBeExcuterInfoActivity target = this.target;
    // A second call to `unbind` throws, because `target` is cleared on the first one.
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
    target.mCS1 = null;
    target.mCS2 = null;
    target.mCS3 = null;
    target.mCS4 = null;
    target.mCS5 = null;
    target.mCS6 = null;

    // Removing the listeners stops the views from keeping references back to the activity through
    // their callbacks.
    addDocumentView.setOnClickListener(null);
    addDocumentView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
