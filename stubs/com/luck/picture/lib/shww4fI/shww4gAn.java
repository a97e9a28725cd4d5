// Stand-in for the picture-selector library's permission checker (unserved PictureSelector).
package com.luck.picture.lib.shww4fI;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Checks runtime permissions through AndroidX. */
public final class shww4gAn {
    private shww4gAn() {
    }

    /** True when the permission is granted. */
    public static boolean shwwLiV6M(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
