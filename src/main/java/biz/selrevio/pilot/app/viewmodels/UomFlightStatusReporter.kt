/*
 * Turns each extended system state into a binary flight-status report for the FpvViewModel and
 * uploads it through uomRepository. reportUomFlightStatus first derives order ids from a
 * 20-character uasId and stamps them into coordinateSystem. It then stops unless the model is E900
 * or E1000, recording is on, the position is inside China and the required fields are set. It
 * fills uavData, packs it into a 72-byte little-endian payload behind a 6-byte header and stores a
 * Base64 copy as a pending report if the upload fails. UomFlightStatusReporter is the coroutine
 * body that calls it.
 */
package biz.selrevio.pilot.app.viewmodels

import android.icu.text.SimpleDateFormat
import android.util.Base64
import biz.selrevio.map.model.LatLng
import biz.selrevio.pilot.bu.flight.di.AircraftInfo
import biz.selrevio.pilot.bu.flight.di.FlightOrderIdHolder
import biz.selrevio.pilot.bu.flight.di.FlightTypeLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.Log2
import mavlink.ExtendedSysState
import mavlink.LandedState
import uom.FlightAction
import rid.report.PendingRidReport
import uomreport.ReportField
import rid.report.RunStatus
import uomreport.TimeAccuracy
import rid.report.UaCategory
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Date
import java.util.LinkedHashSet
import java.util.Locale
import java.util.UUID
import kotlin.math.abs
import kotlin.math.pow

suspend fun FpvViewModel.reportUomFlightStatus(extendedSysState: ExtendedSysState) {
    val status = flightModule as FlightOrderIdHolder
    val report = coordinateSystem
    val missionKey = uasId
    // Ids of any other length skip this block, so the order ids and time come from whatever
    // coordinateSystem already holds.
    if (missionKey.length == 20) {
        // Characters 4 to 7 become the pending order id and characters 8 to 19 become the last
        // order id.
        val pendingOrderId = missionKey.substring(4, 8)
        status.pendingOrderId = pendingOrderId
        val lastOrderId = missionKey.substring(8, 20)
        status.lastOrderId = lastOrderId
        if (report.currentAction() == FlightAction.Takeoff.value) {
            val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
            val date = dateFormat.format(Date())
            // Gives lastOrderId, then "-", then the yyyyMMdd date, then "-", then the first 6 hex
            // digits of a random UUID.
            val generatedOrderId = status.lastOrderId + "-" + date + "-" + UUID.randomUUID().toString().replace("-", "").take(6)
            status.flightOrderId = generatedOrderId
            // Saving runs detached on IO and is not awaited, so the report continues before the
            // save finishes.
            CoroutineScope(Dispatchers.IO).launch {
                status.saveFlightOrderId()
            }
        }
        report.setRegMark(status.lastOrderId!!)
        // The pending order id selects the model, and an unknown id gives an empty model that
        // fails the check below.
        val uasModel = FlightTypeLookup.findByPmc(status.pendingOrderId!!)?.uasModel ?: ""
        report.setUasModel(uasModel)
        val timeFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        report.setTime(timeFormat.format(Date()))
        if (status.flightOrderId.isNotBlank()) {
            report.setFlightOrderId(status.flightOrderId)
        }
    }
    val statusReport = coordinateSystem
    val recording = this.middleBoxRecording
    // Once recording is turned off on landing, every later call returns here.
    if (!listOf(AircraftInfo.UNI_DRONE_E900.uasModel, AircraftInfo.UNI_DRONE_E1000.uasModel)
            .contains(statusReport.uasModel()) || !recording
    ) {
        return
    }
    // Coordinates are stored as degrees times 10^7, so 312000000 becomes 31.2.
    val latitude = statusReport.latitudeE7() / 10.0.pow(7)
    val longitude = statusReport.longitudeE7() / 10.0.pow(7)

    if (LatLng(latitude, longitude).isOutOfChinaLand() || statusReport.regMark().isBlank()
        || statusReport.currentAction().isBlank() || "uav" != "uav"
    ) {
        return
    }

    Log2.debug("data send: " + coordinateSystem.describe(), "uomFlightStatusReport")
    uomRepository.addFlightRoute(coordinateSystem)

    uomHeader.uasModel = coordinateSystem.uasModel()
    uavData.uniqueId = uasId
    val headerModel = uomHeader.uasModel
    // A model missing from AircraftInfo is reported as SMALL.
    uavData.uaCategory = AircraftInfo.entries.firstOrNull { it.uasModel == headerModel }?.uaCategory
        ?: UaCategory.SMALL
    val landedState = extendedSysState.landedState.value
    uavData.runStatus = when (landedState) {
        LandedState.UNDEFINED.value -> RunStatus.NOT_REPORTED
        LandedState.ON_GROUND.value -> RunStatus.ON_GROUND
        // Takeoff and landing count as in air, and any unlisted value counts as not reported.
        LandedState.IN_AIR.value, LandedState.TAKEOFF.value, LandedState.LANDING.value -> RunStatus.IN_AIR
        else -> RunStatus.NOT_REPORTED
    }
    uavData.timestamp = System.currentTimeMillis()
    uavData.timeAccuracy = TimeAccuracy.LE_100MS
    Log2.debug("uavData: " + uavData, "FlightStatusDataReport")

    val data = uavData
    // 150 bytes leaves room for the 72 payload bytes written below.
    val buffer = ByteBuffer.allocate(150).order(ByteOrder.LITTLE_ENDIAN)
    // Insertion order does not matter here, because the set only drives the flag bits.
    val fields = LinkedHashSet<ReportField>()
    fields.add(ReportField.F_UNIQUE_ID)
    val uniqueIdBytes = data.uniqueId.toByteArray()
    val uniqueId = ByteArray(20) { 0 }
    // Right-aligned in a 20 byte field
    uniqueIdBytes.copyInto(uniqueId, 20 - minOf(uniqueIdBytes.size, 20), 0, minOf(uniqueIdBytes.size, 20))
    buffer.put(uniqueId)
    fields.add(ReportField.F_REG_MARK)
    val regMarkBytes = data.regMark.toByteArray()
    val regMark = ByteArray(8) { 0 }
    // Left-aligned and zero-padded, so a 12-character mark keeps only its first 8 bytes.
    regMarkBytes.copyInto(regMark, 0, 0, minOf(regMarkBytes.size, 8))
    buffer.put(regMark)
    fields.add(ReportField.F_RUN_CAT)
    buffer.put(data.runCategory.value.toByte())
    fields.add(ReportField.F_UA_CAT)
    buffer.put(data.uaCategory.value.toByte())
    fields.add(ReportField.F_STATION_TYPE)
    buffer.put(data.stationType.value.toByte())
    fields.add(ReportField.F_STATION_POS)
    buffer.putInt((data.stationLatitude * 1E7).toInt())
    buffer.putInt((data.stationLongitude * 1E7).toInt())
    fields.add(ReportField.F_STATION_ALT)
    // Offset by 1000 m in half-metre steps, so 50 m is stored as 2100.
    buffer.putShort(((data.stationAltitude + 1000.0) * 2.0).toInt().toShort())
    fields.add(ReportField.F_UA_POS)
    buffer.putInt((data.uaLatitude * 1E7).toInt())
    buffer.putInt((data.uaLongitude * 1E7).toInt())
    fields.add(ReportField.F_TRACK_ANGLE)
    // Tenths of a unit, so 123.4 is stored as 1234.
    buffer.putShort((data.trackAngle * 10.0).toInt().toShort())
    fields.add(ReportField.F_GROUND_SPEED)
    buffer.putShort((data.groundSpeed * 10.0).toInt().toShort())
    fields.add(ReportField.F_REL_ALT)
    // Offset by 9000 in half steps, so 100 is stored as 18200.
    buffer.putShort(((data.relativeAltitude + 9000) * 2.0).toInt().toShort())
    fields.add(ReportField.F_VERT_SPEED)
    // Magnitude in the low 7 bits, sign in the top bit
    val verticalSpeed = (abs(data.verticalSpeed) * 2.0).toInt() and 0x7f
    // For example, -3.5 gives magnitude 7 and is stored as 0x87.
    buffer.put((if (data.verticalSpeed < 0.0) verticalSpeed or 0x80 else verticalSpeed).toByte())
    fields.add(ReportField.F_GEO_ALT)
    buffer.putShort(((data.geoAltitude + 1000.0) * 2.0).toInt().toShort())
    fields.add(ReportField.F_PRESS_ALT)
    buffer.putShort(((data.pressureAltitude + 1000.0) * 2.0).toInt().toShort())
    fields.add(ReportField.F_RUN_STATUS)
    buffer.put(data.runStatus.value.toByte())
    fields.add(ReportField.F_COORD_SYS)
    buffer.put(data.coordSystem.value.toByte())
    fields.add(ReportField.F_H_ACC)
    buffer.put(data.horizontalAccuracy.value.toByte())
    fields.add(ReportField.F_V_ACC)
    buffer.put(data.verticalAccuracy.value.toByte())
    fields.add(ReportField.F_S_ACC)
    buffer.put(data.speedAccuracy.value.toByte())
    fields.add(ReportField.F_TIME)
    // Lower 6 bytes of the little-endian timestamp
    buffer.put(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(data.timestamp).array(), 0, 6)
    fields.add(ReportField.F_TIME_ACC)
    buffer.put(data.timeAccuracy.value.toByte())

    val flags = ByteArray(3)
    for (field in fields) {
        // Each field ORs its mask into its byte of the 3-byte flag set.
        flags[field.byteIdx] = (field.bitMask.toInt() or flags[field.byteIdx].toInt()).toByte()
    }
    // Bit 0 is forced on in the first two flag bytes and off in the third, whatever the field
    // masks set.
    flags[0] = (flags[0].toInt() or 1).toByte()
    flags[1] = (flags[1].toInt() or 1).toByte()
    flags[2] = (flags[2].toInt() and 0xfe).toByte()
    // Only the bytes actually written are kept, which is 72 here.
    val payload = buffer.array().sliceArray(0 until buffer.position())
    // Start marker, message type and payload length, then the field flags and the payload
    val packet = ByteBuffer.allocate(6 + payload.size)
    // 0xFF start byte, so the full packet is 6 + 72 = 78 bytes.
    packet.put((-1).toByte())
    packet.put(32.toByte())
    packet.put(payload.size.toByte())
    packet.put(flags)
    packet.put(payload)
    val reportBytes = packet.array()

    val result = uomRepository.uploadFlightStatus(uomHeader, reportBytes)
    if (!result) {
        Log2.debug("report fail bytes: " + reportBytes + " uomHeaderV2: " + uomHeader, "FlightStatusDataReport")
        val defaultReportHeader = uomHeader
        // Flag 2 is Base64.NO_WRAP, so the stored string has no line breaks.
        val encodedData = Base64.encodeToString(reportBytes, 2)
        val pendingRidReportEntry =
            PendingRidReport(0L, defaultReportHeader.uasId, defaultReportHeader.uasModel, defaultReportHeader.version, encodedData, System.currentTimeMillis())

        reportRepository.insertPendingReport(pendingRidReportEntry)
    }
    // Only a Land action ends the session: recording stops and the stored uom value is cleared.
    if (coordinateSystem.currentAction() != FlightAction.Land.value) {
        return
    }
    middleBoxRecording = false
    val appPreferences = editPreferences
    appPreferences.setUom("")
    Log2.debug("end!", "uomFlightStatusReport")
}

/**
 * Written for the rebuild: the coroutine body FpvUasStateListener launches for each landed-state
 * update, which runs [reportUomFlightStatus] with that update. The continuation argument of its Java
 * caller is not used.
 */
class UomFlightStatusReporter(
    private val viewModel: FpvViewModel,
    private val extendedSysState: ExtendedSysState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used, so the report runs in the launching coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reportUomFlightStatus(extendedSysState)
    }
}
