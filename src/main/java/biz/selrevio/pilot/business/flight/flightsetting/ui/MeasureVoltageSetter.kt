/*
 * Writes each value it receives into the shared measured-voltage state, with no range check or
 * rounding.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class MeasureVoltageSetter(private val inputMeasureVoltage: MutableState<Float>) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        inputMeasureVoltage.value = value
    }
}
