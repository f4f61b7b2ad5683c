/*
 * Supplies the load-more footer for a quick adapter list. It names the footer layout and the three
 * child views that the base class switches between for the loading, failed and end states. Each
 * time the footer is bound, it writes the configurable texts into those views.
 */
package com.gardenor.bespoke.standingplans.view;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.gardenor.bespoke.R;

public class PlanLoadMoreView extends LoadMoreView {
    private String loadingText = "Loading...";
    private String loadFailedText = "Load Failed";
    private String loadEndText = "No More Data";

    public void setLoadEndText(String loadEndText) {
        this.loadEndText = loadEndText;
    }

    public void setLoadFailedText(String loadFailedText) {
        this.loadFailedText = loadFailedText;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    /**
     * The base binding runs first, then the three labels are set, so text changed through the
     * setters appears on the next bind.
     */
    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        holder.setText(R.id.tv_loading, loadingText);
        holder.setText(R.id.tv_load_failed, loadFailedText);
        holder.setText(R.id.tv_load_end, loadEndText);
    }

    @Override
    public int getLayoutId() {
        return R.layout.quick_adapter_load_more_view;
    }

    @Override protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
