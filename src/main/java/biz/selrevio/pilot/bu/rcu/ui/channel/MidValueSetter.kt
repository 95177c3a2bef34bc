/*
 * Writes each new text into the mid MutableState as it is, with no filtering or validation of its
 * own.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.runtime.MutableState

class MidValueSetter(private val mid: MutableState<String>) : (String) -> Unit {
    override fun invoke(newValue: String) {
        mid.value = newValue
    }
}
