/*
 * Builds the middle of a rating dialog: a shell layout with header, content and footer slots,
 * where the content holds a yes/no choice pair and a filtered suggestion box. getView must run
 * before addHeader or addFooter, because the slot containers are only found there. addFooter then
 * takes the footer's submit button and greys it out; tapping a choice or editing the text enables
 * it again. The caller reads getSatisfaction and getSuggestion to submit, and reports progress and
 * results through the callback from getCommitCallback.
 */
package com.gardenor.previewclass.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.baseui.dialog.selfdialog.Holder;
import com.gardenor.basiclib.baseui.util.PromptManager;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.previewclass.R;
import com.gardenor.previewclass.evaluate.EvaluateUploader;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 评价对话框中部
 */
@NBSInstrumented
public class EvaluateDialogHolder implements Holder, View.OnClickListener {

	/**
	 * -1 (NO_RES_ID) means no layout id was given, so the view passed to the second constructor is
	 * used as the content.
	 */
	private int layoutRes = -1;// 布局
	private View inflatedView;
	/**
	 * Stays 0 unless setBackgroundResource is called before getView.
	 */
	private int backgroundRes;
	private View.OnKeyListener keyListener;
	private ViewGroup headerContainer;
	private ViewGroup footerContainer;
	private View header;
	private View footer;

	private static final int NO_RES_ID = -1;

	/**
	 * These three views are assigned in inflateContent, so they stay null until getView has run.
	 */
	EditText suggestionEdit;
	ImageView yesIcon, noIcon;// 两个答案按钮
	/**
	 * Captured only in updateSubmitState's disabling branch. Enabling the button therefore needs
	 * addFooter to have run first.
	 */
	Button submitButton;// 提交按钮

	/**
	 * 提交评价的 callback，外部通过{@link #getCommitCallback()} 获取
	 */
	private EvaluateUploader.UploadCallback commitCallback = new EvaluateUploader.UploadCallback() {

		@Override
		public void onSubmitStart() {
			// Casts the stored context, so this holder must be given an Activity for the progress
			// dialog to open.
			PromptManager.showProgressDialog((Activity) context);
		}

		@Override
		public void onSubmitSuccess(String msg) {
			PromptManager.closeProgressDialog();
			PromptManager.showToast(ResUtils.getLocalizedString("bespoke_evaluate_success"));
		}

		@Override
		public void onSubmitFailure(String msg) {
			PromptManager.closeProgressDialog();
			PromptManager.showToast(ResUtils.getLocalizedString("evaluate_commit_failed"));
		}

	};

	/**
	 * Shared by both constructors and used only for the progress dialog in commitCallback.
	 */
	Context context;

	public EvaluateDialogHolder(int layoutId, Context context) {
		layoutRes = layoutId;
		this.context = context;
	}

	public EvaluateDialogHolder(View view, Context context) {
		inflatedView = view;
        this.context = context;
    }

	@Override
	public void addFooter(@NonNull View footer) {
		addFooter(footer, false);
	}

	@Override
	public void addHeader(@NonNull View header) {
		addHeader(header, false);
	}

	@Override
	public void addHeader(@NonNull View header, boolean visible) {
		// headerContainer is assigned in getView, so this must run after getView. The visible flag
		// is not read.
		headerContainer.addView(header);
		this.header = header;
	}

	@Override
	public void addFooter(@NonNull View footer, boolean visible) {
		footerContainer.addView(footer);
		this.footer = footer;
		// Captures the footer's submit button and disables it, so a fresh dialog can't be
		// submitted before the user has interacted with it.
		updateSubmitState(footer, false);// 参数设置为false，表示使按钮不可点击,初始化样式
	}

	private void inflateContent(LayoutInflater inflater, ViewGroup root, ViewGroup contentContainer) {

		if (layoutRes != NO_RES_ID) {
			// With a layout id, a new content view is inflated on every call, replacing any
			// earlier one.
			inflatedView = inflater.inflate(layoutRes, root, false);
		} else {
			// A View can have only one parent, and addView throws if it already has one, so the
			// supplied view is first detached from its old container.
			ViewGroup parent = (ViewGroup) inflatedView.getParent();
			if (null != parent) {
				parent.removeView(inflatedView);
			}
		}
		contentContainer.addView(inflatedView);

		yesIcon = (ImageView) inflatedView.findViewById(R.id.ani_yes);
		noIcon = (ImageView) inflatedView.findViewById(R.id.ani_no);
		suggestionEdit = (EditText) inflatedView.findViewById(R.id.evaluate_edittext);
		// 特殊字符过滤器
		InputFilter filter = new InputFilter() {
			// A negated character class: it matches any character outside letters, digits, the CJK
			// range and the listed punctuation.
			String tag = "[^a-zA-Z0-9\\u4E00-\\u9FA5_，。、：；'\"()%！_=+？/{}<>~*@￥#&,.:;'\"()%!_=+?/、{}~*@$#&\n]";
			Pattern pattern = Pattern.compile(tag);

			@Override
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				// Scans the whole inserted text, so one disallowed character rejects the entire
				// insertion. For example, pasting "ab©" inserts nothing and shows the toast.
				Matcher matcher = pattern.matcher(source);
				if (matcher.find()) {// 含有不允许的字符
					PromptManager.showToast(ResUtils.getLocalizedString("trunk_edit_rule"));
					// Returning "" drops the insertion; returning null below keeps the text as
					// typed.
					return "";
				}
				return null;
			}
		};
		// 设置输入限制
		suggestionEdit.setFilters(new InputFilter[]{filter});
		yesIcon.setOnClickListener(this);
		noIcon.setOnClickListener(this);
		suggestionEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs on every edit, deletions included, so even clearing the box enables submit.
				suggestionEdit.setTextColor(Color.parseColor("#1E1E1E"));
				// 参数设置为true，表示使按钮可用的
				updateSubmitState(null, true);
			}
		});
	}

	/**
	 * Set only by onClick, and at most one of the two is true at a time. Both stay false until a
	 * choice is made.
	 */
	boolean satisfied, unsatisfied;// 是否满意、不满意

	public boolean hasAnswer() {
		// Gates submission: PreviewDialogs refuses to submit while this returns false.
		if (unsatisfied || satisfied) {
			return true;
		}
		return false;
	}

	public EvaluateUploader.UploadCallback getCommitCallback() {
		return commitCallback;
	}

	/**
	 * 获取课程建议的内容
	 *
	 */
	public String getSuggestion() {
		return suggestionEdit.getText().toString();
	}

	/**
	 * 获取课程满意度的内容
	 *
	 */
	public String getSatisfaction() {
		if (!satisfied && !unsatisfied) {
			return "";
		}
		if (satisfied) {
			// PreviewDialogs compares this value against the literal "satisfactory" to pick the
			// review type, so the two strings must stay in step.
			return SATISFACTORY;
		} else if (unsatisfied) {
			return UNSATISFACTORY;
		}
		return "";
	}

	private static final String SATISFACTORY = "satisfactory";
	private static final String UNSATISFACTORY = "unsatisfactory";

	public void updateSubmitState(View footerView, boolean isClickable) {
		// 不可点击时从 footer 中取提交按钮并置灰
		if (isClickable) {
			submitButton.setEnabled(isClickable);
			submitButton.setTextColor(Color.parseColor("#534440"));
		} else {
			// A disable request with no footer does nothing, because the button can only be found
			// inside the footer.
			if (footerView == null)
				return;
			submitButton = (Button) footerView.findViewById(R.id.btn_submit);
			submitButton.setEnabled(isClickable);
			submitButton.setTextColor(Color.parseColor("#999999"));
		}
	}

	@Override
	public View getFooter() {
		return footer;
	}

	@Override
	public View getHeader() {
		return header;
	}

	@NonNull
	@Override
	public View getInflatedView() {
		return inflatedView;
	}

	@NonNull
	@Override
	public View getView(@NonNull LayoutInflater inflater, ViewGroup vg) {
		View view = inflater.inflate(R.layout.selfdialog_evaluation_holder, vg, false);
		View container = view.findViewById(R.id.holder_root_container);
		// With backgroundRes still 0, this removes the shell's background.
		container.setBackgroundResource(backgroundRes);
		ViewGroup contentContainer = (ViewGroup) view.findViewById(R.id.content_view_container);
		contentContainer.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
				if (keyListener != null) {
					return keyListener.onKey(view, keyCode, keyEvent);
				} else {
					// Key events that reach the content container require setOnKeyListener to have
					// been called first; otherwise this throws.
					throw new NullPointerException("keyListener should not be null");
				}
			}
		});
		// Content is added before the header and footer containers are looked up, but both lookups
		// use the same shell view, so the order between them is free.
		inflateContent(inflater, vg, contentContainer);
		headerContainer = (ViewGroup) view.findViewById(R.id.holder_header_container);
		footerContainer = (ViewGroup) view.findViewById(R.id.holder_footer_container);
		return view;
	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v);
		int id = v.getId();
		// Either choice icon enables submit, even when the tap is ignored below.
		if (id == R.id.ani_yes || id == R.id.ani_no) {
			updateSubmitState(null, true);
			// Tapping the icon that is already selected returns early, so a choice can be switched
			// but never cleared.
			if (v == noIcon && noIcon.isSelected()) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			if (v == yesIcon && yesIcon.isSelected()) {
				NBSActionInstrumentation.onClickEventExit();
				return;
			}
			// Clears both icons and then selects the tapped one, which gives radio-button
			// behaviour. For example, with yes selected, tapping no leaves satisfied false and
			// unsatisfied true.
			noIcon.setSelected(false);
			yesIcon.setSelected(false);
			v.setSelected(true);
			if (yesIcon.isSelected()) {
				unsatisfied = false;
				satisfied = true;
			} else if (noIcon.isSelected()) {
				unsatisfied = true;
				satisfied = false;
			}
		}
        // Pairs with the enter call above; each return path calls the exit hook once.
        NBSActionInstrumentation.onClickEventExit();
    }

	@Override
	public void setBackgroundResource(int i) {
		backgroundRes = i;
	}

	@Override
	public void setOnKeyListener(View.OnKeyListener onKeyListener) {
		keyListener = onKeyListener;
	}
}
