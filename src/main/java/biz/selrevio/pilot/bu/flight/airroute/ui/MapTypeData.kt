/*
 * Pairs a map OutputMode with a drawable resource and an optional display name, empty by default.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.annotation.DrawableRes
import mapview.OutputMode

internal data class MapTypeData(
    val mapType: OutputMode,
    @field:DrawableRes val resId: Int,
    val name: String = ""
)
