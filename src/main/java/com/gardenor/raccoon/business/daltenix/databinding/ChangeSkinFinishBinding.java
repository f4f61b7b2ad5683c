/*
 * Looks up the four required children of a finish screen's root by id and wraps them, with the
 * root, in one holder of final fields. bind is the only way to build it, through the private
 * constructor.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.gardenor.raccoon.business.daltenix.R;

/**
 * Typed access to the activity_change_skin_finish layout; bind fails on the first missing view.
 */
public final class ChangeSkinFinishBinding implements ViewBinding {

    /**
     * Held privately and handed out through getRoot, typed as FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LottieAnimationView lottieIng;

    @NonNull
    public final LottieAnimationView lottieDone;

    @NonNull
    public final ImageView viewClose;

    @NonNull
    public final TextView btnTakePicture;

    private ChangeSkinFinishBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView lottieIng,
            @NonNull LottieAnimationView lottieDone, @NonNull ImageView viewClose, @NonNull TextView btnTakePicture) {
        this.rootView = rootView;
        this.lottieIng = lottieIng;
        this.lottieDone = lottieDone;
        this.viewClose = viewClose;
        this.btnTakePicture = btnTakePicture;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChangeSkinFinishBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out past the return, with id still holding the
        // id that was not found, so one throw covers all four views.
        missingId: {
            id = R.id.lottie_ing;
            LottieAnimationView lottieIng = ViewBindings.findChildViewById(rootView, id);
            if (lottieIng == null) {
                break missingId;
            }
            id = R.id.lottie_done;
            LottieAnimationView lottieDone = ViewBindings.findChildViewById(rootView, id);
            if (lottieDone == null) {
                break missingId;
            }
            id = R.id.view_close;
            ImageView viewClose = ViewBindings.findChildViewById(rootView, id);
            if (viewClose == null) {
                break missingId;
            }
            id = R.id.btn_take_picture;
            TextView btnTakePicture = ViewBindings.findChildViewById(rootView, id);
            if (btnTakePicture == null) {
                break missingId;
            }
            // The root passed in must be a FrameLayout; otherwise this cast throws
            // ClassCastException even when every child was found.
            return new ChangeSkinFinishBinding((FrameLayout) rootView, lottieIng, lottieDone, viewClose, btnTakePicture);
        }
        // getResourceName gives the full resource name, in the package:type/name form, so the
        // message names the layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
