/*
 * Decides whether the device is in Japan and writes that answer into sendingState. The checks run
 * as a chain, and each one runs only when the earlier ones failed. It first tests whether the last
 * known GPS position lies inside the country polygon. It then compares the network country ISO,
 * then the SIM country ISO, and finally the system locale's country or language. A missing value
 * or a thrown exception counts as no match, and every step is logged under the RegionDetector tag.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import android.content.Context
import android.content.res.Resources
import android.telephony.TelephonyManager
import app.log.Log2.debug as log
import biz.selrevio.pilot.bu.common.utils.Country
import flightsetting.ui.FlightSettingComposables
import kotlinx.coroutines.flow.update

internal fun ImageTransmitViewModel.detectRegion(
) {
    val targetCountry = Country.JAPAN
    log("Starting universal compliance check for [${targetCountry.name}]...", "RegionDetector")

    // A null location means there is no fix or no permission, and it counts as a GPS miss.
    val isGpsMatch = FlightSettingComposables.getLastKnownLocation(context)?.let {
        FlightSettingComposables.isPointInPolygon(
            it.latitude, it.longitude,
            targetCountry.polygonLat,
            targetCountry.polygonLng,
        ).also { isMatch ->
            log("[GPS Detection]Lat: ${it.latitude}, Lng: ${it.longitude} -> Is in ${targetCountry.name}: $isMatch", "RegionDetector")
        }
    } ?: run {
        log("[GPS Detection] Unable to fetch current location data (No GPS fix or permissions missing).", "RegionDetector")
        false
    }

    // The cellular and locale checks only run when GPS did not place the device in the target country
    val finalMatch = isGpsMatch || run {
        // Failures from getSystemService or the TelephonyManager getters are caught below, so they
        // give false instead of aborting the check.
        val networkRegionMatch = try {
            val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            val networkCountry = tm.networkCountryIso
            log("[Network Detection] networkCountry:$networkCountry", "RegionDetector")
            // A null or empty network ISO, which can happen with no registered network, falls
            // through to the SIM check.
            if (!networkCountry.isNullOrEmpty() &&
                targetCountry.isoCode.equals(networkCountry, ignoreCase = true)
            ) {
                log("Match success: Registered to target country cellular base station: $networkCountry",
                    "RegionDetector")
                true
            } else {
                val simCountry = tm.simCountryIso
                log("[Network Detection] simCountry:$simCountry", "RegionDetector")
                if (!simCountry.isNullOrEmpty() &&
                    targetCountry.isoCode.equals(simCountry, ignoreCase = true)
                ) {
                    log("Match success: Target country SIM card detected: $simCountry", "RegionDetector")
                    true
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            log("Exception occurred while reading cellular/SIM state: ${e.message}", "RegionDetector")
            false
        }
        log("[Network Detection] Cellular network / SIM card match result: $networkRegionMatch", "RegionDetector")

        // The locale is read only when neither the network nor the SIM matched.
        val languageRegionMatch = if (!networkRegionMatch) {
            val localeMatch = try {
                // Only the primary system locale is used. A locale whose country differs from the
                // target but whose language equals the target's languageCode still matches.
                val systemLocale = Resources.getSystem().configuration.locales[0]
                val country = systemLocale.country
                val language = systemLocale.language

                log("Current system locale: language=$language, country=$country", "RegionDetector")
                targetCountry.isoCode.equals(country, ignoreCase = true) ||
                        targetCountry.languageCode.equals(language, ignoreCase = true)
            } catch (e: Exception) {
                log("Failed to retrieve system locale: ${e.message}", "RegionDetector")
                false
            }
            log("[Language Detection] System locale environment match result: $localeMatch", "RegionDetector")
            localeMatch
        } else false

        val regionMatch = networkRegionMatch || languageRegionMatch
        // The mismatch message is logged only when all the fallbacks fail.
        if (!regionMatch) {
            log("Check finished: Current device environment does NOT belong to [${targetCountry.name}].", "RegionDetector")
        }
        regionMatch
    }
    // This holds true when any check matched, and false otherwise.
    sendingState.update { finalMatch }
}
