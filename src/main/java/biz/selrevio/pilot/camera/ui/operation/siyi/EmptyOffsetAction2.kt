/*
 * Offset handler whose invoke does nothing with the given offset.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.ui.geometry.Offset

object EmptyOffsetAction2 : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
    }
}
