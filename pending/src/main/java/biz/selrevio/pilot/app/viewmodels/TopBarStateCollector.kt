/*
 * Passes top-bar status into a TopBarStatusCollector and picks the source by build flavor: the
 * flight state flow for the uav flavor (type 0), and the preferences cache flow for any other
 * flavor (type 1).
 */
package biz.selrevio.pilot.app.viewmodels

import com.reebot.unigcs.BuildConfig
import app.flight.FlightStateHolder

private class TopBarStateCollector(
    private val model: TopBarViewModel
) {

    suspend fun run() {
        if (BuildConfig.FLAVOR == "uav") {
            // collect suspends for as long as the flow keeps emitting, so run() does not return
            // until the flow ends or the coroutine is cancelled.
            FlightStateHolder.readOnlyFlow.collect(
                TopBarStatusCollector(
                    model = model,
                    type = 0
                )
            )
        } else {
            model.userPreferencesRepository.cacheFlow.collect(
                TopBarStatusCollector(
                    model = model,
                    type = 1
                )
            )
        }
    }
}
