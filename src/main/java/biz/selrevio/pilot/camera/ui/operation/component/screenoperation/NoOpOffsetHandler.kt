/*
 * Offset handler that ignores the position it receives and does nothing.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.ui.geometry.Offset

object NoOpOffsetHandler : Function1<Offset, Unit> {
    override fun invoke(position: Offset) {
    }
}
