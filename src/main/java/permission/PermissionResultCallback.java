package permission;

/**
 * The answer to a permission request: for each permission asked, whether it is granted.
 */
public interface PermissionResultCallback {
    void onResult(String[] permissions, boolean[] grantResults);
}
