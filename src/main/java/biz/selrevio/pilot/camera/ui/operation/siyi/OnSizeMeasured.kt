/*
 * Records a layout's measured pixel size into a MutableState, overwriting it on each measurement
 * so readers see the latest value.
 */
package biz.selrevio.pilot.camera.ui.operation.siyi

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/**
 * 测量组件尺寸
 *
 *
 */
class OnSizeMeasured(private val size: MutableState<IntSize>) : Function1<LayoutCoordinates, Unit> {
    
    override fun invoke(coordinates: LayoutCoordinates) {
        size.value = coordinates.size
    }
}
