/*
 * A shared callback with no effect; ScaleGestureLoop2 uses it as the drag end handler.
 */
package biz.selrevio.pilot.camera.ui

object NoOpCallback : () -> Unit {
    override fun invoke() { }
}
