/*
 * Runs one runtime permission request for PermissionRequester and reports a single boolean back
 * through its static onResult before finishing. The permissions, an optional title and
 * description, and an optional settings tip arrive as intent extras. A missing or empty permission
 * list is answered as denied without asking the system.
 */
package io.trtc.tuikit.atomicx.common.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The page a PermissionRequester opens: asks the system for its permissions and hands the answer
 * back (granted only when every one is granted), then closes.
 */
public class PermissionActivity extends Activity {
    /**
     * Results carrying any other request code are ignored.
     */
    private static final int REQUEST_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(PermissionRequester.EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            PermissionRequester.onResult(false);
            finish();
            return;
        }
        // The reason shown behind the system's question, when the request gave one.
        String title = getIntent().getStringExtra(PermissionRequester.EXTRA_TITLE);
        String description = getIntent().getStringExtra(PermissionRequester.EXTRA_DESCRIPTION);
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(description)) {
            TextView reason = new TextView(this);
            // Joins the title and description with a newline when both are present; otherwise
            // whichever one is non-empty is shown.
            reason.setText(TextUtils.isEmpty(title) ? description
                    : TextUtils.isEmpty(description) ? title : title + "\n" + description);
            setContentView(reason);
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty result array counts as denied. Otherwise a single refused entry makes the
        // answer false, so granted and denied together give false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        String settingsTip = getIntent().getStringExtra(PermissionRequester.EXTRA_SETTINGS_TIP);
        // The tip is shown on the application context, so it stays visible after this activity
        // finishes right below.
        if (!granted && !TextUtils.isEmpty(settingsTip)) {
            Toast.makeText(getApplicationContext(), settingsTip, Toast.LENGTH_LONG).show();
        }
        PermissionRequester.onResult(granted);
        finish();
    }
}
