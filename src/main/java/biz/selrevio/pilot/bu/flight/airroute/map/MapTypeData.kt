/*
 * Describes one selectable map output mode with its icon drawable and an optional label.
 */
package biz.selrevio.pilot.bu.flight.airroute.map

import androidx.annotation.DrawableRes
import mapcore.OutputMode

internal data class MapTypeData(
    val mapType: OutputMode,
    @DrawableRes val resId: Int,
    val name: String = ""
)
