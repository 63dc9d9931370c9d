/*
 * Connects an AuctionResultActivity to the views in its window. The constructor looks up five
 * required views by id and stores each in a field of the activity. It also attaches debounced
 * click listeners to the top bar and the add-auction image, which call onTopClick and onClick.
 * unbind undoes this by nulling the activity's fields and removing both listeners, and it can run
 * once only.
 */
package com.sylavex.topline.mvp.caseMain.evaluationauction;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AuctionResultActivity_ViewBinding implements Unbinder {
  private AuctionResultActivity target;

  private View topviewView;

  private View imAddAuctionView;

  /**
   * Searches from the window's decor view, so the activity's content view must be set first or the
   * required lookups below fail with an exception naming the missing field.
   */
  public AuctionResultActivity_ViewBinding(AuctionResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuctionResultActivity_ViewBinding(final AuctionResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.topview, "field 'topview' and method 'onTopClick'");
    target.topview = Utils.castView(view, R.id.topview, "field 'topview'", TopViewLayout.class);
    // Kept apart from target.topview so unbind can still reach this view to detach its listener
    // after the activity's field has been nulled.
    topviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTopClick();
      }
    });
    target.pullSurRefreshList = Utils.findRequiredViewAsType(source, R.id.pull_sur_refresh_list, "field 'pullSurRefreshList'", PullToRefreshListView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
    target.lineAdd = Utils.findRequiredViewAsType(source, R.id.line_add, "field 'lineAdd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_add_auction, "field 'imAddAuction' and method 'onClick'");
    target.imAddAuction = Utils.castView(view, R.id.im_add_auction, "field 'imAddAuction'", ImageView.class);
    imAddAuctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AuctionResultActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.pullSurRefreshList = null;
    target.emptyView = null;
    target.lineAdd = null;
    target.imAddAuction = null;

    topviewView.setOnClickListener(null);
    topviewView = null;
    imAddAuctionView.setOnClickListener(null);
    imAddAuctionView = null;
  }
}
