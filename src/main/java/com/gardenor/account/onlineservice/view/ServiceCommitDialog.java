/*
 * Shows a dialog with no title bar whose layout holds a text view and one button. Pressing that
 * button finishes the whole host activity, not only the dialog. ButterKnife binds views to the two
 * annotated fields in onCreateView and releases them in onDestroyView, so those fields are usable
 * only between those two callbacks. The other lifecycle overrides call super and report the event
 * to the networkbench agent.
 */
package com.gardenor.account.onlineservice.view;

import android.app.Activity;
import android.os.Bundle;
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
import com.gardenor.account.R;
import com.gardenor.account.R2;

@NBSInstrumented
public class ServiceCommitDialog extends DialogFragment implements View.OnClickListener {
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.btn_i_know)
    Button btnIKnow;
    /**
     * Set by ButterKnife.bind in onCreateView and used in onDestroyView to null the view fields
     * again.
     */
    Unbinder binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here so that it is in place before DialogFragment builds the dialog,
        // which happens after onCreate.
        setStyle(STYLE_NO_TITLE, R.style.NormalDialog);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(this, container);
        View view = inflater.inflate(R.layout.fragment_service_commit_dialog, container);
        // Binding fills tvContent and btnIKnow from the inflated view, so the listener below must
        // be attached after this line, or btnIKnow would still be null.
        binding = ButterKnife.bind(this, view);
        btnIKnow.setOnClickListener(this);
        NBSFragmentSession.fragmentOnCreateViewEnd(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // Only the i-know button uses this listener. Finishing the activity also removes the
        // dialog, because the fragment belongs to that activity.
        if (v.getId() == R.id.btn_i_know) {
            final Activity activity = getActivity();
            // getActivity returns null once the fragment is detached, so a click then does
            // nothing.
            if (activity != null) {
                activity.finish();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind call throws, because the binding clears its target on the first call.
        binding.unbind();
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
