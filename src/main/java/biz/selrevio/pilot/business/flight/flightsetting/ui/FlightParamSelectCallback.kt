/*
 * Selection callback that always closes the flight parameter dialog, then passes a non-null value
 * to editValueCallback; null only closes the dialog.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class FlightParamSelectCallback(
    private val editValueCallback: (Float) -> Unit,
    private val showFlightParamSelectDialog: MutableState<Boolean>,
) : Lambda<Unit>(1), (Float?) -> Unit {
    override fun invoke(value: Float?) {
        showFlightParamSelectDialog.value = false
        if (value != null) {
            editValueCallback.invoke(value)
        }
    }
}
