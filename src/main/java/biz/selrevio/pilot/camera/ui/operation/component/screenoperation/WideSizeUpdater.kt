package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/** Stores the measured layout size as a float [Size]. */
class WideSizeUpdater(
    private val size: MutableState<Size>
) : Function1<IntSize, Unit> {
    /**
     * A float size lets drag handlers divide offsets by width and height without conversion.
     */
    override fun invoke(measuredSize: IntSize) {
        size.value = measuredSize.toSize()
    }
}
