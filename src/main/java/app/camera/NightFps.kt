/*
 * Night frame rate carrying its frames per second; only FPS_5 (5) is declared.
 */
package app.camera

enum class NightFps(val value: Int) {
    FPS_5(5)
}
