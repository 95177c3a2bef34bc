/*
 * Suspending block that copies the captured string into the inputValue state. The scope argument
 * is unused, so the launch site decides only when the write happens.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class InputValueUpdater(
    private val value: String,
    private val inputValue: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        inputValue.value = value
    }
}
