package biz.selrevio.pilot.airspace.database

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightParams
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParameterRestrict
import biz.selrevio.pilot.bu.flight.flightsetting.model.PlaneInfo
import messages.MeteorologicalDevice
import rid.report.PendingRidReport

/**
 * Stores the plane info, then stores every parameter restriction of [params]
 * linked to the row id returned for the plane.
 */
suspend fun saveFlightParams(planeDao: PlaneDao, params: FlightParams) {
    val info = PlaneInfo(
        name = params.planeInfo.name,
        pmc = params.planeInfo.pmc,
        version = params.planeInfo.version,
    )
    // The returned row id becomes planeId on every restriction below, so the plane must be stored
    // first.
    val planeId = (CoroutinesRoom.execute(planeDao.database, true, DaoTask(planeDao, 12, info)) as Number).toLong()
    for (restrict in params.parameterRestricts) {
        val entry = ParameterRestrict(
            planInfoId = planeId,
            default = restrict.default,
            description = restrict.description,
            increment = restrict.increment,
            max = restrict.max,
            min = restrict.min,
            paramName = restrict.paramName,
            type = restrict.type,
            values = restrict.values,
            bitmask = restrict.bitmask,
            unit = restrict.unit,
            rebootRequired = restrict.rebootRequired,
        )
        // One write per restriction; an empty list stores the plane alone.
        CoroutinesRoom.execute(planeDao.database, true, DaoTask(planeDao, 13, entry))
    }
}

/**
 * Queues [report]; once the table holds 10000 reports, it is trimmed first
 * so that the insert does not let it grow past that size.
 */
suspend fun addPendingRidReport(dao: MissionDaoHolder, report: PendingRidReport) {
    val query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM pending_rid_report", 0)
    val signal = createCancellationSignal()
    // Read-only count; the trim and insert below are separate writes.
    var count = (CoroutinesRoom.execute(dao.database, false, signal, FlightRecordQueryCallable(dao, query, 1)) as Number).toInt()
    if (count >= 10000) {
        // Keeps 9999 rows before the insert, so the table ends at 10000; e.g. count 10005 passes 6
        // to the trim.
        count -= 9999
        CoroutinesRoom.execute(dao.database, true, DeleteCameraSettingByIdCallable(dao, count))
    }
    CoroutinesRoom.execute(dao.database, true, WriteTransactionTask(dao, report, 0))
}

/** Combines the device readings with the optional aircraft position into one record. */
fun MeteorologicalDevice.toRecord(position: AircraftTelemetry?): MeteorologicalReading {
    // If data is null every reading field is null; a null position leaves only the position fields
    // null.
    val readings = sensorData
    // Arguments are positional, so their order must match the MeteorologicalReading constructor.
    return MeteorologicalReading(
        lastReceiveTime,
        readings?.relativeWindDirDeg?.toFloat(),
        readings?.relativeWindSpeedMS,
        readings?.airTemperatureC,
        readings?.relativeHumidityPct,
        readings?.pressureAbsHpa,
        readings?.compassHdgDeg?.toFloat(),
        gnssData?.fixType?.toInt(),
        position?.speed,
        position?.heading,
        position?.longitude,
        position?.latitude,
        readings?.visibilityM,
        readings?.trueWindSpeedMS,
        readings?.trueWindDirDeg?.toFloat(),
        position?.altitude,
        readings?.dustConcentrationUgM3,
        readings?.pm1UgM3,
        readings?.pm10UgM3,
        readings?.uvWM2,
        readings?.uvIndex?.toFloat(),
        readings?.illuminanceLux,
        readings?.dailyRadiationKj,
        readings?.solarRadiationWM2,
    ).scaled()
}
