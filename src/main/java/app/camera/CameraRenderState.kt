/*
 * Render state with a single declared entry, DISABLE, and no attached value.
 */
package app.camera

enum class CameraRenderState {
    DISABLE
}
