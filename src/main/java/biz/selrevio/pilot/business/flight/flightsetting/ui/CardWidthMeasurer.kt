/*
 * Returns a layout callback that converts the measured card width from pixels to dp with the given
 * density and stores it in the shared state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Stores the measured card width in dp.
 */
fun CardWidthMeasurer(
    density: Density,
    cardWidth: MutableState<Dp>,
): (LayoutCoordinates) -> Unit = { layoutCoordinates ->
    with(density) {
        val widthPx = layoutCoordinates.size.width
        cardWidth.value = widthPx.toDp()
    }
}
