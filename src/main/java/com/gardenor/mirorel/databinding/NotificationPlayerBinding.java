/*
 * Inflates the R.layout.notification_player layout, or wraps a copy that is already inflated, and
 * keeps typed references to eleven of its child views plus the RelativeLayout root. Both inflate
 * overloads end in bind, which is the only path to the private constructor. bind looks up each id
 * below the root in a fixed order and stops at the first one that is absent. Callers then read the
 * public final fields directly, and since nothing changes after construction, each binding stays
 * tied to the one view tree it was built from.
 */
package com.gardenor.mirorel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.mirorel.R;

public final class NotificationPlayerBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout controlContainer;

    @NonNull
    public final ImageButton btnNext;

    @NonNull
    public final ImageButton btnPlayPause;

    @NonNull
    public final ImageButton btnPrevious;

    @NonNull
    public final ImageView notificationCover;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView timeEnd;

    @NonNull
    public final TextView timeStart;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout titleContainer;

    /**
     * Private, so every instance comes from bind, and each argument has already passed its null
     * check there.
     */
    private NotificationPlayerBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout controlContainer, @NonNull ImageButton btnNext,
            @NonNull ImageButton btnPlayPause, @NonNull ImageButton btnPrevious,
            @NonNull ImageView notificationCover, @NonNull ProgressBar progressBar,
            @NonNull TextView subtitle, @NonNull TextView timeEnd, @NonNull TextView timeStart,
            @NonNull TextView title, @NonNull LinearLayout titleContainer) {
        this.rootView = rootView;
        this.controlContainer = controlContainer;
        this.btnNext = btnNext;
        this.btnPlayPause = btnPlayPause;
        this.btnPrevious = btnPrevious;
        this.notificationCover = notificationCover;
        this.progressBar = progressBar;
        this.subtitle = subtitle;
        this.timeEnd = timeEnd;
        this.timeStart = timeStart;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so no LayoutParams are built for the root and it is left detached; the
     * caller must add it to a container.
     */
    @NonNull
    public static NotificationPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attachToRoot false. This lets the inflater build the
     * root's LayoutParams from the parent, while the call still returns the new root rather than
     * the parent, which is what bind needs. Attaching is then done by hand, so parent must be
     * non-null whenever attachToParent is true.
     */
    @NonNull
    public static NotificationPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.notification_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches only the root's descendants, and the generic result takes its type from
     * the local it is assigned to, so a view with the right id but the wrong class throws
     * ClassCastException. For example, if control_container is found but notification_btn_next is
     * not, the block breaks with id still set to R.id.notification_btn_next, and none of the later
     * ids are searched.
     */
    @NonNull
    public static NotificationPlayerBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id, so a missing view can be named in the exception.
        int id;
        // The success path returns from inside this block, so the code after it runs only after a
        // break.
        missingId: {
            id = R.id.control_container;
            LinearLayout controlContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlContainer == null) {
                break missingId;
            }

            id = R.id.notification_btn_next;
            ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.notification_btn_play_pause;
            ImageButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayPause == null) {
                break missingId;
            }

            id = R.id.notification_btn_previous;
            ImageButton btnPrevious = ViewBindings.findChildViewById(rootView, id);
            if (btnPrevious == null) {
                break missingId;
            }

            id = R.id.notification_cover;
            ImageView notificationCover = ViewBindings.findChildViewById(rootView, id);
            if (notificationCover == null) {
                break missingId;
            }

            id = R.id.notification_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.notification_subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            id = R.id.notification_time_end;
            TextView timeEnd = ViewBindings.findChildViewById(rootView, id);
            if (timeEnd == null) {
                break missingId;
            }

            id = R.id.notification_time_start;
            TextView timeStart = ViewBindings.findChildViewById(rootView, id);
            if (timeStart == null) {
                break missingId;
            }

            id = R.id.notification_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // The RelativeLayout cast runs only once all eleven lookups succeed, so a root of
            // another class fails with ClassCastException and not with the missing-view message.
            return new NotificationPlayerBinding((RelativeLayout) rootView, controlContainer,
                    btnNext, btnPlayPause,
                    btnPrevious, notificationCover, progressBar, subtitle,
                    timeEnd, timeStart, title,
                    titleContainer);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
