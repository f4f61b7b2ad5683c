/*
 * Loads data for the works screen and passes each outcome to the attached view. requestWorks asks
 * for one page of the current user's works, twenty per page. requestBookDetail loads the resources
 * of the book given to setBookItem, copies that book's identifying fields onto the result and onto
 * each of its rounds, then reports success or failure. Both requests go through
 * ResponseTransformer and are bound to this presenter's scope with RxLife.untilScope. setBookItem
 * must run before requestBookDetail, because without a book item the request returns silently.
 */
package com.gardenor.daltenix.book.my;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;
import com.gardenor.daltenix.bean.my.MyWorksListBean;
import com.gardenor.daltenix.repo.DalteNixApi;
import com.gardenor.raccoon.common.base.BasePresenter;
import com.gardenor.raccoon.common.businesscommon.daltenix.BookListItemBean;
import com.gardenor.raccoon.common.businesscommon.daltenix.detail.BookDetailBean;
import com.gardenor.raccoon.common.global.AppGlobals;
import com.gardenor.raccoon.common.network.ServiceHelper;
import com.gardenor.raccoon.common.network.rxjava.RaccoonCallback;
import com.gardenor.raccoon.common.network.rxjava.ResponseTransformer;
import com.gardenor.raccoon.common.utils.RaccoonLog;

import java.util.List;

public class MyWorkPresenter extends BasePresenter<MyWorksContract.MyWorksView> implements MyWorksContract.MyWorksPresenter{

    private static final String LOG_TAG = MyWorkPresenter.class.getSimpleName();
    /**
     * Read twice: once to build the request and again inside the success callback. A setBookItem
     * call made before the response arrives therefore changes which ids are stamped onto the
     * result.
     */
    private BookListItemBean bookItem;
    private int currentPage;


    /**
     * The lifecycle owner goes to BasePresenter. The view is attached separately with attachView,
     * which the activity calls right after construction.
     */
    public MyWorkPresenter(LifecycleOwner lifecycle) {
        super(lifecycle);

    }

    public void setBookItem(BookListItemBean bookItem) {
        this.bookItem =bookItem;
    }

    /**
     * Returns without calling back when no view or no book item is present, so the view gets
     * neither handBookDetailSuccess nor handBookDetailFail on those paths. playType is not used
     * here and is only handed back to handBookDetailSuccess.
     */
    @Override
    public void requestBookDetail(int playType) {
        RaccoonLog.debugTagged(LOG_TAG, "绘本开始下载，先拉取绘本详情接口");

        if (view == null ) return;
        if (bookItem == null) return;

        // The chosen book's package_id and itemId identify the resources to fetch.
        ServiceHelper.getService(DalteNixApi.class).getBookResources(bookItem.package_id,bookItem.itemId)
                .compose(new ResponseTransformer<>())
                .as(RxLife.untilScope(MyWorkPresenter.this))
                .subscribe(new RaccoonCallback<BookDetailBean>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        super.onFailure(throwable);
                        if (view == null) return;
                        RaccoonLog.infoTagged(LOG_TAG, "绘本详情接口请求失败导致下载失败1");
                        view.handBookDetailFail();
                    }

                    @Override
                    public void onResult(BookDetailBean result) {
                        if (view == null) return;
                        RaccoonLog.infoTagged(LOG_TAG, "1.绘本详情接口请求成功");
                        // A null body ends here with no callback to the view, unlike a response
                        // whose rounds are missing, which counts as a failure.
                        if (result == null) return;
                        // The detail response is stamped with the list item's identity: id,
                        // package, level, type and position are copied from bookItem, and
                        // modelType is fixed at 0.
                        result.bookId = bookItem.itemId;
                        result.package_id = bookItem.package_id;
                        result.level_id = bookItem.level_id;
                        result.item_type = bookItem.type;
                        result.item_position = bookItem.item_position;
                        result.modelType = 0;
                        List<BookDetailBean.RoundsObj> rounds = result.rounds;
                        // A book with no rounds is reported as a failure, so every success carries
                        // at least one round.
                        if (rounds == null || rounds.isEmpty()) {
                            RaccoonLog.infoTagged(LOG_TAG, "绘本详情接口请求失败导致下载失败2,环节数不能小于1");
                            view.handBookDetailFail();
                        } else {
                            // Each round gets the same ids as the book and finishStatus 1 before
                            // the detail is handed on.
                            for (int i = 0; i < rounds.size(); i++) {
                                BookDetailBean.RoundsObj roundsObj = rounds.get(i);
                                roundsObj.bookId = bookItem.itemId;
                                roundsObj.package_id = bookItem.package_id;
                                roundsObj.level_id = bookItem.level_id;
                                roundsObj.finishStatus = 1;
                            }
                            RaccoonLog.infoTagged(LOG_TAG, "绘本详情接口请求成功");
                            view.handBookDetailSuccess(result, playType);
                        }
                    }
                });
    }

    /**
     * Sends the user id, the page and the page size 20, all as strings. Page numbering starts at
     * 1, which matches the view's FIRST_PAGE.
     */
    @Override
    public void requestWorks(final int page) {

        this.currentPage = page;
        ServiceHelper.getService(DalteNixApi.class)
                .getPageUserWorks(AppGlobals.getUserId(), page+"",20+"")
                .compose(new ResponseTransformer<>())
                .as(RxLife.untilScope(MyWorkPresenter.this))
                .subscribe(new RaccoonCallback<MyWorksListBean>() {
                    @Override
                    public void onFailure(Throwable throwable) {
                        RaccoonLog.logException(LOG_TAG, throwable, "获取数据失败");
                        // A failure on page 1 replaces the screen with the error state. On later
                        // pages only a failure message is shown, so items already loaded stay
                        // visible.
                        if (page == 1) {
                            view.showFirstPageError();
                        } else {
                            view.showOtherPageFail();
                        }
                    }

                    @Override
                    public void onResult(MyWorksListBean bean) {
                        if (null == view) {
                            return;
                        }
                        // A null body is handled like a request failure and is split by page in
                        // the same way.
                        if (bean == null) {
                            if (page == 1) {
                                view.showFirstPageError();
                            } else {
                                view.showOtherPageFail();
                            }
                        } else {
                            List<MyWorksListBean.WorkBean> works = bean.works;
                            // An empty page after the first goes to showSuccess, which ends the
                            // load-more state; only page 1 shows the empty state.
                            if (works == null || works.size() == 0) {
                                if (page == 1) {
                                    view.showEmpty();
                                } else {
                                    view.showSuccess(bean);
                                }
                            } else {
                                view.showSuccess(bean);
                            }
                        }
                    }
                });

    }


}
