package cn.albeza.lib_camera.util;

/**
 * Thrown by the camera screen when it is opened without the camera and storage permissions.
 */
public class NoPermissionException extends RuntimeException {
    public NoPermissionException(String message) {
        super(message);
    }
}
