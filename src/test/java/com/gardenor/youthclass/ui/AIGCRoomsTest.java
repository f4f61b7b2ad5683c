package com.gardenor.youthclass.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gardenor.basiclib.bean.AIGC;
import com.gardenor.basiclib.bean.Gif;
import com.gardenor.basiclib.bean.GptConstant;
import com.gardenor.chatgpt.viewmodel.ChatGPTViewModel;
import com.gardenor.chatgpt.viewmodel.aiviewmodel.AIGCViewModel;
import com.gardenor.chatgpt.viewmodel.aiviewmodel.BaseGPTViewModel;
import com.gardenor.chatgpt.viewmodel.tts.TencentTTSUtils;
import com.gardenor.chatgpt.viewmodel.data.QuestionIndex;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.openclass.ClassTestEnv;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import res.R;
import stubserver.AiRoomEndpoints;

/**
 * The AI rooms with the chatgpt engine's digital human (GPT type AIGC; nothing hands a room its
 * platform choices yet, so the test sets it). Both are registered and nothing launches them.
 */
@RunWith(RobolectricTestRunner.class)
public class AIGCRoomsTest {

    @Before
    public void setUp() throws Exception {
        ClassTestEnv.setUp();
        QuestionIndex.INSTANCE.setQuestionIndex(0);
        GptConstant.INSTANCE.setGPT_TYPE(AIGC.INSTANCE);
    }

    @After
    public void tearDown() {
        GptConstant.INSTANCE.setGPT_TYPE(Gif.INSTANCE);
        GptConstant.INSTANCE.setAsrAlwaysOpen(false);
        GptConstant.INSTANCE.setMAIGCAccessToken(null);
        ClassTestEnv.tearDown();
    }

    /**
     * The Gif room (AIGifClassActivity) opens for the 1v1 lesson with the teacher frame covered,
     * runs the AIGC engine and gets the SenseTime token for the signed-in user from the server.
     */
    @Test
    public void gifRoomGetsTheDigitalHumansToken() throws Exception {
        ActivityController<AIGifClassActivity> room = Robolectric.buildActivity(AIGifClassActivity.class,
                AIRoomOpenTest.lessonIntent().setClass(RuntimeEnvironment.getApplication(), AIGifClassActivity.class)).setup();

        ChatGPTViewModel vm = room.get().chatGPTViewModel;
        assertTrue(vm.getGptViewModel() instanceof AIGCViewModel);
        FrameLayout teacher = room.get().mTeaContainer;
        assertTrue(teacher.getChildAt(teacher.getChildCount() - 1) instanceof ImageView);

        assertTrue(ClassTestEnv.waitFor(() -> GptConstant.INSTANCE.getMAIGCAccessToken() != null));
        assertEquals(AiRoomEndpoints.senseTimeToken(GlobalParams.lastMessage), GptConstant.INSTANCE.getMAIGCAccessToken());

        room.pause().stop().destroy();
    }

    /**
     * The AIGC test page (AIGCActivity) hands the sentence in its field to the AIGC engine, which
     * speaks it and, with recognition kept open, starts listening to the learner; the page then
     * offers the next sentence with its word count.
     */
    @Test
    public void aigcPageHandsTheSentenceToTheEngine() throws Exception {
        GptConstant.INSTANCE.setAsrAlwaysOpen(true);
        ActivityController<AIGCActivity> page = Robolectric.buildActivity(AIGCActivity.class).setup();
        ChatGPTViewModel vm = ReflectionHelpers.getField(page.get(), "chatGPTViewModel");
        BaseGPTViewModel engine = vm.getGptViewModel();
        assertTrue(engine instanceof AIGCViewModel);
        Button star = page.get().findViewById(R.id.mBtnStar);
        EditText input = page.get().findViewById(R.id.mEtInput);
        assertEquals("生成数字人(10个单词)", star.getText().toString());
        // the engine's speech and recognition start up off the main thread
        assertTrue(ClassTestEnv.waitFor(() -> ((TencentTTSUtils) engine.getTtsUtilsCall()).getMediaPlayer() != null));
        assertTrue(!engine.getAsrUtilsCall().isStart());

        star.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(engine.getAsrUtilsCall().isStart());
        assertEquals("生成数字人(27个单词)", star.getText().toString());
        assertTrue(input.getText().toString().startsWith("I was walking to the subway"));

        page.pause().stop().destroy();
    }
}
