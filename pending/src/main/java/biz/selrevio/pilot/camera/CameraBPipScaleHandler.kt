/*
 * Used as a drag callback taking an Offset: each call derives a candidate size from the current
 * MutableState value and writes it back only when every bound holds, so a rejected step leaves the
 * size untouched rather than clamping it to the bound.
 */
package biz.selrevio.pilot.camera

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import biz.selrevio.pilot.app.compose.fpv.panelColor
import kotlin.math.abs
import app.log.Log2

/**
 * Resizes camera B's picture-in-picture window by the dominant drag axis, keeping its aspect ratio
 * and staying between the minimum size and the screen size.
 */
class CameraBPipScaleHandler(
    private val cameraBPipSize: MutableState<DpSize>,
    private val density: Density,
    private val configuration: Configuration
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        Log2.d("onScale, offset: $offset", "CameraScreen")

        // Width over height as a Float, recomputed from the current size on each call, so the
        // shape is kept from one step to the next.
        val ratio = cameraBPipSize.value.width / cameraBPipSize.value.height
        if (abs(offset.x) > abs(offset.y)) {
            val newWidth = cameraBPipSize.value.width - density.run { offset.x.toDp() }
            val newHeight = newWidth / ratio
            val minSize = panelColor
            if (newWidth >= minSize.width && newHeight >= minSize.height
                && newWidth < configuration.screenWidthDp.dp
                && newHeight < configuration.screenHeightDp.dp
            ) {
                cameraBPipSize.value = DpSize(newWidth, newHeight)
            }
        } else {
            // A vertical drag drives the height and the width follows; dragging up 20px at density
            // 2 takes 90dp to 100dp and 160dp to about 177.8dp.
            val newHeight = cameraBPipSize.value.height - density.run { offset.y.toDp() }
            val newWidth = newHeight * ratio
            val minSize = panelColor
            // The minimum taken from panelColor is inclusive; the screen limits are exclusive.
            if (newWidth >= minSize.width && newHeight >= minSize.height
                && newWidth < configuration.screenWidthDp.dp
                && newHeight < configuration.screenHeightDp.dp
            ) {
                cameraBPipSize.value = DpSize(newWidth, newHeight)
            }
        }
    }
}
