/*
 * Trampoline activity that never stays on screen. For each incoming intent it drops notifications
 * not meant for the current user or arriving during a call. Otherwise it hands the intent to
 * ChatNotificationManager and opens home.
 */
package com.gardenor.tencentchat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gardenor.international.tencentchat.ChatNotificationManager;

public class TencentConversationActivity extends AppCompatActivity {

    /**
     * Every path ends in finish(); the intent is handled and home launched only after both checks
     * pass.
     */
    private void forwardToHome(@Nullable Intent sourceIntent) {
        if (!ChatNotificationManager.isNotificationForCurrentUser(sourceIntent)) {
            finish();
            return;
        }
        if (ChatNotificationManager.resetIfInCall()) {
            finish();
            return;
        }
        ChatNotificationManager.handleNotificationIntent(sourceIntent);
        TencentChatLauncher.launchHome(this);
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LoginSessionManager.wrapContext(newBase));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        forwardToHome(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the intent just delivered.
        setIntent(intent);
        forwardToHome(intent);
    }
}
