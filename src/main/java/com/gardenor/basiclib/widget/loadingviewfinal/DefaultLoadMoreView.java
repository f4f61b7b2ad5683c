/*
 * Serves as a footer view for list paging. It inflates a layout holding a progress bar and a
 * message text. Each LoadMoreView state method sets the bar's visibility and sets the message by
 * string resource name through ResUtils. Only showLoading makes the bar visible, and the other
 * three states hide it.
 */
package com.gardenor.basiclib.widget.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.util.ResUtils;

/**
 * Description: 默认加载更多View
 */
public class DefaultLoadMoreView extends RelativeLayout implements LoadMoreView {

    protected ProgressBar progressBar;
    protected TextView messageView;

    public DefaultLoadMoreView(Context context) {
        super(context);
        initViews(context);
    }

    public DefaultLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public DefaultLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Every constructor calls this, so both fields are set before any state method runs. It needs
     * the layout to contain pb_loading and tv_loading_msg.
     */
    private void initViews(Context context) {
        View.inflate(context, R.layout.loading_view_final_footer_default, this);
        progressBar = findViewById(R.id.pb_loading);
        messageView = findViewById(R.id.tv_loading_msg);
    }

    @Override
    public void showLoadMore() {
        progressBar.setVisibility(View.GONE);
        ResUtils.setText(messageView, "common_loading_more");
    }

    @Override
    public void showNetError() {
        progressBar.setVisibility(View.GONE);
        ResUtils.setText(messageView, "net_error_click_again");
    }

    @Override
    public void showNoMore() {
        progressBar.setVisibility(View.GONE);
        ResUtils.setText(messageView, "common_loading_no_more");
    }

    @Override
    public View getFooterView() {
        // The view itself is the footer, so its owner can add the returned view directly.
        return this;
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        ResUtils.setText(messageView, "common_loading");
    }
}
