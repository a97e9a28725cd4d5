// Stand-in for the support library's ActivityCompat (com.android.support:support-compat), which
// arouter-api 1.5.2 calls to start activity routes. The app is on AndroidX, so it hands on to
// AndroidX as Jetifier would map it.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }
}
