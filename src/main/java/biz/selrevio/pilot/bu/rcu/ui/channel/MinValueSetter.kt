/*
 * Writes each new text into the min MutableState as it is, with no filtering or validation of its
 * own.
 */
package biz.selrevio.pilot.bu.rcu.ui.channel

import androidx.compose.runtime.MutableState

class MinValueSetter(private val min: MutableState<String>) : (String) -> Unit {
    override fun invoke(newValue: String) {
        min.value = newValue
    }
}
