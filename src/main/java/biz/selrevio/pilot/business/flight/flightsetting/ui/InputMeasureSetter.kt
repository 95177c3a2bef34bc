/*
 * Callback that writes each numeric value it receives, converted to Float, into
 * inputMeasureCurrent, so readers of that state see the latest value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class InputMeasureSetter(
    private val inputMeasureCurrent: MutableState<Float>,
): Lambda<Any?>(1), Function1<Any?, Any?>{
    override fun invoke(p1: Any?): Any? {
        invoke((p1 as Number).toFloat())
        return Unit
    }

    fun invoke(data: Float) {
        inputMeasureCurrent.value = data
    }
}
