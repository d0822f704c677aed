// Stands in for the support library's android.support.v4.app.ActivityCompat (com.android.support:support-compat,
// which AndroidX replaced): arouter-api 1.5.2 is built against it and starts every routed activity through it,
// where Jetifier would point it at androidx.core.app.ActivityCompat. Only the members ARouter calls.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.app.ActivityCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
