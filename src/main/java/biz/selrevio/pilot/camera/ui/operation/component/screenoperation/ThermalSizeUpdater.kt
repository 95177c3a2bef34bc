package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/** Stores the measured layout size as a float [Size]. */
class ThermalSizeUpdater(
    private val size: MutableState<Size>
) : Function1<IntSize, Unit> {
    /**
     * Integer pixels become floats so drag handlers can clamp to and divide by width and height
     * directly.
     */
    override fun invoke(measuredSize: IntSize) {
        size.value = measuredSize.toSize()
    }
}
