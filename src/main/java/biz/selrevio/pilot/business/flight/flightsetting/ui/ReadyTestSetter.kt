/*
 * Callback that writes each Boolean it receives into the shared readyTest state, so composables
 * reading that state recompose.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

class ReadyTestSetter(private val readyTest: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        readyTest.value = boolean
    }
}
