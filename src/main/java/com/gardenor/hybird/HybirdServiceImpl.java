/*
 * Implementation of IHybirdService, registered with the router at /hybird/HybirdService. Its only
 * real work is appending share parameters to a URL through WebUrlUtils.buildUrl; init does
 * nothing.
 */
package com.gardenor.hybird;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.hybird.IHybirdService;
import com.gardenor.hybird.util.WebUrlUtils;

@Route(name = "Hybird服务",
        path = "/hybird/HybirdService")
public class HybirdServiceImpl implements IHybirdService {

    @Override
    public void init(Context context) {

    }

    @Override
    public String addShareParam(Context paramContext, String url) {
        return WebUrlUtils.buildUrl(paramContext, url);
    }
}
