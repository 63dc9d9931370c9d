/*
 * Connects TextReplayActivity's annotated fields and click method to its views; ButterKnife.bind
 * in that activity returns an instance of this class as its Unbinder. The constructor looks up
 * each view by id under the source view, assigns it to the target's field, and wires the two
 * clickable views to onViewClicked. unbind reverses all of this, and it may run only once.
 */
package com.sylavex.topline.mvp.caseMain.messageAndClue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class TextReplayActivity_ViewBinding implements Unbinder {
  private TextReplayActivity target;

  private View viewTvCommonText;
  private View viewBtnAddDire;

  public TextReplayActivity_ViewBinding(TextReplayActivity target) {
    // With no source given, lookups start at the window's decor view, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TextReplayActivity_ViewBinding(final TextReplayActivity target, View source) {
    this.target = target;

    View view;
    target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // A required lookup throws if the id is missing or the view has the wrong type, and the
    // message names the field.
    view = Utils.findRequiredView(source, R.id.tv_common_text, "field 'tvCommonText' and method 'onViewClicked'");
    target.tvCommonText = Utils.castView(view, R.id.tv_common_text, "field 'tvCommonText'", TextView.class);
    viewTvCommonText = view;
    // The debouncing listener drops quick repeat taps before it forwards the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_dire, "field 'btnAddDire' and method 'onViewClicked'");
    target.btnAddDire = Utils.castView(view, R.id.btn_add_dire, "field 'btnAddDire'", TextView.class);
    viewBtnAddDire = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TextReplayActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topview = null;
    target.etContent = null;
    target.tvCommonText = null;
    target.btnAddDire = null;

    // Removing the listeners means the views no longer hold the activity through these callbacks.
    viewTvCommonText.setOnClickListener(null);
    viewTvCommonText = null;
    viewBtnAddDire.setOnClickListener(null);
    viewBtnAddDire = null;
  }
}
