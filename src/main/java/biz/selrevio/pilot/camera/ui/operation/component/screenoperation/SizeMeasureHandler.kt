/*
 * Converts a reported integer pixel size to a float Size and writes it to shared state, replacing
 * any earlier value.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize

class SizeMeasureHandler(private val size: MutableState<Size>) : (IntSize) -> Unit {
    override fun invoke(v: IntSize) {
        size.value = Size(v.width.toFloat(), v.height.toFloat())
    }
}
