/*
 * Implements IBespokeService and registers it with ARouter under a route path, so callers look it
 * up by that path rather than by class; each method forwards directly to MyCourseDao or
 * BespokeUtils, and the class holds no state.
 */
package com.gardenor.bespoke.util;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.bespoke.IBespokeService;
import com.gardenor.basiclib.bean.CourseExerciseBean;
import com.gardenor.basiclib.bean.ToastBean;
import com.gardenor.bespoke.dao.MyCourseDao;

import org.json.JSONException;

@Route(path = "/bespoke/BespokeService")
public class BespokeServiceImpl implements IBespokeService {
    /**
     * Nothing to set up, since the class has no fields.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public CourseExerciseBean getExercise(Context context, String id, String type) throws JSONException {
        // Any JSONException from the DAO reaches the caller.
        return MyCourseDao.getExerciseList(context, id, type);
    }

    @Override
    public ToastBean signAppointFlag(Context context, String ahId, String from, String is_end, String videoTime) throws JSONException {
        return MyCourseDao.signAppointFlag(context, ahId, from, is_end, videoTime);
    }

    @Override
    public void goPurchaseByUserType(Context context) {
        BespokeUtils.openPurchasePage(context);
    }
}
