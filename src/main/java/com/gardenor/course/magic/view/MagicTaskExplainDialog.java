/*
 * A DialogFragment that shows task rule text with one button that dismisses it. The text is
 * tipContent when that is non-empty; otherwise tipType 1 picks one localized tip and any other
 * value picks the normal one. Both fields are read once in onCreateView, so they must be set
 * before the view is created. ButterKnife binds the view fields in onCreateView and releases them
 * in onDestroyView. The other lifecycle overrides call through to super inside instrumentation
 * hooks.
 */
package com.gardenor.course.magic.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.course.R;

import com.gardenor.course.R2;
/**
 * 时空任务规则
 */

@NBSInstrumented
public class MagicTaskExplainDialog extends DialogFragment implements View.OnClickListener {

    //内容
    public String tipContent;
    //提示类型：0：普通时空任务；1；1v2任务
    public int tipType;
    /**
     * Set by the bind call in onCreateView and used in onDestroyView to clear the bound fields.
     */
    Unbinder unbinder;
    @BindView(R2.id.btn_i_know)
    Button btnIKnow;
    @BindView(R2.id.tv_content)
    TextView tvContent;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the I-know button dismisses the dialog. Any other click just passes through the
        // instrumentation hooks.
        if (v.getId() == R.id.btn_i_know) {
            dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title style has to be set in onCreate, before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.NormalDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View view = inflater.inflate(R.layout.dialog_magic_task_explain, container);
        // Binding must run before tvContent and btnIKnow are used below, since until then they are
        // null.
        unbinder = ButterKnife.bind(this, view);
        // The button label is replaced with a localized string looked up by key.
        ResourceUtil.setText(view.findViewById(R.id.btn_i_know), "common_dialog_go_it_btn");
        if (!TextUtils.isEmpty(tipContent)) {
            tvContent.setText(tipContent);
        } else {
            // Only the value 1 selects the double tip; every other value, including the default 0,
            // gets the normal tip.
            if (tipType == 1) {
                tvContent.setText(ResourceUtil.getLocalizedString("magic_task_tip_double_tea"));
            } else {
                tvContent.setText(ResourceUtil.getLocalizedString("magic_task_tip_normal"));
            }
        }
        btnIKnow.setOnClickListener(this);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbind sets the bound views to null. Calling it twice on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    @NBSInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @NBSInstrumented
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

    @Override
    @NBSInstrumented
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentTrackHelper.onFragmentViewCreated(this, view, bundle);
    }

    /**
     * The new type only shows if it is set before onCreateView runs, since the text is not
     * refreshed afterwards.
     */
    public void setTipType(int type) {
        this.tipType = type;
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
