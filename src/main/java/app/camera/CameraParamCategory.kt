/*
 * Parameter groups with int values: gimbal 0, camera ISP 1, other camera settings 2.
 */
package app.camera

enum class CameraParamCategory(val value: Int) {
    GIMBAL_PARAM(0),
    CAMERA_ISP(1),
    CAMERA_OTHER(2)
}
