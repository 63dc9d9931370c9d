/*
 * Looks up AddNoticeActivity's views by id, stores them in its fields, and routes clicks on the
 * cancel and commit views to onViewClicked through debouncing listeners. unbind undoes this: it
 * clears every field, detaches both listeners and rejects a second call.
 */
package com.sylavex.topline.mvp.mainFragment.messagecentre.messagenotice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class AddNoticeActivity_ViewBinding implements Unbinder {
  private AddNoticeActivity target;

  private View cancelClickView;

  private View commitClickView;

  @UiThread
  public AddNoticeActivity_ViewBinding(AddNoticeActivity target) {
    // With no explicit root, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNoticeActivity_ViewBinding(final AddNoticeActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the view is missing or of another type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    target.tablayoutSellectCourt = Utils.findRequiredViewAsType(source, R.id.tablayout_sellect_court, "field 'tablayoutSellectCourt'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    // The view is kept so that unbind can remove its listener later.
    cancelClickView = view;
    // The debouncing listener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_selset_contacts, "field 'commitSelsetContacts' and method 'onViewClicked'");
    target.commitSelsetContacts = Utils.castView(view, R.id.commit_selset_contacts, "field 'commitSelsetContacts'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottomContacts = Utils.findRequiredViewAsType(source, R.id.ll_bottom_contacts, "field 'llBottomContacts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddNoticeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tablayoutSellectCourt = null;
    target.viewpager = null;
    target.cancel = null;
    target.commitSelsetContacts = null;
    target.llBottomContacts = null;

    // Listeners are removed through the kept views, because the matching fields on the activity
    // have already been cleared.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
