// Stands in for MNMLKitScanner (com.github.maning0303:MNMLKitScanner, not served here), a camera
// scanner: there is no camera in this environment. startScan opens no
// page; the open request waits until closeScanPage closes it, which answers RESULT_CANCLE, as the
// real page does when the user leaves it.
package com.maning.mlkitscanner.scan;

import android.app.Activity;
import android.content.Intent;

import com.maning.mlkitscanner.scan.callback.act.MNScanCallback;
import com.maning.mlkitscanner.scan.model.MNScanConfig;

public class MNScanManager {

    public static final int RESULT_SUCCESS = 0;
    public static final int RESULT_FAIL = 1;
    public static final int RESULT_CANCLE = 2;
    public static final String INTENT_KEY_RESULT_SUCCESS = "INTENT_KEY_RESULT_SUCCESS";
    public static final String INTENT_KEY_RESULT_ERROR = "INTENT_KEY_RESULT_ERROR";

    private static MNScanCallback openScan;
    private static boolean lightOn;

    public static void startScan(Activity activity, MNScanConfig config, MNScanCallback callback) {
        openScan = callback;
        lightOn = false;
    }

    public static void closeScanPage() {
        MNScanCallback callback = openScan;
        openScan = null;
        lightOn = false;
        if (callback != null) callback.onActivityResult(RESULT_CANCLE, new Intent());
    }

    public static boolean isLightOn() {
        return lightOn;
    }

    public static void openScanLight() {
        if (openScan != null) lightOn = true;
    }

    public static void closeScanLight() {
        lightOn = false;
    }
}
