/*
 * Layout callback that stores the measured surface width in dp. Density is captured when the
 * callback is built and is used on every later measurement.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

/**
 * 测量Surface宽度的回调
 * 
 * 获取LayoutCoordinates，将宽度转换为Dp并保存到MutableState中
 */
class SurfaceWidthMeasureCallback(
    private val density: Density,
    private val surfaceWidth: MutableState<Dp>
) : Lambda<Unit>(1), (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // The width is in pixels and is divided by density, so 300 px at density 2.0 becomes 150
        // dp.
        surfaceWidth.value = with(density) { coordinates.size.width.toDp() }
    }
}
