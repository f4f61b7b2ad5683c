package com.gardenor.coursedetail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.gardenor.appstub.coursedetail.ICourseDetailService;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The provider /coursedetail/CourseDetailService (C15): picture-book reading is offered only on the
 * models the server's list names (the default list when none is stored). Its providers index is
 * registered; ARouter resolves it once the coursedetail group table compiles (it names screens still
 * out), so the provider is taken as the index builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailServiceTest {

    @Test
    public void providerAnswersPictureBookSupportFromTheStoredModelList() {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        ICourseDetailService service = new CourseDetailServiceImpl();
        service.init(app);

        // nothing stored: only the default model is supported
        assertFalse(service.isSupportHll());

        SpUtil.putString("hll_support_phone", "[\"" + Build.MODEL + "\"]");
        assertTrue(service.isSupportHll());

        SpUtil.putString("hll_support_phone", "[\"OPPO R9s\"]");
        assertFalse(service.isSupportHll());
    }
}
