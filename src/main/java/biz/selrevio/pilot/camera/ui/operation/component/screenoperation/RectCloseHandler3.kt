/*
 * Ends rectangle measurement: runs the given close callback, then sets the full-screen measure
 * flag back to false.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState

class RectCloseHandler3(
    private val onRectClose: () -> Unit,
    private val thermalMeasureFullScreen: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onRectClose()
        // This runs after onRectClose returns, so the callback still sees the flag as true.
        thermalMeasureFullScreen.value = false
    }
}
