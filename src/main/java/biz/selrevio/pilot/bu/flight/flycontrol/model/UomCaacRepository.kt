package biz.selrevio.pilot.bu.flight.flycontrol.model

import app.log.Log2
import biz.selrevio.network.http.HttpClientWrapper
import biz.selrevio.pilot.preferences.AppPreferences
import identity.RequestSigner
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import rid.report.UomHeaderV2
import uom.UomFlightStatus

/**
 * Written for the rebuild (missing from the first commit): the UOM (CAAC) remote-ID upload that
 * ProviderFactory builds on the preferences and FpvViewModel calls (as UomCAACApi) to send each
 * binary flight-status report and to retry the stored ones. The first commit names no endpoint: the
 * server's address is the setting [BASE_URL_KEY]; while it is unset nothing is sent and every report
 * counts as failed (the caller keeps it for a later retry). [signer] is the UOM identity the app
 * holds (set from the stored identity), sent with each report.
 */
class UomCaacRepository(val preferences: AppPreferences) {

    @JvmField
    var signer: RequestSigner? = null

    /** The statuses reported during the current flight, oldest first. */
    val flightRoute: MutableList<String> = ArrayList()

    /** Sends one report ([bytes]) with its [header]; true when the server accepted it. */
    suspend fun report(header: UomHeaderV2, bytes: ByteArray): Boolean {
        val baseUrl = preferences.getString("", BASE_URL_KEY)
        if (baseUrl.isBlank()) {
            Log2.debug("no uom server set, report kept", TAG)
            return false
        }
        return try {
            val client = HttpClientWrapper(baseUrl)
            val response = client.client.post(baseUrl) {
                header("uasId", header.uasId)
                header("uasModel", header.uasModel)
                header("version", header.version.toString())
                header("flightId", header.flightId)
                signer?.let {
                    header("uid", it.uid)
                    header("code", it.code)
                }
                contentType(ContentType.Application.OctetStream)
                setBody(bytes)
            }
            response.status.isSuccess()
        } catch (e: Exception) {
            Log2.error("uom report failed: ${e.message}", TAG)
            false
        }
    }

    /** The reporter's name for [report]. */
    suspend fun uploadFlightStatus(header: UomHeaderV2, bytes: ByteArray): Boolean = report(header, bytes)

    /** Records [status] as the next point of the flight's route. */
    fun addFlightRoute(status: UomFlightStatus) {
        flightRoute.add(status.describe())
    }

    companion object {
        /** The setting that holds the UOM server's address (none set by default). */
        const val BASE_URL_KEY = "uom_server_url"
        private const val TAG = "UomCaacRepository"
    }
}

/** The name FpvViewModel uses for [UomCaacRepository]. */
typealias UomCAACApi = UomCaacRepository
