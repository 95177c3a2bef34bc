/*
 * Wraps the onClearCameraCaptured callback as a function object that forwards each call.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

internal class ClearCameraCapturedAction(private val onClearCameraCaptured: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClearCameraCaptured.invoke()
    }
}
