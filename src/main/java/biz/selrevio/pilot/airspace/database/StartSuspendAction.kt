/*
 * Starts flushToRoom on the repository's scope and returns without waiting for it to finish.
 */
package biz.selrevio.pilot.airspace.database

import kotlinx.coroutines.launch

internal fun MeteoRepository.startSuspendAction() {
    scope.launch { flushToRoom() }
}
