/*
 * Wraps the activity_account_gift_pdf_viewer layout and exposes its root ConstraintLayout, PDFView
 * and page-number text view as typed final fields. Either inflate method builds the view tree and
 * hands it to bind, which looks up the two children by id and throws an exception naming the first
 * one it cannot find. The container field and the root returned by getRoot are the same object,
 * the inflated root itself.
 */
package com.gardenor.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.gardenor.account.R;
import com.gardenor.basiclib.view.BaseTextView;

public final class AccountGiftPdfViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final BaseTextView tvPageNum;

  private AccountGiftPdfViewerBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull PDFView pdfView,
      @NonNull BaseTextView tvPageNum) {
    this.root = root;
    this.container = container;
    this.pdfView = pdfView;
    this.tvPageNum = tvPageNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountGiftPdfViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountGiftPdfViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from it.
    // Attaching is decided separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account_gift_pdf_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountGiftPdfViewerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Container is not looked up by id; the root itself is cast. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.tv_page_num;
      BaseTextView tvPageNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPageNum == null) {
        break missingId;
      }

      return new AccountGiftPdfViewerBinding((ConstraintLayout) rootView, container, pdfView,
          tvPageNum);
    }
    // Id still holds the lookup that failed. If tv_page_num is absent, for example, the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
