/*
 * Records a measured layout's width in dp into shared state, for use as a layout-coordinates
 * callback.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

// 文件: MeasureTextFieldWidth.kt
class MeasureTextFieldWidth(
    private val density: Density,
    private val textFieldWidth: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {

    override fun invoke(coordinates: LayoutCoordinates) {
        // The width arrives in pixels and the density converts it, so 300 px at density 2 gives
        // 150 dp.
        textFieldWidth.value = with(density) { coordinates.size.width.toDp() }
    }
}
