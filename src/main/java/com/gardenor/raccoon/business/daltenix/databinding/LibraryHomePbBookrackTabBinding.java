/*
 * Inflates item_library_home_pb_bookrack_tab, or accepts a view that is already inflated, and
 * resolves the two ConstraintLayout containers and the DalteNixItemView inside it. Both inflate
 * overloads lead into bind, which is the only place an instance is created. bind searches for
 * booklist_main_cl, cl_book and item_book1 in that order and throws at the first one it cannot
 * find.
 */
package com.gardenor.raccoon.business.daltenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.gardenor.daltenix.view.DalteNixItemView;
import com.gardenor.raccoon.business.daltenix.R;

/**
 * Typed handles for item_library_home_pb_bookrack_tab. itemBook1 is the only DalteNixItemView
 * field, and all three fields are non-null after bind.
 */
public final class LibraryHomePbBookrackTabBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout booklistMainCl;

    @NonNull
    public final ConstraintLayout clBook;

    @NonNull
    public final DalteNixItemView itemBook1;

    private LibraryHomePbBookrackTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout booklistMainCl, @NonNull ConstraintLayout clBook,
            @NonNull DalteNixItemView itemBook1) {
        this.rootView = rootView;
        this.booklistMainCl = booklistMainCl;
        this.clBook = clBook;
        this.itemBook1 = itemBook1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LibraryHomePbBookrackTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LibraryHomePbBookrackTabBinding inflate(@NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater with attachToRoot false, so layout params are built for
        // that parent. When attachToParent is true, addView then attaches the root exactly once.
        View root = inflater.inflate(R.layout.item_library_home_pb_bookrack_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LibraryHomePbBookrackTabBinding bind(@NonNull View rootView) {
        // id holds the lookup that failed when the block is left early.
        int id;
        missingId: {
            id = R.id.booklist_main_cl;
            ConstraintLayout booklistMainCl = ViewBindings.findChildViewById(rootView, id);
            if (booklistMainCl == null) {
                break missingId;
            }

            id = R.id.cl_book;
            ConstraintLayout clBook = ViewBindings.findChildViewById(rootView, id);
            if (clBook == null) {
                break missingId;
            }

            id = R.id.item_book1;
            // findChildViewById returns whatever view has this ID, and the assignment casts it. A
            // view of another class under item_book1 fails with a ClassCastException, not the
            // missing-ID error.
            DalteNixItemView itemBook1 = ViewBindings.findChildViewById(rootView, id);
            if (itemBook1 == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout for this cast to succeed.
            return new LibraryHomePbBookrackTabBinding((ConstraintLayout) rootView, booklistMainCl,
                    clBook, itemBook1);
        }
        // getResourceName expands the failed ID into its full package:type/entry name, so the
        // message points at the exact layout ID that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
