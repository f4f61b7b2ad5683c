/*
 * Shows a no-title dialog explaining the liking degree, with a title, a text and a button that
 * closes it. Texts come first from named resources looked up through ResourceUtil and are then
 * replaced by any non-empty title or content passed to setData. Views are bound when the view is
 * created and released when it is destroyed.
 */
package com.gardenor.bespoke.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.networkbench.agent.impl.fragmentadapt.FragmentTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.util.ResourceUtil;
import com.gardenor.bespoke.R;

/**
 * 喜欢度的弹窗说明
 */
@NBSInstrumented
public class LikeExplainDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

    @BindView(6496)
    Button btnIKnow;
    Unbinder unbinder;
    @BindView(6821)
    TextView mTvTitle;
    @BindView(6820)
    TextView mTvContent;
    /**
     * Set through setData and kept only in fields, not in the arguments, so they reach the view
     * only if set before onCreateView runs.
     */
    private String title;
    private String content;

    public LikeExplainDialog() {
    }

    /**
     * Call before the dialog is shown; empty or null values leave the resource texts in place.
     */
    public void setData(String title, String content) {
        this.title = title;
        this.content = content;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the bound button has this listener, so its id is the one checked.
        if (v.getId() == R.id.btn_i_know) {
            this.dismiss();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.NormalDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View view = inflater.inflate(R.layout.dialog_like_explain, container);
        unbinder = ButterKnife.bind(this, view);
        // Bind first: the views used below are null until this call returns.
        btnIKnow.setOnClickListener(this);

        // Defaults from resource keys; they are set before the overrides below so a non-empty
        // title or content wins.
        ResourceUtil.setText(mTvTitle, "tch_detail_liking_degree_dialog_title");
        ResourceUtil.setText(mTvContent, "tch_detail_liking_degree_dialog_desc");
        ResourceUtil.setText(btnIKnow, "common_dialog_go_it_btn");

        // Example: setData("", "Some text") keeps the resource title and shows the given content.
        if (!TextUtils.isEmpty(title)) {
            mTvTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            mTvContent.setText(content);
        }

        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; a second call would throw, as the binding allows only one
        // unbind.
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
