// Stand-in for the picture-selector library's permission checker (unserved PictureSelector).
package com.luck.picture.lib.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Checks runtime permissions through AndroidX. */
public final class PermissionChecker {
    private PermissionChecker() {
    }

    /** True when the permission is granted. */
    public static boolean checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
