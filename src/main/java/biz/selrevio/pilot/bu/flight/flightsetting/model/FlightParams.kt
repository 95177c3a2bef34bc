/*
 * Room relation result that pairs one plane record with every parameter restriction whose
 * planInfoId equals that plane's id.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model

import androidx.room.Embedded
import androidx.room.Relation

data class FlightParams(
    @Embedded val planeInfo: PlaneInfo,
    @Relation(parentColumn = "id", entityColumn = "planInfoId")
    val parameterRestricts: List<ParameterRestrict>
)
