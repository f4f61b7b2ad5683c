package com.gardenor.account.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.account.R;
import com.gardenor.account.TabAccountFragment;
import com.gardenor.account.setting.UpdateEnNickActivity;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.basiclib.common.global.GlobalParams;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.util.ResUtils;
import com.gardenor.international.core.app.MainApplication;
import com.gardenor.login.bean.LoginBean;
import com.gardenor.login.viewmodel.LoginViewModel;
import com.google.gson.JsonObject;
import com.yalantis.ucrop.UCrop;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import stubserver.AppServer;
import com.gardenor.basiclib.widget.wheel.WheelView;

/**
 * Profile: the account tab's profile row opens UserDetailActivity, which shows the student's
 * profile from the server; a gender picked in its dialog is saved and read back on reopening.
 * The wheels take their row height from the font, which has no size under the legacy graphics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The server hands out the pages of English names in turn, so the test that checks the first page
// runs before the other that opens the name page
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProfileEditTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
        // HomeActivity keeps its shown tab in a static, which a new process starts at the first tab
        GlobalParams.lastError = 0;
    }

    public static void awaitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    public static String token;

    /** Signs the seeded student in and opens the account tab as HomeActivity does. */
    public static FragmentActivity accountTab() throws Exception {
        signIn();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new TabAccountFragment()).commitNow();
        TextView name = activity.findViewById(R.id.tv_myacc_username);
        awaitUntil(() -> "Lily".contentEquals(name.getText()));
        assertEquals("Lily", name.getText().toString());
        return activity;
    }

    /** Signs the seeded student (Lily) in. */
    private static void signIn() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        LoginViewModel model = new LoginViewModel();
        model.loginByPassword("13800000001", "abc12345", "86", "1");
        awaitUntil(() -> model.passwordLoginResult.getValue() != null);
        LoginBean signedIn = model.passwordLoginResult.getValue();
        assertTrue(signedIn.isSuccess);
        signedIn.save();
        LoginBean.refreshToken(signedIn.talk_token);
        token = signedIn.talk_token;
        // nothing in main sets GlobalParams.userId yet (MyOrderActivityTest does the same)
        GlobalParams.userId = GlobalParams.lastMessage;
    }

    /** The account tab as the app shows it: the signed-in student's home page, its Account tab tapped. */
    public static FragmentActivity homeAccountTab() throws Exception {
        signIn();
        FragmentActivity home = Robolectric.buildActivity(com.gardenor.international.core.app.HomeActivity.class).setup().get();
        home.findViewById(com.gardenor.international.R.id.tab_account).performClick();
        TextView[] name = new TextView[1];
        awaitUntil(() -> (name[0] = home.findViewById(R.id.tv_myacc_username)) != null && "Lily".contentEquals(name[0].getText()));
        assertEquals("Lily", name[0].getText().toString());
        while (shadowOf(home).getNextStartedActivity() != null) {
            // what the home page started before the student's tap
        }
        return home;
    }

    /** Shown on screen with a size. */
    public static boolean drawn(View v) {
        Rect r = new Rect();
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(r);
    }

    /** Drags a finger dy pixels down the view (up if negative), held still before lifting it (no fling). */
    public static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Clicks a row that the server's data shows (the start switches hide none) and returns the screen it starts. */
    public static Intent clickShownRow(Activity tab, int rowId) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.findViewById(rowId).isShown());
        return clickRow(tab, rowId);
    }

    /** Clicks a row of the tab and returns the screen it starts (not one that the home page's data started before). */
    public static Intent clickRow(Activity tab, int rowId) {
        while (shadowOf(tab).getNextStartedActivity() != null) {
            // e.g. the achievement page, whose answer may come after the student's name
        }
        tab.findViewById(rowId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(tab).getNextStartedActivity();
        assertNotNull(started);
        return started;
    }

    @Test
    public void genderSavedFromTheProfilePageIsReadBack() throws Exception {
        Intent profile = clickRow(accountTab(), R.id.my_account_rl);
        assertEquals(UserDetailActivity.class.getName(), profile.getComponent().getClassName());
        UserDetailActivity page = Robolectric.buildActivity(UserDetailActivity.class, profile).setup().get();
        TextView name = page.findViewById(R.id.tv_user_name);
        awaitUntil(() -> "Lily".contentEquals(name.getText()));
        assertEquals("Lily", name.getText().toString());

        String woman = ResUtils.getLocalizedString("tab_account_desc_sex_woman");
        String man = ResUtils.getLocalizedString("tab_account_desc_sex_man");
        TextView sex = page.findViewById(R.id.tv_sex);
        awaitUntil(() -> woman.contentEquals(sex.getText())); // the seed's girl (sex "2")
        assertTrue(drawn(sex) && woman.equals(sex.getText().toString()));
        assertTrue(drawn(page.findViewById(R.id.layout_gender)));
        page.findViewById(R.id.layout_gender).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(popup);
        View content = popup.getContentView();
        shadowOf(Looper.getMainLooper()).idle();
        WheelView wheel = content.findViewById(R.id.sex);
        assertTrue(drawn(wheel));
        assertEquals(0, wheel.getCurrentItem()); // woman, as the server's profile shows
        drag(wheel, -wheel.getItemHeight()); // one row on: man
        assertEquals(1, wheel.getCurrentItem());
        assertTrue(drawn(content.findViewById(R.id.tv_ok)));
        content.findViewById(R.id.tv_ok).performClick();
        awaitUntil(() -> man.contentEquals(sex.getText()));
        assertEquals(man, sex.getText().toString());

        // a new profile page reads the saved gender from the server
        UserDetailActivity again = Robolectric.buildActivity(UserDetailActivity.class, profile).setup().get();
        TextView sex2 = again.findViewById(R.id.tv_sex);
        awaitUntil(() -> man.contentEquals(sex2.getText()));
        assertEquals(man, sex2.getText().toString());
    }

    // Birthday: the wheels' date is saved in the form the app sends and read back
    @Test
    public void birthdayPickedOnTheWheelsIsSavedAndReadBack() throws Exception {
        Intent profile = clickRow(accountTab(), R.id.my_account_rl);
        UserDetailActivity page = Robolectric.buildActivity(UserDetailActivity.class, profile).setup().get();
        awaitUntil(() -> "Lily".contentEquals(((TextView) page.findViewById(R.id.tv_user_name)).getText()));

        page.findViewById(R.id.layout_birthday).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) content.findViewById(R.id.year)).setCurrentItem(2016 - 1950);
        ((WheelView) content.findViewById(R.id.month)).setCurrentItem(2); // March
        WheelView day = content.findViewById(R.id.day);
        day.setCurrentItem(7);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawn(content.findViewById(R.id.year)) && drawn(content.findViewById(R.id.month)) && drawn(day));
        drag(day, -day.getItemHeight()); // the 8th to the 9th
        assertTrue(drawn(content.findViewById(R.id.tv_ok)));
        content.findViewById(R.id.tv_ok).performClick();
        TextView birth = page.findViewById(R.id.tv_birth);
        awaitUntil(() -> "2016年03月09日".contentEquals(birth.getText()));
        assertEquals("2016年03月09日", birth.getText().toString());

        UserDetailActivity again = Robolectric.buildActivity(UserDetailActivity.class, profile).setup().get();
        TextView birth2 = again.findViewById(R.id.tv_birth);
        awaitUntil(() -> "2016年03月09日".contentEquals(birth2.getText()));
        assertEquals("2016年03月09日", birth2.getText().toString());
    }

    // Birthday: with the 31st of March saved, February on the reopened picker's month wheel offers its own
    // days (29 in 2016), so the day wheel goes to the 29th, its last
    @Test
    public void februaryAfterASaved31stOffersItsOwnDays() throws Exception {
        Intent profile = clickRow(accountTab(), R.id.my_account_rl);
        UserDetailActivity page = Robolectric.buildActivity(UserDetailActivity.class, profile).setup().get();
        awaitUntil(() -> "Lily".contentEquals(((TextView) page.findViewById(R.id.tv_user_name)).getText()));
        page.findViewById(R.id.layout_birthday).performClick();
        View first = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((WheelView) first.findViewById(R.id.year)).setCurrentItem(2016 - 1950);
        ((WheelView) first.findViewById(R.id.month)).setCurrentItem(2); // March
        ((WheelView) first.findViewById(R.id.day)).setCurrentItem(30); // the 31st
        first.findViewById(R.id.tv_ok).performClick();
        TextView birth = page.findViewById(R.id.tv_birth);
        awaitUntil(() -> "2016年03月31日".contentEquals(birth.getText()));
        assertEquals("2016年03月31日", birth.getText().toString());

        page.findViewById(R.id.layout_birthday).performClick();
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(Looper.getMainLooper()).idle();
        WheelView month = content.findViewById(R.id.month);
        WheelView day = content.findViewById(R.id.day);
        assertTrue(drawn(month) && drawn(day));
        assertEquals(30, day.getCurrentItem()); // opens on the saved 31st
        drag(month, month.getItemHeight()); // one row back: February
        assertEquals(1, month.getCurrentItem());
        assertEquals(28, day.getCurrentItem()); // the 29th, not the 31st
        drag(day, -day.getItemHeight()); // no 30th after it
        assertEquals(28, day.getCurrentItem());
    }

    // Nick: the name row opens the name page; its field, boy/girl rows and save are shown; the girl row moves the arrow
    @Test
    public void namePageShowsItsFieldAndGenderRows() throws Exception {
        Intent profile = clickRow(homeAccountTab(), R.id.my_account_rl);
        UserDetailActivity page = Robolectric.buildActivity(UserDetailActivity.class, profile).setup().get();
        awaitUntil(() -> "Lily".contentEquals(((TextView) page.findViewById(R.id.tv_user_name)).getText()));
        Intent nick = clickRow(page, R.id.tv_user_name);
        assertEquals(UpdateEnNickActivity.class.getName(), nick.getComponent().getClassName());
        Activity names = Robolectric.buildActivity(UpdateEnNickActivity.class, nick).setup().get();
        assertEquals("Lily", ((TextView) names.findViewById(R.id.et_en_nick)).getText().toString());
        View girl = names.findViewById(R.id.rl_women_sel);
        assertTrue(drawn(names.findViewById(R.id.et_en_nick)) && drawn(names.findViewById(R.id.en_save)) && drawn(girl));
        assertTrue(drawn(names.findViewById(R.id.tv_woman_name)) && drawn(names.findViewById(R.id.iv_boy_arrow)));
        // The boys' names are offered; the girl tab offers girls' names, "Change" the next
        // page of them, and a name tapped goes into the field
        ViewGroup tags = names.findViewById(R.id.en_name_tags);
        awaitUntil(() -> tags.getChildCount() > 0);
        assertTrue(drawn(tags) && ((TextView) tags.getChildAt(0)).getText().toString().startsWith("Leo"));
        girl.performClick();
        awaitUntil(() -> ((TextView) tags.getChildAt(0)).getText().toString().startsWith("Lucy"));
        assertTrue(drawn(names.findViewById(R.id.iv_girl_arrow)) && !names.findViewById(R.id.iv_boy_arrow).isShown());
        assertEquals("Lucy 露西", ((TextView) tags.getChildAt(0)).getText().toString());
        names.findViewById(R.id.tv_change_tags).performClick();
        awaitUntil(() -> ((TextView) tags.getChildAt(0)).getText().toString().startsWith("Ruby"));
        assertTrue(drawn(tags.getChildAt(1)));
        tags.getChildAt(1).performClick();
        assertEquals("Zoe", ((TextView) names.findViewById(R.id.et_en_nick)).getText().toString());
    }

    // Nick, for a student with no English name yet: the field is empty (its prompt a hint), so save sends no name
    @Test
    public void namePageWithoutANameSavesNoPrompt() throws Exception {
        Intent profile = clickRow(homeAccountTab(), R.id.my_account_rl);
        UserDetailActivity page = Robolectric.buildActivity(UserDetailActivity.class, profile).setup().get();
        awaitUntil(() -> "Lily".contentEquals(((TextView) page.findViewById(R.id.tv_user_name)).getText()));
        Intent nick = clickRow(page, R.id.tv_user_name);
        nick.putExtra("requestparameters", ""); // what the profile page sends for a student whose name is empty
        Activity names = Robolectric.buildActivity(UpdateEnNickActivity.class, nick).setup().get();
        assertEquals("", ((TextView) names.findViewById(R.id.et_en_nick)).getText().toString());
        names.findViewById(R.id.en_save).performClick();
        assertEquals(ResUtils.getLocalizedString("userinfo_nickname_empty"),
                ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()).getText().toString());
    }

    // Avatar
    @Test
    public void croppedAvatarIsUploadedAndBecomesTheProfilePicture() throws Exception {
        Intent profile = clickRow(accountTab(), R.id.my_account_rl);
        UserDetailActivity page = Robolectric.buildActivity(UserDetailActivity.class, profile).setup().get();
        awaitUntil(() -> "Lily".contentEquals(((TextView) page.findViewById(R.id.tv_user_name)).getText()));
        // the avatar's menu shows its camera and album rows, labelled
        page.findViewById(R.id.user_img).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(drawn(menu.findViewById(R.id.rl_person_camera)) && drawn(menu.findViewById(R.id.tv_yiyue_changeLesType)));
        assertTrue(drawn(menu.findViewById(R.id.rl_pserson_album)) && drawn(menu.findViewById(R.id.tv_yiyue_cancelCourse)));
        // what the cropper (UCrop) hands back: the cropped picture's file
        File cropped = new File(page.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        page.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK,
                new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, Uri.fromFile(cropped)));
        awaitUntil(() -> GlobalParams.avatarUrl != null && GlobalParams.avatarUrl.endsWith("/avatar.png"));
        assertEquals(AppServer.baseUrl() + "avatars/100001/avatar.png", GlobalParams.avatarUrl);
        // the profile the server now gives has the new picture
        JsonObject member = LogOffRepoTest
                .post("/ClassChat/getClassMemberInfo", "talk_token=" + token)
                .getAsJsonObject("res").getAsJsonObject("memberInfo");
        assertEquals(GlobalParams.avatarUrl, member.get("headerPic").getAsString());
        assertEquals(1, member.get("isSetAvatar").getAsInt());
    }

    // Avatar by camera: the page is recreated while the camera app is in front; after that photo
    // is cropped, a second photo is the one cropped, not the first again
    @Test
    public void aSecondPhotoAfterTheRecreatedPageIsTheOneCropped() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        Intent profile = clickRow(accountTab(), R.id.my_account_rl);
        ActivityController<UserDetailActivity> controller = Robolectric.buildActivity(UserDetailActivity.class, profile).setup();
        String first = takePhoto(controller.get());
        controller.recreate();
        assertEquals(first, croppedPhoto(controller.get()));
        Thread.sleep(1100); // photo names are by the second
        String second = takePhoto(controller.get());
        assertNotEquals(first, second);
        assertEquals(second, croppedPhoto(controller.get()));
    }

    /** Taps the avatar's camera row; returns the name of the file the camera app is to write. */
    private static String takePhoto(UserDetailActivity page) {
        page.findViewById(R.id.user_img).performClick();
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.rl_person_camera).performClick();
        Intent camera = shadowOf(page).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        return ((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment();
    }

    /** The camera app answers; returns the name of the picture the page hands to the cropper. */
    private static String croppedPhoto(UserDetailActivity page) {
        page.onActivityResult(101, Activity.RESULT_OK, null);
        Intent crop = shadowOf(page).getNextStartedActivity();
        return ((Uri) crop.getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getLastPathSegment();
    }
}
