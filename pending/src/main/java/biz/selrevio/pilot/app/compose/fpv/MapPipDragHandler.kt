/*
 * Turns a drag delta into a new map picture-in-picture size that keeps the current width-to-height
 * ratio, and writes the result back into mapPipSize.
 */
package biz.selrevio.pilot.app.compose.fpv

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import logging.Logger

// 拖动时按原宽高比缩放地图画中画，尺寸限制在最小尺寸与屏幕尺寸之间
class MapPipDragHandler(
    private val mapPipSize: MutableState<DpSize>,
    private val density: Density,
    private val configuration: Configuration,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        Logger.log("onScale, offset: $offset", "FpvScreen")
        val sizeRatio = mapPipSize.value.width / mapPipSize.value.height
        // Whichever axis moved more drives the resize; a tie goes to the vertical branch.
        if (abs(offset.x) > abs(offset.y)) {
            val pipOriginalWidth = mapPipSize.value.width
            // Pixels become dp through density. At density 2, a 30 px drag to the right turns
            // 200x100 into 215x107.5.
            val newWidth =
                pipOriginalWidth + with(density) { offset.x.toDp() }
            val newHeight = newWidth / sizeRatio
            // An out-of-range size is dropped, not clamped, so an overshooting step leaves the
            // size unchanged. The minimum is inclusive and the screen limit exclusive.
            if (newWidth >= MinMapPipSize.width
                && newHeight >= MinMapPipSize.height
                && newWidth < configuration.screenWidthDp.dp
                && newHeight < configuration.screenHeightDp.dp
            ) {
                mapPipSize.value = DpSize(newWidth, newHeight)
            }
        } else {
            val pipOriginalHeight = mapPipSize.value.height
            // The y delta is subtracted, so dragging up grows the pip: -20 px at density 2 turns a
            // height of 100 into 110, giving a width of 220 at ratio 2.
            val newHeight =
                pipOriginalHeight - with(density) { offset.y.toDp() }
            val newWidth = sizeRatio * newHeight
            if (newWidth >= MinMapPipSize.width
                && newHeight >= MinMapPipSize.height
                && newWidth < configuration.screenWidthDp.dp
                && newHeight < configuration.screenHeightDp.dp
            ) {
                mapPipSize.value = DpSize(newWidth, newHeight)
            }
        }
    }
}
