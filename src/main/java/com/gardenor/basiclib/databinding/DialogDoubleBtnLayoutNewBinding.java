/*
 * Wraps a dialog view tree rooted at a RelativeLayout and exposes twelve views from it: title and
 * message text, two buttons, an image, several panels, a divider and the root again as rlMain.
 * inflate builds the tree from the dialog_double_btn_layout_new layout and passes it to bind. bind
 * fetches eleven of them by id one after another and takes the root by cast. It returns a binding
 * only when every lookup succeeds; the first one that returns null stops the chain and the method
 * throws NullPointerException naming that id, so no field of a returned binding is null.
 */
package com.gardenor.basiclib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.view.BaseButtonView;
import com.gardenor.basiclib.view.BaseTextView;

public final class DialogDoubleBtnLayoutNewBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BaseTextView alertTitle;

    @NonNull
    public final BaseButtonView button1;

    @NonNull
    public final BaseButtonView button2;

    @NonNull
    public final LinearLayout contentPanel;

    @NonNull
    public final FrameLayout customPanel;

    @NonNull
    public final ImageView ivDialogTop;

    @NonNull
    public final BaseTextView message;

    @NonNull
    public final LinearLayout parentPanel;

    /**
     * Same object as rootView; bind takes it from the root rather than from a lookup.
     */
    @NonNull
    public final RelativeLayout rlMain;

    /**
     * Typed as plain View, so whatever view class the layout uses for this id is accepted without
     * a cast.
     */
    @NonNull
    public final View titleDivider;

    @NonNull
    public final RelativeLayout titleTemplate;

    @NonNull
    public final LinearLayout topPanel;

    /**
     * Private, so instances come only from bind, which has already checked every looked-up
     * argument against null.
     */
    private DialogDoubleBtnLayoutNewBinding(@NonNull RelativeLayout rootView,
            @NonNull BaseTextView alertTitle, @NonNull BaseButtonView button1,
            @NonNull BaseButtonView button2, @NonNull LinearLayout contentPanel,
            @NonNull FrameLayout customPanel, @NonNull ImageView ivDialogTop,
            @NonNull BaseTextView message, @NonNull LinearLayout parentPanel,
            @NonNull RelativeLayout rlMain, @NonNull View titleDivider,
            @NonNull RelativeLayout titleTemplate, @NonNull LinearLayout topPanel) {
        this.rootView = rootView;
        this.alertTitle = alertTitle;
        this.button1 = button1;
        this.button2 = button2;
        this.contentPanel = contentPanel;
        this.customPanel = customPanel;
        this.ivDialogTop = ivDialogTop;
        this.message = message;
        this.parentPanel = parentPanel;
        this.rlMain = rlMain;
        this.titleDivider = titleDivider;
        this.titleTemplate = titleTemplate;
        this.topPanel = topPanel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDoubleBtnLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDoubleBtnLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for the root's layout params, and the tree is attached by hand
        // below. attachToParent true with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.dialog_double_btn_layout_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDoubleBtnLayoutNewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups run in declaration order, and each writes its id into id before searching,
            // so a failure leaves id pointing at the view that was missing.
            id = R.id.alertTitle;
            BaseTextView alertTitle = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (alertTitle != null) {
                id = R.id.button1;
                BaseButtonView button1 = (BaseButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (button1 != null) {
                    id = R.id.button2;
                    BaseButtonView button2 = (BaseButtonView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (button2 != null) {
                        id = R.id.contentPanel;
                        LinearLayout contentPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (contentPanel != null) {
                            id = R.id.customPanel;
                            FrameLayout customPanel = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                            if (customPanel != null) {
                                id = R.id.iv_dialog_top;
                                ImageView ivDialogTop = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                if (ivDialogTop != null) {
                                    id = R.id.message;
                                    BaseTextView message = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                    if (message != null) {
                                        id = R.id.parentPanel;
                                        LinearLayout parentPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                        if (parentPanel != null) {
                                            // Taken from the root by cast because
                                            // findChildViewById only searches descendants. id is
                                            // not changed, so this step is never the one the error
                                            // message reports, and a root that is not a
                                            // RelativeLayout throws ClassCastException here.
                                            RelativeLayout rlMain = (RelativeLayout) rootView;
                                            id = R.id.titleDivider;
                                            View titleDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                            if (titleDivider != null) {
                                                id = R.id.title_template;
                                                RelativeLayout titleTemplate =
                                                        (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                if (titleTemplate != null) {
                                                    id = R.id.topPanel;
                                                    LinearLayout topPanel = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                                                    if (topPanel != null) {
                                                        // rootView and rlMain are passed as the same object,
                                                        // so getRoot and rlMain return one view.
                                                        return new DialogDoubleBtnLayoutNewBinding(
                                                                (RelativeLayout) rootView, alertTitle, button1, button2,
                                                                contentPanel, customPanel, ivDialogTop, message,
                                                                parentPanel, rlMain, titleDivider, titleTemplate,
                                                                topPanel);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when some lookup returned null, since every successful path returns
            // from inside the block.
            break missingId;
        }
        // Example: if the first seven lookups succeed and parentPanel is missing, id holds
        // R.id.parentPanel and the exception reads Missing required view with ID: followed by that
        // id's full resource name. The local String reuses the label's name, which is legal
        // because labels live in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
