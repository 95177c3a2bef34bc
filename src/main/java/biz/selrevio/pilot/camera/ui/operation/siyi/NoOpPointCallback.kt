/*
 * A stateless singleton Offset callback whose invoke accepts the offset and does nothing with it.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.ui.geometry.Offset

object NoOpPointCallback : (Offset) -> Unit {
    override fun invoke(offset: Offset) {}
}
