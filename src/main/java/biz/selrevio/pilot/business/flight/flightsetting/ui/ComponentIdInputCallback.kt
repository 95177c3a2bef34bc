/*
 * Parses typed text into componentId. Empty or non-numeric input, such as "12a", stores null
 * instead of keeping the old value.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * Callback for componentId input
 */
class ComponentIdInputCallback(private val componentId: MutableState<Int?>) : (String) -> Unit {
    override fun invoke(value: String) {
        componentId.value = value.toIntOrNull()
    }
}
