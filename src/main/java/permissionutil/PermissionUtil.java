package permissionutil;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Permission look-ups of the raccoon permission flow.
 */
public class PermissionUtil {

    /**
     * The permissions of the list that the app does not hold yet: the flow explains each of them
     * before the system asks for it. Never null.
     */
    public static List<String> getRationalePermissions(Context context, List<String> permissions) {
        List<String> result = new ArrayList<>();
        if (context == null || permissions == null) {
            return result;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                result.add(permission);
            }
        }
        return result;
    }
}
