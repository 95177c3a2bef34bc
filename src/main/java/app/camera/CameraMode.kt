/*
 * Camera mode carrying an int value; only USER_INPUT (0) is declared.
 */
package app.camera

enum class CameraMode(val value: Int) {
    USER_INPUT(0)
}
