/*
 * Callback receiving the search option bean that was selected.
 */
package app.library.search;

import com.gardenor.daltenix.bean.library.SearchOptionBean;

public interface SearchOptionListener {
    void onOptionSelected(SearchOptionBean.OptionBean optionBean);
}
