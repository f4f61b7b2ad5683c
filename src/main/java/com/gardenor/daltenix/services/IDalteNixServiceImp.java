/*
 * Registers the picture-book module with ARouter at "/daltenix/service", so other modules can open
 * this module's screens from a book id or a course package id.
 */
package com.gardenor.daltenix.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gardenor.daltenix.bean.expand.PictureConfigBean;
import com.gardenor.raccoon.common.service.book.IDalteNixService;

@Route(path = "/daltenix/service")
public class IDalteNixServiceImp implements IDalteNixService {

    /**
     * Has an empty body, so ARouter's initialisation of this provider does nothing.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void openDalteNix(String bookId) {

        // Opens the library description screen and passes the book id under the extra key
        // "expand_bookId".
        ARouter.getInstance().build("/daltenix/DalteNixLibraryDescActivity").withString("expand_bookId", bookId).navigation();
    }

    /**
     * Opens the book list screen. The package id is passed twice: once inside a serializable
     * PictureConfigBean and once as the plain string extra "expand_packageId".
     */
    @Override
    public void preloadDalteNix(String packageId) {

        PictureConfigBean config = new PictureConfigBean();
        config.packageId = packageId;

        ARouter.getInstance()
                .build("/daltenix/DalteNixListActivity")
                .withSerializable("PictureConfigBeanConfig", config)
                .withString("expand_packageId", packageId)
                .navigation();
    }
}
