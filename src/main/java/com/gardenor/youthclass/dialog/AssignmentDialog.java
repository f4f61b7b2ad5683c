/*
 * A non-cancelable one-button notice dialog: the caller sets title, content and a click listener,
 * then shows it. onCreateView inflates the layout, fills the texts with localized resource text as
 * a fallback, and blocks both outside touches and the back key, so the user leaves through the
 * button's listener. The remaining overrides only forward lifecycle events to the networkbench
 * tracking hooks around the superclass calls.
 */
package com.gardenor.youthclass.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.youthclass.R;

@NBSInstrumented
public class AssignmentDialog extends DialogFragment implements View.OnClickListener {

	Button confirmButton;
	TextView titleView;
	TextView contentView;

	/**
	 * Kept only in fields, not in the arguments bundle, so they must be set through setData before
	 * the view is created and are not restored if the fragment is recreated.
	 */
	private String title, content;

	private View.OnClickListener clickListener;

	/**
	 * Only the confirm button is handled; the listener receives that button, and since the dialog
	 * never dismisses itself here, the listener must close it.
	 */
	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		if (v.getId() == R.id.btn_i_know) {
			if (this.clickListener != null) {
				this.clickListener.onClick(v);
			}
		}
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NormalDialog);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		NBSFragmentSession.fragmentOnCreateViewBegin(this,container);
		View view = inflater.inflate(R.layout.dialog_assignment, container);
		confirmButton =  view.findViewById(R.id.btn_i_know);

		titleView =  view.findViewById(R.id.dialog_like_explain_title);
		contentView =  view.findViewById(R.id.dialog_like_explain_content);

		// The button label is set from a string key by ResourceUtil.
		ResourceUtil.setText(confirmButton,"common_dialog_go_it_btn");
		confirmButton.setOnClickListener(this);

		// A null or empty title leaves whatever the layout already shows.
		if (!TextUtils.isEmpty(title)) {
			titleView.setText(title);
		}

		// The content first gets the default text for this key, then is replaced only when setData
		// supplied non-empty content.
		ResourceUtil.setText(contentView,"youthclass_xml_regret_tips");
		if (!TextUtils.isEmpty(content)) {
			contentView.setText(content);
		}

		// With both flags off, neither back nor an outside tap cancels the dialog; the key
		// listener below also swallows the back key itself.
		getDialog().setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
		// 屏蔽返回键关闭弹窗
		getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

			@Override
			public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent arg2) {
				// Returning true consumes every back key event, down and up, so it never reaches
				// the dialog's default handling; other keys pass through.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}

		});
		NBSFragmentSession.fragmentOnCreateViewEnd(this);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	@NBSInstrumented
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
	}

	@NBSInstrumented
	@Override
	public void onPause() {
		super.onPause();
		FragmentTrackHelper.trackFragmentPause(this);
	}

	@Override
	public void onResume() {
		NBSFragmentSession.fragmentResumeBegin(this);
		super.onResume();
		NBSFragmentSession.fragmentResumeEnd(this);
	}

	@Override
	public void onStart() {
		NBSFragmentSession.fragmentStartBegin(this);
		super.onStart();
		NBSFragmentSession.fragmentStartEnd(this);
	}
	@NBSInstrumented
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
	}

	/**
	 * Must be called before the dialog is shown, since the values are read only in onCreateView.
	 */
	public void setData(String title, String content) {
		this.title = title;
		this.content = content;
	}

	public void setOnClickListener(View.OnClickListener l) {
		this.clickListener = l;
	}
	@NBSInstrumented
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
	}
}
