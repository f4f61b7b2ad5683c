package com.gardenor.baseclass.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Cocos room's class-end reminders. The room sets one alarm per tier aimed at
 * ClassroomEndReminderReceiver (manifest), as CocosBaseClassActivity.scheduleEndReminders builds it;
 * when the alarm fires, the receiver hands the tier on to the room's own receiver, and an alarm
 * without a tier is dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassroomEndReminderTest {

    private final List<Integer> tiers = new ArrayList<>();

    /** The room's side: the receiver CocosBaseClassActivity registers for the forwarded action. */
    private void roomListens(Application app) {
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Robolectric also hands the alarm's own (explicit) intent to matching filters; a
                // device delivers only the receiver's forwarded one, which names no component.
                if (intent.getComponent() != null) {
                    return;
                }
                tiers.add(intent.getIntExtra(ClassroomEndReminderReceiver.EXTRA_TIER_INDEX, -1));
            }
        }, new IntentFilter(ClassroomEndReminderReceiver.ACTION_CLASSROOM_END_REMINDER), Context.RECEIVER_NOT_EXPORTED);
    }

    private static void fireAlarm(Application app, int requestCode, Integer tier) {
        Intent intent = new Intent(app, ClassroomEndReminderReceiver.class);
        intent.setAction("com.gardenor.baseclass.ACTION_CLASSROOM_END_REMINDER");
        if (tier != null) {
            intent.putExtra("tier_index", tier);
        }
        PendingIntent pi = PendingIntent.getBroadcast(app, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), pi);
        shadowOf(alarmManager).fireAlarm(shadowOf(alarmManager).peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firedTierReachesTheRoom() {
        Application app = RuntimeEnvironment.getApplication();
        roomListens(app);
        fireAlarm(app, 9001, 1);
        assertEquals(List.of(1), tiers);
    }

    @Test
    public void alarmWithoutTierIsDropped() {
        Application app = RuntimeEnvironment.getApplication();
        roomListens(app);
        fireAlarm(app, 9000, null);
        assertTrue(tiers.isEmpty());
    }
}
