/*
 * Uses an in-memory Room database per test to check three write paths. A weather station message
 * plus aircraft telemetry is turned into one reading row. Flight parameters are saved so that each
 * limit points at its plane's row id. The pending remote-ID queue is capped and drops its oldest
 * rows. `longs` reads the first column of a query as a list, for checking stored ids.
 */
package biz.selrevio.pilot.airspace.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightParams
import biz.selrevio.pilot.bu.flight.flightsetting.model.ParameterRestrict
import biz.selrevio.pilot.bu.flight.flightsetting.model.PlaneInfo
import kotlinx.coroutines.runBlocking
import messages.MeteorologicalDevice
import messages.MeteorologicalGnssData
import messages.MeteorologicalSensorData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rid.report.PendingRidReport

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FlightDbSyncTest {
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()
    }

    @After
    fun close() = db.close()

    /**
     * Walks the cursor until moveToNext fails, so an empty result gives an empty list.
     */
    private fun longs(sql: String): List<Long> =
        db.openHelper.writableDatabase.query(sql).use { c -> generateSequence { if (c.moveToNext()) c.getLong(0) else null }.toList() }

    /** A weather station's message and the aircraft's position make one reading, column by column. */
    @Test
    fun deviceMessageBecomesReading() {
        val sensor = MeteorologicalSensorData(
            21.5f, 60f, 1013f, 270, 3.5f, 90, 8000f, 4f, 180, 120f, 15f, 5f, 9f, 300f, 6, 25000f, 1200f, 450f
        )
        val device = MeteorologicalDevice(1, 2, 1_717_243_200_000L, MeteorologicalGnssData(3, 0, 0, 0, 0, 0, 9), sensor)
        // The telnet-style positional values map to fields as asserted below: speed 12, heading
        // 45, longitude 113.9, altitude 80; integer sensor values such as 270 come out as floats.
        val r = device.toRecord(AircraftTelemetry(12f, 45f, 113.9, 22.5, 80f))
        assertEquals(1_717_243_200_000L, r.timestamp)
        assertEquals(listOf(270f, 3.5f, 21.5f, 60f, 1013f, 90f), listOf(r.relativeWindDirection, r.relativeWindSpeed, r.temperature, r.humidity, r.pressure, r.electronicCompass))
        // The GNSS block's first value, 3, becomes the positioning status.
        assertEquals(3, r.positioningStatus)
        assertEquals(listOf(12f, 45f, 80f), listOf(r.speed, r.heading, r.altitude))
        assertEquals(113.9, r.longitude!!, 0.0)
        assertEquals(listOf(8000f, 4f, 180f, 15f, 5f, 9f, 300f, 6f, 25000f, 1200f, 450f), listOf(r.visibility, r.trueWindSpeed, r.trueWindDirection, r.dustConcentration, r.pm1_0, r.pm10, r.uvRadiation, r.uvIndex, r.illuminance, r.dailyRadiation, r.solarRadiationPower))
        // With no GNSS, no sensor data and no telemetry, the mapping still builds a record and
        // leaves sensor fields null.
        assertEquals(null, MeteorologicalDevice(1, 2, 0L, null, null).toRecord(null).temperature)
    }

    /** The plane is stored first and each parameter limit is linked to its row id. */
    @Test
    fun flightParamsStoredWithPlaneId() = runBlocking {
        // Both limits start with a plane id of 0; saving must replace it with the id the plane row
        // got.
        val restrict = ParameterRestrict(0, 0, 1f, "max climb", 0.1f, 5f, 0f, "WPNAV_SPEED_UP", null, null, "FLOAT", "m/s", false)
        saveFlightParams(db.planeDao(), FlightParams(PlaneInfo(name = "X8", pmc = "pmc-1"), listOf(restrict, restrict.copy(paramName = "WPNAV_SPEED"))))
        // Exactly one plane row is expected, and both limits must carry its id.
        val planeId = longs("SELECT id FROM PlaneInfo").single()
        assertEquals(listOf(planeId, planeId), longs("SELECT planInfoId FROM ParameterRestrict"))
    }

    /** The remote-ID queue keeps at most 10000 reports: at the limit the oldest go before an insert. */
    @Test
    fun pendingRidReportsTrimmedAtLimit() = runBlocking {
        // A recursive CTE fills the queue to the 10000 limit, with createdAt running from 1 to
        // 10000.
        db.openHelper.writableDatabase.execSQL(
            "WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < 10000) " +
                "INSERT INTO pending_rid_report (orderId, uasModel, height, uavIdentifyBytesBase64, createdAt) SELECT 'o', 'm', 10, 'AA==', i FROM n"
        )
        addPendingRidReport(db.missionDaoHolder(), PendingRidReport(0, "new", "m", 30, "AQ==", 20000))
        val row = db.openHelper.writableDatabase.query("SELECT COUNT(*), MIN(createdAt), MAX(createdAt) FROM pending_rid_report")
            .use { c -> c.moveToFirst(); listOf(c.getLong(0), c.getLong(1), c.getLong(2)) }
        // Count stays 10000, the minimum moves from 1 to 2 and the maximum is the new 20000:
        // exactly one oldest row made room for the insert.
        assertEquals(listOf(10000L, 2L, 20000L), row)
    }
}
