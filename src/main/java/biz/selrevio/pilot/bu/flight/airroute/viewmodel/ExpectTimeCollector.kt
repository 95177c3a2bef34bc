/*
 * Recomputes the expected time whenever a speed arrives, using the distance flow's value at that
 * moment. It publishes the result on the expected-time flow, where DurationCollector picks it up.
 */
package biz.selrevio.pilot.bu.flight.airroute.viewmodel

import java.lang.Math.rint
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class ExpectTimeCollector(val viewModel: SurveyViewModel) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        // Expected time: distance / speed / 0.8, rounded to the nearest integer
        ((viewModel._expectTime as MutableStateFlow<Int>).update {
            // Example: distance 1000 at speed 10 gives 1000 / 10 / 0.8 = 125. Speed 0 gives
            // Infinity, which toInt turns into Int.MAX_VALUE.
            rint((viewModel._distance as MutableStateFlow<Float>).value / value / 0.8).toInt()
        })
    }
}
