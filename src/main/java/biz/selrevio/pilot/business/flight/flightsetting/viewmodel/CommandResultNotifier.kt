/*
 * Holds a callback and a fixed result so the result can be delivered by launching this as a
 * coroutine block.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.CoroutineScope

class CommandResultNotifier(
    private val callback: (Boolean) -> Unit,
    private val commandResult: Boolean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The callback runs once, on whatever dispatcher the launching scope uses.
        callback.invoke(commandResult)
    }
}
