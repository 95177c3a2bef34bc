/*
 * Connects an NTRIP correction source and, once authenticated, sends one NMEA GGA position
 * sentence through ntripSend. The steps run in order: clear the old error, apply the config,
 * authenticate and report an analytics event. A failure ends with a disconnect and failCallback; a
 * success sets isConnected and calls finishCallback before the GGA is built.
 */
package biz.selrevio.pilot.gnss.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent
import com.reebot.unigcs.R
import correction.NtripSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import rtk.GnssManufacturer
import rtk.RtkConfig
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

internal suspend fun RTKControlViewModel.ntripConnect(
    target: RtkConfig?,
    url: String,
    host: String,
    port: Int,
    failCallback: ((String, Boolean) -> Unit),
    finishCallback: () -> Unit
) {
    connectError.value = null
    applyRtkConfig(target)
    // The config is applied first, so a null config or a non-NTRIP source returns here with
    // neither callback called.
    val atr = target?.source as? NtripSource ?: return
    delay(500)
    val auth = ntripUtils.authenticate(ntripUtils.toNtripUri(url), atr)
    Logger.debug("auth result: $auth", "RTKControlViewModel")
    // Success is any response string containing "200"; anything else is reported as AUTH_FAILED
    // and gets the unauthorized message with retry set to false.
    if (auth.contains("200")) {
        eventReporter.report(
            AppEvent.AnalyticsEvent(
                AppEvent.AnalyticsEvent.Result.SUCCESS,
                maps = mapOf(
                    "operationType" to "connect_success",
                    "connectionType" to "NTRIP",
                    "gnssManufacture" to GnssManufacturer.SIYI.name,
                    "ntripAddress" to host,
                    "ntripPort" to port
                )
            ),
            AppEvent.EventType.RTK_OPERATION.getValue()
        )
    } else {
        eventReporter.report(
            AppEvent.AnalyticsEvent(
                AppEvent.AnalyticsEvent.Result.FAIL,
                maps = mapOf(
                    "operationType" to "connect_failed",
                    "connectionType" to "NTRIP",
                    "ntripAddress" to host,
                    "ntripPort" to port,
                    "errorCode" to "AUTH_FAILED",
                    "errorMsg" to "Unauthorized"
                )
            ),
            AppEvent.EventType.RTK_OPERATION.getValue()
        )
        disconnect()
        failCallback(context.getString(R.string.gnss_unauthorized), false)
        return
    }
    // Connected and finished are signalled before the location check, so a missing
    // mapServiceLocation still counts as a successful connection.
    isConnected.update { true }
    finishCallback()
    Logger.debug("mapServiceLocation: ${mapServiceLocation}", "RTKControlViewModel")
    // Without a map service location there is no position to report, so no GGA sentence is sent.
    val location = mapServiceLocation ?: return
    val latitude = location.latitude
    val longitude = location.longitude
    // Degrees with fraction as minutes (ddmm.mm once multiplied by 100)
    val latDegrees = latitude.toInt().toDouble()
    // For example, latitude 22.5 gives 22 + 0.5*0.6 = 22.3, printed as 2230.00 (22°30'); -22.5
    // gives -22.3, printed the same with S.
    val latMinutes = (latitude - latDegrees) * 0.6f + latDegrees
    val lonDegrees = longitude.toInt().toDouble()
    val lonMinutes = (longitude - lonDegrees) * 0.6f + lonDegrees
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    // For example, 12:34:56.789 UTC becomes "123456.78", with milliseconds cut to hundredths.
    val time = String.format(
        Locale.US,
        "%02d%02d%02d.%02d",
        utc.get(Calendar.HOUR_OF_DAY),
        utc.get(Calendar.MINUTE),
        utc.get(Calendar.SECOND),
        utc.get(Calendar.MILLISECOND) / 10
    )
    // NMEA GGA sentence for the map location
    val sentence = String.format(
        Locale.US,
        "\$GP%s,%s,%s,%s,%s,%s,%d,%d,%d,%s,%s,%d,%s,%s,%s",
        "GGA",
        time,
        String.format(Locale.US, "%07.2f", Math.abs(latMinutes * 100)),
        if (latitude < 0.0) "S" else "N",
        String.format(Locale.US, "%08.2f", Math.abs(lonMinutes * 100)),
        if (longitude < 0.0) "W" else "E",
        1,
        10,
        1,
        String.format(Locale.US, "%.2f", 0.0),
        "M",
        0,
        "M",
        "0.0",
        "0"
    )
    // XOR checksum over the sentence characters, skipping '$' and '*'
    var checksum = 0
    for (ch in sentence) {
        if (ch != '$' && ch != '*') {
            // Seeding with the first character gives the same result as XOR from zero, because 0
            // xor x is x.
            if (checksum == 0) {
                checksum = ch.code and 0xff
            } else {
                checksum = checksum xor (ch.code and 0xff)
            }
        }
    }
    // The checksum is printed as two uppercase hex digits after '*', and CRLF ends the sentence.
    val sendData = sentence + "*" + String.format("%02X", checksum) + "\r\n"
    ntripSendJob = viewModelScope.launch {
        ntripSend(sendData)
    }
}
