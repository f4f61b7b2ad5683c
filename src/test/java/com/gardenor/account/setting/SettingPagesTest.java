/*
 * Walks the settings screens under Robolectric against a local server, one page at a time. Started
 * activities are not launched by the runner, so each step clicks a row, checks the Intent it
 * produced and builds the next activity from that same Intent. Server answers arrive off the main
 * thread, so lists and dialogs are polled with awaitUntil, and the main looper is idled to run
 * posted UI work. All tests share one server and whatever accounts or saved settings earlier tests
 * left. The two private helpers search a view tree for a tapped row and pick out the log-off code
 * dialog.
 */
package com.gardenor.account.setting;

import static com.gardenor.account.user.ProfileEditTest.accountTab;
import static com.gardenor.account.user.ProfileEditTest.awaitUntil;
import static com.gardenor.account.user.ProfileEditTest.clickRow;
import static com.gardenor.account.user.ProfileEditTest.drawn;
import static com.gardenor.account.user.StudyListsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gardenor.account.R;
import com.gardenor.account.lessonsetting.ui.LessonSettingActivity;
import com.gardenor.account.setting.repo.LogOffRepoTest;
import com.gardenor.account.user.FeedBackActivity;
import com.gardenor.account.user.HongBaoActivity;
import com.gardenor.basiclib.common.utils.ApiConfig;
import com.gardenor.basiclib.common.utils.SpUtil;
import com.google.gson.JsonObject;

import ch.ielse.view.SwitchView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.AppServer;

/**
 * Settings: from the account tab's settings page, the privacy page lists the agreements and the
 * permissions page the permissions the server describes, each opening its detail; closing the account asks for the tick,
 * the code sent to the account and a last yes.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingPagesTest {

    /**
     * Runs once for the whole class, so every test talks to the same server and its state.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        // The base URL is read back from AppServer.baseUrl() afterwards rather than built from the
        // argument, and it must be in the system property before any activity sends a request.
        AppServer.start(0);
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, AppServer.baseUrl());
    }

    /**
     * Undoes the class setup so later test classes in this JVM do not point at a stopped server.
     */
    @AfterClass
    public static void stopServer() {
        AppServer.stop();
        // Clearing the property matters as much as stopping the server, since the property
        // outlives this class.
        System.clearProperty(ApiConfig.BASE_URL_PROPERTY);
    }

    // Privacy, permissions; feedback from the settings row
    @Test
    public void settingsOpenPrivacyAndPermissions() throws Exception {
        // The settings page is built from the Intent the account tab's row really started, not
        // from a bare class.
        Intent settingsIntent = clickRow(accountTab(), R.id.rl_setting);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();
        // Runs posted layout work so the rows have real sizes before they are measured.
        shadowOf(Looper.getMainLooper()).idle();
        // isShown alone passes for a zero-sized view, so width and height are checked too.
        for (int row : new int[] {R.id.rl_privacy, R.id.setting_recommend, R.id.rl_permissions}) {
            View shown = settings.findViewById(row);
            assertTrue(shown.isShown() && shown.getWidth() > 0 && shown.getHeight() > 0);
        }
        // the debug entry (mRlDebug), shown only while debugging is on
        assertFalse(settings.findViewById(R.id.rl_hongbao).isShown());

        Intent privacy = clickRow(settings, R.id.rl_privacy);
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        PrivacyActivity privacyPage = Robolectric.buildActivity(PrivacyActivity.class, privacy).setup().get();
        LinearLayout agreements = privacyPage.findViewById(R.id.ll_whole);
        // The agreements come from the server; the later text checks run only once the first title
        // has appeared.
        awaitUntil(() -> texts(agreements).contains("Privacy Policy"));
        assertTrue(texts(agreements).contains("User Agreement"));
        assertTrue(drawn(agreements) && drawn(privacyPage.findViewById(R.id.sb_item)));

        // Only the feedback Intent's target is checked here; the page itself is not built.
        Intent feedback = clickRow(settings, R.id.setting_recommend);
        assertEquals(FeedBackActivity.class.getName(), feedback.getComponent().getClassName());

        Intent permissions = clickRow(settings, R.id.rl_permissions);
        assertEquals(PermissionsActivity.class.getName(), permissions.getComponent().getClassName());
        PermissionsActivity permissionsPage = Robolectric.buildActivity(PermissionsActivity.class, permissions).setup().get();
        LinearLayout groups = permissionsPage.findViewById(R.id.ll_whole);
        // The permission groups also come from the server, so the checks wait for the first title.
        awaitUntil(() -> texts(groups).contains("Microphone"));
        assertTrue(texts(groups).contains("Permissions the app asks for"));
        assertTrue(texts(groups).contains("Camera"));

        // a permission's row opens its detail
        clickable(groups, "Microphone").performClick();
        // Flushes the click's posted work so the started Intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent detail = shadowOf(permissionsPage).getNextStartedActivity();
        assertEquals(PermissionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so a missing extra fails the check instead of matching 2
        // by chance.
        assertEquals(2, detail.getIntExtra("type", 0));
        PermissionDetailActivity detailPage = Robolectric.buildActivity(PermissionDetailActivity.class, detail).setup().get();
        LinearLayout blocks = detailPage.findViewById(R.id.ll_whole);
        // The detail blocks load asynchronously, like the list they came from.
        awaitUntil(() -> texts(blocks).contains("Speaking in lessons"));
        assertTrue(texts(blocks).contains("Microphone"));

        // clearing the cache: the pop-up's labelled clear choice is shown above cancel and closes it
        settings.findViewById(R.id.setting_clear_cache).performClick();
        // The pop-up is taken right after the click, while it is still the latest one the app has
        // shown.
        android.widget.PopupWindow pop = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        shadowOf(Looper.getMainLooper()).idle();
        // The clear choice lives under the id tv_yiyue_cancelCourse and cancel under
        // bt_person_cancle.
        TextView clear = pop.getContentView().findViewById(R.id.tv_yiyue_cancelCourse);
        assertTrue(drawn(clear) && drawn(pop.getContentView().findViewById(R.id.bt_person_cancle)) && clear.getText().length() > 0);
        clear.performClick();
        // Tapping clear must also dismiss the pop-up, not just act.
        assertFalse(pop.isShowing());

        // the language pop-up: each language row is a labelled tap area
        settings.findViewById(R.id.setting_language).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View lang = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // ListView children exist only for rows that are laid out, so this is the first visible
        // row.
        View row = ((android.widget.ListView) lang.findViewById(R.id.mLv)).getChildAt(0);
        assertTrue(drawn(row.findViewById(R.id.mRlItem)) && drawn(row.findViewById(R.id.mTvLanguage)));
        // Index 3 assumes at least four rows are laid out and that English is the fourth language
        // in the list.
        TextView english = ((android.widget.ListView) lang.findViewById(R.id.mLv)).getChildAt(3).findViewById(R.id.mTvLanguage);
        assertTrue(drawn(english) && "English".equals(english.getText().toString())); // each language by its name
        // Both the back arrow and Done must be drawn for the pop-up to be usable.
        assertTrue(drawn(lang.findViewById(R.id.mIvBack)) && drawn(lang.findViewById(R.id.mTvOk)));
    }

    // Class setting: hidden until five quick taps on the about page's icon open it; the settings then list it
    @Test
    public void classSettingKeepsTheWebAudioChoice() throws Exception {
        // The class setting row starts hidden; the test relies on no earlier test in this JVM
        // having unlocked it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(settings.findViewById(R.id.rl_class_setting).isShown());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, clickRow(settings, R.id.setting_about)).setup().get();
        // Four taps must not open anything; the fifth, below, is what opens the page.
        for (int tap = 0; tap < 4; tap++) {
            about.findViewById(R.id.mIvIcon).performClick();
        }
        // A null next Intent shows that the first four taps started no activity.
        assertNull(shadowOf(about).getNextStartedActivity());
        Intent classSetting = clickRow(about, R.id.mIvIcon);
        assertEquals(ClassSettingActivity.class.getName(), classSetting.getComponent().getClassName());
        // A fresh settings page shows the row, so the unlock outlives the about page that made it.
        assertTrue(Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.rl_class_setting).isShown());
        ClassSettingActivity page = Robolectric.buildActivity(ClassSettingActivity.class, classSetting).setup().get();
        SwitchView audio = page.findViewById(R.id.sw_h5_audio_switch);
        assertTrue(drawn(audio));
        // The starting state is read, not assumed, so the test passes whichever way earlier runs
        // left the switch.
        boolean before = audio.isOpened();
        audio.performClick();
        assertEquals(!before, audio.isOpened());
        // Rebuilding from the same Intent reads the choice back from storage; e.g. before=false
        // means the new page must show true.
        ClassSettingActivity again = Robolectric.buildActivity(ClassSettingActivity.class, classSetting).setup().get();
        assertEquals(!before, ((SwitchView) again.findViewById(R.id.sw_h5_audio_switch)).isOpened());
    }

    // With debugging on (the debug page's switch saves it), the settings' debug entry is shown, labelled, and opens the red envelope history
    @Test
    public void debugEntryShowsWhileDebuggingIsOn() throws Exception {
        // Turns on the debug flag the settings page reads when it is built, so it must be set
        // before the activity is created.
        SpUtil.putBoolean("debugOpenClass", "isDebugOpen", true);
        // The finally block resets the flag, because the first test expects the debug entry to be
        // hidden.
        try {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            View entry = settings.findViewById(R.id.rl_hongbao);
            assertTrue(entry.isShown() && entry.getWidth() > 0 && entry.getHeight() > 0);
            assertTrue(texts(entry).contains("Red envelope history"));
            Intent history = clickRow(settings, R.id.rl_hongbao);
            assertEquals(HongBaoActivity.class.getName(), history.getComponent().getClassName());
            // the history's answer fails here (no such list in the stand-in): its message is shown in place of the list
            HongBaoActivity page = Robolectric.buildActivity(HongBaoActivity.class, history).setup().get();
            // The failed answer arrives asynchronously; its message view appearing marks that the
            // error path has run.
            awaitUntil(() -> drawn(page.findViewById(R.id.tv_hongbao_msg)));
            // The message replaces the list: the message is drawn and the list is not shown.
            assertTrue(drawn(page.findViewById(R.id.tv_hongbao_msg)) && !page.findViewById(R.id.lv_hongbao_history).isShown());
        } finally {
            SpUtil.putBoolean("debugOpenClass", "isDebugOpen", false);
        }
    }

    // About and notifications (both pages crashed on a plain View typed as a TextView/LinearLayout)
    @Test
    public void aboutAndNotificationPagesOpenFromSettings() throws Exception {
        // Starts from the account tab again so this test does not depend on another test's
        // settings page.
        Intent settingsIntent = clickRow(accountTab(), R.id.rl_setting);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();
        Intent about = clickRow(settings, R.id.setting_about);
        AboutActivity aboutPage = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        TextView copyright = aboutPage.findViewById(R.id.tv_copyright);
        assertTrue(copyright.getText().length() > 0);
        // The version view must be drawn, not merely present in the layout.
        assertTrue(drawn(aboutPage.findViewById(R.id.version)));

        // notifications blocked: the "Turn on" button is shown and opens the app's notification settings
        shadowOf((android.app.NotificationManager) settings.getSystemService(android.content.Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        // Notifications were blocked before the page is built, so the page sets itself up for the
        // blocked case.
        Intent notifications = clickRow(settings, R.id.setting_notification);
        NotificationSettingActivity page = Robolectric.buildActivity(NotificationSettingActivity.class, notifications).setup().get();
        LinearLayout rows = page.findViewById(R.id.ll_container);
        // The reminder rows come from the server; the last row is taken to be a reminder switch.
        awaitUntil(() -> texts(rows).contains("Lesson reminders"));
        assertTrue(drawn(rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.sb_item)));
        // a reminder switch while notifications are blocked: the dialog asks to turn them on
        rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.sb_item).performClick();
        // Captured right after the click, while the ask dialog is still the latest dialog.
        android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idle();
        // Both choices must be drawn, so the user can turn notifications on or decline.
        assertTrue(ask.isShowing() && drawn(ask.findViewById(R.id.tv_open)) && drawn(ask.findViewById(R.id.tv_not_open)));
        ask.findViewById(R.id.tv_not_open).performClick();
        // Declining closes the dialog and leaves the page open.
        assertFalse(ask.isShowing());
        // The Turn on button is the sb_item inside the noti_authority block, not the reminder
        // switch of the same id.
        View turnOn = page.findViewById(R.id.noti_authority).findViewById(R.id.sb_item);
        assertTrue(drawn(turnOn));
        turnOn.performClick();
        // Only the started Intent's action is checked; no settings screen is opened.
        assertEquals(android.provider.Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());
    }

    // Lesson method (class preferences): the settings row opens the page; the first preference's
    // off choice, tapped and saved, closes the page and is what the page shows when opened again
    @Test
    public void lessonMethodPageKeepsTheChosenPreference() throws Exception {
        Intent settingsIntent = clickRow(accountTab(), R.id.rl_setting);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();
        // The lesson method row must be drawn on the settings page before it is tapped.
        assertTrue(drawn(settings.findViewById(R.id.setting_lesson_type)));
        Intent method = clickRow(settings, R.id.setting_lesson_type);
        LessonSettingActivity page = Robolectric.buildActivity(LessonSettingActivity.class, method).setup().get();
        android.widget.ListView list = page.findViewById(R.id.list_view);
        // The preference rows come from the server, so the test waits until at least one row is
        // laid out.
        awaitUntil(() -> list.getChildCount() > 0);
        View off = list.getChildAt(0).findViewById(R.id.ll_no_use_root);
        assertTrue(texts(list.getChildAt(0)).contains("Textbook order") && texts(off).contains("I choose the lesson") && drawn(off));
        off.performClick();
        assertTrue(drawn(page.findViewById(R.id.btn_method_ok)));
        // Saving goes to the server and the page closes only after it answers, hence the wait
        // below.
        page.findViewById(R.id.btn_method_ok).performClick();
        awaitUntil(page::isFinishing);
        assertTrue(page.isFinishing());
        // A page rebuilt from the same Intent loads the saved choice back.
        LessonSettingActivity again = Robolectric.buildActivity(LessonSettingActivity.class, method).setup().get();
        android.widget.ListView rows = again.findViewById(R.id.list_view);
        awaitUntil(() -> rows.getChildCount() > 0);
        // Both marks are checked, so a page that selects both choices, or neither, fails.
        assertTrue(rows.getChildAt(0).findViewById(R.id.iv_no_use).isSelected());
        assertFalse(rows.getChildAt(0).findViewById(R.id.iv_use).isSelected());
    }

    /** The clickable row that shows text. */
    private static View clickable(View view, String text) {
        // Depth-first, parent before children: a clickable container whose subtree holds the text
        // wins over any clickable child inside it.
        if (view.hasOnClickListeners() && texts(view).contains(text)) {
            return view;
        }
        // Only ViewGroups have children to search; any other view that fails the check ends its
        // branch.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no clickable view in this subtree shows the text.
        return null;
    }

    /** The log-off page's code dialog (a new one, not old) is showing. */
    private static boolean codeDialogShown(Dialog old) {
        // ShadowDialog keeps the last dialog shown, which may already be dismissed, so isShowing
        // is checked as well.
        Dialog latest = ShadowDialog.getLatestDialog();
        // Comparing with old tells the second code dialog apart from the first, and et_code tells
        // the code dialog apart from the later confirm dialog; passing null accepts any.
        return latest != null && latest != old && latest.isShowing() && latest.findViewById(R.id.et_code) != null;
    }

    // Log-off confirmation
    @Test
    public void closingTheAccountNeedsTheTickTheCodeAndALastYes() throws Exception {
        // A freshly signed-up number has no lessons booked, so closing the account is allowed.
        JsonObject me = LogOffRepoTest.signUpNew("2025550188"); // no lessons booked
        // Stores the session token the HTTP layer sends, then makes sure the sign interceptor is
        // in the client.
        LogOffRepoTest.signedIn(me);
        LogOffRepoTest.withSignInterceptor();
        // Kept so the account's status can be asked directly, outside the app.
        String token = me.get("talkToken").getAsString();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Intent off = clickRow(settings, R.id.rl_logoff);
        assertEquals(LogOffActivity.class.getName(), off.getComponent().getClassName());
        LogOffActivity page = Robolectric.buildActivity(LogOffActivity.class, off).setup().get();
        LinearLayout tips = page.findViewById(R.id.ll_tip_content);
        // The two tip rows come from the server; the button is checked only after they arrive.
        awaitUntil(() -> tips.getChildCount() == 2);
        View button = page.findViewById(R.id.btn_logoff);
        // The button stays disabled until the tick row is tapped.
        assertFalse(button.isEnabled());
        page.findViewById(R.id.ll_tip).performClick();
        assertTrue(button.isEnabled());

        button.performClick();
        // Null as old accepts the first code dialog to show.
        awaitUntil(() -> codeDialogShown(null));
        Dialog codeDialog = ShadowDialog.getLatestDialog();
        // With the code field empty, OK does nothing visible and the dialog stays.
        codeDialog.findViewById(R.id.tv_ok).performClick(); // no code: the dialog stays
        assertTrue(codeDialog.isShowing());
        ((EditText) codeDialog.findViewById(R.id.et_code)).setText(AppServer.lastCodeFor("2025550188"));
        // Sends the code the server last issued to this number.
        codeDialog.findViewById(R.id.tv_ok).performClick();
        Dialog lastYes = ShadowDialog.getLatestDialog();
        // The last yes is a dialog of its own, not the code dialog reused.
        assertNotSame(codeDialog, lastYes);
        assertTrue(lastYes.isShowing());
        // Advances the main looper's clock by 50 ms so delayed posts run before the buttons are
        // checked for drawing.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        assertTrue(drawn(lastYes.findViewById(R.id.button2)) && drawn(lastYes.findViewById(R.id.button1)));
        // button2 backs out; the account must stay open.
        lastYes.findViewById(R.id.button2).performClick(); // think again
        assertFalse(lastYes.isShowing());
        // Asked directly with the saved token, the status call answers code 1 after backing out,
        // while after closing it answers 100100.
        assertEquals(1, LogOffRepoTest.post("/User/getOffStatus", "talk_token=" + token).get("code").getAsInt());

        // Starts the flow again; the tick is still set, so the button stays enabled.
        button.performClick();
        // The old code dialog can still be the latest until the new one shows, so it is passed in
        // to be skipped.
        awaitUntil(() -> codeDialogShown(codeDialog));
        Dialog again = ShadowDialog.getLatestDialog();
        ((EditText) again.findViewById(R.id.et_code)).setText(AppServer.lastCodeFor("2025550188"));
        // Sends the current code; each attempt reads it again.
        again.findViewById(R.id.tv_ok).performClick();
        Dialog yes = ShadowDialog.getLatestDialog();
        // button1 confirms, and closing the account goes to the server.
        yes.findViewById(R.id.button1).performClick();
        // The confirm dialog closes only after the server answers.
        awaitUntil(() -> !yes.isShowing());
        assertFalse(yes.isShowing());
        // the account is closed: its session is over
        assertEquals(100100, LogOffRepoTest.post("/User/getOffStatus", "talk_token=" + token).get("code").getAsInt());
    }
}
