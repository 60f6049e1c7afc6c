package com.welberix.android.libBaseCommon.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page of this app, where the user can grant permissions.
 */
public class PermissionGo {

    public static void gotoPermission(Activity activity) {
        // The package URI names this app's own details page.
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
