/*
 * Captures a flight mode item, its current flag and click callback in a composable lambda that
 * draws one flight mode row.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.app.viewmodels.FlightModeItem

fun FlightModeItemContent(
    isCurrent: Boolean,
    item:      FlightModeItem,
    itemClick: () -> Unit,
): @Composable () -> Unit = {
    FlightModeRow(isCurrent, item, itemClick)
}
