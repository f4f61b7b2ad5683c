/*
 * A non-cancellable notice dialog fragment with a title, a content text and one confirmation
 * button. The host calls setData and setOnClickListener before the dialog's view is created;
 * onCreateView then reads the stored strings and wires the button, and onViewCreated disables
 * back-key and outside-touch dismissal. The button click is forwarded to the host's listener, and
 * the dialog itself never dismisses anywhere here, so closing it is left to that listener.
 * Lifecycle overrides mostly wrap the superclass calls with performance instrumentation hooks.
 */
package com.gardenor.cocosclass.dialog;

import android.app.Dialog;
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
import com.gardenor.cocosclass.R;

@NBSInstrumented
public class AssignmentDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Package-private view references filled in onCreateView; they are null before the view exists
     * and keep pointing at the old views after onDestroyView.
     */
    Button btnIKnow;
    TextView mTvTitle;
    TextView mTvContent;

    /**
     * Host callback for the confirmation button; may stay null, in which case clicks do nothing
     * beyond instrumentation.
     */
    private View.OnClickListener mOnClickListener;

    /**
     * Read only in onCreateView, so values set afterwards do not change what is shown until the
     * view is rebuilt.
     */
    private String title;
    private String content;

    @Override
    public void onClick(View v) {
        // Enter and exit hooks bracket the whole handler, so any new branch must stay between
        // them.
        NBSActionInstrumentation.onClickEventEnter(v);
        int i = v.getId();
        // Only the confirmation button is forwarded; the click listener is set on no other view
        // here.
        if (i == R.id.btn_i_know) {
            if (mOnClickListener != null)
                mOnClickListener.onClick(v);

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called in onCreate because the style must be set before the dialog is created;
        // STYLE_NO_TITLE removes the window's own title bar.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NormalDialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        // When container is non-null this form of inflate attaches the layout to it and returns
        // the container; for a dialog-style display container is normally null and the layout root
        // is returned.
        View inflate = inflater.inflate(R.layout.dialog_assignment, container);
        btnIKnow = inflate.findViewById(R.id.btn_i_know);
        mTvTitle = inflate.findViewById(R.id.dialog_like_explain_title);
        mTvContent = inflate.findViewById(R.id.dialog_like_explain_content);

        // Button text comes from a resource key resolved by ResourceUtil rather than from the
        // layout XML.
        ResourceUtil.setText(btnIKnow,"common_dialog_go_it_btn");
        btnIKnow.setOnClickListener(this);

        //标题
        if (!TextUtils.isEmpty(title))
            mTvTitle.setText(title);

        // Content first gets a default resource text and is overwritten only when content is
        // non-empty; an empty or null title instead leaves the layout's own title text.
        ResourceUtil.setText(mTvContent,"youthclass_xml_regret_tips");
        if (!TextUtils.isEmpty(content))
            mTvContent.setText(content);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return inflate;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getDialog can return null, for example when the fragment is not shown as a dialog, so
        // the dismissal settings are guarded.
        Dialog dialog = getDialog();
        if (dialog != null) {
            //禁止返回键
            dialog.setCancelable(false);
            //禁止点击空白处消失
            dialog.setCanceledOnTouchOutside(false);

            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface v, int keyCode, KeyEvent event) {
                    // Consumes every back-key event, both press and release; other keys return
                    // false and are handled normally.
                    return keyCode == KeyEvent.KEYCODE_BACK;

                }
            });
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * Must be called before the fragment's view is created, typically before showing, to affect
     * the displayed texts.
     */
    public void setData(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public void setOnClickListener(View.OnClickListener l) {
        this.mOnClickListener = l;
    }

    @Override
    @NBSInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
