/*
 * Wraps the views of class_history_layout so callers reach them through typed fields instead of
 * repeated lookups. Either inflate creates the layout and passes its root to bind, or bind is
 * handed a root that is already inflated. bind finds six required views under that root, checks
 * each in turn, and stops at the first one that is absent. The finished object only holds
 * references, so it shares its views with whatever hierarchy they sit in.
 */
package com.gardenor.bespoke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.basiclib.widget.loadingviewfinal.RecyclerViewFinal;
import com.gardenor.bespoke.R;

public final class ClassHistoryBinding implements ViewBinding {
    /**
     * Held privately and exposed through getRoot, whose return type narrows the ViewBinding
     * contract to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerViewFinal rvHistory;

    @NonNull
    public final View topLine;

    @NonNull
    public final TextView txtEmptyContent;

    @NonNull
    public final TextView txtEmptyHint;

    /**
     * Private, so every instance comes from bind after all six views have been found non-null.
     */
    private ClassHistoryBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout emptyView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerViewFinal rvHistory, @NonNull View topLine,
            @NonNull TextView txtEmptyContent, @NonNull TextView txtEmptyHint) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.refreshLayout = refreshLayout;
        this.rvHistory = rvHistory;
        this.topLine = topLine;
        this.txtEmptyContent = txtEmptyContent;
        this.txtEmptyHint = txtEmptyHint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ClassHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no LayoutParams from a container until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClassHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root rather than the parent,
        // while a given parent still supplies LayoutParams. Passing attachToParent as true
        // requires a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.class_history_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClassHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a null result breaks out of this block with id
        // still naming the missing view; only a full run reaches the return inside it. For
        // example, if empty_view and refreshLayout are found but rvHistory is not, id holds
        // R.id.rvHistory at the throw.
        missingId: {
            id = R.id.empty_view;
            LinearLayout emptyView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvHistory;
            RecyclerViewFinal rvHistory = (RecyclerViewFinal) ViewBindings.findChildViewById(rootView, id);
            if (rvHistory == null) {
                break missingId;
            }

            id = R.id.topLine;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.txtEmptyContent;
            TextView txtEmptyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyContent == null) {
                break missingId;
            }

            id = R.id.txtEmptyHint;
            TextView txtEmptyHint = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtEmptyHint == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a RelativeLayout throws
            // ClassCastException even when every child was found.
            return new ClassHistoryBinding((RelativeLayout) rootView, emptyView, refreshLayout,
                    rvHistory, topLine, txtEmptyContent, txtEmptyHint);
        }
        // getResourceName turns the stored id into its full package:type/entry name, so the
        // message names the view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
