/*
 * A second callback with no effect; ScaleGestureLoop2 uses it as the drag cancel handler.
 */
package biz.selrevio.pilot.camera.ui

object NoOpCallbackAlt : () -> Unit {
    override fun invoke() { }
}
