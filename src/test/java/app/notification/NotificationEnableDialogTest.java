package app.notification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.gardenor.basiclib.R;
import com.gardenor.basiclib.common.utils.AppDeviceInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * X4 notification-enable dialog, the way AppointSuccessActivity and TeacherDetailActivity open it:
 * shown only when shouldShowPopup() allows, its button reaches the host's listener, and a shown
 * dialog is not offered again the same week. (Hosted by a plain FragmentActivity while the booking
 * screens are out of the build.)
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationEnableDialogTest {

    @Before
    public void setUp() {
        AppDeviceInfo.setAppContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void shownOnceAWeekAndButtonReachesHost() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(NotificationEnableDialog.shouldShowPopup());

        boolean[] clicked = {false};
        NotificationEnableDialog dialog = new NotificationEnableDialog();
        dialog.setOnClickListener(v -> clicked[0] = true);
        dialog.show(activity.getSupportFragmentManager(), "enable_notification");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShown());

        View button = dialog.getView().findViewById(R.id.button);
        button.performClick();
        assertTrue(clicked[0]);
        assertTrue(NotificationEnableDialog.getShowCount() == 1);

        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShown());
        assertFalse(NotificationEnableDialog.shouldShowPopup());
    }
}
