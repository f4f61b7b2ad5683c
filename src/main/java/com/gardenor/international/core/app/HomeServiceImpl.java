/*
 * Routes home-screen navigation requests from other modules, via ARouter, to the live HomeActivity
 * instance. Each method fetches the static instance and does nothing when there is none, so calls
 * made before the home screen exists are lost rather than queued.
 */
package com.gardenor.international.core.app;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.home.IHomeService;

/**
 * 首页服务
 */
@Route(path = "/home/HomeService", name = "Home服务")
public class HomeServiceImpl implements IHomeService {
    @Override
    public void init(Context context) {

    }

    @Override
    public void switchTab(int index) {
        HomeActivity homeActivity = HomeActivity.getInstance();
        if(homeActivity != null){
            homeActivity.switchTab(index);
        }

    }

    @Override
    public void switch2BespokeChildTab(int childIndex, boolean needToInit, String subType) {
        HomeActivity homeActivity = HomeActivity.getInstance();
        if(homeActivity != null){
            homeActivity.switch2BespokeChildTab(childIndex,needToInit,subType);
        }
    }

    @Override
    public void switchTabHistory() {
        HomeActivity homeActivity = HomeActivity.getInstance();
        if(homeActivity != null){
            // Uses the fixed tab index 1 and sub-tab index 2 of HomeActivity.
            homeActivity.switchTabWithSubTab(1, 2);
        }
    }


}
