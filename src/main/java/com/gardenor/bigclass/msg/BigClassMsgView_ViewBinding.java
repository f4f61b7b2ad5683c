/*
 * ButterKnife binding for BigClassMsgView: the constructor looks up each required view by id in
 * source, casts and stores it in the target's fields, and gives the close, send, phrase-toggle and
 * text-field views debouncing click listeners that call target.onClick between NBS instrumentation
 * enter and exit calls. The four clickable views are also kept here, so unbind can remove their
 * listeners after clearing the target's fields. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.gardenor.bigclass.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.baseclass.view.ChatListView;
import com.gardenor.basiclib.widget.ColumnLayout;
import com.gardenor.bigclass.R;

public class BigClassMsgView_ViewBinding implements Unbinder {
	private BigClassMsgView target;

	@UiThread
	public BigClassMsgView_ViewBinding(BigClassMsgView target) {
		// Uses the target itself as the root in which child views are searched.
		this(target, target);
	}

	@UiThread
	public BigClassMsgView_ViewBinding(final BigClassMsgView target, View source) {
		this.target = target;

		// A missing id makes findRequiredView throw IllegalStateException naming the field, so
		// both layouts the target may inflate need every id bound here.
		target.mLvChat = Utils.findRequiredViewAsType(source, R.id.lv_msg, "field 'mLvChat'", ChatListView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.iv_msg_close, "field 'mIvMsg' and method 'onClick'");
		target.mIvMsg = Utils.castView(view, R.id.iv_msg_close, "field 'mIvMsg'", ImageView.class);
		closeView = view;
		// DebouncingOnClickListener drops a click that arrives before the previous one has been
		// handled, then calls doClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0);
				target.onClick(p0);
				// 声明点击结束
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_send, "field 'mBtnSend' and method 'onClick'");
		target.mBtnSend = view;
		sendView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0);
				target.onClick(p0);
				// 声明点击结束
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_comm, "field 'mBtnCommon' and method 'onClick'");
		target.mBtnCommon = view;
		commonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0);
				target.onClick(p0);
				// 声明点击结束
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		view = Utils.findRequiredView(source, R.id.et_content, "field 'mEtContent' and method 'onClick'");
		target.mEtContent = Utils.castView(view, R.id.et_content, "field 'mEtContent'", TextView.class);
		contentView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				NBSActionInstrumentation.onClickEventEnter(p0);
				target.onClick(p0);
				// 声明点击结束
				NBSActionInstrumentation.onClickEventExit();
			}
		});
		target.mLayoutSentence = Utils.findRequiredViewAsType(source, R.id.cl_sentence, "field 'mLayoutSentence'", ColumnLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		BigClassMsgView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any later unbind call fail at the check above.
		this.target = null;

		target.mLvChat = null;
		target.mIvMsg = null;
		target.mBtnSend = null;
		target.mBtnCommon = null;
		target.mEtContent = null;
		target.mLayoutSentence = null;

		// Listeners are removed through the views kept here because the target's own fields were
		// nulled just above.
		closeView.setOnClickListener(null);
		closeView = null;
		sendView.setOnClickListener(null);
		sendView = null;
		commonView.setOnClickListener(null);
		commonView = null;
		contentView.setOnClickListener(null);
		contentView = null;
	}

	private View closeView;
	private View sendView;
	private View commonView;
	private View contentView;
}
