/*
 * Stores each string it receives into the shared MutableState, replacing the previous text.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import androidx.compose.runtime.MutableState

internal class FlyHereValueChange(private val value: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        value.value = it
    }
}
