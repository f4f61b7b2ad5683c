/*
 * Checks each permission first and, if any is missing, asks through a one-time launcher on the
 * activity's result registry. The answer gives a flag for each permission, in the order asked.
 */
package permission;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Asks the system for runtime permissions and answers once, in the order they were asked. When
 * all are held already the answer comes at once, without asking.
 */
public final class PermissionRequester {

    /**
     * Each request gets its own registry key, because a key can hold only one launcher.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private PermissionRequester() {
    }

    public static void request(FragmentActivity activity, PermissionResultCallback callback, String... permissions) {
        // With no permissions, all stays true and the callback gets two empty arrays at once.
        boolean[] granted = new boolean[permissions.length];
        boolean all = true;
        for (int i = 0; i < permissions.length; i++) {
            granted[i] = ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_GRANTED;
            all &= granted[i];
        }
        if (all) {
            callback.onResult(permissions, granted);
            return;
        }
        // The one-element array lets the result lambda reach the launcher it was registered with.
        @SuppressWarnings("unchecked")
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        // Registering without a lifecycle owner is allowed at any time, but the launcher must then
        // be unregistered by hand, which the callback does.
        launcher[0] = activity.getActivityResultRegistry().register("permission.request#" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(), (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    for (int i = 0; i < permissions.length; i++) {
                        // A permission held before asking stays true even if the result map leaves
                        // it out; for example, with CAMERA held and RECORD_AUDIO denied, the flags
                        // are true and false.
                        granted[i] = granted[i] || Boolean.TRUE.equals(result.get(permissions[i]));
                    }
                    callback.onResult(permissions, granted);
                });
        launcher[0].launch(permissions);
    }
}
