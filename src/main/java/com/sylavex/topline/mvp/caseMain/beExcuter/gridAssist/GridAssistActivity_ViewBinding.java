/*
 * ButterKnife binding for GridAssistActivity. The constructor looks up every bound view by id in
 * the given root and assigns it to the matching activity field. It also attaches debouncing click
 * listeners that call tv_add_assist, onViewClicked and onMessageClicked. unbind reverses that by
 * nulling the fields and detaching the listeners.
 */
package com.sylavex.topline.mvp.caseMain.beExcuter.gridAssist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.MyListView;
import com.sylavex.topline.view.TopViewLayout;

public class GridAssistActivity_ViewBinding implements Unbinder {
  private GridAssistActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View tvAddAssistView;
  private View imCallView;
  private View imMessageView;

  /**
   * Uses the window's decor view as the root, so it only finds views after setContentView has run.
   */
  public GridAssistActivity_ViewBinding(GridAssistActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GridAssistActivity_ViewBinding(final GridAssistActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view in turn.
    View view;
    // Each findRequired lookup throws when the id is absent from the layout, or when the view is
    // not of the requested class.
    target.mTopView = Utils.findRequiredViewAsType(source, R.id.topview, "field 'mTopView'", TopViewLayout.class);
    target.tv_ah = Utils.findRequiredViewAsType(source, R.id.tv_ah, "field 'tv_ah'", TextView.class);
    target.tv_be_excuted = Utils.findRequiredViewAsType(source, R.id.tv_be_excuted, "field 'tv_be_excuted'", TextView.class);
    target.tv_card_id = Utils.findRequiredViewAsType(source, R.id.tv_card_id, "field 'tv_card_id'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_grid = Utils.findRequiredViewAsType(source, R.id.tv_grid, "field 'tv_grid'", TextView.class);
    target.tv_grid_operator = Utils.findRequiredViewAsType(source, R.id.tv_grid_operator, "field 'tv_grid_operator'", TextView.class);
    target.tv_phone_number = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tv_phone_number'", TextView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.lv_grid_assist, "field 'mList'", MyListView.class);
    target.tv_grid_address = Utils.findRequiredViewAsType(source, R.id.tv_grid_address, "field 'tv_grid_address'", TextView.class);
    target.grid_notic = Utils.findRequiredView(source, R.id.grid_notic, "field 'grid_notic'");
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_assist, "method 'tv_add_assist'");
    tvAddAssistView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so repeated taps do not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_add_assist();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_call, "method 'onViewClicked'");
    imCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.im_message, "method 'onMessageClicked'");
    imMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMessageClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GridAssistActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopView = null;
    target.tv_ah = null;
    target.tv_be_excuted = null;
    target.tv_card_id = null;
    target.tv_address = null;
    target.tv_grid = null;
    target.tv_grid_operator = null;
    target.tv_phone_number = null;
    target.mList = null;
    target.tv_grid_address = null;
    target.grid_notic = null;
    target.empty_view = null;

    // Detaching listeners stops the views from holding the activity through the anonymous click
    // handlers.
    tvAddAssistView.setOnClickListener(null);
    tvAddAssistView = null;
    imCallView.setOnClickListener(null);
    imCallView = null;
    imMessageView.setOnClickListener(null);
    imMessageView = null;
  }
}
