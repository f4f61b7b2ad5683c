/*
 * Binds views from TestAppointSuccessActivity's layout to the activity's fields, wires their
 * listeners, and later undoes both. The constructor looks up each id under the given root, casts
 * the view to the field's declared type and stores it on the target. It also keeps the views that
 * carry listeners in its own fields. The name EditText forwards finished edits to
 * target.onTextChanged, while the man and woman images, the save button and the change-tags view
 * all send clicks to the single target.click(View), which must tell them apart by id. unbind may
 * run only once; afterwards the target's fields are null and the bound views have no listeners
 * from this class.
 */
package com.gardenor.bespoke.ui.testcourse;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.gardenor.bespoke.R;
import com.gardenor.bespoke.view.ArrowLine;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TestAppointSuccessActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which nulls it first so that a second call can be
     * detected.
     */
    private TestAppointSuccessActivity target;
    private View etEnNickView;
    private TextWatcher etEnNickTextWatcher;
    private View ivManView;
    private View ivWomanView;
    private View saveButtonView;
    private View changeTagsView;

    @UiThread
    public TestAppointSuccessActivity_ViewBinding(TestAppointSuccessActivity target) {
        // Uses the window's decor view as root, so ids are found anywhere in the activity's
        // window; the content view must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestAppointSuccessActivity_ViewBinding(final TestAppointSuccessActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the quoted field, if the id is absent or has the
        // wrong type, so the layout and the activity's fields must stay in step.
        target.llPickName = Utils.findRequiredViewAsType(source, R.id.ll_pick_name, "field 'llPickName'", LinearLayout.class);
        target.mTvSelectedMethod = Utils.findRequiredViewAsType(source, R.id.tv_select_class_method, "field 'mTvSelectedMethod'", TextView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'mTvHint'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.et_en_nick, "field 'mETName' and method 'onTextChanged'");
        target.mETName = Utils.castView(view, R.id.et_en_nick, "field 'mETName'", EditText.class);
        etEnNickView = view;
        // Only afterTextChanged does work: the activity receives the whole Editable after every
        // change, including programmatic setText calls, and the other two callbacks stay empty.
        etEnNickTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                target.onTextChanged(s);
            }
        };
        ((TextView) view).addTextChangedListener(etEnNickTextWatcher);
        view = Utils.findRequiredView(source, R.id.iv_man_name, "field 'mIvMan' and method 'click'");
        target.mIvMan = Utils.castView(view, R.id.iv_man_name, "field 'mIvMan'", ImageView.class);
        ivManView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been posted through, and the NBS enter/exit calls bracket the delegated click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.click(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_woman_name, "field 'mIvWoman' and method 'click'");
        target.mIvWoman = Utils.castView(view, R.id.iv_woman_name, "field 'mIvWoman'", ImageView.class);
        ivWomanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.click(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mTagsName = Utils.findRequiredViewAsType(source, R.id.en_name_tags, "field 'mTagsName'", TagFlowLayout.class);
        target.mArrowLine = Utils.findRequiredViewAsType(source, R.id.arrow_line, "field 'mArrowLine'", ArrowLine.class);
        view = Utils.findRequiredView(source, R.id.test_appoint_suc_save, "field 'mBtnSave' and method 'click'");
        target.mBtnSave = Utils.castView(view, R.id.test_appoint_suc_save, "field 'mBtnSave'", Button.class);
        saveButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.click(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mTvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'mTvNameTitle'", TextView.class);
        target.mAiTips = Utils.findRequiredViewAsType(source, R.id.cl_ai_tips, "field 'mAiTips'", ConstraintLayout.class);
        target.mLearnMore = Utils.findRequiredViewAsType(source, R.id.rl_learn_more, "field 'mLearnMore'", RelativeLayout.class);
        target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
        // This view has no activity field; it is kept here only so unbind can clear its click
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_change_tags, "method 'click'");
        changeTagsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                target.click(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestAppointSuccessActivity target = this.target;
        // A second unbind throws instead of silently repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llPickName = null;
        target.mTvSelectedMethod = null;
        target.mTvHint = null;
        target.mETName = null;
        target.mIvMan = null;
        target.mIvWoman = null;
        target.mTagsName = null;
        target.mArrowLine = null;
        target.mBtnSave = null;
        target.mTvNameTitle = null;
        target.mAiTips = null;
        target.mLearnMore = null;
        target.mTvState = null;

        ((TextView) etEnNickView).removeTextChangedListener(etEnNickTextWatcher);
        etEnNickTextWatcher = null;
        etEnNickView = null;
        // Clearing each click listener stops these views from holding the activity through the
        // anonymous listeners that capture it.
        ivManView.setOnClickListener(null);
        ivManView = null;
        ivWomanView.setOnClickListener(null);
        ivWomanView = null;
        saveButtonView.setOnClickListener(null);
        saveButtonView = null;
        changeTagsView.setOnClickListener(null);
        changeTagsView = null;
    }
}
