/*
 * Waits 200 ms, then confirms with the key parsed as a float, or with null if the key is not
 * numeric.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedConfirmCoroutine(
    private val onConfirm: (Float?) -> Unit,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(200)
        onConfirm(key.toFloatOrNull())
    }
}
