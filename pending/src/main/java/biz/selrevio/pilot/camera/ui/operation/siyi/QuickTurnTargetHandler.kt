/*
 * Turns a tapped position into a quick-turn request, but only while the quickTurnToTargetOn state
 * reads true; otherwise the tap is silently dropped.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel
import kotlin.jvm.internal.Lambda

class QuickTurnTargetHandler(
    private val controlViewModel: CameraViewModel,
    private val size: MutableState<IntSize>,
    private val quickTurnToTargetOn: State<Boolean>
) : Lambda<Unit>(1), (Offset) -> Unit {
    override fun invoke(it: Offset) {
        if (quickTurnToTargetOn.value) {
            // Coordinates are truncated toward zero, so a tap at Offset(120.7, 45.2) sends 120 and
            // 45, together with the view width and height read at that moment.
            controlViewModel.quickTurn(
                it.x.toInt(),
                it.y.toInt(),
                size.value.width,
                size.value.height
            )
        }
    }

}
