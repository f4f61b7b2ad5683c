/*
 * Binds the gpt_record_view layout: two LineWaveVoiceView views, an HDCircleProgressView and a
 * FrameLayout under a ConstraintLayout root. inflate builds the tree without attaching it,
 * optionally adds it to a parent, then calls bind. bind resolves the four children in field order
 * and builds the instance only when all of them are present, otherwise it throws with the resource
 * name of the first missing one.
 */
package com.gardenor.belvero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.belvero.R;
import com.gardenor.belvero.view.HDCircleProgressView;
import com.gardenor.belvero.view.LineWaveVoiceView;

public final class GptRecordViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LineWaveVoiceView imgLeftWave;

    @NonNull
    public final LineWaveVoiceView imgRightWave;

    /**
     * The lookup is generic, so a view of another type under R.id.recordProgress makes the
     * assignment in bind throw ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final HDCircleProgressView recordProgress;

    /**
     * It is typed as FrameLayout, so any FrameLayout subclass under R.id.recordStatus satisfies
     * the lookup.
     */
    @NonNull
    public final FrameLayout recordStatus;

    private GptRecordViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull LineWaveVoiceView imgLeftWave,
            @NonNull LineWaveVoiceView imgRightWave,
            @NonNull HDCircleProgressView recordProgress,
            @NonNull FrameLayout recordStatus) {
        this.rootView = rootView;
        this.imgLeftWave = imgLeftWave;
        this.imgRightWave = imgRightWave;
        this.recordProgress = recordProgress;
        this.recordStatus = recordStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GptRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GptRecordViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView below does. Passing attachToParent true with a
        // null parent therefore throws.
        View root = inflater.inflate(R.layout.gpt_record_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GptRecordViewBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // Lookups run in the order below and break at the first null. If both recordProgress and
        // recordStatus are missing, id holds R.id.recordProgress at the throw, so only that view
        // is named.
        missingId: {
            id = R.id.imgLeftWave;
            LineWaveVoiceView imgLeftWave = ViewBindings.findChildViewById(rootView, id);
            if (imgLeftWave == null) {
                break missingId;
            }
            id = R.id.imgRightWave;
            LineWaveVoiceView imgRightWave = ViewBindings.findChildViewById(rootView, id);
            if (imgRightWave == null) {
                break missingId;
            }
            id = R.id.recordProgress;
            HDCircleProgressView recordProgress = ViewBindings.findChildViewById(rootView, id);
            if (recordProgress == null) {
                break missingId;
            }
            id = R.id.recordStatus;
            FrameLayout recordStatus = ViewBindings.findChildViewById(rootView, id);
            if (recordStatus == null) {
                break missingId;
            }
            // The root cast is the last step, after all four children are found, so a wrong root
            // type surfaces as ClassCastException only when no child is missing.
            return new GptRecordViewBinding((ConstraintLayout) rootView, imgLeftWave,
                    imgRightWave, recordProgress, recordStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
