/*
 * Binds the four image buttons and the top bar of NewExecutiveMeasureActivity to its fields and
 * sends clicks on all five to onViewClicked. Each view is looked up under the source root, cast to
 * its field's type, kept in a matching ...ClickView field and given a debouncing click listener.
 * unbind nulls the activity fields, removes those listeners and drops the kept views. It may run
 * only once.
 */
package com.sylavex.topline.mvp.newExecutiveMeasure;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewRightTextLayout;

public class NewExecutiveMeasureActivity_ViewBinding implements Unbinder {
  private NewExecutiveMeasureActivity target;

  private View surveyClickView;
  private View deliveryClickView;
  private View askClickView;
  private View hearingClickView;
  private View topviewClickView;

  @UiThread
  public NewExecutiveMeasureActivity_ViewBinding(NewExecutiveMeasureActivity target) {
    // The decor view is the root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewExecutiveMeasureActivity_ViewBinding(final NewExecutiveMeasureActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and castView fails when the view is not the
    // named class. The message names both the field and the method because this one view serves
    // both.
    view = Utils.findRequiredView(source, R.id.survey, "field 'survey' and method 'onViewClicked'");
    target.survey = Utils.castView(view, R.id.survey, "field 'survey'", ImageView.class);
    surveyClickView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delivery, "field 'delivery' and method 'onViewClicked'");
    target.delivery = Utils.castView(view, R.id.delivery, "field 'delivery'", ImageView.class);
    deliveryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ask, "field 'ask' and method 'onViewClicked'");
    target.ask = Utils.castView(view, R.id.ask, "field 'ask'", ImageView.class);
    askClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hearing, "field 'hearing' and method 'onViewClicked'");
    target.hearing = Utils.castView(view, R.id.hearing, "field 'hearing'", ImageView.class);
    hearingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topview, "field 'topview' and method 'onViewClicked'");
    target.topview = Utils.castView(view, R.id.topview, "field 'topview'", TopViewRightTextLayout.class);
    // topview also gets a listener, although onViewClicked has no case for its id.
    topviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewExecutiveMeasureActivity target = this.target;
    // this.target is cleared here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.survey = null;
    target.delivery = null;
    target.ask = null;
    target.hearing = null;
    target.topview = null;

    // Removing each listener stops these views from reaching the activity through it after unbind.
    surveyClickView.setOnClickListener(null);
    surveyClickView = null;
    deliveryClickView.setOnClickListener(null);
    deliveryClickView = null;
    askClickView.setOnClickListener(null);
    askClickView = null;
    hearingClickView.setOnClickListener(null);
    hearingClickView = null;
    topviewClickView.setOnClickListener(null);
    topviewClickView = null;
  }
}
