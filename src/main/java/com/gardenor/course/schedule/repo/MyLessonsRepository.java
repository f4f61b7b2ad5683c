/*
 * Posts a page number to the getMoreMyLessons endpoint and hands the unparsed response string back
 * through MyLessonsCallback; a null callback does not stop the request from being sent.
 */
package com.gardenor.course.schedule.repo;

import com.gardenor.basiclib.baseui.mvvm.callback.DataCallBack;
import com.gardenor.basiclib.baseui.mvvm.lifecycle.AbsRepository;
import com.gardenor.basiclib.common.utils.ApiConfig;

import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.Map;

public final class MyLessonsRepository extends AbsRepository {

    public final void loadMoreLessons(int page, @Nullable DataCallBack<String> callback) {
        String url = ApiConfig.baseUrl + "/Schedule/getMoreMyLessons";
        Map<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(page));
        postRequest(url, param, new MyLessonsCallback(callback));
    }

}
