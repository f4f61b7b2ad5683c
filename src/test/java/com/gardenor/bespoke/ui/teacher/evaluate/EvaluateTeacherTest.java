package com.gardenor.bespoke.ui.teacher.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.lifecycle.LiveData;

import com.gardenor.appstub.PageRouterUtil;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.bespoke.R;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.function.BooleanSupplier;

import stubserver.AppServer;

/**
 * B7 evaluation: a lesson's page opens /bespoke/EvaluateTeacher (PageRouterUtil, as
 * FeaturedClassFragment does); the form shows the teacher tags from the server, refuses to send
 * while a rating or question is open, and once complete saves the rating and goes on to
 * /bespoke/EvaluateTeacherResult, which shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class EvaluateTeacherTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    private static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    // B7
    @Test
    public void b7_completeRatingIsSavedAndIncompleteIsRefused() throws Exception {
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword("13800000001", "abc12345", "86", "1");
        LiveData<LoginBean> result = model.passwordLoginResult;
        awaitUntil(() -> result.getValue() != null);
        assertTrue(result.getValue().isSuccess);
        result.getValue().save();
        LoginBean.refreshToken(result.getValue().talk_token);

        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        // d001: the seed student's lesson of three days ago with 1001
        PageRouterUtil.openEvaluateTeacherActivity(lesson, 0, "", "d001", "c02", "1001", "Teacher Anna", "", 100, false);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult next = shadowOf(lesson).getNextStartedActivityForResult();
        assertNotNull(next);
        assertEquals(EvaluateTeacherActivity.class.getName(), next.intent.getComponent().getClassName());
        EvaluateTeacherActivity form = Robolectric.buildActivity(EvaluateTeacherActivity.class, next.intent).setup().get();
        ViewGroup tags = form.findViewById(R.id.ll_teacher_tags);
        awaitUntil(() -> tags.getChildCount() > 0);
        assertTrue(tags.getChildCount() > 0);
        assertTrue(tags.isShown()); // the loading state has ended: the form shows

        ((RatingBar) form.findViewById(R.id.rb_net)).setRating(5);
        ((RatingBar) form.findViewById(R.id.rb_voice)).setRating(4);
        ((RatingBar) form.findViewById(R.id.rb_knowledge)).setRating(5);
        form.findViewById(R.id.cb_time_yes).performClick();
        form.findViewById(R.id.cb_video_yes).performClick();
        // patience not rated yet: nothing is sent
        form.findViewById(R.id.btn_save_eva).performClick();
        long settle = System.currentTimeMillis() + 1000;
        awaitUntil(() -> System.currentTimeMillis() > settle);
        assertFalse(form.isFinishing());

        ((RatingBar) form.findViewById(R.id.rb_patient)).setRating(4);
        form.findViewById(R.id.btn_save_eva).performClick();
        awaitUntil(form::isFinishing);
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        ShadowActivity.IntentForResult rated = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(EvaluateTeacherResultActivity.class.getName(), rated.intent.getComponent().getClassName());

        // the result page shows the saved rating once it has loaded
        EvaluateTeacherResultActivity page = Robolectric.buildActivity(EvaluateTeacherResultActivity.class, rated.intent).setup().get();
        View old = page.findViewById(R.id.ll_old);
        View fresh = page.findViewById(R.id.ll_new);
        awaitUntil(() -> old.isShown() || fresh.isShown());
        assertTrue(old.isShown() || fresh.isShown());
    }
}
