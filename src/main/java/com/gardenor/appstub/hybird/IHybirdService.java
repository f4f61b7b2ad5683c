package com.gardenor.appstub.hybird;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider of the web pages, fetched through "/hybird/HybirdService".
 */
public interface IHybirdService extends IProvider {
    /**
     * 给 url 加上分享参数
     */
    String addShareParam(Context paramContext, String url);
}
