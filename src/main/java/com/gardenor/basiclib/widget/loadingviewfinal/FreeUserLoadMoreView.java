/*
 * Differs from DefaultLoadMoreView only in the no-more state. When GlobalParams.isBuyMode() is
 * false, it shows a free-user limit message instead of the normal no-more text. Every other state
 * is inherited unchanged.
 */
package com.gardenor.basiclib.widget.loadingviewfinal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.util.ResUtils;

public class FreeUserLoadMoreView extends DefaultLoadMoreView {

    public FreeUserLoadMoreView(Context context) {
        super(context);
    }

    public FreeUserLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeUserLoadMoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void showNoMore() {
        // In buy mode it keeps the parent's behaviour. Otherwise it hides the bar as the parent
        // does but uses a different text key.
        if (GlobalParams.isBuyMode()) {
            super.showNoMore();
        } else {
            progressBar.setVisibility(View.GONE);
            ResUtils.setText(messageView, "common_free_user_limit");
        }
    }
}
