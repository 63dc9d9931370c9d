/*
 * Wires CaseManchActivity's annotated fields and click handlers to its layout. The constructor
 * looks up each view by id in the source view, casts it to the field's type and stores it on the
 * target. It also attaches click listeners that forward to onViewClicked or oncleiv. Views that
 * carry listeners are also kept in their own fields so that unbind can detach them. unbind clears
 * every target field and listener and can succeed only once.
 */
package com.sylavex.topline.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class CaseManchActivity_ViewBinding implements Unbinder {
  private CaseManchActivity target;

  private View view7f090eae;
  private View view7f090e55;
  private View view7f090eaf;
  private View view7f090e56;
  private View view7f090b16;
  private View view7f090da7;

  /**
   * The one-argument form binds against the activity window's decor view, so setContentView must
   * already have run.
   */
  public CaseManchActivity_ViewBinding(CaseManchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaseManchActivity_ViewBinding(final CaseManchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw when the id is missing from the source
    // view, so every bound id must exist in the inflated layout.
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", TopViewLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tvYear' and method 'onViewClicked'");
    target.tvYear = Utils.castView(view, R.id.tv_year, "field 'tvYear'", TextView.class);
    view7f090eae = view;
    // DebouncingOnClickListener drops clicks that arrive in rapid succession, which limits
    // repeated dialog toggles or duplicate save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaizi = Utils.findRequiredViewAsType(source, R.id.tv_daizi, "field 'tvDaizi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    view7f090e55 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_year2, "field 'tvYear2' and method 'onViewClicked'");
    target.tvYear2 = Utils.castView(view, R.id.tv_year2, "field 'tvYear2'", TextView.class);
    view7f090eaf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDaizi2 = Utils.findRequiredViewAsType(source, R.id.tv_daizi2, "field 'tvDaizi2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type2, "field 'tvType2' and method 'onViewClicked'");
    target.tvType2 = Utils.castView(view, R.id.tv_type2, "field 'tvType2'", TextView.class);
    view7f090e56 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumber2 = Utils.findRequiredViewAsType(source, R.id.et_number2, "field 'etNumber2'", EditText.class);
    // The cancel and save views are looked up only to attach listeners; the target has no fields
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_cancle, "method 'oncleiv'");
    view7f090b16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncleiv(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'oncleiv'");
    view7f090da7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oncleiv(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CaseManchActivity target = this.target;
    // Clearing target first makes any second call fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topView = null;
    target.tvYear = null;
    target.tvDaizi = null;
    target.tvType = null;
    target.etNumber = null;
    target.tvYear2 = null;
    target.tvDaizi2 = null;
    target.tvType2 = null;
    target.etNumber2 = null;

    // Removing each listener releases the anonymous listener that holds the activity; the stored
    // view reference is then dropped.
    view7f090eae.setOnClickListener(null);
    view7f090eae = null;
    view7f090e55.setOnClickListener(null);
    view7f090e55 = null;
    view7f090eaf.setOnClickListener(null);
    view7f090eaf = null;
    view7f090e56.setOnClickListener(null);
    view7f090e56 = null;
    view7f090b16.setOnClickListener(null);
    view7f090b16 = null;
    view7f090da7.setOnClickListener(null);
    view7f090da7 = null;
  }
}
