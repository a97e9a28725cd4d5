// Stand-in for the picture-selector library's permission checker (unserved PictureSelector).
package com.luck.picture.lib.shww4fI;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/** Checks and requests runtime permissions through AndroidX. */
public final class shww4gAn {
    private shww4gAn() {
    }

    /** True when the permission is granted. */
    public static boolean shwwLiV6M(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks for the permissions; the answer arrives in the activity's onRequestPermissionsResult. */
    public static void shww7fv36(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
