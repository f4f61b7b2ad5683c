/*
 * Activity base that adds a ViewModel helper and a ready-made observer that turns PageState values
 * into the inherited error, empty, loading and stop-loading views.
 */
package com.gardenor.basiclib.baseui.oldui;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.baseui.mvvm.state.PageState;
import com.gardenor.basiclib.util.ResourceUtil;

public abstract class BaseLifecycleActivity extends AbsBaseActivity {

    protected final <T extends ViewModel> T createStateless(Class<T> modelClass) {
        // Scoped to this activity, so repeated calls with the same class return the same instance
        // while the activity's ViewModel store lives.
        return new ViewModelProvider(this).get(modelClass);
    }

    protected Observer<PageState> pageObserver = new Observer<PageState>() {
        @Override
        public void onChanged(@NonNull PageState pageState) {
            // Compared with equals on each constant, so any state other than the four listed is
            // ignored.
            if (PageState.ERROR_STATE.equals(pageState)) {
                showDefaultErrorHint();
            } else if (PageState.EMPTY_STATE.equals(pageState)) {
                // An empty page reuses the error layout with its own text and icon.
                showErrorHint(ResourceUtil.getLocalizedString("common_page_empty_content"), R.drawable.icon_empty_content);
            } else if (PageState.LOADING_STATE.equals(pageState)) {
                startLoadingAnim();
            } else if (PageState.SUCCESS_STATE.equals(pageState)) {
                stopLoadingAnim();
            }
        }
    };

}
