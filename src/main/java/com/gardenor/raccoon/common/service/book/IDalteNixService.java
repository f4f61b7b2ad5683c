package com.gardenor.raccoon.common.service.book;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The picture books' provider (route /daltenix/service): opens a library book's page or a course
 * package's book list.
 */
public interface IDalteNixService extends IProvider {

    void openDalteNix(String bookId);

    void preloadDalteNix(String packageId);
}
