/*
 * Shows a fixed, non-cancelable notice with localized content and button text; the title text is
 * cleared and a background image takes its place. Pressing the button dismisses the dialog and
 * then calls confirmListener if one was set.
 */
package com.gardenor.openclass.dialog;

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

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.classroom.R;
import com.gardenor.classroom.R2;

@NBSInstrumented
public class OpenClassOverDialog extends DialogFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;
    @BindView(R2.id.tv_content)
    TextView mTvContent;
    @BindView(R2.id.btn_i_know)
    Button btnIKnow;

    public View.OnClickListener confirmListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.NormalDialog);
        // Back press and outside taps don't close it, so within this class the button is the only
        // way out.
        setCancelable(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inView = inflater.inflate(R.layout.dialog_openclass_over, container);
        // The returned Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, inView);

        btnIKnow.setOnClickListener(this);

        mTvTitle.setText("");
        mTvTitle.setBackgroundResource(R.drawable.bg_openclass_overflow);
        btnIKnow.setText(ResUtils.getLocalizedString("common_dialog_go_it_btn"));

        String tip = ResUtils.getLocalizedString("class_openclass_full_tips");
        mTvContent.setText(tip);
        return inView;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_i_know) {
            // The listener runs after dismiss has been requested and receives the button view.
            dismiss();
            if (confirmListener != null) {
                confirmListener.onClick(v);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
