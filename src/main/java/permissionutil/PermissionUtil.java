package permissionutil;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission checks of the permission flow.
 */
public class PermissionUtil {

    /** The permissions of the request that are not granted yet: the ones whose reason is shown. */
    public static List<String> getRationalePermissions(Activity activity, List<String> permissions) {
        List<String> rationale = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                rationale.add(p);
            }
        }
        return rationale;
    }
}
