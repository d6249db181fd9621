// Stand-in for android.support.v4.app.ActivityCompat (support-v4, not served): asks the activity for runtime permissions.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {

    protected ActivityCompat() {
    }

    /**
     * Hands the request to the platform; the answer arrives in the activity's
     * onRequestPermissionsResult with the same request code.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
