/*
 * Gives typed access to the seven child views of the view_layout_spirit layout, so callers avoid
 * repeated findViewById lookups. The inflate and inflateAttach factories build the view tree and
 * pass its root to bind. bind resolves each child by ID and either returns a fully filled binding
 * or throws an exception that names the first ID it could not find. Every field is final and set
 * once in the private constructor, so a binding always points at the same views.
 */
package com.gardenor.youthclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardenor.basiclib.view.BaseTextView;
import com.gardenor.youthclass.R;

/**
 * Instances come only from bind, which checks each child for null before calling the constructor,
 * so every public field is non-null once a caller holds a binding.
 */
public final class SpiritTextBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clSpiritText;

    @NonNull
    public final ImageView ivLeftTop;

    @NonNull
    public final ImageView ivRightBottom;

    @NonNull
    public final ImageView ivSpiritBottom;

    @NonNull
    public final ImageView ivSpiritTextBg;

    @NonNull
    public final TextView tvSpiritTextFirst;

    @NonNull
    public final BaseTextView tvSpiritTextSec;

    private SpiritTextBinding(@NonNull ConstraintLayout rootView,
                              @NonNull ConstraintLayout clSpiritText, @NonNull ImageView ivLeftTop,
                              @NonNull ImageView ivRightBottom, @NonNull ImageView ivSpiritBottom,
                              @NonNull ImageView ivSpiritTextBg, @NonNull TextView tvSpiritTextFirst,
                              @NonNull BaseTextView tvSpiritTextSec) {
        this.rootView = rootView;
        this.clSpiritText = clSpiritText;
        this.ivLeftTop = ivLeftTop;
        this.ivRightBottom = ivRightBottom;
        this.ivSpiritBottom = ivSpiritBottom;
        this.ivSpiritTextBg = ivSpiritTextBg;
        this.tvSpiritTextFirst = tvSpiritTextFirst;
        this.tvSpiritTextSec = tvSpiritTextSec;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpiritTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from a parent and stays
        // detached.
        return inflateAttach(inflater, null, false);
    }

    @NonNull
    public static SpiritTextBinding inflateAttach(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while the attach flag is false lets the inflater build the root's layout
        // params from parent without adding it yet. When attachToParent is true, parent must be
        // non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.view_layout_spirit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpiritTextBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // lookup that failed.
        int id;
        missingId: {
            id = R.id.cl_spirit_text;
            // findChildViewById searches the children of rootView, not rootView itself, and
            // returns null when nothing matches. A view found with the wrong class makes the cast
            // throw ClassCastException instead.
            ConstraintLayout clSpiritText = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clSpiritText == null) {
                break missingId;
            }

            id = R.id.iv_left_top;
            ImageView ivLeftTop = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivLeftTop == null) {
                break missingId;
            }

            id = R.id.iv_right_bottom;
            ImageView ivRightBottom = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivRightBottom == null) {
                break missingId;
            }

            id = R.id.iv_spirit_bottom;
            ImageView ivSpiritBottom = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivSpiritBottom == null) {
                break missingId;
            }

            id = R.id.iv_spirit_text_bg;
            ImageView ivSpiritTextBg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivSpiritTextBg == null) {
                break missingId;
            }

            id = R.id.tv_spirit_text_first;
            TextView tvSpiritTextFirst = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSpiritTextFirst == null) {
                break missingId;
            }

            id = R.id.tv_spirit_text_sec;
            BaseTextView tvSpiritTextSec = (BaseTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvSpiritTextSec == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new SpiritTextBinding((ConstraintLayout) rootView, clSpiritText, ivLeftTop,
                    ivRightBottom, ivSpiritBottom, ivSpiritTextBg, tvSpiritTextFirst,
                    tvSpiritTextSec);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name, so a missing iv_left_top is reported by that name rather than by an
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
