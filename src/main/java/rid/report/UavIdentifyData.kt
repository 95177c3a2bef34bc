package rid.report

import uom.HorizAccuracy
import uom.StationLocationType
import uom.VertAccuracy

/**
 * Written for the rebuild (missing from the first commit): the fixed classification part of the
 * remote-ID identification report that FpvViewModel keeps for the flight.
 */
data class UavIdentifyData(
    val runCategory: RunCategory,
    val uaCategory: UaCategory,
    val stationLocationType: StationLocationType,
    val runStatus: RunStatus,
    val coordSystem: CoordSystem,
    val horizAccuracy: HorizAccuracy,
    val vertAccuracy: VertAccuracy,
    val speedAccuracy: SpeedAccuracy,
    val timestampAccuracy: TimestampAccuracy,
)
