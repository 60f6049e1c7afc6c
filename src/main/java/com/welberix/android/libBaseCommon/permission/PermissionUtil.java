/*
 * Checks the given permissions first and reports success at once when all are held. Otherwise it
 * registers a one-shot launcher on the activity's result registry and requests them all. The
 * outcome is sorted into granted, denied with no further prompt, or denied but askable again.
 */
package com.welberix.android.libBaseCommon.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Asks for runtime permissions and reports granted, denied for good, or denied for now.
 */
public class PermissionUtil {
    /** The location permissions. */
    public static final String[] requestPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Static and incremented per request, giving each registration its own key, e.g.
     * PermissionUtil#0 then PermissionUtil#1.
     */
    private static int requestCount;
    private final FragmentActivity fragmentActivity;

    public interface rxPermissionsListener {
        /** Every permission is granted. */
        void permissionSuccess();

        /** A permission is denied and the system will not ask again: only the settings page can grant it. */
        void permissionRefused();

        /** A permission is denied, and asking again is possible. */
        void permissionFailed();
    }

    public PermissionUtil(FragmentActivity fragmentActivity) {
        this.fragmentActivity = fragmentActivity;
    }

    public void requestRxPermissions(String[] permissions, Activity activity, rxPermissionsListener listener) {
        boolean granted = true;
        for (String permission : permissions) {
            // One missing permission makes granted false, e.g. fine location granted but coarse
            // not still leads to a request.
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            listener.permissionSuccess();
            return;
        }
        // The holder lets the callback reach the launcher that register is still returning.
        AtomicReference<ActivityResultLauncher<String[]>> launcher = new AtomicReference<>();
        launcher.set(fragmentActivity.getActivityResultRegistry().register("PermissionUtil#" + requestCount++,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // Registered without a lifecycle owner, so the entry stays until it is
                    // unregistered here on the first result.
                    launcher.get().unregister();
                    boolean denied = false;
                    boolean forGood = false;
                    for (String permission : permissions) {
                        if (!Boolean.TRUE.equals(result.get(permission))) {
                            denied = true;
                            // A denial with no rationale to show means the system won't prompt
                            // again. One such permission makes the whole result permissionRefused,
                            // which takes priority over permissionFailed.
                            forGood |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                        }
                    }
                    if (!denied) {
                        listener.permissionSuccess();
                    } else if (forGood) {
                        listener.permissionRefused();
                    } else {
                        listener.permissionFailed();
                    }
                }));
        launcher.get().launch(permissions);
    }
}
