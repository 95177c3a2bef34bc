/*
 * Decides whether the device is in mainland China by testing the last known location against the
 * polygon stored for Country.CHINA_MAINLAND, and asks the network only when no location is
 * available.
 */
package biz.selrevio.pilot.bu.flight.airroute.usecase

import android.content.Context
import biz.selrevio.pilot.business.common.intent.http.ActivationApi
import biz.selrevio.pilot.bu.common.utils.Country
import flightsetting.ui.FlightSettingComposables
import app.log.Log2

class IsInChinaMainlandUseCase(
    private val context: Context,
    private val activationApi: ActivationApi,
) {
    companion object {
        private const val TAG = "IsInChinaLand"
    }

    suspend fun detect(): ChinaMainlandDetectResult {
        Log2.info("start region detection", TAG)
        val country = Country.CHINA_MAINLAND
        // 1. Try GPS Detection
        val loc = FlightSettingComposables.getLastKnownLocation(context)
        // inChina is null only when there is no last known location; a location outside the
        // polygon gives false and still ends detection there.
        val inChina = loc?.let {
            FlightSettingComposables.isPointInPolygon(
                it.latitude,
                it.longitude,
                country.polygonLat,
                country.polygonLng
            ).also { inChina ->
                Log2.info(
                    "[GPS Detection] Lat: ${it.latitude}, Lng: ${it.longitude} -> Is in ${country.name}: $inChina",
                    "RegionDetector"
                )
            }
        }
        Log2.info("isInChinaMainlandByGps inChina: $inChina", TAG)
        inChina?.let {
            // GPS detection succeeded
            return if (it) ChinaMainlandDetectResult.IN_CHINA else ChinaMainlandDetectResult.OUT_OF_CHINA
        }

        // 2. GPS failed (null), try Network-based detection
        return activationApi.detectIsInChinaMainland().data?.let {
            Log2.info("response: $it", TAG)
            when {
                it.country == country.isoCode -> ChinaMainlandDetectResult.IN_CHINA
                it.country.isNullOrBlank() -> ChinaMainlandDetectResult.NO_NETWORK
                else -> ChinaMainlandDetectResult.OUT_OF_CHINA
            }
        } ?: ChinaMainlandDetectResult.NO_NETWORK
    }
}
