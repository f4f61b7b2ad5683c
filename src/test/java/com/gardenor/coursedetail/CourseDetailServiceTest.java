package com.gardenor.coursedetail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.appstub.coursedetail.ICourseDetailService;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;
import com.gardenor.basiclib.common.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The provider /coursedetail/CourseDetailService: picture-book reading is offered only on the
 * models the server's list names (the default list when none is stored). Taken from ARouter as the
 * picture-book list takes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailServiceTest {

    @Test
    public void providerAnswersPictureBookSupportFromTheStoredModelList() {
        Application app = RuntimeEnvironment.getApplication();
        AppDeviceInfo.setAppContext(app);
        ICourseDetailService service = PageRouterUtil.getCourseDetailService();
        assertTrue(String.valueOf(service), service instanceof CourseDetailServiceImpl);

        // nothing stored: only the default model is supported
        assertFalse(service.isSupportHll());

        SpUtil.putString("hll_support_phone", "[\"" + Build.MODEL + "\"]");
        assertTrue(service.isSupportHll());

        SpUtil.putString("hll_support_phone", "[\"OPPO R9s\"]");
        assertFalse(service.isSupportHll());
    }
}
