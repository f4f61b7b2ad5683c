/*
 * Binds the buke_list_item layout. inflate produces a RelativeLayout tree, and bind resolves four
 * required children by ID, in a fixed order, before building an immutable holder. Any absent child
 * stops the lookup and raises a NullPointerException naming that ID, so a holder exists only with
 * every field set. The root is stored twice, as getRoot() and as container.
 */
package com.gardenor.coursedetail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.coursedetail.R;

public final class BukeListItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final View bottomLine;

    @NonNull
    public final CheckBox checkbox;

    @NonNull
    public final BaseTextView date;

    @NonNull
    public final LinearLayout layout;

    @NonNull
    public final RelativeLayout container;

    private BukeListItemBinding(@NonNull RelativeLayout root, @NonNull View bottomLine,
            @NonNull CheckBox checkbox, @NonNull BaseTextView date,
            @NonNull LinearLayout layout, @NonNull RelativeLayout container) {
        this.root = root;
        this.bottomLine = bottomLine;
        this.checkbox = checkbox;
        this.date = date;
        this.layout = layout;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static BukeListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BukeListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params. Attaching, when asked, goes through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.buke_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BukeListItemBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that, on a break, it still holds the ID that was
        // not found. For example, if date is absent, bottom_line and checkbox have passed and id
        // equals R.id.date.
        missingId: {
            id = R.id.bottom_line;
            View bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine == null) {
                break missingId;
            }

            id = R.id.checkbox;
            // The casts assume the XML view types. A view of another class under this ID throws
            // ClassCastException rather than the missing-view error.
            CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.date;
            BaseTextView date = (BaseTextView) ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.layout;
            LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            // container and root hold the same object, so a change made through either field
            // affects one view.
            RelativeLayout container = (RelativeLayout) rootView;

            return new BukeListItemBinding((RelativeLayout) rootView, bottomLine, checkbox, date, layout, container);
        }
        // getResourceName turns the numeric ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
