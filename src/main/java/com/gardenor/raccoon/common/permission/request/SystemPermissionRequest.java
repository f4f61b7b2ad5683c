/*
 * Requests runtime permissions through the AndroidX activity-result API, hosted in a headless
 * fragment. request drops permissions that are already granted and, if none remain, reports two
 * empty lists at once. Otherwise it adds a RequestFragment that launches the system dialog in
 * onStart. The fragment hands the result map to onRequestResult, which splits refusals by whether
 * a rationale may still be shown, and then removes itself. The callback hears onResult and then
 * onFinish.
 */
package com.gardenor.raccoon.common.permission.request;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 用系统的权限申请：已授予的不再申请；结果分为被拒绝的和被拒绝且不再询问的
 */
public class SystemPermissionRequest implements PermissionRequestStrategy {
    private static final String FRAGMENT_TAG = "raccoon_permission_request";

    /**
     * May be null, in which case results are dropped.
     */
    private final RequestCallback callback;

    public SystemPermissionRequest(RequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void request(FragmentActivity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
        }
        // Nothing left to ask, including a null or empty permissions argument: both lists come
        // back empty and no fragment is added.
        if (missing.isEmpty()) {
            deliver(new ArrayList<>(), new ArrayList<>());
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.owner = this;
        fragment.permissions = missing.toArray(new String[0]);
        // Attaches the fragment synchronously, even after the activity has saved its state; its
        // onCreate registers the launcher and its onStart launches it.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
    }

    void onRequestResult(FragmentActivity activity, Map<String, Boolean> result) {
        List<String> rejected = new ArrayList<>();
        List<String> noReminder = new ArrayList<>();
        for (Map.Entry<String, Boolean> entry : result.entrySet()) {
            if (Boolean.TRUE.equals(entry.getValue())) {
                continue;
            }
            // A refusal with no rationale to show is counted as "don't ask again"; with a null
            // activity every refusal lands in rejected.
            if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, entry.getKey())) {
                noReminder.add(entry.getKey());
            } else {
                rejected.add(entry.getKey());
            }
        }
        deliver(rejected, noReminder);
    }

    private void deliver(List<String> rejected, List<String> noReminder) {
        if (callback != null) {
            callback.onResult(rejected, noReminder);
            callback.onFinish();
        }
    }

    /**
     * 无界面的 Fragment，承载一次权限申请
     */
    public static class RequestFragment extends Fragment {
        SystemPermissionRequest owner;
        String[] permissions;
        /**
         * Registered in onCreate, because registerForActivityResult must be called before the
         * fragment is started.
         */
        private ActivityResultLauncher<String[]> launcher;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                if (owner != null) {
                    owner.onRequestResult(getActivity(), result);
                }
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            });
        }

        @Override
        public void onStart() {
            super.onStart();
            if (permissions != null && owner != null) {
                String[] toRequest = permissions;
                // Cleared before launching, so a later onStart on this fragment does not ask
                // again.
                permissions = null;
                launcher.launch(toRequest);
            } else if (owner == null) {
                // Without an owner there is no one to report to, so the fragment removes itself.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
