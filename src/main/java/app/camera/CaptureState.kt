/*
 * Capture state carrying an int value; only ERROR (0) is declared.
 */
package app.camera

enum class CaptureState(val value: Int) {
    ERROR(0)
}
