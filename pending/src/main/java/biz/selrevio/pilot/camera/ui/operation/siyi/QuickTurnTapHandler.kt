/*
 * Tap callback that, only while the quick-turn flag is true, sends the tap position and the stored
 * view size to turnToTarget.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel

// Variant that captures both view size + a "quick turn" flag from outer scope
class QuickTurnTapHandler(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>,
    private val quickTurnToTargetOn: State<Boolean>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // With the flag false the tap is dropped and nothing is sent.
        if (quickTurnToTargetOn.value) {
            val value = size.value
            val width = value.width
            
            val height = value.height
            
            // toInt() truncates toward zero, so a tap at (120.8, 64.3) sends 120 and 64.
            controlViewModel.turnToTarget(offset.x.toInt(), offset.y.toInt(), width, height)
        }
    }
}
