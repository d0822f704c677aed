package cn.albeza.lib_camera.activity;

/**
 * The camera screen's first name: CameraActivity2 logs under this class's simple name.
 */
public final class CameraActivity {
    private CameraActivity() {
    }
}
