/*
 * Binds pdf_pager_layout, rooted in a RelativeLayout, to four typed child views. inflate creates
 * the view tree and passes it to bind. bind looks up each child by id in order and returns a
 * binding only when all four are found; otherwise it throws with the name of the first missing id.
 */
package com.gardenor.baseclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardenor.baseclass.R;
import com.gardenor.baseclass.view.PaletteView;
import com.gardenor.basiclib.pdfcore.PdfViewSlider;
import com.gardenor.basiclib.widget.wheel.ScrollViewExtend;

public final class PdfPagerLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found under R.id.page, an id that does not follow the field's name.
     */
    @NonNull
    public final PaletteView paletteView;

    @NonNull
    public final PdfViewSlider pdfSlider;

    /**
     * Found under R.id.progressbar.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ScrollViewExtend scrollView;

    private PdfPagerLayoutBinding(@NonNull RelativeLayout rootView,
                                  @NonNull PaletteView paletteView,
                                  @NonNull PdfViewSlider pdfSlider,
                                  @NonNull ProgressBar progressBar,
                                  @NonNull ScrollViewExtend scrollView) {
        this.rootView = rootView;
        this.paletteView = paletteView;
        this.pdfSlider = pdfSlider;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PdfPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PdfPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached. attachToParent true adds the root via addView and requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.pdf_pager_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PdfPagerLayoutBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id, reported if that view is missing
        int id;
        // Each assignment to id comes before its lookup, so the error below names the view that
        // was absent.
        id = R.id.page;
        PaletteView paletteView = ViewBindings.findChildViewById(rootView, id);
        if (paletteView != null) {
            id = R.id.pdf_slider;
            PdfViewSlider pdfSlider = ViewBindings.findChildViewById(rootView, id);
            if (pdfSlider != null) {
                id = R.id.progressbar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.scroll;
                    ScrollViewExtend scrollView = ViewBindings.findChildViewById(rootView, id);
                    if (scrollView != null) {
                        // The root is cast to RelativeLayout only after all four children are
                        // found; another root type throws ClassCastException.
                        return new PdfPagerLayoutBinding((RelativeLayout) rootView, paletteView, pdfSlider, progressBar, scrollView);
                    }
                }
            }
        }
        // Example: if scroll is missing, the first three lookups succeeded and id is R.id.scroll,
        // so the message ends with the name id/scroll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
