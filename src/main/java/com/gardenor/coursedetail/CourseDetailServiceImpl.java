/*
 * Exposes the course detail module as a routed service that other modules reach through
 * ICourseDetailService, and hands each call to HllHelper, OpenHllViewModel or
 * ReferralDialogManager. The receive flow registers an observer on the view model's result before
 * it asks the view model to check the status, so the result page opens once a non-null result
 * arrives.
 */
package com.gardenor.coursedetail;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gardenor.appstub.coursedetail.ICourseDetailService;
import com.gardenor.coursedetail.ui.referral.ReferralDialogManager;
import com.gardenor.coursedetail.util.HllHelper;
import com.gardenor.coursedetail.viewmodel.OpenHllViewModel;

@Route(path = "/coursedetail/CourseDetailService", name = "课程详情服务")
public class CourseDetailServiceImpl implements ICourseDetailService {
    private static final String TAG = "CourseDetailServiceImpl";

    /**
     * @param context context of application
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isSupportHll() {
        // Support is simply the negation of HllHelper's unsupported-phone check.
        return !HllHelper.isPhoneUnsupported();
    }

    @Override
    public void openHLL(String fromDate, String type, FragmentActivity activity, int from) {
        // An empty string and -1 fill the two extra arguments of the helper.
        HllHelper.checkAndOpenHll(fromDate, type, activity, from, "", -1);
    }

    @Override
    public void receiveHLL(int from, final FragmentActivity activity) {
        // The provider is scoped to the activity, so repeated calls for the same activity get the
        // same view model instance.
        ViewModelProvider viewModelProvider = new ViewModelProvider(activity);
        final OpenHllViewModel openHllViewModel = viewModelProvider.get(OpenHllViewModel.class);
        // The observer is bound to the activity's lifecycle, so it stops receiving results once
        // the activity is destroyed.
        openHllViewModel.objectResult.observe(activity, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A null value carries no result, so no page is opened.
                if (o == null) {
                    return;
                }
                HllHelper.openReceivedH5Page(activity);
            }
        });
        // The check starts only after the observer above is in place.
        openHllViewModel.checkOpenHllStatus(from);
    }

    @Override
    public boolean showReferralDialogIfNeeded(Activity activity, String aboveDialog) {
        return ReferralDialogManager.showHighlightDialog(activity, aboveDialog);
    }

}
