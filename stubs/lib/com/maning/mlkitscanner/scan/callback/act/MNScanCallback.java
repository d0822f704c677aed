// Stands in for MNMLKitScanner (com.github.maning0303:MNMLKitScanner, not served here), a camera
// scanner: there is no camera in this environment.
package com.maning.mlkitscanner.scan.callback.act;

import android.content.Intent;

public interface MNScanCallback {
    void onActivityResult(int resultCode, Intent data);
}
