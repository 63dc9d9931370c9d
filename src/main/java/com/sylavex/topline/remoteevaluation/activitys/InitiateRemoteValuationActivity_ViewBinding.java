/*
 * Wires the activity's bound fields and click methods to views under a source view. The
 * constructor finds each required view, casts it where a field needs a type, and attaches
 * debounced click listeners that call look_result, add_comment and takePhoto. The three clickable
 * views are kept so that unbind can detach their listeners and drop every reference.
 */
package com.sylavex.topline.remoteevaluation.activitys;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavex.topline.R;
import com.sylavex.topline.view.TopViewLayout;

public class InitiateRemoteValuationActivity_ViewBinding implements Unbinder {
	private InitiateRemoteValuationActivity target;

	private View view7f0906c3;

	private View view7f0900c8;

	private View view7f0909f7;

	public InitiateRemoteValuationActivity_ViewBinding(InitiateRemoteValuationActivity target) {
		// Uses the window's decor view as the root, so it must run after the activity has set its
		// content view.
		this(target, target.getWindow().getDecorView());
	}

	public InitiateRemoteValuationActivity_ViewBinding(InitiateRemoteValuationActivity target, View source) {
		this.target = target;

		target.topview = Utils.findRequiredViewAsType(source, R.id.topview, "field 'topview'", TopViewLayout.class);
		target.content_scroll = Utils.findRequiredViewAsType(source, R.id.content_scroll, "field 'content_scroll'", ScrollView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.look_result, "method 'look_result'");
		view7f0906c3 = view;
		// The debouncing listener drops further clicks until the current one has been handled.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.look_result();
			}
		});
		view = Utils.findRequiredView(source, R.id.add_comment, "method 'add_comment'");
		view7f0900c8 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.add_comment();
			}
		});
		view = Utils.findRequiredView(source, R.id.take_photo, "method 'takePhoto'");
		view7f0909f7 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.takePhoto();
			}
		});
	}

	@Override
	public void unbind() {
		InitiateRemoteValuationActivity target = this.target;
		// A second unbind finds target already null and throws instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topview = null;
		target.content_scroll = null;

		view7f0906c3.setOnClickListener(null);
		view7f0906c3 = null;
		view7f0900c8.setOnClickListener(null);
		view7f0900c8 = null;
		view7f0909f7.setOnClickListener(null);
		view7f0909f7 = null;
	}
}
