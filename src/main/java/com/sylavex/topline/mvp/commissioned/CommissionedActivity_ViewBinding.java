/*
 * Looks up five required views of a CommissionedActivity by resource id, casts each to its
 * expected type and stores it in the activity's fields. unbind clears those fields, so the
 * activity stops holding the views. Because unbind nulls the stored target, a second unbind call
 * throws.
 */
package com.sylavex.topline.mvp.commissioned;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.astuetz.PagerSlidingTabStrip2;
import com.sylavex.topline.view.TopViewLayout;

public class CommissionedActivity_ViewBinding implements Unbinder {
	private CommissionedActivity target;

	public CommissionedActivity_ViewBinding(CommissionedActivity target) {
		// With no source view given, the lookup searches the window's decor view, so the
		// activity's layout must already be set when this runs.
		this(target, target.getWindow().getDecorView());
	}

	public CommissionedActivity_ViewBinding(CommissionedActivity target, View source) {
		this.target = target;

		// Each lookup fails at once if its id is missing from the tree or the view has another
		// type.
		target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab, "field 'mTabs'", PagerSlidingTabStrip2.class);
		target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
		target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
		target.jdcqTV = Utils.findRequiredViewAsType(source, R.id.tv_jd_case_number, "field 'jdcqTV'", TextView.class);
		target.qacqTV = Utils.findRequiredViewAsType(source, R.id.tv_qa_case_number, "field 'qacqTV'", TextView.class);
	}

	@Override
	public void unbind() {
		CommissionedActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTabs = null;
		target.mViewpager = null;
		target.topview = null;
		target.jdcqTV = null;
		target.qacqTV = null;
	}
}
