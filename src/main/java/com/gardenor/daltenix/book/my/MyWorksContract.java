/*
 * MVP contract for the works screen: the presenter loads works page by page and fetches a book's
 * detail by id. The view reports loading, a filled page, an empty result, separate first-page and
 * later-page failures, and the detail outcome.
 */
package com.gardenor.daltenix.book.my;

import com.gardenor.daltenix.bean.my.MyWorksListBean;
import com.gardenor.raccoon.common.base.BaseView;
import com.gardenor.raccoon.common.base.MvpPresenter;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;

public interface MyWorksContract {
    interface MyWorksPresenter extends MvpPresenter<MyWorksView> {

        void requestWorks(int page);

        void requestBookDetail(int bookId);
    }

    interface MyWorksView extends BaseView {
        void showLoading();

        void showSuccess(MyWorksListBean list);

        void showEmpty();

        void showOtherPageFail();

        void showFirstPageError();

        void handBookDetailSuccess(BookDetailBean bean, int position);

        void handBookDetailFail();
    }
}
