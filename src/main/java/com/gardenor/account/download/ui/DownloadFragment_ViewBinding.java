/*
 * Connects DownloadFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's field. It gives the three action buttons debounced click
 * listeners that forward to the fragment's onClick inside instrumentation enter and exit calls.
 * unbind reverses this once, clearing the fragment fields and the listeners; a second call throws.
 */
package com.gardenor.account.download.ui;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.account.R;

public class DownloadFragment_ViewBinding implements Unbinder {
	private DownloadFragment target;

	/**
	 * Kept so that unbind can detach their click listeners after the fragment fields are cleared.
	 */
	private View tvDeleteAllView;
	private View tvPauseAllView;
	private View tvStartAllView;

	@UiThread
	public DownloadFragment_ViewBinding(final DownloadFragment target, View source) {
		this.target = target;

		// Each required lookup throws, naming the quoted field, if the id is missing or the view
		// has another type.
		target.mTvSpace = Utils.findRequiredViewAsType(source, R.id.tv_space, "field 'mTvSpace'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.tv_delete_all, "field 'mTvDeleteAll' and method 'onClick'");
		target.mTvDeleteAll = Utils.castView(view, R.id.tv_delete_all, "field 'mTvDeleteAll'", TextView.class);
		tvDeleteAllView = view;
		// DebouncingOnClickListener drops a click that comes right after another, so rapid taps
		// don't run onClick twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0);
				target.onClick(p0);
				NBSActionInstrumentation.onClickEventExit();
			}
		});


		view = Utils.findRequiredView(source, R.id.tv_pause_all, "field 'mTvPauseAll' and method 'onClick'");
		target.mTvPauseAll = Utils.castView(view, R.id.tv_pause_all, "field 'mTvPauseAll'", TextView.class);
		tvPauseAllView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0);
				target.onClick(p0);
				NBSActionInstrumentation.onClickEventExit();
			}
		});


		// The divider gets no listener; it is only found and stored.
		target.mViewDivider = Utils.findRequiredView(source, R.id.download_divider, "field 'mViewDivider'");
		view = Utils.findRequiredView(source, R.id.tv_start_all, "field 'mTvStartAll' and method 'onClick'");
		target.mTvStartAll = Utils.castView(view, R.id.tv_start_all, "field 'mTvStartAll'", TextView.class);
		tvStartAllView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0);
				target.onClick(p0);
				NBSActionInstrumentation.onClickEventExit();
			}
		});

		target.mDownloadList = Utils.findRequiredViewAsType(source, R.id.download_list, "field 'mDownloadList'", RecyclerView.class);
		target.mViewStubEmpty = Utils.findRequiredViewAsType(source, R.id.download_empty_stub, "field 'mViewStubEmpty'", ViewStub.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DownloadFragment target = this.target;
		// Calling unbind a second time throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mTvSpace = null;
		target.mTvDeleteAll = null;
		target.mTvPauseAll = null;
		target.mViewDivider = null;
		target.mTvStartAll = null;
		target.mDownloadList = null;
		target.mViewStubEmpty = null;

		// These listeners capture target, so they are removed as well.
		tvDeleteAllView.setOnClickListener(null);
		tvDeleteAllView = null;
		tvPauseAllView.setOnClickListener(null);
		tvPauseAllView = null;
		tvStartAllView.setOnClickListener(null);
		tvStartAllView = null;
	}
}
