/*
 * Stores each reported integer size as a float Size in shared state, using the same conversion as
 * SizeMeasureHandler.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize

class SizeUpdateHandler(private val size: MutableState<Size>) : (IntSize) -> Unit {
    override fun invoke(p0: IntSize) {
        size.value = Size(p0.width.toFloat(), p0.height.toFloat())
    }
}
