/*
 * Re-invokes ComposeTextUtils.MaxDistanceItem with the type, speed unit and change callback
 * captured at construction.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.runtime.Composer
import app.logfile.SpeedUnit
import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType
import flightsetting.ui.ComposeTextUtils

/**
 * Recomposes the max distance item with the captured arguments.
 */
class MaxDistanceItemContent(
    private val type: DroneTrackMaxDistanceType,
    private val speedUnit: SpeedUnit,
    private val onMaxDistanceChange: (DroneTrackMaxDistanceType) -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, index: Int) {
        // The index argument is ignored. changed always has its lowest bit set before it goes
        // through y_2.r, so a captured 4 is passed as 5.
        ComposeTextUtils.MaxDistanceItem(
            this.type,
            this.speedUnit,
            this.onMaxDistanceChange,
            composer,
            androidx.compose.runtime.y_2.r(changed or 0x1)
        )
    }
}
