/*
 * Contract for presenters that attach to a BaseView and later detach from it.
 */
package com.gardenor.raccoon.common.base;

public interface MvpPresenter<T extends BaseView> {

    void attachView(T mView);

    void detachView();
}
