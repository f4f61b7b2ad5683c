/*
 * Binds the cover, play button and title views of DownloadTaskDetailActivity by id, and clears
 * them again in unbind, which throws if it is called twice.
 */
package com.gardenor.account.download.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gardenor.account.R;
import com.gardenor.basiclib.widget.image.WebImageView;

public class DownloadTaskDetailActivity_ViewBinding implements Unbinder {
	private DownloadTaskDetailActivity target;

	@UiThread
	public DownloadTaskDetailActivity_ViewBinding(DownloadTaskDetailActivity target) {
		// Searches from the window's decor view, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public DownloadTaskDetailActivity_ViewBinding(DownloadTaskDetailActivity target, View source) {
		this.target = target;

		// Each lookup throws, naming the quoted field, if the id is missing or the view has
		// another type.
		target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", WebImageView.class);
		target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", ImageView.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DownloadTaskDetailActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivCover = null;
		target.btnPlay = null;
		target.name = null;
	}
}
