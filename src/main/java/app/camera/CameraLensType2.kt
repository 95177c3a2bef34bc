/*
 * Lens type carrying an int value; only FIXED_FOCUS (0) is declared.
 */
package app.camera

enum class CameraLensType2(val value: Int) {
    FIXED_FOCUS(0)
}
